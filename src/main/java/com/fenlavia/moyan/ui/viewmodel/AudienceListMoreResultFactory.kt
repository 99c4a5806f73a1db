/*
 * A singleton factory that creates a new, empty MutableLiveData holding a plain list of audience
 * users, with no Result wrapper.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.voiceroom.AudienceUserInfo

object AudienceListMoreResultFactory : () -> MutableLiveData<List<AudienceUserInfo>> {
    override fun invoke(): MutableLiveData<List<AudienceUserInfo>> = MutableLiveData()
}
