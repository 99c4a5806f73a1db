/*
 * Each invocation returns a new, empty MutableLiveData that holds Any.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

val ManageMikeDataSupplier: () -> MutableLiveData<Any> = { MutableLiveData() }
