package com.ym.base.http;

import java.util.List;

/**
 * One page that arrived: the envelope plus the page it answers.
 */
public class ArrayHttpRequestSuccessCall<T> {
    public BaseBean<List<T>> base;
    public int page;
    public int pageSize;

    /**
     * A page shorter than pageSize (or without data) is the last one.
     */
    public boolean isLastPage() {
        List<T> data = base == null ? null : base.getData();
        return data == null || data.size() < pageSize;
    }
}
