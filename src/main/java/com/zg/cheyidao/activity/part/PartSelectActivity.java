/*
 * Two-level part category picker. Choosing a top-level category fills the detail fragment and
 * shows it with a shadow overlay. Choosing a detail, or the null "all" category, ends the screen.
 * If isEnterFromHomePager is true, it opens PartFilterActivity with the choice as extras.
 * Otherwise it returns part_id and part_name as the result. Back and the home button first close
 * an open detail pane before leaving.
 */
package com.zg.cheyidao.activity.part;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.common.commonlibrary.activity.BaseActivity;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.PartDetail;
import com.zg.cheyidao.fragment.part.PartCategoryFragment;
import com.zg.cheyidao.fragment.part.PartCategoryFragment_;
import com.zg.cheyidao.fragment.part.PartDetailFragment;
import com.zg.cheyidao.fragment.part.PartDetailFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 配件分类选择页
 */
@EActivity(R.layout.activity_part_select)
public class PartSelectActivity extends BaseActivity implements PartCategoryFragment.OnPartCategorySelectedListener,
        PartDetailFragment.OnPartDetailSelectedListener {

    @ViewById
    protected FrameLayout flCategoryContainer;
    @ViewById
    protected FrameLayout flDetailContainer;
    @ViewById
    protected View vShadow;

    private PartCategoryFragment frgCategory;
    private PartDetailFragment frgDetail;

    /**
     * When false, as by default, choices are returned to the caller instead of opening a new
     * filter screen.
     */
    @Extra
    protected boolean isEnterFromHomePager = false;

    @AfterViews
    protected void init() {
        frgCategory = PartCategoryFragment_.builder().build();
        frgCategory.setOnPartCategorySelectedListener(this);
        addFragment(R.id.flCategoryContainer, frgCategory, false);

        frgDetail = PartDetailFragment_.builder().build();
        frgDetail.setOnPartDetailSelectedListener(this);
        addFragment(R.id.flDetailContainer, frgDetail, false);
    }

    /**
     * 一级分类被选中的回调
     */
    @Override
    public void onPartCategorySelected(PartDetail partDetail) {
        // A null category stands for "all". It returns an empty id and the default label, or opens
        // the filter screen without extras so its defaults apply.
        if (partDetail != null) {
            frgDetail.setDetailData(partDetail);
            flDetailContainer.setVisibility(View.VISIBLE);
            vShadow.setVisibility(View.VISIBLE);
        } else {
            if (isEnterFromHomePager) {
                PartFilterActivity_.intent(this).start();
            } else {
                // 处理返回值
                Intent intent = new Intent();
                intent.putExtra("part_id", "");
                intent.putExtra("part_name", "配件分类");
                setResult(RESULT_OK, intent);
            }
            // Runs in both branches, so the picker closes after the result is set or the filter
            // screen is started.
            finish();
        }
    }

    /**
     * 二级分类被选中的回调
     */
    @Override
    public void onPartDetailSelected(String partId, String partName) {
        // In the home-page case the choice travels as extras to a new filter screen, and no result
        // is set.
        if (isEnterFromHomePager) {
            PartFilterActivity_.intent(this).partId(partId).partName(partName).start();
        } else {
            // 处理返回值
            Intent intent = new Intent();
            intent.putExtra("part_id", partId);
            intent.putExtra("part_name", partName);

            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {

        // The first back press only hides the detail pane. The next one leaves the screen.
        if (flDetailContainer.getVisibility() == View.VISIBLE) {
            flDetailContainer.setVisibility(View.GONE);
            vShadow.setVisibility(View.GONE);
        } else {
            if (isEnterFromHomePager) {
                // Entered from home, leaving still opens a filter screen without extras before
                // this screen closes.
                PartFilterActivity_.intent(this).start();
            }
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home with the detail pane open only hides the pane and consumes the event, so the
            // code below does not run.
            if (flDetailContainer.getVisibility() == View.VISIBLE) {
                flDetailContainer.setVisibility(View.GONE);
                vShadow.setVisibility(View.GONE);
                return true;
            }
        }
        // Reached for every other menu item and for home when the detail pane is hidden.
        if (isEnterFromHomePager) {
            PartFilterActivity_.intent(this).start();
        }
        return super.onOptionsItemSelected(item);
    }

}
