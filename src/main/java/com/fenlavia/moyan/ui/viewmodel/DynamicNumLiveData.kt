/*
 * Each call returns a new MutableLiveData for an Int, null until set.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

fun createDynamicNumLiveData() = MutableLiveData<Int>()
