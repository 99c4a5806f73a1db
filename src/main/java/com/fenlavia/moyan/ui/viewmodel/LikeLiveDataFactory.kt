/*
 * Supplies a factory lambda that creates a fresh MutableLiveData that accepts null values.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

val LikeLiveDataFactory = { MutableLiveData<Any?>() }
