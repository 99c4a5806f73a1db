package com.fenlavia.moyan.ui.popup

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.live.LiveOpenRedPacketData
import com.fenlavia.moyan.databinding.LayoutLiveRedPacketBinding
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.lxj.xpopup.core.CenterPopupView

/**
 * The watch-time red packet of a live room in a popup: tapping it opens the packet of roomId
 * (LiveModel.openLiveRedPacket); the context must be the live room's activity.
 */
class LiveRedPacketPopup(context: Context, private val roomId: Int = 0, private val interval: Long = 0) : CenterPopupView(context) {

    private val viewModel by (context as ComponentActivity).viewModels<LiveModel>()

    override fun getImplLayoutId() = R.layout.layout_live_red_packet

    override fun onCreate() {
        super.onCreate()
        LayoutLiveRedPacketBinding.bind(popupImplView).bindRedPacket(viewModel, roomId, interval, {}) { dismiss() }
    }
}

/**
 * Shows an unopened packet (every interval seconds of watching), opens it on a tap and shows the
 * amount or why it could not be opened; onOpened gets the server's answer.
 */
internal fun LayoutLiveRedPacketBinding.bindRedPacket(
    viewModel: LiveModel, roomId: Int, interval: Long, onOpened: (LiveOpenRedPacketData) -> Unit, close: () -> Unit
) {
    tvLiveRedPacketMinute.text = String.format("观看直播%d分钟可领取红包", interval / 60)
    llOpenRedPacketDes.setGone(true)
    tvRedPacketErrorInfo.setGone(true)
    ivCloseRedPacket.setOnClickListener { close() }
    ivOpenRedPacket.setOnClickListener {
        ivOpenRedPacket.isEnabled = false
        viewModel.openLiveRedPacket(roomId, {
            llOpenRedPacketDes.setGone(false)
            tvRedPacketAmount.text = it.amount.toString()
            tvRedPacketContent.text = it.content
            tvRedPacketFrom.text = it.from
            onOpened(it)
        }) {
            tvRedPacketErrorInfo.setGone(false)
            tvRedPacketErrorInfo.text = it.getMsg() ?: "红包领取失败"
            ivOpenRedPacket.isEnabled = true
        }
    }
}
