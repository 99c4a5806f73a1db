/*
 * Builds a new list of nine test seats, numbered by index.
 */
package com.fenlavia.moyan.widget.roomseatview

import com.fenlavia.moyan.bean.voiceroom.MikeSeatInfo

/**
 *  <p>
 *  测试数据
 *  </p>
 */
object TestDataUtil {

    fun getData(): MutableList<MikeSeatInfo>{
        val datas = mutableListOf<MikeSeatInfo>()
        for (index in 0 until 9) {
            // Only index 0 gets status 1, which SeatAdapter shows as locked.
            val status = if (index == 0) {
                1
            } else {
                0
            }
            val item = MikeSeatInfo(index, 0, status, index + 1, 0L, null)
            datas.add(item)
        }
        return datas
    }

}
