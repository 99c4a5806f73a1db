/*
 * Observer that shows a centered "application succeeded" toast each time the observed value
 * changes, whatever that value is.
 */
package com.fenlavia.moyan.ui.activity.chat

import androidx.lifecycle.Observer

import com.fenlavia.moyan.kt.showCenterToast

/**
 * 申请家族成功后监听
 */
class ApplyJoinFamilyObserver : Observer<Any?> {
    override fun onChanged(t: Any?) {
        showCenterToast("申请家族成功")
    }
}
