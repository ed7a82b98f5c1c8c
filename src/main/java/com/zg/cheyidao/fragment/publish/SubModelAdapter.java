/*
 * Lists a brand's series, highlighting the row at the fragment's selected index. Clicking a row
 * stores the series, shows its name, redraws the list and loads its years.
 */
package com.zg.cheyidao.fragment.publish;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.CategoryDetail;

import java.util.List;

/**
 * 车系列表：点一行选中该车系并加载它的年款
 */
class SubModelAdapter extends AnswerAdapter<CategoryDetail> {

    private final SubModelSelectFragment fragment;

    SubModelAdapter(SubModelSelectFragment fragment, Context context, List<CategoryDetail> categories, int itemLayout) {
        super(context, categories, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final CategoryDetail category, final int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(category.getCar_model_name());
        // Selection is tracked by position, not by id, so the -1 set when a new brand is picked
        // matches no row.
        text.setBackgroundResource(position == fragment.selectedIndex ? R.color.background : R.color.white);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is recorded before the redraw below, so the clicked row binds with
                // the highlight.
                fragment.selectedIndex = position;
                fragment.categoryId = category.getCar_model_id();
                fragment.categoryName = category.getCar_model_name();
                fragment.categoryView.setText(category.getCar_model_name());
                // Redrawing clears the highlight from the previously selected row.
                notifyDataSetChanged();
                // Called after categoryId is set, so the years load for this series.
                fragment.loadSubModels();
            }
        });
    }
}
