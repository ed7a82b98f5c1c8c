/*
 * Login screen that also hosts the register and password-recovery flows as fragments in
 * fl_login_content. Tapping register or find password records actionType and shows the
 * code-request fragment. Each fragment reports back through onFragmentCallBack, which shows the
 * next step: verify code, then set password. After the last step it clears the back stack and
 * prefills the phone. A back-stack listener hides the login form and switches the title while any
 * fragment is shown.
 */
package com.zg.cheyidao.activity.login;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.app.BaseApp;
import com.zg.cheyidao.bean.bean.UserInfoDetail;
import com.zg.cheyidao.fragment.login.GetAuthCodeFragment;
import com.zg.cheyidao.fragment.login.GetAuthCodeFragment_;
import com.zg.cheyidao.fragment.login.SetPasswordFragment;
import com.zg.cheyidao.fragment.login.SetPasswordFragment_;
import com.zg.cheyidao.fragment.login.VerifyAuthCodeFragment;
import com.zg.cheyidao.fragment.login.VerifyAuthCodeFragment_;
import com.zg.cheyidao.net.http.ApiRequestCallBack;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.util.UserSession;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 功能: 手机号密码登录，注册与找回密码由短信验证码页完成
 */
@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    @ViewById
    EditText etPhone, etPassword;
    @ViewById
    LinearLayout llLoginForm;

    /**
     * Set before the first flow fragment is built. The back-stack listener reads it for the title,
     * and it is passed to the code steps.
     */
    private int actionType;//GetAuthCodeFragment.REGISTER_TYPE(注册),FIND_PASSWORD_TYPE(找回密码)
    /**
     * Phone from the code-request step, kept so the later steps and the final prefill use the same
     * number.
     */
    private String phoneStr;

    @AfterViews
    protected void init() {
        setTitle("登录");
        // Prefills the last saved phone, so a returning user only types the password.
        etPhone.setText(UserUtil.getUserPhone(this));
        mFragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // An empty back stack means the login form is showing again, for example after the
                // last flow fragment is popped, and the title returns to "登录".
                boolean form = mFragmentManager.getBackStackEntryCount() == 0;
                llLoginForm.setVisibility(form ? View.VISIBLE : View.GONE);
                // Any actionType other than FIND_PASSWORD_TYPE titles the flow as registration.
                setTitle(form ? "登录" : actionType == GetAuthCodeFragment.FIND_PASSWORD_TYPE ? "找回密码" : "注册");
            }
        });
    }

    @Click({R.id.btn_login, R.id.tv_register, R.id.tv_find_password})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                if (checkFillInOk()) {
                    login();
                }
                break;
            case R.id.tv_register:
                // actionType is set before the fragment is built, so the fragment and the later
                // title agree.
                actionType = GetAuthCodeFragment.REGISTER_TYPE;
                replaceFragment(R.id.fl_login_content, GetAuthCodeFragment_.builder().actionType(actionType).build(), true);
                break;
            case R.id.tv_find_password:
                actionType = GetAuthCodeFragment.FIND_PASSWORD_TYPE;
                replaceFragment(R.id.fl_login_content, GetAuthCodeFragment_.builder().actionType(actionType).build(), true);
                break;
        }
    }

    //验证填写内容是否正确
    private boolean checkFillInOk() {
        String phone = etPhone.getText().toString();
        // Rejects an empty phone and any text that StringUtil.isPhone refuses; it focuses the
        // field and shows the error inline.
        if (StringUtil.isEmpty(phone) || !StringUtil.isPhone(phone)) {
            etPhone.requestFocus();
            etPhone.setError("请输入正确的手机号");
            return false;
        }
        // The password is only checked for being empty, not for length.
        if (StringUtil.isEmpty(etPassword.getText().toString())) {
            etPassword.requestFocus();
            etPassword.setError("请输入密码");
            return false;
        }
        return true;
    }

    private void login() {
        new ApiRequest2()
                .url("http://api.carservice.example/AppService/Service/login.html")
                .param("mobilePhone", etPhone.getText().toString())
                .param("memberPwd", etPassword.getText().toString())
                .post(new ApiRequestCallBack<UserInfoDetail>() {
                    @Override
                    public void onSuccess(UserInfoDetail user) {
                        UserUtil.saveUserId(LoginActivity.this, user.getMember_id());
                        UserUtil.saveUserPhone(LoginActivity.this, user.getMember_mobile());
                        // member_type must be numeric text; parseInt throws on anything else.
                        UserSession.setRole(Integer.parseInt(user.getMember_type()));
                        BaseApp.registerPushWithAlias();
                        ToastUtil.show("登录成功");
                        // RESULT_OK tells the calling activity that login succeeded.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    public void onFragmentCallBack(BaseFragment fromFragment, Bundle bundle) {
        if (fromFragment instanceof GetAuthCodeFragment) {
            // Keeps the phone from the first step for the verify and set-password steps and for
            // the final prefill.
            phoneStr = bundle.getString(GetAuthCodeFragment.GET_AUTH_CODE_PHONE_KEY);
            replaceFragment(R.id.fl_login_content, VerifyAuthCodeFragment_.builder().actionType(actionType).phoneStr(phoneStr).build(), true);
        } else if (fromFragment instanceof VerifyAuthCodeFragment) {
            // The set-password step takes its type from the verify step's bundle, not from
            // actionType.
            replaceFragment(R.id.fl_login_content, SetPasswordFragment_.builder()
                    .actionType(bundle.getInt(VerifyAuthCodeFragment.VERIFY_AUTH_CODE_TYPE_KEY)).phoneStr(phoneStr).build(), true);
        } else if (fromFragment instanceof SetPasswordFragment) {
            // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry. The
            // listener then shows the login form again.
            mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            etPhone.setText(phoneStr);
            // The password box is cleared, so the user types the newly set password.
            etPassword.setText("");
        }
    }
}
