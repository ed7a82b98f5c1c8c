/*
 * Walks a buyer and a seller through the order and refund screens with Robolectric over the
 * inherited backend. Tests change backend rows with set before any screen loads and read fields
 * back with field after an action. Every activity is built through open, which records it in
 * opened so that leaveScreens can unregister each one and its fragments from the default EventBus,
 * since they are never destroyed. next opens the intent a screen started last; rows and row lay a
 * RecyclerView out at 1080×1920 so its children exist, then read order rows as "title state" or
 * find one by title. Waiting uses the inherited waitFor.
 */
package com.zg.cheyidao;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zg.cheyidao.activity.MainSetActivity_;
import com.zg.cheyidao.activity.buy.BuyDetailsActivity_;
import com.zg.cheyidao.activity.order.BuyOrderActivity_;
import com.zg.cheyidao.activity.order.OrderDetailsActivity_;
import com.zg.cheyidao.activity.order.OrderRefundActivity_;
import com.zg.cheyidao.activity.order.WholeHallOrderActivity_;
import com.zg.cheyidao.activity.refund.RefundDealActivity_;
import com.zg.cheyidao.activity.refund.RefundDetailsActivity_;
import com.zg.cheyidao.activity.refund.RefundListActivity_;
import com.zg.cheyidao.activity.refund.RefundProgressActivity_;
import com.zg.cheyidao.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member centre's orders (lists, filter, details, receipt) and refunds and returns (asking, the
 * seller's answer, details and progress).
 */
public class OrderTest extends BackendTest {

    /**
     * Holds every activity built by open, in order, for unregistering in leaveScreens.
     */
    private final List<Activity> opened = new ArrayList<>();

    /** The refund screens of this test stop taking refresh events (they are never destroyed). */
    @Override
    protected void leaveScreens() {
        for (Activity activity : opened) {
            // The fragment list is copied into a new list so the activity can be added without
            // touching the manager's own list.
            List<Object> subscribers = new ArrayList<Object>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
            subscribers.add(activity);
            for (Object subscriber : subscribers) {
                // Only subscribers that are registered are unregistered.
                if (EventBus.getDefault().isRegistered(subscriber)) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
        }
    }

    private Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        opened.add(Robolectric.buildActivity(cls, intent).setup().get());
        // The activity just added is the last one in the list.
        return opened.get(opened.size() - 1);
    }

    private Activity next(Activity from, Class<?> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class name first makes a wrong screen fail with both names shown.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** The buyer's screen behind a button of the user centre. */
    private Activity fromCentre(int button, Class<?> expected) throws Exception {
        // Every screen reached from the user centre is opened as buyer 1.
        login("1", UserSession.ROLE_BUYER);
        Activity centre = open(MainSetActivity_.intent(context()).get());
        centre.findViewById(button).performClick();
        return next(centre, expected);
    }

    private static String text(View view, int id) {
        // String.valueOf turns a null text into "null" rather than throwing.
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view also finds views that sit in the toolbar.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void layout(View view) {
        // Only children laid out inside 1920 px exist, so rows and row see just the rows that fit
        // on this screen size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The rows of a list (title, state) as shown. */
    private static List<String> rows(Activity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.list_recycler_view);
        layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without an order title are skipped.
            if (list.getChildAt(i).findViewById(R.id.item_order_title) != null) {
                rows.add(text(list.getChildAt(i), R.id.item_order_title) + " " + text(list.getChildAt(i), R.id.item_order_state));
            }
        }
        return rows;
    }

    private static View row(Activity screen, String title) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.list_recycler_view);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.item_order_title);
            if (row != null && title.equals(text(list.getChildAt(i), R.id.item_order_title))) {
                return list.getChildAt(i);
            }
        }
        // A missing title fails the test here rather than returning null.
        throw new AssertionError("no row " + title);
    }

    private static Menu menu(Activity activity) {
        // Menu items are reached through the toolbar's menu and acted on by identifier or index.
        return ((Toolbar) activity.findViewById(R.id.id_toolbar)).getMenu();
    }

    private static String title(Activity activity) {
        return String.valueOf(((Toolbar) activity.findViewById(R.id.id_toolbar)).getTitle());
    }

    /** The buyer's order of a need, opened from its row in the order list. */
    private Activity order(String title, String state) throws Exception {
        Activity list = fromCentre(R.id.user_center_buy, BuyOrderActivity_.class);
        // The list is polled until rows appear, since they come from the backend after the screen
        // opens.
        waitFor(() -> rows(list).size() > 0);
        row(list, title).performClick();
        Activity order = next(list, OrderDetailsActivity_.class);
        // The details toolbar's title shows the order's state, so a matching title means the order
        // has loaded in the expected state.
        waitFor(() -> state.equals(title(order)));
        return order;
    }

    private void set(String table, String key, String value, String field, String to) {
        // addProperty replaces any value for the field; the row must exist, and the change must
        // come before the screen that reads it loads.
        backend.find(table, key, value).addProperty(field, to);
    }

    private String field(String table, String key, String value, String field) {
        JsonObject row = backend.find(table, key, value);
        // Returns null when either the row or the field is absent, which lets tests check that
        // nothing was written.
        return row == null || !row.has(field) ? null : row.get(field).getAsString();
    }

    /** The seller's refund page of a need, as the seller's order opens it. */
    private Activity sellersRefund(String demandId, String button) throws Exception {
        // The seller's page is opened directly for a demand, as seller 3.
        login("3", UserSession.ROLE_SELLER);
        Activity details = open(RefundDetailsActivity_.intent(context()).demandId(demandId).get());
        // The right button's label tells which kind of request is pending and marks that the page
        // has loaded.
        waitFor(() -> button.equals(text(details, R.id.refund_details_right)));
        return details;
    }

    @Test
    public void theBuyersOrdersAreListedAndFilteredByState() throws Exception {
        Activity list = fromCentre(R.id.user_center_buy, BuyOrderActivity_.class);
        // Six rows are expected, in the order the list shows them.
        waitFor(() -> rows(list).size() == 6);
        assertEquals(Arrays.asList("求购大众朗逸前大灯 待选标", "求购丰田卡罗拉刹车片 待付款", "求购本田雅阁空调滤芯 待评价",
                "求购宝马X1雨刮器 已完成", "求购奥迪A4L机油滤芯 等待卖家审核", "求购本田雅阁前保险杠 已过期"), rows(list));
        menu(list).performIdentifierAction(0, 0);
        // The filter opens as a popup whose content is a RecyclerView; after layout, child 8 is
        // the ninth filter.
        RecyclerView filters = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(filters);
        assertEquals("已过期", text(filters.getChildAt(8), R.id.tv_filter_name));
        filters.getChildAt(8).performClick();
        waitFor(() -> rows(list).size() == 1);
        assertEquals("求购本田雅阁前保险杠 已过期", rows(list).get(0));
    }

    @Test
    public void theWholeVehicleOrdersHoldOnlyWholeVehicleNeeds() throws Exception {
        set("demands", "demand_id", "4", "demand_type", "1");
        Activity list = fromCentre(R.id.user_center_whole, WholeHallOrderActivity_.class);
        waitFor(() -> rows(list).size() == 1);
        assertEquals("求购宝马X1雨刮器 已完成", rows(list).get(0));
    }

    @Test
    public void anOrderOpensWithItsDetailsAndMayBeReturned() throws Exception {
        Activity order = order("求购本田雅阁空调滤芯", "待评价");
        assertEquals("求购编号：XQ0003", text(order, R.id.demand_num));
        assertEquals("顺丰速运", text(order, R.id.logistics_company));
        assertEquals("立即评价", text(order, R.id.order_right_action_text));
        assertTrue(menu(order).getItem(0).isVisible());
        // On an order awaiting evaluation, the first menu item offers a return.
        assertEquals("申请退货", String.valueOf(menu(order).getItem(0).getTitle()));
    }

    @Test
    public void aNeedWithoutAnOrderOpensAsANeed() throws Exception {
        Activity list = fromCentre(R.id.user_center_buy, BuyOrderActivity_.class);
        waitFor(() -> rows(list).size() == 6);
        row(list, "求购大众朗逸前大灯").performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(BuyDetailsActivity_.class.getName(), intent.getComponent().getClassName());
        // This need has no order, so the row opens the need's own page with demandId "1"; the
        // intent is checked without opening the screen.
        assertEquals("1", intent.getStringExtra("demandId"));
    }

    @Test
    public void theBuyerConfirmsReceiptOfAShippedOrder() throws Exception {
        set("demands", "demand_id", "2", "demand_state", "3");
        set("demand_orders", "order_id", "102", "is_send", "1");
        Activity order = order("求购丰田卡罗拉刹车片", "待收货");
        order.findViewById(R.id.order_right_action).performClick();
        waitFor(() -> "待评价".equals(title(order)));
        assertEquals("4", field("demands", "demand_id", "2", "demand_state"));
    }

    @Test
    public void theBuyerAsksForARefundOfAPaidOrder() throws Exception {
        set("demands", "demand_id", "2", "demand_state", "3");
        Activity order = order("求购丰田卡罗拉刹车片", "待发货");
        assertEquals("申请退款", String.valueOf(menu(order).getItem(0).getTitle()));
        menu(order).performIdentifierAction(0, 0);
        Activity refund = next(order, OrderRefundActivity_.class);
        assertEquals("申请退款", title(refund));
        ((EditText) refund.findViewById(R.id.et_refund)).setText("不想要了");
        shadowOf(refund).clickMenuItem(R.id.require_upload);
        waitFor(refund::isFinishing);
        assertEquals("不想要了", field("demand_refunds", "order_id", "102", "reason"));
        // A refund asked before shipment is stored with is_send "0"; the return test below stores
        // "1".
        assertEquals("0", field("demand_refunds", "order_id", "102", "is_send"));
        waitFor(() -> "等待卖家审核".equals(title(order)));
        // Once the request is pending, the menu item is hidden, so the request cannot be sent
        // twice.
        assertFalse(menu(order).getItem(0).isVisible());
        order.findViewById(R.id.order_right_action).performClick();
        Activity details = next(order, RefundDetailsActivity_.class);
        waitFor(() -> "联系卖家".equals(text(details, R.id.refund_details_left))
                && "退款进度".equals(text(details, R.id.refund_details_progress)));
        assertEquals("您的退款申请，卖家正在审核，请耐心等待！", text(details, R.id.refund_details_progress_content));
    }

    @Test
    public void anEmptyRefundReasonIsNotSent() throws Exception {
        set("demands", "demand_id", "2", "demand_state", "3");
        Activity order = order("求购丰田卡罗拉刹车片", "待发货");
        menu(order).performIdentifierAction(0, 0);
        Activity refund = next(order, OrderRefundActivity_.class);
        shadowOf(refund).clickMenuItem(R.id.require_upload);
        // An empty reason is refused on the field itself, the screen stays open, and no refund row
        // is written.
        assertEquals("请填写退款理由", String.valueOf(((EditText) refund.findViewById(R.id.et_refund)).getError()));
        assertFalse(refund.isFinishing());
        assertNull(backend.find("demand_refunds", "order_id", "102"));
    }

    @Test
    public void theSellerAgreesToARefundWithAReason() throws Exception {
        // Demand 5 holds a refund request for order 105, waiting for the seller.
        Activity details = sellersRefund("5", "处理退款");
        assertEquals("买家已提交了退款申请，请尽快处理！", text(details, R.id.refund_details_progress_content));
        details.findViewById(R.id.refund_details_right_root).performClick();
        Activity deal = next(details, RefundDealActivity_.class);
        assertEquals("退款处理", title(deal));
        deal.findViewById(R.id.refund_deal_agree).performClick();
        // Agreeing with no reason puts an error on the field and sends nothing.
        assertEquals("请填写理由", String.valueOf(((EditText) deal.findViewById(R.id.refund_deal_content)).getError()));
        ((EditText) deal.findViewById(R.id.refund_deal_content)).setText("同意退款");
        deal.findViewById(R.id.refund_deal_agree).performClick();
        waitFor(deal::isFinishing);
        // Agreeing stores refund_state "1" with the seller's reason; refusing stores "2", as the
        // return test shows.
        assertEquals("1", field("demand_refunds", "order_id", "105", "refund_state"));
        assertEquals("同意退款", field("demand_refunds", "order_id", "105", "seller_reason"));
        // The details page behind the deal screen refreshes on its own once the deal screen
        // finishes.
        waitFor(() -> "买家的退款申请，您已同意，平台正在处理，请耐心等待！".equals(text(details, R.id.refund_details_progress_content)));
    }

    @Test
    public void aShippedOrderIsReturnedAndTheSellerRefusesTheReturn() throws Exception {
        Activity order = order("求购本田雅阁空调滤芯", "待评价");
        menu(order).performIdentifierAction(0, 0);
        Activity refund = next(order, OrderRefundActivity_.class);
        assertEquals("申请退货", title(refund));
        ((EditText) refund.findViewById(R.id.et_refund)).setText("尺寸不对");
        shadowOf(refund).clickMenuItem(R.id.require_upload);
        waitFor(refund::isFinishing);
        assertEquals("1", field("demand_refunds", "order_id", "103", "is_send"));
        // Demand 3 holds the order 103 that was just returned, now seen by seller 3.
        Activity details = sellersRefund("3", "处理退货");
        details.findViewById(R.id.refund_details_right_root).performClick();
        Activity deal = next(details, RefundDealActivity_.class);
        assertEquals("退货处理", title(deal));
        ((EditText) deal.findViewById(R.id.refund_deal_content)).setText("商品已使用");
        deal.findViewById(R.id.refund_deal_disagree).performClick();
        waitFor(deal::isFinishing);
        assertEquals("2", field("demand_refunds", "order_id", "103", "refund_state"));
        waitFor(() -> "买家的退货申请，您不同意，平台正在处理，请耐心等待！".equals(text(details, R.id.refund_details_progress_content)));
    }

    @Test
    public void theBuyerFollowsARefundStepByStep() throws Exception {
        Activity refunds = fromCentre(R.id.user_center_refund, RefundListActivity_.class);
        // Only the one refund request in the backend is listed.
        waitFor(() -> rows(refunds).size() == 1);
        assertEquals("求购奥迪A4L机油滤芯 等待卖家审核", rows(refunds).get(0));
        row(refunds, "求购奥迪A4L机油滤芯").performClick();
        Activity details = next(refunds, RefundDetailsActivity_.class);
        waitFor(() -> "等待卖家审核".equals(title(details)));
        details.findViewById(R.id.refund_details_show_progress).performClick();
        Activity progress = next(details, RefundProgressActivity_.class);
        waitFor(() -> "退款进度".equals(title(progress)));
        assertEquals("买错型号了", text(progress.findViewById(R.id.refund_progress_step1), R.id.refund_step_content));
        assertEquals("等待卖家审核", text(progress.findViewById(R.id.refund_progress_step2), R.id.refund_step_content));
        // Steps that have not happened are hidden.
        assertEquals(View.GONE, progress.findViewById(R.id.refund_progress_step3).getVisibility());
        assertEquals("订单编号：105", text(progress.findViewById(R.id.refund_progress_step7), R.id.refund_step_title));
        // The progress content shows only after the looper has run 200 ms of fake time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, progress.findViewById(R.id.refund_progress_content).getVisibility());
    }
}
