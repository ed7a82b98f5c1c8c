/*
 * Binds each MerchantDetail to an item_merchant row through CommonAdapter. Each row shows the
 * store label image, store name, praise rate, average score and a turnover figure with a yen sign
 * in front. Tapping a row opens the merchant details screen for that merchant's member id.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.View;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.utils.ImageUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.merchant.MerchantDetailsActivity_;
import com.zg.cheyidao.bean.bean.MerchantDetail;

import java.util.ArrayList;

public class MerchantAdapter extends CommonAdapter<MerchantDetail> {
    private ArrayList<MerchantDetail> mdata;
    private Context mContext;

    public MerchantAdapter(Context context, ArrayList<MerchantDetail> mAdvertisementData) {
        super(context, mAdvertisementData, R.layout.item_merchant);
        mContext = context;
        mdata = mAdvertisementData;
    }

    @Override
    public void convertView(int position, ViewHolder viewHolder, final MerchantDetail item) {
        // Every adapter in this package writes its own value into this shared static field, so it
        // is set again right before each setImage call.
        ImageUtil.defaultResId = R.drawable.default_icon;
        viewHolder.setImage(R.id.iv_header, item.getStore_label());
        viewHolder.getView(R.id.ll_merchant_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is bound on every convertView with the final item captured, so a
                // recycled row's click opens the merchant last bound to it.
                MerchantDetailsActivity_.intent(mContext).extra("sellerMemberId", item.getMember_id()).start();
            }
        });
        viewHolder.setText(R.id.tv_merchant_name, item.getStore_name());
        viewHolder.setText(R.id.tv_merchant_praise, item.getPraise_rate());
        viewHolder.setText(R.id.tv_merchant_grade, item.getAvg_score());
        // A null or empty three_amount shows ¥0, never a bare ¥ or ¥null.
        if (item.getThree_amount() == null || item.getThree_amount().equals("")) {
            viewHolder.setText(R.id.tv_merchant_turnover, "¥0");
        } else {
            viewHolder.setText(R.id.tv_merchant_turnover, "¥" + item.getThree_amount());
        }
    }
}
