/*
 * Loads the user's editable profile, saves edits, deletes a photo and sends a voice like through
 * RxHttp server calls. Each request runs inside handleData, is parsed as a typed response, is
 * retried up to twice one second apart on connection failure, and its result is posted to its own
 * LiveData. Calls share no state beyond those LiveData holders.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.mine.EditProfileData
import com.fenlavia.moyan.bean.mine.PersonalInfo
import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * 编辑头像及保存
 */
open class EditProfileViewModel : UploadViewModel() {


    val editProfileData by lazy { MutableLiveData<EditProfileData>() }

    val saveProfileData by lazy { MutableLiveData<Any?>() }

    val deletePhotoData by lazy { MutableLiveData<Any>() }


    val likeData by lazy { MutableLiveData<PersonalInfo>() }

    fun getEditProfit() {
        handleData {
            editProfileData.postValue(
                RxHttp.get("api/app/personal/self/edit")
                    .toResponse<EditProfileData>()
                    // retry only on connection failures
                    .retry(2, 1000) { it is ConnectException }
                    .await()
            )
        }
    }

    /**
     * Every entry of params becomes a field of the JSON body; the response is posted untyped.
     */
    fun savePersonalInfo(params: HashMap<String, Any>) {
        handleData {
            saveProfileData.postValue(
                RxHttp.postJson("api/app/personal/self/save").addAll(
                    params
                ).toResponse<Any>()
                    .retry(2, 1000) { it is ConnectException }
                    .await()
            )
        }
    }

    /**
     * Sends userId as targetId and posts the returned PersonalInfo to likeData.
     */
    fun voiceLike(userId: Int) {
        handleData {
            likeData.postValue(
                RxHttp.postJson("api/app/personal/other/voice/like").add(
                    "targetId",
                    userId
                ).toResponse<PersonalInfo>()
                    .retry(2, 1000) { it is ConnectException }
                    .await()
            )
        }
    }

    /**
     * The response is parsed as EditProfileData, but deletePhotoData observers receive it as Any.
     */
    fun deletePhoto(fileId: String) {
        handleData {
            deletePhotoData.postValue(
                RxHttp.postJson("api/app/personal/self/delPhoto").add("fileId", fileId).toResponse<EditProfileData>()
                    .retry(2, 1000) { it is ConnectException }
                    .await()
            )
        }
    }

}
