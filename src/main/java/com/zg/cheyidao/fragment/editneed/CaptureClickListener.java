/*
 * Camera option in the image popup: closes the popup when there is one, then asks the host
 * listener to open the image picker in mode 1.
 */
package com.zg.cheyidao.fragment.editneed;

import android.view.View;

/**
 * 图片弹窗：拍照
 */
class CaptureClickListener implements View.OnClickListener {

    private final RequireWriteFragment fragment;

    CaptureClickListener(RequireWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        fragment.listener.openImagePicker(1);
    }
}
