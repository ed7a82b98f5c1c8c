/*
 * Robolectric tests following a need's offers through choosing one, paying, shipping, the buyer's
 * comment and the seller's reply. They also cover the seller's page, the coupon list and member
 * authentication, each checked against the backend tables. Screens open through open, which
 * records them. next first asserts which screen the previous one started and then opens it.
 * leaveScreens does not destroy screens: it resets the pay service's answer and unregisters each
 * recorded activity, and its listener fragments, from the event bus.
 */
package com.zg.cheyidao;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zg.cheyidao.activity.MainSetActivity_;
import com.zg.cheyidao.activity.authentication.AuthenticationActivity_;
import com.zg.cheyidao.activity.buy.BuyDetailsActivity_;
import com.zg.cheyidao.activity.buy.BuyPayActivity_;
import com.zg.cheyidao.activity.buy.CheckEvaluateActivity_;
import com.zg.cheyidao.activity.buy.EditOfferActivity_;
import com.zg.cheyidao.activity.buy.EvaluateActivity_;
import com.zg.cheyidao.activity.buy.OfferDetailsActivity_;
import com.zg.cheyidao.activity.buy.ReplyEvaluateActivity_;
import com.zg.cheyidao.activity.buy.SelectOfferActivity_;
import com.zg.cheyidao.activity.buy.SendOutActivity_;
import com.zg.cheyidao.activity.order.OrderDetailsActivity_;
import com.zg.cheyidao.activity.seller.SellerDetailsActivity_;
import com.zg.cheyidao.activity.ticket.TicketActivity_;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.fragment.authentication.AuthenticationNormalFragment;
import com.zg.cheyidao.fragment.buy.BuyOfferListFragment;
import com.zg.cheyidao.fragment.ticket.TicketListFragment;
import com.zg.cheyidao.helper.FragmentLifecycleListener;
import com.zg.cheyidao.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import billing.Billing;
import billing.BillingAnswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A need and its offers, making and choosing an offer, paying (coupon, pay service), shipping, the
 * buyer's comment and the seller's reply, the seller's page, and member authentication.
 */
public class OfferTest extends BackendTest {

    /**
     * Activities opened through open, in order; leaveScreens detaches each from the event bus.
     */
    private final List<Activity> opened = new ArrayList<>();

    /**
     * The pay service answers unpaid again; this test's screens stop taking messages, so that a later
     * test's messages do not reach them (ending them all would end the app).
     */
    @Override
    protected void leaveScreens() {
        // Reset first, so the next test starts with the default unpaid answer whatever
        // BillingAnswer.set this test made.
        BillingAnswer.reset();
        for (Activity activity : opened) {
            // Every opened activity is cast to FragmentLifecycleListener and FragmentActivity, so
            // opening a screen that is neither would make teardown throw a ClassCastException.
            EventBus.getInstance().unregister((FragmentLifecycleListener) activity);
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FragmentLifecycleListener) {
                    EventBus.getInstance().unregister((FragmentLifecycleListener) fragment);
                }
            }
        }
    }

    /**
     * The screen class comes from the intent's component name, and setup() runs it up to resumed
     * and visible. The list's last element is the activity just added.
     */
    private Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        opened.add(Robolectric.buildActivity(cls, intent).setup().get());
        return opened.get(opened.size() - 1);
    }

    private Activity next(Activity from, Class<?> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class before opening makes a wrong screen fail here with both names, not
        // later on a missing view. The intent is taken off the queue, so each started screen is
        // opened at most once.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns null when no row matches; a matching row without that field throws instead.
     */
    private String field(String table, String key, String value, String field) {
        JsonObject row = backend.find(table, key, value);
        return row == null ? null : row.get(field).getAsString();
    }

    /** A need as the posting screen opens it when it is posted. */
    private Activity need(String demandId) throws Exception {
        // isWhole is false here. A non-empty title is the sign that the need has loaded.
        Activity details = open(BuyDetailsActivity_.builder(context()).demandId(demandId).isWhole(false).get());
        waitFor(() -> text(details, R.id.buy_title).length() > 0);
        return details;
    }

    /** An order as choosing its offer opens it. */
    private Activity order(String demandId, String action) throws Exception {
        Activity order = open(OrderDetailsActivity_.builder(context()).demandId(demandId).get());
        // The right-hand action label doubles as a state check: 立即付款, 确认发货, 立即评价 and 查看评价 each
        // mark a stage of the order.
        waitFor(() -> action.equals(text(order, R.id.order_right_action_text)));
        return order;
    }

    /** The shown fragment of the class (a tab page or a container's fragment). */
    private static Fragment shown(Activity activity, Class<?> cls) {
        // Returns the first fragment of the class that has a view, so fragments not yet created
        // are skipped. Returns null when none match, which the waits poll on.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private RecyclerView offers(Activity details) throws Exception {
        waitFor(() -> shown(details, BuyOfferListFragment.class) != null);
        return (RecyclerView) shown(details, BuyOfferListFragment.class).getView().findViewById(R.id.list_recycler_view);
    }

    /** The buyer opens a need's only offer from its offer list. */
    private Activity offerOfNeed1() throws Exception {
        Activity details = need("1");
        // Row 0 of the offer list is the count header ("已有1人报价"), so the only offer is row 1.
        row(offers(details), 1).performClick();
        Activity offer = next(details, OfferDetailsActivity_.class);
        waitFor(() -> "张三汽配".equals(text(offer, R.id.seller_name)));
        return offer;
    }

    private Activity payScreen(String demandId, String memberId, int role) throws Exception {
        // Logs in, waits until the order offers 立即付款, and taps it. The pay screen is ready once
        // its total starts with ¥.
        login(memberId, role);
        Activity order = order(demandId, "立即付款");
        order.findViewById(R.id.order_right_action).performClick();
        Activity pay = next(order, BuyPayActivity_.class);
        waitFor(() -> text(pay, R.id.tv_total_price).startsWith("¥"));
        return pay;
    }

    @Test
    public void theBuyerSeesTheNeedAndItsOffersWithPrices() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        Activity details = need("1");
        assertEquals("求购大众朗逸前大灯", text(details, R.id.buy_title));
        assertEquals("求购编号: XQ0001", text(details, R.id.buy_demand_num));
        assertEquals("待选标", text(details, R.id.buy_details_status_text));
        // For the buyer the bottom bar is hidden, and the first options menu item is visible.
        assertEquals(View.GONE, details.findViewById(R.id.buy_details_bottom).getVisibility());
        assertTrue(shadowOf(details).getOptionsMenu().getItem(0).isVisible());

        RecyclerView list = offers(details);
        assertEquals("已有1人报价", ((TextView) row(list, 0)).getText().toString());
        assertEquals("张三汽配", ((TextView) row(list, 1).findViewById(R.id.offer_item_seller)).getText().toString());
        assertEquals("¥260", ((TextView) row(list, 1).findViewById(R.id.offer_item_price)).getText().toString());
    }

    @Test
    public void aSellerMakesAnOfferWithAPhotoAndThenEditsIt() throws Exception {
        login("3", UserSession.ROLE_SELLER);
        // Seller 3 on need 6, which has no offer from them yet, so the button reads 我要报价.
        Activity details = need("6");
        assertEquals("我要报价", text(details, R.id.buy_add_offer));
        details.findViewById(R.id.buy_add_offer).performClick();
        Activity edit = next(details, EditOfferActivity_.class);
        ((EditText) edit.findViewById(R.id.offer_price)).setText("88");
        // Clicking the logistics option stores logistics_paymethod "1". The total line shows 88 +
        // 12 with two decimals: "88.00+12.00=100.00".
        edit.findViewById(R.id.rg_logistics_pay).performClick();
        ((EditText) edit.findViewById(R.id.et_logistics_price)).setText("12");
        assertEquals("88.00+12.00=100.00", text(edit, R.id.offer_total_price));

        edit.findViewById(R.id.offer_image).performClick();
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The camera request names its output file. The test writes a 40×40 JPEG there and answers
        // with null data, since the picture is read from that path.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        edit.findViewById(R.id.offer_submit).performClick();
        waitFor(edit::isFinishing);
        JsonObject offer = null;
        // Keeps the last offers row whose demand_id is "6".
        for (Object o : backend.table("offers")) {
            JsonObject row = (JsonObject) o;
            offer = "6".equals(row.get("demand_id").getAsString()) ? row : offer;
        }
        assertEquals("3", offer.get("seller_id").getAsString());
        assertEquals("88", offer.get("offer_price").getAsString());
        assertEquals("1", offer.get("logistics_paymethod").getAsString());
        assertEquals("12", offer.get("logistics_price").getAsString());
        assertTrue(offer.get("offer_images").getAsString().startsWith("upload/"));

        waitFor(() -> "修改报价".equals(text(details, R.id.buy_add_offer)));
        details.findViewById(R.id.buy_add_offer).performClick();
        // The second edit changes only the price and leaves the logistics option untouched, and
        // the stored row then reads paymethod "2".
        Activity again = next(details, EditOfferActivity_.class);
        ((EditText) again.findViewById(R.id.offer_price)).setText("80");
        again.findViewById(R.id.offer_submit).performClick();
        waitFor(again::isFinishing);
        // offer is the JsonObject held in the backend table. Reading it again sees the edit, and
        // the count of 1 below shows no second row was added.
        assertEquals("80", offer.get("offer_price").getAsString());
        assertEquals("2", offer.get("logistics_paymethod").getAsString());
        int count = 0;
        for (Object o : backend.table("offers")) {
            count += "6".equals(((JsonObject) o).get("demand_id").getAsString()) ? 1 : 0;
        }
        assertEquals(1, count);
    }

    @Test
    public void anEmptyOfferPriceIsNotSent() throws Exception {
        login("3", UserSession.ROLE_SELLER);
        Activity edit = open(EditOfferActivity_.builder(context()).demandId("6").get());
        // An empty price and a price of "0" are each rejected with an error on the field. The
        // screen stays open and no offer for need 6 is stored.
        edit.findViewById(R.id.offer_submit).performClick();
        assertEquals("请输入报价", ((EditText) edit.findViewById(R.id.offer_price)).getError().toString());
        ((EditText) edit.findViewById(R.id.offer_price)).setText("0");
        edit.findViewById(R.id.offer_submit).performClick();
        assertEquals("报价不能为0", ((EditText) edit.findViewById(R.id.offer_price)).getError().toString());
        assertFalse(edit.isFinishing());
        for (Object o : backend.table("offers")) {
            assertFalse("6".equals(((JsonObject) o).get("demand_id").getAsString()));
        }
    }

    @Test
    public void theBuyerChoosesAnOfferWhichMakesTheOrder() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        Activity offer = offerOfNeed1();
        waitFor(() -> text(offer, R.id.offer_details_select).startsWith("选为中标"));
        // The offer's total with logistics is ¥275.00, shown before choosing it.
        assertEquals("¥275.00", text(offer, R.id.offer_total_price));

        offer.findViewById(R.id.offer_details_select).performClick();
        Activity select = next(offer, SelectOfferActivity_.class);
        waitFor(() -> "王小明".equals(text(select, R.id.tv_name)));
        select.findViewById(R.id.select_offer_submit).performClick();
        // The submit button opens a confirmation dialog, and the dialog's button with the same id
        // confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_offer_submit).performClick();
        waitFor(select::isFinishing);

        // Choosing sets the need's demand_state to "2", marks the offer selected and creates an
        // order holding the buyer's address. The last screen started is the order, carrying
        // demandId "1".
        assertEquals("2", field("demands", "demand_id", "1", "demand_state"));
        assertEquals("1", field("offers", "offer_id", "1", "is_selected"));
        assertEquals("体育西路2号", field("demand_orders", "demand_id", "1", "address"));
        Intent shown = shadowOf(select).getNextStartedActivity();
        assertEquals(OrderDetailsActivity_.class.getName(), shown.getComponent().getClassName());
        assertEquals("1", shown.getStringExtra("demandId"));
    }

    @Test
    public void aCouponThatCoversTheOrderPaysItWithASignedRequest() throws Exception {
        // Offer 60 of 150 plus 20 logistics is set up as already chosen, with order 106 at
        // record_id "0". demand_state "2" makes the order ask for payment.
        JsonObject offer = new JsonObject();
        offer.addProperty("offer_id", "60");
        offer.addProperty("demand_id", "6");
        offer.addProperty("seller_id", "3");
        offer.addProperty("offer_price", "150");
        offer.addProperty("logistics_paymethod", "1");
        offer.addProperty("logistics_price", "20");
        offer.addProperty("is_selected", "1");
        backend.table("offers").add(offer);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "106");
        order.addProperty("demand_id", "6");
        order.addProperty("offer_id", "60");
        order.addProperty("is_send", "0");
        order.addProperty("record_id", "0");
        backend.table("demand_orders").add(order);
        backend.find("demands", "demand_id", "6").addProperty("demand_state", "2");

        Activity pay = payScreen("6", "2", UserSession.ROLE_AUTHENTICATED_BUYER);
        // 150 + 20 gives the ¥170.00 total before the coupon.
        assertEquals("¥170.00", text(pay, R.id.tv_total_price));
        waitFor(() -> "1张优惠券可用".equals(text(pay, R.id.tv_ticket_title)));
        pay.findViewById(R.id.rl_ticket_layout).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView tickets = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_ticket_list);
        // The coupon takes 300.00 off with a 0.00 threshold. It exceeds the 170.00 due, and the
        // total shows ¥0.00 rather than a negative amount.
        assertEquals("满0.00减300.00", ((TextView) row(tickets, 1)).getText().toString());
        row(tickets, 1).performClick();
        assertEquals("¥0.00", text(pay, R.id.tv_total_price));

        pay.findViewById(R.id.rb_pay_method_alipay).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        // After paying: demand state "3", subsidy pr1006 state "1", and the order's record_id set
        // to pr1006. The order object is the one put in the table, so its update is visible here.
        waitFor(pay::isFinishing);
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertEquals("3", field("demands", "demand_id", "6", "demand_state"));
        assertEquals("1", field("subsidies", "rid", "pr1006", "state"));
        assertEquals("pr1006", order.get("record_id").getAsString());
    }

    @Test
    public void thePayServiceLeavesTheOrderUnpaidUnlessTheTestPaysIt() throws Exception {
        Activity pay = payScreen("2", "1", UserSession.ROLE_BUYER);
        // Order 102 of need 2 totals ¥130.00, and paying without a method chosen only gives a
        // toast.
        assertEquals("¥130.00", text(pay, R.id.tv_total_price));
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.rb_pay_method_alipay).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        // The pay service's default answer is unpaid, so the first attempt fails: the screen stays
        // open and the need remains in state "2".
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals("2", field("demands", "demand_id", "2", "demand_state"));

        // With the answer set to PAID, the same button completes payment. The need moves to "3"
        // and the order records 支付宝 as its pay mode.
        BillingAnswer.set(Billing.Outcome.PAID);
        pay.findViewById(R.id.tv_pay).performClick();
        waitFor(pay::isFinishing);
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertEquals("3", field("demands", "demand_id", "2", "demand_state"));
        assertEquals("支付宝", field("demand_orders", "order_id", "102", "pay_mode"));
    }

    @Test
    public void anUnauthenticatedBuyerIsSentToAuthenticationInsteadOfCoupons() throws Exception {
        // Member 1 is a plain buyer, so tapping coupons brings up a dialog instead of the coupon
        // list.
        Activity pay = payScreen("2", "1", UserSession.ROLE_BUYER);
        pay.findViewById(R.id.rl_ticket_layout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog's button, so the
        // authentication screen has been started before next() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Activity auth = next(pay, AuthenticationActivity_.class);

        waitFor(() -> shown(auth, AuthenticationNormalFragment.class) != null);
        View form = shown(auth, AuthenticationNormalFragment.class).getView();
        // Submitting the empty form marks the name field first. The filled form finishes the
        // screen and stores the auth row with card_state "0" and the given name.
        form.findViewById(R.id.tv_auth_submit).performClick();
        assertEquals("请填写真实姓名", ((EditText) form.findViewById(R.id.et_auth_true_name)).getError().toString());
        ((EditText) form.findViewById(R.id.et_auth_true_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.et_auth_card_number)).setText("440101199001011234");
        ((EditText) form.findViewById(R.id.et_auth_mobile)).setText("13800000001");
        form.findViewById(R.id.tv_auth_submit).performClick();
        waitFor(auth::isFinishing);
        assertEquals("0", field("member_auths", "member_id", "1", "card_state"));
        assertEquals("王小明", field("member_auths", "member_id", "1", "true_name"));
    }

    @Test
    public void theSellerShipsAPaidOrder() throws Exception {
        // Need 2 is put in state "3" (paid), so seller 3 sees 确认发货 on the order.
        backend.find("demands", "demand_id", "2").addProperty("demand_state", "3");
        login("3", UserSession.ROLE_SELLER);
        Activity order = order("2", "确认发货");
        order.findViewById(R.id.order_right_action).performClick();
        Activity send = next(order, SendOutActivity_.class);
        // With the company empty the menu action only sets an error. The second try stores is_send
        // "1" and the tracking number in logistics_number_tel.
        shadowOf(send).clickMenuItem(R.id.require_upload);
        assertEquals("请填写物流公司", ((EditText) send.findViewById(R.id.et_logistics_company)).getError().toString());
        ((EditText) send.findViewById(R.id.et_logistics_company)).setText("顺丰速运");
        ((EditText) send.findViewById(R.id.et_logistics_number)).setText("SF2000000002");
        shadowOf(send).clickMenuItem(R.id.require_upload);
        waitFor(send::isFinishing);
        assertEquals("1", field("demand_orders", "order_id", "102", "is_send"));
        assertEquals("SF2000000002", field("demand_orders", "order_id", "102", "logistics_number_tel"));
    }

    @Test
    public void theBuyerEvaluatesAReceivedOrder() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        Activity order = order("3", "立即评价");
        order.findViewById(R.id.order_right_action).performClick();
        Activity evaluate = next(order, EvaluateActivity_.class);
        ((EditText) evaluate.findViewById(R.id.et_comment_content)).setText("很好");
        // A comment without a rating only gives a toast. A 5-star rating stores comment_star "5",
        // moves the need to state "5", and the order's action becomes 查看评价.
        shadowOf(evaluate).clickMenuItem(R.id.require_upload);
        assertEquals("亲，请还没有评分哦", ShadowToast.getTextOfLatestToast());
        ((RatingBar) evaluate.findViewById(R.id.seller_evaluate_rating)).setRating(5);
        shadowOf(evaluate).clickMenuItem(R.id.require_upload);
        waitFor(evaluate::isFinishing);
        assertEquals("5", field("demand_comments", "demand_id", "3", "comment_star"));
        assertEquals("5", field("demands", "demand_id", "3", "demand_state"));
        waitFor(() -> "查看评价".equals(text(order, R.id.order_right_action_text)));
    }

    @Test
    public void theSellerRepliesToTheBuyersEvaluation() throws Exception {
        login("3", UserSession.ROLE_SELLER);
        Activity order = order("4", "查看评价");
        order.findViewById(R.id.order_right_action).performClick();
        Activity check = next(order, CheckEvaluateActivity_.class);
        waitFor(() -> "发货快，质量不错".equals(text(check, R.id.et_comment_content)));
        // The reply menu item shows only while the comment has no reply. After the reply is
        // stored, the screen shows it and hides the item.
        assertTrue(shadowOf(check).getOptionsMenu().findItem(R.id.menu_reply).isVisible());
        shadowOf(check).clickMenuItem(R.id.menu_reply);
        Activity reply = next(check, ReplyEvaluateActivity_.class);
        ((EditText) reply.findViewById(R.id.et_reply_comment)).setText("谢谢惠顾");
        shadowOf(reply).clickMenuItem(R.id.require_upload);
        waitFor(reply::isFinishing);
        assertEquals("谢谢惠顾", field("demand_comments", "comment_id", "1", "back_content"));
        waitFor(() -> "谢谢惠顾".equals(text(check, R.id.et_reply_content)));
        assertFalse(shadowOf(check).getOptionsMenu().findItem(R.id.menu_reply).isVisible());
    }

    @Test
    public void theSellersPageShowsTheProfileAndTheDealsDone() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        Activity offer = offerOfNeed1();
        offer.findViewById(R.id.rl_seller_header).performClick();
        Activity seller = next(offer, SellerDetailsActivity_.class);
        waitFor(() -> "张三汽配".equals(text(seller, R.id.seller_details_name)));
        // The profile shows the score, "1/2" for the first of two shop pictures, and the
        // introduction.
        assertEquals("综合评分 4.8", text(seller, R.id.seller_details_score));
        assertEquals("1/2", text(seller, R.id.seller_details_images_page));
        assertEquals("专营大众、丰田原厂配件，全国包邮", text(seller, R.id.seller_details_introduce));

        // The second tab loads deals done, whose list is waited on until it has more than one
        // item.
        seller.findViewById(R.id.seller_details_tab2).performClick();
        waitFor(() -> seller.findViewById(R.id.seller_done_container) != null);
        RecyclerView done = (RecyclerView) seller.findViewById(R.id.seller_done_container).findViewById(R.id.list_recycler_view);
        waitFor(() -> done.getAdapter() != null && done.getAdapter().getItemCount() > 1);
        assertEquals("求购丰田卡罗拉刹车片", ((TextView) row(done, 0).findViewById(R.id.tv_demand_title)).getText().toString());
        // After the page was opened, the seller's stored store_read_num reads "121".
        assertEquals("121", field("seller_profiles", "member_id", "3", "store_read_num"));
    }

    @Test
    public void theUserCentreListsTheCouponsByState() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        Activity centre = open(MainSetActivity_.intent(context()).get());
        centre.findViewById(R.id.user_center_coupon).performClick();
        Activity tickets = next(centre, TicketActivity_.class);
        TabLayout tabs = (TabLayout) tickets.findViewById(R.id.id_view_pager_indicator);
        // The three tabs carry their counts: 2 current, 1 expired and 1 used. The wait ends only
        // when all three labels match.
        waitFor(() -> "正在进行（2）".equals(String.valueOf(tabs.getTabAt(0).getText()))
                && "已过期（1）".equals(String.valueOf(tabs.getTabAt(1).getText()))
                && "已使用（1）".equals(String.valueOf(tabs.getTabAt(2).getText())));
        RecyclerView valid = (RecyclerView) shown(tickets, TicketListFragment.class).getView().findViewById(R.id.list_recycler_view);
        assertEquals("配件满减券", ((TextView) row(valid, 0).findViewById(R.id.tv_ticket_title)).getText().toString());
    }
}
