/*
 * Callback for answered-comment requests that hands results back to the fragment.
 */
package com.zg.cheyidao.fragment.account;

import com.zg.cheyidao.bean.bean.CommentDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

class AnsweredRequestCallback extends ApiRequestCallBack<ArrayList<CommentDetail>> {

    private final AnsweredFragment fragment;
    private final boolean refreshing;

    AnsweredRequestCallback(AnsweredFragment fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public void onSuccess(ArrayList<CommentDetail> comments) {
        // total comes from the base callback. refreshing is the flag fixed when the request
        // started.
        AnsweredFragment.callBindComments(fragment, comments, total, refreshing);
    }

    @Override
    public void onFailure(String message) {
        // Base failure handling runs first, then the fragment's loading indicator stops.
        super.onFailure(message);
        fragment.refresher.finishLoading();
    }
}
