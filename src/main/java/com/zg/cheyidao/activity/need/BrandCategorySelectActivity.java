/*
 * Hosts RequireBrandCategoryFragment and forwards the two launch flags to it as arguments.
 */
package com.zg.cheyidao.activity.need;

import android.os.Bundle;

import com.common.commonlibrary.activity.BaseActivity;
import com.zg.cheyidao.R;
import com.zg.cheyidao.fragment.requirepage.RequireBrandCategoryFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 品牌车系选择Activity
 */
@EActivity(R.layout.activity_fragment)
public class BrandCategorySelectActivity extends BaseActivity {

    @Extra
    boolean need;   // 需求页面带过来的参数，可选“全部”
    @Extra
    boolean edit;   // 编辑需求页面带过来的参数，选完车系接着选配件

    @AfterViews
    protected void init() {
        // The fragment can find the flags only under the keys "need" and "edit". Both flags stay
        // false, the Java default, when the launcher does not pass them.
        Bundle bundle = new Bundle();
        bundle.putBoolean("need", need);
        bundle.putBoolean("edit", edit);
        RequireBrandCategoryFragment fragment = new RequireBrandCategoryFragment();
        fragment.setArguments(bundle);
        addFragment(R.id.fragment_content, fragment, false);
    }
}
