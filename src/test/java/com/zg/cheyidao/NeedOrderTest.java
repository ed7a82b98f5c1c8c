/*
 * Walks need orders through the supplier centre's list, the details screen and the screens that
 * the details' action button opens, checking both the labels shown and the backend rows changed.
 * centre logs a member in, builds the order list and waits for its first titles; details builds
 * the details screen for one demand id and waits for its title. next follows the intent a screen
 * started, first checking which class it names. Several tests log in twice, once as buyer and once
 * as seller, to see the same order from both sides.
 */
package com.zg.cheyidao;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zg.cheyidao.activity.account.ConfirmOfferActivity_;
import com.zg.cheyidao.activity.account.NeedCheckCommentActivity_;
import com.zg.cheyidao.activity.account.NeedCheckRefundActivity_;
import com.zg.cheyidao.activity.account.NeedOrderCommentActivity_;
import com.zg.cheyidao.activity.account.NeedOrderDetailsActivity_;
import com.zg.cheyidao.activity.supplierscenter.needorder.OrderActivity_;
import com.zg.cheyidao.bean.bean.Need;
import com.zg.cheyidao.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The supplier centre's need orders: the list, an order's details and the jobs its action starts. */
public class NeedOrderTest extends BackendTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private OrderActivity_ centre(String memberId, int role) throws Exception {
        login(memberId, role);
        OrderActivity_ centre = Robolectric.buildActivity(OrderActivity_.class, OrderActivity_.intent(context()).get()).setup().get();
        // PartOrderTest.settle is called before the first titles are read.
        PartOrderTest.settle(centre);
        waitFor(() -> titles(centre).size() > 0);
        return centre;
    }

    private static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.id_list_view);
    }

    private static List<String> titles(Activity a) {
        List<String> titles = new ArrayList<>();
        ListView list = list(a);
        // Returns an empty list while the ListView or its adapter is missing, so it can be polled
        // before the first page arrives. Items that are not Need objects are left out.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof Need) {
                titles.add(((Need) list.getAdapter().getItem(i)).getDemand_title());
            }
        }
        return titles;
    }

    /** An order's details as the app opens them, once the backend's answer is shown. */
    private NeedOrderDetailsActivity_ details(String demandId, String title) throws Exception {
        NeedOrderDetailsActivity_ details = Robolectric.buildActivity(NeedOrderDetailsActivity_.class,
                NeedOrderDetailsActivity_.intent(context()).demandId(demandId).get()).setup().get();
        waitFor(() -> title.equals(text(details, R.id.tv_need_title)));
        return details;
    }

    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Stops the test with a clear class mismatch instead of building the wrong screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Member 1's six demands appear in backend order. Row 1 is the unpaid demand, whose pay action
     * stays disabled until the seller confirms the price.
     */
    @Test
    public void buyerOpensANeedOrderFromTheCentre() throws Exception {
        OrderActivity_ centre = centre("1", UserSession.ROLE_BUYER);
        assertEquals("[求购大众朗逸前大灯, 求购丰田卡罗拉刹车片, 求购本田雅阁空调滤芯, 求购宝马X1雨刮器, 求购奥迪A4L机油滤芯, 求购本田雅阁前保险杠]",
                titles(centre).toString());
        ListView list = list(centre);
        // The click goes to the row's inner layout, which opens the details screen.
        list.getAdapter().getView(1, null, list).findViewById(R.id.ll_need_item_layout).performClick();
        NeedOrderDetailsActivity_ details = next(centre, NeedOrderDetailsActivity_.class);
        waitFor(() -> "求购丰田卡罗拉刹车片".equals(text(details, R.id.tv_need_title)));
        assertEquals("待付款", text(details, R.id.tv_need_state));
        assertEquals("马上付款", text(details, R.id.tv_need_order_action));
        assertFalse("the seller has not confirmed the price yet", details.findViewById(R.id.tv_need_order_action).isEnabled());
    }

    @Test
    public void theFilterNarrowsTheCentreToOneState() throws Exception {
        OrderActivity_ centre = centre("1", UserSession.ROLE_BUYER);
        PartOrderTest.settle(centre);
        shadowOf(centre).clickMenuItem(R.id.partorder_select);
        // The filter menu opens a popup whose content is a GridView of order states; position 3 is
        // the unpaid state.
        GridView filters = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View unpaid = filters.getAdapter().getView(3, null, filters);
        assertEquals("待付款", ((TextView) unpaid).getText().toString());
        unpaid.performClick();
        PartOrderTest.settle(centre);
        // After the filter is applied, only the one unpaid demand remains.
        waitFor(() -> titles(centre).size() == 1);
        assertEquals("[求购丰田卡罗拉刹车片]", titles(centre).toString());
    }

    /**
     * The seller sets price 30 and freight 10. The expected total of 130.0 and the stored
     * offer_price of 120.0 fit 30 for each of four parts plus freight (the empty-price test passes
     * partsNum 4 for offer 2). Confirming sets is_ensure_price on order 102.
     */
    @Test
    public void sellerConfirmsTheOfferPrice() throws Exception {
        login("3", UserSession.ROLE_SELLER);
        NeedOrderDetailsActivity_ details = details("2", "求购丰田卡罗拉刹车片");
        assertEquals("确定支付价格", text(details, R.id.tv_need_order_action));
        details.findViewById(R.id.tv_need_order_action).performClick();
        ConfirmOfferActivity_ confirm = next(details, ConfirmOfferActivity_.class);
        ((EditText) confirm.findViewById(R.id.et_pay_price)).setText("30");
        ((EditText) confirm.findViewById(R.id.et_pay_freight)).setText("10");
        assertEquals("¥130.0", text(confirm, R.id.tv_total_price));
        confirm.findViewById(R.id.tv_confirm_offer).performClick();
        waitFor(() -> "1".equals(backend.find("demand_orders", "order_id", "102").get("is_ensure_price").getAsString()));
        assertEquals("120.0", backend.find("offers", "offer_id", "2").get("offer_price").getAsString());
    }

    @Test
    public void anEmptyPriceIsNotConfirmed() throws Exception {
        login("3", UserSession.ROLE_SELLER);
        // Built straight from an intent rather than opened from the details screen.
        ConfirmOfferActivity_ confirm = Robolectric.buildActivity(ConfirmOfferActivity_.class,
                ConfirmOfferActivity_.intent(context()).offerId("2").partsNum(4).get()).setup().get();
        ((EditText) confirm.findViewById(R.id.et_pay_freight)).setText("10");
        confirm.findViewById(R.id.tv_confirm_offer).performClick();
        // Leaving the price empty only sets a field error, and order 102 stays unconfirmed.
        assertEquals("请输入价格", ((EditText) confirm.findViewById(R.id.et_pay_price)).getError().toString());
        assertEquals("0", backend.find("demand_orders", "order_id", "102").get("is_ensure_price").getAsString());
    }

    /**
     * The buyer rates and comments on demand 3 from its details, which sets demand_state to 5. The
     * seller then sees a view-comment action, the comment text loads, and the reply menu passes
     * commentId 2.
     */
    @Test
    public void buyerCommentsAndTheSellerCanReply() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        NeedOrderDetailsActivity_ details = details("3", "求购本田雅阁空调滤芯");
        assertEquals("立即评价", text(details, R.id.tv_need_order_action));
        // The freight amount is shown with the currency sign and no decimals.
        assertEquals("¥8", text(details, R.id.tv_logistics_pay));
        details.findViewById(R.id.tv_need_order_action).performClick();
        NeedOrderCommentActivity_ comment = next(details, NeedOrderCommentActivity_.class);
        ((RatingBar) comment.findViewById(R.id.seller_evaluate_rating)).setRating(4);
        ((EditText) comment.findViewById(R.id.et_comment_content)).setText("滤芯合适，发货快");
        // The comment is sent from an options-menu item.
        shadowOf(comment).clickMenuItem(R.id.require_upload);
        waitFor(() -> "5".equals(backend.find("demands", "demand_id", "3").get("demand_state").getAsString()));

        login("3", UserSession.ROLE_SELLER);
        NeedOrderDetailsActivity_ seller = details("3", "求购本田雅阁空调滤芯");
        assertEquals("查看评价", text(seller, R.id.tv_need_order_action));
        seller.findViewById(R.id.tv_need_order_action).performClick();
        NeedCheckCommentActivity_ check = next(seller, NeedCheckCommentActivity_.class);
        waitFor(() -> "滤芯合适，发货快".equals(text(check, R.id.et_comment_content)));
        shadowOf(check).clickMenuItem(R.id.menu_reply);
        Intent reply = shadowOf(check).getNextStartedActivity();
        assertEquals("com.zg.cheyidao.activity.buy.ReplyEvaluateActivity_", reply.getComponent().getClassName());
        assertEquals("2", reply.getStringExtra("commentId"));
    }

    /**
     * The seller's details for demand 5 lead to its refund request. It shows as pending with the
     * buyer's reason, and agreeing sets refund_state to 1 on order 105.
     */
    @Test
    public void sellerAgreesToARefundRequest() throws Exception {
        login("3", UserSession.ROLE_SELLER);
        NeedOrderDetailsActivity_ details = details("5", "求购奥迪A4L机油滤芯");
        assertEquals("查看退款申请", text(details, R.id.tv_need_order_action));
        details.findViewById(R.id.tv_need_order_action).performClick();
        NeedCheckRefundActivity_ refund = next(details, NeedCheckRefundActivity_.class);
        waitFor(() -> "等待处理".equals(text(refund, R.id.tv_refund_state)));
        assertEquals("买错型号了", text(refund, R.id.tv_refund_info));
        refund.findViewById(R.id.tv_agree_refund).performClick();
        waitFor(() -> "1".equals(backend.find("demand_refunds", "order_id", "105").get("refund_state").getAsString()));
    }

    @Test
    public void buyerClosesADemandStillTakingOffers() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        NeedOrderDetailsActivity_ details = details("1", "求购大众朗逸前大灯");
        // The close action is an options-menu item rather than the action button.
        // performIdentifierAction triggers it as a tap would, and then the demand's state becomes
        // -1 and the details screen finishes.
        MenuItem close = shadowOf(details).getOptionsMenu().findItem(R.id.menu_order_handle);
        assertEquals("关闭", close.getTitle().toString());
        shadowOf(details).getOptionsMenu().performIdentifierAction(R.id.menu_order_handle, 0);
        waitFor(() -> "-1".equals(backend.find("demands", "demand_id", "1").get("demand_state").getAsString()));
        waitFor(details::isFinishing);
    }
}
