/*
 * After an admin change succeeds, toasts the result and posts a RefreshPageEvent with a fixed code
 * on the default EventBus. It then looks up the target user and passes the result to
 * SetAdminMessageAction, which announces the change.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.queryUserFullInfoNoCustom
import com.fenlavia.moyan.kt.showCenterToast

import org.greenrobot.eventbus.EventBus

class SetAdminAction(
    private val admin: Boolean,
    private val targetUserId: Int,
    private val fragment: LiveBarrageFragment,
): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        showCenterToast(if (admin) "设置成功" else "撤销成功")
        EventBus.getDefault().post(RefreshPageEvent(71000000))
        queryUserFullInfoNoCustom(
            targetUserId.toString(),
            SetAdminMessageAction(fragment, admin, targetUserId)
        )
    }

}
