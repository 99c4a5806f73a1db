/*
 * Reacts to a finished block or unblock call with a toast and a page refresh event.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast
import org.greenrobot.eventbus.EventBus

class BlacklistResultHandler(
    private val block: Boolean,
) : (Any?) -> Unit {

    /**
     * The argument is ignored; block alone picks the toast text.
     */
    override fun invoke(it: Any?) {
        showCenterToast(if (block) "拉黑成功" else "取消拉黑成功")
        EventBus.getDefault().post(RefreshPageEvent(71000001))
    }
}
