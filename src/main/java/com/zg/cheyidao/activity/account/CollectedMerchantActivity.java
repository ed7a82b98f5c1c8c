/*
 * Lists the user's favorited stores in pages of ten from the favorites service with favType
 * "store", and lets single entries be deleted. Menu creation keeps and hides the edit item and
 * calls autoRefresh; onRefresh and onLoadMore set pageNo and call getCollectedMerchant, whose
 * success path feeds setListAdapter. setListAdapter builds, replaces or extends the adapter,
 * records mHasMore and shows the edit item only while rows exist. The edit item toggles
 * mIsShowLeftDelete, which convertView applies to each row's slide view on redraw.
 */
package com.zg.cheyidao.activity.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.common.commonlibrary.widget.CircularImage;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.merchant.MerchantDetailsActivity_;
import com.zg.cheyidao.bean.bean.CollectedMerchant;
import com.zg.cheyidao.bean.result.CollectedMerchantResult;
import com.zg.cheyidao.widget.RandomSlideView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_collected_merchant)
public class CollectedMerchantActivity extends BaseListActivity {

    /**
     * True while edit mode is on; convertView then opens every row's left delete panel and
     * disables swiping.
     */
    private boolean mIsShowLeftDelete = false;

    /**
     * Updated by setListAdapter on each success and passed to onLoadFinish after every request, so
     * a failure reports the value left by the last success.
     */
    private boolean mHasMore = true;

    /**
     * One-based page requested: refresh sets 1, load-more raises it, and a failed later page
     * lowers it again in onFinish.
     */
    private int pageNo = 1;

    /**
     * Typed reference to the installed adapter, null until the first page succeeds.
     */
    private CollectedMerchantAdapter adapter;

    /**
     * Edit item captured at menu creation; the load and delete handlers toggle its visibility.
     */
    private MenuItem menuItem;

    @AfterViews
    protected void init() {
        mListView.setDivider(getResources().getDrawable(
                R.drawable.line_background));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_collected_merchant, menu);
        // Must be assigned before autoRefresh, since the success path uses menuItem.
        menuItem = menu.findItem(R.id.collected_merchant_edit);
        menuItem.setVisible(false);
        autoRefresh();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toggles edit mode and swaps the item's title between the two labels, then redraws so
        // rows pick up the new mode; other items go to the base class.
        boolean mIsHandled = true;
        if (item.getItemId() == R.id.collected_merchant_edit) {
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
        // Page 1 makes setListAdapter replace rows rather than append.
        pageNo = 1;
        getCollectedMerchant();
    }

    @Override
    protected void onLoadMore() {
        // Raised before fetching; onFinish restores it if this page fails.
        pageNo++;
        getCollectedMerchant();
    }

    private void getCollectedMerchant() {
        // Remembers which page this request asked for. onFinish only steps pageNo back if it still
        // equals that page: after load-more sets 2 and a refresh sets 1, a failing page-2 request
        // sees 1 and leaves it.
        final int requestedPage = pageNo;
        RequestParams params = new RequestParams();
        params.put("favType", "store");
        params.put("pageNo", pageNo);
        // Page size 10 matches the short-page check in setListAdapter.
        params.put("pageSize", 10);
        HttpClient.get("http://api.example/AppService/Service/getMyFavorites.html", params,
                new HttpHandler<CollectedMerchantResult>() {
                    // Becomes true only after setListAdapter returns, telling onFinish the page
                    // was applied.
                    private boolean mLoaded = false;

                    @Override
                    public void onSuccess(CollectedMerchantResult collectedMerchantResult) {
                        setListAdapter(
                                collectedMerchantResult.getData(),
                                Integer.parseInt(collectedMerchantResult
                                        .getTotal_count()));
                        mLoaded = true;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (!mLoaded && requestedPage > 1 && pageNo == requestedPage) {
                            pageNo--;
                        }
                        onLoadFinish(mHasMore);
                    }
                });
    }

    /**
     * The first success creates and installs the adapter; later, page 1 swaps the data via
     * dataSetChanged and higher pages are appended via addData.
     */
    private void setListAdapter(List<CollectedMerchant> list, int total_count) {
        if (adapter == null) {
            adapter = new CollectedMerchantAdapter(this, list);
            setAdapter(adapter);
        } else {
            if (pageNo == 1) {
                dataSetChanged(list);
            } else {
                adapter.addData(list);
            }
        }

        // More pages are offered until a short page arrives or the loaded count reaches the total.
        // With a total of 12, the second page brings the count to 12 and ends paging.
        if (list.size() < 10 || adapter.getCount() >= total_count) {
            mHasMore = false;
        } else {
            mHasMore = true;
        }

        // The edit item shows only while the list holds at least one row.
        if (adapter.getCount() > 0) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }
    }

    /**
     * Binds each CollectedMerchant to item_collected_merchant; reused rows get slide state, texts
     * and listeners reset on every bind.
     */
    private class CollectedMerchantAdapter extends CommonAdapter<CollectedMerchant> {

        public CollectedMerchantAdapter(Context context, List<CollectedMerchant> data) {

            super(context, data, R.layout.item_collected_merchant);
        }

        @Override
        public void convertView(final int position, ViewHolder viewHolder,
                                final CollectedMerchant item) {

            RandomSlideView randomSlideView = (RandomSlideView) viewHolder
                    .getView(R.id.collected_merchant_slide_view);
            // Edit mode opens the left panel and blocks swiping; otherwise reset closes it and
            // re-enables swiping, undoing state from a reused row.
            randomSlideView.setMode(RandomSlideView.Mode.RIGHT);
            if (!mIsShowLeftDelete) {
                randomSlideView.reset();
                randomSlideView.setEnabled(true);
            } else {
                randomSlideView.showLeft();
                randomSlideView.setEnabled(false);
            }

            CircularImage image = (CircularImage) viewHolder
                    .getView(R.id.collected_commodity_image);
            // Sets the static default image on ImageUtil before loading the store label image.
            ImageUtil.defaultResId = R.drawable.index_sp_default;
            ImageUtil.displayImage(item.getStore_label(), image,
                    ImageUtil.getImageOptions());

            TextView tvName = (TextView) viewHolder
                    .getView(R.id.collected_commodity_name);
            tvName.setText(item.getStore_name());

            TextView tvAuth = (TextView) viewHolder
                    .getView(R.id.collected_commodity_auth);
            String strAuth = item.getStore_auth();
            // Only the exact text "未认证" picks dem_auth_no, anything else dem_auth; bounds are set
            // because setCompoundDrawables uses them as they are.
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

            TextView tvPraise = (TextView) viewHolder
                    .getView(R.id.collected_commodity_praise);
            tvPraise.setText(item.getPraise_rate() + "%");

            TextView tvGrade = (TextView) viewHolder
                    .getView(R.id.collected_commodity_grade);
            tvGrade.setText(item.getAvg_score());

            TextView tvTurnover = (TextView) viewHolder
                    .getView(R.id.collected_commodity_turnover);
            // Three-period turnover is shown to logged-in users only; others see the
            // only_member_visiable string.
            if (UserUtil.isLogin(CollectedMerchantActivity.this)) {
                tvTurnover.setText(item.getThree_amount());
            } else {
                tvTurnover.setText(R.string.only_member_visiable);
            }

            /**
             * 左侧删除
             */
            viewHolder.getView(R.id.collected_merchant_left_delete)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the store id; the success handler locates the row by id, not
                            // by position.
                            deleteOneCollectedMerchant(position,
                                    item.getStore_id());
                        }
                    });
            /**
             * 右侧删除
             */
            viewHolder.getView(R.id.collected_merchant_right_delete)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteOneCollectedMerchant(position,
                                    item.getStore_id());
                        }
                    });

            viewHolder.getView(R.id.collected_commodity_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening details passes the member id, not the store id.
                    MerchantDetailsActivity_.intent(CollectedMerchantActivity.this).sellerMemberId(item.getMember_id()).start();
                }
            });
        }
    }

    /**
     * 删除一个收藏的商家
     */
    private void deleteOneCollectedMerchant(final int position,
                                            final String favId) {
        // On success the row with this store id is removed, and the edit item hides when
        // nothing is left. A failure changes nothing and shows no message.
        RequestParams params = new RequestParams();
        params.put("favId", favId);
        params.put("favType", "store");
        HttpClient.post("http://api.example/AppService/Service/doFavoriteDel.html", params,
                new HttpHandler<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // Removes the first loaded row whose store id equals favId; with no match
                        // nothing is removed, yet the list is still redrawn.
                        ToastUtil.show("删除成功");
                        int index = -1;
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (favId.equals(adapter.getItem(i).getStore_id())) {
                                index = i;
                                break;
                            }
                        }
                        if (index >= 0) {
                            mAdapter.removeData(index);
                        }
                        mAdapter.notifyDataSetChanged();
                        // When the last row is deleted, the edit item is hidden.
                        if (adapter.getCount() > 0) {
                            menuItem.setVisible(true);
                        } else {
                            menuItem.setVisible(false);
                        }
                    }
                });
    }
}
