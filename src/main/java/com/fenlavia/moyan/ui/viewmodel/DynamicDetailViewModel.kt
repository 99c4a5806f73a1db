/*
 * Loads and changes a single post through its inherited handleData block, and each RxHttp call's
 * awaited response is published into a matching LiveData field. Each method except deleteComment
 * sends one request keyed by a post id, so the UI starts work by calling a method and reads
 * results only by observing fields. Each field is created lazily on first access, so an observer
 * and a posting block share one instance whichever touches it first. The request methods keep no
 * state between calls and need no order.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.bean.dynamic.DynamicData
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

open class DynamicDetailViewModel : FollowViewModel() {
    val dynamicDetailData: MutableLiveData<Dynamic> by lazy { MutableLiveData<Dynamic>() }
    val commentData: MutableLiveData<DynamicData> by lazy { MutableLiveData<DynamicData>() }
    val likeData: MutableLiveData<DynamicData> by lazy { MutableLiveData<DynamicData>() }
    val viewData: MutableLiveData<Dynamic> by lazy { MutableLiveData<Dynamic>() }
    val deleteDynamicData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val commentListData: MutableLiveData<List<Dynamic>> by lazy { MutableLiveData<List<Dynamic>>() }
    val likeListData: MutableLiveData<List<Dynamic>> by lazy { MutableLiveData<List<Dynamic>>() }
    val newCommentData: MutableLiveData<Dynamic> by lazy { MutableLiveData<Dynamic>() }
    val newLikeData: MutableLiveData<Dynamic> by lazy { MutableLiveData<Dynamic>() }
    val observerDynamicCommentNum: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val observerDynamicLikeNum: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * Every request here except the comment post retries up to two more times, one second apart, on
     * any error because the predicate returns true. A failing call can therefore take three attempts and at least
     * two extra seconds.
     */
    fun loadDynamicDetail(dynamicId: Int) {
        handleData {
            dynamicDetailData.postValue(
                RxHttp
                    .get("api/app/post/info")
                    .add("postId", dynamicId)
                    .toResponse<Dynamic>()
                    .retry(2, 1000) { true }
                    .await()
            )
        }
    }

    fun operationDynamicLike(dynamicId: Int) {
        handleData(false) {
            likeData.postValue(
                RxHttp
                    .postJson("api/app/post/like")
                    .add("postId", dynamicId)
                    .toResponse<DynamicData>()
                    .retry(2, 1000) { true }
                    .await()
            )
        }
    }

    fun operationDynamicComment(params: HashMap<String, Any>) {
        // The retry predicate is always false, so a failing comment post is sent exactly once and
        // its error is never retried; an empty third block is also passed to handleData here.
        handleData(false, {
            commentData.postValue(
                RxHttp
                    .postJson("api/app/post/comment")
                    .addAll(params)
                    .toResponse<DynamicData>()
                    .retry(2, 1000) { false }
                    .await()
            )
        }, { })
    }

    fun operationDynamicView(dynamicId: Int) {
        handleData(false) {
            viewData.postValue(
                RxHttp
                    .get("api/app/post/view")
                    .add("postId", dynamicId)
                    .toResponse<Dynamic>()
                    .retry(2, 1000) { true }
                    .await()
            )
        }
    }

    fun deleteComment(postCommentId: Int, callBack: (data: Any?) -> Unit) {
        // The fully qualified name calls the package-level deleteComment function, because an
        // unqualified call would resolve to this member and recurse forever with the same
        // arguments.
        handleData(true) { com.fenlavia.moyan.ui.viewmodel.deleteComment(postCommentId, callBack) }
    }

    /**
     * Each page holds 20 comments, and the page value is passed through unchanged, so the server
     * decides whether paging starts at 0 or 1.
     */
    fun loadDynamicComments(postId: Int, page: Int) {
        handleData(false) {
            // Unlike the postValue calls elsewhere, setValue updates at once, and LiveData allows
            // it only on the main thread, so this depends on handleData running its block there.
            commentListData.setValue(
                RxHttp
                    .get("api/app/post/comment/list")
                    .add("postId", postId)
                    .add("page", page)
                    .add("size", 20)
                    .toResponse<List<Dynamic>>()
                    .retry(2, 1000) { true }
                    .await()
            )
        }
    }

    /**
     * Likes are paged like comments, at 20 per page, and are also delivered through setValue.
     */
    fun loadDynamicLikes(postId: Int, page: Int) {
        handleData(false) {
            likeListData.setValue(
                RxHttp
                    .get("api/app/post/like/list")
                    .add("postId", postId)
                    .add("page", page)
                    .add("size", 20)
                    .toResponse<List<Dynamic>>()
                    .retry(2, 1000) { true }
                    .await()
            )
        }
    }

    fun deleteDynamic(dynamicId: Int) {
        handleData(false) {
            // The response is parsed as Any, so it carries no typed fields, and deleteDynamicData
            // observers receive whatever the body decodes to.
            deleteDynamicData.postValue(
                RxHttp
                    .postJson("api/app/post/del")
                    .add("postId", dynamicId)
                    .toResponse<Any>()
                    .retry(2, 1000) { true }
                    .await()
            )
        }
    }
}
