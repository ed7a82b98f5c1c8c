/*
 * Reuses DemandItemAdapter's row binding for pushed orders. The activity argument is neither
 * stored nor passed to the superclass.
 */
package com.zg.cheyidao.activity.message;

import android.content.Context;

import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.fragment.buy.DemandItemAdapter;

import java.util.List;

/**
 * 推送给 VIP 商家的求购单，行同求购大厅
 */
class PushOrderAdapter extends DemandItemAdapter {

    PushOrderAdapter(Context context, PushIndentMessageActivity2 activity, List<Demand> data, int itemLayout) {
        super(context, data, itemLayout);
    }
}
