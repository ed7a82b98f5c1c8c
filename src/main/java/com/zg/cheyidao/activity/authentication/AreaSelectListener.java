/*
 * When an area is confirmed, keeps its name and id on ZhimaUpdateStep1Activity and shows the name
 * in areaView.
 */
package com.zg.cheyidao.activity.authentication;

import com.zg.cheyidao.utils.AreaHelper;

class AreaSelectListener implements AreaHelper.OnOkListener {

    private final ZhimaUpdateStep1Activity activity;

    AreaSelectListener(ZhimaUpdateStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(String area, String areaId) {
        // Both name and id are stored here, unlike the create screen's listener, which keeps only
        // the id.
        activity.areaInfo = area;
        activity.areaId = areaId;
        activity.areaView.setText(area);
    }
}
