/*
 * Runs a two-step password change in one container. A verification fragment is added first, and
 * its callback swaps in the set-password fragment. The set-password fragment's own callback closes
 * the activity. Both fragments get the same phone number, read once at start-up.
 */
package com.zg.cheyidao.activity.account;

import android.os.Bundle;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.utils.UserUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.fragment.login.SetPasswordFragment;
import com.zg.cheyidao.fragment.login.SetPasswordFragment_;
import com.zg.cheyidao.fragment.login.VerifyAuthCodeFragment;
import com.zg.cheyidao.fragment.login.VerifyAuthCodeFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 修改密码：先验证当前手机号的短信验证码，再设置新密码
 */
@EActivity(R.layout.activity_account_fragment)
public class UpdatePasswordActivity extends BaseActivity {

    private String phoneStr;

    @AfterViews
    protected void init() {
        setTitle("修改密码");
        // Kept in a field because the second fragment, built later in onFragmentCallBack, needs
        // the same number.
        phoneStr = UserUtil.getUserPhone(this);
        addFragment(R.id.fl_account_content, VerifyAuthCodeFragment_.builder()
                .actionType(VerifyAuthCodeFragment.UPDATE_BINDING_PHONE_TYPE).phoneStr(phoneStr).build(), false);
    }

    @Override
    public void onFragmentCallBack(BaseFragment fromFragment, Bundle bundle) {
        // Any callback from the verification fragment advances the flow, whatever the bundle
        // holds. Callbacks from other fragment types match neither branch and are ignored.
        if (fromFragment instanceof VerifyAuthCodeFragment) {
            replaceFragment(R.id.fl_account_content, SetPasswordFragment_.builder()
                    .actionType(SetPasswordFragment.FIND_PASSWORD_TYPE).phoneStr(phoneStr).build(), false);
        } else if (fromFragment instanceof SetPasswordFragment) {
            finish();
        }
    }
}
