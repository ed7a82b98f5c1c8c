/*
 * Checks the result field of a JSON reply before passing it on: a non-object body, a missing or
 * non-numeric result, or a value of 0 or less goes to onFailure. Any other reply goes to
 * onSuccess(String) as raw text. Subclasses either override that method or give a type argument
 * and override onSuccess(HttpList), which receives the parsed data array.
 */
package com.zg.cheyidao.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 请求回调：result 大于 0 时 onSuccess(String) 拿到整个返回的文本（有的接口把数据放在 datas 里）；
 * 带类型参数 T 时默认把 data 数组转成 HttpList&lt;T&gt; 交给 onSuccess(HttpList)
 */
public class DialogHttpResponseHandler<T> extends ApiRequestCallBack<String> {

    @Override
    public void onResponse(String body) {
        try {
            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
            // get returns null when result is absent, and the exception that follows is caught
            // below like a parse failure.
            if (json.get("result").getAsInt() <= 0) {
                onFailure(json.has("message") ? json.get("message").getAsString() : "服务器数据错误");
                return;
            }
        } catch (RuntimeException e) {
            onFailure("服务器数据错误");
            return;
        }
        // Called outside the try, so an exception thrown inside onSuccess is not reported as a
        // data error.
        onSuccess(body);
    }

    @Override
    public void onSuccess(String body) {
        // Reads T from the direct superclass of the runtime class, so it is found only when a
        // subclass fixes T, e.g. new DialogHttpResponseHandler<Foo>() {}.
        Type item = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        HttpList<T> list = new Gson().fromJson(new JsonParser().parse(body).getAsJsonObject().get("data"),
                TypeToken.getParameterized(HttpList.class, item).getType());
        // A null parse result, e.g. when data is absent, becomes an empty list, so overrides never
        // receive null.
        onSuccess(list == null ? new HttpList<T>() : list);
    }

    public void onSuccess(HttpList<T> list) {
    }
}
