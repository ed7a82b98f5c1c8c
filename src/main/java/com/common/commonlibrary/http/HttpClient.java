package com.common.commonlibrary.http;

import com.common.commonlibrary.App;
import com.common.commonlibrary.utils.LogUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class HttpClient {

  public static String USER_ID_KEY = "memberId";

  public static AsyncHttpClient httpClient = getHttpClient();

  public static AsyncHttpClient getHttpClient() {
    if (httpClient == null) {
      synchronized (HttpClient.class) {
        if (httpClient == null) {
          httpClient = new AsyncHttpClient();
          httpClient.setTimeout(30 * 1000);
          httpClient.setURLEncodingEnabled(false);
        }

      }
    }
    return httpClient;
  }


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
    httpClient.get(url, requestParams, httpHandler);
    LogUtil.i("http_get:", url + "?" + requestParams.toString());
  }

  public static void post(String url, RequestParams requestParams, AsyncHttpResponseHandler httpHandler) {
    requestParams = addPersonParams(requestParams);
    httpClient.post(url, requestParams, httpHandler);
    LogUtil.i("http_post:", url + "?" + requestParams.toString());
  }


}
