/*
 * Fragment counterpart of BaseListActivity. onCreateView inflates contentViewId, binds the refresh
 * frame, list and empty view by fixed ids, hooks pull-to-refresh to onRefresh and enables
 * load-more to call onLoadMore. Subclasses load data in those hooks, hand results to setAdapter or
 * dataSetChanged, which choose between the list and the empty view, and end each load with
 * onLoadFinish. The view helpers use fields set in onCreateView, so they work only after the view
 * exists.
 */
package com.common.commonlibrary.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.commonlibrary.R;
import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.widget.AutoLoadListView;
import com.common.commonlibrary.widget.LoadingFooter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 加载AuotoLoaderListView 的fragment基类
 */
public abstract class BaseListFragment extends BaseFragment {

    protected CommonAdapter mAdapter;
    protected PtrClassicFrameLayout mRefreshLayout;
    protected AutoLoadListView mListView;
    protected LinearLayout mEmptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any layout from contentViewId must contain the three ids below with matching view types,
        // or the casts and later calls fail.
        ViewGroup mRootView = (ViewGroup) inflater.inflate(contentViewId(), null);
        mRefreshLayout = (PtrClassicFrameLayout) mRootView.findViewById(R.id.id_refresh_layout);
        mListView = (AutoLoadListView) mRootView.findViewById(R.id.id_list_view);
        mEmptyView = (LinearLayout) mRootView.findViewById(R.id.id_empty_view);

        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
        // Load-more starts enabled; a subclass disables it by calling setLoadMore(false) after
        // super.onCreateView.
        setLoadMore(true);
        mRefreshLayout.setLastUpdateTimeRelateObject(this);
        return mRootView;
    }

    protected abstract void onRefresh();

    protected void refreshComplete() {
        mRefreshLayout.refreshComplete();
    }

    protected void setAdapter(CommonAdapter adapter) {
        mAdapter = adapter;
        mListView.setAdapter(mAdapter);
        showEmptyView();
    }

    protected <T> void dataSetChanged(List<T> list) {
        // Ignored until setAdapter has been called.
        if (mAdapter != null) {
            mAdapter.dataSetChanged(list);
            showEmptyView();
        }
    }

    protected void showEmptyView() {
        // A list with headers is shown even with no rows. Otherwise it is shown only when the
        // adapter holds items, and an absent or empty adapter brings up the tappable empty view.
        if (mListView.getHeaderViewsCount() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.INVISIBLE);
        } else if (mAdapter != null && !mAdapter.isEmpty()) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.INVISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.INVISIBLE);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap restores the refresh frame and triggers a refresh, so the empty view
                    // disappears before any new data arrives.
                    mEmptyView.setVisibility(View.INVISIBLE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    autoRefresh();
                }
            });
        }
    }

    protected void autoRefresh() {
        // The refresh is deferred by 300 ms, posted on the refresh frame.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh(true);
            }
        }, 300);
    }

    public void setLoadMore(boolean weatherLoadMore) {
        if (weatherLoadMore) {
            mListView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
                @Override
                public void onLoadNext() {
                    onLoadMore();
                }
            });
        } else {
            mListView.setState(LoadingFooter.State.TheEnd);
            // Disabling also detaches the loading footer view from the list.
            mListView.removeFooterView(mListView.getmLoadingFooter().getView());
        }
    }

    protected void onLoadFinish() {
        mRefreshLayout.refreshComplete();
        mListView.setState(LoadingFooter.State.Idle);
    }

    protected void onLoadFinish(boolean weatherloadMore) {
        mRefreshLayout.refreshComplete();
        // false marks the footer TheEnd once no more pages exist; true returns it to Idle.
        mListView.setState(weatherloadMore ? LoadingFooter.State.Idle : LoadingFooter.State.TheEnd);
    }

    protected abstract void onLoadMore();

    /**
     * Subclasses override this to supply another layout with the same view ids.
     */
    protected int contentViewId() {
        return R.layout.list_view_layout;
    }
}
