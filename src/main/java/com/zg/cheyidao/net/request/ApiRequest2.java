/*
 * Narrows each chaining method's return type to ApiRequest2, so a chain started with forTag keeps
 * the subclass; state and sending methods are inherited unchanged.
 */
package com.zg.cheyidao.net.request;

import android.util.Pair;

import java.io.File;
import java.util.Map;

/**
 * 单个请求的构建器：与 ApiRequest 相同，链式方法返回 ApiRequest2
 */
public class ApiRequest2 extends ApiRequest {

    /**
     * Builds a request on the plain client with no tag.
     */
    public ApiRequest2() {
        super(false);
    }

    ApiRequest2(boolean withSession) {
        super(withSession);
    }

    @Override
    public ApiRequest2 url(String url) {
        super.url(url);
        return this;
    }

    @Override
    public ApiRequest2 param(String key, String value) {
        super.param(key, value);
        return this;
    }

    @Override
    public ApiRequest2 params(Map<String, String> params) {
        super.params(params);
        return this;
    }

    @Override
    public ApiRequest2 file(Pair<String, File> file) {
        super.file(file);
        return this;
    }
}
