/*
 * Routes the chat list's click callbacks back to ChatDetailActivity and its ChatLayout, found by
 * R.id.chat_detail_layout. Long presses and retries are handed to the activity or the layout.
 * Avatar taps open a profile for either the current user or activity.mUserId. Item taps branch on
 * msgType: image messages open in PicturePreviewActivity, and red-packet custom messages either
 * open the packet detail or show ChatPacketPopup, depending on the sender and on whether
 * LitePalUtils already holds the packet id; a newly recorded or popped packet refreshes the tapped
 * row.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.tencent.imsdk.v2.V2TIMImageElem.V2TIMImage
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.RedPacketDao
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.redpacket.ChatPacketDetailActivity
import com.fenlavia.moyan.ui.popup.ChatPacketPopup
import com.fenlavia.moyan.ui.popup.showPopup

class ChatMessageItemListener(private val activity: ChatDetailActivity) : MessageLayout.OnItemClickListener {

    /**
     * Null messages are ignored; otherwise the position, message and view go to the activity's
     * long-press handler.
     */
    override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo?) {
        if (messageInfo != null) {
            activity.handleItemLongEvent(position, messageInfo, view)
        }
    }

    override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
        // A null message counts as not self, so it opens the partner's profile via
        // activity.mUserId.
        if (messageInfo?.isSelf == true) {
            PersonalCenterActivity.actionStart(activity, MMKVUtils.userId)
        } else {
            PersonalCenterActivity.actionStart(activity, activity.mUserId)
        }
    }


    override fun onUserIconLongClick(view: View?, position: Int, messageInfo: MessageInfo?) {

    }

    override fun onMessageItemClick(view: View?, position: Int, messageInfo: MessageInfo?) {
        if (messageInfo == null) {
            return
        }
        when (messageInfo.msgType) {
            // image message
            32 -> {
                val v2TIMImageList = messageInfo
                    .timMessage
                    .imageElem
                    .imageList
                // Each image whose type is 0 is stored in App.instance.currentV2TIMImage, so with
                // several matches the last one stays.
                v2TIMImageList?.forEach { v2TIMImage: V2TIMImage ->
                    if (v2TIMImage.type == 0) {
                        App.instance.currentV2TIMImage = v2TIMImage
                    }
                }
                val dataList = ArrayList<String>()
                // A non-empty local dataPath gives a one-item list; otherwise each type-0 image
                // adds IMAGE_DOWNLOAD_DIR plus its uuid (uuid "abc" gives IMAGE_DOWNLOAD_DIR +
                // "abc"), and a null imageList leaves the list empty.
                when {
                    !TextUtils.isEmpty(messageInfo.dataPath) -> {
                        dataList.add(messageInfo.dataPath)
                    }
                    else -> {
                        messageInfo.timMessage
                            .imageElem
                            .imageList?.forEach { v2TIMImage: V2TIMImage ->
                                if (v2TIMImage.type == 0) {
                                    dataList.add(TUIKitConstants.IMAGE_DOWNLOAD_DIR + v2TIMImage.uuid)
                                }
                            }
                    }
                }
                PicturePreviewActivity.actionStart(activity, dataList)
            }
            // custom message
            128 -> {
                // The custom element bytes are read as a JSON string; a parse error or a null
                // result ends the click with no action.
                val customMessageInfo = try {
                    GsonUtils.fromJson(String(messageInfo.timMessage.customElem.data), CustomMessageInfo::class.java)
                } catch (e: Exception) {
                    null
                } ?: return
                // red packet message
                if (customMessageInfo.type == 308) {
                    // The payload is unwrapped twice, data into MsgDefineInfo and then its msg
                    // into RedPacketData; a null at either step returns.
                    val defineInfo = customMessageInfo.data?.translateJson(MsgDefineInfo::class.java)
                    val signalingInfo = defineInfo?.msg?.translateJson(RedPacketData::class.java) ?: return
                    // For the sender, an id not yet stored is recorded (RedPacketData copied into
                    // RedPacketDao by a JSON round trip) and the row redrawn; the detail screen
                    // opens with true in both cases. A null redPacketId skips all of it.
                    if (messageInfo.isSelf) {
                        signalingInfo.redPacketId?.run {
                            val checkRedPacketExit = LitePalUtils.checkRedPacketExit(this)
                            if (null == checkRedPacketExit) {
                                LitePalUtils.recordRedPacketMessage(GsonUtils.fromJson(GsonUtils.toJson(signalingInfo), RedPacketDao::class.java))
                                activity.findViewById<ChatLayout>(R.id.chat_detail_layout)?.messageLayout?.adapter?.notifyItemChanged(position)
                            }
                            ChatPacketDetailActivity.actionStart(activity, this, true)
                        }
                    } else {
                        // A null id is looked up as "0". With no record, the packet is kept on the
                        // activity and the popup shown; its callback redraws the row and passes a
                        // non-null result to observerUnpacking.
                        if (null == LitePalUtils.checkRedPacketExit(signalingInfo.redPacketId ?: "0")) {
                            activity.mRedPacketData = signalingInfo
                            ChatPacketPopup(activity, signalingInfo) {
                                activity.findViewById<ChatLayout>(R.id.chat_detail_layout)?.messageLayout?.adapter?.notifyItemChanged(position)
                                if (null != it) {
                                    activity.observerUnpacking(it)
                                }
                            }.showPopup(activity)
                        } else {
                            // Recorded packets open the detail screen without the flag, unless the
                            // id is null.
                            signalingInfo.redPacketId?.run {
                                ChatPacketDetailActivity.actionStart(activity, this)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onMessageRetryClick(view: View?, position: Int, messageInfo: MessageInfo?) {
        // Resends the failed message with true as the second argument; nothing happens if the
        // layout is not found.
        activity.findViewById<ChatLayout>(R.id.chat_detail_layout)?.sendMessage(messageInfo, true)
    }

}
