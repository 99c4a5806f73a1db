/*
 * Loads love-story posts, their comments, a love rate and a join date over HTTP with RxHttp, and
 * posts or deletes comments, each request wrapped in the inherited handleData with false as its
 * first argument. Every request retries up to two more times, one second apart, but only when the
 * failure is a ConnectException, then awaits the parsed response. Story and comment results go out
 * through three lazily created LiveData fields via postValue. Detail, delete, rate and join-date
 * results go straight to a callback from the caller instead. Only operationDynamicComment passes
 * its own error handler, which shows the error message in a centered toast.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.bean.dynamic.DynamicData
import com.fenlavia.moyan.bean.lovestory.LoveInfo
import com.fenlavia.moyan.bean.lovestory.LoveJoinDate
import com.fenlavia.moyan.bean.lovestory.LoveProgress
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast
import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class LoveStoryViewModel : PublishDynamicViewModel() {
    /**
     * postValue replaces the previous value, so observers get one page at a time and must add
     * pages together themselves.
     */
    val loveStoryLiveData: MutableLiveData<List<LoveInfo>> by lazy { MutableLiveData() }
    val loveStoryCommentListData: MutableLiveData<List<Dynamic>> by lazy { MutableLiveData() }
    val loveStoryCommentLiveData: MutableLiveData<DynamicData> by lazy { MutableLiveData() }

    /**
     * The page number is sent unchanged with a fixed size of 10. An exception from await ends the
     * block before postValue, so a failed load leaves the last posted page in place.
     */
    fun loadLoveStoryList(page: Int) {
        handleData(false) {
            loveStoryLiveData.postValue(
                RxHttp.get("api/app/post/getLoveStories")
                    .add("page", page)
                    .add("size", 10)
                    .toResponse<List<LoveInfo>>().retry(
                        times = 2,
                        period = 1000,
                        test = { th -> th is ConnectException }
                    )
                    .await()
            )
        }
    }

    /**
     * The callback receives the LoveInfo parsed for postId. If the request still fails after the
     * retries, await throws before the callback is called, so the caller hears nothing back.
     */
    fun loadLoveStoryDetail(dynamicId: Int, callBack: (data: LoveInfo) -> Unit) {
        handleData(false) {
            callBack(
                RxHttp.get("api/app/post/info")
                    .add("postId", dynamicId)
                    .toResponse<LoveInfo>().retry(
                        times = 2,
                        period = 1000,
                        test = { th -> th is ConnectException }
                    )
                    .await()
            )
        }
    }

    /**
     * Every entry of params is added as a field of the JSON body. The second lambda handles
     * failures by showing the error's message as a centered toast.
     */
    fun operationDynamicComment(params: HashMap<String, Any>) {
        handleData(false, {
            loveStoryCommentLiveData.postValue(
                RxHttp.postJson("api/app/post/comment")
                    .addAll(params)
                    .toResponse<DynamicData>().retry(
                        times = 2,
                        period = 1000,
                        test = { th -> th is ConnectException }
                    )
                    .await()
            )
        }, { showCenterToast(it.getMsg().toString()) })
    }

    /**
     * Comments are paged with size 20, while stories use 10.
     */
    fun loadLoveStoryComments(postId: Int, page: Int) {
        handleData(false) {
            loveStoryCommentListData.postValue(
                RxHttp.get("api/app/post/comment/list")
                    .add("postId", postId)
                    .add("page", page)
                    .add("size", 20)
                    .toResponse<List<Dynamic>>().retry(
                        times = 2,
                        period = 1000,
                        test = { th -> th is ConnectException }
                    )
                    .await()
            )
        }
    }

    /**
     * The response is parsed as Any, so the callback only marks that the deletion succeeded. Its
     * value may be null.
     */
    fun deleteLoveStoryComment(postCommentId: Int, callBack: (data: Any?) -> Unit) {
        handleData(false) {
            callBack(
                RxHttp.postJson("api/app/post/delComment")
                    .add("postCommentId", postCommentId)
                    .toResponse<Any>().retry(
                        times = 2,
                        period = 1000,
                        test = { th -> th is ConnectException }
                    )
                    .await()
            )
        }
    }

    fun loadLoveRate(callBack: (data: List<LoveProgress>) -> Unit) {
        handleData(false) {
            callBack(
                RxHttp.get("api/app/post/getLoveRate")
                    .toResponse<List<LoveProgress>>().retry(
                        times = 2,
                        period = 1000,
                        test = { th -> th is ConnectException }
                    )
                    .await()
            )
        }
    }

    fun loadJoinDate(callBack: (data: LoveJoinDate) -> Unit) {
        handleData(false) {
            callBack(
                RxHttp.get("api/app/post/getJoinDate")
                    .toResponse<LoveJoinDate>().retry(
                        times = 2,
                        period = 1000,
                        test = { th -> th is ConnectException }
                    )
                    .await()
            )
        }
    }
}
