/*
 * Checks XG push handling: the account the app registers under, the notification that a delivered
 * push shows and the screen that the notification opens. Each test builds the custom-content JSON
 * that the app reads when it handles a push, and push delivers it with a fixed title and text.
 * Login state decides whether a notification is shown at all.
 */
package com.zg.cheyidao;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;
import com.zg.cheyidao.activity.account.NeedOrderDetailsActivity_;
import com.zg.cheyidao.activity.supplierscenter.partorder.PartOrderDetailsActivity_;
import com.zg.cheyidao.app.BaseApp;
import com.zg.cheyidao.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** XG push: the app registers under "cyd"+user id once logged in, and a push shows a notification that opens its order. */
public class PushTest extends BackendTest {

    /**
     * The notification manager whose shadow records what the app posted.
     */
    private NotificationManager notifications() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void push(String customContent) {
        // Only the custom content varies between tests; the title and text stay fixed.
        XGPushManager.deliver(new XGNotifaction(BaseApp.getAppContext(), 0, "求购有新报价", "您的求购有商家报价了", customContent));
    }

    @Test
    public void aPushToALoggedInBuyerOpensItsDemand() throws Exception {
        // Before any login the registered account is "*".
        assertEquals("*", XGPushManager.getAccount());
        login("1", UserSession.ROLE_BUYER);
        // Registration is called explicitly after login; the account then becomes "cyd" followed
        // by the user id.
        BaseApp.registerPushWithAlias();
        assertEquals("cyd1", XGPushManager.getAccount());

        push("{\"productType\":\"1\",\"demandId\":\"1\"}");
        // The notification is looked up by id 1, the demandId in the payload; the order test below
        // finds its notification under orderId 5 the same way.
        Notification notification = shadowOf(notifications()).getNotification(1);
        assertEquals("求购有新报价", shadowOf(notification).getContentTitle().toString());
        // Sending the content intent starts the screen from the application context, so the
        // started activity is read from the application's shadow.
        notification.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NeedOrderDetailsActivity_.class.getName(), opened.getComponent().getClassName());
        NeedOrderDetailsActivity_ details = Robolectric.buildActivity(NeedOrderDetailsActivity_.class, opened).setup().get();
        // The demand's title loads after the details screen opens, so it is polled.
        waitFor(() -> "求购大众朗逸前大灯".equals(((TextView) details.findViewById(R.id.tv_need_title)).getText().toString()));
    }

    @Test
    public void aPushAboutAnOrderOpensThatPartOrder() throws Exception {
        login("3", UserSession.ROLE_SELLER);
        push("{\"productType\":\"2\",\"orderId\":\"5\",\"roleType\":\"2\"}");
        // The pending intent is not sent here; its saved intent is inspected instead.
        Intent opened = shadowOf(shadowOf(notifications()).getNotification(5).contentIntent).getSavedIntent();
        assertEquals(PartOrderDetailsActivity_.class.getName(), opened.getComponent().getClassName());
        // Both orderId and roleType from the payload are passed through as string extras.
        assertEquals("5", opened.getStringExtra("orderId"));
        assertEquals("2", opened.getStringExtra("roleType"));
    }

    @Test
    public void aPushWhileLoggedOutIsDropped() {
        push("{\"productType\":\"1\",\"demandId\":\"1\"}");
        // With no login the push is dropped and no notification is posted.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }
}
