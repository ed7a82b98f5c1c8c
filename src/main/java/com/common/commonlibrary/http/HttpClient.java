/*
 * Wraps one shared asynchronous HTTP client so every GET and POST goes through the same steps. get
 * and post first add the signed-in user's id to the parameters (addPersonParams), then let a
 * system property swap the URL's scheme and host (resolve), then hand the request to the shared
 * client and log it. The shared client is built once, with a 30-second timeout and URL encoding
 * turned off.
 */
package com.common.commonlibrary.http;

import android.content.Context;

import com.common.commonlibrary.App;
import com.common.commonlibrary.utils.LogUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class HttpClient {

  /**
   * Parameter name the user id is sent under. It differs from the preference key UserUtil stores
   * it under.
   */
  public static String USER_ID_KEY = "memberId";

  /**
   * Filled during class initialisation by the method below, so the null check there is true only
   * on that first call.
   */
  public static AsyncHttpClient httpClient = getHttpClient();

  public static AsyncHttpClient getHttpClient() {
    if (httpClient == null) {
      synchronized (HttpClient.class) {
        if (httpClient == null) {
          httpClient = new AsyncHttpClient() {
            // 每个请求用自己的上下文（cookie 等仍从共用的取）：并发请求共用一个时，会读到别的请求已释放的连接
            @Override
            protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                           String contentType, ResponseHandlerInterface responseHandler, Context context) {
              return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
            }
          };
          // The timeout is in milliseconds: 30 * 1000 = 30 seconds.
          httpClient.setTimeout(30 * 1000);
          // With encoding off, URLs passed to get and post are sent as given, so callers must
          // encode characters such as spaces themselves.
          httpClient.setURLEncodingEnabled(false);
        }

      }
    }
    return httpClient;
  }


  /**
   * 系统属性 cheyidao.api（如 http://127.0.0.1:8080）设置时，接口地址的协议和主机换成它；未设置时地址不变。
   */
  public static String resolve(String url) {
    String api = System.getProperty("cheyidao.api");
    // An unset or empty property, or a null url, returns the url unchanged.
    if (api == null || api.length() == 0 || url == null) {
      return url;
    }
    return url.replaceFirst("^https?://[^/]+", api);
  }

  /**
   * Creates new params when given null, and adds the user id only when UserUtil reports a login.
   * Callers must use the returned object, since it may be a new one.
   */
  public static RequestParams addPersonParams(RequestParams requestParams) {
    if (requestParams == null) {
      requestParams = new RequestParams();
    }
    if (UserUtil.isLogin(App.getAppContext())) {
      requestParams.put(USER_ID_KEY, UserUtil.getUserId(App.getAppContext()));
    }
    return requestParams;
  }

  public static void get(String url, RequestParams requestParams, AsyncHttpResponseHandler httpHandler) {
    requestParams = addPersonParams(requestParams);
    httpClient.get(resolve(url), requestParams, httpHandler);
    // Logs the url from before resolve, so the log shows the original host even when it was
    // replaced.
    LogUtil.i("http_get:", url + "?" + requestParams.toString());
  }

  public static void post(String url, RequestParams requestParams, AsyncHttpResponseHandler httpHandler) {
    requestParams = addPersonParams(requestParams);
    httpClient.post(resolve(url), requestParams, httpHandler);
    LogUtil.i("http_post:", url + "?" + requestParams.toString());
  }


}
