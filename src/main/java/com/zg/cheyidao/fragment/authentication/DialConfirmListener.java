/*
 * Dialog button handler that opens the phone dialer with the customer service number, starting it
 * through the fragment's startActivity.
 */
package com.zg.cheyidao.fragment.authentication;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打客服电话
 */
class DialConfirmListener implements DialogInterface.OnClickListener {

    private final ZhimaAuthClosedFragment fragment;

    DialConfirmListener(ZhimaAuthClosedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_DIAL fills in the dialer and waits for the user to press call, so no call
        // permission is needed.
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4005550100")));
    }
}
