/*
 * Runs a two-step car model picker: a category fragment lists brands, and a detail fragment shows
 * the chosen brand's models in a second container with a shadow view. Choosing a model, or
 * choosing a null brand, finishes with RESULT_OK and an Intent carrying model_category_id,
 * model_detail_id and model_name. Back and the home button close the detail panel first before
 * leaving the screen.
 */
package com.zg.cheyidao.activity.part;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.common.commonlibrary.activity.BaseActivity;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.fragment.part.ModelCategoryFragment;
import com.zg.cheyidao.fragment.part.ModelCategoryFragment_;
import com.zg.cheyidao.fragment.part.ModelDetailFragment;
import com.zg.cheyidao.fragment.part.ModelDetailFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_model_select)
public class ModelSelectActivity extends BaseActivity implements ModelCategoryFragment.OnModelCategorySelectedListener, ModelDetailFragment.OnModelDetailSelectedListener {

    @ViewById
    protected FrameLayout flCategoryContainer;

    @ViewById
    protected FrameLayout flDetailContainer;

    @ViewById
    protected View vShadow;

    private ModelCategoryFragment frgCategory;

    private ModelDetailFragment frgDetail;

    @AfterViews
    protected void init() {
        // Both fragments are built and attached at once, with this activity as their listener, so
        // every selection comes back through the two callbacks below.
        frgCategory = ModelCategoryFragment_.builder().build();
        frgCategory.setOnModelCategorySelectedListener(this);
        addFragment(R.id.flCategoryContainer, frgCategory, false);

        frgDetail = ModelDetailFragment_.builder().build();

        frgDetail.setOnModelDetailSelectedListener(this);
        addFragment(R.id.flDetailContainer, frgDetail, false);
    }

    /**
     * 当品牌被选中时调用
     *
     * @param brand 品牌信息（包含该品牌下车型）；如果传递为null，直接返回不限车型的结果
     */
    @Override
    public void onModelCategorySelected(BrandDetail brand) {
        if (null != brand) {
            frgDetail.setModelData(brand);
            flDetailContainer.setVisibility(View.VISIBLE);
            vShadow.setVisibility(View.VISIBLE);
        } else {
            // A null brand returns empty ids and a general label as the name, under the same keys
            // as a real model.
            Intent intent = new Intent();
            intent.putExtra("model_category_id", "");
            intent.putExtra("model_detail_id", "");
            intent.putExtra("model_name", "品牌车型");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onModelDetailSelected(String modelCategroyId, String modelDetailId,String modelName) {
        Intent intent = new Intent();
        intent.putExtra("model_category_id", modelCategroyId);
        intent.putExtra("model_detail_id", modelDetailId);
        intent.putExtra("model_name",modelName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // With the detail panel open, the first back press only hides it and its shadow; the next
        // one leaves the screen.
        if(flDetailContainer.getVisibility() == View.VISIBLE) {
            flDetailContainer.setVisibility(View.GONE);
            vShadow.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is handled here only while the detail panel is visible; otherwise the base class
        // handles it.
        if (item.getItemId() == android.R.id.home
                && flDetailContainer.getVisibility() == View.VISIBLE) {
            flDetailContainer.setVisibility(View.GONE);
            vShadow.setVisibility(View.GONE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
