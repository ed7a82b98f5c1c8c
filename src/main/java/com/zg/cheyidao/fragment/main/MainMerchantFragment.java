/*
 * Shows the merchant results of a main-screen search as a paged list of ten rows per request.
 * setSearchParam stores the keyword. A refresh or load-more from the base list sets pageNo and
 * calls getList, and a successful response goes through setAdapter. The computed hasMore is then
 * passed to onLoadFinish whether the request succeeded or not.
 */
package com.zg.cheyidao.fragment.main;

import android.widget.TextView;

import com.common.commonlibrary.fragment.BaseListFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.MerchantAdapter;
import com.zg.cheyidao.bean.bean.MerchantDetail;
import com.zg.cheyidao.bean.result.MerchantData;
import com.zg.cheyidao.utils.TextUtil;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

/**
 * 主界面搜索页
 * 商家展示Fragment
 */
@EFragment
public class MainMerchantFragment extends BaseListFragment {

    private String sKey;
    /**
     * Recomputed from each successful page; a failed request leaves it at its last value.
     */
    private boolean hasMore = true;
    /**
     * One-based page index sent to the server; onRefresh resets it to 1 and onLoadMore advances it
     * before the request is sent.
     */
    private int pageNo = 1;
    private MerchantAdapter adapter;

    @AfterViews
    protected void init() {
        mListView.setDividerHeight(0);

        TextView tvHint = (TextView) mEmptyView.findViewById(R.id.id_empty_view_text);
        TextUtil.setSearchNoFoundStyle(getActivity(), "搜索结果为空", "请重新输入搜索关键词", tvHint);
    }

    public void setSearchParam(String key){
        sKey = key;
    }

    public void getList() {
        RequestParams params = new RequestParams();
        params.put("sKey", sKey);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);

        HttpClient.get("http://api.partsmall.example/AppService/Service/searchSeller.html", params, new HttpHandler<MerchantData>() {
            private boolean succeeded;

            @Override
            public void onSuccess(MerchantData merchantData) {
                setAdapter(merchantData.getData(), Integer.parseInt(merchantData.getTotal_count()));
                succeeded = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A failed load-more gives back the page it claimed, so the next load-more asks
                // for that page again; page 1 is never decremented.
                if (!succeeded && pageNo > 1) {
                    pageNo--;
                }
                onLoadFinish(hasMore);
            }
        });
    }

    public void setAdapter(ArrayList<MerchantDetail> merchantDetail,int total_count) {
        if (adapter == null) {
            adapter = new MerchantAdapter(getActivity(), merchantDetail);
            setAdapter(adapter);
        } else {
            // Page 1 replaces the rows and later pages append to them.
            if (pageNo == 1) {
                dataSetChanged(merchantDetail);
            } else {
                adapter.addData(merchantDetail);
            }
        }

        // With total_count 25: after page 1 the adapter holds 10, so hasMore stays true; after
        // page 3 it holds 25 and hasMore turns false. A null or empty page also stops paging.
        if (adapter.getCount() >= total_count || merchantDetail == null || merchantDetail.isEmpty()) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }
    public void refresh(){
        autoRefresh();
    }


    @Override
    protected void onRefresh() {
        pageNo = 1;
        getList();
    }

    @Override
    protected void onLoadMore() {
        pageNo++;
        getList();
    }
}
