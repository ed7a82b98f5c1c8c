/*
 * Shows a paged list of parts orders for the current user and lets the user narrow it by order
 * state from a popup grid. onRefresh sets page to 1 and onLoadMore increments it, and both call
 * searchPartInfo, which posts to the seller or buyer endpoint and passes the reply to setAdapter.
 * setAdapter replaces the rows on page 1, appends them on later pages, and recomputes hasMore. The
 * request's onFinish then reports hasMore to the base list. Picking a state in the popup calls
 * back onNeedOrderFilter, which stores stateId and triggers a refresh.
 */
package com.zg.cheyidao.activity.supplierscenter.partorder;

import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import com.common.commonlibrary.activity.BaseListActivity;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.SPUtils;
import com.common.commonlibrary.utils.UserUtil;
import com.common.commonlibrary.widget.PopupWindows;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.BuyerPartOrderFilterAdapter;
import com.zg.cheyidao.adapter.OnOrderFilterListener;
import com.zg.cheyidao.adapter.PartsOrderLVAdapter;
import com.zg.cheyidao.adapter.SellerPartOrderFilterAdapter;
import com.zg.cheyidao.bean.bean.BuyerPartOrderFilter;
import com.zg.cheyidao.bean.bean.SellerPartOrderFilter;
import com.zg.cheyidao.bean.result.PartOrderData;
import com.zg.cheyidao.bean.result.PartOrderMain;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_part_order)
public class PartOrderActivity extends BaseListActivity implements OnOrderFilterListener {
    private PartsOrderLVAdapter partsOrderLVAdapter;
    /**
     * 1-based page index, shared by onRefresh, onLoadMore, setAdapter and the request callback,
     * which steps it back when a load-more fails.
     */
    private int page = 1;
    /**
     * Set by each successful setAdapter; a failed request leaves the previous value to be reported
     * by onFinish.
     */
    private boolean hasMore;
    private PopupWindows popupWindows;
    private MenuItem menuitem;
    /**
     * Starts empty, so the first request sends an empty state; "100" is handled specially in
     * searchPartInfo.
     */
    private String stateId = "";
    private boolean all = true;

    /**
     * Loaded once in init and attached to the popup each time the filter menu item opens it.
     */
    Animation in = null;
    Animation out = null;

    @AfterViews
    void init() {

        // 重置过滤器
        SellerPartOrderFilter.resetSelected();
        BuyerPartOrderFilter.resetSelected();

        in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_top_in);
        out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_top_out);

        // 加宽listView的间隔
        mListView.setDivider(getApplicationContext().getResources().getDrawable(R.color.background));
        // setDividerHeight takes pixels, so the gap is 40 px on every screen density.
        mListView.setDividerHeight(40);

        GridView popupView = (GridView) getLayoutInflater().inflate(R.layout.layout_order_filter_grid, null);

        // The role comes from the "is_seller" preference, defaulting to false (buyer). Both
        // adapters take this activity as the OnOrderFilterListener, so a chosen state arrives in
        // onNeedOrderFilter.
        if ((Boolean) SPUtils.get(this, "is_seller", false))
            popupView.setAdapter(new SellerPartOrderFilterAdapter(this, this));
        else
            popupView.setAdapter(new BuyerPartOrderFilterAdapter(this, this));

        popupWindows = new PopupWindows(this, getWindow(), popupView, true);

        // 自动刷新
        autoRefresh();
    }


    @Override
    protected void onResume() {
        // Reloads from page 1 each time the screen returns to the foreground, so the list reflects
        // changes made on screens opened from it.
        autoRefresh();
        super.onResume();
    }

    /**
     * @Title: searchPartInfo
     * @Description: 调网络接口，查找配件信息
     * @return void
     */
    public void searchPartInfo() {
        RequestParams requestParams = new RequestParams();

        // For stateId "100" the request carries the user id from UserUtil and no state; any other
        // value, including the initial empty string, is sent as "state". The page size is fixed at
        // 10 in both branches.
        if (stateId.equals("100")) {
            requestParams.put("memberId", UserUtil.getUserId(getApplicationContext()));
            requestParams.put("pageNo", page);
            requestParams.put("pageSize", 10);
        } else {
            requestParams.put("state", stateId);
            requestParams.put("pageNo", page);
            requestParams.put("pageSize", 10);
        }
        String url;
        // The endpoint is chosen by UserSession.isSeller, while the popup adapter is chosen by the
        // "is_seller" preference.
        if (UserSession.isSeller()) {
            // 卖家订单列表
            url = "https://api.partsorders.example/AppService/Service/getMySellOrders.html";
        } else {
            //买家订单列表
            url = "https://api.partsorders.example/AppService/Service/getMyOrders.html";
        }

        // Captures the page this request is for, because a refresh or another load-more may change
        // page before the reply comes back.
        final int requestPage = page;
        HttpClient.post(url, requestParams, new HttpHandler<PartOrderMain>() {
            // True only once a non-null reply has been applied; a failed or empty reply leaves it
            // false for onFinish.
            private boolean loaded;

            @Override
            public void onSuccess(PartOrderMain partOrderMain) {
                if (partOrderMain != null) {
                    // total_count arrives as a string; a non-numeric value makes Integer.parseInt
                    // throw NumberFormatException before loaded is set.
                    setAdapter(partOrderMain.getData(), Integer.parseInt(partOrderMain.getTotal_count()), stateId);
                    loaded = true;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A load-more page that did not arrive is requested again next time.
                if (!loaded && requestPage > 1 && page == requestPage) {
                    page--;
                }
                onLoadFinish(hasMore);
            }
        });
    }

    /**
     * @param partOrderDatas 配件订单信息列表
     * @param total_count    总的信息个数
     * @Title: setAdapter
     * @Description: 根据配件订单信息的相关数据设置Adapter
     * @return void
     */
    public void setAdapter(final ArrayList<PartOrderData> partOrderDatas, final int total_count, String stateId) {
        // The first reply creates the adapter whatever the page. After that, page 1 replaces the
        // rows through dataSetChanged and any later page appends.
        if (partsOrderLVAdapter == null) {
            // 设置adapter
            partsOrderLVAdapter = new PartsOrderLVAdapter(this, partOrderDatas, total_count, this, stateId);
            setAdapter(partsOrderLVAdapter);
        } else if (page == 1)
            dataSetChanged(partOrderDatas);
        else
            partsOrderLVAdapter.addData(partOrderDatas);

        // Example: with total_count 23, ten rows after page 1 and twenty after page 2 keep hasMore
        // true; page 3 brings three rows, the count reaches 23, and hasMore becomes false. A null
        // or empty page also ends paging.
        if (partsOrderLVAdapter.getCount() >= total_count || partOrderDatas == null || partOrderDatas.isEmpty())
            hasMore = false;
        else
            hasMore = true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_part_order, menu);

        menuitem = menu.findItem(R.id.partorder_select);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The popup slides in from the top, anchored to ll_order_top_view, and the animations are
        // set again on each opening.
        if (item.getItemId() == R.id.partorder_select) {
            popupWindows.setIn(in);
            popupWindows.setOut(out);
            popupWindows.showPopupTop(findViewById(R.id.ll_order_top_view));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNeedOrderFilter(String orderStatusId) {
        // stateId has to be set before autoRefresh so that the resulting request uses the new
        // state.
        stateId = orderStatusId;
        autoRefresh();


        if (popupWindows.isShowing())
            popupWindows.dismiss();

    }

    @Override
    protected void onRefresh() {
        // Page 1 makes setAdapter replace the rows instead of appending.
        page = 1;
        searchPartInfo();
    }

    @Override
    protected void onLoadMore() {
        // Incremented before the request goes out; the callback's onFinish decrements it if this
        // page does not load.
        page++;
        searchPartInfo();
    }

    /**
     * Builds and shows a dialog from a builder supplied by the caller.
     */
    public void setDialog(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Public entry that triggers the same autoRefresh as onResume and a filter change.
     */
    public void refreash() {
        autoRefresh();
    }
}
