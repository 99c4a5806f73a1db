/*
 * Requests a single AMap location fix and hands the result to one registered callback. startLocate
 * first tears down any earlier request through stopLocation. It then builds a fresh client with
 * this object as listener, configures a one-shot, battery-saving request with address lookup, and
 * stores the caller's callback. When onLocationChanged receives a non-null result, it reports
 * success or failure and then calls stopLocation. Because the instance is a shared singleton, a
 * new startLocate call silently drops the previous caller's callback.
 */
package com.fenlavia.moyan.utils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.kt.loge

class LocationUtil : AMapLocationListener {

    fun startLocate(locationCallback: ILocationCallBack?) {
        // Clearing any earlier client and callback first means only the newest caller is ever
        // notified.
        stopLocation()
        aMapLocationClient = AMapLocationClient(App.context)
        aMapLocationClient!!.setLocationListener(this)
        //初始化定位参数
        val mLocationOption = AMapLocationClientOption()

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
        mLocationOption.setNeedAddress(true)
        mLocationOption.setHttpTimeOut(30000)
        // One-shot mode delivers a single fix, after which onLocationChanged shuts the client
        // down.
        mLocationOption.setOnceLocation(true)
        mLocationOption.setOnceLocationLatest(true)
        mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT)
        mLocationOption.setInterval(3000)
        aMapLocationClient?.disableBackgroundLocation(true)
        aMapLocationClient?.setLocationOption(mLocationOption)
        aMapLocationClient?.startLocation()
        callBack = locationCallback
    }

    fun stopLocation() {
        aMapLocationClient?.stopLocation()
        aMapLocationClient?.onDestroy()
        callBack = null
    }

    /**
     * 定位回调函数
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A null location is ignored, so the client keeps running and the callback stays
        // registered.
        aMapLocation?.let { amapLocation ->
            if (amapLocation.errorCode == 0) {
                // Address parts are joined with no separator, and a null part is appended as the
                // text null.
                val lit = StringBuilder()
                lit.append(amapLocation.country)
                lit.append(amapLocation.province)
                lit.append(amapLocation.city)
                lit.append(amapLocation.district)
                lit.append(amapLocation.street)
                //纬度
                val latitude = amapLocation.latitude
                //经度
                val longitude = amapLocation.longitude
                callBack?.onSuccess(lit.toString(), latitude, longitude, amapLocation)
            } else {
                val errorText = "错误码=" + amapLocation.errorCode + "错误信息=" + amapLocation.errorInfo
                loge(errorText)
                callBack?.onFailed(amapLocation.errorCode, amapLocation.errorInfo)
            }
            // This runs after both success and failure, so each request reports at most once
            // before the client is destroyed and the callback cleared.
            stopLocation()
        }
    }

    private var callBack: ILocationCallBack? = null
    private var aMapLocationClient: AMapLocationClient? = null

    companion object {
        /**
         * A lazily created, process-wide instance built under a lock, so all callers share one
         * client and one callback slot.
         */
        val Instance: LocationUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LocationUtil()
        }
    }

    /**
     * onSuccess receives the joined address, latitude, longitude and raw location, while onFailed
     * receives AMap's error code and message.
     */
    interface ILocationCallBack {
        fun onSuccess(str: String?, lat: Double, lgt: Double, aMapLocation: AMapLocation?)
        fun onFailed(errorCode: Int, errorInfo: String?)
    }
}
