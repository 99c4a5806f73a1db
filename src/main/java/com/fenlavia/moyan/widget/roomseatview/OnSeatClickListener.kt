package com.fenlavia.moyan.widget.roomseatview

import com.fenlavia.moyan.bean.voiceroom.MikeSeatInfo

/**
 *  座位点击监听
 */
interface OnSeatClickListener {
    /**
     * 单击事件
     */
    fun onSeatClick(order: Int, isSeated: Boolean, authType: Int, seatInfo: MikeSeatInfo)
}
