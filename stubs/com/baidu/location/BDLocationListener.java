// Stand-in for the Baidu location SDK (no registry serves it). There is no location device here:
// LocationClient reports the last-known position from the platform LocationManager, if any.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
