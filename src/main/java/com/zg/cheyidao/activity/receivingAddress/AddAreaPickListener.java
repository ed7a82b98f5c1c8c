/*
 * Receives the picked area from AreaHelper. It stores the name and id on AddAddressActivity and
 * shows the name in areaText. The stored name is later read when the new address is built.
 */
package com.zg.cheyidao.activity.receivingAddress;

import com.zg.cheyidao.utils.AreaHelper;

/**
 * 添加收货地址：记下选中的区域并显示
 */
class AddAreaPickListener implements AreaHelper.OnOkListener {

    private final AddAddressActivity activity;

    AddAreaPickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(String area, String areaId) {
        activity.areaName = area;
        activity.areaId = areaId;
        activity.areaText.setText(area);
    }
}
