// Stand-in for the Tencent XG push SDK (no registry serves it): one received push message.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class XGNotifaction {

    private final Context context;
    private final int id;
    private final String title;
    private final String content;
    private final String customContent;

    public XGNotifaction(Context context, int id, String title, String content, String customContent) {
        this.context = context;
        this.id = id;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    /** Shows the message as a plain notification, as the SDK does when the app leaves it to it. */
    public void doNotify() {
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }
}
