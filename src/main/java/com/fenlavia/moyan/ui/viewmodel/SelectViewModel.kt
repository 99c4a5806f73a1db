package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.SelectPresenterInfo

/**
 * 选择成员: the member pages of GroupMemberViewModel, and the picks shared by the pages of one
 * screen (each check or uncheck, the count, and clearing them all), set on the main thread.
 */
class SelectViewModel : GroupMemberViewModel() {

    val checkLiveData by lazy { MutableLiveData<SelectPresenterInfo>() }

    val checkNumLiveData by lazy { MutableLiveData<Int>() }

    val clearSelectLiveData by lazy { MutableLiveData<Any>() }

    fun selectPresenter(info: SelectPresenterInfo) {
        checkLiveData.value = info
    }

    fun selectNum(num: Int) {
        checkNumLiveData.value = num
    }

    fun clearSelect() {
        clearSelectLiveData.value = Any()
        checkNumLiveData.value = 0
    }
}
