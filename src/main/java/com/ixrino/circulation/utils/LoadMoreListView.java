package com.ixrino.circulation.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A ListView that asks its OnLoadMoreListener for the next page when the user scrolls to its
 * last row, showing a progress footer until the caller reports the page with onLoadMoreComplete.
 * onNoData ends the load as well and asks for no further page until the next onLoadMoreComplete.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private final ProgressBar footer;
    private boolean isLoading;
    private boolean noMoreData;
    private int scrollState = SCROLL_STATE_IDLE;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new ProgressBar(context);
        footer.setVisibility(View.GONE);
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    /**
     * Only a scroll by the user starts a load, not the layout of a page that fits on screen.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onLoadMoreListener != null && !isLoading && !noMoreData && scrollState != SCROLL_STATE_IDLE
                && totalItemCount > getFooterViewsCount() && firstVisibleItem + visibleItemCount >= totalItemCount) {
            isLoading = true;
            footer.setVisibility(View.VISIBLE);
            onLoadMoreListener.onLoadMore();
        }
    }

    public void onLoadMoreComplete() {
        isLoading = false;
        noMoreData = false;
        footer.setVisibility(View.GONE);
    }

    public void onNoData() {
        isLoading = false;
        noMoreData = true;
        footer.setVisibility(View.GONE);
    }
}
