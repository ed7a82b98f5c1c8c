/*
 * Takes a password twice for a phone number passed in as an argument, then either registers a new
 * account or resets the password, depending on actionType. A click validates both fields with
 * checkFillInOk, then calls findPassword or register. Each sends the phone and password, locks the
 * button and shows the progress dialog while it runs. On success each tells the host through
 * fragmentCallBack with a single true flag. The dialog is created in init, after the views are
 * bound.
 */
package com.zg.cheyidao.fragment.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.widget.AwaitProgressBar;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 功能: 填写密码并注册或找回密码
 */
@EFragment(R.layout.fragment_set_password)
public class SetPasswordFragment extends BaseFragment {
    /**
     * Key of the boolean success flag; register and findPassword both use it, so the host can tell
     * them apart only by the actionType it supplied.
     */
    public static final String SET_PASSWORD_KEY = "set_password_key";
    public static final int REGISTER_TYPE = 0;//注册类型
    public static final int FIND_PASSWORD_TYPE = 1;//找回密码

    /**
     * It has no explicit default, so a missing argument leaves 0 and the screen behaves as
     * registration.
     */
    @FragmentArg
    int actionType;//REGISTER_TYPE(注册类型),FIND_PASSWORD_TYPE(找回密码)

    @ViewById
    EditText etPassword, etPasswordAgain;
    @ViewById
    Button btnRegister;

    /**
     * Phone number supplied by the previous step; it is sent as is, with no check in this class.
     */
    @FragmentArg
    String phoneStr;

    private AwaitProgressBar progressBar;

    @AfterViews
    protected void init() {
        // The layout's label is kept for registration and only recovery relabels the button. The
        // onFinish of each request resets it to its own label.
        if (actionType == FIND_PASSWORD_TYPE) {
            btnRegister.setText("找回密码");
        }
        progressBar = new AwaitProgressBar(mActivity);
    }

    @Click(R.id.btn_register)
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                if (checkFillInOk()) {
                    // Recovery returns early; any other actionType value, not just 0, falls
                    // through to register.
                    if (actionType == FIND_PASSWORD_TYPE) {
                        findPassword();
                        return;
                    }

                    register();
                }
                break;
        }
    }

    //验证填写内容是否正确
    private boolean checkFillInOk() {
        String passwordStr = etPassword.getText().toString();
        String passwordAgainStr = etPasswordAgain.getText().toString();

        // Checks run in order and stop at the first failure, putting focus and an error on one
        // field: empty, then length 6 to 16 inclusive, then the repeat. For example, a 5-character
        // password fails at the length check before the repeat is compared, while 6 and 16
        // characters both pass.
        if (StringUtil.isEmpty(passwordStr)) {
            etPassword.requestFocus();
            etPassword.setError("请输入密码");
            return false;
        }

        if (passwordStr.length() < 6) {
            etPassword.requestFocus();
            etPassword.setError("密码不能少于6位");
            return false;
        }

        if (passwordStr.length() > 16) {
            etPassword.requestFocus();
            etPassword.setError("密码不能多于16位");
            return false;
        }


        if (StringUtil.isEmpty(passwordAgainStr)) {
            etPasswordAgain.requestFocus();
            etPasswordAgain.setError("请再次输入密码");
            return false;
        }

        // String.equals makes this an exact, case-sensitive match; only the repeat field receives
        // the error.
        if (!passwordStr.equals(passwordAgainStr)) {
            etPasswordAgain.requestFocus();
            etPasswordAgain.setError("两次密码输入不一致");
            return false;
        }

        return true;
    }

    //注册
    private void register() {
        String passwordStr = etPassword.getText().toString();

        // Both requests send the same two parameters; register posts them as a form body, while
        // findPassword sends them with a GET.
        RequestParams params = new RequestParams();
        params.put("mobilePhone", phoneStr);
        params.put("memberPwd", passwordStr);
        HttpClient.post("http://api.carservice.example/AppService/Service/register", params, new HttpHandler<Result>() {

            @Override
            public void onStart() {
                super.onStart();
                progressBar.show();
                progressBar.setProgressText("注册中...");
                btnRegister.setEnabled(false);
            }

            @Override
            public void onSuccess(Result result) {
                // Success is inferred from onSuccess being called; the Result content is not
                // inspected.
                ToastUtil.show("注册成功");
                Bundle bundle = new Bundle();
                bundle.putBoolean(SET_PASSWORD_KEY, true);
                fragmentCallBack(SetPasswordFragment.this, bundle);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the button is re-enabled for another attempt
                // either way.
                progressBar.dismiss();
                btnRegister.setText("注册");
                btnRegister.setEnabled(true);
            }
        });
    }

    //找回密码
    private void findPassword() {
        String passwordStr = etPassword.getText().toString();

        RequestParams params = new RequestParams();
        params.put("mobilePhone", phoneStr);
        params.put("memberPwd", passwordStr);
        HttpClient.get("http://api.carservice.example/AppService/Service/findBackPwd.html", params, new HttpHandler<Result>() {

            @Override
            public void onStart() {
                super.onStart();
                progressBar.show();
                progressBar.setProgressText("密码重置中...");
                btnRegister.setEnabled(false);
            }

            @Override
            public void onSuccess(Result result) {
                ToastUtil.show("密码重置成功");
                Bundle bundle = new Bundle();
                bundle.putBoolean(SET_PASSWORD_KEY, true);
                fragmentCallBack(SetPasswordFragment.this, bundle);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
                btnRegister.setText("找回密码");
                btnRegister.setEnabled(true);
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
