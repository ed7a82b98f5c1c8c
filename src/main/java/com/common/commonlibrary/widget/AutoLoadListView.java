/*
 * ListView that attaches a LoadingFooter as a non-selectable footer and requests the next page
 * from its own scroll listener. When the last row comes into view while the footer is Idle, the
 * footer switches to Loading and the listener is called. The caller must then call setState with
 * Idle once the page is added, or TheEnd when no more pages exist; until then no further load
 * fires. Calling setOnScrollListener later replaces the listener set in init and stops automatic
 * loading.
 */
package com.common.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 滚到最后一行时自动加载下一页的 ListView；加载中或已到底（TheEnd）时不再触发
 */
public class AutoLoadListView extends ListView {

    public interface OnLoadNextListener {
        void onLoadNext();
    }

    private LoadingFooter mLoadingFooter;
    private OnLoadNextListener mLoadNextListener;

    public AutoLoadListView(Context context) {
        super(context);
        init();
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mLoadingFooter = new LoadingFooter(getContext());
        // The final false makes the footer unselectable, so taps on it are not item clicks.
        addFooterView(mLoadingFooter.getView(), null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loading and TheEnd both block a new request; only Idle lets one through.
                if (mLoadNextListener == null || mLoadingFooter.getState() != LoadingFooter.State.Idle) {
                    return;
                }
                // 只有列表里有数据行、且最后一行已露出时才加载下一页
                boolean hasRows = totalItemCount > getHeaderViewsCount() + getFooterViewsCount();
                // Example: first visible 10, visible 5, total 15 gives 15 ≥ 15, so the load
                // starts.
                if (hasRows && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // The state is set before the callback, so repeated onScroll calls during the
                    // load return early.
                    setState(LoadingFooter.State.Loading);
                    mLoadNextListener.onLoadNext();
                }
            }
        });
    }

    public void setOnLoadNextListener(OnLoadNextListener listener) {
        mLoadNextListener = listener;
    }

    public void setState(LoadingFooter.State state) {
        mLoadingFooter.setState(state);
    }

    public LoadingFooter getmLoadingFooter() {
        return mLoadingFooter;
    }
}
