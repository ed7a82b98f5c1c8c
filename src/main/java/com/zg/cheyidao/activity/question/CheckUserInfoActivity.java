/*
 * Holds text views for vehicle details plus member name, phone and address fields. setupView
 * creates the loading dialog and then sends the member-info request, whose result goes to
 * UserInfoCallback.
 */
package com.zg.cheyidao.activity.question;

import android.widget.TextView;

import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.widget.LoadingDialog;

public class CheckUserInfoActivity extends BaseActivity {
    TextView subModelView;
    TextView yearView;
    TextView codeView;
    TextView driveView;
    TextView brandView;
    TextView modelView;
    TextView licenseView;

    LoadingDialog loadingDialog;

    String memberName;
    String memberPhone;
    String memberAddress;

    /** 获取用户信息 **/
    private void fetchMemberInfo() {
        newSessionRequest().url("http://api.service.example/AppService/Dealer/getMemberInfo.html").execute(new UserInfoCallback(this));
    }

    protected void setupView() {
        loadingDialog = new LoadingDialog(this);
        fetchMemberInfo();
    }
}
