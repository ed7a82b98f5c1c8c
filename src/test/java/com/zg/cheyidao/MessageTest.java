package com.zg.cheyidao;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.activity.message.MessageCenterActivity_;
import com.zg.cheyidao.activity.message.PushIndentMessageActivity2_;
import com.zg.cheyidao.activity.message.SystemMessageActivity_;
import com.zg.cheyidao.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message centre (launcher's message button, logged in), its system messages and the demands pushed to VIP sellers. */
public class MessageTest extends BackendTest {

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static RecyclerView list(android.app.Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.list_recycler_view);
    }

    @Test
    public void messageCentreCountsUnreadAndTheSystemListMarksThemRead() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        ActivityController<MessageCenterActivity_> centre = Robolectric.buildActivity(MessageCenterActivity_.class,
                MessageCenterActivity_.intent(context()).get()).setup();
        TextView systemCount = (TextView) centre.get().findViewById(R.id.tv_system_msg_num);
        waitFor(() -> systemCount.getVisibility() == View.VISIBLE);
        assertEquals("1", systemCount.getText().toString());
        assertEquals(View.GONE, centre.get().findViewById(R.id.tv_push_order_msg_num).getVisibility());

        centre.get().findViewById(R.id.ll_system_msg).performClick();
        Intent next = shadowOf(centre.get()).getNextStartedActivity();
        assertEquals(SystemMessageActivity_.class.getName(), next.getComponent().getClassName());
        SystemMessageActivity_ messages = Robolectric.buildActivity(SystemMessageActivity_.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        waitFor(() -> list(messages).getAdapter().getItemCount() == 3);
        assertEquals("已读的通知", text(list(messages), 0, R.id.tv_message_title));
        assertEquals("欢迎使用", text(list(messages), 1, R.id.tv_message_title));

        centre.pause().resume();
        waitFor(() -> systemCount.getVisibility() == View.GONE);
    }

    @Test
    public void aPushMessageOpensThePushedDemandsAndIsThenRead() throws Exception {
        login("3", UserSession.ROLE_SELLER);
        ActivityController<MessageCenterActivity_> centre = Robolectric.buildActivity(MessageCenterActivity_.class,
                MessageCenterActivity_.intent(context()).get()).setup();
        TextView pushCount = (TextView) centre.get().findViewById(R.id.tv_push_order_msg_num);
        waitFor(() -> "1".equals(pushCount.getText().toString()));

        centre.get().findViewById(R.id.ll_system_msg).performClick();
        SystemMessageActivity_ messages = Robolectric.buildActivity(SystemMessageActivity_.class,
                shadowOf(centre.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        waitFor(() -> list(messages).getAdapter().getItemCount() == 3);
        assertEquals("有新的求购", text(list(messages), 1, R.id.tv_message_title));
        row(list(messages), 1).performClick();
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("vip_push_id"));

        PushIndentMessageActivity2_ pushed = Robolectric.buildActivity(PushIndentMessageActivity2_.class, next).setup().get();
        waitFor(() -> list(pushed).getAdapter().getItemCount() == 3);
        assertEquals("求购大众朗逸前大灯", text(list(pushed), 0, R.id.tv_demand_title));
        row(list(pushed), 0).performClick();
        assertEquals("1", shadowOf(pushed).getNextStartedActivity().getStringExtra("demandId"));
        centre.pause().resume();
        waitFor(() -> pushCount.getVisibility() == View.GONE);
    }
}
