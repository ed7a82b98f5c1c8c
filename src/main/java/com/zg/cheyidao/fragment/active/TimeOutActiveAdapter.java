/*
 * Ended-activity rows reuse the running adapter unchanged apart from page 3, with the store id
 * taken from the fragment at construction.
 */
package com.zg.cheyidao.fragment.active;

import android.content.Context;

import com.zg.cheyidao.bean.bean.ActiveDetail;

import java.util.List;

class TimeOutActiveAdapter extends RunningActiveAdapter {

    TimeOutActiveAdapter(TimeOutActiveFragment fragment, Context context, List<ActiveDetail> data, int layoutId) {
        super(fragment.storeId, context, data, layoutId, 3);
    }
}
