/*
 * Creates a new, initially valueless MutableLiveData for a list of ShareCommonInfo each time it is
 * invoked.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.share.ShareCommonInfo

 object FamilyShareDataFactory : () -> MutableLiveData<List<ShareCommonInfo>> {

    override fun invoke(): MutableLiveData<List<ShareCommonInfo>> {
        return MutableLiveData()
    }


}
