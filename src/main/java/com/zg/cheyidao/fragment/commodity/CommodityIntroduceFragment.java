/*
 * Fragment that shows a product introduction from the "details" argument, rendered as HTML, or a
 * placeholder when that argument is empty or missing.
 */
package com.zg.cheyidao.fragment.commodity;

import android.text.Html;
import android.widget.TextView;

import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 商品介绍：显示商品详情页传来的 "details"（goods_body）
 */
@EFragment(R.layout.fragment_commodity_introduce)
public class CommodityIntroduceFragment extends BaseFragment {

    @ViewById
    TextView tvCommodityIntroduce;

    /**
     * Runs after AndroidAnnotations binds the views, so tvCommodityIntroduce is set by this point.
     */
    @AfterViews
    protected void init() {
        // Missing arguments and a missing key both give null, which falls through to the
        // placeholder.
        String details = getArguments() == null ? null : getArguments().getString("details");
        if (StringUtil.isEmpty(details)) {
            tvCommodityIntroduce.setText("暂无商品介绍");
        } else {
            // Html.fromHtml turns tags into styled text, so markup in details shows formatted
            // rather than raw.
            tvCommodityIntroduce.setText(Html.fromHtml(details));
        }
    }
}
