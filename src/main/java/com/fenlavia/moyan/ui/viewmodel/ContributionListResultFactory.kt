/*
 * Creates a new, empty MutableLiveData for voice chat room contribution results on each call, so
 * it can be passed as a factory function.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.voiceroom.VoiceChatRoomContribution

object ContributionListResultFactory : () -> MutableLiveData<Result<VoiceChatRoomContribution>> {
    override fun invoke(): MutableLiveData<Result<VoiceChatRoomContribution>> {
        return MutableLiveData()
    }
}
