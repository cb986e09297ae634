package com.ym.base.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ym.base.tools.DensityUtil;

/**
 * A RecyclerView that asks its listener for page 1 when pulled down from the top (or on
 * autoRefresh) and for the next page when scrolled to its end. One request runs at a time; the
 * owner ends it with finishRefresh() or finishLoad().
 */
public class PullToRefreshRecyclerView extends FrameLayout {

    private final RecyclerView mRecyclerView;
    private OnPullToRefreshListener mListener;
    private boolean mLoadMoreEnable = true;
    private int mPageCount = 20;
    /** Last page loaded, 0 before the first. */
    private int mPage = 0;
    /** Page being asked for, 0 when idle. */
    private int mLoadingPage = 0;
    private boolean mHasMore = true;

    private final int mTouchSlop;
    private final int mPullDistance;
    private float mDownY;
    private boolean mDragging;

    public PullToRefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullDistance = DensityUtil.dp2Px(60);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public void setRefreshLoadMoreListener(OnPullToRefreshListener listener) {
        mListener = listener;
    }

    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
    }

    /**
     * Asks for page 1 now, unless a request is running.
     */
    public void autoRefresh() {
        if (mLoadingPage != 0 || mListener == null) return;
        mLoadingPage = 1;
        mListener.onRefresh(1, mPageCount);
    }

    /**
     * Ends a refresh: page 1 counts as loaded.
     */
    public void finishRefresh() {
        if (mLoadingPage == 1) finishLoad(true, mPageCount);
    }

    /**
     * Ends the running request. A success with count items makes its page the current one; fewer
     * than a page's count means there is no next page. A failure keeps the current page.
     */
    public void finishLoad(boolean success, int count) {
        if (mLoadingPage == 0) return;
        if (success) {
            mPage = mLoadingPage;
            mHasMore = count >= mPageCount;
        }
        mLoadingPage = 0;
    }

    private void checkLoadMore() {
        if (!mLoadMoreEnable || mListener == null || mLoadingPage != 0 || mPage < 1 || !mHasMore
                || mRecyclerView.canScrollVertically(1)) {
            return;
        }
        mLoadingPage = mPage + 1;
        mListener.onLoadMore(mLoadingPage, mPageCount);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mLoadingPage == 0
                && ev.getY() - mDownY > mTouchSlop && !mRecyclerView.canScrollVertically(-1)) {
            mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float pulled = Math.max(0, ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mRecyclerView.setTranslationY(pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mRecyclerView.setTranslationY(0);
                mDragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= mPullDistance) {
                    autoRefresh();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
