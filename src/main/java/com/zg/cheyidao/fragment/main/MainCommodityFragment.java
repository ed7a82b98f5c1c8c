/*
 * Shows a paged product search list for a keyword set by the caller. A refresh resets to page 1
 * and load-more advances the page, and each request asks the goods-list service for ten rows.
 * setAdapter then builds the adapter, replaces its rows on page 1 or appends them on later pages,
 * and decides whether more pages remain. onFinish passes that flag to the base list and steps the
 * page back when a later page failed.
 */
package com.zg.cheyidao.fragment.main;

import android.widget.TextView;

import com.common.commonlibrary.fragment.BaseListFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.CommodityAdapter;
import com.zg.cheyidao.bean.bean.GetGoodsDetail;
import com.zg.cheyidao.bean.result.GetGoodsData;
import com.zg.cheyidao.utils.TextUtil;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment
public class MainCommodityFragment extends BaseListFragment {

    /**
     * Keyword sent as the sKey parameter; it stays null until setSearchParam is called.
     */
    private String sKey;
    private CommodityAdapter adapter;
    /**
     * Written by setAdapter and read in onFinish, so a failed request reports the flag left by the
     * last successful page.
     */
    private boolean hasMore = true;
    /**
     * One-based page index shared by onRefresh, onLoadMore and the rollback in onFinish.
     */
    private int pageNo = 1; // 页数

    @AfterViews
    protected void init() {
        mListView.setDividerHeight(0);

        TextView tvHint = (TextView) mEmptyView.findViewById(R.id.id_empty_view_text);
        TextUtil.setSearchNoFoundStyle(getActivity(), "搜索结果为空", "请重新输入搜索关键词", tvHint);
    }

    public void setSearchParam(String sKey) {
        this.sKey = sKey;
    }

    public void getList() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("sKey", sKey);
        requestParams.put("pageNo", pageNo);
        requestParams.put("pageSize", 10);
        
        HttpClient.get("http://api.shop.example/AppService/Service/getGoodsList.html", requestParams, new HttpHandler<GetGoodsData>() {
            private boolean succeeded;

            @Override
            public void onSuccess(GetGoodsData getGoodsData) {
            	// total_count arrives as text; if it is not numeric, Integer.parseInt throws
            	// before succeeded is set.
            	setAdapter(getGoodsData.getData(), Integer.parseInt(getGoodsData.getTotal_count()));
            	succeeded = true;
            }

            @Override
            public void onFinish() {
            	super.onFinish();
            	// onLoadMore has already incremented pageNo, so a failed page 3 drops back to 2
            	// and the next load-more asks for 3 again; page 1 is never lowered.
            	if (!succeeded && pageNo > 1) {
            	    pageNo--;
            	}
	            onLoadFinish(hasMore);
            }
        });
    }

    public void setAdapter(ArrayList<GetGoodsDetail> list, int total_count) {
        if (adapter == null) {
            adapter = new CommodityAdapter(getActivity(), list, R.layout.item_commodity, total_count);
            setAdapter(adapter);
        } else {
            // Page 1 comes from a refresh, so the old rows are replaced rather than appended.
            if (pageNo == 1) {
                dataSetChanged(list);
            } else {
                adapter.addData(list);
            }
        }

        // Paging stops when the loaded row count reaches the server's total or a page comes back
        // empty; otherwise load-more stays enabled.
        if (adapter.getCount() >= total_count || list == null || list.isEmpty()) {
            // For example, with total_count 23 and ten rows per page, the third page brings the
            // count to 23 and paging stops.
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
