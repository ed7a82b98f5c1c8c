/*
 * Drives the app's home screen and the screens it starts through Robolectric, checking what they
 * show against the inherited backend's tables. Each test begins with homeAfterLogout, which logs
 * buyer 1 in, quits from the account screen and waits until the home's hot-goods list holds five
 * rows. Later screens are built one at a time with next, which takes the intent the previous
 * activity started last and creates that activity from it, so a test acts only on the screen whose
 * start it expects next. The looper is driven by settle and step, which advance the fake clock in
 * 20 ms steps instead of waiting for idleness. Assertions then compare the lists, texts and toasts
 * shown with rows read or counted from the backend.
 */
package com.zg.cheyidao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zg.cheyidao.activity.MainActivity_;
import com.zg.cheyidao.activity.account.AccountControlActivity_;
import com.zg.cheyidao.activity.account.AdActivity_;
import com.zg.cheyidao.activity.account.CollectedCommodityActivity_;
import com.zg.cheyidao.activity.account.CollectedMerchantActivity_;
import com.zg.cheyidao.activity.commodity.CommodityDetailsActivity_;
import com.zg.cheyidao.activity.commodity.CommodityOrderUploadActivity_;
import com.zg.cheyidao.activity.commodity.CommodityEvaluateActivity_;
import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.activity.merchant.MerchantCommodityActivity_;
import com.zg.cheyidao.activity.merchant.MerchantDetailsActivity_;
import com.zg.cheyidao.activity.need.BrandCategorySelectActivity_;
import com.zg.cheyidao.activity.part.ModelSelectActivity_;
import com.zg.cheyidao.activity.part.PartFilterActivity_;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.bean.bean.GetGoodsDetail;
import com.zg.cheyidao.bean.bean.HomeHotCommodity;
import com.zg.cheyidao.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The older home (MainActivity and its tabs) and the goods, merchant, parts and favourite screens it opens. */
public class OlderHomeTest extends BackendTest {

    /**
     * Runs the main looper in 20 ms steps of the clock until the condition holds. The pull-to-refresh
     * layout re-posts its scroll checker until its animation ends, so the looper is never idle while
     * it runs and BackendTest.waitFor would spin on it.
     */
    private void settle(Callable<Boolean> condition) throws Exception {
        // The 10 s limit is wall-clock time, not the fake clock, so with the 5 ms sleep at most
        // about 2000 passes of 20 ms fake time run before the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The clock moves before the condition is checked, so even a condition that is already
            // true costs one 20 ms step.
            step();
            // An exception thrown by the condition, such as a view lookup on a screen not built
            // yet, leaves settle at once and is not retried.
            if (condition.call()) {
                return;
            }
            // The short real sleep gives work on other threads time to post its results before the
            // next step.
            Thread.sleep(5);
        }
        fail("condition not met within 10 s");
    }

    /** Advances the clock 20 ms and runs what is due then; true when nothing more is due. */
    private static boolean step() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        ShadowSystemClock.advanceBy(Duration.ofMillis(20));
        // At most 100 tasks run per step, so a task that keeps re-posting itself cannot hang the
        // step; in that case the method returns false.
        for (int i = 0; i < 100 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        return looper.isIdle();
    }

    /** The activity the given one started last, created the way Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // a running pull-to-refresh animation would keep setup()'s looper idling forever
        for (int i = 0; i < 200 && !step(); i++) {
        }
        // The loop above stops after 200 steps, which is 4 s of fake clock, even if tasks are
        // still due. getNextStartedActivity takes the intent off the record, so each start can be
        // taken only once, and the assertion fails with the class name if another screen was
        // started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() creates, starts, resumes and shows the activity, so its views exist on return.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        // A missing view throws a NullPointerException here, so callers poll for the view before
        // they poll its text.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    /** The labels of the items of one type a list shows (its loading footer left out). */
    private static <T> List<String> shown(ListView list, Class<T> type, Function<T, String> label) {
        List<String> labels = new ArrayList<>();
        // The adapter is read again on each pass and a null adapter gives an empty list, so the
        // helper can be polled before a list has loaded.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Items of any other class, such as a footer object, are skipped rather than cast.
            if (type.isInstance(item)) {
                labels.add(label.apply(type.cast(item)));
            }
        }
        return labels;
    }

    private static List<String> goodsNames(ListView list) {
        return shown(list, GetGoodsDetail.class, GetGoodsDetail::getGoods_name);
    }

    private static List<String> needTitles(ListView list) {
        return shown(list, com.zg.cheyidao.bean.bean.Need.class, com.zg.cheyidao.bean.bean.Need::getDemand_title);
    }

    /** Logs out from the account screen, as the app does, and returns the home it opens. */
    private MainActivity_ homeAfterLogout() throws Exception {
        // A session has to exist so that the account screen offers the quit button.
        login("1", UserSession.ROLE_BUYER);
        Activity account = Robolectric.buildActivity(AccountControlActivity_.class,
                AccountControlActivity_.intent(context()).get()).setup().get();
        settle(() -> account.findViewById(R.id.tv_quit_login) != null);
        account.findViewById(R.id.tv_quit_login).performClick();
        // the login screen is started last, over the home
        assertEquals(LoginActivity_.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        // With the login intent taken off first, the next one taken is the home started just
        // before it.
        MainActivity_ main = next(account, MainActivity_.class);
        ListView hot = list(main, R.id.main_commodity_recommend);
        // Five hot goods mark the home as loaded; the tests read the first row and open rows by
        // name from this list.
        settle(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 5);
        return main;
    }

    /** Opens the goods page of a hot goods row on the home tab. */
    private CommodityDetailsActivity_ openHotGoods(MainActivity_ main, String goodsName) throws Exception {
        ListView hot = list(main, R.id.main_commodity_recommend);
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            // Each row is built fresh with getView and its commodity_recommend view is clicked,
            // rather than performing a ListView item click. A name that matches no row clicks
            // nothing, and next then fails.
            if (goodsName.equals(((HomeHotCommodity) hot.getAdapter().getItem(i)).getGoods_name())) {
                hot.getAdapter().getView(i, null, hot).findViewById(R.id.commodity_recommend).performClick();
            }
        }
        CommodityDetailsActivity_ goods = next(main, CommodityDetailsActivity_.class);
        // The title is compared because the details load after creation; a matching title means
        // this goods item's data has arrived.
        settle(() -> goodsName.equals(text(goods, R.id.tv_commodity_title)));
        return goods;
    }

    private static Fragment tab(MainActivity_ main, String name) {
        // Fragments are found by tags named after their classes, such as "MainFragment_".
        return main.getSupportFragmentManager().findFragmentByTag(name);
    }

    private int demandsInState(String state) {
        int n = 0;
        for (JsonElement e : backend.table("demands")) {
            // Counts rows whose demand_state string matches exactly; for example, states "1", "1"
            // and "5" give 2 for "1" and 1 for "5".
            n += state.equals(e.getAsJsonObject().get("demand_state").getAsString()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void logoutOpensTheHomeWhoseTabsSwitch() throws Exception {
        MainActivity_ main = homeAfterLogout();
        assertFalse(UserSession.isLogin());
        // The first hot-goods row is checked by name, so the order in which the backend serves hot
        // goods matters.
        assertEquals("壳牌机油", ((HomeHotCommodity) list(main, R.id.main_commodity_recommend).getAdapter().getItem(0)).getGoods_name());

        main.findViewById(R.id.rb_main_parts).performClick();
        // The parts list is looked up on each poll because the parts tab builds its views only
        // after the click.
        settle(() -> list(main, R.id.lv_parts_recommend) != null && list(main, R.id.lv_parts_recommend).getAdapter() != null
                && list(main, R.id.lv_parts_recommend).getAdapter().getCount() == 5);
        // Switching tabs hides the previous fragment rather than removing it, so it can still be
        // found by its tag.
        assertTrue(tab(main, "MainFragment_").isHidden());

        main.findViewById(R.id.rb_main_need).performClick();
        // The expected text is built from the backend: the total number of demands, then the
        // counts in states "1" and "5".
        settle(() -> text(main, R.id.tv_need_count).equals("已发布需求" + backend.table("demands").size()
                + "，投标进行中" + demandsInState("1") + "，交易完成" + demandsInState("5")));
        assertTrue(tab(main, "PartsMainFragment_").isHidden());

        main.findViewById(R.id.rb_main_home).performClick();
        // Returning to the home tab shows the same MainFragment_ again, and the need tab becomes
        // the hidden one.
        settle(() -> tab(main, "MainFragment_").isVisible());
        assertTrue(tab(main, "NeedMainFragment_").isHidden());
    }

    @Test
    public void theBannerOpensItsAdPage() throws Exception {
        MainActivity_ main = homeAfterLogout();
        main.findViewById(R.id.ad_pager_image).performClick();
        AdActivity_ ad = next(main, AdActivity_.class);
        // The ad page loads its page in a WebView, so the shadow's last loaded URL shows which
        // banner was opened.
        assertEquals("http://www.autoparts.example/spring.html", shadowOf((WebView) ad.findViewById(R.id.ad_web)).getLastLoadedUrl());
    }

    @Test
    public void theNeedTabListsThePostedNeeds() throws Exception {
        MainActivity_ main = homeAfterLogout();
        main.findViewById(R.id.rb_main_need).performClick();
        settle(() -> {
            ListView needs = (ListView) tab(main, "NeedMainFragment_").getView().findViewById(R.id.id_list_view);
            return needs != null && needs.getAdapter() != null && needs.getAdapter().getCount() > 0;
        });
        ListView needs = (ListView) tab(main, "NeedMainFragment_").getView().findViewById(R.id.id_list_view);
        // The first listed need is only checked to exist in the demands table, not to sit at any
        // given position.
        String title = ((com.zg.cheyidao.bean.bean.Need) needs.getAdapter().getItem(0)).getDemand_title();
        boolean posted = false;
        for (JsonElement e : backend.table("demands")) {
            posted |= title.equals(e.getAsJsonObject().get("demand_title").getAsString());
        }
        assertTrue(posted);
        // an open need past its end time (state 17 in the buyer's lists) is not listed
        assertFalse(needTitles(needs).contains("求购本田雅阁前保险杠"));

        // the brand filter: 丰田 (the second brand served), all its models
        tab(main, "NeedMainFragment_").getView().findViewById(R.id.ll_brand_category).performClick();
        // The request is peeked rather than taken, so next can still consume it below while its
        // intent stays available for handing back the result.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        // a device on Wi-Fi with no mobile radio
        ConnectivityManager network = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity is set before next builds the brand screen, so that screen is created with
        // Wi-Fi connected and no mobile network.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        BrandCategorySelectActivity_ brands = next(main, BrandCategorySelectActivity_.class);
        ListView brandList = list(brands, R.id.lv_brand);
        settle(() -> brandList.getAdapter() != null && brandList.getAdapter().getCount() == 5);
        // Position 1 is the second brand served; its row is built with getView so the item click
        // below gets a real view.
        View toyota = brandList.getAdapter().getView(1, null, brandList);
        assertEquals("丰田", ((TextView) toyota.findViewById(R.id.tvCompanyName_item)).getText().toString());
        brandList.performItemClick(toyota, 1, 1);
        brands.findViewById(R.id.btn_modle_all).performClick();
        // Robolectric does not return results between activities by itself, so the brand screen's
        // result intent is handed to the home for the peeked request.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        // After filtering, the list must hold exactly this one title, with the footer left out by
        // needTitles.
        settle(() -> "[求购丰田卡罗拉机油滤清器]".equals(needTitles(needs).toString()));
    }

    @Test
    public void goodsDetailsWithEvaluations() throws Exception {
        MainActivity_ main = homeAfterLogout();
        // Logging in after the home has loaded, but before the details open, makes the details
        // load with the authenticated buyer's session.
        login("2", UserSession.ROLE_AUTHENTICATED_BUYER);
        CommodityDetailsActivity_ goods = openHotGoods(main, "博世火花塞");
        assertEquals("¥ 30～45", text(goods, R.id.tv_commodity_price));
        assertEquals("好评率：66%", text(goods, R.id.tv_commodity_good_rate));
        goods.findViewById(R.id.btn_eval).performClick();
        // Two evaluations show on the details page; the full list below must hold more than three
        // items.
        settle(() -> list(goods, R.id.lv_goods) != null && list(goods, R.id.lv_goods).getCount() == 2);
        goods.findViewById(R.id.tv_check_more_goods).performClick();
        Activity all = next(goods, CommodityEvaluateActivity_.class);
        settle(() -> list(all, R.id.id_list_view).getAdapter() != null && list(all, R.id.id_list_view).getAdapter().getCount() > 3);
    }

    @Test
    public void merchantWithItsGoodsAndComments() throws Exception {
        MainActivity_ main = homeAfterLogout();
        AdapterView<?> merchants = (AdapterView<?>) main.findViewById(R.id.main_merchant);
        // Position 0 is clicked with no view, which is enough for the home's merchant item
        // listener.
        merchants.performItemClick(null, 0, 0);
        Activity merchant;
        // The backend's monitor is held while the store page is built and stepped once, so any
        // code that synchronizes on the backend waits until then.
        synchronized (backend) {
            // as on a device, the store page's tabs are laid out before the store's answer comes
            merchant = next(main, MerchantDetailsActivity_.class);
            step();
        }
        // The score text is what the store's answer fills in, so it marks that the answer has
        // arrived.
        settle(() -> text(merchant, R.id.tv_store_avg_score).equals("综合评分： 4.0"));
        assertEquals("专营大众、丰田原厂配件，全国包邮", text(merchant, R.id.tv_business_introduce));
        settle(() -> list(merchant, R.id.id_list_view).getAdapter() != null && list(merchant, R.id.id_list_view).getAdapter().getCount() > 2);
        merchant.findViewById(R.id.tv_look_commodity).performClick();
        Activity goods = next(merchant, MerchantCommodityActivity_.class);
        // Exactly three goods are expected once loading ends, the footer left out.
        settle(() -> goodsNames(list(goods, R.id.id_list_view)).size() == 3);
        // in-stock goods first
        assertEquals("[博世火花塞, 壳牌机油, 曼牌空气滤清器]", goodsNames(list(goods, R.id.id_list_view)).toString());
    }

    @Test
    public void partsCatalogueFilteredByModel() throws Exception {
        MainActivity_ main = homeAfterLogout();
        main.findViewById(R.id.rb_main_parts).performClick();
        settle(() -> main.findViewById(R.id.tv_filter) != null);
        main.findViewById(R.id.tv_filter).performClick();
        Activity filter = next(main, PartFilterActivity_.class);
        ListView goods = list(filter, R.id.id_list_view);
        settle(() -> goodsNames(goods).size() == 5);
        filter.findViewById(R.id.part_filter_brand).performClick();
        // As with the brand filter, the request is peeked so it can be answered after the model
        // screen finishes.
        Intent forResult = shadowOf(filter).peekNextStartedActivityForResult().intent;
        Activity models = next(filter, ModelSelectActivity_.class);
        // Both halves of the model screen use lists with the id lv_list, so each is found through
        // its own container.
        ListView brands = (ListView) models.findViewById(R.id.flCategoryContainer).findViewById(R.id.lv_list);
        settle(() -> brands.getAdapter().getCount() == 5);
        for (int i = 0; i < 5; i++) {
            // The brand is chosen by name rather than position, so the order in which brands are
            // served does not matter here.
            if ("大众".equals(((BrandDetail) brands.getAdapter().getItem(i)).getCar_brand_name())) {
                shadowOf(brands).performItemClick(i);
            }
        }
        ListView detail = (ListView) models.findViewById(R.id.flDetailContainer).findViewById(R.id.lv_list);
        // Choosing the brand fills the detail list with its two models, and clicking one finishes
        // the model screen at once.
        settle(() -> detail.getAdapter().getCount() == 2);
        shadowOf(detail).performItemClick(0);
        assertTrue(models.isFinishing());
        // The model screen's result code and intent are handed back to the filter screen, which
        // then shows the chosen model and reloads its goods.
        shadowOf(filter).receiveResult(forResult, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
        assertEquals("速腾", text(filter, R.id.part_filter_brand_text));
        settle(() -> goodsNames(goods).size() == 2);
        assertEquals("[博世火花塞, 曼牌空气滤清器]", goodsNames(goods).toString());
    }

    @Test
    public void addAndDeleteAFavourite() throws Exception {
        MainActivity_ main = homeAfterLogout();
        // homeAfterLogout leaves no session, so buyer 1 logs in again before the details page
        // opens.
        login("1", UserSession.ROLE_BUYER);
        CommodityDetailsActivity_ goods = openHotGoods(main, "丰田卡罗拉机油滤清器");
        goods.findViewById(R.id.btn_goodsdetail_collect).performClick();
        settle(() -> "收藏商品成功".equals(ShadowToast.getTextOfLatestToast()));
        // The table is empty after the deletion below, so the new favourite is its only row.
        assertEquals("4", backend.table("favorites").get(0).getAsJsonObject().get("fav_id").getAsString());

        main.findViewById(R.id.rb_main_mine).performClick();
        settle(() -> "买家小王".equals(text(main, R.id.tvName)));
        main.findViewById(R.id.ll_commodity_collect).performClick();
        Activity favourites = next(main, CollectedCommodityActivity_.class);
        ListView list = list(favourites, R.id.id_list_view);
        // The adapter count is 2 here and 1 after the deletion, so the deleted favourite accounts
        // for one item.
        settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("丰田卡罗拉机油滤清器", ((TextView) row.findViewById(R.id.tv_item_title_brand)).getText().toString());
        row.findViewById(R.id.collected_commodity_right_delete).performClick();
        settle(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.table("favorites").size());
        // The row leaves the list without a reload, since the count is read right after the toast.
        assertEquals(1, list.getAdapter().getCount());

        // the details page still shows it collected: taking it off there fails, and the wait ends
        goods.findViewById(R.id.btn_goodsdetail_collect).performClick();
        // The wait ends only once the toast shows and the latest dialog has closed, so a dialog
        // that stayed open would time the test out.
        settle(() -> "没有这条收藏".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void notLoggedInSeesNoPriceAndCannotCollect() throws Exception {
        MainActivity_ main = homeAfterLogout();
        CommodityDetailsActivity_ goods = openHotGoods(main, "博世火花塞");
        // With no session the price text is replaced, and the collect click is refused at once
        // with a toast and no backend write.
        assertEquals("¥仅会员可见", text(goods, R.id.tv_commodity_price));
        goods.findViewById(R.id.btn_goodsdetail_collect).performClick();
        assertEquals("登陆后才能收藏商品", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.table("favorites").size());
    }

    @Test
    public void noFavouriteStoresShowsTheEmptyView() throws Exception {
        MainActivity_ main = homeAfterLogout();
        // Authenticated buyer 2 has no favourite stores in the backend.
        login("2", UserSession.ROLE_AUTHENTICATED_BUYER);
        main.findViewById(R.id.rb_main_mine).performClick();
        settle(() -> "认证买家老李".equals(text(main, R.id.tvName)));
        main.findViewById(R.id.ll_merchant_collect).performClick();
        Activity favourites = next(main, CollectedMerchantActivity_.class);
        settle(() -> favourites.findViewById(R.id.id_empty_view).getVisibility() == View.VISIBLE);
        // The refresh layout is hidden while the empty view shows.
        assertEquals(View.INVISIBLE, favourites.findViewById(R.id.id_refresh_layout).getVisibility());
    }

    @Test
    public void mineTabShowsTheSellerAndSwitchesToTheBuyer() throws Exception {
        MainActivity_ main = homeAfterLogout();
        // Seller 3 logs in after the home has loaded, so the mine tab reads this session when it
        // opens.
        login("3", UserSession.ROLE_SELLER);
        main.findViewById(R.id.rb_main_mine).performClick();
        settle(() -> "张三汽配".equals(text(main, R.id.tvName)));
        assertEquals("买家切换", text(main, R.id.tv_switchover));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_open_vip).getVisibility());
        main.findViewById(R.id.tv_switchover).performClick();
        // The switch changes the shown name and button label and ends the seller role in
        // UserSession.
        settle(() -> "配件商张三".equals(text(main, R.id.tvName)));
        assertEquals("卖家切换", text(main, R.id.tv_switchover));
        assertFalse(UserSession.isSeller());
    }

    @Test
    public void authenticatedBuyerOrdersAGoodsItem() throws Exception {
        MainActivity_ main = homeAfterLogout();
        login("2", UserSession.ROLE_AUTHENTICATED_BUYER);
        CommodityDetailsActivity_ goods = openHotGoods(main, "博世火花塞");
        goods.findViewById(R.id.btn_uploadorder).performClick();
        Activity order = next(goods, CommodityOrderUploadActivity_.class);
        ((TextView) order.findViewById(R.id.et_goods_num)).setText("99999999999");
        order.findViewById(R.id.tv_submit_order).performClick();
        assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());
        ((TextView) order.findViewById(R.id.et_goods_num)).setText("2");
        // The current row count is the index at which the new order is read back.
        int orders = backend.table("part_orders").size();
        order.findViewById(R.id.tv_submit_order).performClick();
        settle(order::isFinishing);
        JsonObject placed = backend.table("part_orders").get(orders).getAsJsonObject();
        // The four fields are joined with spaces so a single assertion checks buyer 2, goods 1,
        // quantity 2 and the stored order_state.
        assertEquals("2 1 2 50", placed.get("buyer_id").getAsString() + " " + placed.get("goods_id").getAsString() + " "
                + placed.get("goods_num").getAsString() + " " + placed.get("order_state").getAsString());
    }
}
