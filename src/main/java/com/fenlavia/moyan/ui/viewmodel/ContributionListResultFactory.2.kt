package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.voiceroom.VoiceChatRoomContribution

/**
 * Returns a separate, empty LiveData on every call; nothing is set initially.
 */
object ContributionListResultFactory : () -> MutableLiveData<Result<VoiceChatRoomContribution>> {
    override fun invoke(): MutableLiveData<Result<VoiceChatRoomContribution>> {
        return MutableLiveData()
    }
}
