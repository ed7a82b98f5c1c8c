/*
 * Fills PartListMainFragment from a part-code search. The first result supplies the title, code,
 * factory price and remark shown on screen, and every result adds its usable car models to
 * carModelNames. The suitable-car dialog is then rebuilt, and sub-models are requested for the
 * first result's car model. An empty result and a failure both show the warning layout and still
 * rebuild the dialog, with carModelNames left empty.
 */
package com.zg.cheyidao.fragment.editneed;

import android.view.View;

import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.bean.bean.AddPartListDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 按配件编码查到的配件：显示第一条的名称、编码、厂价和备注，汇总各条的适用车型，再加载它车系的年款；
 * 查不到时显示提示，“发布求购”改为重新选择品牌车型
 */
class PartsSearchCallback extends ApiRequestCallBack<ArrayList<AddPartListDetail>> {

    private final PartListMainFragment fragment;

    PartsSearchCallback(PartListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<AddPartListDetail> parts) {
        // Cleared before either branch, so a not-found result never keeps car models from an
        // earlier search.
        fragment.carModelNames.clear();
        if (parts == null || parts.isEmpty()) {
            showNotFound();
            return;
        }
        AddPartListDetail part = parts.get(0);
        fragment.carTypeText.setText(fragment.brand + " " + part.getParts_title());
        fragment.baseIncCodeText.setText("配件编码：" + part.getParts_code());
        fragment.basePriceText.setText("¥" + part.getFactory_price());
        fragment.noteText.setText(part.getRemark());
        fragment.remarkLayout.setVisibility(StringUtil.isEmpty(part.getRemark()) ? View.GONE : View.VISIBLE);
        fragment.warningLayout.setVisibility(View.GONE);
        // Results with no usable-car list are skipped. The rest are appended in result order,
        // duplicates included.
        for (AddPartListDetail each : parts) {
            if (each.getUseable_car() != null) {
                fragment.carModelNames.addAll(each.getUseable_car());
            }
        }
        PartListMainFragment.buildSuitableCarDialog(fragment);
        PartListMainFragment.requestSubCarModels(fragment, part.getCar_model_id());
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        fragment.carModelNames.clear();
        showNotFound();
    }

    private void showNotFound() {
        fragment.warningLayout.setVisibility(View.VISIBLE);
        fragment.remarkLayout.setVisibility(View.GONE);
        PartListMainFragment.buildSuitableCarDialog(fragment);
    }
}
