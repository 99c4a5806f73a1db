package com.fenlavia.moyan.bean.chat

/**
 * The server's answer to a gift sent in a room or group: how long (in tenths of the progress) the combo may go
 * on; the page attaches the gift it sent.
 */
data class AckGiftCombo(var expireTime: Long = 0, var giftData: GiftData = GiftData())
