package com.fenlavia.moyan.bean.lovestory

/**
 * 动态页的爱情故事横幅：征集活动图和展示的故事
 */
data class LoveStoryBannerData(var thumb: String = "", var list: List<LoveInfo> = listOf())
