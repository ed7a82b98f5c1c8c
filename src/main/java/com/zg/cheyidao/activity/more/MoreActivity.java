/*
 * Help menu screen that sets its title and opens HelpDetailActivity_ with a set id and the clicked
 * label as the title.
 */
package com.zg.cheyidao.activity.more;

import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 更多：帮助中心的三组帮助
 */
@EActivity(R.layout.activity_more)
public class MoreActivity extends BaseActivity {

    @AfterViews
    protected void init() {
        setTitle("更多");
    }

    @Click({R.id.tv_help_buyer, R.id.tv_help_seller, R.id.tv_help_repair})
    protected void click(View v) {
        // Buyer maps to 10, seller to 11, and any other listed id (repair) to 12.
        int detail = v.getId() == R.id.tv_help_buyer ? 10 : v.getId() == R.id.tv_help_seller ? 11 : 12;
        // The clicked view must be a TextView, because its text is read through a cast.
        HelpDetailActivity_.createBuilder(this).detail(detail).title(((TextView) v).getText().toString()).start();
    }
}
