package com.fenlavia.moyan.listener

import android.text.TextUtils

import com.fenlavia.moyan.App
import com.fenlavia.moyan.bean.NoticeMsg
import com.fenlavia.moyan.bean.RtmMessageInfo
import com.fenlavia.moyan.bean.TaskDoneInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.launch.VersionConfig
import com.fenlavia.moyan.bean.push.GuardPushData
import com.fenlavia.moyan.bean.push.LevelUpNotice
import com.fenlavia.moyan.bean.push.MuteNotice
import com.fenlavia.moyan.bean.push.RtmGiftNotice
import com.fenlavia.moyan.bean.room.RoomPushInfo
import com.fenlavia.moyan.bean.room.RoomPushMemberInfo
import com.fenlavia.moyan.bean.voiceroom.InviteResult
import com.fenlavia.moyan.bean.voiceroom.MikeSeatInfo
import com.fenlavia.moyan.bean.voiceroom.RewardChangeInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.exitApp
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.activity.videotalk.VideoTalkActivity
import com.fenlavia.moyan.ui.activity.voicetalk.VoiceTalkActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.TaskRedPtPopup
import com.fenlavia.moyan.ui.popup.UpdateAppPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.utils.ActivityCollector
import com.fenlavia.moyan.utils.GiftAffairManager
import com.fenlavia.moyan.utils.OtherAffairManager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils

import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage

import org.greenrobot.eventbus.EventBus

class CustomRtmClientListener : RtmClientListener {
    override fun onConnectionStateChanged(p0: Int, p1: Int) {
        loge("onConnectionStateChanged=state=$p0 reason=$p1")
    }

    override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
        if (TextUtils.isEmpty(message?.text)) return
        ThreadUtils.runOnUiThread {
            message?.text?.let { handleSystemNotice(it) }
        }
    }

    override fun onTokenExpired() {
        loge("声网Token失效")
        ChatManager.getInstance().rtmClient
            ?.renewToken(
                "newToken", null)
    }

    private fun handleSystemNotice(json: String) {
        loge("后台推送内容=$json")
        val rtmData = GsonUtils.fromJson(json, CustomMessageInfo::class.java)
        when (rtmData.type) {
            /**
             * 贷款提示
             * */
            20 -> {
                val info = rtmData.data?.translateJson(RtmMessageInfo::class.java)
                if (info != null) {
                    EventBus.getDefault().post(RefreshPageEvent(1005, info))
                }
            }
            /**
             * 每周任务完成情况
             * */
            24 -> {
                val info = rtmData.data?.translateJson(NoticeMsg::class.java)
                info?.msg?.showCenterToast()
            }
            21 -> {
                val info = rtmData.data?.translateJson(TaskDoneInfo::class.java)
                if (info != null) {
                    App.getInstance().topActivity?.run {
                        if (this is VideoTalkActivity || this is VoiceTalkActivity) {
                            //处于通话页时改在主页弹窗
                            ActivityCollector.getMainActivity()?.apply {
                                TaskRedPtPopup(this, info).showPopup(this)
                            }
                        } else {
                            TaskRedPtPopup(this, info).showPopup(this)
                        }
                    }
                }
            }

            /**
             * 刷新余额
             * */
            26 -> {
                EventBus.getDefault().post(RefreshPageEvent(1013))
            }
            /**
             * 刷新余额 & Tips
             * */
            27 -> {
                EventBus.getDefault().post(RefreshPageEvent(1003))
            }
            /**
             * 封号
             * */
            28 -> {
                App.getInstance().topActivity?.run {
                    val msg = rtmData.data?.translateJson(NoticeMsg::class.java)?.msg ?: "账号(${MMKVUtils.userId})已锁定，" +
                            "请联系客服。\n客服QQ${LitePalUtils.getContactConfig().qq}"
                    CenterTipPopup(this, msg, "确定", false, onOkBlock = {
                        exitApp()
                    }).showPopup(this)
                }
            }
            /**
             * 声音开关
             * */
            29 -> {
                EventBus.getDefault().post(RefreshPageEvent(1016))
            }
            /**
             * 发送或回复邀请CPNotice
             * */
            31 -> {
                EventBus.getDefault().post(RefreshPageEvent(1021, true))
            }
            /**
             *  升级通知
             * */
            37 -> {
                val notice = rtmData
                    .data
                    ?.translateJson(LevelUpNotice::class.java)
                notice?.run { OtherAffairManager.INSTANCE.handleAffair(this) }
            }
            /**
             *   禁言通知
             * */
            38 -> {
                val notice = rtmData.data?.translateJson(MuteNotice::class.java)
                if (notice != null) {
                    EventBus.getDefault().post(RefreshPageEvent(1030, notice))
                }
            }
            /**
             * 中奖通知
             * */
            40 -> {
                EventBus.getDefault().post(RefreshPageEvent(1031, rtmData.data))
            }

            /**
             * 守护通知
             * */
            41 -> {
                rtmData.data?.translateJson(GuardPushData::class.java)?.let {
                    EventBus.getDefault().post(RefreshPageEvent(1032))
                    OtherAffairManager.INSTANCE.handleAffair(it)
                }
            }
            /**
             * 版本更新
             * */
            52 -> {
                val info = rtmData.data?.translateJson(VersionConfig::class.java)
                if (info != null && info.code > AppUtils.getAppVersionCode()) {
                    App.getInstance().topActivity?.run {
                        UpdateAppPopup(this, info, { filePath: String -> AppUtils.installApp(filePath) })
                            .showPopup(this)
                    }
                }
            }
            /**
             * 任务进度及时更新
             * */
            43 -> {
                EventBus.getDefault().post(RefreshPageEvent(1034, rtmData.data))
            }
            /**
             * 自身账号在其他设备登录
             * */
            46 -> {
                EventBus.getDefault().post(RefreshPageEvent(700007, rtmData.data))
            }
            /**
             * 礼物动画
             * */
            47 -> {
                val giftAnim =
                    rtmData.data?.translateJson(RtmGiftNotice::class.java)?.giftAnim
                if (giftAnim != null) {
                    GiftAffairManager.INSTANCE.handleAffair(giftAnim)
                }
            }
            /**
             * 推送砸蛋的结果
             * */
            51 -> {
                EventBus.getDefault().post(RefreshPageEvent(1003))
            }
            /**
             * 提示框 跳转至登录页或finish
             * */
            48 -> {
                val activity = App.getInstance().topActivity
                activity?.run {
                    val msg = rtmData.data.toString()
                    CenterTipPopup(this, msg, onOkBlock = {
                        if (this !is MainActivity) finish()
                    }).showPopup(this)
                }
            }


            /**
             *  解除心动关系通知
             * */
            44 -> {
                EventBus.getDefault().post(RefreshPageEvent(1035))
            }
            /**
             *   解除CP关系通知
             * */
            45 -> {
                EventBus.getDefault().post(RefreshPageEvent(1036))
            }
            /**
             * 开始连麦
             * */
            80 -> {
                val info = rtmData.data?.translateJson(RoomPushInfo::class.java)
                EventBus.getDefault().post(RefreshPageEvent(600080, info))
            }
            /**
             * 结束连麦
             * */
            81 -> {
                EventBus.getDefault().post(RefreshPageEvent(6000081, rtmData.data))
            }

            /**
             * 视频公屏消息
             * */
            75 -> {
                val info = rtmData.data?.translateJson(RoomPushInfo::class.java)
                EventBus.getDefault().post(RefreshPageEvent(600075, info))
            }
            /**
             * 视频加入房间
             * */
            84 -> {
                val info = rtmData.data?.translateJson(RoomPushInfo::class.java)
                EventBus.getDefault().post(RefreshPageEvent(600084, info))
            }
            /**
             * 派对房收礼人魅力值更新
             * */
            85 -> {
                val info = rtmData.data?.translateJson(RoomPushMemberInfo::class.java)
                EventBus.getDefault().post(RefreshPageEvent(6000085, info))
            }
            /**
             * 派对房贡献值更新
             * */
            86 -> {
                EventBus.getDefault().post(RefreshPageEvent(6000086))
            }
            /**
             * 房间礼物通知
             * */
            92 -> EventBus.getDefault().post(RefreshPageEvent(6000092, rtmData.data))
            /**
             * 视频叫停
             * */
            98 -> {
                EventBus.getDefault().post(RefreshPageEvent(6000098))
            }
            /**
             * 视频接收到ZhuboId
             * */
            63 -> {
                val info = rtmData.data?.translateJson(RoomPushInfo::class.java)
                EventBus.getDefault().post(RefreshPageEvent(600063, info))
            }
            /**
             * 视频接收开始倒计时
             * */
            64 -> {
                EventBus.getDefault().post(RefreshPageEvent(600064, rtmData.data))
            }
            /**
             * 视频接收停止倒计时
             * */
            65 -> {
                EventBus.getDefault().post(RefreshPageEvent(600065))
            }
              /**
             * 视频接收关闭聊天室
             * */
            66 -> {
                val info = rtmData.data?.translateJson(RoomPushInfo::class.java)
                EventBus.getDefault().post(RefreshPageEvent(600066, info))
            }
            /**
             * 语聊房通知：事件类型即 RefreshPageEvent 的类型
             * */
            in 400..420 -> {
                val data = rtmData.data
                EventBus.getDefault().post(RefreshPageEvent(rtmData.type, when (rtmData.type) {
                    401, 402, 403, 404, 407 -> data?.translateJson(MikeSeatInfo::class.java)
                    414 -> data?.translateJson(InviteResult::class.java)
                    419 -> data?.translateJson(RewardChangeInfo::class.java)
                    405, 406, 415, 417 -> (data as? Number)?.toInt()
                    else -> data
                }))
            }
        }
    }

    override fun onImageMessageReceivedFromPeer(p0: RtmImageMessage?, p1: String?) {

    }

    override fun onFileMessageReceivedFromPeer(p0: RtmFileMessage?, p1: String?) {

    }

    override fun onPeersOnlineStatusChanged(p0: MutableMap<String, Int>?) {
        loge("在线状态=$p0")
    }


    override fun onMediaUploadingProgress(p0: RtmMediaOperationProgress?, p1: Long) {

    }

    override fun onMediaDownloadingProgress(p0: RtmMediaOperationProgress?, p1: Long) {

    }

}
