/*
 * Dialog button handler whose click only dismisses the dialog passed in, leaving the fragment and
 * its screen as they were.
 */
package com.zg.cheyidao.fragment.authentication;

import android.content.DialogInterface;

class DialCancelListener implements DialogInterface.OnClickListener {

    private final ZhimaAuthClosedFragment fragment;

    DialCancelListener(ZhimaAuthClosedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
