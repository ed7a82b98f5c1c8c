/*
 * Filters RequireBrandCategoryFragment's brands as the user types. The full list is captured once,
 * then each edit replaces fragment.brands and the list adapter with the brands that match the
 * trimmed key.
 */
package com.zg.cheyidao.fragment.editneed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zg.cheyidao.adapter.RequirepageBrandListAdapter;
import com.zg.cheyidao.bean.bean.BrandDetail;

import java.util.ArrayList;

/**
 * 按输入的关键词筛选品牌；清空时显示全部品牌
 */
class VinTextWatcher implements TextWatcher {

    private final RequireBrandCategoryFragment fragment;
    private ArrayList<BrandDetail> all;

    VinTextWatcher(RequireBrandCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Captured only on the first edit, so later filters still start from the full list even
        // though fragment.brands is replaced with the filtered one.
        if (all == null) {
            all = fragment.brands;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (all == null) {
            return;
        }
        String key = s.toString().trim();
        ArrayList<BrandDetail> shown = new ArrayList<>();
        for (BrandDetail brand : all) {
            // A brand matches when its name contains the key or its initial equals the key
            // ignoring case. An empty key is contained in every name, so all brands show; " b "
            // trims to b and matches initial B.
            if (brand.getCar_brand_name().contains(key) || brand.getCar_brand_initial().equalsIgnoreCase(key)) {
                shown.add(brand);
            }
        }
        fragment.brands = shown;
        fragment.brandAdapter = new RequirepageBrandListAdapter(fragment.getActivity(), shown);
        fragment.brandList.setAdapter(fragment.brandAdapter);
    }
}
