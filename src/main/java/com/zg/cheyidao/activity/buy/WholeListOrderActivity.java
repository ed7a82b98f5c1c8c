/*
 * Shows the wholeParts list vertically through PartsAdapter2. initList needs listView bound and
 * wholeParts already read from the intent.
 */
package com.zg.cheyidao.activity.buy;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zg.cheyidao.adapter.PartsAdapter2;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.WholePart;

import java.util.ArrayList;

public class WholeListOrderActivity extends BaseActivity {

    RecyclerView listView;
    ArrayList<WholePart> wholeParts;

    protected void initList() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(new PartsAdapter2(this, wholeParts));
    }
}
