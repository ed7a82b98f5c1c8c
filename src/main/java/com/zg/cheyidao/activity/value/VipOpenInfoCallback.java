/*
 * Fills VIPActivity's header views from one VIPMainDetail response: the avatar (only when member
 * info is present), the level title, an end-date line shown only for members, and the intro
 * picture.
 */
package com.zg.cheyidao.activity.value;

import android.net.Uri;
import android.view.View;

import com.common.commonlibrary.utils.ImageUtil;
import com.zg.cheyidao.bean.bean.MemberInfo;
import com.zg.cheyidao.bean.bean.VIPMainDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 会员开通信息：头像、会员等级、到期时间（已是会员时）和介绍图
 */
class VipOpenInfoCallback extends ApiRequestCallBack<VIPMainDetail> {

    private final VIPActivity activity;

    VipOpenInfoCallback(VIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VIPMainDetail detail) {
        MemberInfo memberInfo = detail.getMemberinfo();
        // With no memberinfo the avatar is left as it was rather than cleared.
        if (memberInfo != null) {
            activity.memberAvatar.setImageURI(Uri.parse(ImageUtil.realUri(memberInfo.getAvatar())));
        }
        activity.titleText.setText(detail.getLevel_title());
        // Only the exact string "1" counts; null or any other value hides the line. Example:
        // vipstate "1" with end date D shows "D到期".
        boolean isVip = "1".equals(detail.getVipstate());
        activity.endTimeText.setText(isVip ? detail.getVip_end_date() + "到期" : "");
        activity.endTimeText.setVisibility(isVip ? View.VISIBLE : View.GONE);
        activity.introImage.setImageURI(Uri.parse(ImageUtil.realUri(detail.getPic())));
    }
}
