/*
 * Drives the repair-shop centre screens end to end under Robolectric against the in-memory backend
 * that BackendTest provides, then checks both what the screens show and what the backend tables
 * hold. Each test starts from centre, which logs a member in, opens the centre and waits for its
 * store status. From there it reaches further screens by tapping grid cells or buttons and opening
 * whatever activity was started, through next. Data arrives asynchronously, so the helpers find
 * list rows, fragments, dialogs and popups by waiting for them. Backend rows are read directly
 * through row rather than through the app.
 */
package com.zg.cheyidao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.zg.cheyidao.activity.ChatActivity_;
import com.zg.cheyidao.activity.account.ZhimaUserCenterActivity_;
import com.zg.cheyidao.activity.authentication.ZhimaAuthListActivity_;
import com.zg.cheyidao.fragment.account.UnAnswerFragment;
import com.zg.cheyidao.fragment.authentication.ZhimaAuthingFragment;
import com.zg.cheyidao.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The repair-shop (Zhima) centre: store claim and edit, promotions, reviews, Q&A, appointments, chat, car logs, store messages. */
public class ZhimaTest extends BackendTest {

    /**
     * Loads the activity class named by the intent's component by reflection and runs it through
     * setup, so its views and fragments exist before the caller looks at them. An intent with no
     * component gives a NullPointerException, and a class name not on the classpath gives
     * ClassNotFoundException.
     */
    private Activity open(Intent intent) throws Exception {
        // The cast is not checked at run time, so an intent naming a non-Activity class fails only
        // later, inside buildActivity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes and returns the oldest start that has not been consumed yet,
     * so the caller must trigger the start first. If nothing was started it returns null and open
     * throws; stale starts must be cleared beforehand, as submit does.
     */
    private Activity next(Activity from) throws Exception {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * The id must belong to a TextView or one of its subclasses, such as EditText or Button; an id
     * that is not found gives a NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searching from the decor view also reaches views inside fragments attached to the activity.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns null when no row matches, so an assertEquals on a missing row fails with a readable
     * message. A matching row that lacks the field makes get return null, and getAsString then
     * throws.
     */
    private String row(String table, String key, String value, String field) {
        JsonObject row = backend.find(table, key, value);
        return row == null ? null : row.get(field).getAsString();
    }

    /** The centre as the launcher's Zhima button opens it, once the store status has arrived. */
    private Activity centre(String memberId) throws Exception {
        // Only member "3" logs in as a seller. The tests use "3" as the store owner, "2" as a
        // member who claims a store and "1" as a member without one.
        login(memberId, memberId.equals("3") ? UserSession.ROLE_SELLER : UserSession.ROLE_BUYER);
        Activity centre = open(ZhimaUserCenterActivity_.intent(context()).get());
        // The name field stays empty until the store status response has been applied, so waiting
        // on it keeps assertions from seeing the screen before it has loaded.
        waitFor(() -> !text(centre, R.id.name).isEmpty());
        return centre;
    }

    /** Taps a cell of the centre's function grid. */
    private static void tapGrid(Activity centre, int position) {
        // getView builds a fresh cell for the position, outside the grid's own layout, and clicks
        // it; this works only because the cell's click handling is set on the view itself rather
        // than through the grid's item click. Positions used by the tests: 0 messages, 1 shop
        // page, 2 Q&A, 3 appointments, 4 my answers, 5 promotions, 7 store edit, 8 car logs.
        GridView grid = (GridView) centre.findViewById(R.id.grid_view);
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    /**
     * Suits only cells that start an activity. A cell that shows a toast instead is tapped with
     * tapGrid alone, as storeFunctionsNeedAnOwnStore does.
     */
    private Activity grid(Activity centre, int position) throws Exception {
        tapGrid(centre, position);
        return next(centre);
    }

    private static View item(RecyclerView list, int position) {
        // Under Robolectric a RecyclerView has no size and creates no view holders until it is
        // measured and laid out, so a fixed 1080 by 1920 pass is forced here.
        // findViewHolderForAdapterPosition gives null for a position that does not fit in that
        // height, and itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Finds the first view under root with the list id that the app's list layouts share; nested
     * lists use a narrower root, as the Q&A tests do.
     */
    private static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.list_recycler_view);
    }

    /** Waits until a list row shows the text, and returns that row. */
    private View rowWith(RecyclerView list, String text) throws Exception {
        // A one-element array is used because a lambda cannot assign a local variable; it carries
        // the matching row out of waitFor.
        View[] found = new View[1];
        waitFor(() -> {
            // The adapter is checked on each pass because a fragment may not have set it yet. An
            // empty adapter simply keeps the wait going.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                View view = item(list, i);
                // Rows containing footer_text are the list footer and are skipped. Matching is by
                // substring over the joined row text: a row showing "小保养" and "2024-03-10" yields
                // "小保养|2024-03-10|", which contains "小保养".
                if (view.findViewById(R.id.footer_text) == null && textOf(view).contains(text)) {
                    found[0] = view;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Collects text depth first. A TextView, including an EditText or Button, returns its own
     * text; a group joins its children's text, each followed by '|'; any other view gives the
     * empty string.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(textOf(group.getChildAt(i))).append('|');
            }
        }
        return all.toString();
    }

    private View fragmentView(Activity activity, Class<?> cls) throws Exception {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            // Only the activity's top-level support fragments are searched, in the manager's
            // order. A null entry is passed over because isInstance(null) is false, and a fragment
            // whose view is not yet created keeps the wait going.
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return found[0].getView();
    }

    private static android.app.Dialog dialog() {
        // Returns the latest dialog shown anywhere in the app, not only in one activity, so it
        // must be read right after the click that opens the dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static void positive(android.app.Dialog dialog) {
        // The AppCompat and framework AlertDialog classes are unrelated types, so each needs its
        // own cast. DatePickerDialog is a framework AlertDialog and takes the second branch.
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Idling the main looper runs work posted by the click, such as the dialog's listener, so
        // a dialog that opens next is already shown when dialog() is called again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popup() {
        // Gives the application's latest popup. If no popup has been shown yet, getContentView is
        // called on null and throws, which is why callers wait for a popup first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Answers the picture chooser with "album" and a picture on this device. */
    private void pickImage(Activity activity) throws Exception {
        // The album choice must start an activity for result. Otherwise
        // getNextStartedActivityForResult returns null and reading its intent throws.
        popup().findViewById(R.id.album).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // nanoTime keeps the file names apart, so the portrait and the licence picked in one test
        // do not overwrite each other.
        File file = new File(context().getCacheDir(), "pick" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 20 by 20 JPEG is written so that the app can decode and upload an actual
            // image.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is sent back with the request's own intent, so onActivityResult receives the
        // matching request code and the file URI as its data.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Fills in the first claim step, all but the store name. */
    private void fillStep1(Activity step1) throws Exception {
        type(step1, R.id.phone, "010-12345678");
        type(step1, R.id.address, "金融街2号");
        // The area row opens a popup. Confirming it untouched selects the default area, which the
        // claim test sees as "北京北京市东城区".
        step1.findViewById(R.id.address1_root).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        popup().findViewById(R.id.choose_area_ok).performClick();
        // The time row shows two dialogs one after the other, and each is accepted with its
        // default value.
        step1.findViewById(R.id.time_root).performClick();
        positive(dialog());
        positive(dialog());
        // Both the portrait and the licence rows open the picture chooser, and each needs its own
        // picked image.
        step1.findViewById(R.id.portrait_root).performClick();
        pickImage(step1);
        step1.findViewById(R.id.license_root).performClick();
        pickImage(step1);
    }

    /** Goes on to the second step, picks a service and submits; returns the screen the app goes back to. */
    private Activity submit(Activity step1) throws Exception {
        step1.findViewById(R.id.next).performClick();
        Activity step2 = next(step1);
        ListView services = (ListView) step2.findViewById(R.id.service_list);
        // Waits until both services have loaded, because the adapter is filled only when the
        // backend answers.
        waitFor(() -> services.getAdapter() != null && services.getAdapter().getCount() == 2);
        // Opens the second service entry and clicks the first child of its details group; the
        // claim test reads the chosen service back from the claim's sids field.
        android.view.ViewGroup details = (android.view.ViewGroup) services.getAdapter().getView(1, null, services).findViewById(R.id.service_details);
        details.getChildAt(0).performClick();
        // Clearing earlier starts makes the wait below, and next, see only the screen that commit
        // starts.
        shadowOf(step2).clearNextStartedActivities();
        step2.findViewById(R.id.commit).performClick();
        // Commit starts its screen only after the backend has answered, so the code waits for a
        // start to appear before opening it.
        waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null);
        return next(step2);
    }

    /** The store authentication screen's "under review" page. */
    private View pendingPage(Activity auth) throws Exception {
        // Checks that submitting lands on the store authentication screen before its pending
        // fragment is looked up.
        assertEquals(ZhimaAuthListActivity_.class, auth.getClass());
        return fragmentView(auth, ZhimaAuthingFragment.class);
    }

    @Test
    public void claimAStoreInTwoSteps() throws Exception {
        Activity centre = centre("2");
        assertEquals("暂未认领店铺", text(centre, R.id.name));
        centre.findViewById(R.id.auth).performClick();
        Activity claim = next(centre);
        ListView stores = (ListView) claim.findViewById(R.id.store_list);
        // Member "2" gets exactly one claimable store, named 李记修理厂.
        waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getCount() == 1);
        assertTrue(((String) stores.getAdapter().getItem(0)).startsWith("李记修理厂"));
        // No row view is passed, so the item click listener must not depend on the clicked view.
        stores.performItemClick(null, 0, 0);
        Activity step1 = next(claim);
        assertEquals("李记修理厂", text(step1, R.id.name));
        fillStep1(step1);
        assertEquals("北京北京市东城区", text(step1, R.id.area));
        Activity auth = submit(step1);
        View pending = pendingPage(auth);
        // The claim is stored under member "2" for store "2", along with the chosen services, the
        // typed address and an uploaded image path.
        assertEquals("2", row("zhima_claims", "member_id", "2", "store_id"));
        assertEquals("21", row("zhima_claims", "member_id", "2", "sids"));
        assertEquals("金融街2号", row("zhima_claims", "member_id", "2", "store_address"));
        assertTrue(row("zhima_claims", "member_id", "2", "store_label").contains("/upload/"));
        assertEquals("李记修理厂", text(pending, R.id.name));
        // The update button opens an edit screen filled in from the claim, whose phone starts as
        // 010-66660002.
        pending.findViewById(R.id.update).performClick();
        Activity edit = next(auth);
        waitFor(() -> "010-66660002".equals(text(edit, R.id.phone)));
        type(edit, R.id.phone, "010-77778888");
        edit.findViewById(R.id.update).performClick();
        // The edit screen finishes only once the save has completed, so its finishing marks that
        // the backend row has been written.
        waitFor(edit::isFinishing);
        assertEquals("010-77778888", row("zhima_claims", "member_id", "2", "store_tel"));
        // Reopening the centre shows the claim as pending, read back from the backend.
        Activity back = centre("2");
        assertEquals("您已申请认领店铺", text(back, R.id.name));
        assertEquals("审核中", text(back, R.id.status));
    }

    @Test
    public void aNewStoreNeedsANameAndThenAwaitsReview() throws Exception {
        Activity centre = centre("2");
        centre.findViewById(R.id.auth).performClick();
        Activity claim = next(centre);
        claim.findViewById(R.id.create).performClick();
        Activity step1 = next(claim);
        fillStep1(step1);
        // Clearing earlier starts lets the assertNull below detect that tapping next, without a
        // store name, started nothing.
        shadowOf(step1).clearNextStartedActivities();
        step1.findViewById(R.id.next).performClick();
        assertEquals("请输入门店名称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step1).getNextStartedActivity());
        type(step1, R.id.name, "王五汽修");
        assertEquals("王五汽修", text(pendingPage(submit(step1)), R.id.name));
        // The new store is written to zhima_stores with store_state "2".
        assertEquals("2", row("zhima_stores", "store_name", "王五汽修", "store_state"));
    }

    @Test
    public void editTheStore() throws Exception {
        // Grid position 7 opens the owner's store edit screen, filled in from store 1.
        Activity edit = grid(centre("3"), 7);
        waitFor(() -> "010-66660001".equals(text(edit, R.id.phone)));
        assertEquals("张三汽修", text(edit, R.id.name));
        waitFor(() -> "小保养,发动机维修".equals(text(edit, R.id.service)));
        edit.findViewById(R.id.service_root).performClick();
        // While this block holds the backend's lock, any backend code that synchronizes on the
        // backend object must wait, so OK is tapped on a service list that is still empty.
        synchronized (backend) {
            // OK tapped before the service list has come
            Activity services = next(edit);
            services.findViewById(R.id.ok).performClick();
            assertEquals("请至少选择1个服务项", ShadowToast.getTextOfLatestToast());
        }
        type(edit, R.id.phone, "010-88889999");
        edit.findViewById(R.id.update).performClick();
        waitFor(edit::isFinishing);
        assertEquals("010-88889999", row("zhima_stores", "store_id", "1", "store_tel"));
        // Only the phone changes; the address that was loaded is sent back unchanged.
        assertEquals("东城区和平里1号", row("zhima_stores", "store_id", "1", "store_address"));
    }

    @Test
    public void createAPromotion() throws Exception {
        Activity manage = grid(centre("3"), 5);
        // Waits for the existing running promotion, so the manage screen has loaded before
        // publishing.
        rowWith(list(fragmentView(manage, com.zg.cheyidao.fragment.active.RunningActiveFragment.class)), "夏季空调清洗八折");
        manage.findViewById(R.id.ll_publish_active).findViewById(R.id.btn_edit_active).performClick();
        Activity edit = next(manage);
        type(edit, R.id.et_active_title, "洗车五折");
        type(edit, R.id.et_active_content, "周末洗车五折");
        edit.findViewById(R.id.ll_start).performClick();
        ((DatePickerDialog) dialog()).updateDate(2030, 0, 5);
        positive(dialog());
        edit.findViewById(R.id.ll_end).performClick();
        ((DatePickerDialog) dialog()).updateDate(2030, 1, 5);
        positive(dialog());
        // The date text is set by the dialog's callback, so the code waits for it.
        waitFor(() -> "2030-02-05".equals(text(edit, R.id.tv_end_date)));
        assertEquals("2030-01-05", text(edit, R.id.tv_start_date));
        RecyclerView images = (RecyclerView) edit.findViewById(R.id.image_content);
        // The first image cell is the one that opens the picture chooser.
        item(images, 0).performClick();
        pickImage(edit);
        edit.findViewById(R.id.btn_send_edit_active).performClick();
        waitFor(edit::isFinishing);
        // The new promotion becomes activity 3, after the two existing rows, with state "1".
        assertEquals("洗车五折", row("zhima_activities", "activity_id", "3", "activity_title"));
        assertEquals("2030-01-05", row("zhima_activities", "activity_id", "3", "start_date"));
        assertEquals("2030-02-05", row("zhima_activities", "activity_id", "3", "end_date"));
        assertEquals("1", row("zhima_activities", "activity_id", "3", "state"));
    }

    @Test
    public void aPromotionNeedsAnImage() throws Exception {
        Activity manage = grid(centre("3"), 5);
        manage.findViewById(R.id.ll_publish_active).findViewById(R.id.btn_edit_active).performClick();
        Activity edit = next(manage);
        type(edit, R.id.et_active_title, "洗车五折");
        type(edit, R.id.et_active_content, "周末洗车五折");
        edit.findViewById(R.id.ll_start).performClick();
        // The start date is accepted with the dialog's default value.
        positive(dialog());
        ((TextView) edit.findViewById(R.id.tv_end_date)).setText("2030-02-05");
        waitFor(() -> !text(edit, R.id.tv_start_date).isEmpty());
        edit.findViewById(R.id.btn_send_edit_active).performClick();
        assertEquals("请选择活动图片", ShadowToast.getTextOfLatestToast());
        // The table still holds its two rows, so nothing was sent without an image.
        assertEquals(2, backend.table("zhima_activities").size());
    }

    @Test
    public void cancelARunningPromotion() throws Exception {
        Activity manage = grid(centre("3"), 5);
        rowWith(list(fragmentView(manage, com.zg.cheyidao.fragment.active.RunningActiveFragment.class)), "夏季空调清洗八折").performClick();
        Activity detail = next(manage);
        waitFor(() -> "夏季空调清洗八折".equals(text(detail, R.id.active_title)));
        assertEquals("取消活动", text(detail, R.id.tv_cancel));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_detail_bottom_check).getVisibility());
        detail.findViewById(R.id.btn_active_cancel).performClick();
        waitFor(detail::isFinishing);
        // Cancelling sets the promotion's state to "0", and the promotion then appears under the
        // cancelled tab.
        assertEquals("0", row("zhima_activities", "activity_id", "1", "state"));
        rowWith(list(fragmentView(manage, com.zg.cheyidao.fragment.active.CancelActiveFragment.class)), "夏季空调清洗八折");
    }

    @Test
    public void viewTheStoreAndItsReviews() throws Exception {
        // Grid position 1 opens the store's public page, with its latest review.
        Activity shop = grid(centre("3"), 1);
        waitFor(() -> "张三汽修".equals(text(shop, R.id.txt_shop_name)));
        waitFor(() -> "等待时间有点长".equals(text(shop, R.id.txt_evaluate_content)));
        assertEquals("已认证", text(shop, R.id.txt_auth_mark));
        shop.findViewById(R.id.show_all_evaluates).performClick();
        Activity reviews = next(shop);
        // The unanswered tab lists the review, and the answered tab lists the shop's reply
        // prefixed with 回复：.
        rowWith(list(fragmentView(reviews, UnAnswerFragment.class)), "等待时间有点长");
        rowWith(list(fragmentView(reviews, com.zg.cheyidao.fragment.account.AnsweredFragment.class)), "回复：谢谢支持");
    }

    @Test
    public void listAndAnswerQuestions() throws Exception {
        Activity qa = grid(centre("3"), 2);
        View hall = fragmentView(qa, com.zg.cheyidao.fragment.zhimauserpage.QuestionMainFragment.class);
        waitFor(() -> "张三汽修".equals(text(hall, R.id.tv_user_name)));
        // The question list is nested inside recycler_view_content, so the search starts there
        // instead of at the fragment root.
        rowWith((RecyclerView) hall.findViewById(R.id.recycler_view_content).findViewById(R.id.list_recycler_view),
                "发动机怠速抖动").performClick();
        Activity detail = next(qa);
        RecyclerView answers = list(detail.getWindow().getDecorView());
        rowWith(answers, "可能是积碳");
        assertEquals("1个回答", text(detail, R.id.tv_answer_num_detail));
        detail.findViewById(R.id.btn_answer).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ((EditText) popup().findViewById(R.id.et_answer)).setText("先检查火花塞");
        popup().findViewById(R.id.btn_send_answer).performClick();
        // Sending is asynchronous, so the code waits for the backend row before checking which
        // question it belongs to.
        waitFor(() -> backend.find("zhima_answers", "faq_content", "先检查火花塞") != null);
        assertEquals("1", row("zhima_answers", "faq_content", "先检查火花塞", "question_id"));
        // The answer list then refreshes to include the new answer.
        rowWith(answers, "先检查火花塞");
    }

    @Test
    public void acceptAnAppointment() throws Exception {
        Activity orders = grid(centre("3"), 3);
        View row = rowWith(list(fragmentView(orders, com.zg.cheyidao.fragment.zhimauserpage.MyNewSubscribeFragment.class)), "小保养");
        row.findViewById(R.id.btn_confirm).performClick();
        positive(dialog());
        // Accepting the dialog sets order 1 to state "4", and the order moves to the accepted tab.
        waitFor(() -> "4".equals(row("zhima_orders", "order_id", "1", "order_state")));
        View answered = rowWith(list(fragmentView(orders, com.zg.cheyidao.fragment.zhimauserpage.MyAlreadySubscribeFragment.class)), "小保养");
        // In the accepted tab the same button id opens the order details.
        answered.findViewById(R.id.btn_confirm).performClick();
        Activity details = next(orders);
        waitFor(() -> text(details, R.id.tv_order_name).equals("小保养"));
        // The six fields are joined with '|' so that a single assertion covers them all.
        assertEquals("大众 朗逸 2015款|680|520|买家小王|13800000001|2024-03-10", text(details, R.id.tv_order_car) + "|"
                + text(details, R.id.tv_order_factoryprice) + "|" + text(details, R.id.tv_order_lowestprice) + "|"
                + text(details, R.id.tv_order_nickname) + "|" + text(details, R.id.tv_order_tel) + "|" + text(details, R.id.tv_order_date));
    }

    @Test
    public void refuseAnAppointmentOnlyWithAReason() throws Exception {
        Activity orders = grid(centre("3"), 3);
        View row = rowWith(list(fragmentView(orders, com.zg.cheyidao.fragment.zhimauserpage.MyNewSubscribeFragment.class)), "发动机维修");
        row.findViewById(R.id.btn_answer).performClick();
        // Sending an empty reason only shows a toast; the popup is then opened again, and popup()
        // returns the new one.
        popup().findViewById(R.id.btn_send_answer).performClick();
        assertEquals("请填写拒绝原因", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.btn_answer).performClick();
        ((EditText) popup().findViewById(R.id.et_answer)).setText("师傅休假");
        popup().findViewById(R.id.btn_send_answer).performClick();
        // A refusal sets order 2 to state "-1" and keeps the reason as cancel_remark.
        waitFor(() -> "-1".equals(row("zhima_orders", "order_id", "2", "order_state")));
        assertEquals("师傅休假", row("zhima_orders", "order_id", "2", "cancel_remark"));
    }

    @Test
    public void openAChatFromMyAnswers() throws Exception {
        Activity mine = grid(centre("3"), 4);
        View row = rowWith(list(fragmentView(mine, com.zg.cheyidao.fragment.zhimauserpage.MyAnswerFragment.class)), "可能是积碳");
        row.findViewById(R.id.civ_user_avatar).performClick();
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(ChatActivity_.class.getName(), intent.getComponent().getClassName());
        // The asker's avatar opens a one-to-one chat, marked by the C2C chatType extra.
        assertEquals(TIMConversationType.C2C, intent.getSerializableExtra("chatType"));
        Activity chat = open(intent);
        assertEquals("买家小王", chat.getTitle().toString());
        type(chat, R.id.chat_input, "您好，明天可以来店");
        chat.findViewById(R.id.chat_send).performClick();
        assertEquals("您好，明天可以来店", text(chat, R.id.chat_messages));
        // The sent message is found in the C2C conversation with peer "1".
        assertEquals(1, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "1").getMessages().size());
    }

    @Test
    public void readACarLog() throws Exception {
        // Grid position 8 opens the car log screen.
        Activity notes = grid(centre("3"), 8);
        waitFor(() -> "配件商张三".equals(text(notes, R.id.name)));
        android.support.design.widget.TabLayout tabs = (android.support.design.widget.TabLayout) notes.findViewById(R.id.tab_in_note);
        // the log is under the first tab, 爱车日志, selected at open
        assertEquals("爱车日志", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        View logs = fragmentView(notes, com.zg.cheyidao.fragment.notes.NotesFragment.class);
        rowWith(list(logs), "小保养").performClick();
        Activity log = next(notes);
        waitFor(() -> "2024-02-01".equals(text(log, R.id.tv_select_time)));
        assertEquals("更换机油机滤", text(log, R.id.et_edit_detail));
        rowWith((RecyclerView) log.findViewById(R.id.notes_web), "里程：35000");
        // Selecting the second tab must attach the car question fragment, and fragmentView waits
        // for it.
        tabs.getTabAt(1).select();
        fragmentView(notes, com.zg.cheyidao.fragment.zhimauserpage.MyCarQuestionFragment.class);
    }

    @Test
    public void readStoreMessages() throws Exception {
        Activity centre = centre("3");
        GridView grid = (GridView) centre.findViewById(R.id.grid_view);
        // Cell 0's badge shows "2" once the message counts have loaded.
        waitFor(() -> "2".equals(text(grid.getAdapter().getView(0, null, grid), R.id.type_badge)));
        Activity messages = grid(centre, 0);
        // There is one unread appointment message, and the system count is hidden.
        waitFor(() -> "1".equals(text(messages, R.id.reserve_msg_num)));
        assertEquals(View.GONE, messages.findViewById(R.id.system_msg_num).getVisibility());
        messages.findViewById(R.id.reserve_msg).performClick();
        Activity reserves = next(messages);
        assertEquals("预约消息", ((android.support.v7.widget.Toolbar) reserves.findViewById(R.id.id_toolbar)).getTitle().toString());
        rowWith(list(reserves.getWindow().getDecorView()), "[未读]新的预约").performClick();
        // Opening the message sets its message_open to "1" in the backend.
        waitFor(() -> "1".equals(row("zhima_messages", "message_id", "1", "message_open")));
    }

    @Test
    public void browseAQuestionsPictures() throws Exception {
        Activity qa = grid(centre("3"), 2);
        View hall = fragmentView(qa, com.zg.cheyidao.fragment.zhimauserpage.QuestionMainFragment.class);
        rowWith((RecyclerView) hall.findViewById(R.id.recycler_view_content).findViewById(R.id.list_recycler_view),
                "发动机怠速抖动").performClick();
        Activity detail = next(qa);
        RecyclerView pictures = (RecyclerView) detail.findViewById(R.id.question_detail_recycler_pic);
        waitFor(() -> pictures.getAdapter() != null);
        item(pictures, 0).performClick();
        Activity browser = next(detail);
        // The picture browser shows the position over the total, here one picture.
        assertEquals("1/1", text(browser, R.id.num_count));
    }

    @Test
    public void storeFunctionsNeedAnOwnStore() throws Exception {
        // Member "1" has no store of its own, so the store function shows a toast and starts
        // nothing.
        Activity centre = centre("1");
        tapGrid(centre, 2);
        assertEquals("未认领商铺无法使用此功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void aClosedStoreShowsItsStatus() throws Exception {
        // The backend row is changed before the centre opens, so the status that loads reflects
        // it.
        backend.find("zhima_stores", "store_id", "1").addProperty("store_state", "0");
        Activity centre = centre("3");
        waitFor(() -> "店铺已关闭".equals(text(centre, R.id.status)));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.type_root).getVisibility());
        // A closed store's centre shows the type row filled with the store's two services.
        assertEquals("小保养", text(centre, R.id.type1));
        assertEquals("发动机维修", text(centre, R.id.type2));
    }
}
