/*
 * Looks up a VIN for the chosen car model. A non-empty VIN is stored in fragment.vin, shown in
 * vinEdit and followed by searchPartsByVin. A missing VIN or a failure adds the selected part
 * directly and refreshes the list.
 */
package com.zg.cheyidao.fragment.editneed;

import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.bean.bean.AddPartListGetVin;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 车型有对应的 VIN 码时按它查候选配件，否则直接把选的配件加进清单
 */
class VinCodeCallback extends ApiRequestCallBack<AddPartListGetVin> {

    private final RequireAddPartListFragment fragment;

    VinCodeCallback(RequireAddPartListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AddPartListGetVin result) {
        if (result.getData() == null || StringUtil.isEmpty(result.getData().getVin_code())) {
            onFailure(null);
            return;
        }
        fragment.vin = result.getData().getVin_code();
        fragment.vinEdit.setText(fragment.vin);
        fragment.searchPartsByVin();
    }

    @Override
    public void onFailure(String message) {
        fragment.addOrIncrementPart();
        fragment.refreshPartList();
    }
}
