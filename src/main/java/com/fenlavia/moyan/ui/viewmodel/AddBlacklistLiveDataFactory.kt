/*
 * Supplies a factory lambda that creates a fresh untyped MutableLiveData on each call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

val AddBlacklistLiveDataFactory = { MutableLiveData<Any>() }
