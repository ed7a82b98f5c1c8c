/*
 * Shows a short preview of a product's reviews. It takes the goods id from the fragment arguments,
 * asks the server for the first two reviews, and either fills the list or shows an empty notice.
 * The more button opens the full review screen for the same id.
 */
package com.zg.cheyidao.fragment.commodity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.widget.AwaitProgressBar;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.commodity.CommodityEvaluateActivity_;
import com.zg.cheyidao.adapter.CommodityEvaluateAdapter;
import com.zg.cheyidao.bean.bean.CommodityGoodsEvalDetailEval;
import com.zg.cheyidao.bean.result.CommodityGoodsDetailData;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_commidity_evaluate)
public class CommidityEvaluateFragment extends BaseFragment {
    private AwaitProgressBar progressBar;

    @ViewById
    LinearLayout tvCheckMoreGoods;
    @ViewById
    TextView tvDataNull;
    @ViewById
    ListView lvGoods;
    private String goodsId;
    CommodityEvaluateAdapter adapter;


    @AfterViews
    protected void init() {

        // progressBar is created only here, so setInfos, though public, must not run before the
        // views are ready.
        progressBar = new AwaitProgressBar(getActivity());
        // The fragment must be created with an arguments bundle holding goodsId, otherwise
        // getArguments returns null here.
        goodsId = getArguments().getString("goodsId");

        setInfos();
    }

    public void setInfos() {
        progressBar.setProgressText("数据加载中");

        RequestParams params = new RequestParams();
        params.put("goodsId", goodsId);
        // pageSize 2 limits the request to two reviews, while the response's total count is passed
        // to the adapter alongside them.
        params.put("pageSize", 2);

        HttpClient.post("http://api.partsmall.example/AppService/Service/getGoodsPraise.html", params, new HttpHandler<CommodityGoodsDetailData>() {
            @Override
            public void onSuccess(CommodityGoodsDetailData commodityGoodsEvalData) {
                ArrayList<CommodityGoodsEvalDetailEval> list = commodityGoodsEvalData.getData().getEval_list();
                // An empty list shows the no-data notice and hides the more button, since there is
                // nothing further to open.
                if (list.size() == 0) {
                    tvDataNull.setVisibility(View.VISIBLE);
                    tvCheckMoreGoods.setVisibility(View.GONE);
                } else {
                    // total_count arrives as a string and is parsed here. A non-numeric value
                    // makes Integer.parseInt throw NumberFormatException.
                    adapter = new CommodityEvaluateAdapter(getActivity(), commodityGoodsEvalData.getData().getEval_list(), Integer.parseInt(commodityGoodsEvalData.getTotal_count()));
                    lvGoods.setAdapter(adapter);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The progress bar is dismissed here rather than in the success and failure
                // branches.
                progressBar.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // On failure the notice shows, but unlike the empty-list case the more button
                // stays visible.
                tvDataNull.setVisibility(View.VISIBLE);
            }
        });
    }

    @Click(R.id.tv_check_more_goods)
    protected void CheckMore() {
        // Opens the full review screen with FLAG_ACTIVITY_NEW_TASK, passing the same goodsId as an
        // extra.
        CommodityEvaluateActivity_.intent(getActivity()).extra("goodsId", goodsId).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }


}
