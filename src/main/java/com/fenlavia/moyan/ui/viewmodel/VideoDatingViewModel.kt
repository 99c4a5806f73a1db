/*
 * Wraps the video-dating HTTP endpoints for the UI, each call running its RxHttp request inside a
 * handleData block and awaiting the parsed response. Results go straight to caller-supplied
 * callbacks, except the paginated list, which is published through videoDatingLiveData for
 * observers. The reject-time configuration has load, edit and delete calls that take no part in
 * each other's state. Audit submission adds its own failure handler, which can set a stored flag
 * in MMKVUtils and broadcast a refresh event before showing the server message.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.TalkViewModel
import com.fenlavia.moyan.bean.live.LiveCondition
import com.fenlavia.moyan.bean.videodating.ImageVideoData
import com.fenlavia.moyan.bean.videodating.SystemDatingData
import com.fenlavia.moyan.bean.videodating.TimeSlotInfo
import com.fenlavia.moyan.bean.videodating.VideoDatingListInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.getCode
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class VideoDatingViewModel : TalkViewModel() {

    /**
     * Holds only the latest page from loadVideoDatingList; a new page replaces the posted value
     * instead of appending, so any merging of pages is left to the observer.
     */
    val videoDatingLiveData: MutableLiveData<List<VideoDatingListInfo>> by lazy { MutableLiveData() }

    /**
     * Unlike the other loaders, the callback type is nullable, so receivers must handle a null
     * SystemDatingData.
     */
    fun loadSystemRecommendDating(callback: (SystemDatingData?) -> Unit) = handleData(false) {
        RxHttp.get("wangsheng-callauth/callAuth/systemRecommend").toResponse<SystemDatingData>().await().let { callback.invoke(it) }
    }

    fun loadImageVideo(callback: (ImageVideoData) -> Unit = {}) = handleData(false) {
        RxHttp.get("wangsheng-callauth/callAuth/getVisualizeVideo").toResponse<ImageVideoData>().await().let {
            callback.invoke(it)
        }
    }

    fun loadVideoDatingCondition(callback: (LiveCondition) -> Unit) = handleData(false) {
        RxHttp.get("wangsheng-callauth/callAuth/conditionAndInfo").toResponse<LiveCondition>().await().let {
            callback.invoke(it)
        }
    }

    /**
     * The caller picks the page while the page size is fixed at 20 on every request.
     */
    fun loadVideoDatingList(page: Int) = handleData(false) {
        RxHttp.get("wangsheng-callauth/callAuth/getCallAuthList")
            .add("page", page)
            .add("size", 20)
            .toResponse<List<VideoDatingListInfo>>().await().let {
                // postValue can be called off the main thread, and several posts before delivery
                // may collapse so only the last page reaches observers.
                videoDatingLiveData.postValue(it)
            }
    }

    fun getHaveVideoDatingCard(callback: (Boolean) -> Unit) = handleData(false) {
        RxHttp.get("wangsheng-callauth/callAuth/isCallAuthCard").toResponse<Boolean>().await().let {
            callback.invoke(it)
        }
    }

    fun loadVideoDatingTimeConfig(callback: (List<TimeSlotInfo>) -> Unit) = handleData(false) {
        RxHttp.get("wangsheng-callauth/callAuth/getCallRejectConfig").toResponse<List<TimeSlotInfo>>().await().let {
            callback.invoke(it)
        }
    }

    /**
     * The map entries become top-level fields of the JSON body; which keys the server expects is
     * up to the caller.
     */
    fun updateVideoDatingTimeConfig(params: HashMap<String, Any>, callback: (Any?) -> Unit) = handleData(false) {
        RxHttp.postJson("wangsheng-callauth/callAuth/editRejectConfig")
            .addAll(params)
            .toResponse<Any>().await().let {
                callback.invoke(it)
            }
    }

    /**
     * The id travels as a query parameter on a GET request.
     */
    fun deleteVideoDatingTimeConfig(configId: Int, callback: (Any?) -> Unit) = handleData(false) {
        RxHttp.get("wangsheng-callauth/callAuth/deleteRejectConfig")
            .add("configId", configId)
            .toResponse<Any>().await().let {
                callback.invoke(it)
            }
    }

    /**
     * The second lambda handles failures; it shows the server message as a centered toast on every
     * failure, using an empty string when the message is null.
     */
    fun submitVideoDatingCondition(images: String, video: String, callback: (Any?) -> Unit) = handleData(false, {
        RxHttp.postJson("wangsheng-callauth/callAuth/submitCallAuthAudit")
            .add("images", images)
            .add("video", video)
            .toResponse<Any>().await().let {
                callback.invoke(it)
            }
    }, {
        // Error code 51014: store the call anchor flag and ask the page to refresh
        if (it.getCode() == 51014) {
            MMKVUtils.isCallAnchor = true
            // Posted after the flag is stored, so a page that refreshes on this event already
            // reads the updated flag.
            EventBus.getDefault().post(RefreshPageEvent(70000100))
        }
        (it.getMsg() ?: "").showCenterToast()
    })

    /**
     * Only this call relies on handleData's default first argument instead of passing false.
     */
    fun deletePhoto(fileId: String, callBack: (data: Any?) -> Unit = {}) = handleData {
        RxHttp.postJson("api/app/personal/self/delPhoto")
            .add("fileId", fileId)
            .toResponse<Any>().await().let {
                callBack.invoke(it)
            }
    }

    /**
     * Failures are forwarded to error, whose default does nothing, so a caller that omits it gets
     * no signal of failure.
     */
    fun createCheck(callback: (data: Any) -> Unit = {}, error: (it: Throwable) -> Unit = {}) = handleData(false, {
        RxHttp.get("api/app/personal/generic/authReal")
            .toResponse<Any>().await().let {
                callback.invoke(it)
            }
    }, {
        error(it)
    })

}
