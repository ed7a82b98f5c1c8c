/*
 * Lists the car categories of one brand. setBrand stores the brand's id, name and picture, shows
 * the loading view and requests that brand's categories, handing this fragment to CarModelCallback
 * to receive the reply. setupViews runs once the views are bound and sets up the list, so setBrand
 * must not be called before then. notifySelected reports the whole brand, with no category, to the
 * listener.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.bean.bean.CategoryDetail;
import com.zg.cheyidao.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 汽车系列
 */
public class BrandCategoryFragment extends BaseFragment {
    RecyclerView recyclerView;
    protected TextView emptyView;
    protected LinearLayout llLoading;
    AnswerAdapter categoryAdapter;
    ArrayList<CategoryDetail> categories;
    BrandCategoryCallback listener;
    String brandId;
    String brandName;
    String brandPic;

    private void setupAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new empty list is made each time the views are set up, so a recreated view starts with
        // no categories.
        categories = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(this, getActivity(), categories,
                R.layout.item_single_textview_sample);
        recyclerView.setAdapter(categoryAdapter);
    }

    private void loadCategories() {
        getApiRequest()
                .url("http://api.autoparts.example/AppBV3/Buyer/getCarModel.html")
                .param("brandId", brandId)
                .execute(new CarModelCallback(this));
    }

    /**
     * Both showList and hideList turn the loading view off; they differ only in whether the list
     * is shown.
     */
    final void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
    }

    final void hideList() {
        recyclerView.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
    }

    protected void setupViews() {
        setupAdapter();
    }

    protected void notifySelected() {
        if (listener != null) {
            // The brand name fills two slots, the first value is null and the last is an empty
            // string, so the listener gets the brand with no category chosen.
            listener.onSelected(true, null, brandName, brandId, brandName, "");
        }
    }

    public void setBrand(final BrandDetail brand) {
        this.brandId = brand.getCar_brand_id();
        this.brandName = brand.getCar_brand_name();
        this.brandPic = brand.getCar_brand_pic();
        // llLoading is only assigned once the views are bound, so calling setBrand before that
        // throws a NullPointerException here.
        llLoading.setVisibility(View.VISIBLE);
        loadCategories();
    }

    public void setListener(BrandCategoryCallback listener) {
        this.listener = listener;
    }

}
