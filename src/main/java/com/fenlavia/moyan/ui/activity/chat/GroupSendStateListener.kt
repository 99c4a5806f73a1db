/*
 * Reacts to events from the group chat layout on behalf of BaseGroupActivity. It shows a
 * new-message banner when the list isn't scrolled to the end, closes the screen when this group is
 * dismissed, turns send failures into toasts or popups, and appends a conduct notice after
 * messages load. It reads and writes the activity's shared fields (mChatInfo, mKickOuted, mPivotX)
 * and calls back into it to recheck mute state.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.BaseResponse
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.kt.handleTextCopy
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showIMMsgTip
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.RechargePopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.utils.AnimationUtil
import com.fenlavia.moyan.widget.chat.GroupAbsChatLayout
import com.fenlavia.moyan.widget.chat.GroupChatLayout

class GroupSendStateListener(private val activity: BaseGroupActivity) :
    GroupAbsChatLayout.onMessageSendStateListener {
    override fun onReceiveNewMessage(messageInfo: MessageInfo?) {
        val messageLayout =
            activity.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).messageLayout
        // Counts as at the bottom when the last fully visible item is one of the final two: with
        // 20 items, positions 18 or 19 pass and 17 does not. An empty list gives -2, and
        // NO_POSITION (-1) still passes.
        val isBottom =
            (messageLayout.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() >= messageLayout.layoutManager!!
                .itemCount - 2
        if (!isBottom) {
            // The banner slides in only when it was hidden, so a burst of messages doesn't restart
            // the animation.
            if (activity.findViewById<TextView>(R.id.ll_new_message_container)?.visibility != View.VISIBLE) {
                activity.findViewById<TextView>(R.id.ll_new_message_container)?.visibility =
                    View.VISIBLE
                AnimationUtil.translateX(
                    activity.findViewById<TextView>(R.id.ll_new_message_container),
                    activity.mPivotX
                )
            }
        }
    }

    override fun onGroupForceExit(opUser: V2TIMGroupMemberInfo) {
        activity.mKickOuted = true
    }

    override fun onGroupDismissed(groupId: String?) {
        // Ignores dismissals of other groups, and does nothing once the screen is already
        // finishing.
        if (groupId == activity.mChatInfo.id && !activity.isFinishing) {
            activity.finish()
            // The tip is attached to whichever activity ActivityUtils reports on top at this
            // moment.
            val topActivity: Activity = ActivityUtils.getTopActivity()
            showPopup(
                CenterTipPopup(
                    topActivity,
                    "当前群聊已解散",
                    showCancel = false
                ), topActivity
            )
        }
    }

    override fun sendSuccess() {
        loge("消息发送成功")
    }

    override fun sendFailed(code: Int, msg: String?) {
        loge("消息发送失败code=$code  msg=$msg")
        // A body like {"code":500,"message":"busy"} is parsed as BaseResponse and "busy" is shown;
        // plain text or a null message falls through to the code table below.
        if (msg != null && msg.contains("code") && msg.trimStart().startsWith("{")) {   //消息中包含code，说明是服务器消息
            showCenterToast(translateJson(msg, BaseResponse::class.java).message)
        } else {
            when (code) {
                // The mute may have changed, so the activity queries it again instead of showing
                // text.
                10017 -> {//重新查询禁言状态
                    activity.queryMemberMuteState()
                }
                10007 -> {
                    showCenterToast("没有权限o(╥﹏╥)o")
                }
                80001 -> {//包含敏感词
                    showCenterToast("消息内容包含敏感词汇!!")
                }
                6008 -> {//文件传输失败
                    showCenterToast("文件传输上传失败,请重试o(╥﹏╥)o")
                }
                121000 -> {//代币不足
                    showCenterToast("余额不足")
                    showPopup(RechargePopup(activity), activity)
                }
                121010 -> {//未认证
                    showPopup(
                        CenterTipPopup(
                            context = activity,
                            content = "完成真人认证后才能继续聊天\n认证后收益翻倍哟~",
                            okText = "前往认证", gravity = 17, onOkBlock = {
                                CertificateActivity.actionStart(activity)//前往认证
                            }
                        ),
                        activity
                    )
                }
                else -> {
                    // Unlisted codes go to showIMMsgTip, with a fixed fallback text when msg is
                    // null.
                    showIMMsgTip(code, msg ?: "消息发送失败o(╥﹏╥)o")
                }
            }
        }
    }

    /**
     * Each completed load appends a custom type 112 notice, serialized with Gson, to the adapter's
     * local data list; nothing here sends it to the group.
     */
    override fun onMessageLoadComplete() {
        activity.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).messageLayout.currentAdapter
            .dataSource.add(
                MessageInfoUtil.buildCustomMessage(
                    GsonUtils.toJson(
                        CustomMessageInfo(
                            112,
                            "陌颜提倡绿色健康文明交友，所有色情、欺骗、违法违规行为将被系统封禁账号和手机设备"
                        )
                    )
                )
            )
    }

    override fun onMessageCopy(messageInfo: MessageInfo) {
        handleTextCopy(messageInfo)//消息被复制
    }


}
