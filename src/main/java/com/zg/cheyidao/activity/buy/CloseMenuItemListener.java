/*
 * Menu listener that lets the buyer close their own purchase request. It shows a confirmation
 * dialog; only on confirm does it post the close request with demandId, and only a successful
 * reply shows a toast and posts event 16. The screen is not refreshed here directly: the reload is
 * left to whatever handles that event on the shared EventBus.
 */
package com.zg.cheyidao.activity.buy;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 买家关闭自己的求购单：确认后关闭，再刷新页面（消息 16）
 */
class CloseMenuItemListener implements MenuItem.OnMenuItemClickListener {

    private final BuyDetailsActivity activity;

    CloseMenuItemListener(BuyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        new AlertDialog.Builder(activity)
                .setMessage("确定关闭该求购吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.newRequest().url("http://api.partsmarket.example/AppBV3/Buyer/closeDemand.html")
                                .param("demandId", activity.demandId)
                                .post(new ApiRequestCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        ToastUtil.show("关闭求购成功");
                                        // Posted only after the server confirms the close, with no
                                        // payload.
                                        EventBus.getInstance().post(16, null);
                                    }
                                });
                    }
                })
                .show();
        // Returning true marks the menu click as handled.
        return true;
    }
}
