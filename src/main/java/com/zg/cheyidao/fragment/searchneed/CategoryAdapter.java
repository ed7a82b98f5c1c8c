/*
 * Binds series rows for BrandCategoryFragment. Tapping a row sends the series to the listener
 * along with the fragment's current brand name and picture.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.CategoryDetail;

import java.util.List;

/**
 * 车系列表：点一行即选中该车系
 */
class CategoryAdapter extends AnswerAdapter<CategoryDetail> {

    private final BrandCategoryFragment fragment;

    CategoryAdapter(BrandCategoryFragment fragment, Context context, List<CategoryDetail> categories, int itemLayout) {
        super(context, categories, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final CategoryDetail category, int position) {
        ((TextView) holder.itemView).setText(category.getCar_model_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment.listener != null) {
                    // brandName and brandPic are read at tap time rather than bind time, so they
                    // follow whichever brand the fragment currently holds.
                    fragment.listener.onCategorySelected(fragment.brandName, fragment.brandPic, category);
                }
            }
        });
    }
}
