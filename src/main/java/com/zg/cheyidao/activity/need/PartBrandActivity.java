/*
 * Shows BrandMainFragment with this activity as its listener and finishes once a brand is chosen.
 */
package com.zg.cheyidao.activity.need;

import android.content.Intent;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.fragment.searchneed.BrandMainCallback;
import com.zg.cheyidao.fragment.searchneed.BrandMainFragment;
import com.zg.cheyidao.fragment.searchneed.BrandMainFragment_;

/**
 * 选择配件品牌：选中的品牌作为结果（extra "data"，BrandDetail）交回启动它的页面
 */
public class PartBrandActivity extends BaseActivity implements BrandMainCallback {

    /**
     * Not annotated here: PartBrandActivity_ calls it after the layout is set, so the toolbar and
     * the fragment container exist.
     */
    protected void initFragments() {
        getSupportActionBar().setTitle("选择品牌");
        BrandMainFragment brandFragment = BrandMainFragment_.newBuilder().build();
        brandFragment.setListener(this);
        addFragment(R.id.fragment_content, brandFragment, false);
    }

    /**
     * “全部”（brand 为 null）不选品牌，直接关闭
     */
    @Override
    public void onSelected(BrandDetail brand) {
        // Without setResult the caller receives RESULT_CANCELED and no data.
        if (brand != null) {
            setResult(RESULT_OK, new Intent().putExtra("data", brand));
        }
        finish();
    }
}
