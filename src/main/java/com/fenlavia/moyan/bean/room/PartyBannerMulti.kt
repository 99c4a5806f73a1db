package com.fenlavia.moyan.bean.room

import com.fenlavia.moyan.bean.launch.BannerInfo

/** 派对大厅列表项: 广告 */
data class PartyBannerMulti(var bannerInfoList: List<BannerInfo> = emptyList())
