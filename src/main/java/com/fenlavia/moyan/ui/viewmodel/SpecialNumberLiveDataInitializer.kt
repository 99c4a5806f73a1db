/*
 * A function object that builds an empty LiveData holder for a paged BeautifulNumberList response.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.BeautifulNumberList

internal object SpecialNumberLiveDataInitializer : () -> MutableLiveData<BasePageResponse<BeautifulNumberList>> {
    /**
     * Each call returns a new holder with no value set, so holders share no state.
     */
    override fun invoke() = MutableLiveData<BasePageResponse<BeautifulNumberList>>()
}
