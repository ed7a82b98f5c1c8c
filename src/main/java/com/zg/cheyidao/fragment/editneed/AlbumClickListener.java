/*
 * Album option in the image popup: closes the popup if there is one, then asks the host listener
 * to open the image picker in mode 2.
 */
package com.zg.cheyidao.fragment.editneed;

import android.view.View;

/**
 * 图片弹窗：从相册选
 */
class AlbumClickListener implements View.OnClickListener {

    private final RequireWriteFragment fragment;

    AlbumClickListener(RequireWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // progressDialog stays null until ImageItemAdapter's add cell creates the popup, hence the
        // check.
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        fragment.listener.openImagePicker(2);
    }
}
