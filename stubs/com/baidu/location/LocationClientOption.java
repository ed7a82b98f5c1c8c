// Stand-in for the Baidu location SDK (no registry serves it). There is no location device here;
// of the options only "open GPS" matters: it lets LocationClient read the GPS provider's last fix.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    boolean openGps;

    public void setLocationMode(LocationMode mode) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    // The platform reports WGS-84 positions; no other coordinate system is produced here.
    public void setCoorType(String coorType) {
    }

    // No geocoder service is reachable, so no address is ever attached.
    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    // Positions are reported only on requestLocation(), not periodically.
    public void setScanSpan(int scanSpan) {
    }
}
