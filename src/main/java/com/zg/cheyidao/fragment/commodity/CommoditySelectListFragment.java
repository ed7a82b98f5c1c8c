/*
 * Lists products that match a keyword and a set of filters, loading them ten per page from the
 * server and adding later pages on load-more. The filter setters only store values, which take
 * effect on the next request. refresh starts that request through the base list's autoRefresh.
 * onRefresh resets to page 1 and onLoadMore advances the page before each setInfo call. The
 * response feeds setAdapter, which builds the adapter once, then replaces or appends its data and
 * decides whether more pages remain. On the response that creates the adapter, products in stock
 * are placed ahead of those with zero stock.
 */
package com.zg.cheyidao.fragment.commodity;

import com.common.commonlibrary.fragment.BaseListFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.CommoditySelectAdapter;
import com.zg.cheyidao.bean.bean.GetGoodsDetail;
import com.zg.cheyidao.bean.result.GetGoodsData;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(R.layout.activity_part_order)
public class CommoditySelectListFragment extends BaseListFragment {
    @FragmentArg
    String sKey;
    private String mKeyword;
    @FragmentArg
    String carPartsId;
    @FragmentArg
    String storeId;


    CommoditySelectAdapter adapter;


    private ArrayList<GetGoodsDetail> list = new ArrayList<GetGoodsDetail>();

    /**
     * Current page number. setInfo's onFinish moves it back by one when a page after the first
     * fails.
     */
    private int page = 1;
    private boolean hasMore = true;
    private String areaId = "";
    private String storage = "";
    private String brandId = "";
    private String carModelId = "";
    private String orderBy = "";
    private String order = "";
    private String url = "http://api.partsmall.example/AppService/Service/getGoodsList.html";
    /**
     * listhas ends up holding in-stock items followed by zero-stock items and becomes the first
     * adapter's data. listnull only stages the zero-stock ones.
     */
    private ArrayList<GetGoodsDetail> listhas = new ArrayList<GetGoodsDetail>();
    private ArrayList<GetGoodsDetail> listnull = new ArrayList<GetGoodsDetail>();
    private String toast;

    @AfterViews
    protected void init() {

        // sKey from the fragment arguments is only the starting keyword, and setCommodity can
        // replace mKeyword later.
        mKeyword = sKey;
        mListView.setDividerHeight(0);
        autoRefresh();
    }


    public void setBrandParams(String brandParams, String carModelParams) {
        brandId = brandParams;
        carModelId = carModelParams;
    }

    public void setPartsParams(String partsParams) {
        carPartsId = partsParams;
    }

    public void setAreaIdParams(String area) {
        areaId = area;
    }

    public void setStorageParams(String storage) {
        this.storage = storage;
    }

    public void setOrderParams(String orderBy, String order) {
        this.orderBy = orderBy;
        this.order = order;
    }

    public void setCommodity(String text) {
        mKeyword = text;
    }

    public void setStoreId(String id) {
        storeId = id;
    }

    /**
     * true switches every later request to the search endpoint. false leaves url as it is, so
     * nothing here switches it back to the goods list.
     */
    public void setCommodityUrlClear(boolean newClear) {
        final String mUrl="http://api.partsmall.example/AppService/Service/searchGoods.html";
        if (newClear) {
            url =mUrl;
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
        // pageNo comes from page, which onRefresh or onLoadMore has already set before this call.
        params.put("pageNo", page);
        params.put("pageSize", 10);
        HttpClient.post(url, params, new HttpHandler<GetGoodsData>() {
            // Per-request flag that stays false until onSuccess finishes, so onFinish can tell a
            // failed request.
            private boolean succeeded;

            @Override
            public void onSuccess(GetGoodsData getGoodsData) {
                if ("0".equals(getGoodsData.getTotal_count()) || getGoodsData.getTotal_count() == null) {
                    toast = getGoodsData.getMessage();
                }
                if (getGoodsData != null) {
                    // A null total count is treated as 0, which makes setAdapter set hasMore to
                    // false.
                    setAdapter(getGoodsData.getData(), getGoodsData.getTotal_count() == null ? 0 : Integer.parseInt(getGoodsData.getTotal_count()));
                }
                succeeded = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Undoing the increment makes the next load-more ask for the same page again. For
                // example, a failed page 3 puts page back to 2, and the next onLoadMore tries 3
                // once more.
                if (!succeeded && page > 1) {
                    page--;
                }
                onLoadFinish(hasMore);
            }
        });

    }

    public void setAdapter(ArrayList<GetGoodsDetail> list, int total_count) {

        // The first response builds the adapter. After that, page 1 replaces the data and later
        // pages append to it.
        if (adapter == null) {
            if (list != null) {
                setList(list);
                // Zero-stock items are appended after the in-stock ones, so storages 5, 0, 3 are
                // shown as 5, 3, 0.
                for (GetGoodsDetail detail : listnull) {
                    listhas.add(detail);
                }
                adapter = new CommoditySelectAdapter(getActivity(), listhas, R.layout.item_selectcommodity, total_count);
            } else {
                adapter = new CommoditySelectAdapter(getActivity(), list, R.layout.item_selectcommodity, total_count);
            }
            setAdapter(adapter);
        } else if (page == 1) {
            dataSetChanged(list);
        } else {
            adapter.addData(list);
        }

        // With a total of 25 and ten items per page, hasMore stays true after pages 1 and 2 and
        // turns false once page 3 brings the count to 25. An empty or null page also ends paging.
        if (adapter.getCount() >= total_count || list == null || list.isEmpty()) {
            hasMore = false;
        } else {
            hasMore = true;
        }

    }

    public void refresh() {
        autoRefresh();
    }


    @Override
    protected void onRefresh() {
        // Resetting to 1 makes setAdapter replace the adapter data instead of appending to it.
        page = 1;
        setInfo();
    }

    @Override
    protected void onLoadMore() {
        page++;
        setInfo();
    }

    private void setList(ArrayList<GetGoodsDetail> list) {

        for (GetGoodsDetail data : list) {
            // Storage is compared as the string "0", and any other value counts as in stock.
            if (!data.getGoods_storage().equals("0")) {
                listhas.add(data);
            }
        }
        for (GetGoodsDetail data : list) {
            if (data.getGoods_storage().equals("0")) {
                listnull.add(data);
            }
        }
    }
}
