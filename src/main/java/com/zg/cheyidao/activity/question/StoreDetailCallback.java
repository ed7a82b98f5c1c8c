/*
 * Stores the store name and seller nickname from a store detail response on
 * QuestionDetailActivity. Nothing is redrawn, and failure is not overridden.
 */
package com.zg.cheyidao.activity.question;

import com.zg.cheyidao.bean.bean.StoreDetailDefault;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class StoreDetailCallback extends ApiRequestCallBack<StoreDetailDefault> {

    private final QuestionDetailActivity activity;

    StoreDetailCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(StoreDetailDefault store) {
        activity.storeName = store.getStore_name();
        activity.sellerName = store.getMember_nickname();
    }
}
