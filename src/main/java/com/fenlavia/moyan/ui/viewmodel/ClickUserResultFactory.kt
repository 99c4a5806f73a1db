/*
 * A singleton factory that creates a new, empty MutableLiveData holding a single AudienceUserInfo,
 * with no Result wrapper.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.voiceroom.AudienceUserInfo

object ClickUserResultFactory : () -> MutableLiveData<AudienceUserInfo> {
    override fun invoke(): MutableLiveData<AudienceUserInfo> = MutableLiveData()
}
