/*
 * Shows one Need's details in text views that AndroidAnnotations binds by id: time, brand, model,
 * part, year, quantity, displacement, condition, area, notes and an optional image. The need
 * arrives as a fragment argument and is written to the views once they are ready. setNeed only
 * replaces the field, so setNeedDetails must be called again to show a new value.
 */
package com.zg.cheyidao.fragment.requirepage;

import android.widget.ImageView;
import android.widget.TextView;

import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.utils.ImageUtil;
import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.Need;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_require_details)
public class RequireDetailsFragment extends BaseFragment {
    @ViewById
    ImageView ivNeedImage;
    @ViewById
    TextView tvNeedDetailsTime,tvNeedDetailsNum;
    @ViewById
    TextView tvNeedDetailsBrand, tvNeedDetailsModels;
    @ViewById
    TextView tvNeedDetailsCategory, tvNeedDetailsPurchaseYear;
    @ViewById
    TextView tvNeedDetailsAddress, tvNeedDetailsDisplacement;
    @ViewById
    TextView tvNeedDetailsPartType, tvNeedDetailsNotes;
    @FragmentArg
    Need need;

    @AfterViews
    protected void init() {
        setNeedDetails();
    }

    /**
     * Does nothing when need is null. Year, quantity and displacement get unit suffixes, so a year
     * of 2010 shows as "2010年". The image loads only for a non-empty path, and the static
     * ImageUtil.defaultResId is set first, so the change persists for other callers.
     */
    public void setNeedDetails() {
        if (need != null) {
            tvNeedDetailsTime.setText(need.getDemand_addtime());
            tvNeedDetailsBrand.setText(need.getCar_brand_name());
            tvNeedDetailsModels.setText(need.getCar_model_name());
            tvNeedDetailsCategory.setText(need.getCar_parts_name());
            tvNeedDetailsPurchaseYear.setText(need.getFactory_year() + "年");
            tvNeedDetailsNum.setText(need.getDemand_quantity() + "个");
            tvNeedDetailsDisplacement.setText(need.getDisplacement() + "T");
            tvNeedDetailsPartType.setText(need.getNew_old_degree());
            tvNeedDetailsAddress.setText(need.getArea_name());
            tvNeedDetailsNotes.setText(need.getDemand_description());
            if (!StringUtil.isEmpty(need.getDemand_images())) {
                ImageUtil.defaultResId = R.drawable.acti_left_bottom;
                ImageUtil.displayImage(need.getDemand_images(), ivNeedImage);
            }
        }
    }

    public void setNeed(Need need) {
        this.need = need;
    }



}
