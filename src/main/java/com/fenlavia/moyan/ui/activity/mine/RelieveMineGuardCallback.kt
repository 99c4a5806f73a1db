/*
 * Only a false result asks the view model to relieve the guard for mUserId.
 */
package com.fenlavia.moyan.ui.activity.mine

class RelieveMineGuardCallback(private val activity: PersonalCenterActivity) :
    ((Boolean) -> Unit) {

    override fun invoke(it: Boolean) {
        if (!it)
            activity.mViewModel.relieveMineGuard(activity.mUserId)
    }
}
