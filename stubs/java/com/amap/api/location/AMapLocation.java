// Stand-in for the AMap location SDK (location device, not served): a client that never gets a fix.
package com.amap.api.location;

/** A location report; errorCode 0 means a fix, anything else none. */
public class AMapLocation {
    /** No fix: this stand-in has no location device. */
    public static final int ERROR_NO_FIX = 8;
    private final int errorCode;
    private final double latitude, longitude;
    private final String address, city;

    public AMapLocation(int errorCode, double latitude, double longitude, String address, String city) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorCode == 0 ? "success" : "no location fix";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }
}
