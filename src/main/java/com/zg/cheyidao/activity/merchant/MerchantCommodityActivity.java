/*
 * Shows the goods of one store, named by the storeId extra, in a CommoditySelectListFragment, and
 * narrows them by brand/model and by parts category picked in two screens started for a result.
 * Each returned pick updates the label in its row, sets the matching filter on the fragment and
 * refreshes it. The parts branch reapplies the last brand pick as well, so a parts search keeps an
 * earlier brand filter.
 */
package com.zg.cheyidao.activity.merchant;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.BrandCategorySelectActivity_;
import com.zg.cheyidao.activity.need.PartsSelectActivity_;
import com.zg.cheyidao.fragment.commodity.CommoditySelectListFragment;
import com.zg.cheyidao.fragment.commodity.CommoditySelectListFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_merchant_goods)
public class MerchantCommodityActivity extends BaseActivity {


    // 商家搜索商品的请求码
    private int STARTFROM_CHECKSOTRE_GOODS_BRAND = 0x001;
    /**
     * The two request codes, 1 and 2, tell onActivityResult which picker returned.
     */
    private int STARTFROM_CHECKSOTRE_GOODS_PART = 0x002;


    /**
     * These hold the last brand pick made in this instance of the screen.
     * Both stay null until a brand is picked, and the parts branch passes them on as they are.
     */
    private String brandId;
    private String categoryId;
    //配件分类;
    @ViewById
    LinearLayout llPartsCommodityClassfy;
    @ViewById
    LinearLayout llStoreCommodityBrandCategory;

    @ViewById
    TextView tvPartsClassify;
    @ViewById
    TextView tvBrandCategory;
    @Extra
    String storeId;
    private CommoditySelectListFragment commoditySelectListFragment;

    /**
     * One handler serves both rows and picks the screen to launch by view id.
     */
    @Click({R.id.ll_store_commodity_brand_category, R.id.ll_parts_commodity_classfy})
    void Click(View view) {
        switch (view.getId()) {
            case R.id.ll_store_commodity_brand_category://选择品牌车型
                BrandCategorySelectActivity_.intent(MerchantCommodityActivity.this).need(true).startForResult(STARTFROM_CHECKSOTRE_GOODS_BRAND);
                break;
            case R.id.ll_parts_commodity_classfy://配件分类
                PartsSelectActivity_.intent(MerchantCommodityActivity.this).parts(true).startForResult(STARTFROM_CHECKSOTRE_GOODS_PART);
                break;

        }

    }

    @AfterViews
    protected void init() {
        // storeId reaches the fragment as an argument at creation, and each result branch sets it
        // again through setStoreId before refreshing.
        commoditySelectListFragment = CommoditySelectListFragment_.builder().arg("storeId", storeId).build();
        addFragment(R.id.ll_merchants_goods_top_view, commoditySelectListFragment, false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two checks below are separate ifs, but the request codes differ, so at most one
        // branch runs per result.
        super.onActivityResult(requestCode, resultCode, data);
        //品牌车型
        if (requestCode == STARTFROM_CHECKSOTRE_GOODS_BRAND && resultCode == RESULT_OK && data != null) {
            commoditySelectListFragment.setStoreId(storeId);
            // Extras are read as objects and turned into strings; a blank name falls back to the
            // default label for the row.
            String modeName = data.getExtras().get("brand").toString();
            tvBrandCategory.setText(StringUtil.isEmpty(modeName) ? "品牌车型" : modeName);
            brandId = data.getStringExtra("brandId").toString();
            categoryId = data.getExtras().get("categoryId").toString();
            // Brand and model are applied together, then refresh reloads the list with them.
            commoditySelectListFragment.setBrandParams(brandId, categoryId);
            commoditySelectListFragment.refresh();
        }
        //配件分类
        if (requestCode == STARTFROM_CHECKSOTRE_GOODS_PART && resultCode == RESULT_OK && data != null) {
            // The picked part name only changes the label; the filter uses partDetailId.
            String modeName = data.getExtras().get("partDetail").toString();
            tvPartsClassify.setText(StringUtil.isEmpty(modeName) ? "配件分类" : modeName);
            commoditySelectListFragment.setStoreId(storeId);
            // Store, brand and parts are all set before refresh, so the reload combines every
            // filter picked so far.
            commoditySelectListFragment.setBrandParams(brandId, categoryId);
            commoditySelectListFragment.setPartsParams(data.getStringExtra("partDetailId").toString());
            commoditySelectListFragment.refresh();

        }
    }


}
