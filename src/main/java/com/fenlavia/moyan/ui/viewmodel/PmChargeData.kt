package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * A shared LiveData that is created on first access and reused after that.
 */
val pmChargeData by lazy {
    MutableLiveData<Any?>()
}
