/*
 * Searches sellers by keyword and shows the results page by page. setMerchant stores the keyword
 * for the next request. onRefresh or onLoadMore adjusts the page, then setInfos posts sKey, pageNo
 * and a page size of 10. onSuccess either keeps the server message for getInfo or clears it and
 * passes the rows to setAdapter. onFinish steps back a failed page and reports hasMore through
 * onLoadFinish.
 */
package com.zg.cheyidao.fragment.merchant;

import com.common.commonlibrary.fragment.BaseListFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.adapter.MerchantAdapter;
import com.zg.cheyidao.bean.bean.MerchantDetail;
import com.zg.cheyidao.bean.result.MerchantData;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment
public class MerchantListFragment extends BaseListFragment {

    private String goodsId;
    MerchantAdapter adapter;
    private int page = 1;
    private boolean hasMore = true;
    private String keyword;
    private String toast;
    /**
     * The endpoint is fixed; it is assigned only here.
     */
    private String url="http://api.carparts-app.example/AppService/Service/searchSeller.html";

    @AfterViews
    protected void init() {
        mListView.setDividerHeight(0);
        autoRefresh();
    }

    public void setMerchant(String keyword) {
        this.keyword = keyword;
    }

    public void setInfos() {
        RequestParams params = new RequestParams();
        // The keyword is the value from the last setMerchant call.
        params.put("sKey", keyword);
        params.put("pageNo", page);
        params.put("pageSize", 10);

        HttpClient.post(url, params, new HttpHandler<MerchantData>() {
            private boolean succeeded;

            @Override
            public void onSuccess(MerchantData merchantData) {
                succeeded = true;
                // A count of "0" or null keeps the server message for getInfo(), and on page 1
                // clears the rows shown.
                if("0".equals(merchantData.getTotal_count())||merchantData.getTotal_count()==null){
                    toast=merchantData.getMessage();
                    // Rows are cleared and paging stops only when an adapter already exists. With
                    // a zero-count first load and no adapter yet, hasMore keeps its previous
                    // value, which starts as true.
                    if (adapter != null && page == 1) {
                        adapter.dataSetChanged(new ArrayList<MerchantDetail>());
                        hasMore = false;
                    }
                }else {
                    // Clearing the message means getInfo shows nothing after a result that has
                    // rows.
                    toast = null;
                    setAdapter(merchantData.getData(), Integer.parseInt(merchantData.getTotal_count()));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A failed load more goes back one page, so the next attempt asks for the same
                // page.
                if (!succeeded && page > 1) {
                    page--;
                }
                onLoadFinish(hasMore);
            }
        });
    }
    public void getInfo(){
        if(!"".equals(toast)&&toast!=null){
            ToastUtil.show(toast);
        }
    }

    public void setAdapter(ArrayList<MerchantDetail> merchantDetails,int total_count) {
        if (adapter == null) {
            // Unlike the comment list, this adapter is built without the total count.
            adapter = new MerchantAdapter(getActivity(), merchantDetails);
            this.setAdapter(adapter);
        } else {
            if (page == 1) {
                adapter.dataSetChanged(merchantDetails);
            } else {
                adapter.addData(merchantDetails);
            }
        }

        // Paging stops once the rows reach the total or a page is empty. For example, with a total
        // of 25, page 3 brings the count to 25, which is at least 25, so hasMore becomes false.
        if (adapter.getCount() >= total_count || merchantDetails == null || merchantDetails.isEmpty()) {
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
        // The page is reset before the request, so setAdapter replaces the rows instead of
        // appending.
        page = 1;
        setInfos();
    }

    @Override
    protected void onLoadMore() {
        page++;
        setInfos();
    }
}
