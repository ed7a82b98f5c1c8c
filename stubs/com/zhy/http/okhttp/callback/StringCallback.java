// Stand-in for the okhttputils library's StringCallback (not served by any registry here): the
// three appointment lists hand it to the app's request layer, which gives it the raw response text.
package com.zhy.http.okhttp.callback;

import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.io.IOException;

import okhttp3.Call;

public abstract class StringCallback extends ApiRequestCallBack<String> {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);

    @Override
    public final void onSuccess(String data) {
    }

    @Override
    public void onResponse(String body) {
        onResponse(body, 0);
    }

    @Override
    public void onFailure(String message) {
        onError(null, new IOException(message), 0);
    }

    @Override
    public void onError(Exception e) {
        onError(null, e, 0);
    }
}
