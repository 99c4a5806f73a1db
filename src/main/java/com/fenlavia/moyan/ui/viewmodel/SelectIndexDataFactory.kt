/*
 * Works as a function object; each invoke creates a separate MutableLiveData for SelectIndexData
 * that starts with no value set.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.event.SelectIndexData

object SelectIndexDataFactory : () -> MutableLiveData<SelectIndexData> {
    override fun invoke(): MutableLiveData<SelectIndexData> {
        return MutableLiveData()
    }
}
