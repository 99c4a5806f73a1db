package com.fenlavia.moyan.base

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.login.Credentials
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.common.FileUploadUtil
import com.fenlavia.moyan.net.NetUrl
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

open class UploadViewModel : BaseViewModel() {

    /** The kind of file an upload token is asked for; the server echoes it in UploadTokenInfo.type. */
    enum class UploadType(val type: Int) {
        AVATAR(1), INIT_AVATAR(2), PHOTO(3), VOICE(4), POST(5), AUTH(6), FEEDBACK(7), REPORT(8),
        FAMILY_AVATAR(9), ROOM_AVATAR(10), LOVE_STORY(11), LIVE_VIDEOS(12), VIDEO_DATING_VIDEOS(13)
    }

    val uploadTokenData by lazy { MutableLiveData<UploadTokenInfo>() }

    val saveFileData by lazy { MutableLiveData<Any>() }

    /** Asks for an OSS token for the given UploadType.type; the result goes to uploadTokenData. */
    fun getUploadToken(type: Int, error: (Throwable) -> Unit = { defUI.handErrorEvent.postValue(it) }) {
        handleData(block = {
            uploadTokenData.postValue(
                RxHttp.get(NetUrl.UPLOAD_TOKEN).add("type", type).toResponse<UploadTokenInfo>().await()
            )
        }, error = error)
    }

    /** Uploads one file; callBack gets the file id, or null when the upload failed. */
    fun upload(
        credentials: Credentials,
        uploadFileInfo: UploadFileInfo,
        headers: Map<String, String>,
        callBack: (String?) -> Unit
    ) {
        FileUploadUtil.instance.upload(credentials, uploadFileInfo, ArrayMap<String, String>().apply { putAll(headers) }, callBack)
    }

    /** Saves uploaded file ids (params: type, bid, fileIds) to the user's gallery. */
    fun saveFile(params: Map<String, Any?>) {
        handleData(false, {
            saveFileData.postValue(RxHttp.postJson(NetUrl.URL_SAVE_FILE).addAll(params).toResponse<Any>().await())
        })
    }
}
