/*
 * Loads promote float-box entries for a page after delayMills and posts them to a LiveData picked
 * by pageType and floatBoxType.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.startDelay
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.net.ConnectException

suspend fun MainViewModel.loadPromoteActiveListItems(
    pageType: Int,
    floatBoxType: Int,
    delayMills: Long
) {
    // Retries up to twice, a second apart, only on ConnectException; startDelay waits delayMills
    // before the first attempt.
    val list= RxHttp.get("api/app/promote/obtainFloatBox")
        .add("pageType", pageType)
        .add("floatBoxType", floatBoxType)
        .toParser(object : ResponseParser<MutableList<PromoteActiveInfo>>() {})
        .retry(2, 1000) { it is ConnectException }
        .startDelay(delayMills)
        .await()

    // For pages 1, 2, 3 and 5, floatBoxType 3 goes to the dialog; otherwise page 1 goes to home,
    // page 3 to message, and others get nothing. For example, pageType 3 with floatBoxType 1 posts
    // to promoteMessageLiveData.
    when(pageType){
        1->{
            if(floatBoxType==3){
                promoteDialogLiveData.postValue(list)
            }else{
                promoteHomeLiveData.postValue(list)
            }
        }

        2 -> {
            if (floatBoxType == 3) {
                promoteDialogLiveData.postValue(list)
            }else{
                //暂时没有其他场景
            }
        }

        3 -> {
            if (floatBoxType == 3) {
                promoteDialogLiveData.postValue(list)
            }else{
                promoteMessageLiveData.postValue(list)
            }
        }
        5->{
            if (floatBoxType == 3) {
                promoteDialogLiveData.postValue(list)
            }
        }
    }
}
