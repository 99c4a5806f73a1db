/*
 * Factory that returns a new, empty MutableLiveData on every call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object GroupChatViewModelMessageTopLiveData2 : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()
}
