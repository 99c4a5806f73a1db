/*
 * Loads car data from the server and hands each result to a screen through its own LiveData. Each
 * load method sends one GET request inside a PayViewModel helper, awaits the parsed response and
 * posts it to the matching field.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.carbarn.CarBarnInfo
import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * 车库
 */
class CarBarnViewModel : PayViewModel() {

    /**
     * Created on first access; observers receive the list from the car-type endpoint.
     */
    val carBarnListData: MutableLiveData<List<CarBarnInfo>> by lazy { MutableLiveData<List<CarBarnInfo>>() }

    fun loadCarBarnList() {
        handleData {
            // postValue can be called from any thread. A ConnectException is retried twice, one
            // second apart; other errors are left to handleData.
            carBarnListData.postValue(
                RxHttp.get("api/app/v2/goods/car/getCarTypeData")
                    .toResponse<List<CarBarnInfo>>()
                    .retry(2, 1000) { value -> value is ConnectException }
                    .await()
            )
        }
    }

    val myCarBarnData: MutableLiveData<List<CarBarnInfo>> by lazy { MutableLiveData<List<CarBarnInfo>>() }

    fun loadMyCarBarn() {
        handleRefreshData({
            myCarBarnData.postValue(
                RxHttp.get("api/app/personal/self/myCar")
                    .toResponse<List<CarBarnInfo>>()
                    .retry(2, 1000) { value -> value is ConnectException }
                    .await()
            )
        }, 1)
    }

    /**
     * Typed as Any, since the response body is passed on without being read.
     */
    val userCarLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    fun userCar(propId: Int) {
        handleData {
            // The chosen propId is sent as a query parameter.
            userCarLiveData.postValue(
                RxHttp.get("api/app/personal/self/useCar")
                    .add("propId", propId)
                    .toResponse<Any>()
                    .retry(2, 1000) { value -> value is ConnectException }
                    .await()
            )
        }
    }

}
