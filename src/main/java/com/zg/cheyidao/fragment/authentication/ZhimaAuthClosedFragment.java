/*
 * Shows storeName in nameView and, on each initViews, builds a yes/no dialog whose buttons use
 * DialConfirmListener and DialCancelListener. showDialog displays that dialog, so it needs
 * initViews to have run first.
 */
package com.zg.cheyidao.fragment.authentication;

import android.widget.TextView;

import com.zg.cheyidao.fragment.BaseFragment;

public class ZhimaAuthClosedFragment extends BaseFragment {

    protected String storeName;

    protected TextView nameView;

    private android.support.v7.app.AlertDialog dialog;

    protected void initViews() {
        nameView.setText(storeName);
        createDialog();
    }

    private void createDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
        builder.setMessage("是否立即拨打客服电话400-555-0100？");
        builder.setPositiveButton("是", new DialConfirmListener(this));
        builder.setNegativeButton("否", new DialCancelListener(this));
        dialog = builder.create();
    }

    protected void showDialog() {
        dialog.show();
    }
}
