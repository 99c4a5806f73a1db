/*
 * Fetches one ten-item page of a room's VIP audience members in the same way, with its own retry
 * test.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun loadLiveVipList(
    callBack: (BasePageResponse<LiveUserBasic>) -> Unit = loadLiveVipListEmptyCallback,
	roomId: Int,
	page: Int
) {
	// startTime is the current Unix time in whole seconds, since integer division drops the
	// milliseconds.
	val param = RxHttp.get("wangsheng-live/liveAudience/liveRoomAudienceVips")
		.add("roomId", roomId)
		.add("startTime", System.currentTimeMillis() / 1000)
		.add("page", page)
		.add("size", 10)

	val body = param.toParser(object : ResponseParser<BasePageResponse<LiveUserBasic>>() {}) // 避开类型擦除

	// Makes up to two more attempts, 1000 ms apart, only for ConnectException; otherwise await
	// throws and callBack is skipped.
	body.retry(2, 1000, ::isVipListConnectError)
		.await()
		.let(callBack)
}
