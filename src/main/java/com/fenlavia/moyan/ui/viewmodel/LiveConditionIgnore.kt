/*
 * No-op LiveCondition callback that discards the value it is given.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveCondition

object LiveConditionIgnore : (LiveCondition) -> Unit {
    override fun invoke(p1: LiveCondition) {
        //忽略
    }
}
