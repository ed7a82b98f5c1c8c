/*
 * Binds Need demand records to item_need rows in one of two layouts. The compact buyer-order
 * layout is used when the hosting context is an OrderActivity and the stored is_seller flag is
 * false; every other case gets the full layout with avatar, area and view count. The state badge
 * takes the seller or buyer colour from the Need, and a tap opens either the order details or the
 * requirement details screen. Both flags are fixed in the constructor, so one instance keeps the
 * behaviour of its host and the preference read at that moment.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.utils.ImageUtil;
import com.common.commonlibrary.utils.SPUtils;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.account.NeedOrderDetailsActivity_;
import com.zg.cheyidao.activity.requirepage.RequireDetailsActivity_;
import com.zg.cheyidao.activity.supplierscenter.needorder.OrderActivity;
import com.zg.cheyidao.bean.bean.Need;

import java.util.List;

public class NeedAdapter extends CommonAdapter<Need> {
    private Context mContext;
    /** 卖家中心的我的订单 */
    private boolean isOrder;
    /** 是否是卖家 */
    private boolean isSeller;

    public NeedAdapter(Context context, List data) {
        super(context, data, R.layout.item_need);
        mContext = context;
        // True only when the context passed in is an OrderActivity; any other context gets the
        // non-order behaviour.
        isOrder = context instanceof OrderActivity;
        // Read once through SPUtils with false as the default, so a later change to is_seller is
        // not seen by this adapter. The cast needs the stored value to be a boolean.
        isSeller = (boolean) SPUtils.get(context, "is_seller", false);
    }

    @Override
    public void convertView(int position, ViewHolder viewHolder, final Need item) {
        viewHolder.setText(R.id.tv_need_name, item.getMember_name())
        .setText(R.id.tv_need_attestation, item.getIs_authentication())
        .setText(R.id.tv_need_add_time, item.getDemand_addtime())
        .setText(R.id.tv_need_title, item.getDemand_title())
        .setText(R.id.tv_need_number, item.getDemand_quantity())
        .setText(R.id.tv_need_view_num, item.getView_num())
        .setText(R.id.tv_need_state, item.getDemand_state_name())
        .setText(R.id.tv_need_content, item.getContent());

        // A buyer's own order list hides the avatar, name row, divider, area and view count, and
        // shows the buyer-side address and add-time views instead.
        if (isOrder && !isSeller) {
            viewHolder.getView(R.id.iv_header).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_need_address).setVisibility(View.GONE);
            viewHolder.getView(R.id.ll_name_layout).setVisibility(View.GONE);
            viewHolder.getView(R.id.v_need_line).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_need_buyer_address).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_need_buyer_address, item.getArea_name());
            viewHolder.getView(R.id.tv_buyer_need_add_time).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_buyer_need_add_time, item.getDemand_addtime());
            viewHolder.getView(R.id.ll_view_count).setVisibility(View.GONE);
        } else {
            // isOrder and isSeller never change after construction, so a single adapter instance
            // only ever takes one of these two branches for all its rows.
            ImageUtil.defaultResId = R.drawable.default_icon;
            viewHolder.setImage(R.id.iv_header, item.getMember_avatar());
            viewHolder.getView(R.id.tv_need_address).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_need_address, item.getArea_name());
            viewHolder.getView(R.id.ll_view_count).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_buyer_need_add_time).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_need_buyer_address).setVisibility(View.GONE);
        }
        /* 状态颜色 */
        if (isOrder && isSeller) {
            // Seller order lists use the seller state colour; buyer order lists and the plain need
            // list use the buyer colour.
            viewHolder.getView(R.id.tv_need_state).setBackgroundColor(item.getSellerStateColor());
        } else {
            viewHolder.getView(R.id.tv_need_state).setBackgroundColor(item.getBuyerStateColor());
        }

        TextView attestationText = (TextView) viewHolder.getView(R.id.tv_need_attestation);
        // Only the left compound drawable is set, from item.getAuthentication().
        // setCompoundDrawables draws it only if that drawable already has bounds.
        attestationText.setCompoundDrawables(item.getAuthentication(), null, null, null);
        viewHolder.getView(R.id.ll_need_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOrder) {
                    // In order mode the details screen gets the demand id plus a state id:
                    // state_id for sellers, demand_state for buyers. Outside order mode only the
                    // demand id is passed.
                    NeedOrderDetailsActivity_.intent(mContext)
                            .demandId(item.getDemand_id())
                            .stateId(isSeller ? item.getState_id() : item.getDemand_state())
                            .start();
                } else {
                    RequireDetailsActivity_.intent(mContext).needId(item.getDemand_id()).start();
                }
            }
        });
    }
}
