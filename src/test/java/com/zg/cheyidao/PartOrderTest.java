/*
 * Drives the supplier-centre goods-order screens end to end against the test backend. Each test
 * logs in, opens the order list or a screen that the list starts, acts on it and then reads the
 * backend's part_orders, part_refunds or goods_praises rows to see what the app sent. The helpers
 * are meant to be called in order: sellerList or a built list, then settle, then a wait for rows,
 * then row or details. sendGoods returns the controller rather than the activity, so a test can
 * still pause and resume the shipping form.
 */
package com.zg.cheyidao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zg.cheyidao.activity.supplierscenter.partorder.OrderPriceActivity_;
import com.zg.cheyidao.activity.supplierscenter.partorder.OrderRefundActivity_;
import com.zg.cheyidao.activity.supplierscenter.partorder.OrderWriteRefundActivity_;
import com.zg.cheyidao.activity.supplierscenter.partorder.PartOrderActivity_;
import com.zg.cheyidao.activity.supplierscenter.partorder.PartOrderDetailsActivity_;
import com.zg.cheyidao.activity.supplierscenter.partorder.PartOrderRepeatActivity_;
import com.zg.cheyidao.activity.supplierscenter.partorder.PartOrderSendGoodsActivity_;
import com.zg.cheyidao.activity.supplierscenter.partorder.PartOrderShipCompanyActivity_;
import com.zg.cheyidao.bean.result.PartOrderData;
import com.zg.cheyidao.util.UserSession;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The supplier centre's goods orders: the seller's list, shipping, the price and the refund, from the order list. */
public class PartOrderTest extends BackendTest {

    /** The seller's order list as the "配件订单" entry opens it, once its first page is shown. */
    private PartOrderActivity_ sellerList() throws Exception {
        // The login has to come before the list is built, because the list's first load happens
        // during setup.
        login("3", UserSession.ROLE_SELLER);
        PartOrderActivity_ list = Robolectric.buildActivity(PartOrderActivity_.class,
                PartOrderActivity_.intent(context()).get()).setup().get();
        // Run the delayed refresh before waiting on rows, otherwise the wait below could time out
        // with the header still scrolling.
        settle(list);
        // The rows are looked up afterwards by order id, so the wait holds until more than five
        // are bound; row fails if an order is not among them.
        waitFor(() -> listView(list).getAdapter() != null && listView(list).getAdapter().getCount() > 5);
        return list;
    }

    /**
     * Runs the list's delayed auto-refresh. The pull-to-refresh header scrolls in steps timed by
     * the clock, which stands still while Robolectric runs due tasks, so its scrolls are made instant.
     */
    static void settle(Activity activity) {
        PtrFrameLayout refresh = (PtrFrameLayout) activity.findViewById(R.id.id_refresh_layout);
        // Both close durations are zeroed before the clock moves, so the header finishes within
        // the idled 500 ms instead of waiting on a clock that does not advance.
        refresh.setDurationToClose(0);
        refresh.setDurationToCloseHeader(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static ListView listView(Activity activity) {
        return (ListView) activity.findViewById(R.id.id_list_view);
    }

    /** The bound row of one order. */
    private static View row(Activity activity, String orderId) {
        ListView list = listView(activity);
        // Walks the adapter's items and skips any that are not PartOrderData.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof PartOrderData && orderId.equals(((PartOrderData) item).getOrder_id())) {
                // A null convertView makes the adapter inflate and bind a new row, so the returned
                // view reflects the item's current data.
                return list.getAdapter().getView(i, null, list);
            }
        }
        // Fails the test with the missing id, so it does not go on with a null row.
        throw new AssertionError("no row for order " + orderId);
    }

    private PartOrderDetailsActivity_ details(Activity list, String orderId) throws Exception {
        // The click goes to the row's main area; the action button at rl_enter_partdetail starts a
        // different screen (see sendGoods).
        row(list, orderId).findViewById(R.id.rl_partorder_main_pop_item).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PartOrderDetailsActivity_.class.getName(), next.getComponent().getClassName());
        PartOrderDetailsActivity_ details = Robolectric.buildActivity(PartOrderDetailsActivity_.class, next).setup().get();
        // The details screen loads its data after setup, so a non-empty goods text is used as the
        // sign that it has arrived.
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_commodity_good)).length() > 0);
        return details;
    }

    private ActivityController<PartOrderSendGoodsActivity_> sendGoods(String orderId) throws Exception {
        Activity list = sellerList();
        View row = row(list, orderId);
        // Order 202 is expected to offer shipping; the button label is checked before the click so
        // a wrong state fails here and not in the form.
        assertEquals("立即发货", ((TextView) row.findViewById(R.id.tv_part_enter_detail)).getText().toString());
        row.findViewById(R.id.rl_enter_partdetail).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The form gets only the order id as its "orderId" extra.
        assertEquals(orderId, next.getStringExtra("orderId"));
        return Robolectric.buildActivity(PartOrderSendGoodsActivity_.class, next).setup();
    }

    private String state(String orderId) {
        // Reads order_state as a string; the tests compare it with the raw codes the backend
        // stores.
        return backend.find("part_orders", "order_id", orderId).get("order_state").getAsString();
    }

    @Test
    public void sellerListsAndShipsAnOrder() throws Exception {
        PartOrderSendGoodsActivity_ send = sendGoods("202").get();
        ((EditText) send.findViewById(R.id.edit_shipcompany)).setText("申通快递");
        ((EditText) send.findViewById(R.id.edit_shipnum)).setText("ST9000001");
        // Sending is a menu action on the form, not a button.
        shadowOf(send).clickMenuItem(R.id.require_upload);
        // The state changes only after the request has reached the backend, so it is polled.
        waitFor(() -> "30".equals(state("202")));
        assertEquals("ST9000001", backend.find("part_orders", "order_id", "202").get("shipping_code").getAsString());
    }

    @Test
    public void anEmptyLogisticsNumberIsNotSent() throws Exception {
        PartOrderSendGoodsActivity_ send = sendGoods("202").get();
        ((EditText) send.findViewById(R.id.edit_shipcompany)).setText("申通快递");
        shadowOf(send).clickMenuItem(R.id.require_upload);
        // The empty number is rejected locally with a toast.
        assertEquals("请输入物流单号", ShadowToast.getTextOfLatestToast());
        // Idling 500 ms gives any request that had gone out time to land, so the unchanged state
        // shows that nothing was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("20", state("202"));
    }

    @Test
    public void sellerConfirmsThePriceFromTheDetails() throws Exception {
        PartOrderDetailsActivity_ details = details(sellerList(), "201");
        // For order 201 the commit button reads "确认价格", and the same button id opens the price
        // screen.
        assertEquals("确认价格", ((TextView) details.findViewById(R.id.tv_partorder_btn_commit)).getText().toString());
        details.findViewById(R.id.btn_partorderdetail_ensureprice).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderPriceActivity_.class.getName(), next.getComponent().getClassName());
        OrderPriceActivity_ price = Robolectric.buildActivity(OrderPriceActivity_.class, next).setup().get();
        // The quantity comes from the order, which is 4 items here.
        assertEquals("4", ((TextView) price.findViewById(R.id.tv_num)).getText().toString());
        // a lone decimal point while typing, then the shipping fee before the price
        ((EditText) price.findViewById(R.id.edit_goodsprice)).setText(".");
        ((EditText) price.findViewById(R.id.edit_shipprice)).setText("10");
        ((EditText) price.findViewById(R.id.edit_goodsprice)).setText("40");
        // Total is quantity × price + shipping: 4 × 40 + 10 = 170, shown with one decimal. Neither
        // the earlier lone "." nor entering shipping first breaks the sum.
        assertEquals("¥ 170.0", ((TextView) price.findViewById(R.id.tv_part_total_prices)).getText().toString());
        price.findViewById(R.id.btn_ensure).performClick();
        waitFor(() -> "10".equals(state("201")));
        // The backend stores the amount without the decimal part.
        assertEquals("170", backend.find("part_orders", "order_id", "201").get("order_amount").getAsString());
    }

    @Test
    public void anEmptyPriceIsNotSent() throws Exception {
        login("3", UserSession.ROLE_SELLER);
        // The price screen is started directly with the extras the details screen passes (order
        // 201, goods 1, quantity 4), skipping the list.
        OrderPriceActivity_ price = Robolectric.buildActivity(OrderPriceActivity_.class,
                OrderPriceActivity_.intent(context()).orderId("201").goodsId("1").number("4").get()).setup().get();
        ((EditText) price.findViewById(R.id.edit_shipprice)).setText("10");
        price.findViewById(R.id.btn_ensure).performClick();
        // Without a goods price the screen shows a toast and sends nothing.
        assertEquals("请填写支付价格", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The state is still the backend's starting value for 201, not the "10" that a confirmed
        // price sets.
        assertEquals("50", state("201"));
    }

    @Test
    public void sellerAgreesToARefund() throws Exception {
        PartOrderDetailsActivity_ details = details(sellerList(), "203");
        // Order 203 already has a refund, so the refund button opens the refund to view rather
        // than a form.
        assertEquals("查看退款", ((TextView) details.findViewById(R.id.tv_partorder_btn_refund)).getText().toString());
        details.findViewById(R.id.btn_partorderdetail_refund).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        OrderRefundActivity_ refund = Robolectric.buildActivity(OrderRefundActivity_.class, next).setup().get();
        // The reason and its title come from refund 301 in the backend.
        assertEquals("机油型号不对，申请退货", ((TextView) refund.findViewById(R.id.tv_resaon)).getText().toString());
        assertEquals("退货原因", ((TextView) refund.findViewById(R.id.tv_check_refund_title)).getText().toString());
        refund.findViewById(R.id.ll_agree_refund).performClick();
        // Agreeing is a single click with no confirmation, after which sys_refund_state becomes
        // "2".
        waitFor(() -> "2".equals(backend.find("part_refunds", "refund_id", "301").get("sys_refund_state").getAsString()));
    }

    @Test
    public void aCourierPickedFromTheListFillsTheShippingForm() throws Exception {
        ActivityController<PartOrderSendGoodsActivity_> controller = sendGoods("202");
        PartOrderSendGoodsActivity_ send = controller.get();
        send.findViewById(R.id.ll_shipcompany_select).performClick();
        PartOrderShipCompanyActivity_ couriers = Robolectric.buildActivity(PartOrderShipCompanyActivity_.class,
                shadowOf(send).getNextStartedActivity()).setup().get();
        ListView list = (ListView) couriers.findViewById(R.id.lv_brand);
        // The courier list loads from the backend, and exactly four couriers are expected.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("申通快递", ((TextView) second.findViewById(R.id.tvCompanyName_item)).getText().toString());
        // Picking an item finishes the picker, which hands the name back to the form.
        list.performItemClick(second, 1, 1);
        assertTrue(couriers.isFinishing());
        // The form is read only after a pause and resume, the cycle it goes through when the
        // picker closes over it.
        controller.pause().resume();
        assertEquals("申通快递", ((EditText) send.findViewById(R.id.edit_shipcompany)).getText().toString());
    }

    @Test
    public void sellerRepliesToAnEvaluation() throws Exception {
        PartOrderDetailsActivity_ details = details(sellerList(), "204");
        // For order 204 the same commit button reads "回复评价" and opens the reply screen, so its
        // label and target depend on the order.
        assertEquals("回复评价", ((TextView) details.findViewById(R.id.tv_partorder_btn_commit)).getText().toString());
        details.findViewById(R.id.btn_partorderdetail_ensureprice).performClick();
        PartOrderRepeatActivity_ reply = Robolectric.buildActivity(PartOrderRepeatActivity_.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ((EditText) reply.findViewById(R.id.ed_partorder_repeat)).setText("感谢支持");
        shadowOf(reply).clickMenuItem(R.id.require_upload);
        // The reply text is stored as geval_explain of evaluation 401.
        waitFor(() -> "感谢支持".equals(backend.find("goods_praises", "geval_id", "401").get("geval_explain").getAsString()));
    }

    @Test
    public void buyerAsksForARefundBeforeShipping() throws Exception {
        // an id past the row count is taken (302): the new refund must not repeat it
        backend.find("part_refunds", "refund_id", "301").addProperty("refund_id", "302");
        // Buyer 1 sees the same list screen, and order 202 offers "申请退款" to the buyer instead of
        // shipping.
        login("1", UserSession.ROLE_BUYER);
        PartOrderActivity_ list = Robolectric.buildActivity(PartOrderActivity_.class,
                PartOrderActivity_.intent(context()).get()).setup().get();
        // The buyer's list needs the same settle and row wait as sellerList.
        settle(list);
        waitFor(() -> listView(list).getAdapter() != null && listView(list).getAdapter().getCount() > 5);
        PartOrderDetailsActivity_ details = details(list, "202");
        assertEquals("申请退款", ((TextView) details.findViewById(R.id.tv_partorder_btn_refund)).getText().toString());
        details.findViewById(R.id.btn_partorderdetail_refund).performClick();
        OrderWriteRefundActivity_ write = Robolectric.buildActivity(OrderWriteRefundActivity_.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("退款原因", ((TextView) write.findViewById(R.id.tv_refund_reason_title)).getText().toString());
        ((EditText) write.findViewById(R.id.edit_writerefund)).setText("不想要了");
        shadowOf(write).clickMenuItem(R.id.require_upload);
        // The new refund is found by its order id, because its refund id is what is being checked.
        waitFor(() -> backend.find("part_refunds", "order_id", "202") != null);
        assertEquals("不想要了", backend.find("part_refunds", "order_id", "202").get("reason").getAsString());
        // The table holds one row with id 302, so an id taken from the row count would also be
        // 302; the expected 303 is one past the highest id.
        assertEquals("303", backend.find("part_refunds", "order_id", "202").get("refund_id").getAsString());
    }
}
