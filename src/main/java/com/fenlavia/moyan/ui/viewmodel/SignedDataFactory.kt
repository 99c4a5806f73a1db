/*
 * Implements a no-argument function type that returns a brand-new empty MutableLiveData for
 * SignInfo each time.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.sign.SignInfo

object SignedDataFactory : () -> MutableLiveData<SignInfo> {
    override fun invoke(): MutableLiveData<SignInfo> {
        return MutableLiveData()
    }
}
