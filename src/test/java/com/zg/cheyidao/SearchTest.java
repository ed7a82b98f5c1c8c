/*
 * Drives the launcher's search flows against the test backend: VIN decoding and part matching,
 * picking the car by hand for an unknown VIN, picking a part brand, part-code lookup and the two
 * keyword searches with their histories. Screens are built through start, which records each
 * controller so that leaveScreens can take their event-bus listeners off after the test. The
 * RecyclerView helpers lay the list out at a fixed size before reading rows, because view holders
 * exist only after layout. Outcomes are checked on screen texts, dialogs, started intents and the
 * backend's cart and vins tables.
 */
package com.zg.cheyidao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zg.cheyidao.activity.main.MainSearchActivity_;
import com.zg.cheyidao.activity.need.NeedSearchActivity_;
import com.zg.cheyidao.activity.need.PartBrandActivity_;
import com.zg.cheyidao.activity.need.PartListActivity_;
import com.zg.cheyidao.activity.publish.VINSelectActivity_;
import com.zg.cheyidao.activity.publish.VINSetActivity_;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.db.SearchHistoryDao;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.helper.FragmentLifecycleListener;
import com.zg.cheyidao.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's searches: a VIN decoded to its car (then parts matched and put on the to-buy
 * list), the car picked by hand when the VIN is unknown, the part brand picked for a part-code
 * search, the parts found by part code, and the keyword searches with their history. Screens
 * start from the launcher or with the intents it builds.
 */
public class SearchTest extends BackendTest {

    /**
     * Every screen built by start in the current test, in creation order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** The search history lives in the app's database, which outlasts a test. */
    @Before
    public void clearHistory() {
        // Both histories are emptied before each test, which the keyword tests rely on when they
        // expect zero entries.
        SearchHistoryDao.getInstance(context()).delete(1);
        SearchHistoryDao.getInstance(context()).delete(2);
    }

    /**
     * Screens left running would still get the event bus's messages in later tests (destroying the
     * last one would end the process, as the app does).
     */
    @Override
    protected void leaveScreens() {
        // Only screens built through start are covered here; screens built some other way are not
        // unregistered.
        for (ActivityController<?> screen : started) {
            // The fragments are unregistered as well as the activity, since either can be a
            // listener.
            if (screen.get() instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) screen.get()).getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof FragmentLifecycleListener) {
                        EventBus.getInstance().unregister((FragmentLifecycleListener) fragment);
                    }
                }
            }
            if (screen.get() instanceof FragmentLifecycleListener) {
                EventBus.getInstance().unregister((FragmentLifecycleListener) screen.get());
            }
        }
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start and resume, so its first loads are already
        // under way on return.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    static View row(RecyclerView list, int position) {
        // Measures and lays out at an exact 1080×1920 so holders get bound; a position beyond what
        // fits gets no holder and this line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static int count(RecyclerView list) {
        // Returns -1 while there is no adapter, so a wait for a given count cannot pass before the
        // list is filled.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** VIN screen: waits for the matched models, picks one, goes on to the parts of 发动机配件 > 机油滤清器. */
    private RecyclerView matchPartsOf(VINSetActivity_ screen, int modelRow, int models) throws Exception {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // Waits for the expected number of model rows before clicking one, since rows are only
        // bound after the decode returns.
        waitFor(() -> count(list) == models);
        row(list, modelRow).performClick();
        screen.findViewById(R.id.choose_parts).performClick();
        // The part lists appear only after choose_parts, so the view is checked for null before
        // its count.
        waitFor(() -> screen.findViewById(R.id.parent_part_list_layout) != null
                && count((RecyclerView) screen.findViewById(R.id.parent_part_list_layout)) == 2);
        // Takes the first of the two part groups and then the first part in it.
        row((RecyclerView) screen.findViewById(R.id.parent_part_list_layout), 0).performClick();
        row((RecyclerView) screen.findViewById(R.id.part_list_layout), 0).performClick();
        waitFor(() -> screen.findViewById(R.id.matching_parts_list_layout) != null
                && count((RecyclerView) screen.findViewById(R.id.matching_parts_list_layout)) == 1);
        return (RecyclerView) screen.findViewById(R.id.matching_parts_list_layout);
    }

    private JsonObject cartRow() {
        // The cart row written last, taken as the end of the table.
        JsonElement last = backend.table("cart").get(backend.table("cart").size() - 1);
        return last.getAsJsonObject();
    }

    @Test
    public void vinWithOneMatchIsTakenAsTheCar() throws Exception {
        VINSetActivity_ screen = start(VINSetActivity_.class, VINSetActivity_.intentBuilder(context()).vinCode("LSVTEST0000000001").get());
        RecyclerView models = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // One match is taken as the car directly, so choose_parts works without a row being
        // clicked.
        waitFor(() -> count(models) == 1);
        assertEquals("车型匹配成功", text(screen, R.id.tv_frame_title));
        assertEquals("大众 速腾 2019款 1.4T 自动舒适型", ((TextView) row(models, 0)).getText().toString());

        screen.findViewById(R.id.choose_parts).performClick();
        waitFor(() -> screen.findViewById(R.id.parent_part_list_layout) != null
                && count((RecyclerView) screen.findViewById(R.id.parent_part_list_layout)) == 2);
        assertEquals("大众", text(screen, R.id.tv_brand_detail_brand_in_vin_part));
        assertEquals("速腾", text(screen, R.id.tv_brand_detail_category_in_vin_part));
    }

    @Test
    public void vinWithSeveralMatchesTakesTheOneThePickedRowNames() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        // The VIN is given in lower case, and the cart row keeps it exactly as typed.
        VINSetActivity_ screen = start(VINSetActivity_.class, VINSetActivity_.intentBuilder(context()).vinCode("lsvtest0000000002").get());
        RecyclerView models = (RecyclerView) screen.findViewById(R.id.recycler_view);
        waitFor(() -> count(models) == 2);
        assertEquals("VIN码匹配到2个车型，请选择", text(screen, R.id.tv_frame_title));

        // Picks model row 1 of 2; the cart row then carries that model's id, 112, rather than the
        // first model's.
        RecyclerView parts = matchPartsOf(screen, 1, 2);
        row(parts, 0).findViewById(R.id.tv_add_state).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.table("cart").size() == 1);
        assertEquals("112", cartRow().get("car_sub_model_id").getAsString());
        assertEquals("lsvtest0000000002", cartRow().get("frame_number").getAsString());
        assertEquals("1", cartRow().get("new_old_degree").getAsString());
    }

    @Test
    public void partsMatchedToTheVinGoOnTheToBuyListWithQuantityAndCondition() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        VINSetActivity_ screen = start(VINSetActivity_.class, VINSetActivity_.intentBuilder(context()).vinCode("LSVTEST0000000001").get());
        RecyclerView parts = matchPartsOf(screen, 0, 1);
        View part = row(parts, 0);
        assertEquals("机油滤清器总成", text(part, R.id.tv_part_title));
        assertEquals("配件编码：04E115561H", text(part, R.id.tv_part_code));
        assertEquals("LSVTEST0000000001", text(screen, R.id.vin_num));

        part.findViewById(R.id.tv_suitable_car).performClick();
        Dialog cars = ShadowDialog.getLatestDialog();
        // The suitable-cars dialog lists two cars for this part.
        assertEquals(2, count((RecyclerView) cars.findViewById(R.id.match_recycler_view)));
        cars.findViewById(R.id.btn_close_pop).performClick();

        part.findViewById(R.id.tv_add_state).performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        // Minus at a quantity of 1 leaves it at 1, so add then makes it 2.
        add.findViewById(R.id.minus).performClick();
        assertEquals("1", text(add.findViewById(R.id.demand_quantity), R.id.number));
        add.findViewById(R.id.add).performClick();
        // Choosing degree_used stores new_old_degree "3", as the cart row checks below.
        add.findViewById(R.id.degree_used).performClick();
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The row's label changes only after the cart request succeeds, so it is polled.
        waitFor(() -> "已加入求购".equals(text(part, R.id.tv_add_state)));
        assertEquals("已选 1 个配件", text(screen, R.id.tv_select_parts));
        JsonObject row = cartRow();
        assertEquals("1", row.get("member_id").getAsString());
        assertEquals("2", row.get("demand_quantity").getAsString());
        assertEquals("3", row.get("new_old_degree").getAsString());
        assertEquals("04E115561H", row.get("parts_code").getAsString());
        assertEquals("111", row.get("car_sub_model_id").getAsString());
    }

    @Test
    public void unknownVinIsLinkedToTheCarPickedByHand() throws Exception {
        String vin = "LSVTEST0000000009";
        VINSelectActivity_ select = start(VINSelectActivity_.class, VINSelectActivity_.intentBuilder(context()).vinString(vin).get());
        waitFor(() -> select.findViewById(R.id.btn_vin_model_reset).getVisibility() == View.VISIBLE);
        assertEquals("暂无此VIN码数据，您可以手动选择车型", text(select, R.id.tv_warning_title));

        select.findViewById(R.id.btn_vin_model_reset).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Row 3 of the first dialog selects the brand; its models, three here, fill the screen's
        // list.
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.match_recycler_view), 3).performClick();
        RecyclerView models = (RecyclerView) select.findViewById(R.id.recycler_view);
        waitFor(() -> count(models) == 3);
        assertEquals("大众", text(select, R.id.tv_brand_detail_brand_in_vin));
        row(models, 0).performClick();
        // Picking a model opens a second dialog, titled "选择年款", from which row 1 is taken.
        waitFor(() -> "选择年款".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_pop_title)));
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.match_recycler_view), 1).performClick();
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);

        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals("速腾", next.getStringExtra("model"));
        assertTrue(next.getBooleanExtra("isFromSelect", false));
        // The set screen started with the select screen's intent links the VIN to the chosen car;
        // the vins table growing to 4 shows the new row.
        VINSetActivity_ set = start(VINSetActivity_.class, next);
        waitFor(() -> backend.table("vins").size() == 4);
        assertEquals("大众 速腾 2019款 1.4T 自动豪华型", ((TextView) row((RecyclerView) set.findViewById(R.id.recycler_view), 0)).getText().toString());

        // A fresh start with the same VIN now matches, which proves the link was stored.
        VINSetActivity_ again = start(VINSetActivity_.class, VINSetActivity_.intentBuilder(context()).vinCode(vin).get());
        waitFor(() -> "车型匹配成功".equals(text(again, R.id.tv_frame_title)));
    }

    @Test
    public void partBrandPickedForThePartCodeSearchGoesBackToTheLauncher() throws Exception {
        // A plain activity stands in as the caller, so the picker's result can be read off its own
        // shadow.
        Activity launcher = start(Activity.class, new Intent());
        PartBrandActivity_.intentBuilder(launcher).startForResult(1);
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        PartBrandActivity_ picker = start(PartBrandActivity_.class, started.intent);
        RecyclerView brands = (RecyclerView) picker.findViewById(R.id.recycler_view_need_search);
        waitFor(() -> count(brands) == 5);
        assertEquals("奥迪", text(row(brands, 0), R.id.tv_item_name));
        // Row 2's letter header is hidden.
        assertEquals(View.GONE, row(brands, 2).findViewById(R.id.tv_item_letter).getVisibility());

        row(brands, 3).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The chosen brand comes back as a BrandDetail under "data".
        BrandDetail brand = (BrandDetail) shadowOf(picker).getResultIntent().getExtras().get("data");
        assertEquals("1", brand.getCar_brand_id());
        assertEquals("大众", brand.getCar_brand_name());
    }

    @Test
    public void allBrandsPicksNoBrand() throws Exception {
        PartBrandActivity_ picker = start(PartBrandActivity_.class, PartBrandActivity_.intentBuilder(context()).get());
        picker.findViewById(R.id.tv_all).performClick();
        assertTrue(picker.isFinishing());
        // "All" ends the picker with RESULT_CANCELED and no intent, so the caller keeps no brand.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());
    }

    @Test
    public void partCodeSearchShowsThePartAndTakesItIntoTheRequest() throws Exception {
        PartListActivity_ screen = start(PartListActivity_.class, PartListActivity_.intentBuilder(context())
                .brandId("1").brandName("大众").partCode("04e115561h").get());
        // The code is given in lower case and is shown in upper case once the part has loaded.
        waitFor(() -> "大众 机油滤清器总成".equals(text(screen, R.id.tv_car_type_select)));
        assertEquals("配件编码：04E115561H", text(screen, R.id.tv_base_inc_code));
        assertEquals("¥68.00", text(screen, R.id.tv_base_inc_price));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_warning).getVisibility());

        screen.findViewById(R.id.btn_part_list_select).performClick();
        assertEquals(3, count((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.match_recycler_view)));
        ShadowDialog.getLatestDialog().dismiss();

        // The button is clicked again on every poll until the dialog shows with its list, since a
        // click before the data arrives does not open it.
        waitFor(() -> {
            screen.findViewById(R.id.btn_part_list_publish).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog.isShowing() && dialog.findViewById(R.id.publish_recycler_view) != null;
        });
        Dialog publish = ShadowDialog.getLatestDialog();
        assertEquals(3, count((RecyclerView) publish.findViewById(R.id.publish_recycler_view)));
        // Row 1 of the source list sets the source to "正厂".
        row((RecyclerView) publish.findViewById(R.id.rg_part_source), 1).performClick();
        assertEquals("正厂", text(publish.getWindow().getDecorView(), R.id.tv_select_part_source));
        ((TextView) publish.findViewById(R.id.et_part_list_amount_count)).setText("");
        publish.findViewById(R.id.btn_add_to_publish).performClick();
        // An empty amount is refused with a toast and the dialog stays open.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        // plus and minus leave an empty amount as it is
        publish.findViewById(R.id.btn_part_amount_plus).performClick();
        publish.findViewById(R.id.btn_part_amount_minus).performClick();
        assertEquals("", text(publish.getWindow().getDecorView(), R.id.et_part_list_amount_count));
        ((TextView) publish.findViewById(R.id.et_part_list_amount_count)).setText("2");
        publish.findViewById(R.id.btn_add_to_publish).performClick();
        // A valid amount adds the part and dismisses the dialog.
        assertTrue(!publish.isShowing());
        screen.findViewById(R.id.btn_part_list_publish).performClick();
        // Adding the same part a second time only shows "已添加".
        publish.findViewById(R.id.btn_add_to_publish).performClick();
        assertEquals("已添加", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownPartCodeTurnsPublishIntoPickingTheCar() throws Exception {
        PartListActivity_ screen = start(PartListActivity_.class, PartListActivity_.intentBuilder(context())
                .brandId("2").brandName("丰田").partCode("04E115561H").get());
        waitFor(() -> screen.findViewById(R.id.ll_warning).getVisibility() == View.VISIBLE);
        // With no part found, publish starts another screen carrying the brand and finishes this
        // one.
        screen.findViewById(R.id.btn_part_list_publish).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("transBrandId"));
        assertEquals("丰田", next.getStringExtra("transBrand"));
        assertTrue(screen.isFinishing());
    }

    private static void search(Activity screen, String keyword) {
        EditText box = (EditText) screen.findViewById(R.id.et_main_search);
        box.setText(keyword);
        // Fires the keyboard's search action on the box, as pressing search on the keyboard does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A history row, or after the last one the clear button. */
    private static View historyRow(Activity screen, int listId, int position) {
        ListView history = (ListView) screen.findViewById(listId);
        // Inflates a new view for the position with no convertView, so the text is current.
        return history.getAdapter().getView(position, null, history);
    }

    private static int historySize(Activity screen, int listId) {
        // The adapter's last item is the clear button, so one saved search gives a count of 2 and
        // a size of 1.
        return ((ListView) screen.findViewById(listId)).getAdapter().getCount() - 1;
    }

    @Test
    public void launcherOpensTheCarOfAKnownVinAndTheManualPickForAnUnknownOne() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        // The launcher comes from the base test class's launch.
        Activity launcher = launch();
        ((EditText) launcher.findViewById(R.id.et_vin)).setText("LSVTEST0000000001");
        launcher.findViewById(R.id.btn_search_vin_code).performClick();
        // The VIN is checked against the backend before anything starts, so the next screen is
        // polled for.
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(VINSetActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("LSVTEST0000000001", next.getStringExtra("VINString"));

        ((EditText) launcher.findViewById(R.id.et_vin)).setText("LSVTEST0000000009");
        launcher.findViewById(R.id.btn_search_vin_code).performClick();
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(VINSelectActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("LSVTEST0000000009", next.getStringExtra("VINString"));
        // An unknown VIN opens the manual pick and also shows the warning as a toast.
        assertEquals("暂无此VIN码数据，您可以手动选择车型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launcherPartCodeSearchNeedsThePickedBrandThenTheCode() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        Activity launcher = launch();
        launcher.findViewById(R.id.btn_search_part_code).performClick();
        // With no brand picked, the part-code search stops at a toast.
        waitFor(() -> "请选择您要搜索的配件品牌".equals(ShadowToast.getTextOfLatestToast()));

        launcher.findViewById(R.id.btn_select_brand).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(PartBrandActivity_.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.requestCode);
        // The picker's start also sits on the plain started-activity queue; it is taken off here
        // so that the later peek finds the part list's intent and not this one.
        shadowOf(launcher).getNextStartedActivity();
        // The result is fed back as if the picker had returned brand 1.
        shadowOf(launcher).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", new BrandDetail("1", "大众", "", "D")));
        TextView brandButton = (TextView) launcher.findViewById(R.id.btn_select_brand);
        waitFor(() -> "大众".equals(brandButton.getText().toString()));

        launcher.findViewById(R.id.btn_search_part_code).performClick();
        EditText code = (EditText) launcher.findViewById(R.id.et_part_code);
        // With a brand picked but no code, the error is set on the code field instead of a toast.
        waitFor(() -> "请填写您的配件编码".equals(String.valueOf(code.getError())));
        code.setText("04E115561H");
        launcher.findViewById(R.id.btn_search_part_code).performClick();
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PartListActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("brandId"));
        assertEquals("大众", next.getStringExtra("brandName"));
        assertEquals("04E115561H", next.getStringExtra("partCode"));
    }

    @Test
    public void keywordSearchShowsTheResultTabsAndIsKeptInTheHistoryUntilCleared() throws Exception {
        MainSearchActivity_ screen = start(MainSearchActivity_.class, MainSearchActivity_.intent(context()).get());
        assertEquals(0, historySize(screen, R.id.main_search_history));
        // A keyword of only spaces counts as empty.
        search(screen, "  ");
        assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());
        search(screen, "刹车片");
        // A search hides the history and shows the result pager.
        assertEquals(View.GONE, screen.findViewById(R.id.main_search_history).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.main_search_pager).getVisibility());

        MainSearchActivity_ again = start(MainSearchActivity_.class, MainSearchActivity_.intent(context()).get());
        // A new screen reads the saved history, which now holds the one keyword.
        assertEquals(1, historySize(again, R.id.main_search_history));
        TextView row = (TextView) historyRow(again, R.id.main_search_history, 0);
        assertEquals("刹车片", row.getText().toString());
        // Clicking a history row puts its keyword back into the box.
        row.performClick();
        assertEquals("刹车片", ((EditText) again.findViewById(R.id.et_main_search)).getText().toString());

        MainSearchActivity_ third = start(MainSearchActivity_.class, MainSearchActivity_.intent(context()).get());
        assertEquals(1, historySize(third, R.id.main_search_history));
        // With one entry, position 1 is the clear button.
        TextView clear = (TextView) historyRow(third, R.id.main_search_history, 1);
        assertEquals("清空搜索历史", clear.getText().toString());
        clear.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The clearing finishes on the main looper, so it is idled before the button is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无搜索历史", clear.getText().toString());
        // Once the history is empty, the button reads "暂无搜索历史" and is disabled.
        assertFalse(clear.isEnabled());
    }

    @Test
    public void partsSearchKeepsItsOwnHistory() throws Exception {
        // The main search's keyword must not show up in the parts search history.
        search(start(MainSearchActivity_.class, MainSearchActivity_.intent(context()).get()), "刹车片");
        NeedSearchActivity_ parts = start(NeedSearchActivity_.class, NeedSearchActivity_.intent(context()).get());
        // The parts search keeps its own history, so it starts with no entries even after the main
        // search above.
        assertEquals(0, historySize(parts, R.id.need_search_history));
        search(parts, "大灯");
        assertEquals(View.VISIBLE, parts.findViewById(R.id.need_search_container).getVisibility());
        NeedSearchActivity_ again = start(NeedSearchActivity_.class, NeedSearchActivity_.intent(context()).get());
        assertEquals(1, historySize(again, R.id.need_search_history));
        assertEquals("大灯", ((TextView) historyRow(again, R.id.need_search_history, 0)).getText().toString());
    }
}
