/*
 * Sends each gift it receives with TencentManager.sendPresentMessage, one call per item.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.tencent.TencentManager
import io.reactivex.rxjava3.functions.Consumer

object GiftDataSendConsumer : Consumer<GiftData> {
    override fun accept(data: GiftData) {
        TencentManager.sendPresentMessage(data)
    }
}
