/*
 * Shows the account settings screen. It loads the signed-in user's profile from the server to fill
 * the nickname, avatar and phone-binding rows, and routes taps to the password, address, nickname
 * and phone-binding screens or to logout. init builds the rebind confirmation dialog once and
 * starts the first profile request. onActivityResult repeats that request, so changes made in a
 * screen opened for result show up on return. mBuyerInfo holds the last profile received and is
 * null until a request succeeds, which bindPhone checks before using it. For a seller account, the
 * avatar comes from a second request for the store's image instead of the buyer avatar.
 */
package com.zg.cheyidao.fragment.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.commonlibrary.App;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.ImageUtil;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.MainActivity_;
import com.zg.cheyidao.activity.account.BindingPhoneActivity_;
import com.zg.cheyidao.activity.account.EditNicknameActivity_;
import com.zg.cheyidao.activity.receivingAddress.ReceivingAddressActivity_;
import com.zg.cheyidao.activity.account.UpdatePasswordActivity_;
import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.app.BaseApp;
import com.zg.cheyidao.bean.bean.BuyerInfo;
import com.zg.cheyidao.bean.result.BuyerInfoResult;
import com.zg.cheyidao.bean.result.SellerCenterInfoResult;
import com.zg.cheyidao.util.UserSession;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_account_control)
public class AccountControlFragment extends BaseFragment {

    @ViewById
    protected TextView tvBindPhoneStatus, tvBindPhoneNumber;

    @ViewById(R.id.tv_nickname)
    protected TextView tvNickname;

    @ViewById(R.id.iv_header)
    protected ImageView ivHeadPortrait;

    /**
     * Set only in getInfo's success callback, and the dialog's confirm button reads the bound
     * number from it.
     */
    private BuyerInfo mBuyerInfo = null;

    private AlertDialog mBindPhoneDialog;

    @AfterViews
    protected void init() {
        initBindPhoneDialog();
        getInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        getInfo();
    }

    private void initBindPhoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提示");
        builder.setMessage("已绑定手机，是否重新绑定新手机");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Passes the currently bound number to the binding screen. The dialog is shown
                // only after bindPhone has found mBuyerInfo non-null with a non-empty mobile.
                BindingPhoneActivity_.intent(mActivity)
                        .phoneStr(mBuyerInfo.getMember_mobile())
                        .start();
            }
        });

        // Cancel needs no action of its own, because an AlertDialog button dismisses the dialog
        // when tapped.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        mBindPhoneDialog = builder.create();
    }

    @Click({R.id.ll_update_password, R.id.ll_receiving_address_control, R.id.tv_quit_login})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.ll_update_password:
                UpdatePasswordActivity_.intent(this).start();
                break;

            case R.id.ll_receiving_address_control:
                ReceivingAddressActivity_.intent(this).start();
                break;

            case R.id.tv_quit_login:
                //退出登录
                UserUtil.exitLogin(mActivity);

                //清空其他页面任务栈内的内容
                App.clearActivity();

                //解绑推送账号
                BaseApp.registerPushForAll();

                // MainActivity is started first and LoginActivity second, so after logout the
                // login screen opens above the main screen.
                MainActivity_.intent(mActivity).start();
                LoginActivity_.intent(mActivity).start();
                break;
        }
    }

    @Click(R.id.tv_nickname)
    protected void editNickname() {
        // Started with request code 0, so onActivityResult reloads the profile when the nickname
        // screen returns. Neither the code nor the result is checked there.
        EditNicknameActivity_.intent(this).nickname(tvNickname.getText().toString()).startForResult(0);
    }

    @Click(R.id.ll_bind_phone_number)
    protected void bindPhone() {

        // Covers taps made before the first profile request has succeeded or after it failed.
        if (mBuyerInfo == null) {

            ToastUtil.show("没有获取到个人信息");
        } else if (StringUtil.isEmpty(mBuyerInfo.getMember_mobile())) {

            //没有绑定手机号码  去绑定
            BindingPhoneActivity_.intent(this).start();
        } else {

            //绑定过手机号码 弹出确认框 是否更换绑定的手机号码
            mBindPhoneDialog.show();
        }
    }

    /**
     * 获取相关信息
     */
    private void getInfo() {

        // Read once before the request and captured as final, so the callback acts on the role the
        // account had when the request was made.
        final boolean isSeller = UserSession.isSeller();

        String url = "http://api.partsmall.example/AppService/Service/getBuyerInfo.html";
        RequestParams params = new RequestParams();

        // Only onSuccess is overridden, so a failed request leaves the views and mBuyerInfo as
        // they were.
        HttpClient.get(url, params, new HttpHandler<BuyerInfoResult>() {
            @Override
            public void onSuccess(BuyerInfoResult buyerInfoResult) {

                mBuyerInfo = buyerInfoResult.getData();

                if (!isSeller) {
                    // defaultResId is a static field of ImageUtil, so it is set right before each
                    // displayImage call rather than once.
                    ImageUtil.defaultResId = R.drawable.dem_hed;
                    ImageUtil.displayImage(mBuyerInfo.getMember_avatar(), ivHeadPortrait);
                } else {

                    //查询商家头像
                    getSellerHeader();
                }

                tvNickname.setText(mBuyerInfo.getMember_name());

                String phoneNumber = mBuyerInfo.getMember_mobile();
                // An empty mobile marks the account as unbound and clears the number text, so a
                // number shown before a refresh does not linger.
                if (StringUtil.isEmpty(phoneNumber)) {

                    tvBindPhoneStatus.setText("未绑定手机");
                    tvBindPhoneNumber.setText("");
                } else {

                    tvBindPhoneStatus.setText("已绑定手机");
                    tvBindPhoneNumber.setText(phoneNumber);
                }
            }
        });
    }

    /**
     * 查询商家头像
     */
    private void getSellerHeader() {

        //请求参数
        RequestParams params = null;

        //请求接口
        String url = "http://api.partsmall.example/AppService/Service/sellerCenterIndex.html";

        // Requested with null params. The avatar shown is the store label from the response data.
        HttpClient.get(url, params, new HttpHandler<SellerCenterInfoResult>() {
            @Override
            public void onSuccess(SellerCenterInfoResult sellerCenterInfoResult) {

                String sellerHeader = sellerCenterInfoResult.getData().getStore_label();

                ImageUtil.defaultResId = R.drawable.dem_hed;

                ImageUtil.displayImage(sellerHeader, ivHeadPortrait);
            }
        });
    }
}
