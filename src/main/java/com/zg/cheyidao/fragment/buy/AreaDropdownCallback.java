/*
 * Area picker callback that stores the chosen name on the fragment, shows it in the area label,
 * then refreshes the pager.
 */
package com.zg.cheyidao.fragment.buy;

import com.zg.cheyidao.utils.AreaHelper;

/**
 * 选好地区：显示所选地区并按它重新加载（“全部”即不限地区）
 */
class AreaDropdownCallback implements AreaHelper.OnOkListener2 {

    private final BuyMainFragment fragment;

    AreaDropdownCallback(BuyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOk2(String area, String areaId) {
        fragment.areaName = area;
        fragment.areaText.setText(area);
        // Refresh runs last so the reload sees the new areaName.
        fragment.pager.refresh();
    }
}
