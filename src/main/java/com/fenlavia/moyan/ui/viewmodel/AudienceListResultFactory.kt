/*
 * A singleton factory that returns a new, empty MutableLiveData for a paged audience response
 * wrapped in Result, so failures can be posted as well as pages.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.voiceroom.AudienceUserInfo

object AudienceListResultFactory : () -> MutableLiveData<Result<BasePageResponse<AudienceUserInfo>>> {
    override fun invoke(): MutableLiveData<Result<BasePageResponse<AudienceUserInfo>>> = MutableLiveData()
}
