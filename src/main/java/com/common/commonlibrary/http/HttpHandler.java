/*
 * Turns a raw HTTP response into a typed Result for the subclass. The body is read as UTF-8 and
 * parsed by JsonUtil into the class given as the handler's type argument. It goes to onSuccess(T)
 * when its result code is positive. Non-positive codes, unparsable bodies and transport errors all
 * end in onFailure(String), which shows a toast by default.
 */
package com.common.commonlibrary.http;

import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.utils.JsonUtil;
import com.common.commonlibrary.utils.LogUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;

import org.apache.http.Header;
import org.apache.http.client.HttpResponseException;
import org.apache.http.conn.ConnectTimeoutException;

public abstract class HttpHandler<T extends Result> extends AsyncHttpResponseHandler {

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

    String content = null;
    try {
      content = new String(responseBody, "utf-8");
      LogUtil.i("http_result:", content);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    // The entity class comes from the direct superclass's type argument. So a handler must be a
    // subclass, often anonymous, that names a concrete Result type, such as new
    // HttpHandler<R>(){...}; otherwise the ParameterizedType cast or the Class cast fails.
    Type type = getClass().getGenericSuperclass();
    Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
    Class<T> entityClass = (Class) typeArguments[0];

    // A null content (from a decode failure) or invalid JSON gives null here, which leads to the
    // generic server-data failure below.
    Result entity = JsonUtil.jsonObjToJava(content, entityClass);
    if (entity != null) {
      // Only a result code above zero counts as success. Zero or a negative code passes the
      // server's message to onFailure.
      if (entity.getResult() > 0) {
        onSuccess((T)entity);
      } else {
        onFailure(entity.getMessage());
      }
    } else {
      onFailure("服务器数据错误");
    }
  }

  public abstract void onSuccess(T result);

  /**
   * Default failure handling; override it to replace the toast with other handling.
   */
  public void onFailure(String errorStr) {
    ToastUtil.show(errorStr);
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    onFailure(getErrorMsg(error));
  }

  /**
   * Maps HTTP statuses 401, 404, 500 and 400 to their own messages, and any other status to a
   * general server error. Refused connections, connect timeouts and every other throwable get
   * network messages instead.
   */
  private static String getErrorMsg(Throwable error) {
    String msg = "";
    if (error instanceof HttpResponseException) {
      HttpResponseException hre = (HttpResponseException) error;
      int code = hre.getStatusCode();
      switch (code) {
        case 401:
          msg = "请重新登录";
          break;
        case 404:
          msg = "此操作不可用";
          break;
        case 500:
          msg = "服务器执行错误";
          break;
        case 400:
          msg = "服务器拒绝请求";
          break;
        default:
          msg = "服务器错误";
          break;
      }

    } else if (error instanceof ConnectException) {
      msg = "网络连接错误，请检查网络是否连接";
    } else if (error instanceof ConnectTimeoutException) {
      msg = "连接服务器超时,稍后再试吧";
    } else {
      msg = "网络连接错误，稍后再试吧";
    }

    return msg;
  }
}
