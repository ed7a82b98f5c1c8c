package com.zg.cheyidao.activity.message;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.ZhimaMsgCenter;
import com.zg.cheyidao.bean.result.ZhimaMsgCenterResult;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.util.SessionHelper;
import com.common.commonlibrary.utils.StringUtil;

import java.util.List;

public class ZhimaMsgCenterActivity extends BaseActivity {

    protected Toolbar toolbar;
    protected TextView reserveMsgNum;
    protected TextView qaMsgNum;
    protected TextView commentMsgNum;
    protected TextView systemMsgNum;

    private void setBadgeCount(TextView badge, String countStr) {
        try {
            int count = Integer.parseInt(countStr);
            if (count <= 0) {
                badge.setText("");
                badge.setVisibility(View.GONE);
            } else if (count >= 99) {
                badge.setText("99");
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setText(countStr);
                badge.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Non-numeric count: the badge is left unchanged
        }
    }

    void bindCounts(ZhimaMsgCenterResult result) {
        if (result != null) {
            List<ZhimaMsgCenter> messages = result.getData();
            if (messages != null) {
                for (ZhimaMsgCenter msgCenter : messages) {
                    String type = msgCenter.getMessage_type();
                    if ("2".equals(type)) {
                        setBadgeCount(reserveMsgNum, msgCenter.getCount());
                    } else if ("3".equals(type)) {
                        setBadgeCount(qaMsgNum, msgCenter.getCount());
                    } else if ("4".equals(type)) {
                        setBadgeCount(commentMsgNum, msgCenter.getCount());
                    } else if ("9".equals(type)) {
                        setBadgeCount(systemMsgNum, msgCenter.getCount());
                    }
                }
            }
        }
    }

    private void loadMessageCenter() {
        String userId = SessionHelper.getMemberId();
        if (!StringUtil.isEmpty(userId)) {
            ApiRequest2 request = new ApiRequest2();
            request.url("http://api.dealerhub.example/AppService/Dealer/storeMessageCenter.html")
                    .param("memberId", userId)
                    .execute(new MsgCenterCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessageCenter();
    }

    protected void onViewsReady() {
        // Nothing to set up once the views are bound
    }

    protected void openReserveMsgs () {
        ZhimaMsgListActivity_.intentFor(this)
                .msgType("2").start();
    }

    protected void openQaMsgs () {
        ZhimaMsgListActivity_.intentFor(this)
                .msgType("3").start();
    }

    protected void openCommentMsgs () {
        ZhimaMsgListActivity_.intentFor(this)
                .msgType("4").start();
    }

    protected void openSystemMsgs () {
        ZhimaMsgListActivity_.intentFor(this)
                .msgType("9").start();
    }

}
