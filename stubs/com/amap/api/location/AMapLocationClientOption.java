// Stand-in for AMap location (com.amap.api.location): location options; the stand-in has no positioning to tune, so they are only accepted.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum GeoLanguage { DEFAULT, ZH, EN }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { return this; }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) { return this; }

    public AMapLocationClientOption setHttpTimeOut(long timeout) { return this; }

    public AMapLocationClientOption setOnceLocation(boolean once) { return this; }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) { return this; }

    public AMapLocationClientOption setGeoLanguage(GeoLanguage language) { return this; }

    public AMapLocationClientOption setInterval(long interval) { return this; }
}
