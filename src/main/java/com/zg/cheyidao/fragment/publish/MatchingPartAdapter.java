/*
 * Binds matched parts to rows, with two buttons per row. One fills the fragment's shared
 * suitable-car list and shows its dialog; the other opens the quantity dialog for adding the part
 * to the buy list.
 */
package com.zg.cheyidao.fragment.publish;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.MatchingPart;

import java.util.List;

/**
 * 匹配到的配件：名称、编码、价格；“适用车型”弹出可用车型，“加入求购”选新旧程度和数量后加入求购清单
 */
class MatchingPartAdapter extends AnswerAdapter<MatchingPart> {

    private final MatchingPartFragment fragment;

    MatchingPartAdapter(MatchingPartFragment fragment, Context context, List<MatchingPart> parts, int itemLayout) {
        super(context, parts, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final MatchingPart part, int position) {
        holder.setText(R.id.tv_part_title, part.getParts_title());
        holder.setText(R.id.tv_part_code, "配件编码：" + part.getParts_code());
        holder.setText(R.id.tv_part_price, "厂价：¥" + part.getFactory_price() + "  市场价：¥" + part.getMarket_price());
        holder.setOnClickListener(R.id.tv_suitable_car, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row's dialog uses this one shared list, so it is cleared first. A part
                // with a null car list then shows an empty dialog instead of the previous part's
                // cars.
                fragment.suitableCars.clear();
                if (part.getUseable_car() != null) {
                    fragment.suitableCars.addAll(part.getUseable_car());
                }
                fragment.showSuitableCarDialog();
                // The dialog is prepared with the refilled list before show() is called.
                fragment.suitableCarDialog.show();
            }
        });
        final TextView selectState = holder.getView(R.id.tv_add_state);
        // The label and the enabled state come from the part flag on every bind, so a recycled row
        // never keeps another part's added state.
        selectState.setText(part.isAddToBuyList() ? "已加入求购" : "加入求购");
        selectState.setEnabled(!part.isAddToBuyList());
        selectState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's own status view is passed on so the add callback can update only this
                // row.
                fragment.showQuantityDialog(part, selectState);
            }
        });
    }
}
