package com.zg.cheyidao.activity.authentication;

import android.view.View;

class CreateStep1ChainClickListener implements View.OnClickListener {

    /**
     * The array index becomes the stored id: the first entry gives chainId "0" and the second
     * gives "1". Changing the order changes the ids.
     */
    static final String[] CHAINS = {"非连锁", "连锁"};

    private final ZhimaCreateStep1Activity activity;

    CreateStep1ChainClickListener(ZhimaCreateStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new android.app.AlertDialog.Builder(activity).setItems(CHAINS, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                // which is the index of the tapped row, so it is always within CHAINS.
                activity.chainId = String.valueOf(which);
                activity.chainView.setText(CHAINS[which]);
            }
        }).show();
    }
}
