/*
 * Creates an empty LiveData holder for gift results, with no initial value.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.chat.AckGiftCombo

internal fun newSendGiftResult(): MutableLiveData<Result<AckGiftCombo>> = MutableLiveData()
