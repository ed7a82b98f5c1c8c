// Stand-in for the Baidu location SDK (no registry serves it). There is no location device here:
// a BDLocation wraps the last-known position that the platform LocationManager holds.
package com.baidu.location;

import android.location.Location;

public class BDLocation {

    private final Location location;

    BDLocation(Location location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "BDLocation[" + location.getLatitude() + "," + location.getLongitude() + " "
                + location.getProvider() + "]";
    }
}
