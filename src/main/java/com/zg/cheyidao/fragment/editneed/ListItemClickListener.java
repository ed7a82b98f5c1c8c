/*
 * Item click listener shared by the brand and series lists, which it tells apart by the parent's
 * id. A brand tap keeps the brand's id, name and picture on the fragment and requests its series.
 * A series tap reports the kept brand and the chosen series to brandLetterListener.
 */
package com.zg.cheyidao.fragment.editneed;

import android.view.View;
import android.widget.AdapterView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.bean.bean.CategoryDetail;

/**
 * 点品牌：取它的车系；点车系：品牌车系选好了
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {

    private final RequireBrandCategoryFragment fragment;

    ListItemClickListener(RequireBrandCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any list other than lv_brand is treated as the series list.
        if (parent.getId() == R.id.lv_brand) {
            BrandDetail brand = fragment.brands.get(position);
            fragment.transBrandId = brand.getCar_brand_id();
            fragment.transBrand = brand.getCar_brand_name();
            fragment.transBrandPic = brand.getCar_brand_pic();
            fragment.pendingBrandName = brand.getCar_brand_name();
            fragment.requestCarModels(brand.getCar_brand_id());
        } else {
            CategoryDetail category = fragment.categories.get(position);
            // Uses the brand kept by the last brand tap, so a series tap must come after one.
            fragment.brandLetterListener.onBrandSelected(fragment.transBrand, fragment.transBrandId,
                    category.getCar_model_name(), category.getCar_model_id(), fragment.transBrandPic);
        }
    }
}
