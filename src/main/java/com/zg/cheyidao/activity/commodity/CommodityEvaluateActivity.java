/*
 * Lists the evaluations for one goods id one page at a time. A refresh resets the page to 1, and a
 * load-more moves it on by one. Each load posts goodsId and pageNo, and the response then replaces
 * or extends the adapter's data and recomputes hasMore. When the request finishes, hasMore is
 * reported to the base list, and a failed load-more rolls the page counter back.
 */
package com.zg.cheyidao.activity.commodity;

import com.common.commonlibrary.activity.BaseListActivity;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.CommodityEvaluateAdapter;
import com.zg.cheyidao.bean.bean.CommodityGoodsEvalDetailEval;
import com.zg.cheyidao.bean.result.CommodityGoodsEvalData;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 商品评价列表页面
 */
@EActivity(R.layout.activity_commodity_evaluate)
public class CommodityEvaluateActivity extends BaseListActivity {

    /**
     * Injected from the launching intent and sent with every page request.
     */
    @Extra
    String goodsId;
    CommodityEvaluateAdapter adapter;
    /**
     * One-based page number of the latest request, shared by the load methods and the response
     * handler.
     */
    private int page = 1;
    private boolean hasMore = true;

    /**
     * Runs once the views are bound: it sets a one-pixel divider and then asks the base list to
     * refresh.
     */
    @AfterViews
    void init() {
        mListView.setDivider(getApplicationContext().getResources().getDrawable(R.color.background));
        mListView.setDividerHeight(1);
        autoRefresh();
    }

    public void setInfos() {
        RequestParams params = new RequestParams();
        params.put("goodsId", goodsId);
        params.put("pageNo", page);
        HttpClient.post("http://api.shop.example/AppService/Service/getGoodsPraiseMore.html", params,
                new HttpHandler<CommodityGoodsEvalData>() {
                    // Separate for each request, so one call's outcome cannot leak into another.
                    private boolean succeeded;

                    @Override
                    public void onSuccess(CommodityGoodsEvalData commodityGoodsEvalData) {
                        // A non-numeric total_count throws here before succeeded is set, so that
                        // response counts as a failure.
                        setAdapter(commodityGoodsEvalData.getData(), Integer.parseInt(commodityGoodsEvalData.getTotal_count()));
                        succeeded = true;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // If page 3 fails, it drops back to 2 so the next load-more asks for 3
                        // again; page 1 is never decremented.
                        if (!succeeded && page > 1) {
                            page--;
                        }
                        onLoadFinish(hasMore);
                    }
                });
    }

    /**
     * The first response always creates the adapter. After that, page 1 replaces the data and
     * later pages append to it.
     */
    public void setAdapter(ArrayList<CommodityGoodsEvalDetailEval> commodityGoodsEvalDetailEval, int total_count) {
        if (adapter == null) {
            adapter = new CommodityEvaluateAdapter(this, commodityGoodsEvalDetailEval, total_count);
            setAdapter(adapter);
        } else {
            if (page == 1) {
                adapter.dataSetChanged(commodityGoodsEvalDetailEval);
            } else {
                adapter.addData(commodityGoodsEvalDetailEval);
            }
        }
        // More items remain until the count reaches the total or a page comes back empty; for
        // example, 10 of 25 keeps hasMore true.
        if (adapter.getCount() >= total_count || commodityGoodsEvalDetailEval == null || commodityGoodsEvalDetailEval.isEmpty()) {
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
        page++;
        setInfos();
    }
}
