/*
 * Adapter over review entries whose convertView binds nothing, so each row shows only what the
 * item layout itself holds.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.CommodityGoodsEvalDetailEval;

import java.util.List;

public class GoodsEvalFixAdapter extends CommonAdapter<CommodityGoodsEvalDetailEval> {

    public GoodsEvalFixAdapter(Context context, List<CommodityGoodsEvalDetailEval> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);

    }


    @Override
    public void convertView(int position, ViewHolder viewHolder, CommodityGoodsEvalDetailEval item) {

    }
}
