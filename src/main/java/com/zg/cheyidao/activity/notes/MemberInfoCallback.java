/*
 * Fills NotesActivity's header from the member data, keeping avatarUrl and nickname on the
 * activity for other code to read.
 */
package com.zg.cheyidao.activity.notes;

import android.net.Uri;

import com.zg.cheyidao.bean.bean.UserInfoDetail;
import com.zg.cheyidao.bean.result.UserInfoData;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 车主的头像、昵称和车型
 */
class MemberInfoCallback extends ApiRequestCallBack<UserInfoData> {

    private final NotesActivity activity;

    MemberInfoCallback(NotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfoData result) {
        UserInfoDetail member = result.getData();
        activity.avatarUrl = member.getMember_avatar();
        activity.nickname = member.getMember_nickname();
        activity.nameView.setText(activity.nickname);
        // A null car name shows blank; colons become spaces, so "A:B" reads "A B".
        activity.carModelView.setText(member.getCar_name() == null ? "" : member.getCar_name().replace(":", " "));
        // With no avatar URL the image already shown stays.
        if (activity.avatarUrl != null) {
            activity.headerAvatar.setImageURI(Uri.parse(activity.avatarUrl));
        }
    }
}
