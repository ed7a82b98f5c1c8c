/*
 * On a successful post, passes the server-returned demand id to the host listener, with
 * fragment.brandId in both brand arguments. Nothing happens if no listener is attached.
 */
package com.zg.cheyidao.fragment.editneed;

import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 求购发布成功，服务器返回求购 id
 */
class SubmitListener extends ApiRequestCallBack<String> {

    private final RequireWriteFragment fragment;

    SubmitListener(RequireWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String demandId) {
        if (fragment.listener != null) {
            fragment.listener.onDemandPosted(demandId, fragment.brandId, fragment.brandId);
        }
    }
}
