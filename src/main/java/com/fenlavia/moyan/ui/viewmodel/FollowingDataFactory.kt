/*
 * Produces a new, empty MutableLiveData for a list of Dynamic items on each call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.dynamic.Dynamic

object FollowingDataFactory : Function0<MutableLiveData<List<Dynamic>>> {

    override fun invoke(): MutableLiveData<List<Dynamic>> {
        return MutableLiveData()
    }

}
