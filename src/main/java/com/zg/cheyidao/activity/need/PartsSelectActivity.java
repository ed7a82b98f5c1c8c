/*
 * Hosts RequirePartAndTypeFragment and passes it the screen's search, edit, need and parts flags
 * as boolean arguments under the same key names.
 */
package com.zg.cheyidao.activity.need;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.common.commonlibrary.activity.BaseActivity;
import com.zg.cheyidao.R;
import com.zg.cheyidao.fragment.requirepage.RequirePartAndTypeFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 配件选择Activity
 */

@EActivity(R.layout.activity_fragment)
public class PartsSelectActivity extends BaseActivity {

    @Extra
    boolean need;   // 需求页面带过来的参数
    @Extra
    boolean parts;  // 找配件页面带过来的参数
    @Extra
    boolean search; // 搜索页面带过来的参数
    @Extra
    boolean edit;   //编辑需求页面带过来的参数
    @Extra
    String category;//小类
    @Extra
    String brand; //品牌


    @ViewById
    LinearLayout llTopView;


    @AfterViews
    protected void init() {
        //主要用于Fragment传值
        Bundle bundle = new Bundle();
        // Extras not present in the launching Intent stay false and are passed on as false.
        bundle.putBoolean("search", search);
        bundle.putBoolean("edit",edit);
        bundle.putBoolean("need",need);
        bundle.putBoolean("parts",parts);
        RequirePartAndTypeFragment fragment = new RequirePartAndTypeFragment();
        fragment.setArguments(bundle);
        addFragment(R.id.fragment_content, fragment, false);

    }
}
