/*
 * Dialog listener that opens the dialler for the requester's phone.
 */
package com.zg.cheyidao.activity.buy;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 确认后打开拨号页，号码为求购人的电话
 */
class CallDialogConfirmListener implements DialogInterface.OnClickListener {

    private final BuyDetailsActivity activity;

    CallDialogConfirmListener(BuyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_DIAL only fills in the number; the user still places the call. The number is read
        // at click time, not when the listener is created.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phoneNumber)));
    }
}
