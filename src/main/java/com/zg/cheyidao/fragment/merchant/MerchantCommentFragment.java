/*
 * Loads reviews page by page for the seller whose id is passed as a fragment argument. onRefresh
 * or onLoadMore sets the page and calls setInfos, which posts 10 per page. onSuccess hands the
 * review list and the parsed total to setAdapter. onFinish undoes a failed page step and reports
 * hasMore to onLoadFinish.
 */
package com.zg.cheyidao.fragment.merchant;

import com.common.commonlibrary.fragment.BaseListFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.adapter.MerchantCommentAdapter;
import com.zg.cheyidao.bean.bean.StoreEvalList;
import com.zg.cheyidao.bean.result.StoreData;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class MerchantCommentFragment extends BaseListFragment {
    MerchantCommentAdapter adapter;
    private ArrayList<StoreEvalList> list = new ArrayList<>();
    private int page = 1;
    /**
     * This starts false, so a first load that fails or has no review list reports no further
     * pages.
     */
    private boolean hasMore = false;
    @FragmentArg
    String  sellerMemberId;

    @AfterViews
    protected void init() {
        mListView.setDividerHeight(0);
        autoRefresh();
    }

    public void setInfos() {
        RequestParams params=new RequestParams();
        // The sellerMemberId fragment argument is sent as given.
        params.put("sellerMemberId",sellerMemberId);
        params.put("pageNo",page);
        params.put("pageSize",10);
        HttpClient.post("http://api.carparts-app.example/AppService/Service/getSellerPraise.html",params,new HttpHandler<StoreData>(){
            private boolean succeeded = false;

            @Override
            public void onSuccess(StoreData storeData) {
                succeeded = true;
                // A null review list shows a fixed toast and leaves the rows and hasMore as they
                // were. The total is parsed only on the other branch, where it must be an int
                // string or parseInt throws.
                if(storeData.getData().getEval_list()==null){
                    ToastUtil.show("暂无商家评论");
                }else {
                    setAdapter(storeData.getData().getEval_list(),Integer.parseInt(storeData.getTotal_count()));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A failed load more goes back one page, so the same page is asked for again next
                // time.
                if (!succeeded && page > 1) {
                    page--;
                }
                onLoadFinish(hasMore);
            }
        });
    }

    public void setAdapter(ArrayList<StoreEvalList> list,int total_count) {
                if (adapter == null) {
                    // The first data builds the adapter, with the total, whatever the page.
                    adapter = new MerchantCommentAdapter(getActivity(), list,total_count);
                    this.setAdapter(adapter);
                } else {
                    if (page == 1) {
                        // On page 1 the rows are replaced; later pages are appended.
                        adapter.dataSetChanged(list);
                    } else {
                        adapter.addData(list);
                    }
                }


        // More pages are offered until the item count reaches the server total or a page comes back empty.
        if (adapter.getCount() >= total_count || list == null || list.isEmpty()) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }
    @Override
    protected void onRefresh() {
        page = 1;
        setInfos();
    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the request. If the request fails, onFinish steps it back.
        page++;
        setInfos();
    }
}
