// Stand-in for AMap location (com.amap.api.location): a location fix or, with a non-zero error code, a failure.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(String provider) { super(provider); }

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }

    /**
     * These address getters always give an empty string here, unlike AMap, which fills them from
     * the fix when an address is asked for.
     */
    public String getCountry() { return ""; }

    public String getProvince() { return ""; }

    public String getCity() { return ""; }

    public String getDistrict() { return ""; }

    public String getStreet() { return ""; }

    public String getAdCode() { return ""; }

    public String getAddress() { return ""; }
}
