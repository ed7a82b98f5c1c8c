/*
 * Turns a push message into a system notification for a logged-in user. The custom-content JSON is
 * parsed into PushInfo: product type "1" opens the demand details screen, and anything else opens
 * the part-order details screen. The numeric id is used both as the PendingIntent request code and
 * as the notification id, so a later push for the same id replaces the earlier notification and
 * its intent. If the user is logged out, the JSON does not parse, or the id is not numeric,
 * nothing is shown.
 */
package com.zg.cheyidao.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.NotificationCompat;

import com.common.commonlibrary.utils.JsonUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.tencent.android.tpush.XGNotifaction;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.account.NeedOrderDetailsActivity_;
import com.zg.cheyidao.activity.supplierscenter.partorder.PartOrderDetailsActivity_;
import com.zg.cheyidao.bean.bean.PushInfo;

/**
 * 信鸽推送消息通知栏
 */
public class XGPushUtil {

    /**
     * 创建Notification
     */
    public static void doNotify(Context context, XGNotifaction XGNotifaction) {
        if (UserUtil.isLogin(context)) {    //登录才有
            String title = XGNotifaction.getTitle();
            String content = XGNotifaction.getContent();
            String customContent = XGNotifaction.getCustomContent();
            // If the JSON cannot be turned into PushInfo, this yields null and no notification is
            // built.
            PushInfo pushInfo = JsonUtil.jsonObjToJava(customContent, PushInfo.class);
            if (pushInfo != null) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setContentTitle(title);
                builder.setContentText(content);
                builder.setShowWhen(true);
                builder.setWhen(System.currentTimeMillis());
                // The notification disappears once tapped.
                builder.setAutoCancel(true);
                String productType = pushInfo.getProductType();
                if ("1".equals(productType)) {  //求购
                    String demandIdStr = pushInfo.getDemandId();
                    int demandId;
                    try {
                        // A null or non-numeric id throws here, and the method returns without
                        // notifying.
                        demandId = Integer.parseInt(demandIdStr);
                    } catch (Exception e) {
                        return;
                    }
                    Intent intent = new Intent(context, NeedOrderDetailsActivity_.class);
                    // The extra carries the original string, not the parsed int.
                    intent.putExtra("demandId", demandIdStr);
                    // Extras don't distinguish PendingIntents, so the demand id is the request code
                    // to keep one per demand.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, demandId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    builder.setContentIntent(pendingIntent);
                    Notification notification = builder.build();
                    // Both branches notify without a tag, so demand 7 and order 7 share
                    // notification id 7 and replace each other.
                    NotificationManagerCompat.from(context).notify(demandId, notification);
                } else {
                    String orderIdStr = pushInfo.getOrderId();
                    int orderId;
                    try {
                        orderId = Integer.parseInt(orderIdStr);
                    } catch (Exception e) {
                        return;
                    }
                    Intent intent = new Intent(context, PartOrderDetailsActivity_.class);
                    intent.putExtra("orderId", pushInfo.getOrderId());
                    // roleType is passed through unchanged for the details screen.
                    intent.putExtra("roleType", pushInfo.getRoleType());
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, orderId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    builder.setContentIntent(pendingIntent);
                    Notification notification = builder.build();
                    NotificationManagerCompat.from(context).notify(orderId, notification);
                }
            }
        }
    }
}
