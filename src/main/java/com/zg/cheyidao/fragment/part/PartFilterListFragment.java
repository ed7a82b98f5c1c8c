/*
 * Shows a paged list of parts from the goods-list service, filtered and sorted by string fields
 * that callers set through the setters. A refresh or load-more from the base list fragment calls
 * getList, which sends every filter and sort field with the current page and a page size of 10. On
 * success, setListAdapter creates, replaces or extends the adapter and recomputes hasMore;
 * onFinish then reports that flag through onLoadFinish. The setters only store values and send
 * nothing, so a caller sets the filters and then calls refreshListView to reload from page 1.
 */
package com.zg.cheyidao.fragment.part;

import android.widget.TextView;

import com.common.commonlibrary.fragment.BaseListFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.PartFilterListAdapter;
import com.zg.cheyidao.bean.bean.PartFilter;
import com.zg.cheyidao.bean.result.PartFilterResult;
import com.zg.cheyidao.utils.TextUtil;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_part_filter_list)
public class PartFilterListFragment extends BaseListFragment {
    private PartFilterListAdapter adapter;

    /**
     * Every filter starts as an empty string, so an unset filter is still sent, with an empty
     * value.
     */
    private String sKey = "";
    private String storeId = "";
    private String brandId = "";
    private String carModelId = "";
    private String carPartsId = "";
    private String areaId = "";
    private String storage = "";

    // sort传递参数
    private String orderBy = "";
    private String order = "";

    /**
     * Page numbers start at 1, and setListAdapter relies on page 1 meaning "replace" rather than
     * "append".
     */
    private int pageNo = 1;

    /**
     * Starts true and is recomputed only after a successful response, so a failed request reports
     * the previous value.
     */
    private boolean hasMore = true;

    @AfterViews
    protected void init() {
        mListView.setDividerHeight(0);
        TextView tvHint = (TextView) mEmptyView
                .findViewById(R.id.id_empty_view_text);
        TextUtil.setSearchNoFoundStyle(getActivity(), "搜索结果为空", "请重新选择搜索条件",
                tvHint);
        // Starts the first load through the base class as soon as the views are bound.
        autoRefresh();
    }

    @Override
    protected void onRefresh() {
        // Resetting to 1 makes setListAdapter replace the shown rows instead of appending to them.
        pageNo = 1;
        getList();
    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the request is sent, a refresh puts it back to 1, and a
        // failed request steps it back one page.
        pageNo++;
        getList();
    }

    private void getList() {
        RequestParams params = new RequestParams();
        params.put("sKey", sKey);
        params.put("storeId", storeId);
        params.put("brandId", brandId);
        params.put("carModelId", carModelId);
        params.put("carPartsId", carPartsId);
        params.put("areaId", areaId);
        params.put("storage", storage);

        params.put("orderBy", orderBy);
        params.put("order", order);

        params.put("pageNo", pageNo + "");
        // Captured so the callbacks know which page this request asked for even if pageNo moves
        // while it is in flight. If a load-more for page 3 fails, pageNo goes back to 2, but if a
        // refresh has already set it to 1, it is left alone.
        final int requestedPage = pageNo;
        params.put("pageSize", 10 + "");
        HttpClient.get("http://api.shop.example/AppService/Service/getGoodsList.html", params,
                new HttpHandler<PartFilterResult>() {
                    // A new flag for each request, set only by onSuccess, so onFinish can tell
                    // success from failure.
                    private boolean succeeded = false;

                    @Override
                    public void onSuccess(PartFilterResult partFilterResult) {
                        succeeded = true;
                        // total_count must be a decimal integer string, or parseInt throws
                        // NumberFormatException.
                        setListAdapter(partFilterResult.getData(),
                                Integer.parseInt(partFilterResult
                                        .getTotal_count()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (!succeeded && requestedPage > 1 && pageNo == requestedPage) {
                            pageNo = requestedPage - 1;
                        }
                        // Runs after both success and failure, so the base class always ends its
                        // loading state.
                        onLoadFinish(hasMore);
                    }
                });
    }

    private void setListAdapter(List<PartFilter> list, int total_count) {
        // The first response builds the adapter, so its list is shown whatever pageNo is.
        if (adapter == null) {
            adapter = new PartFilterListAdapter(mActivity, list);
            setAdapter(adapter);
        } else {
            // Page 1 replaces the shown data; any later page is appended.
            if (pageNo == 1) {
                dataSetChanged(list);
            } else {
                adapter.addData(list);
            }
        }

        // Paging ends once the shown count reaches the server total or a page comes back empty. For example, a total of 25
        // stops after page 3 (10 + 10 + 5).
        if (adapter.getCount() >= total_count || list == null || list.isEmpty()) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }


    public void setsKey(String sKey) {
        this.sKey = sKey;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public void setCarPartsId(String carPartsId) {
        this.carPartsId = carPartsId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void refreshListView() {
        autoRefresh();
    }
}
