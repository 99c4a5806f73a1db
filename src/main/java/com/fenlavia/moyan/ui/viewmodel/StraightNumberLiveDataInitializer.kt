/*
 * Invoking this object creates an empty LiveData holder for a paged BeautifulNumberList response.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.BeautifulNumberList

internal object StraightNumberLiveDataInitializer : () -> MutableLiveData<BasePageResponse<BeautifulNumberList>> {
    /**
     * Every invocation makes a separate holder whose value stays null until something posts one.
     */
    override fun invoke() = MutableLiveData<BasePageResponse<BeautifulNumberList>>()
}
