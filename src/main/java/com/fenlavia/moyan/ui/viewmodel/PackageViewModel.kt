/*
 * Fetches the user's backpack contents from one endpoint, filtered by a numeric item type, and
 * publishes each type's list to its own LiveData for observers. Every request runs inside the
 * inherited handleData block, where the suspending await calls return the parsed response. Use and
 * cancel-use requests post a JSON body with the type and item id and hand the response to the
 * caller's callback instead of a LiveData.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.gift.BackPackData
import com.fenlavia.moyan.bean.gift.BackPackGiftData
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class PackageViewModel : BaseViewModel() {

    /**
     * Each holder is created on first access, and postValue can be called from any thread.
     */
    val backpackGiftLiveData by lazy { MutableLiveData<List<BackPackGiftData>>() }
    val backpackHeadLiveData by lazy { MutableLiveData<List<BackPackData>>() }
    val backpackBubbleLiveData by lazy { MutableLiveData<List<BackPackData>>() }
    val backpackCarLiveData by lazy { MutableLiveData<List<BackPackData>>() }
    val backpackPropLiveData by lazy { MutableLiveData<List<BackPackData>>() }

    /**
     * Only types 4, 3 and 8 reach a LiveData here; gift and car lists have their own loaders, and
     * gifts are parsed into a different element class.
     */
    fun loadBackPackList(itemType: Int) {
        handleData {
            val list = RxHttp.get("api/app/backpack/myBackpack")
                .add("itemType", itemType)
                .toResponse<List<BackPackData>>()
                .await()
            // Each item type has its own LiveData; other types are ignored
            when (itemType) {
                4 -> {
                    backpackHeadLiveData.postValue(list)
                }
                3 -> {
                    backpackBubbleLiveData.postValue(list)
                }
                8 -> {
                    backpackPropLiveData.postValue(list)
                }
            }
        }
    }

    fun loadBackPackGift() {
        handleData {
            // Same endpoint as loadBackPackList, but type 7 is parsed as BackPackGiftData rather
            // than BackPackData.
            val list = RxHttp.get("api/app/backpack/myBackpack")
                .add("itemType", 7)
                .toResponse<List<BackPackGiftData>>()
                .await()
            backpackGiftLiveData.postValue(list)
        }
    }

    fun loadBackPackCar() {
        handleData {
            val list = RxHttp.get("api/app/backpack/myBackpack")
                .add("itemType", 2)
                .toResponse<List<BackPackData>>()
                .await()
            backpackCarLiveData.postValue(list)
        }
    }

    /**
     * Unlike the other calls, this one passes false to handleData; the callback runs only after
     * await returns, so it is skipped if the request throws.
     */
    fun useBackPack(itemType: Int, itemId: Int, callBack: (data: Any?) -> Unit) {
        handleData(false) {
            val result = RxHttp.postJson("api/app/backpack/use")
                .add("itemType", itemType)
                .add("itemId", itemId)
                .toResponse<Any>()
                .await()
            callBack(result)
        }
    }

    /**
     * Same request shape as useBackPack, but it uses the cancelMountUse path and handleData's
     * default argument.
     */
    fun cancelUseBackPack(itemType: Int, itemId: Int, callBack: (data: Any?) -> Unit) {
        handleData {
            val result = RxHttp.postJson("api/app/backpack/cancelMountUse")
                .add("itemType", itemType)
                .add("itemId", itemId)
                .toResponse<Any>()
                .await()
            callBack(result)
        }
    }

}
