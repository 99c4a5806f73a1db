package com.fenlavia.moyan.ui.viewmodel

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 加载贡献榜单列表数据
 * @param model LiveModel Model
 * @param roomId Int 房间id
 * @param type Int 榜单类型
 */
suspend fun loadContributionList(
    model: LiveModel,
    roomId: Int,
    type: Int,
) {
    // The value is set only when await returns. A failed request throws without touching
    // contributionListResult.
    model.contributionListResult.value = Result.success(
        RxHttp.get("wangsheng-live/liveAudience/contributionRank")
            .add("roomId", roomId)
            .add("type", type)
            .toParser(ContributionResponseParser()).await()
    )
}
