/*
 * Receives the area chosen in the picker, writes its name and id into the update activity's fields
 * and shows the name. UpdateAddressListener later reads the name from there.
 */
package com.zg.cheyidao.activity.receivingAddress;

import com.zg.cheyidao.utils.AreaHelper;

/**
 * 修改收货地址：记下选中的区域并显示
 */
class UpdateAreaPickListener implements AreaHelper.OnOkListener {

    private final UpdateAddressActivity activity;

    UpdateAreaPickListener(UpdateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(String area, String areaId) {
        activity.areaName = area;
        activity.areaId = areaId;
        activity.areaText.setText(area);
    }
}
