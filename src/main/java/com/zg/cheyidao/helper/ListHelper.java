/*
 * Builds the shared pull-to-refresh list layout and exposes its two views. PageLoader attaches its
 * listeners to these views and calls loadPageData, which each subclass implements by sending the
 * actual request.
 */
package com.zg.cheyidao.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.recyclerview.WrapRecyclerView;

/**
 * 分页列表的容器：把下拉刷新布局和 WrapRecyclerView 放进页面（Fragment 或 Activity）里 id 为 containerId 的 ViewGroup，
 * 由子类在 loadPageData 里请求一页数据；翻页、刷新由 PageLoader 驱动
 */
public abstract class ListHelper {

    private final SwipeRefreshLayout refreshLayout;
    private final WrapRecyclerView recyclerView;

    /**
     * host 为 Fragment 时在它的根 View 里找容器（视图已创建之后调用），否则 host 为 Activity
     */
    public ListHelper(Object host, Context context, int containerId) {
        // The lookup runs in the constructor, so a Fragment host must already have its view; any
        // host that is not a Fragment is cast to Activity.
        ViewGroup container = (ViewGroup) (host instanceof Fragment
                ? ((Fragment) host).getView().findViewById(containerId)
                : ((Activity) host).findViewById(containerId));
        // Inflated with attachToRoot false so the container's layout params are applied, then
        // added by hand; each ListHelper built on the same container adds another layout.
        refreshLayout = (SwipeRefreshLayout) LayoutInflater.from(context)
                .inflate(R.layout.list_refresh, container, false);
        container.addView(refreshLayout);
        // Searched inside the inflated layout, not the whole page, so another list on the page
        // with the same id is not matched.
        recyclerView = (WrapRecyclerView) refreshLayout.findViewById(R.id.list_recycler_view);
    }

    public WrapRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * 请求一页数据：refresh 为 true 时是第一页（下拉刷新），否则是下一页
     */
    public abstract void loadPageData(boolean refresh);
}
