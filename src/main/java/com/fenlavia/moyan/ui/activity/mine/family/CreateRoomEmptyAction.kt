/*
 * A shared no-op callback; invoking it performs no action at all.
 */
package com.fenlavia.moyan.ui.activity.mine.family

object CreateRoomEmptyAction : () -> Unit {
    override fun invoke() {
        // 无需处理
    }
}
