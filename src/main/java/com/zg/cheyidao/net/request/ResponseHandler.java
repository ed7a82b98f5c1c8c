/*
 * Wraps the converted data and the base class's total into an ApiResponse; total is set just
 * before onSuccess(T) runs, so it belongs to this reply.
 */
package com.zg.cheyidao.net.request;

import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 与 ApiRequestCallBack 相同，成功时连同总条数一起交给 onSuccess(ApiResponse)
 */
public abstract class ResponseHandler<T> extends ApiRequestCallBack<T> {

    @Override
    public final void onSuccess(T data) {
        ApiResponse<T> response = new ApiResponse<>();
        response.result = data;
        response.total = total;
        onSuccess(response);
    }

    public abstract void onSuccess(ApiResponse<T> response);
}
