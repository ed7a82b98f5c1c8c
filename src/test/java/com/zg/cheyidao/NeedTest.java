/*
 * Robolectric tests that drive the screens for posting a parts need against the in-test backend,
 * then check the rows those screens leave in the "cart", "demands" and "images" tables. A test
 * logs in a member and starts its first screen through start, which records the controller. Each
 * following screen comes from next, which starts whatever intent the previous screen fired last,
 * so the tests follow the app's own navigation. The row, text and count helpers read views, and
 * row lays a list out first. leaveScreens tears every recorded controller down.
 */
package com.zg.cheyidao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.activity.need.AddCheckListActivity_;
import com.zg.cheyidao.activity.need.AddInNormalNeddActivity_;
import com.zg.cheyidao.activity.need.RequireBrandSelectActivity_;
import com.zg.cheyidao.activity.need.UpLoadActivity_;
import com.zg.cheyidao.activity.publish.PublishActivity_;
import com.zg.cheyidao.activity.publish.VINSetActivity_;
import com.zg.cheyidao.activity.publish.ToBuyListActivity_;
import com.zg.cheyidao.app.BaseApp;
import com.zg.cheyidao.bean.bean.AddPartListDetail;
import com.zg.cheyidao.bean.bean.NeedOrder;
import com.zg.cheyidao.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Posting a parts need: the to-buy list (shown, edited, published from), the wizard from a brand
 * of the launcher's brand grid, with its checks, and the older one-part wizard editing a need.
 * Screens start with the intents the launcher (or the screen before) builds.
 */
public class NeedTest extends BackendTest {

    /**
     * Controllers of the screens started through start, in start order. leaveScreens walks them,
     * and JUnit builds a fresh test instance per method, so a test only tears down its own
     * screens.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Screens left running would still get the event bus's messages in later tests. A placeholder
     * stays in the app's screen list, since closing the last screen there ends the process.
     */
    @Override
    protected void leaveScreens() {
        // The placeholder goes in before the loop, so the app's screen list is still not empty
        // when the last real screen is destroyed. It is only built and never set up, so it goes
        // through no lifecycle of its own.
        BaseApp.addActivity(Robolectric.buildActivity(Activity.class).get());
        for (ActivityController<?> screen : started) {
            // The controllers were left resumed by setup(), so they are walked back in lifecycle
            // order: pause, then stop, then destroy.
            screen.pause().stop().destroy();
        }
    }

    /**
     * Starts a screen with the given intent and returns the running activity.
     */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create and resume and makes the screen visible. The
        // controller is recorded before returning, so teardown still reaches it if the test fails
        // later on.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The screen the given one started last, started from its intent. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // screen yields the intent started after it. With nothing queued it returns null, and
        // getComponent then throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class is loaded from the intent's component name, so it is the caller's T that
            // decides the type. A T that does not match the started screen fails with a
            // ClassCastException at the caller's assignment.
            return (T) start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            // The checked exception becomes an AssertionError, so callers need no throws clause
            // just for this.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the item view shown for an adapter position, using a fixed 1080×1920 phone-sized
     * area.
     */
    static View row(RecyclerView list, int position) {
        // Without a measure and layout pass, a RecyclerView created off-screen has bound no view
        // holders, and findViewHolderForAdapterPosition would return null. A position that is
        // still not laid out after this also returns null and fails with a NullPointerException.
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
        // Gives -1 while no adapter is attached, so conditions such as count(cars) == 2 stay false
        // until the list has loaded instead of throwing.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** A to-buy row of member 1, as addCart leaves it. */
    private void cartRow(String lid, String brand, String model, String sub, String part, String partName, String quantity) {
        // Every row belongs to member 1. The brand and model names are derived from the ids: brand
        // "1" gives 大众 and any other gives 丰田, model "11" gives 速腾 and any other gives 卡罗拉.
        // parts_code is "C" plus lid, so lid "2" gets "C2".
        JsonObject row = new JsonObject();
        String[][] fields = {{"lid", lid}, {"member_id", "1"}, {"car_brand_id", brand}, {"car_brand_name", "1".equals(brand) ? "大众" : "丰田"},
                {"car_model_id", model}, {"car_model_name", "11".equals(model) ? "速腾" : "卡罗拉"}, {"car_sub_model_id", sub},
                {"car_sub_model_name", "2019款"}, {"car_parts_id", part}, {"car_parts_name", partName}, {"parts_code", "C" + lid},
                {"frame_number", ""}, {"demand_quantity", quantity}, {"new_old_degree", "1"}, {"other_brand_info", ""},
                {"other_parts_info", ""}, {"is_published", "0"}};
        // The fields are copied in array order as string properties. is_published "0" is what
        // makes lids() count the row.
        for (String[] field : fields) {
            row.addProperty(field[0], field[1]);
        }
        backend.table("cart").add(row);
    }

    /**
     * Lids of the cart rows not yet published, in table order. Deleting or publishing a row drops
     * its lid from this list.
     */
    private List<String> lids() {
        List<String> lids = new ArrayList<>();
        for (JsonElement e : backend.table("cart")) {
            // The comparison is written as a constant compared with the value, so it tolerates a
            // null string. A row without an is_published field would still fail at
            // get(...).getAsString().
            if ("0".equals(e.getAsJsonObject().get("is_published").getAsString())) {
                lids.add(e.getAsJsonObject().get("lid").getAsString());
            }
        }
        return lids;
    }

    /**
     * Fires the toolbar menu item whose title matches, as a tap would.
     */
    private void tapMenu(BaseActivity screen, String title) {
        Menu menu = screen.getToolbar().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals compares characters, so a title held as a SpannableString or another
            // CharSequence still matches the plain String.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                return;
            }
        }
        // No item with that title is a test failure, not a silent no-op.
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Rows 1 and 2 share brand 1 and model 11 and differ in part; row 3 is brand 2 and model 21.
     * The screen lists one entry per car, so three rows give the two entries waited for.
     */
    private ToBuyListActivity_ toBuyList() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        cartRow("1", "1", "11", "111", "101", "机油滤清器", "2");
        cartRow("2", "1", "11", "111", "201", "前保险杠", "1");
        cartRow("3", "2", "21", "211", "101", "机油滤清器", "1");
        ToBuyListActivity_ screen = start(ToBuyListActivity_.class, ToBuyListActivity_.intentBuilder(context()).get());
        RecyclerView cars = (RecyclerView) screen.findViewById(R.id.buy_list);
        waitFor(() -> count(cars) == 2);
        return screen;
    }

    @Test
    public void aPartMatchedToAVinGoesOnTheToBuyList() throws Exception {
        // A VIN gives one vehicle, then the first top-level group, its first part and its single
        // match are added to the to-buy list. After that the list screen shows that one car.
        login("1", UserSession.ROLE_BUYER);
        VINSetActivity_ vin = start(VINSetActivity_.class, VINSetActivity_.intentBuilder(context()).vinCode("LSVTEST0000000001").get());
        waitFor(() -> count((RecyclerView) vin.findViewById(R.id.recycler_view)) == 1);
        vin.findViewById(R.id.choose_parts).performClick();
        waitFor(() -> vin.findViewById(R.id.parent_part_list_layout) != null
                && count((RecyclerView) vin.findViewById(R.id.parent_part_list_layout)) == 2);
        row((RecyclerView) vin.findViewById(R.id.parent_part_list_layout), 0).performClick();
        row((RecyclerView) vin.findViewById(R.id.part_list_layout), 0).performClick();
        waitFor(() -> vin.findViewById(R.id.matching_parts_list_layout) != null
                && count((RecyclerView) vin.findViewById(R.id.matching_parts_list_layout)) == 1);
        // Tapping the add control opens a confirmation dialog, and its positive button adds the
        // row. The wait then checks that exactly one unpublished cart row exists.
        row((RecyclerView) vin.findViewById(R.id.matching_parts_list_layout), 0).findViewById(R.id.tv_add_state).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> lids().size() == 1);

        vin.findViewById(R.id.to_publish).performClick();
        ToBuyListActivity_ list = next(vin);
        RecyclerView cars = (RecyclerView) list.findViewById(R.id.buy_list);
        waitFor(() -> count(cars) == 1);
        // The car line carries the full sub-model name that came with the VIN match, unlike the
        // shorter "2019款" used in cartRow's rows.
        assertEquals("大众 速腾 2019款 1.4T 自动舒适型", text(row(cars, 0), R.id.to_buy_car));
        assertEquals("共1个配件", text(row(cars, 0), R.id.to_buy_count));
    }

    @Test
    public void toBuyListShowsEachCarAndDeletesTheTickedOnes() throws Exception {
        // The title counts cars, not rows: three cart rows over two cars give "求购清单(2)".
        ToBuyListActivity_ screen = toBuyList();
        RecyclerView cars = (RecyclerView) screen.findViewById(R.id.buy_list);
        assertEquals("大众 速腾 2019款", text(row(cars, 0), R.id.to_buy_car));
        assertEquals("共2个配件", text(row(cars, 0), R.id.to_buy_count));
        assertEquals("求购清单(2)", screen.getTitle().toString());

        // In edit mode a tap ticks a car instead of opening it. Ticking car 0 selects lids 1 and 2
        // together, so only lid 3 is left after deleting.
        tapMenu(screen, "编辑");
        row(cars, 0).performClick();
        screen.findViewById(R.id.delete_parts).performClick();
        waitFor(() -> lids().size() == 1);
        assertEquals("3", lids().get(0));
        waitFor(() -> count(cars) == 1);
    }

    @Test
    public void deletingWithNothingTickedOnlyAsks() throws Exception {
        ToBuyListActivity_ screen = toBuyList();
        tapMenu(screen, "编辑");
        // Deleting with nothing ticked only shows a toast; all three rows are still unpublished
        // afterwards.
        screen.findViewById(R.id.delete_parts).performClick();
        assertEquals("请选择要删除的清单", ShadowToast.getTextOfLatestToast());
        assertEquals(3, lids().size());
    }

    /** The last need posted, as the backend keeps it. */
    private JsonObject lastDemand() {
        // Relies on the table being non-empty. On an empty table the index would be -1 and get
        // would throw.
        return backend.table("demands").get(backend.table("demands").size() - 1).getAsJsonObject();
    }

    /** Picks the first area offered (北京 北京市 东城区) in the area popup. */
    private void pickArea(Activity screen) throws Exception {
        // Both parts of the condition are polled because the popup and its confirm button can be
        // absent at the first check. The wait ends only once the button exists.
        screen.findViewById(R.id.rl_require_location_area).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.choose_area_ok) != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.choose_area_ok).performClick();
    }

    @Test
    public void aCarOfTheToBuyListIsPublishedAsOneNeed() throws Exception {
        // Tapping car 0 opens its parts, which are lids 1 and 2. The second one, lid 2, is 前保险杠.
        ToBuyListActivity_ list = toBuyList();
        RecyclerView cars = (RecyclerView) list.findViewById(R.id.buy_list);
        row(cars, 0).performClick();
        RecyclerView parts = (RecyclerView) list.findViewById(R.id.buy_list_parts_list);
        waitFor(() -> count(parts) == 2);
        assertEquals("前保险杠", text(row(parts, 1), R.id.to_buy_part_name));

        list.findViewById(R.id.to_publish).performClick();
        // peekNextStartedActivity leaves the intent queued, so next() can still take it
        // afterwards.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        PublishActivity_ publish = next(list);
        waitFor(() -> publish.findViewById(R.id.edit_require_write_title) != null);
        // The title is built from the car's brand and its first part, lid 1.
        assertEquals("求购大众的机油滤清器", text(publish, R.id.edit_require_write_title));
        pickArea(publish);
        ((TextView) publish.findViewById(R.id.edit_require_details)).setText("要原厂件，两周内发货到北京");
        // The count is taken before publishing, so the wait below looks for exactly one new need.
        int before = backend.table("demands").size();
        publish.findViewById(R.id.btn_require_write_ensure_publish).performClick();

        waitFor(() -> backend.table("demands").size() == before + 1);
        JsonObject demand = lastDemand();
        assertEquals("1", demand.get("member_id").getAsString());
        assertEquals("速腾", demand.get("car_model_name").getAsString());
        assertEquals("东城区", demand.get("area_name").getAsString());
        // Both parts of the car go into one need, so lids 1 and 2 leave the unpublished list and
        // only [3] remains.
        assertEquals(2, demand.getAsJsonArray("parts").size());
        assertEquals("[3]", lids().toString());
        waitFor(() -> publish.findViewById(R.id.ll_check_order) != null);
    }

    /**
     * Builds a fresh row view (null convertView) and reports a click on it, with the position also
     * passed as the id. This fires the item listener without laying the list out.
     */
    private static void tapItem(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** A small picture on the device, as the gallery would hand it back. */
    private Uri picture() throws Exception {
        // Each call overwrites the same part.png in the app's files directory with an 8×8 PNG, and
        // returns a file Uri as a gallery result would carry.
        File file = new File(context().getFilesDir(), "part.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aNeedIsPostedFromTheLaunchersBrandThroughTheWizard() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        RequireBrandSelectActivity_ wizard = start(RequireBrandSelectActivity_.class, RequireBrandSelectActivity_
                .createIntentBuilder(context()).transBrandId("1").transBrand("大众").transBrandPic("").get());
        ListView series = (ListView) wizard.findViewById(R.id.lv_require_category);
        // The wizard opens on the launcher's brand 1 and lists its two series. The test then takes
        // series 0, sub-model 0, part group 0 and part 1.
        waitFor(() -> series.getAdapter() != null && series.getAdapter().getCount() == 2);
        tapItem(series, 0);
        waitFor(() -> wizard.findViewById(R.id.recycler_brand_detail) != null
                && count((RecyclerView) wizard.findViewById(R.id.recycler_brand_detail)) == 2);
        row((RecyclerView) wizard.findViewById(R.id.recycler_brand_detail), 0).performClick();
        waitFor(() -> wizard.findViewById(R.id.lv_require_part) != null
                && ((ListView) wizard.findViewById(R.id.lv_require_part)).getAdapter() != null);
        assertEquals("大众/速腾/2019款 1.4T 自动舒适型", text(wizard, R.id.tv_require_partchooose));
        tapItem((ListView) wizard.findViewById(R.id.lv_require_part), 0);
        tapItem((ListView) wizard.findViewById(R.id.lv_require_part_details), 1);

        // Picking the part opens the parts list screen.
        AddInNormalNeddActivity_ partList = next(wizard);
        RecyclerView parts = (RecyclerView) partList.findViewById(R.id.recycler_view);
        waitFor(() -> count(parts) == 1);
        // the sub-model's VIN (vins table) finds the catalogue's candidates for the part
        assertEquals("空气滤清器  5QD129620", text(row(parts, 0), R.id.part_list_title));
        assertEquals("LSVTEST0000000001", text(partList, R.id.et_add_part_vin));
        row(parts, 0).findViewById(R.id.part_list_check).performClick();
        // The check control opens a list of 2 candidates for the part. Candidate 1 is chosen and
        // confirming closes that screen, and the part's title on the list updates to it.
        AddCheckListActivity_ check = next(partList);
        assertEquals("您已选择 空气滤清器 ,共有 2 个配件", text(check, R.id.tv_part_check_list));
        row((RecyclerView) check.findViewById(R.id.recycler_view), 1).performClick();
        check.findViewById(R.id.btn_part_suit_list_select).performClick();
        assertTrue(check.isFinishing());
        waitFor(() -> "空气滤清器总成  5Q0129620B".equals(text(row(parts, 0), R.id.part_list_title)));
        // The source popup's second option sets the part's source to 正厂.
        row(parts, 0).findViewById(R.id.part_list_source).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_add_list_two).performClick();
        assertEquals("正厂", text(row(parts, 0), R.id.part_list_source));
        partList.findViewById(R.id.btn_publish_next).performClick();

        UpLoadActivity_ write = next(partList);
        waitFor(() -> write.findViewById(R.id.ll_add_container) != null);
        assertEquals("求购大众的空气滤清器", text(write, R.id.edit_require_write_title));
        // The picture list starts with one tile; tapping it and choosing the album asks for a
        // result. Feeding back the picture() Uri adds a row, giving the count of 2.
        row((RecyclerView) write.findViewById(R.id.ll_add_container), 0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.album).performClick();
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picture()));
        assertEquals(2, count((RecyclerView) write.findViewById(R.id.ll_add_container)));
        pickArea(write);
        ((TextView) write.findViewById(R.id.edit_require_details)).setText("空气滤清器要原厂件，两个");
        int before = backend.table("demands").size();
        write.findViewById(R.id.btn_require_write_ensure_publish).performClick();

        waitFor(() -> backend.table("demands").size() == before + 1);
        JsonObject demand = lastDemand();
        assertEquals("2019款 1.4T 自动舒适型", demand.get("car_sub_model_name").getAsString());
        JsonObject part = demand.getAsJsonArray("parts").get(0).getAsJsonObject();
        // The part entry reads title, new_old_degree and demand_quantity; after 正厂 was chosen
        // above it gives "空气滤清器总成 1 1".
        assertEquals("空气滤清器总成 1 1", part.get("parts_title").getAsString() + " " + part.get("new_old_degree").getAsString()
                + " " + part.get("demand_quantity").getAsString());
        assertEquals("LSVTEST0000000001 5Q0129620B", demand.get("frame_number").getAsString() + " " + part.get("parts_code").getAsString());
        JsonObject image = backend.table("images").get(0).getAsJsonObject();
        // The need stores the URL of the uploaded image, and the image record has a size above
        // zero.
        assertEquals(image.get("url").getAsString(), demand.get("demand_images").getAsString());
        assertTrue(image.get("size").getAsInt() > 0);
        // Once the need is published, the wizard screen is finishing as well as the write screen
        // having moved on to its check-order view.
        waitFor(() -> write.findViewById(R.id.ll_check_order) != null && wizard.isFinishing());
    }

    /** The step bundle the wizard hands the parts list: 大众 速腾 2019款, part 机油滤清器. */
    private Bundle wizardStep() {
        // The ten values are put with putCharSequence and use the same ids and names as cartRow's
        // first car: brand 1 大众, model 11 速腾, part 101 机油滤清器.
        Bundle step = new Bundle();
        String[][] values = {{"brand", "大众"}, {"brandId", "1"}, {"category", "速腾"}, {"categoryId", "11"},
                {"subModelName", "2019款 1.4T 自动舒适型"}, {"subModelId", "111"}, {"prePartId", "1"}, {"prePartName", "发动机配件"},
                {"partId", "101"}, {"partName", "机油滤清器"}};
        for (String[] value : values) {
            step.putCharSequence(value[0], value[1]);
        }
        return step;
    }

    @Test
    public void partsListWantsAPartWithItsSource() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        // The screen is started with empty part and group lists. It still shows one row, built
        // from the step bundle's part.
        AddInNormalNeddActivity_ partList = start(AddInNormalNeddActivity_.class, AddInNormalNeddActivity_.createBuilder(context())
                .partList(new ArrayList<AddPartListDetail>()).partGroupList(new ArrayList<ArrayList<AddPartListDetail>>())
                .bundle(wizardStep()).get());
        RecyclerView parts = (RecyclerView) partList.findViewById(R.id.recycler_view);
        waitFor(() -> count(parts) == 1);
        // The row has no details filled in yet, so going on is refused with a toast.
        partList.findViewById(R.id.btn_publish_next).performClick();
        assertEquals("请完善配件信息", ShadowToast.getTextOfLatestToast());

        // After the only row is deleted, the screen asks for a part instead, and no next screen
        // was started.
        row(parts, 0).findViewById(R.id.part_list_delete).performClick();
        partList.findViewById(R.id.btn_publish_next).performClick();
        assertEquals("请选择配件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(partList).getNextStartedActivity());
    }

    @Test
    public void needFormWantsAnAreaAndADescription() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        Bundle step = wizardStep();
        // uploadData holds one part as JSON and frameNumber is empty, which is what the parts list
        // would pass on.
        step.putCharSequence("uploadData", "[{\"partsTitle\":\"机油滤清器\",\"carPartsId\":\"101\",\"newOldDegree\":\"1\",\"demandQuantity\":\"1\"}]");
        step.putCharSequence("frameNumber", "");
        UpLoadActivity_ write = start(UpLoadActivity_.class, UpLoadActivity_.createIntentBuilder(context()).bundle(step).get());
        waitFor(() -> write.findViewById(R.id.edit_require_details) != null);
        int before = backend.table("demands").size();
        ((TextView) write.findViewById(R.id.edit_require_details)).setText("机油滤清器要原厂件，两个");
        // The area is checked before the description: the first try has a description but no area,
        // and the second has an area but an empty description. Neither adds a need.
        write.findViewById(R.id.btn_require_write_ensure_publish).performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        pickArea(write);
        ((TextView) write.findViewById(R.id.edit_require_details)).setText("");
        write.findViewById(R.id.btn_require_write_ensure_publish).performClick();
        assertEquals("请描述您的具体要求", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.table("demands").size());
    }

    @Test
    public void theOlderWizardSavesAnEditedNeedWithItsPicture() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        // The stored need row 1 is turned into a NeedOrder through Gson, and the older wizard
        // opens it in edit mode.
        NeedOrder need = new Gson().fromJson(backend.find("demands", "demand_id", "1"), NeedOrder.class);
        com.zg.cheyidao.activity.requirepage.RequireBrandSelectActivity_ screen = start(
                com.zg.cheyidao.activity.requirepage.RequireBrandSelectActivity_.class,
                com.zg.cheyidao.activity.requirepage.RequireBrandSelectActivity_.intent(context()).edit(true).needOrder(need).get());
        waitFor(() -> screen.findViewById(R.id.edit_require_write_title) != null);
        // The form comes filled from the stored need, shown here by its displacement.
        assertEquals("1.6L", text(screen, R.id.edit_require_write_displacement));
        ((TextView) screen.findViewById(R.id.edit_require_write_title)).setText("求购大众朗逸前大灯一对");
        ((TextView) screen.findViewById(R.id.edit_require_details)).setText("原厂前大灯，左右各一个，要发票");
        screen.findViewById(R.id.tv_add_write_image).performClick();
        // The picture dialog's option asks for a result, which is answered with the picture() Uri
        // before saving from the menu.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_pic).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picture()));
        shadowOf(screen).clickMenuItem(R.id.require_do_upload);

        waitFor(screen::isFinishing);
        // The need is looked up again by demand_id 1, so these checks show the existing row was
        // changed in place.
        JsonObject demand = backend.find("demands", "demand_id", "1");
        assertEquals("求购大众朗逸前大灯一对", demand.get("demand_title").getAsString());
        assertEquals("原厂前大灯，左右各一个，要发票", demand.get("demand_description").getAsString());
        assertEquals(backend.table("images").get(0).getAsJsonObject().get("url").getAsString(), demand.get("demand_images").getAsString());
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
    }
}
