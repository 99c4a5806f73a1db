/*
 * Adapts a location callback into a failure handler that reports no location and ignores the
 * throwable's details.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.IPLocationInfo

class IpLocationFailureHandler(
    private val callBack:(IPLocationInfo?)->Unit
): (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        callBack.invoke(null)
    }
}
