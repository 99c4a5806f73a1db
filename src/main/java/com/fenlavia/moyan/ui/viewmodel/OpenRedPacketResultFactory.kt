/*
 * Each call builds a new, empty LiveData for a Result holding an Int.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

val openRedPacketResultFactory = { MutableLiveData<Result<Int>>() }
