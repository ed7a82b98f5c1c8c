/*
 * Collects a phone number, checks it against the server's registration status for the current
 * action type, and only then requests an SMS code. A click runs checkFillInOk, then
 * isPhoneRegister. Its success handler picks from actionType and the result whether to call
 * getAuthCode. getAuthCode's success hands the phone number to the host through fragmentCallBack.
 * Both requests share one progress dialog, created in init before any click can start a request.
 */
package com.zg.cheyidao.fragment.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.widget.AwaitProgressBar;
import com.zg.cheyidao.R;
import com.zg.cheyidao.http.RepeatHttp;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 功能: 点击获取验证码 注册或找回密码处获取
 */
@EFragment(R.layout.fragment_get_auth_code)
public class GetAuthCodeFragment extends BaseFragment {
    /**
     * Bundle keys for the success flag and the phone number that getAuthCode passes to
     * fragmentCallBack.
     */
    public static final String GET_AUTH_CODE_KEY = "get_auth_code_key";
    public static final String GET_AUTH_CODE_PHONE_KEY = "get_auth_code_phone_key";
    public static final int REGISTER_TYPE = 0;//注册类型
    public static final int FIND_PASSWORD_TYPE = 1;//找回密码

    /**
     * Injected from the fragment arguments and left at 0 (register) when none is given; values
     * other than 0 and 1 make a valid click do nothing.
     */
    @FragmentArg
    int actionType = 0;//REGISTER_TYPE(注册类型),FIND_PASSWORD_TYPE(找回密码)

    @ViewById
    Button btnGetAuthCode;

    @ViewById
    EditText etPhone;

    private AwaitProgressBar progressBar;

    @AfterViews
    protected void init() {
        // Built after the views are bound, so it exists before the first click; the back key
        // cannot dismiss it while a request runs.
        progressBar = new AwaitProgressBar(mActivity);
        progressBar.setBackKeyDismiss(false);
    }

    @Click({R.id.btn_get_auth_code})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.btn_get_auth_code:
                if (checkFillInOk()) {
                    if (actionType == FIND_PASSWORD_TYPE || actionType == REGISTER_TYPE) {
                        //检查手机是否注册，找回密码、注册需验证手机是否注册
                        isPhoneRegister();
                    }
                }
                break;
        }
    }

    //验证填写内容是否正确
    private boolean checkFillInOk() {
        String phoneStr = etPhone.getText().toString();
        // Empty or malformed numbers stop here with focus and an inline error on the field, and no
        // request is sent; StringUtil decides what counts as a phone number.
        if (StringUtil.isEmpty(phoneStr) || !StringUtil.isPhone(phoneStr)) {
            etPhone.requestFocus();
            etPhone.setError("请输入正确的手机号");
            return false;
        }
        return true;
    }

    //检查手机是否注册
    private void isPhoneRegister() {
        // The number is read again here, and getAuthCode reads it once more, so each request uses
        // the field's text at the moment it starts.
        final String phoneStr = etPhone.getText().toString();
        RepeatHttp.isPhoneRegister(phoneStr, new HttpHandler<Result>() {

            @Override
            public void onStart() {
                super.onStart();
                progressBar.setProgressText("加载中...");
                progressBar.show();
            }

            @Override
            public void onSuccess(Result result) {
                // The same result is read in opposite ways. For password recovery, 1 blocks with a
                // toast and anything else fetches the code. For registration, 1 fetches the code
                // and anything else blocks. For example, result 1 with actionType 1 only shows the
                // not-registered toast.
                if (actionType == FIND_PASSWORD_TYPE) {
                    //找回密码需验证手机是否注册
                    if (result.getResult() == 1) { //未注册
                        ToastUtil.show("该手机号未注册");
                    } else {
                        getAuthCode();
                    }
                } else {
                    //注册需验证手机是否被占用
                    if (result.getResult() == 1) {//未注册
                        getAuthCode();
                    } else {
                        ToastUtil.show("该手机号已注册");
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the dialog is closed either way.
                progressBar.dismiss();
            }
        });
    }

    //获取验证码
    private void getAuthCode() {
        final String phoneStr = etPhone.getText().toString();
        RepeatHttp.getAuthCode(phoneStr, new HttpHandler<Result>() {

            @Override
            public void onStart() {
                super.onStart();
                progressBar.show();
                btnGetAuthCode.setText("正在获取验证码...");
                // Disabling the button stops a second code request from starting until onFinish
                // re-enables it.
                btnGetAuthCode.setEnabled(false);
            }

            @Override
            public void onSuccess(Result result) {
                ToastUtil.show("验证码发送成功");
                Bundle bundle = new Bundle();
                bundle.putBoolean(GET_AUTH_CODE_KEY, true);
                // phoneStr is the value read when this request started, so the host receives the
                // number the code was sent to.
                bundle.putString(GET_AUTH_CODE_PHONE_KEY, phoneStr);
                fragmentCallBack(GetAuthCodeFragment.this, bundle);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
                btnGetAuthCode.setText("获取验证码");
                btnGetAuthCode.setEnabled(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }
}
