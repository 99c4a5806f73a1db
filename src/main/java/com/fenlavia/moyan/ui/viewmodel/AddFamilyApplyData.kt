package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * One shared instance per process, created on first access rather than per screen.
 */
internal val addFamilyApplyData by lazy { MutableLiveData<Any>() }
