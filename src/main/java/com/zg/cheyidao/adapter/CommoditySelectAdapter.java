/*
 * Fills product rows for a selection list with the same fields as the plain commodity list and
 * opens the goods detail screen on a row tap. Price visibility depends on both UserUtil.isLogin
 * and the static UserSession.isSeller flag, checked again on every bind.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.View;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.utils.ImageUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.commodity.CommodityDetailsActivity_;
import com.zg.cheyidao.bean.bean.GetGoodsDetail;

import java.util.ArrayList;

/**
 * This matches CommodityAdapter, except the price range is also shown when UserSession.isSeller() is
 * true, even if not logged in.
 */
public class CommoditySelectAdapter extends CommonAdapter<GetGoodsDetail> {

    private Context mContext;
    private ArrayList<GetGoodsDetail> mDatas;

    /**
     * total_count is accepted but not stored.
     */
    public CommoditySelectAdapter(Context context, ArrayList<GetGoodsDetail> datas, int itemLayoutId, int total_count) {
        super(context, datas, itemLayoutId);
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * Re-runs on every row bind, so a login or seller-state change shows up the next time rows are
     * redrawn.
     */
    @Override
    public void convertView(int position, ViewHolder viewHolder, final GetGoodsDetail item) {
        // Static placeholder on ImageUtil, set before each image load so this list uses
        // index_sp_default.
        ImageUtil.defaultResId = R.drawable.index_sp_default;
        viewHolder.setImage(R.id.iv_header, item.getGoods_image_url());
        //商品名称
        viewHolder.setText(R.id.tv_item_title_brand, item.getGoods_name());
        //商品价格
        if (UserUtil.isLogin(mContext) || UserSession.isSeller())
            viewHolder.setText(R.id.tv_item_price,"¥"+ item.getGoods_minprice() + "～" + item.getGoods_maxprice());
        else
            viewHolder.setText(R.id.tv_item_price,"仅会员可见");
        //商品综合评分
        viewHolder.setText(R.id.tv_item_total_score, item.getEvaluation_good_star());
        //商品库存
        if (!item.getGoods_storage().equals("0")) {
            // Only the exact string "0" means out of stock; any other value, such as "3", shows
            // per_yh.
            viewHolder.setImage(R.id.img_item_goods_state, ImageUtil.getResUri(R.drawable.per_yh));
        } else {
            viewHolder.setImage(R.id.img_item_goods_state, ImageUtil.getResUri(R.drawable.per_wh));
        }
        //好评度
        viewHolder.setText(R.id.tv_item_good_percent, item.getPraise_rate() + "%");
        //店铺名称
        viewHolder.setText(R.id.tv_item_store_name, item.getStore_name());
        //上架时间
        viewHolder.setText(R.id.tv_item_title_addtime, item.getGoods_addtime());
        //浏览量
        viewHolder.setText(R.id.tv_item_goods_click, item.getGoods_click());
        //店铺地区
        if (!"".equals(item.getAreaid_2_name()) && !"".equals(item.getAreaid_1_name())) {
            // Both area names must differ from "" for the second area name to appear; otherwise
            // the row shows "暂无数据".
            viewHolder.setText(R.id.tv_item_store_area, item.getAreaid_2_name());
        } else {
            viewHolder.setText(R.id.tv_item_store_area, "暂无数据");
        }
        //店铺认证
        viewHolder.setText(R.id.tv_item_store_state, item.getStore_auth_name());

        viewHolder.getView(R.id.rl_commodity_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's goods id as the "goodsId" extra, which is how the detail screen
                // knows which product to load.
                CommodityDetailsActivity_.intent(mContext).extra("goodsId",item.getGoods_id()).start();
            }
        });

    }
}
