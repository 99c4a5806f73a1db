/*
 * Only a false result asks the view model to relieve the guard with this minder's id.
 */
package com.fenlavia.moyan.ui.activity.mine

import com.fenlavia.moyan.bean.mine.Minder

class RelieveGuardMeCallback(private val activity: PersonalCenterActivity, private val minder: Minder) :
    ((Boolean) -> Unit) {

    override fun invoke(it: Boolean) {
        if (!it)
            activity.mViewModel.relieveGuardMe(minder.id)
    }
}
