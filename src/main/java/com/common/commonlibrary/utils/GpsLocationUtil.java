/*
 * Gets one location fix and hands it to a callback. The client is configured at construction:
 * high-accuracy mode with GPS on, address lookup, and a 10-second scan interval. startLocation
 * starts it; the first fix received while it is not stopped goes to LocationFinish, and then the
 * client is stopped.
 */
package com.common.commonlibrary.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class GpsLocationUtil {

  private LocationClient locationClient;

  /**
   * Set by stopLocation and cleared by startLocation. The listener ignores fixes while it is true.
   */
  private boolean isStop = false;

  public interface LocationFinish {
    void locationFinish(BDLocation location);
  }

  private LocationFinish listener;

  private MyLocationListener bdLocationListener;

  private Context context;


  public GpsLocationUtil(Context context, LocationFinish listener) {
    this.context = context;
    this.listener = listener;
    bdLocationListener = new MyLocationListener();
    init();
  }

  private void init() {
    locationClient = new LocationClient(context);
    locationClient.registerLocationListener(bdLocationListener);
    LocationClientOption option = new LocationClientOption();
    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
    option.setOpenGps(true);
    option.setCoorType("bd09ll");
    option.setIsNeedAddress(true);
    // Scan interval in milliseconds, so a running client reports about every 10 seconds.
    int span = 10000;
    option.setScanSpan(span);
    locationClient.setLocOption(option);
  }

  public void startLocation() {
    locationClient.start();
    locationClient.requestLocation();
    isStop = false;
  }

  public void stopLocation() {
    locationClient.stop();
    isStop = true;
  }



  class MyLocationListener implements BDLocationListener {

    @Override
    public void onReceiveLocation(final BDLocation location) {
    // Delivers only the first fix after startLocation and then stops the client, so the periodic
    // scan does not repeat the callback.
    if (!isStop) {
        listener.locationFinish(location);
        stopLocation();
      }
    }

  }
}
