/*
 * Takes the brand from a VIN lookup result and loads that brand's series.
 */
package com.zg.cheyidao.fragment.publish;

import com.zg.cheyidao.bean.bean.CarModel;
import com.zg.cheyidao.bean.result.VINLocateResultData;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * VIN 码查到品牌时列出该品牌的车系；查不到时提示手动选择车型
 */
class SubVinInfoCallback extends ApiRequestCallBack<VINLocateResultData> {

    private final SubModelSelectFragment fragment;

    SubVinInfoCallback(SubModelSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(VINLocateResultData result) {
        // The collate object supplies the brand, and loading then follows the same path as picking
        // the brand by hand.
        CarModel car = result.getCollate();
        fragment.brandId = car.getCar_brand_id();
        fragment.brandName = car.getCar_brand_name();
        fragment.brandPic = car.getBrand_pic();
        fragment.loadModels();
    }

    @Override
    public void onFailure(String message) {
        // Overrides failure without calling the base handling and only switches the fragment to
        // its failure state.
        fragment.showFailure();
    }
}
