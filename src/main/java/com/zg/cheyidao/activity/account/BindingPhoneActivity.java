/*
 * Phone-binding flow run through fragments swapped in fl_account_content. With no bound phone it
 * starts at GetAuthCodeFragment to enter a new number; with one it first verifies the old number
 * in VerifyAuthCodeFragment. Fragments report through onFragmentCallBack. A new number leads to
 * its verification, a verified old number leads to entering a new one, and a verified new number
 * leads to bindPhone. bindPhone posts the number and, on success, saves it locally and closes the
 * screen.
 */
package com.zg.cheyidao.activity.account;

import android.os.Bundle;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.fragment.login.GetAuthCodeFragment;
import com.zg.cheyidao.fragment.login.GetAuthCodeFragment_;
import com.zg.cheyidao.fragment.login.VerifyAuthCodeFragment;
import com.zg.cheyidao.fragment.login.VerifyAuthCodeFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 绑定手机：已绑定时先验证原手机号，再给新手机号（须未注册）发验证码并绑定
 */
@EActivity(R.layout.activity_account_fragment)
public class BindingPhoneActivity extends BaseActivity {

    @Extra
    String phoneStr;//已绑定的手机号

    /**
     * Set from GetAuthCodeFragment's callback; bindPhone sends it, so that step must come first.
     */
    private String newPhoneStr;

    @AfterViews
    protected void init() {
        setTitle("绑定手机");
        // isEmpty treats a null or blank extra as no bound phone.
        if (StringUtil.isEmpty(phoneStr)) {
            addFragment(R.id.fl_account_content, GetAuthCodeFragment_.builder().actionType(GetAuthCodeFragment.REGISTER_TYPE).build(), false);
        } else {
            addFragment(R.id.fl_account_content, VerifyAuthCodeFragment_.builder()
                    .actionType(VerifyAuthCodeFragment.UPDATE_BINDING_PHONE_TYPE).phoneStr(phoneStr).build(), false);
        }
    }

    @Override
    public void onFragmentCallBack(BaseFragment fromFragment, Bundle bundle) {
        // Any callback not from GetAuthCodeFragment is treated as coming from
        // VerifyAuthCodeFragment and branches on the type it puts in the bundle.
        if (fromFragment instanceof GetAuthCodeFragment) {
            newPhoneStr = bundle.getString(GetAuthCodeFragment.GET_AUTH_CODE_PHONE_KEY);
            // Replaced without the back stack, so the home button leaves the flow instead of
            // returning to an earlier step.
            replaceFragment(R.id.fl_account_content, VerifyAuthCodeFragment_.builder()
                    .actionType(VerifyAuthCodeFragment.BINDING_PHONE_TYPE).phoneStr(newPhoneStr).build(), false);
        } else if (bundle.getInt(VerifyAuthCodeFragment.VERIFY_AUTH_CODE_TYPE_KEY) == VerifyAuthCodeFragment.UPDATE_BINDING_PHONE_TYPE) {
            // The old number is verified, so the user now enters the new one.
            replaceFragment(R.id.fl_account_content, GetAuthCodeFragment_.builder().actionType(GetAuthCodeFragment.REGISTER_TYPE).build(), false);
        } else {
            // Any other verify type, such as BINDING_PHONE_TYPE, means the new number is verified
            // and can be bound.
            bindPhone();
        }
    }

    private void bindPhone() {
        RequestParams params = new RequestParams();
        params.put("mobilePhone", newPhoneStr);
        HttpClient.post("http://api.carservice.example/AppService/Service/bindMobile.html", params, new HttpHandler<Result>() {
            @Override
            public void onSuccess(Result result) {
                // The phone is saved locally only inside onSuccess, after the server accepts the
                // binding.
                UserUtil.saveUserPhone(BindingPhoneActivity.this, newPhoneStr);
                ToastUtil.show("绑定成功");
                finish();
            }
        });
    }
}
