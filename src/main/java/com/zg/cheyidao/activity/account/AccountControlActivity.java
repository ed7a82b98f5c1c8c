/*
 * Account-management screen that sets its title and adds AccountControlFragment to
 * fl_account_content.
 */
package com.zg.cheyidao.activity.account;

import com.common.commonlibrary.activity.BaseActivity;
import com.zg.cheyidao.R;
import com.zg.cheyidao.fragment.account.AccountControlFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 账号管理
 */
@EActivity(R.layout.activity_account_fragment)
public class AccountControlActivity extends BaseActivity {

    @AfterViews
    protected void init() {
        setTitle("账号管理");
        // Not on the back stack, so the home button finishes the activity instead of removing the
        // fragment.
        addFragment(R.id.fl_account_content, AccountControlFragment_.builder().build(), false);
    }
}
