/*
 * Routes taps on the chat's bottom panel by item position: 0 opens an image picker, 1 starts
 * red-packet sending for this chat's id, and 2 shows the gift popup. The popup gets a
 * GroupGiftSendCallback wrapping this listener, and that callback reaches the activity through
 * this listener's activity field.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.ui.activity.redpacket.SendRedPacketActivity
import com.fenlavia.moyan.ui.popup.GiftPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.zhihu.matisse.MimeType

class ChatBottomItemClickListener(
    val activity: BaseGroupActivity
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // While the activity is muted, every tap is ignored; positions other than 0, 1 and 2 also
        // do nothing.
        if (activity.muteState) return
        when (position) {
            0 -> selectPhotoOrVideo(
                activity,
                103,
                MimeType.ofImage()
            )
            1 -> SendRedPacketActivity.actionStart(activity, activity.mChatInfo.id)
            // 礼物弹窗类型: 广场 2, 群聊 3
            2 -> GiftPopup(
                activity,
                if (activity.mIsSquare) {
                    2
                } else {
                    3
                }, activity.mChatInfo.id, groupCallBack = GroupGiftSendCallback(this)
            ).showPopup(activity)
        }
    }
}
