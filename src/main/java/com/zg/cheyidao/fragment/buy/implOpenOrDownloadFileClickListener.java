/*
 * Click listener for an attachment; the fragment's openOrDownloadFile decides whether to open the
 * file or download it.
 */
package com.zg.cheyidao.fragment.buy;

import android.view.View;

/**
 * 附件：已下载的打开，否则开始下载
 */
class implOpenOrDownloadFileClickListener implements View.OnClickListener {

    private final BuyDetailsFragment fragment;

    implOpenOrDownloadFileClickListener(BuyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openOrDownloadFile();
    }
}
