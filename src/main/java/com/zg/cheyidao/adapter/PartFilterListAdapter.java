/*
 * Binds PartFilter parts to item_part_filter rows. Each row shows the part image, a stock icon,
 * name, add time, price range, praise rate, star score, store name with an authentication badge,
 * area and click count. The price range appears only when UserUtil reports a logged-in user;
 * otherwise a members-only string resource is shown in its place. Tapping the row opens commodity
 * details with the part's goods id.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.utils.ImageUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.commodity.CommodityDetailsActivity_;
import com.zg.cheyidao.bean.bean.PartFilter;

import java.util.List;

/**
 * @包名 com.zg.cheyidao.adapter
 * @chineseDescription 配件对应的adapter
 */
public class PartFilterListAdapter extends CommonAdapter<PartFilter> {

    private Context mContext;

    public PartFilterListAdapter(Context context, List d) { // 第三个参数是Item的布局文件
        super(context, d, R.layout.item_part_filter);
        mContext = context;
    }

    @Override
    public void convertView(int position, ViewHolder viewHolder, final PartFilter item) {
        // The shared static default is set again to index_sp_default before the part image loads,
        // since other adapters write their own value into the same field.
        ImageUtil.defaultResId = R.drawable.index_sp_default;
        viewHolder.setImage(R.id.part_filter_image, item.getGoods_image_url());

        //0代表无货,其余为有货
        if (item.getGoods_storage().equals("0")) {
            // Stock is compared with the exact string "0", so values such as "00" or "12" show the
            // in-stock icon. Both icons go through ImageUtil.getResUri so they load through the
            // same setImage path as remote images.
            viewHolder.setImage(R.id.part_filter_storage, ImageUtil.getResUri(R.drawable.per_wh));
        } else {
            viewHolder.setImage(R.id.part_filter_storage, ImageUtil.getResUri(R.drawable.per_yh));
        }

        viewHolder.setText(R.id.part_filter_part_name, item.getGoods_name());
        viewHolder.setText(R.id.part_filter_time, item.getGoods_addtime());
        String contentPrice = "";
        if (UserUtil.isLogin(mContext)) {
            // With min 10 and max 25 the text reads ¥10～25, using a full-width tilde as the
            // separator.
            contentPrice = "¥" + item.getGoods_minprice() + "～" + item.getGoods_maxprice();
        } else {
            contentPrice = mContext.getResources().getString(R.string.only_member_visiable);
        }
        viewHolder.setText(R.id.part_filter_price, contentPrice);
        // A percent sign is added to the raw value, so 98 shows as 98%.
        viewHolder.setText(R.id.part_filter_evaluate_rate, item.getPraise_rate() + "%");
        viewHolder.setText(R.id.part_filter_evaluate_score, item.getEvaluation_good_star());
        viewHolder.setText(R.id.part_filter_store_name, item.getStore_name());

        TextView tvAuth = (TextView) viewHolder.getView(R.id.part_filter_auth);
        String auth = item.getStore_auth_name();
        // Only the exact label 已认证 gets the dem_auth icon; every other label gets dem_auth_no. The
        // label text is shown beside the icon in both cases.
        if (auth.equals("已认证")) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.dem_auth);
            // Bounds are set to the drawable's minimum size, because setCompoundDrawables draws
            // nothing for a drawable without bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAuth.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.dem_auth_no);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAuth.setCompoundDrawables(drawable, null, null, null);
        }
        tvAuth.setText(auth);

        viewHolder.setText(R.id.part_filter_area, item.getAreaid_2_name());
        viewHolder.setText(R.id.part_filter_browse_times, item.getGoods_click());
        viewHolder.getView(R.id.part_filter_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转到配件详情页
                CommodityDetailsActivity_.intent(mContext).extra("goodsId", item.getGoods_id()).start();
            }
        });
    }
}
