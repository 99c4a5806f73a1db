/*
 * Loads the user's own rare numbers and the paged lists of numbers on sale, and posts each reply
 * to one of four LiveData fields. The request's type or numberType decides which field gets the
 * reply. The user's own numbers load through handleData, and the sale lists load through
 * handleRefreshData with the page number, always 20 to a page.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.BeautifulNumberInfo
import com.fenlavia.moyan.bean.BeautifulNumberList
import com.fenlavia.moyan.net.NetUrl
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * 商城-靓号: the own rare numbers (type 1 personal, 2 family) and the numbers on sale; buying goes
 * through PayViewModel.
 */
class MallViewModel : PayViewModel() {

    val personBeautifulNumberLiveData by lazy { MutableLiveData<BeautifulNumberInfo?>() }

    val familyBeautifulNumberLiveData by lazy { MutableLiveData<BeautifulNumberInfo?>() }

    /** Numbers on sale: numberType 1 straight, 2 bomb, 3 repeated, 4 special. */
    val straightNumberLiveData by lazy(StraightNumberLiveDataInitializer)

    val specialNumberLiveData by lazy(SpecialNumberLiveDataInitializer)

    /**
     * type 1 posts to personBeautifulNumberLiveData, and any other value, such as 2, posts to
     * familyBeautifulNumberLiveData. The reply may be null and is posted as it is.
     */
    fun loadMineBeautifulNumber(type: Int) {
        handleData(false, {
            val info = RxHttp.get(NetUrl.URL_GET_GOOD_NUMBER).add("type", type).toResponse<BeautifulNumberInfo?>().await()
            (if (type == 1) personBeautifulNumberLiveData else familyBeautifulNumberLiveData).postValue(info)
        })
    }

    /**
     * Only numberType 4 fills specialNumberLiveData. Types 1, 2 and 3 all share
     * straightNumberLiveData, so a later load of repeated numbers replaces the straight or bomb
     * list its observers last saw.
     */
    fun loadBeautifulNumberList(type: Int, numberType: Int, page: Int) {
        handleRefreshData({
            (if (numberType == 4) specialNumberLiveData else straightNumberLiveData).postValue(
                RxHttp.get(NetUrl.URL_BEAUTIFUL_HORN_LIST).add("type", type).add("numberType", numberType)
                    .add("page", page).add("size", 20).toResponse<BasePageResponse<BeautifulNumberList>>().await()
            )
        }, page)
    }
}
