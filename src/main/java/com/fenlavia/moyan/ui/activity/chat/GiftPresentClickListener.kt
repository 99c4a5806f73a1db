/*
 * Click handler that shows a present-info popup for the gift in data, then, from the popup's
 * callback, sends a type 302 message to the current chat through the chat view model. Unlike the
 * greeting listeners, msg carries a GiftData object instead of text, and the receiver is taken
 * from mChatInfo rather than mUserId.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.view.View
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.mine.ReceiveGift
import com.fenlavia.moyan.ui.popup.PresentInfoPopup
import com.fenlavia.moyan.ui.popup.showPopup

class GiftPresentClickListener(
    private val activity: BaseChatActivity,
    private val data: GiftData,
    private val confirmText: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PresentInfoPopup(
            activity,
            ReceiveGift(
                data.giftId,
                1,
                data.giftAmount,
                data.giftName,
                data.giftIcon
            ),
            confirmText
        ) { giftId ->
            //发送礼物
            val map = HashMap<String, Any>()
            // mChatInfo is read when the callback runs, not when the listener is built, so the
            // message uses the activity's chat info at that moment.
            val mChatInfo = activity.mChatInfo
            map["receivers"] = mChatInfo.id
            map["type"] = 302
            map["msg"] = GiftData(
                data.giftId,
                data.giftName,
                1,
                data.giftAmount,
                data.giftIcon,
                data.giftAnim,
                mChatInfo.id,
                mChatInfo.chatName
            )
            activity.mViewModel.sendMsg(map)
        }.showPopup(activity)
    }
}
