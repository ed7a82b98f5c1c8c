/*
 * Callback for running-activity requests. Results go to showActivities with the inherited total
 * and the refresh flag fixed at creation.
 */
package com.zg.cheyidao.fragment.active;

import com.zg.cheyidao.bean.bean.ActiveDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

class RunningActiveRequestCallback extends ApiRequestCallBack<ArrayList<ActiveDetail>> {

    private final RunningActiveFragment fragment;
    private final boolean refresh;

    RunningActiveRequestCallback(RunningActiveFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(ArrayList<ActiveDetail> data) {
        fragment.showActivities(data, total, refresh);
    }

    @Override
    public void onFailure(String message) {
        // Base failure handling runs first, then the content helper stops its loading state.
        super.onFailure(message);
        fragment.contentHelper.finishLoading();
    }
}
