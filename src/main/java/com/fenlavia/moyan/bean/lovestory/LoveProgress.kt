package com.fenlavia.moyan.bean.lovestory

import java.io.Serializable

/**
 * 恋爱阶段(投稿时选择)
 */
data class LoveProgress(var id: Int = 0, var name: String = "", var icon: String = "") : Serializable
