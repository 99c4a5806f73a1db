/*
 * No-op success callback for ending a PK invite; it discards its argument.
 */
package com.fenlavia.moyan.ui.viewmodel

/**
 * 结束PK忽略成功结果
 */
object FinishPkInviteIgnore : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        //忽略
    }
}
