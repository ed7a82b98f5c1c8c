/*
 * Walks a buyer through becoming a VIP: from the user centre to the introduction, the order page
 * and the invoice editor and back, then three payment attempts against the backend and the billing
 * stub. Each screen is built from the intent the previous screen started, and the editor's result
 * is passed back by hand with receiveResult. The billing answer is static, so leaveScreens resets
 * it after each test. Without an answer set, the first payment ends in failure, and the test sets
 * PAID before the alipay attempt. The second test checks only the editor's validation of the phone
 * number and the name.
 */
package com.zg.cheyidao;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zg.cheyidao.activity.MainSetActivity_;
import com.zg.cheyidao.activity.value.EditApplyInfoActivity_;
import com.zg.cheyidao.activity.value.OpenVipActivity_;
import com.zg.cheyidao.activity.value.VIPActivity_;
import com.zg.cheyidao.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import billing.Billing;
import billing.BillingAnswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** VIP from the user centre: the introduction, the order with its invoice details, paying for it, then the membership application page. */
public class VipTest extends BackendTest {

    /**
     * Resetting the static answer keeps a PAID outcome from one test out of the tests that follow.
     */
    @Override
    protected void leaveScreens() {
        BillingAnswer.reset();
    }

    @Test
    public void aBuyerAppliesForVipWithInvoiceDetailsAndPays() throws Exception {
        login("2", UserSession.ROLE_AUTHENTICATED_BUYER);
        ActivityController<MainSetActivity_> centre = Robolectric.buildActivity(MainSetActivity_.class,
                MainSetActivity_.intent(context()).get()).setup();
        TextView vipNote = (TextView) centre.get().findViewById(R.id.tv_vip_note);
        // Waiting for the note text makes sure the centre has loaded the user's VIP state before
        // the tap.
        waitFor(() -> "开通会员".equals(vipNote.getText().toString()));
        centre.get().findViewById(R.id.user_center_vip).performClick();
        // Building each screen from the intent its predecessor started means the extras it
        // receives are the ones the app really passes.
        VIPActivity_ intro = Robolectric.buildActivity(VIPActivity_.class, shadowOf(centre.get()).getNextStartedActivity()).setup().get();
        TextView level = (TextView) intro.findViewById(R.id.tv_vip_title);
        waitFor(() -> "黄金会员".equals(level.getText().toString()));
        intro.findViewById(R.id.btn_vip_next).performClick();
        // The introduction finishes itself when it moves on to the order page.
        assertTrue(intro.isFinishing());
        OpenVipActivity_ open = Robolectric.buildActivity(OpenVipActivity_.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        Button pay = (Button) open.findViewById(R.id.btn_pay_next);
        // The pay button becomes enabled only once the order page is ready, so the test waits for
        // that before going on.
        waitFor(pay::isEnabled);

        open.findViewById(R.id.ll_apply_to_open).performClick();
        Intent editor = shadowOf(open).getNextStartedActivity();
        EditApplyInfoActivity_ apply = Robolectric.buildActivity(EditApplyInfoActivity_.class, editor).setup().get();
        ((EditText) apply.findViewById(R.id.et_application_title)).setText("广州车配有限公司");
        ((EditText) apply.findViewById(R.id.et_application_applier)).setText("李明");
        ((EditText) apply.findViewById(R.id.et_application_phone)).setText("13800000002");
        ((EditText) apply.findViewById(R.id.et_application_mail)).setText("广州市天河区1号");
        apply.findViewById(R.id.finish_apply).performClick();
        // The editor returns result code 1. receiveResult delivers this result to the order page,
        // which fills in the applier field checked next.
        assertEquals(1, shadowOf(apply).getResultCode());
        shadowOf(open).receiveResult(editor, 1, shadowOf(apply).getResultIntent());
        assertEquals("李明", ((TextView) open.findViewById(R.id.tv_application_applier)).getText().toString());

        pay.performClick();
        // The test waits for both the failure toast and the re-enabled button. The order row then
        // stays in the "new" state, with the invoice flag "1" and the title entered in the editor.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()) && pay.isEnabled());
        JsonObject order = backend.table("vip_orders").get(0).getAsJsonObject();
        assertEquals("new", order.get("state").getAsString());
        assertEquals("1", order.get("is_invoice").getAsString());
        assertEquals("广州车配有限公司", order.get("invoiceTitle").getAsString());
        assertFalse(open.isFinishing());

        open.findViewById(R.id.rb_weixin).performClick();
        pay.performClick();
        // Choosing weixin without that app installed stops at a toast.
        waitFor(() -> "需要安装微信才能继续支付".equals(ShadowToast.getTextOfLatestToast()));

        open.findViewById(R.id.rb_alipay).performClick();
        BillingAnswer.set(Billing.Outcome.PAID);
        pay.performClick();
        // With the PAID answer, the order page finishes itself. The backend then holds two trade
        // rows, and the order's state has become "0".
        waitFor(open::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.table("trades").size());
        assertEquals("0", order.get("state").getAsString());

        // Pausing and resuming the centre makes it reload the VIP state, which now reads as
        // pending. A further tap only shows a toast and starts no screen.
        centre.pause().resume();
        waitFor(() -> "开通中".equals(vipNote.getText().toString()));
        centre.get().findViewById(R.id.user_center_vip).performClick();
        waitFor(() -> "您的会员申请正在审核中，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(centre.get()).peekNextStartedActivity());
    }

    @Test
    public void theInvoiceApplicationNeedsAPhoneAndAName() throws Exception {
        login("2", UserSession.ROLE_AUTHENTICATED_BUYER);
        // The editor is opened with only an applier name. Submitting with an empty phone number
        // puts an error on the phone field rather than finishing the screen.
        EditApplyInfoActivity_ apply = Robolectric.buildActivity(EditApplyInfoActivity_.class,
                EditApplyInfoActivity_.builderFor(context()).applierName("李明").get()).setup().get();
        EditText phone = (EditText) apply.findViewById(R.id.et_application_phone);
        apply.findViewById(R.id.finish_apply).performClick();
        assertEquals("请输入正确的手机号", String.valueOf(phone.getError()));

        phone.setText("13800000002");
        ((EditText) apply.findViewById(R.id.et_application_applier)).setText("8");
        // A name of "8" is refused with a toast, and the page stays open.
        apply.findViewById(R.id.finish_apply).performClick();
        assertEquals("请输入正确的姓名！", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
    }
}
