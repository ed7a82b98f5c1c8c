/*
 * Rows of the brand picker dialog. A click copies the brand's id, name and picture into the
 * fragment, resets the series selection, closes the dialog and loads that brand's series.
 */
package com.zg.cheyidao.fragment.publish;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.BrandDetail;

import java.util.List;

/**
 * “选择品牌”：选中后关闭对话框并加载该品牌的车系
 */
class BrandPopAdapter extends AnswerAdapter<BrandDetail> {

    private final SubModelSelectFragment fragment;
    private final Dialog dialog;

    BrandPopAdapter(SubModelSelectFragment fragment, Context context, List<BrandDetail> brands, int itemLayout, Dialog dialog) {
        super(context, brands, itemLayout);
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void convert(ViewHolder holder, final BrandDetail brand, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(brand.getCar_brand_name());
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.brandId = brand.getCar_brand_id();
                fragment.brandName = brand.getCar_brand_name();
                fragment.brandPic = brand.getCar_brand_pic();
                // -1 matches no row position in SubModelAdapter, so no series row of the new brand
                // starts highlighted.
                fragment.selectedIndex = -1;
                dialog.dismiss();
                // Called last, after the brand fields are set, so the load runs with the newly
                // picked brand.
                fragment.loadModels();
            }
        });
    }
}
