/*
 * Lists car series under a brand as plain text rows. SingleTextAdapter does the inflating and
 * counting, and label gives each row the car model name.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;

import com.zg.cheyidao.bean.bean.CategoryDetail;

import java.util.ArrayList;

/**
 * 品牌下的车系列表
 */
public class RequireCategoryListAdapter extends SingleTextAdapter<CategoryDetail> {

    public RequireCategoryListAdapter(Context context, ArrayList<CategoryDetail> list) {
        super(context, list);
    }

    @Override
    protected String label(CategoryDetail item) {
        return item.getCar_model_name();
    }
}
