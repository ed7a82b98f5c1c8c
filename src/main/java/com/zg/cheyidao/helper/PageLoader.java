/*
 * Drives one ListHelper's swipe refresh, bottom-of-list paging and footer state. refresh and
 * loadMore set their flag and call loadPageData, and the request asks getPageNo for its page
 * number. The flags are cleared by finishLoading, finishRefresh, finishLoadMore or noMoreData, or
 * by a change in the adapter's data.
 */
package com.zg.cheyidao.helper;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.zg.cheyidao.widget.recyclerview.WrapRecyclerView;

/**
 * 分页加载：下拉刷新请求第一页，列表滚到底部时请求下一页（ListHelper.loadPageData），并维护页码和列表尾部的状态。
 * Adapter 的数据一有变化就视为这次加载结束。
 */
public class PageLoader {

    private final ListHelper source;
    private RecyclerView.Adapter adapter;
    /**
     * Last page number handed out by getPageNo; it starts at 1.
     */
    private int pageNo = 1;
    /**
     * While either flag is true, loadMore returns without sending a request.
     */
    private boolean refreshing;
    private boolean loadingMore;

    /**
     * A change reported by the adapter counts as the end of a load, so callers that update the
     * adapter need not call finishLoading; moves are not overridden and have no effect.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            finishLoading();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            finishLoading();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            finishLoading();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            finishLoading();
        }
    };

    public PageLoader(ListHelper source) {
        this.source = source;
        source.getRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        source.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to scrolling toward the end, and canScrollVertically(1) being
                // false means the bottom is reached; the checks in loadMore stop repeated events
                // there.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    /**
     * 显示下拉刷新的转圈，并请求第一页
     */
    public void refresh() {
        refreshing = true;
        // A refresh takes over from any pending load-more, so the later finishLoading leaves the
        // footer alone and the footer is reset just below instead.
        loadingMore = false;
        WrapRecyclerView recyclerView = source.getRecyclerView();
        // LOADING and NO_MORE go back to NORMAL so paging can resume after the first page; other
        // states, such as NONE, are kept.
        if (recyclerView.getState() == WrapRecyclerView.State.LOADING
                || recyclerView.getState() == WrapRecyclerView.State.NO_MORE) {
            recyclerView.setState(WrapRecyclerView.State.NORMAL);
        }
        source.getRefreshLayout().setRefreshing(true);
        source.loadPageData(true);
    }

    private void loadMore() {
        WrapRecyclerView recyclerView = source.getRecyclerView();
        // One load at a time, and only while the footer is NORMAL, so NO_MORE, NONE and LOADING
        // all stop paging.
        if (refreshing || loadingMore || recyclerView.getState() != WrapRecyclerView.State.NORMAL) {
            return;
        }
        loadingMore = true;
        recyclerView.setState(WrapRecyclerView.State.LOADING);
        source.loadPageData(false);
    }

    /**
     * 本次请求的页码：刷新时回到第 1 页，否则为下一页
     */
    public int getPageNo(boolean refresh) {
        // Each call changes pageNo, so a request should call it once per load; e.g. after pages 1
        // and 2, a refresh gets 1 and the next load-more gets 2.
        if (refresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        return pageNo;
    }

    /**
     * 设置列表的 Adapter（第一页数据已到），之后可以上拉加载更多
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old adapter's observer is removed, so its later changes no longer end loads here.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(dataObserver);
        source.getRecyclerView().setAdapter(adapter);
        // finishLoading touches the footer only during a load-more, so the footer is forced to
        // NORMAL afterwards; unlike setFooter, this also replaces NONE.
        finishLoading();
        source.getRecyclerView().setState(WrapRecyclerView.State.NORMAL);
    }

    public WrapRecyclerView getRecyclerView() {
        return source.getRecyclerView();
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return source.getRefreshLayout();
    }

    /**
     * 结束正在进行的加载（刷新或加载更多），请求失败时也要调用
     */
    public void finishLoading() {
        refreshing = false;
        source.getRefreshLayout().setRefreshing(false);
        // The footer is reset only after a load-more; after a refresh it keeps its state, e.g.
        // NO_MORE.
        if (loadingMore) {
            loadingMore = false;
            setFooter(WrapRecyclerView.State.NORMAL);
        }
    }

    /**
     * 刷新结束；hasMore 为 false 时不再加载更多
     */
    public void finishRefresh(boolean hasMore) {
        refreshing = false;
        source.getRefreshLayout().setRefreshing(false);
        setFooter(hasMore ? WrapRecyclerView.State.NORMAL : WrapRecyclerView.State.NO_MORE);
    }

    /**
     * 加载更多结束；failed 为 true 时页码退回，下次仍请求这一页；hasMore 为 false 时不再加载更多
     */
    public void finishLoadMore(boolean failed, boolean hasMore) {
        // Undoes the increment from getPageNo: a failed request for page 3 leaves pageNo at 2, so
        // the next load-more asks for 3 again; pageNo never drops below 1.
        if (failed && pageNo > 1) {
            pageNo--;
        }
        // Unlike finishLoading, this leaves the refreshing flag and the spinner as they are.
        loadingMore = false;
        setFooter(hasMore ? WrapRecyclerView.State.NORMAL : WrapRecyclerView.State.NO_MORE);
    }

    /**
     * 已全部加载：结束加载，尾部显示“没有更多了”，不再加载更多
     */
    public void noMoreData() {
        // finishLoading ends the spinner and the load-more flag first, then the footer becomes
        // NO_MORE unless it is NONE.
        finishLoading();
        setFooter(WrapRecyclerView.State.NO_MORE);
    }

    /**
     * 重新允许上拉加载更多
     */
    public void enableLoadMore() {
        // Sets the footer directly, so unlike setFooter this also turns NONE into NORMAL.
        loadingMore = false;
        source.getRecyclerView().setState(WrapRecyclerView.State.NORMAL);
    }

    /**
     * 尾部被调用方设为 NONE（不分页的列表）时保持不变
     */
    private void setFooter(WrapRecyclerView.State state) {
        WrapRecyclerView recyclerView = source.getRecyclerView();
        if (recyclerView.getState() != WrapRecyclerView.State.NONE) {
            recyclerView.setState(state);
        }
    }
}
