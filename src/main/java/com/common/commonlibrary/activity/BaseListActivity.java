/*
 * Base screen for a pull-to-refresh list that can load more rows at its end. Overriding
 * setContentView binds the list, refresh frame and empty view by fixed ids, so any layout passed
 * in must contain those three views. It also wires pull-to-refresh to onRefresh and the list's
 * load-next event to onLoadMore. Subclasses fetch data in those two abstract hooks, hand results
 * to setAdapter or dataSetChanged, and close each fetch with onLoadFinish, which also sets the
 * footer state.
 */
package com.common.commonlibrary.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.common.commonlibrary.R;
import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.widget.AutoLoadListView;
import com.common.commonlibrary.widget.LoadingFooter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public abstract class BaseListActivity extends BaseActivity {

    protected CommonAdapter mAdapter;
    protected AutoLoadListView mListView;
    protected PtrClassicFrameLayout mRefreshLayout;
    protected LinearLayout mEmptyView;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        mListView = (AutoLoadListView) findViewById(R.id.id_list_view);
        mRefreshLayout = (PtrClassicFrameLayout) findViewById(R.id.id_refresh_layout);
        mEmptyView = (LinearLayout) findViewById(R.id.id_empty_view);

        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
        // Load-more starts enabled; a subclass turns it off by calling setLoadMore(false) after
        // setContentView.
        setLoadMore(true);
        mRefreshLayout.setLastUpdateTimeRelateObject(this);
    }

    protected void setAdapter(CommonAdapter adapter) {
        mAdapter = adapter;
        mListView.setAdapter(mAdapter);
        showEmptyView();
    }

    protected abstract void onRefresh();

    protected void refreshComplete() {
        mRefreshLayout.refreshComplete();
    }

    protected <T> void dataSetChanged(List<T> list) {
        // Does nothing until setAdapter has supplied an adapter.
        if (mAdapter != null) {
            mAdapter.dataSetChanged(list);
            showEmptyView();
        }
    }

    private void showEmptyView() {
        // Header views count as content: one header with zero rows still shows the refresh frame,
        // while no headers and an empty or absent adapter show the empty view.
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
                    // A tap swaps back to the refresh frame and starts a refresh; new data passed
                    // to dataSetChanged then decides the views again.
                    mEmptyView.setVisibility(View.INVISIBLE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    autoRefresh();
                }
            });
        }
    }

    protected void autoRefresh() {
        // The refresh starts 300 ms later, posted on the refresh frame rather than run at once.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh(true);
            }
        }, 300);
    }

    protected void onLoadFinish() {
        mRefreshLayout.refreshComplete();
        mListView.setState(LoadingFooter.State.Idle);
    }

    protected void onLoadFinish(boolean weatherloadMore) {
        mRefreshLayout.refreshComplete();
        // Pass false when the last page has arrived so the footer shows TheEnd; true returns it to
        // Idle.
        mListView.setState(weatherloadMore ? LoadingFooter.State.Idle : LoadingFooter.State.TheEnd);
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
            // Disabling takes the loading footer view out of the list entirely.
            mListView.removeFooterView(mListView.getmLoadingFooter().getView());
        }
    }

    protected abstract void onLoadMore();

}
