/*
 * onResponse keeps the raw body before the base class handles it, so onSuccess can parse the same
 * data object a second time. onSuccess then fills the header views, applies the state from the
 * typed StoreData and starts the first question page.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zg.cheyidao.bean.bean.StoreDetailDefault;
import com.zg.cheyidao.bean.result.StoreData;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 店铺头部（名称、头像、服务项、状态），之后读取第一页问答。
 * 服务项的名称和颜色只在 data 的 StoreDetailDefault 读法里，所以 data 再按它读一次
 */
class StoreCenterCallback extends ApiRequestCallBack<StoreData> {

    private final QuestionMainFragment fragment;
    private String body;

    StoreCenterCallback(QuestionMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String body) {
        // Stored before the base class handles the response, so body is already set if that
        // handling leads to onSuccess.
        this.body = body;
        super.onResponse(body);
    }

    @Override
    public void onSuccess(StoreData data) {
        StoreDetailDefault store = new Gson().fromJson(new JsonParser().parse(body).getAsJsonObject().get("data"), StoreDetailDefault.class);
        fragment.userNameView.setText(store.getStore_name());
        // The avatar is only replaced when a label address is present; otherwise the current image
        // stays.
        if (store.getStore_label() != null) {
            fragment.avatarView.setImageURI(Uri.parse(store.getStore_label()));
        }
        // Service classes are added only when both the names and the colours are present.
        if (store.getSclass_name() != null && store.getSclass_color() != null) {
            fragment.addServiceClasses(fragment.serviceClassLayout, store);
        }
        fragment.applyStoreState(data);
        // Resets the shared list type to questions before the first page is requested, so the load
        // asks for questions even if notices were shown before.
        QuestionMainFragment.listType = 0;
        fragment.questionList.refresh();
    }
}
