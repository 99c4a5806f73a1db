package com.fenlavia.moyan.bean.lovestory

/**
 * 投稿人的昵称、加入陌颜的时间(秒)和天数
 */
data class LoveJoinDate(var name: String = "", var date: Long = 0, var days: Int = 0)
