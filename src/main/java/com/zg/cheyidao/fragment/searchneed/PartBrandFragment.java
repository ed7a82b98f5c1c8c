/*
 * Shows a list of part brands. setupViews builds the list machinery and then requests the parts,
 * handing this fragment to PartsCallback for the reply. The RecyclerView is reached through a
 * PartRecyclerHolder built on the part container, and a PageLoader over that holder is given the
 * adapter. notifySelected reports a selection to the listener with no value.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.bean.bean.PartDetail;
import com.zg.cheyidao.helper.ListHelper;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 配件品牌
 */
public class PartBrandFragment extends BaseFragment {
    protected LinearLayout llLoading;
    protected TextView emptyView;
    protected LinearLayout partContainer;
    AnswerAdapter partAdapter;
    ArrayList<PartDetail> parts;
    PartCallback listener;
    private ListHelper recyclerWrapper;
    PageLoader adapterBinder;

    private void setupAdapter() {
        // The holder is given the container id ll_need_search_part_main; its RecyclerView is given
        // a vertical layout manager before the PageLoader wraps it.
        recyclerWrapper = new PartRecyclerHolder(this, getActivity(), R.id.ll_need_search_part_main);
        recyclerWrapper.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterBinder = new PageLoader(recyclerWrapper);
        // A new empty list is created on every view setup, before the adapter that receives it.
        parts = new ArrayList<>();
        partAdapter = new PartAdapter(this, getActivity(), parts, R.layout.item_single_textview_sample);
        // The adapter is attached through adapterBinder, not set on the RecyclerView directly.
        adapterBinder.setAdapter(partAdapter);
    }

    void loadParts() {
        // A package-visible method that delegates to the private request.
        requestParts();
    }

    private void requestParts() {
        getApiRequest().url("http://api.autoparts.example/AppBV3/Buyer/getCarParts.html")
                .execute(new PartsCallback(this));
    }

    /**
     * Both showList and hideList turn the loading view off; they differ only in the part
     * container.
     */
    final void showList() {
        partContainer.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
    }

    final void hideList() {
        partContainer.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
    }

    protected void setupViews() {
        setupAdapter();
        // The adapter must exist before the request starts, so the reply has somewhere to go.
        loadParts();
    }

    protected void notifySelected() {
        if (listener != null) {
            listener.onSelected(null);
        }
    }

    public void setListener(PartCallback listener) {
        this.listener = listener;
    }

}
