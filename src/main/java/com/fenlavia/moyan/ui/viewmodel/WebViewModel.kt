/*
 * Four requests run through the inherited handleData with no loading indicator; each awaits a
 * typed RxHttp response and hands it to the caller's callback. The two room requests call
 * setDomainToBaseUrlRoomIfAbsent, while the two condition requests do not.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveCondition
import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.dao.MMKVUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class WebViewModel: IncomeViewModel() {

    /**
     * 购买房间
     */
    fun buyRecommendRoom(roomNumber:Int,userId:Int, callBack: (Any) -> Unit) {
        // The callback runs only after await returns, so a failed request never reaches it, and no
        // error handler is passed here.
        handleData(withLoading = false, {
            val await = RxHttp.postJson("party/recommend/create")
                .add("roomNumber", roomNumber)
                .add("userId", userId)
                .setDomainToBaseUrlRoomIfAbsent()
                .toResponse<Any>().await()
            callBack.invoke(await)
        })
    }


    /**
     * 获取直播间灰度
     */
    fun getLiveCondition(callBack: (LiveCondition) -> Unit={}) {
        // The empty default callback lets callers fire the request and ignore the result.
        handleData(withLoading = false,{
            val await = RxHttp.get(("wangsheng-live/liveRoom/condition"))
                .toResponse<LiveCondition>().await()
            callBack.invoke(await)
        })
    }

    /**
     * 查询房间
     */
    fun getRoomInfo(roomNumber:String,callBack: (RoomInfo) -> Unit={},error: (Throwable) -> Unit={}) {
        handleData(withLoading = false, {
            val await = RxHttp.get("party/room/find")
                .add("roomNumber", roomNumber)
                .add("userId", "${MMKVUtils.userId}")
                .setDomainToBaseUrlRoomIfAbsent()
                .toResponse<RoomInfo>().await()
            callBack.invoke(await)
        },{error.invoke(it)})
    }


    /**
     * 获取视频通话灰度
     */
    fun loadVideoDatingCondition(callback: (LiveCondition) -> Unit) {
        handleData(withLoading = false, {
            // Like getLiveCondition, this request sets no room domain and parses into
            // LiveCondition.
            val await = RxHttp.get("wangsheng-callauth/callAuth/conditionAndInfo")
                .toResponse<LiveCondition>()
                .await()
            callback.invoke(await)
        })
    }

}
