/*
 * Adapts the typed callback to raw text: each reply is wrapped in a LinkResult and routed by its
 * result field, and the base failure and error paths are funnelled into onError with a null
 * request.
 */
package com.zg.cheyidao.net;

import com.zg.cheyidao.net.http.ApiRequestCallBack;

import okhttp3.Request;

/**
 * 把返回原文交给 LinkResult：result 大于 0 时 onSuccess，否则 onFailure；网络错误时 onError
 */
public abstract class SimpleCallback extends ApiRequestCallBack<String> {

    public abstract void onSuccess(LinkResult result, String response);

    public abstract void onFailure(LinkResult result);

    public abstract void onError(Request request, Exception e);

    /**
     * Kept empty and final because onResponse is overridden here, so the base path that calls
     * onSuccess(T) is not taken.
     */
    @Override
    public final void onSuccess(String data) {
    }

    @Override
    public void onResponse(String body) {
        LinkResult result = LinkResult.getIns(body);
        if (result.isSuccess()) {
            onSuccess(result, body);
        } else {
            onFailure(result);
        }
    }

    @Override
    public void onFailure(String message) {
        onError(null, new java.io.IOException(message));
    }

    @Override
    public void onError(Exception e) {
        onError(null, e);
    }
}
