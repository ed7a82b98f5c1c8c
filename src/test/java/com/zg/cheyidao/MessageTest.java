/*
 * Checks the unread counts in the message centre and on the user-centre badge, and that opening
 * the message lists clears them. centre logs a member in, clicks the launcher's message button and
 * builds the message centre from the intent that click started, keeping the launcher so later
 * steps can reach its other tabs. row, text, list and rows read RecyclerView screens: row measures
 * and lays out the list first, because it has no view holders before layout. Counts are checked
 * again after pause().resume(), which makes the screen reload them.
 */
package com.zg.cheyidao;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.activity.MainSetActivity_;
import com.zg.cheyidao.activity.message.MessageCenterActivity_;
import com.zg.cheyidao.activity.message.PushIndentMessageActivity2_;
import com.zg.cheyidao.activity.message.SystemMessageActivity_;
import com.zg.cheyidao.activity.order.BuyOrderActivity_;
import com.zg.cheyidao.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message centre (launcher's message button, logged in), its system messages, the demands pushed to VIP sellers, and the badges. */
public class MessageTest extends BackendTest {

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Returns the holder's view for the position; the call fails if that position has no
        // laid-out holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static RecyclerView list(android.app.Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.list_recycler_view);
    }

    /** Rows shown (with the list's footer), once the first page has arrived. */
    static int rows(android.app.Activity activity) {
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        // A list with no adapter yet counts as 0, so rows can be polled safely before the first
        // page arrives.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Kept from centre so the test can go back to the launcher and open its user-centre tab.
     */
    private android.app.Activity launcher;

    /** The message centre as the launcher's message button opens it for a logged-in member. */
    private ActivityController<MessageCenterActivity_> centre(String memberId, int role) throws Exception {
        login(memberId, role);
        launcher = launch();
        launcher.findViewById(R.id.message_page).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // Fails early if the message button opened some other screen.
        assertEquals(MessageCenterActivity_.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MessageCenterActivity_.class, intent).setup();
    }

    @Test
    public void messageCentreCountsUnreadAndTheSystemAndNeedListsMarkThemRead() throws Exception {
        ActivityController<MessageCenterActivity_> centre = centre("1", UserSession.ROLE_BUYER);
        TextView systemCount = (TextView) centre.get().findViewById(R.id.tv_system_msg_num);
        waitFor(() -> systemCount.getVisibility() == View.VISIBLE);
        // Member 1 has one unread system message, and the push-order count stays hidden for a
        // buyer.
        assertEquals("1", systemCount.getText().toString());
        assertEquals(View.GONE, centre.get().findViewById(R.id.tv_push_order_msg_num).getVisibility());

        centre.get().findViewById(R.id.ll_system_msg).performClick();
        Intent next = shadowOf(centre.get()).getNextStartedActivity();
        assertEquals(SystemMessageActivity_.class.getName(), next.getComponent().getClassName());
        SystemMessageActivity_ messages = Robolectric.buildActivity(SystemMessageActivity_.class, next).setup().get();
        // Runs the tasks queued on the main looper so the list's first request is sent before the
        // wait.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        // Three items, counting the footer, with titles in the order the backend returns them.
        waitFor(() -> rows(messages) == 3);
        assertEquals("已读的通知", text(list(messages), 0, R.id.tv_message_title));
        assertEquals("欢迎使用", text(list(messages), 1, R.id.tv_message_title));

        // Resuming reloads the counts; opening the system list marked them read, so the count is
        // hidden.
        centre.pause().resume();
        waitFor(() -> systemCount.getVisibility() == View.GONE);

        launcher.findViewById(R.id.main_page).performClick();
        ActivityController<MainSetActivity_> mine = Robolectric.buildActivity(MainSetActivity_.class,
                shadowOf(launcher).getNextStartedActivity()).setup();
        TextView badge = (TextView) mine.get().findViewById(R.id.toolbar_message_number);
        // The user centre's toolbar badge shows another unread item, and opening the buy (need)
        // list marks it read, so after a resume the badge is hidden.
        waitFor(() -> "1".equals(badge.getText().toString()));
        mine.get().findViewById(R.id.user_center_buy).performClick();
        BuyOrderActivity_ needs = Robolectric.buildActivity(BuyOrderActivity_.class,
                shadowOf(mine.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(needs) > 0);
        mine.pause().resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
    }

    /**
     * Seller 3 has one unread push message. In the system list it is row 1, and clicking it passes
     * vip_push_id 1 on to the pushed-demands screen.
     */
    @Test
    public void aPushMessageOpensThePushedDemandsAndIsThenRead() throws Exception {
        ActivityController<MessageCenterActivity_> centre = centre("3", UserSession.ROLE_SELLER);
        TextView pushCount = (TextView) centre.get().findViewById(R.id.tv_push_order_msg_num);
        waitFor(() -> "1".equals(pushCount.getText().toString()));

        centre.get().findViewById(R.id.ll_system_msg).performClick();
        SystemMessageActivity_ messages = Robolectric.buildActivity(SystemMessageActivity_.class,
                shadowOf(centre.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        waitFor(() -> rows(messages) == 3);
        assertEquals("有新的求购", text(list(messages), 1, R.id.tv_message_title));
        row(list(messages), 1).performClick();
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("vip_push_id"));

        PushIndentMessageActivity2_ pushed = Robolectric.buildActivity(PushIndentMessageActivity2_.class, next).setup().get();
        // The pushed list shows demands whose first row opens demand 1; after that, resuming the
        // centre hides the push count.
        waitFor(() -> rows(pushed) == 3);
        assertEquals("求购大众朗逸前大灯", text(list(pushed), 0, R.id.tv_demand_title));
        row(list(pushed), 0).performClick();
        assertEquals("1", shadowOf(pushed).getNextStartedActivity().getStringExtra("demandId"));
        centre.pause().resume();
        waitFor(() -> pushCount.getVisibility() == View.GONE);
    }
}
