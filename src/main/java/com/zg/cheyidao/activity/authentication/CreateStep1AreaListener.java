/*
 * When an area is confirmed on the create screen, stores its id in areaId and shows its name in
 * areaView.
 */
package com.zg.cheyidao.activity.authentication;

import com.zg.cheyidao.utils.AreaHelper;

class CreateStep1AreaListener implements AreaHelper.OnOkListener {

    private final ZhimaCreateStep1Activity activity;

    CreateStep1AreaListener(ZhimaCreateStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(String area, String areaId) {
        activity.areaId = areaId;
        // The name is only displayed, not kept in a field of the activity.
        activity.areaView.setText(area);
    }
}
