/*
 * Fills CheckUserInfoActivity from a user profile. Name, phone and area are stored in fields, and
 * the car name is split into four labels. Plate and dates are shown. The loading dialog is
 * dismissed on both success and failure.
 */
package com.zg.cheyidao.activity.question;

import com.zg.cheyidao.bean.bean.UserInfoDetail;
import com.zg.cheyidao.bean.result.UserInfoData;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 车主信息：车型 "品牌:车系:车型:年款" 分开显示
 */
class UserInfoCallback extends ApiRequestCallBack<UserInfoData> {

    private final CheckUserInfoActivity activity;

    UserInfoCallback(CheckUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfoData result) {
        UserInfoDetail user = result.getData();
        activity.memberName = user.getMember_nickname();
        activity.memberPhone = user.getMember_mobile();
        activity.memberAddress = user.getArea_info();
        // A null car name is treated as empty. split always returns at least one element, so
        // car[0] exists. "A:B" gives brand A, model B and empty sub-model and year.
        String[] car = (user.getCar_name() == null ? "" : user.getCar_name()).split(":");
        activity.brandView.setText(car[0]);
        activity.modelView.setText(car.length > 1 ? car[1] : "");
        activity.subModelView.setText(car.length > 2 ? car[2] : "");
        activity.yearView.setText(car.length > 3 ? car[3] : "");
        activity.codeView.setText(user.getCar_no());
        activity.driveView.setText(user.getDriving_license_date());
        activity.licenseView.setText(user.getVehicle_card_date());
        // The dialog is dismissed last, after every view is filled.
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        activity.loadingDialog.dismiss();
    }
}
