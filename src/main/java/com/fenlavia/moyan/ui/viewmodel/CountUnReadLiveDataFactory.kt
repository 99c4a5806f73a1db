/*
 * Supplies a new, empty MutableLiveData that holds an unread count as text.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object CountUnReadLiveDataFactory : Function0<MutableLiveData<String>> {

    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }

}
