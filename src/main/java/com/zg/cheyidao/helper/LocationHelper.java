/*
 * Shared locator that starts a request through GpsLocationUtil and keeps the last result it
 * reports. locate skips the request while a result is held unless force is set. location stays
 * null until the first callback, so calls made before then each start a new request.
 */
package com.zg.cheyidao.helper;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.common.commonlibrary.utils.GpsLocationUtil;
import com.common.commonlibrary.utils.LogUtil;

/**
 * 应用启动时定位一次；force 为 true 时已定位过也重新定位
 */
public class LocationHelper implements GpsLocationUtil.LocationFinish {

    private static final LocationHelper instance = new LocationHelper();

    private BDLocation location;

    public static LocationHelper getInstance() {
        return instance;
    }

    public void locate(Context context, boolean force) {
        if (location != null && !force) {
            return;
        }
        // The application context is passed so the request does not hold on to a short-lived
        // activity.
        new GpsLocationUtil(context.getApplicationContext(), this).startLocation();
    }

    @Override
    public void locationFinish(BDLocation location) {
        this.location = location;
        LogUtil.i("location", String.valueOf(location));
    }
}
