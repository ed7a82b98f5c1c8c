/*
 * Creates a fresh jpg file on each click and keeps its Uri in fragment.photoUri. It sets that Uri
 * as mPicker's output before showing the picker, so the output target is in place when the picker
 * opens.
 */
package com.zg.cheyidao.fragment.main;

import android.net.Uri;
import android.view.View;

import com.common.commonlibrary.utils.StringUtil;

/**
 * 个人中心：点头像，拍照或从相册选一张作新头像
 */
class PortraitClickListener implements View.OnClickListener {

    private final UserCenterFragment fragment;

    PortraitClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.photoUri = Uri.fromFile(StringUtil.createFile("jpg"));
        fragment.mPicker.setOutputUri(fragment.photoUri);
        fragment.mPicker.show();
    }
}
