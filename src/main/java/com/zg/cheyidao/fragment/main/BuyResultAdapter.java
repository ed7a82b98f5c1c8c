/*
 * Shows searched demands with DemandItemAdapter's row binding, passing it only the context, data
 * and item layout.
 */
package com.zg.cheyidao.fragment.main;

import android.content.Context;

import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.fragment.buy.DemandItemAdapter;

import java.util.List;

/**
 * 搜到的求购单，行同求购大厅
 */
class BuyResultAdapter extends DemandItemAdapter {

    BuyResultAdapter(MainSearchBuyFragment fragment, Context context, List<Demand> data, int itemLayout) {
        super(context, data, itemLayout);
    }
}
