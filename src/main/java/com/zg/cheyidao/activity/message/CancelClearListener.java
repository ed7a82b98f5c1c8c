/*
 * Dialog button handler that only dismisses the dialog; the activity argument is not stored.
 */
package com.zg.cheyidao.activity.message;

import android.content.DialogInterface;

class CancelClearListener implements DialogInterface.OnClickListener {

    CancelClearListener(SystemMessageActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
