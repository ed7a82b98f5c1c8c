/*
 * Delivers one page of pushed demands to PushIndentMessageActivity2. It stores the page in the
 * activity's demands field before updateList runs, and it ends the pager's loading state when the
 * request fails.
 */
package com.zg.cheyidao.activity.message;

import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.List;

class PushOrderCallback extends ApiRequestCallBack<List<Demand>> {

    private final PushIndentMessageActivity2 activity;
    private final boolean refresh;

    PushOrderCallback(PushIndentMessageActivity2 activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(List<Demand> demands) {
        activity.demands = demands;
        // total is inherited from ApiRequestCallBack, and refresh is the flag fixed at
        // construction.
        activity.updateList(refresh, total);
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        activity.pager.finishLoading();
    }
}
