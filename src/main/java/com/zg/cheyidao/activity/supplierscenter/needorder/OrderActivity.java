/*
 * Shows the list of need orders in a fragment and lets the user filter it from a popup grid. The
 * stored "is_seller" flag picks both the list endpoint and which filter adapter (seller or buyer)
 * fills the grid. The menu item opens the popup. A filter choice in the adapter calls back into
 * onNeedOrderFilter, which passes the JSON params to the fragment, reloads it and closes the
 * popup. The fragment is also reloaded on every resume.
 */
package com.zg.cheyidao.activity.supplierscenter.needorder;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import com.common.commonlibrary.App;
import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.utils.SPUtils;
import com.common.commonlibrary.widget.PopupWindows;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.BuyerNeedOrderFilterAdapter;
import com.zg.cheyidao.adapter.OnOrderFilterListener;
import com.zg.cheyidao.adapter.SellerNeedOrderFilterAdapter;
import com.zg.cheyidao.bean.bean.BuyerNeedOrderFilter;
import com.zg.cheyidao.bean.bean.SellerNeedOrderFilter;
import com.zg.cheyidao.fragment.need.NeedListFragment;
import com.zg.cheyidao.fragment.need.NeedListFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fragment)
public class OrderActivity extends BaseActivity implements OnOrderFilterListener {

    /**
     * Built in the field initializer, before init runs, with the flag read through the application
     * context, so the endpoint is fixed for the life of this activity instance.
     */
    private NeedListFragment needListFragment = NeedListFragment_.builder()
            .autoRefresh(true)
            .url(((Boolean)SPUtils.get(App.getAppContext(), "is_seller", false))
                    ? "http://api.partsmall.example/AppService/Service/getSellerCenterDemandList.html"
                    : "http://api.partsmall.example/AppService/Service/getBuyerCenterDemandList.html")
            .build();

    private PopupWindows filterPopup;

    @AfterViews
    protected void init() {
        // Both resets are static calls, so any selection held by either filter class from an
        // earlier screen is cleared before the grid is built.
        SellerNeedOrderFilter.resetSelected();
        BuyerNeedOrderFilter.resetSelected();

        addFragment(R.id.fragment_content, needListFragment, false);

        // Inflated without a parent because it becomes the content view of the popup rather than
        // part of the activity layout.
        GridView filterView = (GridView) getLayoutInflater().inflate(R.layout.layout_order_filter_grid, null);

        if (((Boolean)SPUtils.get(this, "is_seller", false))) {
            // The activity is passed as the OnOrderFilterListener, which is how a tap in the grid
            // reaches onNeedOrderFilter.
            filterView.setAdapter(new SellerNeedOrderFilterAdapter(this, this));
        } else {
            filterView.setAdapter(new BuyerNeedOrderFilterAdapter(this, this));
        }


        // The popup exists only after init, so the menu handler and the filter callback both
        // depend on init having run first.
        filterPopup = new PopupWindows(this,getWindow(),filterView,true);
        filterPopup.setIn(AnimationUtils.loadAnimation(this, R.anim.push_top_in));// 设置加载动画
        filterPopup.setOut(AnimationUtils.loadAnimation(this, R.anim.push_top_out));// 设置加载动画
    }

    @Override
    protected void onResume() {
        // Reloads the list each time the screen comes back to the foreground, so changes made on
        // other screens show up.
        super.onResume();
        // 刷新数据
        needListFragment.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_part_order, menu);
        // Pins the first menu item, the filter button, to the action bar.
        MenuItemCompat.setShowAsAction(menu.getItem(0),
                MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.partorder_select) {
            // The popup is anchored to ll_top_view, which must exist in the activity layout or the
            // anchor lookup returns null.
            filterPopup.showPopupTop(findViewById(R.id.ll_top_view));
        }
        // Falls through to the superclass even when the filter item was handled here.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * 过滤改变回调方法
     * @param paramJson
     */
    @Override
    public void onNeedOrderFilter(String paramJson) {
        // The new params replace the fragment's query, and the refresh after them loads with the
        // new filter.
        needListFragment.setNeedOrderParams(paramJson);
        needListFragment.refresh();
        filterPopup.dismiss();
    }

}
