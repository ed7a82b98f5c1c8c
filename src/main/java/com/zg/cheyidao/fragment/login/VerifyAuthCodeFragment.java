/*
 * Shows a phone number, runs a resend countdown and checks a typed SMS code with the server. init
 * either requests a code right away (changing a bound phone) or just starts the countdown for the
 * number passed in. The Timer runnable, posted on a Handler, ticks once a second and keeps the
 * resend text disabled until the countdown runs out. Submitting checks the field, sends phone and
 * code, and on success hands the host the phone and actionType through fragmentCallBack.
 * onDestroyView removes pending ticks so the runnable stops touching the views after they are
 * gone.
 */
package com.zg.cheyidao.fragment.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.widget.AwaitProgressBar;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.http.RepeatHttp;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 功能: 验证 填写验证码
 */
@EFragment(R.layout.fragment_verify_auth_code)
public class VerifyAuthCodeFragment extends BaseFragment {

    /**
     * Bundle keys for the success flag, phone number and action type that validateAuthCode sends
     * to the host.
     */
    public static final String VERIFY_AUTH_CODE_KEY = "verify_auth_code_key";
    public static final String VERIFY_AUTH_CODE_PHONE_KEY = "verify_auth_code_phone_key";
    public static final String VERIFY_AUTH_CODE_TYPE_KEY = "verify_auth_code_type_key";
    public static final int REGISTER_TYPE = 0;//注册类型
    public static final int FIND_PASSWORD_TYPE = 1;//找回密码
    /**
     * Types 2 and 3 are defined only here, and in this class only 2 changes behaviour.
     */
    public static final int UPDATE_BINDING_PHONE_TYPE = 2;//修改已绑定手机号
    public static final int BINDING_PHONE_TYPE = 3;//绑定手机

    @FragmentArg
    int actionType = 0;

    @FragmentArg
    String phoneStr; //电话号码

    @ViewById
    TextView tvAuthCodeTime, tvPhoneNum, tvHasSendHint;
    @ViewById
    EditText etAuthCode;
    @ViewById(R.id.btn_submit)
    Button btnSubmit;
    @ViewById
    LinearLayout llPhoneLayout;

    private AwaitProgressBar progressBar;

    /**
     * Seconds still to show; it starts at 60, counts down inside Timer and is set back to 60 when
     * the countdown ends.
     */
    private int sendAgainTime = 60;
    private Handler handler = new Handler();
    /**
     * Each run either shows the current count and reposts itself after 1000 ms, or, once the count
     * has dropped below 0, re-enables resending. The value is shown before it is decremented, so
     * the text goes 60, 59 … 0. Resending is re-enabled on the 62nd run, about 61 seconds after
     * the first.
     */
    private Runnable Timer = new Runnable() {

        @Override
        public void run() {
            if (sendAgainTime < 0) {//重新发送
                tvAuthCodeTime.setEnabled(true);
                tvAuthCodeTime.setText("重新获取验证码");
                sendAgainTime = 60;
                // Removes any other pending copy of the runnable, so only one tick chain is left
                // when the countdown resets.
                handler.removeCallbacks(Timer);
            } else {
                tvAuthCodeTime.setEnabled(false);
                tvAuthCodeTime.setText("接收短信大约需要" + (sendAgainTime--) + "秒");
                handler.postDelayed(Timer, 1000);
            }
        }
    };

    @AfterViews
    protected void init() {
        // For a bound-phone change the code is requested here, and counting starts only from that
        // request's success. Other types start counting at once without sending anything from this
        // screen.
        if (actionType == UPDATE_BINDING_PHONE_TYPE) {
            //修改原手机验证 会直接发送验证码
            getAuthCode();
            tvHasSendHint.setText("");
            llPhoneLayout.setVisibility(View.GONE);
        } else {
            llPhoneLayout.setVisibility(View.VISIBLE);
            tvPhoneNum.setText(phoneStr);
            tvPhoneNum.setEnabled(false);

            handler.postDelayed(Timer, 0);
        }

        progressBar = new AwaitProgressBar(mActivity);
        new WebView(mActivity);
    }

    @Click({R.id.tv_auth_code_time, R.id.btn_submit})
    protected void click(View view) {
        switch (view.getId()) {
            // The resend text takes clicks only while enabled, and Timer keeps it disabled during
            // the countdown.
            case R.id.tv_auth_code_time://重新获取验证码
                getAuthCode();
                break;
            case R.id.btn_submit:
                if (checkFillInOk()) {
                    validateAuthCode();
                }
                break;
        }

    }

    //输入合法性验证
    private boolean checkFillInOk() {
        String authCodeStr = etAuthCode.getText().toString();

        // Only emptiness is checked; the code's length and format are left to the server.
        if (StringUtil.isEmpty(authCodeStr)) {
            etAuthCode.requestFocus();
            etAuthCode.setError("请输入验证码");
            return false;
        }

        return true;
    }

    //验证验证码是否正确
    private void validateAuthCode() {
        String authCodeStr = etAuthCode.getText().toString();

        RequestParams params = new RequestParams();
        params.put("mobilePhone", phoneStr);
        params.put("smsCode", authCodeStr);
        HttpClient.get("http://api.carservice.example/AppService/Service/validateSmsCode.html", params, new HttpHandler<Result>() {

            @Override
            public void onStart() {
                super.onStart();
                btnSubmit.setEnabled(false);
                btnSubmit.setText("验证中...");
                progressBar.setProgressText("验证中...");
                progressBar.show();
            }

            @Override
            public void onSuccess(Result result) {
                ToastUtil.show("手机验证成功");
                Bundle bundle = new Bundle();
                bundle.putBoolean(VERIFY_AUTH_CODE_KEY, true);
                bundle.putString(VERIFY_AUTH_CODE_PHONE_KEY, phoneStr);
                // actionType goes back with the result, so the host can choose the next step for
                // whichever of the four types opened this screen.
                bundle.putInt(VERIFY_AUTH_CODE_TYPE_KEY, actionType);
                fragmentCallBack(VerifyAuthCodeFragment.this, bundle);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                btnSubmit.setEnabled(true);
                btnSubmit.setText("提交");
                progressBar.dismiss();
            }
        });
    }

    //获取验证码
    private void getAuthCode() {
        RepeatHttp.getAuthCode(phoneStr, new HttpHandler<Result>() {

            @Override
            public void onStart() {
                super.onStart();
                progressBar.setProgressText("获取验证码中...");
                progressBar.show();
            }

            @Override
            public void onSuccess(Result result) {
                ToastUtil.show("获取验证码成功");
                if (actionType == UPDATE_BINDING_PHONE_TYPE) {
                    tvHasSendHint.setText("当前手机号验证\n已发送验证码到" + phoneStr);
                }
                // The countdown restarts only after the server accepts the request; a failed
                // request leaves the resend text enabled for another try.
                handler.postDelayed(Timer, 0);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending ticks; without this, Timer would keep reposting itself and updating views
        // of a destroyed layout.
        handler.removeCallbacks(Timer);
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }
}
