/*
 * Shows sub-models as single-choice rows in the publish dialog. The chosen index is kept in
 * fragment.selectedIndex, which SubCarModelCallback resets to 0 and clicks on this adapter's rows
 * update.
 */
package com.zg.cheyidao.fragment.editneed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.SubCarModelDetail;

import java.util.List;

/**
 * “发布求购”对话框里的年款，点一行即选中（选中的一行有底色）
 */
class PublishItemAdapter extends AnswerAdapter<SubCarModelDetail> {

    private final PartListMainFragment fragment;

    PublishItemAdapter(PartListMainFragment fragment, Context context, List<SubCarModelDetail> subCarModels, int itemLayout) {
        super(context, subCarModels, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, SubCarModelDetail subCarModel, final int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(subCarModel.getCar_sub_model_name());
        // A row is highlighted only when its position equals selectedIndex, so at most one row is
        // highlighted at a time.
        text.setBackgroundResource(position == fragment.selectedIndex ? R.color.background : R.color.white);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.selectedIndex = position;
                // Rebinding every row clears the previous highlight; changing only this row's
                // background would leave two rows highlighted.
                notifyDataSetChanged();
            }
        });
    }
}
