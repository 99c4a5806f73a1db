/*
 * Handles the chat input bar's buttons for ChatDetailActivity, reading and changing that
 * activity's fields directly. Each button first logs an analytics click, except typed and
 * common-phrase sends. Text goes into a parameter map that is passed to the activity's view model.
 * Camera and album use are allowed only once mIntimacy reaches mPictureMin. Common phrases are
 * sent through sendMsg, so they pass the same fast-click and empty checks as typed text.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.text.TextUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.formatNoZero
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.kt.showCenterToast
import com.zhihu.matisse.MimeType

/**
 *
 * ＜p＞ 描述：聊天输入栏事件处理 ＜/p＞
 */
class ChatInputEventHandler constructor(
    private val activity: ChatDetailActivity
) : InputLayout.EventHandler {

    override fun sendMsg(content: String) {
        // When isFastClick() reports a rapid repeat, the text is dropped with a toast and nothing
        // reaches the view model.
        if (isFastClick()) {
            "不要心急哟,持久才是'硬道理'(*╹▽╹*)".showCenterToast()
            return
        }
        if (TextUtils.isEmpty(content)) {
            return
        }

        // The request names the peer by mUserId as a string and is sent with type 300.
        val params = hashMapOf<String, Any>()
        params["receivers"] = activity.mUserId.toString()
        params["type"] = 300
        params["msg"] = content

        activity.mViewModel.sendMsg(params)
    }

    override fun startCamera(): Boolean {
        AnalyticsHelper.clickMessageCamera()
        // The tip appears only when the camera is refused. For example, mIntimacy 5 with
        // mPictureMin 10 shows the tip and returns false, while equal values allow the camera.
        if (activity.mIntimacy < activity.mPictureMin) {
            activity.showTalkTipPopup("亲密度达到${activity.mPictureMin.toString().formatNoZero()}℃才能使用相机拍照。")
        }
        return activity.mIntimacy >= activity.mPictureMin
    }

    override fun startAudio() {
        AnalyticsHelper.clickMessageVoice()
    }

    override fun startTalk() {
        AnalyticsHelper.clickMessageCall()
        activity.showTalkPopup()
    }

    override fun startPhoto() {
        AnalyticsHelper.clickMessageAlbum()
        if (activity.mIntimacy >= activity.mPictureMin) {
            selectPhotoOrVideo(activity, 102, MimeType.ofImage(), capture = false)
        } else {
            activity.showTalkTipPopup("亲密度达到${activity.mPictureMin.toString().formatNoZero()}℃才能发送图片。")
        }
    }

    override fun handleCommonMessage() {
        // An empty phrase list returns before the analytics call, so no click is logged and the
        // keyboard stays up.
        if (activity.commonMessageList.isEmpty()) {
            return
        }
        AnalyticsHelper.clickMessageCommonWords()
        KeyboardUtils.hideSoftInput(activity)
        // The popup returns the picked index, and the title at that index is sent through sendMsg.
        showBaseBottomPopup(activity, activity.commonMessageList) { sendMsg(activity.commonMessageList[it].title) }
    }

    override fun startTrueWords() {
        AnalyticsHelper.clickMessageTrueWords()
        activity.mViewModel.loadTruth(activity.mChatInfo.id)
    }
}
