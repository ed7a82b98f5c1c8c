/*
 * Passes one page of announcements, the total count and the refresh flag to
 * QuestionMainFragment.showAfficeList.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import com.zg.cheyidao.bean.result.QuestionMainData;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 公告在返回的 affice_list 里
 */
class AfficeListCallback extends ApiRequestCallBack<QuestionMainData> {

    private final QuestionMainFragment fragment;
    private final boolean refresh;

    AfficeListCallback(QuestionMainFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(QuestionMainData result) {
        fragment.showAfficeList(result.getAffice_list(), result.getTotal_count(), refresh);
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        // The announcement list's loading state ends after the base class has reported the error.
        fragment.afficeList.finishLoading();
    }
}
