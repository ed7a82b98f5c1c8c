/*
 * Handles the membership application reply, which arrives as a raw JSON string. Status "1" opens
 * the post_data URL with ACTION_VIEW; any other status shows the server's msg as a toast.
 */
package com.zg.cheyidao.fragment.searchmain;

import android.content.Intent;
import android.net.Uri;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 没有查询权限时申请会员：status 为 "1" 时在浏览器打开申请页，否则提示 msg
 */
class MemberAuthCallback extends ApiRequestCallBack<String> {

    private final SearchMainFragment fragment;

    MemberAuthCallback(SearchMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // optString gives an empty string for a missing key, so a reply without status takes
            // the toast branch.
            if ("1".equals(json.optString("status"))) {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json.optString("post_data"))));
            } else {
                ToastUtil.show(json.optString("msg"));
            }
        } catch (JSONException e) {
            // Unparseable JSON goes down the normal failure path with a server-data error message.
            onFailure("服务器数据错误");
        }
    }
}
