/*
 * Same flow as ChildMsgGiftClickListener: a click shows a present-info popup for the greeting gift
 * built with the fixed values 1 and 10. The popup's callback then sends a type 301 greeting
 * carrying the returned gift id to the activity's user through the chat view model.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.view.View
import com.fenlavia.moyan.bean.chat.AccostPresentInfo
import com.fenlavia.moyan.bean.mine.ReceiveGift
import com.fenlavia.moyan.ui.popup.PresentInfoPopup
import com.fenlavia.moyan.ui.popup.showPopup

class MsgGiftClickListener(
    private val activity: BaseChatActivity,
    private val accostData: AccostPresentInfo,
    private val confirmText:String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PresentInfoPopup(
            activity,
            ReceiveGift(
                accostData.giftId,
                1,
                10,
                accostData.giftName,
                accostData.giftIcon
            ),confirmText
        ) { giftId ->
            //发送打招呼
            val map = HashMap<String, Any>()
            // The receiver is mUserId turned into a string.
            map["receivers"] = activity.mUserId.toString()
            map["type"] = 301
            map["msg"] = "你好~☺️"
            map["giftId"] = giftId
            activity.mViewModel.sendMsg(map)
        }.showPopup(activity)
    }
}
