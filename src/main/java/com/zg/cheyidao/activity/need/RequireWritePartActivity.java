/*
 * Shows the fixed list of part sources in a RecyclerView. initSourceList fills sourceItems with
 * four labels and attaches a SingleTextAdapter with a single-text item layout, so SourceRecycler
 * must be bound first.
 */
package com.zg.cheyidao.activity.need;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 配件来源（货源）
 */
public class RequireWritePartActivity extends BaseActivity {
    RecyclerView SourceRecycler;//配件来源列表

    ArrayList<String> sourceItems = new ArrayList<>();

    void initSourceList() {
        g().a("配件来源");
        // The list starts empty, so these indexed adds place the labels at positions 0 to 3 in
        // order.
        sourceItems.add(0, "不限");
        sourceItems.add(1, "正厂");
        sourceItems.add(2, "副厂");
        sourceItems.add(3, "拆车件");
        SourceRecycler.setLayoutManager(new LinearLayoutManager(RequireWritePartActivity.this));
        SourceRecycler.setAdapter(new SingleTextAdapter(RequireWritePartActivity.this, RequireWritePartActivity.this, sourceItems, R.layout.item_single_textview_sample));
    }
}
