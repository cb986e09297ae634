package com.ym.base.http;

import java.util.List;

/**
 * One page that arrived: the envelope plus the page it answers.
 */
public class ArrayHttpRequestSuccessCall<T> {
    public BaseBean<List<T>> base;
    public int page;
    public int pageSize;
}
