/*
 * Binds brand rows for BrandMainFragment. A row shows its initial-letter header only when it
 * starts a new letter group, and tapping a row reports that brand to the fragment's listener.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.common.commonlibrary.utils.ImageUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.BrandDetail;

import java.util.List;

/**
 * 品牌列表：每组首字母的第一行带字母标题，点一行即选中该品牌
 */
class BrandAdapter extends AnswerAdapter<BrandDetail> {

    private final BrandMainFragment fragment;

    BrandAdapter(BrandMainFragment fragment, Context context, List<BrandDetail> brands, int itemLayout) {
        super(context, brands, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final BrandDetail brand, int position) {
        // The header shows on row 0 and wherever the initial differs from the row above. For
        // example, with initials A, A, B at positions 0 to 2, only rows 0 and 2 get a header.
        // Grouping therefore depends on the list being ordered by initial.
        boolean firstOfLetter = position == 0 || fragment.getInitialOf(position) != fragment.getInitialOf(position - 1);
        holder.setVisibleGone(R.id.tv_item_letter, firstOfLetter);
        // The letter text is set even when the header is hidden, so a recycled row never keeps
        // another brand's letter.
        holder.setText(R.id.tv_item_letter, brand.getCar_brand_initial());
        holder.setText(R.id.tv_item_name, brand.getCar_brand_name());
        ImageUtil.displayImage(brand.getCar_brand_pic(), (ImageView) holder.getView(R.id.iv_item_image));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time; with none set, the tap does nothing.
                if (fragment.listener != null) {
                    fragment.listener.onSelected(brand);
                }
            }
        });
    }
}
