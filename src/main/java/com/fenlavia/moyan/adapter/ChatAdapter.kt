/*
 * Binds a list of V2TIMMessage items by asking for an integer view type per message and letting
 * the registered item provider with that type bind the row. Non-custom messages use their element
 * type. Custom messages use the type parsed from their JSON payload, or -1 when parsing yields
 * nothing or no provider exists. All providers and the child view ids that report clicks and long
 * presses are registered once in init. The constructor callback reaches the host only through
 * three providers. On recycle, both SVGA avatar-frame views are stopped and cleared. UpFetchModule
 * adds loading when the list is pulled from the top.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.provider.AudioProvider
import com.fenlavia.moyan.adapter.provider.ChatAccostPresentProvider
import com.fenlavia.moyan.adapter.provider.ChatAccostProvider
import com.fenlavia.moyan.adapter.provider.ChatCupidProvider
import com.fenlavia.moyan.adapter.provider.ChatCustomTxtProvider
import com.fenlavia.moyan.adapter.provider.ChatDiceGameProvider
import com.fenlavia.moyan.adapter.provider.ChatDynamicProvider
import com.fenlavia.moyan.adapter.provider.ChatFamilyInviteProvider
import com.fenlavia.moyan.adapter.provider.ChatGuessGameProvider
import com.fenlavia.moyan.adapter.provider.ChatLiveInviteProvider
import com.fenlavia.moyan.adapter.provider.ChatNetImageProvider
import com.fenlavia.moyan.adapter.provider.ChatPresentProvider
import com.fenlavia.moyan.adapter.provider.ChatRedPacketPackingProvider
import com.fenlavia.moyan.adapter.provider.ChatRedPacketProvider
import com.fenlavia.moyan.adapter.provider.ChatSealProvider
import com.fenlavia.moyan.adapter.provider.ChatSystemAccostProvider
import com.fenlavia.moyan.adapter.provider.ChatTipProvider
import com.fenlavia.moyan.adapter.provider.ChatUnknownProvider
import com.fenlavia.moyan.adapter.provider.ChatVoiceChatRoomInviteProvider
import com.fenlavia.moyan.adapter.provider.FaceProvider
import com.fenlavia.moyan.adapter.provider.ImageProvider
import com.fenlavia.moyan.adapter.provider.TalkRecordProvider
import com.fenlavia.moyan.adapter.provider.TrueWordProvider
import com.fenlavia.moyan.adapter.provider.TxtProvider
import com.fenlavia.moyan.adapter.provider.group.ChatGroupDiceGameProvider
import com.fenlavia.moyan.adapter.provider.group.ChatGroupGuessGameProvider
import com.fenlavia.moyan.adapter.provider.group.ChatGroupNetImageProvider
import com.fenlavia.moyan.adapter.provider.group.ChatLiveOpenProvider
import com.fenlavia.moyan.adapter.provider.group.GroupCreatePromoteProvider
import com.fenlavia.moyan.adapter.provider.group.GroupExclusiveRedPacketProvider
import com.fenlavia.moyan.adapter.provider.group.GroupGiftProvider
import com.fenlavia.moyan.adapter.provider.group.GroupMarkProvider
import com.fenlavia.moyan.adapter.provider.group.GroupRecruitRedPacketProvider
import com.fenlavia.moyan.adapter.provider.group.GroupRedPacketProvider
import com.fenlavia.moyan.adapter.provider.group.GroupTipProvider
import com.fenlavia.moyan.adapter.provider.group.GroupTopMsgProvider
import com.fenlavia.moyan.adapter.provider.group.GroupWelComeProvider
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.kt.translateJson

 /**
  * callBack is not kept as a field. It is captured by the lambdas given to the true-word,
  * family-invite and group-welcome providers, which pass their (type, data) pair on unchanged.
  */
 class ChatAdapter(callBack: ((type: Int, data: Any?) -> Unit)) :
  BaseProviderMultiAdapter<V2TIMMessage>(), UpFetchModule {

  /**
   * Providers must be added here before any row binds, since getItemType asks getItemProvider
   * whether a parsed custom type has a handler.
   */
  init {
    addItemProvider(ChatUnknownProvider())
    addItemProvider(ChatDynamicProvider())
    addItemProvider(TxtProvider())
    addItemProvider(ImageProvider())
    addItemProvider(AudioProvider())
    addItemProvider(FaceProvider())
    addItemProvider(TrueWordProvider { type, tru ->
      callBack.invoke(type, tru)
    })
    addItemProvider(ChatAccostProvider())
    addItemProvider(ChatAccostPresentProvider())
    addItemProvider(ChatCupidProvider())
    addItemProvider(ChatPresentProvider())
    addItemProvider(TalkRecordProvider())
    addItemProvider(ChatTipProvider())
    addItemProvider(ChatRedPacketProvider())
    addItemProvider(ChatRedPacketPackingProvider())
    addItemProvider(ChatCustomTxtProvider())
    addItemProvider(ChatFamilyInviteProvider { type, family ->
      callBack.invoke(type, family)
    })

    addItemProvider(ChatLiveInviteProvider())
    // The same provider class is added twice, once with each constructor argument, giving one
    // instance per value.
    addItemProvider(ChatVoiceChatRoomInviteProvider(60003))
    addItemProvider(ChatVoiceChatRoomInviteProvider(60002))
    addItemProvider(ChatDiceGameProvider())
    addItemProvider(ChatGuessGameProvider())
    addItemProvider(ChatNetImageProvider())
    addItemProvider(ChatSystemAccostProvider())
    addItemProvider(ChatSealProvider())
    addItemProvider(ChatLiveOpenProvider())

    addItemProvider(GroupGiftProvider())
    addItemProvider(GroupMarkProvider())
    addItemProvider(GroupRedPacketProvider())
    addItemProvider(GroupTopMsgProvider())
    addItemProvider(GroupWelComeProvider { type, data ->
      callBack.invoke(type, data)
    })
    addItemProvider(GroupTipProvider())
    addItemProvider(GroupRecruitRedPacketProvider())
    addItemProvider(GroupExclusiveRedPacketProvider())
    addItemProvider(GroupCreatePromoteProvider())
    addItemProvider(ChatGroupDiceGameProvider())
    addItemProvider(ChatGroupGuessGameProvider())
    addItemProvider(ChatGroupNetImageProvider())

    // Taps on these views inside any row go to the child click listener the host sets on the
    // adapter.
    addChildClickViewIds(
      R.id.rl_chat_dynamic_container, R.id.rl_presenter_container, R.id.chat_thumb_left,
      R.id.chat_thumb_right, R.id.left_user_avatar_container, R.id.right_user_avatar_container,
      R.id.tv_call_talk_left, R.id.tv_call_talk_right, R.id.tv_call_talk_right,
      R.id.tv_call_talk_left, R.id.rl_red_packet_container_right, R.id.rl_red_packet_container_left,
      R.id.ll_bubble_left, R.id.ll_bubble_right, R.id.chat_msg_status_right, R.id.chat_msg_status_left,
      R.id.tv_promote_onekey_publish, R.id.tv_promote_send_envelope,
      R.id.iv_left_gift_avatar, R.id.iv_right_gift_avatar
    )
    // Long presses on the bubble, thumbnail and avatar views go to the child long-click listener
    // the host sets on the adapter.
    addChildLongClickViewIds(
      R.id.fl_bubble_left, R.id.fl_bubble_right, R.id.ll_bubble_left, R.id.ll_bubble_right,
      R.id.chat_thumb_left, R.id.chat_thumb_right, R.id.left_user_avatar_container,
      R.id.chat_thumb_left, R.id.chat_thumb_right
    )
  }

  /**
   * The returned value selects the provider that binds the row at position.
   */
  override fun getItemType(data: List<V2TIMMessage>, position: Int): Int {
    val itemMessage = data[position]
    val itemType = when (itemMessage.elemType) {
      // A message with no element gets type -1.
      V2TIMMessage.V2TIM_ELEM_TYPE_NONE -> -1
      V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
        // Kotlin's String(ByteArray) decodes the custom payload as UTF-8 before it is parsed as
        // JSON into CustomMessageInfo.
        val customType = String(itemMessage.customElem.data)
        val customMessage = customType.translateJson(CustomMessageInfo::class.java)
        // When parsing yields null, the type falls back to -1.
        val type = customMessage?.type ?: -1
        // A parsed type with no registered provider is also bound as -1. For example, a payload
        // with type 99999 and no provider for 99999 gets the same type as an empty message.
        if (getItemProvider(type) == null) {
          -1
        } else {
          type
        }
      }
      else -> itemMessage.elemType
    }
    return itemType
  }


  /**
   * 回收时处理左右两侧的头像框 SVGA 视图
   */
  override fun onViewRecycled(holder: BaseViewHolder) {
    // super runs first, then each avatar-frame view present in the row is reset. getViewOrNull
    // skips a layout that lacks either view.
    super.onViewRecycled(holder)
    holder.getViewOrNull<SVGAImageView>(R.id.right_user_frame)?.run {
      // stopAnimation(true) halts playback and clears the shown frame. clear() then drops the
      // loaded animation, so a reused holder starts without the previous row's frame.
      stopAnimation(true)
      clear()
    }
    holder.getViewOrNull<SVGAImageView>(R.id.left_user_frame)?.run {
      stopAnimation(true)
      clear()
    }
  }
}
