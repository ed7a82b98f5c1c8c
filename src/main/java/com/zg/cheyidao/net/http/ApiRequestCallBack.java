/*
 * Turns a reply body into a typed value: onResponse finds T by reflection, checks result,
 * converts, records total_count and only then calls onSuccess on the calling thread. Malformed or
 * failed replies go to onFailure, which by default shows a toast; the default onError also ends
 * there.
 */
package com.zg.cheyidao.net.http;

import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 解析服务器返回的 {"result", "message", "data"}：result 大于 0 为成功。
 * T 是 Result 的子类时整个返回转成 T，否则把 data 转成 T（T 为 String 时是 data 的 JSON 文本）。
 */
public abstract class ApiRequestCallBack<T> {

    /**
     * 列表的总条数（total_count），没有时为 0
     */
    protected int total;

    public abstract void onSuccess(T data);

    public void onFailure(String message) {
        ToastUtil.show(message);
    }

    public void onError(Exception e) {
        onFailure("网络连接错误，稍后再试吧");
    }

    public void onResponse(String body) {
        Class<?> c = getClass();
        // Walks up from the runtime class to the first superclass written with a type argument,
        // e.g. an anonymous new ResponseHandler<Order>(){} yields Order.
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
            c = c.getSuperclass();
        }
        Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        JsonObject json;
        T data;
        try {
            json = new JsonParser().parse(body).getAsJsonObject();
            // A missing result throws, and a JSON null message throws in getAsString; both are
            // reported as a data error by the catch.
            if (json.get("result").getAsInt() <= 0) {
                onFailure(json.has("message") ? json.get("message").getAsString() : "服务器数据错误");
                return;
            }
            data = convert(json, type);
            total = json.has("total_count") && !json.get("total_count").isJsonNull() ? json.get("total_count").getAsInt() : 0;
        } catch (RuntimeException e) {
            onFailure("服务器数据错误");
            return;
        }
        // Called outside the try so exceptions thrown by onSuccess are not reported as a server
        // data error.
        onSuccess(data);
    }

    @SuppressWarnings("unchecked")
    private T convert(JsonObject json, Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (Result.class.isAssignableFrom(raw)) {
            return new Gson().fromJson(json, type);
        }
        JsonElement payload = json.get("data");
        // For String, data {"a":1} becomes its JSON text, a primitive such as 5 becomes "5", and
        // null or missing data gives null.
        if (raw == String.class) {
            return (T) (payload == null || payload.isJsonNull() ? null
                    : payload.isJsonPrimitive() ? payload.getAsString() : payload.toString());
        }
        return new Gson().fromJson(payload, type);
    }
}
