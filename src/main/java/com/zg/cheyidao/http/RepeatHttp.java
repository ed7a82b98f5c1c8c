/*
 * Static helpers that build query or multipart parameters and send them through HttpClient, each
 * reporting to the HttpHandler the caller passes in. The phone check and the SMS code send the
 * number as mobilePhone, the buy-request list sends its filters and one page, and the image upload
 * posts each file as its own part.
 */
package com.zg.cheyidao.http;

import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.bean.result.NeedListResult;
import com.zg.cheyidao.bean.result.UpLoadImageResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * 功能: 多个页面共用的请求
 */
public class RepeatHttp {

    //手机号是否已注册，result 为 1 表示未注册
    public static void isPhoneRegister(String phoneStr, HttpHandler<Result> httpHandler) {
        RequestParams params = new RequestParams();
        params.put("mobilePhone", phoneStr);
        HttpClient.get("http://api.carservice.example/AppService/Service/isPhoneRegister.html", params, httpHandler);
    }

    //发送短信验证码
    public static void getAuthCode(String phoneStr, HttpHandler<Result> httpHandler) {
        RequestParams params = new RequestParams();
        params.put("mobilePhone", phoneStr);
        HttpClient.get("http://api.carservice.example/AppService/Service/sendSmsCode.html", params, httpHandler);
    }

    //求购列表
    public static void getNeedList(String url, String keyWord, String carModelId, String carPartsId, String brandParentName,
                                   String partsParentName, String stateId, int page, HttpHandler<NeedListResult> httpHandler) {
        RequestParams params = new RequestParams();
        params.put("keyWord", keyWord);
        params.put("carModelId", carModelId);
        params.put("carPartsId", carPartsId);
        params.put("brandParentName", brandParentName);
        params.put("partsParentName", partsParentName);
        params.put("stateId", stateId);
        // The page number goes as text with a fixed page size of 10, so the caller tracks which
        // page comes next.
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", "10");
        HttpClient.get(url, params, httpHandler);
    }

    //上传图片，返回图片地址列表
    public static void upLoadImage(List<String> pathList, HttpHandler<UpLoadImageResult> httpHandler) {
        RequestParams params = new RequestParams();
        try {
            // Part names follow list order: image0 for the first path, image1 for the second.
            for (int i = 0; i < pathList.size(); i++) {
                params.put("image" + i, new File(pathList.get(i)));
            }
        } catch (FileNotFoundException e) {
            // RequestParams.put throws when a file is missing; then no request is sent and the
            // handler's onFailure runs directly on the calling thread.
            httpHandler.onFailure("图片不存在");
            return;
        }
        HttpClient.post("http://api.carservice.example/AppService/Service/uploadImage.html", params, httpHandler);
    }
}
