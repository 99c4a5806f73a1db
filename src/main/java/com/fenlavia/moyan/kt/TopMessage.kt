package com.fenlavia.moyan.kt

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenlavia.moyan.bean.chat.group.MsgTopData
import com.fenlavia.moyan.databinding.LayoutTopMessageBinding
import com.fenlavia.moyan.utils.FaceEmojiManager
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 置顶消息: the pinned message and who pinned it, shown in the container at the top of the group
 * chat (the caller clears it when its time is up).
 */
fun showTopMessageInWindow(msgTopData: MsgTopData, container: ViewGroup) {
    val binding = LayoutTopMessageBinding.inflate(LayoutInflater.from(container.context), container, true)
    ImageLoaderUtil.loadAvatar(binding.rivUserAvatar, msgTopData.avatar)
    binding.tvUserName.text = msgTopData.name
    // The gender icon is drawn enabled for a woman (gender 0).
    binding.ivUserGender.isEnabled = msgTopData.gender == 0
    binding.ivVipIcon.setGone(msgTopData.vipIcon.isNullOrEmpty())
    ImageLoaderUtil.loadImgNoPlace(binding.ivVipIcon, msgTopData.vipIcon)
    FaceEmojiManager.handlerEmojiHtmlText(binding.tvMessageContent, msgTopData.msg)
    binding.tvChatTime.text = msgTopData.time.millis2StringFormat("HH:mm")
}
