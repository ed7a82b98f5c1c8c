/*
 * Shows the parts inside one part category as single-text rows. SingleTextAdapter does the list
 * work, and label returns each PartCellDetail's parts name.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;

import com.zg.cheyidao.bean.bean.PartCellDetail;

import java.util.ArrayList;

/**
 * 一个配件大类下的配件
 */
public class RequirePartCellAdapter extends SingleTextAdapter<PartCellDetail> {

    public RequirePartCellAdapter(Context context, ArrayList<PartCellDetail> list) {
        super(context, list);
    }

    @Override
    protected String label(PartCellDetail item) {
        return item.getParts_name();
    }
}
