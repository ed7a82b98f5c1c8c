/*
 * Turns a VIN lookup into rows of flat model maps and hands them to show(), which sets the title,
 * auto-selects a single candidate and passes the rows to the fragment.
 */
package com.zg.cheyidao.fragment.publish;

import com.zg.cheyidao.bean.bean.CarModel;
import com.zg.cheyidao.bean.bean.SubCarModelDetail;
import com.zg.cheyidao.bean.result.VINLocateResultData;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * VIN 码匹配到的车型：品牌、车系下的每个车款一行，只有一款时直接选中。
 * VIN 码查不到而车型是手动选的（fromSelect）时，列出所选车型并保存 VIN 码与车型的对应。
 */
class VinInfoCallback extends ApiRequestCallBack<VINLocateResultData> {

    private final ModelMatchingFragment fragment;

    VinInfoCallback(ModelMatchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(VINLocateResultData result) {
        CarModel car = result.getCollate();
        List<HashMap<String, String>> models = new ArrayList<>();
        // Adds one row per sub-model, each repeating the brand and series. An empty sub-model list
        // gives zero rows, the "车型匹配成功" title and no selection.
        for (SubCarModelDetail subModel : car.getSubmodel_list()) {
            models.add(ModelListAdapter.model(car.getCar_brand_id(), car.getCar_brand_name(), car.getCar_model_id(),
                    car.getCar_model_name(), subModel.getCar_sub_model_id(), subModel.getCar_sub_model_name()));
        }
        show(models);
    }

    @Override
    public void onFailure(String message) {
        // When no model was picked by hand, failure falls back to the base handling and no rows
        // are shown.
        if (!fragment.fromSelect) {
            super.onFailure(message);
            return;
        }
        List<HashMap<String, String>> models = new ArrayList<>();
        models.add(ModelListAdapter.model(fragment.brandId, fragment.brandName, fragment.modelId, fragment.modelName,
                fragment.subModelId, fragment.subModelName));
        show(models);
        // The mapping is saved only on this path, after the single row has been shown and
        // selected.
        fragment.saveVinInfo();
    }

    private void show(List<HashMap<String, String>> models) {
        // For example, 3 rows give "VIN码匹配到3个车型，请选择", and 1 row gives "车型匹配成功".
        fragment.titleText.setText(models.size() > 1 ? "VIN码匹配到" + models.size() + "个车型，请选择" : "车型匹配成功");
        // Selection happens before showModels, so the adapter's first bind already highlights that
        // row.
        if (models.size() == 1) {
            ModelListAdapter.select(fragment, models.get(0));
        }
        fragment.showModels(models);
    }
}
