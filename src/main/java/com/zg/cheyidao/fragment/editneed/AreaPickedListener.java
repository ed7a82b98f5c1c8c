/*
 * Area picker callback that stores the chosen name and id on the write fragment and shows the name
 * in locationView.
 */
package com.zg.cheyidao.fragment.editneed;

import com.zg.cheyidao.utils.AreaHelper;

/**
 * 选好的地区写进页面，地区 id 随求购提交
 */
class AreaPickedListener implements AreaHelper.OnOkListener {

    private final RequireWriteFragment fragment;

    AreaPickedListener(RequireWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOk(String area, String areaId) {
        fragment.areaName = area;
        fragment.areaId = areaId;
        fragment.locationView.setText(area);
    }
}
