/*
 * Creates an empty LiveData holder for admin-setting outcomes, which carry no payload.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal fun newSetAdminResult(): MutableLiveData<Result<Unit>> = MutableLiveData()
