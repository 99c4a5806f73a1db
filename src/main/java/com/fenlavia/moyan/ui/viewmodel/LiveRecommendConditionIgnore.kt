/*
 * No-op String callback that discards the value it receives.
 */
package com.fenlavia.moyan.ui.viewmodel

/**
 * 推荐房间忽略成功结果
 */
object LiveRecommendConditionIgnore : (String) -> Unit {
    override fun invoke(p1: String) {
        //忽略
    }
}
