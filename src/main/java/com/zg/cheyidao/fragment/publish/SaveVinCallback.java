/*
 * Callback for saving a VIN-to-model mapping; a successful save changes nothing on screen.
 */
package com.zg.cheyidao.fragment.publish;

import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 保存 VIN 码与手动所选车型的对应，之后同一 VIN 码可直接匹配到该车型；失败时提示
 */
class SaveVinCallback extends ApiRequestCallBack<String> {

    SaveVinCallback(ModelMatchingFragment fragment) {
    }

    @Override
    public void onSuccess(String data) {
    }
}
