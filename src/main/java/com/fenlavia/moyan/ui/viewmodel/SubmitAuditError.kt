package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.code
import com.fenlavia.moyan.kt.msg
import com.fenlavia.moyan.kt.showCenterToast

object SubmitAuditError : (Throwable) -> Unit {

    /**
     * Falls back to a fixed message when none exists; code 41200 also sets MMKVUtils.isAnchor.
     */
    override fun invoke(it: Throwable) {
        showCenterToast(it.msg ?: "申请失败")
        if (it.code==41200)
            MMKVUtils.isAnchor = true
    }
}
