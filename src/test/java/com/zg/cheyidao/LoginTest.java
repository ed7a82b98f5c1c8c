/*
 * Drives the login, account, address, user-centre and help screens under Robolectric and checks
 * both what they show and the backend rows they change. open builds an activity from the class an
 * intent names, and next does the same for the intent a screen just started, so each test moves
 * through the app by clicking views and following started intents. fragment, smsCode and the
 * waitFor calls wait for results that arrive asynchronously instead of reading them at once.
 * smsSteps is the get-code, verify-code and set-password sequence that registration, password
 * reset and phone binding share. userCentre, account and addresses build on each other, each
 * opening one screen deeper for member 1 logged in as a buyer.
 */
package com.zg.cheyidao;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.common.commonlibrary.utils.UserUtil;
import com.google.gson.JsonObject;
import com.tencent.android.tpush.XGPushManager;
import com.zg.cheyidao.activity.MainSetActivity_;
import com.zg.cheyidao.activity.account.AdActivity_;
import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.fragment.login.GetAuthCodeFragment;
import com.zg.cheyidao.fragment.login.SetPasswordFragment;
import com.zg.cheyidao.fragment.login.VerifyAuthCodeFragment;
import com.zg.cheyidao.util.UserSession;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, registration and password reset by SMS code, the account screens, addresses, the user centre and help. */
public class LoginTest extends BackendTest {

    /**
     * Works for any started intent because the class comes from the intent's component; setup()
     * runs the new activity through create, start and resume. An intent with no component makes
     * getComponent() return null and the call fail.
     */
    private Activity open(Intent intent) throws Exception {
        // Class.forName only returns Class<?>, so the narrowing cast is unchecked.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private Activity next(Activity from) throws Exception {
        // getNextStartedActivity hands out the intents an activity started in the order they were
        // started, so two calls follow two different starts. When nothing was started it returns
        // null and open fails.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * findFragmentById returns whichever fragment the container holds now. The cast needs the
     * activity to be a support FragmentActivity.
     */
    private static Fragment shown(Activity activity, int containerId) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(containerId);
    }

    /** Waits for a fragment of the class in the container and returns its view. */
    private View fragment(Activity activity, int containerId, Class<?> cls) throws Exception {
        // Both checks are needed: a transaction may not have committed yet, and a committed
        // fragment has no view until onCreateView has run. Returning before then would hand back
        // null.
        waitFor(() -> cls.isInstance(shown(activity, containerId)) && shown(activity, containerId).getView() != null);
        return shown(activity, containerId).getView();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String smsCode(String phone) throws Exception {
        // The app requests a code and the backend stores it in sms_codes under the phone number,
        // so the test waits for that row and reads the code the user would get by SMS.
        waitFor(() -> backend.find("sms_codes", "mobile", phone) != null);
        return backend.find("sms_codes", "mobile", phone).get("code").getAsString();
    }

    private String member(String id, String key) {
        return backend.find("members", "member_id", id).get(key).getAsString();
    }

    /** The SMS steps: phone (if asked), code sent, code entered, new password set. */
    private void smsSteps(Activity activity, int containerId, String phone, String password) throws Exception {
        View getCode = fragment(activity, containerId, GetAuthCodeFragment.class);
        type(getCode, R.id.et_phone, phone);
        getCode.findViewById(R.id.btn_get_auth_code).performClick();
        View verify = fragment(activity, containerId, VerifyAuthCodeFragment.class);
        type(verify, R.id.et_auth_code, smsCode(phone));
        verify.findViewById(R.id.btn_submit).performClick();
        // Phone binding passes null because its flow ends after the code is verified and has no
        // set-password step.
        if (password != null) {
            View set = fragment(activity, containerId, SetPasswordFragment.class);
            type(set, R.id.et_password, password);
            type(set, R.id.et_password_again, password);
            set.findViewById(R.id.btn_register).performClick();
        }
    }

    private Activity loginScreen() throws Exception {
        return open(LoginActivity_.intent(context()).get());
    }

    private Activity userCentre() throws Exception {
        // Phone 13800000001 is saved locally because the account flows send their codes to the
        // saved phone, and smsCode later reads the code for that number.
        login("1", UserSession.ROLE_BUYER);
        UserUtil.saveUserPhone(context(), "13800000001");
        return open(MainSetActivity_.intent(context()).get());
    }

    private Activity account() throws Exception {
        Activity main = userCentre();
        main.findViewById(R.id.user_center_account).performClick();
        Activity account = next(main);
        // The nickname appears only once the account data has loaded, so callers get a filled-in
        // screen.
        waitFor(() -> "买家小王".equals(text(account.getWindow().getDecorView(), R.id.tv_nickname)));
        return account;
    }

    /**
     * A new number goes through the SMS steps from the register link. The app then shows the login
     * form with that number filled in, and the backend member row holds the password exactly as
     * typed.
     */
    @Test
    public void registerWithAnSmsCode() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_register).performClick();
        smsSteps(login, R.id.fl_login_content, "13900000009", "abc12345");
        waitFor(() -> login.findViewById(R.id.ll_login_form).getVisibility() == View.VISIBLE);
        assertEquals("13900000009", text(login.findViewById(R.id.ll_login_form), R.id.et_phone));
        JsonObject member = backend.find("members", "phone", "13900000009");
        assertEquals("abc12345", member.get("password").getAsString());
    }

    @Test
    public void logInLeavesTheSessionAndRegistersPush() throws Exception {
        Activity login = loginScreen();
        type(login.findViewById(R.id.ll_login_form), R.id.et_phone, "13800000003");
        type(login.findViewById(R.id.ll_login_form), R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // A successful login finishes the login screen with RESULT_OK. The test then checks the
        // session for member 3 as a seller, the saved phone, and a push account tied to member 3.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("3", UserSession.getUserId());
        assertEquals("13800000003", UserUtil.getUserPhone(context()));
        assertEquals(UserSession.ROLE_SELLER, UserSession.getRole());
        assertTrue(UserSession.isSeller());
        assertEquals("cyd3", XGPushManager.getAccount());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_find_password).performClick();
        smsSteps(login, R.id.fl_login_content, "13800000002", "newpass1");
        // The reset is checked only in the backend, by waiting for member 2's password to change.
        waitFor(() -> "newpass1".equals(member("2", "password")));
    }

    /**
     * Three cases share one get-code fragment. An empty phone only sets a field error and sends no
     * code. A number that is already registered gives a toast and stores no code. A new number
     * reaches verification, where a wrong code gives a toast and leaves the verify fragment shown.
     */
    @Test
    public void anEmptyPhoneOrAWrongCodeShowTheirMessages() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_register).performClick();
        View getCode = fragment(login, R.id.fl_login_content, GetAuthCodeFragment.class);
        getCode.findViewById(R.id.btn_get_auth_code).performClick();
        assertEquals("请输入正确的手机号", ((EditText) getCode.findViewById(R.id.et_phone)).getError().toString());
        assertNull(backend.find("sms_codes", "mobile", ""));

        type(getCode, R.id.et_phone, "13800000001");
        getCode.findViewById(R.id.btn_get_auth_code).performClick();
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.find("sms_codes", "mobile", "13800000001"));

        type(getCode, R.id.et_phone, "13900000011");
        getCode.findViewById(R.id.btn_get_auth_code).performClick();
        View verify = fragment(login, R.id.fl_login_content, VerifyAuthCodeFragment.class);
        // Chooses a code that cannot match: if the real one is 000000 the test types 000001,
        // otherwise 000000.
        String wrong = smsCode("13900000011").equals("000000") ? "000001" : "000000";
        type(verify, R.id.et_auth_code, wrong);
        verify.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(login, R.id.fl_login_content) instanceof VerifyAuthCodeFragment);
    }

    @Test
    public void userCentreShowsTheUsersData() throws Exception {
        Activity main = userCentre();
        waitFor(() -> "买家小王".equals(text(main.getWindow().getDecorView(), R.id.user_center_name)));
        // The expected count is worked out from the backend's demands table, not hard-coded. For
        // example, two demands with member_id 1 give "（2）" in full-width brackets.
        int demands = 0;
        for (Object d : backend.table("demands")) {
            demands += "1".equals(((JsonObject) d).get("member_id").getAsString()) ? 1 : 0;
        }
        assertEquals("（" + demands + "）", text(main.getWindow().getDecorView(), R.id.user_center_buy_number));
        assertEquals("查看", text(main.getWindow().getDecorView(), R.id.tv_vip_note));
        main.findViewById(R.id.user_center_refund).performClick();
        // Only the class name of the started intent is checked; the refund list is never opened.
        assertEquals("com.zg.cheyidao.activity.refund.RefundListActivity_",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeTheAvatarFromTheGallery() throws Exception {
        Activity main = userCentre();
        // A real 300×300 PNG in the cache dir gives the gallery result a readable file to upload.
        File picture = new File(context().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        main.findViewById(R.id.user_center_portrait).performClick();
        // The portrait click opens a popup window, and its album entry starts a pick-image
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.album).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds the gallery's answer back to the activity as if the user had picked the file. The
        // upload then shows a success toast and stores an avatar path that starts with member 1's
        // prefix.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> "更换头像成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(member("1", "avatar").startsWith("upload/avatar_1_"));
    }

    /**
     * Quitting clears the session at once and sets the push account to "*". The two intents come
     * out in the order they were started: first the login screen, then the main screen.
     */
    @Test
    public void logOut() throws Exception {
        Activity account = account();
        account.findViewById(R.id.tv_quit_login).performClick();
        assertFalse(UserSession.isLogin());
        assertEquals("*", XGPushManager.getAccount());
        assertEquals(LoginActivity_.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertEquals("com.zg.cheyidao.activity.MainActivity_", shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editTheNickname() throws Exception {
        Activity account = account();
        account.findViewById(R.id.tv_nickname).performClick();
        Activity edit = next(account);
        type(edit.getWindow().getDecorView(), R.id.edit_nickname_nickname, "小王修车");
        // Save is an options-menu item, so it is clicked through the shadow.
        shadowOf(edit).clickMenuItem(R.id.edit_nickname_save);
        waitFor(edit::isFinishing);
        assertEquals("小王修车", member("1", "nickname"));
    }

    @Test
    public void bindANewPhoneAfterCheckingTheOldOne() throws Exception {
        Activity account = account();
        // The click first shows a confirmation dialog, and its positive button starts binding.
        // peekNextStartedActivity waits for that start without taking the intent off the queue, so
        // next can still read it.
        account.findViewById(R.id.ll_bind_phone_number).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
        Activity bind = next(account);
        View verifyOld = fragment(bind, R.id.fl_account_content, VerifyAuthCodeFragment.class);
        // The old phone is checked with the code sent to the locally saved number.
        type(verifyOld, R.id.et_auth_code, smsCode("13800000001"));
        verifyOld.findViewById(R.id.btn_submit).performClick();
        // The new number then goes through the get-code and verify steps with no password, and
        // success finishes the screen and updates both the member row and the saved phone.
        smsSteps(bind, R.id.fl_account_content, "13900000012", null);
        waitFor(bind::isFinishing);
        assertEquals("13900000012", member("1", "phone"));
        assertEquals("13900000012", UserUtil.getUserPhone(context()));
    }

    @Test
    public void changeThePasswordWithACodeToTheBoundPhone() throws Exception {
        Activity account = account();
        account.findViewById(R.id.ll_update_password).performClick();
        // Changing the password skips entering a phone: the code goes straight to the saved
        // number.
        Activity update = next(account);
        View verify = fragment(update, R.id.fl_account_content, VerifyAuthCodeFragment.class);
        type(verify, R.id.et_auth_code, smsCode("13800000001"));
        verify.findViewById(R.id.btn_submit).performClick();
        View set = fragment(update, R.id.fl_account_content, SetPasswordFragment.class);
        type(set, R.id.et_password, "changed9");
        type(set, R.id.et_password_again, "changed9");
        set.findViewById(R.id.btn_register).performClick();
        waitFor(update::isFinishing);
        assertEquals("changed9", member("1", "password"));
    }

    private Activity addresses() throws Exception {
        Activity account = account();
        account.findViewById(R.id.ll_receiving_address_control).performClick();
        Activity list = next(account);
        // Member 1 starts with two addresses, so waiting for two rows means the list has loaded.
        waitFor(() -> rows(list) == 2);
        return list;
    }

    private static int rows(Activity list) {
        ListView view = (ListView) list.findViewById(R.id.receive_address);
        // The adapter count includes footer views, so they are subtracted. With two addresses and
        // one footer the adapter reports 3 and rows returns 2.
        return view.getAdapter().getCount() - view.getFooterViewsCount();
    }

    private static View row(Activity list, int position) {
        ListView view = (ListView) list.findViewById(R.id.receive_address);
        // Builds a fresh row view from the adapter on each call, so each read or click acts on
        // what the adapter gives for that position now.
        return view.getAdapter().getView(position, null, view);
    }

    /**
     * Position 2 is past the two address rows, so it is the list's footer, which opens the add
     * form.
     */
    @Test
    public void addAnAddressWithTheAreaPicker() throws Exception {
        Activity list = addresses();
        row(list, 2).performClick();
        Activity add = next(list);
        View form = add.getWindow().getDecorView();
        type(form, R.id.add_address_true_name, "李四");
        type(form, R.id.add_address_mobile_phone, "13900000013");
        type(form, R.id.add_address_address, "长安街100号");
        add.findViewById(R.id.add_address_area_id_ll).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Confirms the picker's default selection. The form shows the area names joined with no
        // spaces, while the backend stores them separated by spaces, along with the picked
        // area_id.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.choose_area_ok).performClick();
        assertEquals("北京北京市东城区", text(form, R.id.add_address_area_id));
        shadowOf(add).clickMenuItem(R.id.add_address_finish);
        waitFor(() -> rows(list) == 3);
        JsonObject added = backend.find("addresses", "true_name", "李四");
        assertEquals("37", added.get("area_id").getAsString());
        assertEquals("北京 北京市 东城区", added.get("area_info").getAsString());
    }

    /**
     * A one-character name is rejected with a field error before anything else is checked. A valid
     * name and phone with no area then give a toast, and the form stays open.
     */
    @Test
    public void theAddressFormChecksItsInput() throws Exception {
        Activity list = addresses();
        row(list, 2).performClick();
        Activity add = next(list);
        type(add.getWindow().getDecorView(), R.id.add_address_true_name, "李");
        shadowOf(add).clickMenuItem(R.id.add_address_finish);
        assertEquals("姓名不能少于2位", ((EditText) add.findViewById(R.id.add_address_true_name)).getError().toString());
        type(add.getWindow().getDecorView(), R.id.add_address_true_name, "李四");
        type(add.getWindow().getDecorView(), R.id.add_address_mobile_phone, "13900000013");
        shadowOf(add).clickMenuItem(R.id.add_address_finish);
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void editAnAddress() throws Exception {
        Activity list = addresses();
        row(list, 0).performClick();
        Activity update = next(list);
        View form = update.getWindow().getDecorView();
        // The existing address is loaded into the form, so the test waits for it before editing.
        waitFor(() -> "体育西路2号".equals(text(form, R.id.update_address_address)));
        assertEquals("广东 广州 天河区", text(form, R.id.update_address_area_id));
        type(form, R.id.update_address_address, "体育东路8号");
        shadowOf(update).clickMenuItem(R.id.menu_save);
        waitFor(update::isFinishing);
        assertEquals("体育东路8号", backend.find("addresses", "address_id", "1").get("address").getAsString());
        // Once the edit screen finishes, the list reloads and row 0 shows the new text.
        waitFor(() -> text(row(list, 0), R.id.item_address_text).contains("体育东路8号"));
    }

    @Test
    public void deleteAnAddress() throws Exception {
        Activity list = addresses();
        // Delete buttons are hidden until the delete menu item switches the list into delete mode.
        // Row 1 is address 2.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_address_delete).getVisibility());
        shadowOf(list).clickMenuItem(R.id.menu_delete);
        row(list, 1).findViewById(R.id.item_address_delete).performClick();
        waitFor(() -> rows(list) == 1);
        assertNull(backend.find("addresses", "address_id", "2"));
    }

    @Test
    public void setTheDefaultAddress() throws Exception {
        Activity list = addresses();
        row(list, 1).findViewById(R.id.item_address_default).performClick();
        // Making address 2 the default moves it to row 0. The backend flags swap, so only one
        // address keeps is_default 1.
        waitFor(() -> text(row(list, 0), R.id.item_address_text).contains("科技园1号"));
        assertEquals("1", backend.find("addresses", "address_id", "2").get("is_default").getAsString());
        assertEquals("0", backend.find("addresses", "address_id", "1").get("is_default").getAsString());
    }

    @Test
    public void aHelpPageOpensFromMore() throws Exception {
        Activity main = userCentre();
        main.findViewById(R.id.user_center_more).performClick();
        Activity more = next(main);
        more.findViewById(R.id.tv_help_buyer).performClick();
        Activity help = next(more);
        RecyclerView items = (RecyclerView) help.findViewById(R.id.recycler_view_in_help);
        // The RecyclerView creates no view holders until it has been measured and laid out, and
        // findViewHolderForAdapterPosition would return null. The 1080×1920 size just gives it
        // room for its rows.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1920);
        assertEquals(2, items.getAdapter().getItemCount());
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity web = next(help);
        // The first help item opens a web screen, and its WebView is checked for the page it was
        // asked to load.
        assertEquals("http://www.autoparts.example/APPUI/www/买家入门.html",
                shadowOf((WebView) web.findViewById(R.id.more_web)).getLastLoadedUrl());
    }

    @Test
    public void anAdPageGetsASchemeWhenItHasNone() throws Exception {
        Activity ad = open(AdActivity_.intent(context()).get().putExtra("url", "www.autoparts.example/ad.html"));
        assertEquals("http://www.autoparts.example/ad.html", shadowOf((WebView) ad.findViewById(R.id.ad_web)).getLastLoadedUrl());
    }
}
