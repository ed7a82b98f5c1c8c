/*
 * Wraps one server reply as a JsonObject and reads its fields without throwing: getIns turns
 * unparsable text into a failure reply, and the getters fall back to 0, an empty string or
 * JsonNull. SimpleCallback builds one per response and branches on isSuccess.
 */
package com.zg.cheyidao.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 服务器返回的 {"result", "message", "data", "totalResult"} 原文，按字段读取
 */
public class LinkResult {

    private final JsonObject json;

    private LinkResult(JsonObject json) {
        this.json = json;
    }

    /**
     * 解析不了的文本得到一个失败的结果，消息为“服务器数据错误”
     */
    public static LinkResult getIns(String body) {
        try {
            // getAsJsonObject throws for a top-level array or primitive, so such replies also land
            // in the catch below.
            return new LinkResult(new JsonParser().parse(body).getAsJsonObject());
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("result", 0);
            error.addProperty("message", "服务器数据错误");
            return new LinkResult(error);
        }
    }

    public boolean isSuccess() {
        // A missing or non-numeric result reads as 0 and so fails; 1 succeeds, -1 fails.
        return getAsInteger("result") > 0;
    }

    public String getMessage() {
        JsonElement message = json.get("message");
        return message == null || message.isJsonNull() ? "" : message.getAsString();
    }

    /**
     * 没有该字段或不是数字时为 0
     */
    public int getAsInteger(String key) {
        try {
            return json.get(key).getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public int readTotalResult() {
        return getAsInteger("totalResult");
    }

    /**
     * data 节点，toString() 为它的 JSON 文本
     */
    public JsonElement readData() {
        JsonElement data = json.get("data");
        return data == null ? JsonNull.INSTANCE : data;
    }
}
