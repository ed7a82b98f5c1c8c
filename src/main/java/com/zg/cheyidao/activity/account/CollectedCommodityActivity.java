/*
 * Shows the user's favorited goods as a paged list, fetched ten at a time from the favorites
 * service with favType "goods", and lets single rows be deleted. Creating the options menu
 * captures and hides the edit item, then calls autoRefresh; onRefresh and onLoadMore set pageNo
 * and call getCollectedCommodity, whose success handler passes the page to setListAdapter.
 * setListAdapter creates, replaces or extends the adapter, updates mHasMore and shows the edit
 * item only while rows exist. The edit item flips mIsShowLeftDelete, which convertView reads on
 * every redraw to open or close each row's slide view.
 */
package com.zg.cheyidao.activity.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.commonlibrary.activity.BaseListActivity;
import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.ImageUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.commodity.CommodityDetailsActivity_;
import com.zg.cheyidao.bean.bean.CollectedCommodity;
import com.zg.cheyidao.bean.result.CollectedCommodityResult;
import com.zg.cheyidao.widget.RandomSlideView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_collected_commodity)
public class CollectedCommodityActivity extends BaseListActivity {
    /**
     * When true, convertView draws every row with its left delete panel open and swiping disabled;
     * only the edit menu item changes it.
     */
    private boolean mIsShowLeftDelete = false;

    /**
     * Written by setListAdapter after each successful page and reported through onLoadFinish when
     * any request finishes, so a failed request reports the value left by the last success.
     */
    private boolean mHasMore = true;

    /**
     * One-based page sent with each request: set to 1 by refresh, raised by load-more, and lowered
     * again in onFinish when a later page fails.
     */
    private int pageNo = 1;

    /**
     * Typed handle on the adapter given to setAdapter, used for typed item access; null until the
     * first successful page.
     */
    private CollectedCommodityAdapter adapter;

    /**
     * Edit item kept after menu creation; setListAdapter and the delete handler change its
     * visibility, so both rely on the menu already existing.
     */
    private MenuItem menuItem;

    @AfterViews
    protected void init() {
        mListView.setDivider(getResources().getDrawable(
                R.drawable.line_background));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_collected_commodity, menu);
        // Captured before autoRefresh below, because the load's success path dereferences
        // menuItem.
        menuItem = menu.findItem(R.id.collected_commodity_edit);
        // Stays hidden until a page with at least one row arrives.
        menuItem.setVisible(false);
        autoRefresh();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit item swaps the mode and its title between the two labels; the redraw makes
        // convertView apply the new mode to visible rows. Any other item goes to the base class.
        boolean mIsHandled = true;
        if (item.getItemId() == R.id.collected_commodity_edit) {
            if (mIsShowLeftDelete) {
                mIsShowLeftDelete = false;
                item.setTitle("编辑");
            } else {
                mIsShowLeftDelete = true;
                item.setTitle("完成");
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mIsHandled = super.onOptionsItemSelected(item);
        }
        return mIsHandled;
    }

    @Override
    protected void onRefresh() {
        // Restarting at page 1 makes setListAdapter replace the rows instead of appending.
        pageNo = 1;
        getCollectedCommodity();
    }

    @Override
    protected void onLoadMore() {
        // Raised before the request; onFinish undoes it on failure, e.g. 3 becomes 4 and a failed
        // fetch returns it to 3.
        pageNo++;
        getCollectedCommodity();
    }

    private void getCollectedCommodity() {
        RequestParams params = new RequestParams();
        params.put("favType", "goods");
        params.put("pageNo", pageNo);
        // Page size 10 must agree with the short-page test in setListAdapter.
        params.put("pageSize", 10);
        HttpClient.get("http://api.example/AppService/Service/getMyFavorites.html", params,
                new HttpHandler<CollectedCommodityResult>() {
                    // Set only at the end of onSuccess, so onFinish can tell whether this page was
                    // applied.
                    private boolean mSucceeded = false;

                    @Override
                    public void onSuccess(
                            CollectedCommodityResult collectedCommodityResult) {
                        // total_count arrives as text and is parsed to an int before use.
                        setListAdapter(
                                collectedCommodityResult.getData(),
                                Integer.parseInt(collectedCommodityResult
                                        .getTotal_count()));
                        mSucceeded = true;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Steps pageNo back after a failed later page so the next load-more asks
                        // for the same page again; page 1 is never lowered.
                        if (!mSucceeded && pageNo > 1) {
                            pageNo--;
                        }
                        onLoadFinish(mHasMore);
                    }
                });
    }

    /**
     * The first successful page builds and installs the adapter; afterwards page 1 replaces the
     * data through the base class's dataSetChanged and later pages are appended with addData.
     */
    private void setListAdapter(List<CollectedCommodity> list, int total_count) {
        if (adapter == null) {
            adapter = new CollectedCommodityAdapter(this, list);
            setAdapter(adapter);
        } else {
            if (pageNo == 1) {
                dataSetChanged(list);
            } else {
                adapter.addData(list);
            }
        }

        // Paging stops once the loaded count reaches the total or a page comes back short. With a
        // total of 25 and pages of 10, the third page brings the count to 25 and clears mHasMore.
        if (adapter.getCount() >= total_count || list.size() < 10) {
            mHasMore = false;
        } else {
            mHasMore = true;
        }

        // The edit item is visible exactly when at least one row is loaded.
        if (adapter.getCount() > 0) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }
    }

    /**
     * Binds each CollectedCommodity to item_collected_commodity; since rows are reused,
     * convertView resets every view it touches, including slide state and click listeners.
     */
    private class CollectedCommodityAdapter extends CommonAdapter<CollectedCommodity> {

        public CollectedCommodityAdapter(Context context, List data) {
            super(context, data, R.layout.item_collected_commodity);
        }

        @Override
        public void convertView(final int position, ViewHolder viewHolder,
                                final CollectedCommodity item) {

            RandomSlideView randomSlideView = (RandomSlideView) viewHolder
                    .getView(R.id.randomSlideView);
            // In edit mode the left panel is forced open with swiping disabled; otherwise the view
            // is reset to closed and swiping enabled, clearing state a reused row may carry.
            randomSlideView.setMode(RandomSlideView.Mode.RIGHT);
            if (!mIsShowLeftDelete) {
                randomSlideView.reset();
                randomSlideView.setEnabled(true);
            } else {
                randomSlideView.showLeft();
                randomSlideView.setEnabled(false);
            }

            ImageView ivStorage = (ImageView) viewHolder.getView(R.id.img_item_goods_state);
            // A storage value of "0" selects per_wh; any other value selects per_yh.
            if (item.getGoods_storage().equals("0")) {
                ivStorage.setImageResource(R.drawable.per_wh);
            } else {
                ivStorage.setImageResource(R.drawable.per_yh);
            }

            ImageView ivImage = (ImageView) viewHolder.getView(R.id.iv_header);
            // defaultResId is a static field on ImageUtil, so it is set before each display call
            // and also applies to later callers.
            ImageUtil.defaultResId = R.drawable.index_sp_default;
            ImageUtil.displayImage(item.getGoods_image(), ivImage,
                    ImageUtil.getImageOptions());

            TextView tvGoodsName = (TextView) viewHolder
                    .getView(R.id.tv_item_title_brand);
            tvGoodsName.setText(item.getGoods_name());

            TextView tvTime = (TextView) viewHolder
                    .getView(R.id.tv_item_title_addtime);
            tvTime.setText(item.getGoods_addtime());

            TextView tvPrice = (TextView) viewHolder
                    .getView(R.id.tv_item_price);
            // Logged-in users see the price range as "¥min~max"; others see only the
            // only_member_visiable string.
            if (UserUtil.isLogin(CollectedCommodityActivity.this)) {
                tvPrice.setText("¥" + item.getGoods_minprice() + "~"
                        + item.getGoods_maxprice());
            } else {
                tvPrice.setText(R.string.only_member_visiable);
            }

            TextView tvPraise = (TextView) viewHolder.getView(R.id.tv_item_good_percent);
            tvPraise.setText(item.getPraise_rate() + "%");

            TextView tvGrade = (TextView) viewHolder.getView(R.id.tv_item_total_score);
            tvGrade.setText(item.getEvaluation_good_star());

            TextView tvStoreName = (TextView) viewHolder.getView(R.id.tv_item_store_name);
            tvStoreName.setText(item.getStore_name());

            TextView tvAuth = (TextView) viewHolder.getView(R.id.tv_item_store_state);
            String strAuth = item.getStore_auth_name();

            // Only the exact label "未认证" selects dem_auth_no. setBounds is required because
            // setCompoundDrawables draws with the drawable's existing bounds.
            if (strAuth.equals("未认证")) {
                Drawable drawable = getResources().getDrawable(R.drawable.dem_auth_no);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAuth.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.dem_auth);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAuth.setCompoundDrawables(drawable, null, null, null);
            }
            tvAuth.setText(strAuth);

            TextView tvArea = (TextView) viewHolder.getView(R.id.tv_item_store_area);
            tvArea.setText(item.getAreaid_2_name());

            TextView tvClick = (TextView) viewHolder.getView(R.id.tv_item_goods_click);
            tvClick.setText(item.getGoods_click());

            /**
             * 左侧删除
             */
            viewHolder.getView(R.id.collected_commodity_left_delete)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the goods id; the success handler finds the row by this id
                            // rather than by position.
                            deleteOneCollectedCommodity(position,
                                    item.getGoods_id());
                        }
                    });
            /**
             * 右侧删除
             */
            viewHolder.getView(R.id.collected_commodity_right_delete)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteOneCollectedCommodity(position,
                                    item.getGoods_id());
                        }
                    });

            viewHolder.getView(R.id.rl_commodity_item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row body opens the details screen for this goods id.
                    CommodityDetailsActivity_.intent(CollectedCommodityActivity.this).goodsId(item.getGoods_id()).start();
                }
            });

        }
    }

    /**
     * 删除一个收藏的商品
     */
    private void deleteOneCollectedCommodity(final int position,
                                             final String favId) {
        // On success the row with this goods id is removed, and the edit item
        // is hidden once the list is empty. A failed request leaves the list unchanged and shows
        // no message.
        RequestParams params = new RequestParams();
        params.put("favId", favId);
        params.put("favType", "goods");
        HttpClient.post("http://api.example/AppService/Service/doFavoriteDel.html", params,
                new HttpHandler<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // Searches the loaded rows for the first goods id equal to favId; with no
                        // match nothing is removed, but the list is still redrawn.
                        ToastUtil.show("删除成功");
                        int index = -1;
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (favId.equals(adapter.getItem(i).getGoods_id())) {
                                index = i;
                                break;
                            }
                        }
                        if (index >= 0) {
                            mAdapter.removeData(index);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Deleting the last row hides the edit item.
                        if (adapter.getCount() > 0) {
                            menuItem.setVisible(true);
                        } else {
                            menuItem.setVisible(false);
                        }
                    }
                });
    }
}
