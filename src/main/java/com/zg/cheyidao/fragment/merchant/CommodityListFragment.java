/*
 * Fetches a paged list of goods from the server and shows it in the list that BaseListFragment
 * provides. The setters only store filter, sort, store and keyword values, which setInfo sends
 * with the next request, so a change shows after the next refresh or load more. onRefresh sets
 * page to 1 and onLoadMore increments it, and each then calls setInfo. The handler either keeps
 * the server message for an empty result or passes the rows to setAdapter. Its onFinish undoes a
 * failed page step and reports hasMore through onLoadFinish.
 */
package com.zg.cheyidao.fragment.merchant;

import com.common.commonlibrary.fragment.BaseListFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.CommodityAdapter;
import com.zg.cheyidao.bean.bean.GetGoodsDetail;
import com.zg.cheyidao.bean.result.GetGoodsData;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(R.layout.activity_part_order)
public class CommodityListFragment extends BaseListFragment {

    CommodityAdapter adapter;
    private ArrayList<GetGoodsDetail> list = new ArrayList<>();
    private int page = 1;
    /**
     * Passed to onLoadFinish after every request. setAdapter sets it, and so does a first page
     * whose count is zero or null.
     */
    private boolean hasMore = true;
    private String areaId = "";
    private String storage = "";
    private String brandId = "";
    private String carModelId = "";
    /**
     * The default sort is good_star with DESC, sent as orderBy and order until setOrderParams
     * replaces both.
     */
    private String orderBy = "good_star";
    private String order = "DESC";

    @FragmentArg
    String carPartsId;
    @FragmentArg
    String storeId;
    private String mKeyword;
    @FragmentArg
    String sKey;
    /**
     * The endpoint setInfo posts to. Within this class only setCommodityUrlClear(true) reassigns
     * it, to the search endpoint.
     */
    private String url="http://api.carparts-app.example/AppService/Service/getGoodsList.html";
    private String toast;

    @AfterViews
    protected void init() {
        // The sKey argument is copied into mKeyword, so that setCommodity can later replace the
        // keyword that is sent.
        mKeyword=sKey;
        mListView.setDividerHeight(0);
        autoRefresh();
    }

    public void setBrandParams(String brandId, String carModelId){
        this.brandId=brandId;
        this.carModelId=carModelId;

    }
    public void setPartsParams(String carPartsId){
        this.carPartsId=carPartsId;
    }
    public void setAreaIdParams(String areaId){
        this.areaId=areaId;
    }
    public  void setStorageParams(String storage){
        this.storage=storage;
    }

    public  void setOrderParams(String orderBy,String order){
        this.orderBy=orderBy;
        this.order=order;
    }

    public void setCommodity(String keyword) {
        this.mKeyword=keyword;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    /**
     * Only true has an effect; false keeps whichever url is current.
     */
    public void setCommodityUrlClear(boolean b){
        if(b) {
            url = "http://api.carparts-app.example/AppService/Service/searchGoods.html";
        }
    }

    public void setInfo() {
        RequestParams params = new RequestParams();
        params.put("brandId", brandId);
        params.put("carModelId", carModelId);
        params.put("carPartsId", carPartsId);
        params.put("areaId", areaId);
        params.put("storage", storage);
        params.put("orderBy", orderBy);
        params.put("order", order);
        params.put("storeId", storeId);
        params.put("sKey", mKeyword);
        // pageNo is 1-based and the page size is fixed at 10, so page 3 asks for items 21 to 30.
        params.put("pageNo", page);
        params.put("pageSize", 10);

        HttpClient.post(url,params,new HttpHandler<GetGoodsData>(){
            // A new handler is made for each request, so this flag belongs to one request only;
            // onFinish reads it.
            private boolean succeeded;

            @Override
            public void onSuccess(GetGoodsData getGoodsData) {
                succeeded=true;
                // A count of "0" or a null count keeps the server message for getInfo(); on page 1
                // it also empties the list and ends paging. Any other count must parse as an int,
                // or parseInt throws.
                if("0".equals(getGoodsData.getTotal_count())||getGoodsData.getTotal_count()==null){
                    toast=getGoodsData.getMessage();
                    if(page==1){
                        if(adapter!=null){
                            adapter.dataSetChanged(new ArrayList<GetGoodsDetail>());
                        }
                        hasMore=false;
                    }
                }else {
                    setAdapter(getGoodsData.getData(), Integer.parseInt(getGoodsData.getTotal_count()));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A failed load more steps the page back. For example, if page 3 fails, page
                // returns to 2 and the next onLoadMore asks for 3 again.
                if(!succeeded&&page>1){
                    page--;
                }
                // This runs on both success and failure, so the list always leaves its loading
                // state with the current hasMore.
                onLoadFinish(hasMore);
            }
        });

    }

    /**
     * Shows the message kept from the last zero-count response, only when it is neither null nor
     * empty. The caller decides when it is shown.
     */
    public void getInfo(){
        if(!"".equals(toast)&&toast!=null){
            ToastUtil.show(toast);
        }
    }

    public void setAdapter(ArrayList<GetGoodsDetail> getGoodsDetails,int total_count) {
        if(adapter==null){
            // The first data that arrives builds the adapter, whatever the page, with the server
            // total passed in.
            adapter=new CommodityAdapter(getActivity(),getGoodsDetails, R.layout.item_commodity,total_count);
            this.setAdapter(adapter);
        }else{
            if(page==1){
                adapter.dataSetChanged(getGoodsDetails);
            }else{
                adapter.addData(getGoodsDetails);
            }
        }

        // Paging ends when the shown count reaches the server total or a page comes back empty.
        if(adapter.getCount()>=total_count||getGoodsDetails==null||getGoodsDetails.isEmpty()){
            hasMore=false;
        }else {
            hasMore=true;
        }
    }
    public void refresh(){
        autoRefresh();
    }

    @Override
    protected void onRefresh() {
        // The page is reset before the request, so setAdapter replaces the rows instead of
        // appending.
        page=1;
        setInfo();
    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the request. If the request fails, onFinish steps it back.
        page++;
        setInfo();
    }
}
