package com.fenlavia.moyan.utils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.kt.loge

class LocationUtil : AMapLocationListener {

    fun startLocate(locationCallback: ILocationCallBack?) {
        aMapLocationClient = AMapLocationClient(App.context)
        aMapLocationClient!!.j(this)
        //初始化定位参数
        val mLocationOption = AMapLocationClientOption()

        mLocationOption.K(AMapLocationClientOption.c.Battery_Saving)
        mLocationOption.O(true)
        mLocationOption.F(30000)
        mLocationOption.Q(true)
        mLocationOption.R(true)
        mLocationOption.C(AMapLocationClientOption.f_2.DEFAULT)
        mLocationOption.G(3000)
        aMapLocationClient?.b(true)
        aMapLocationClient?.k(mLocationOption)
        aMapLocationClient?.n()
        callBack = locationCallback
    }

    fun stopLocation() {
        aMapLocationClient?.p()
        aMapLocationClient?.h()
        callBack = null
    }

    /**
     * 定位回调函数
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A null location is ignored: no callback is made and the client keeps running.
        aMapLocation?.let { amapLocation ->
            if (amapLocation.F() == 0) {
                // Five parts are appended with no separator between them.
                val lit = StringBuilder()
                lit.append(amapLocation.C())
                lit.append(amapLocation.N())
                lit.append(amapLocation.y())
                lit.append(amapLocation.E())
                lit.append(amapLocation.Q())
                //纬度
                val latitude = amapLocation.latitude
                //经度
                val longitude = amapLocation.longitude
                callBack?.onSuccess(lit.toString(), latitude, longitude, amapLocation)
            } else {
                val errorText = "错误码=" + amapLocation.F() + "错误信息=" + amapLocation.G()
                loge(errorText)
                callBack?.onFailed(amapLocation.F(), amapLocation.G())
            }
            // Stops after every non-null result, success or failure, so one startLocate gives at
            // most one callback and then clears it.
            stopLocation()
        }
    }

    private var callBack: ILocationCallBack? = null
    private var aMapLocationClient: AMapLocationClient? = null

    companion object {
        /**
         * There is one shared instance, so a later startLocate replaces the earlier callback and
         * client.
         */
        val Instance: LocationUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LocationUtil()
        }
    }

    interface ILocationCallBack {
        fun onSuccess(str: String?, lat: Double, lgt: Double, aMapLocation: AMapLocation?)
        fun onFailed(errorCode: Int, errorInfo: String?)
    }
}
