/*
 * Process-wide LiveData of an Int, created on first access and reused after that.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

val familyModelMessageNumData by lazy {
    MutableLiveData<Int>()
}
