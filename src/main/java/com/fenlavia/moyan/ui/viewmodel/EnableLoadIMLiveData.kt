/*
 * Each call returns a new MutableLiveData for a Boolean, null until set.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

fun createEnableLoadIMLiveData() = MutableLiveData<Boolean>()
