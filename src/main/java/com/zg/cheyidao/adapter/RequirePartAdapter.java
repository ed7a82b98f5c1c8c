/*
 * Shows part categories as single-text rows. SingleTextAdapter does the list work, and label
 * returns each PartDetail's car parts name for display.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;

import com.zg.cheyidao.bean.bean.PartDetail;

import java.util.ArrayList;

/**
 * 配件大类列表
 */
public class RequirePartAdapter extends SingleTextAdapter<PartDetail> {

    public RequirePartAdapter(Context context, ArrayList<PartDetail> list) {
        super(context, list);
    }

    @Override
    protected String label(PartDetail item) {
        return item.getCar_parts_name();
    }
}
