/*
 * Each call builds a new, empty MutableLiveData, so callers never share one instance.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

val applyConfigDataFactory: () -> MutableLiveData<Any> = { MutableLiveData<Any>() }
