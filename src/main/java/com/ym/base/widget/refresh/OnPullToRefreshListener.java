package com.ym.base.widget.refresh;

/**
 * Asked for a page: page counts from 1, pageSize is the view's page count.
 */
public interface OnPullToRefreshListener {
    void onRefresh(int page, int pageSize);

    void onLoadMore(int page, int pageSize);
}
