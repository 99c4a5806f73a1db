/*
 * Shows a bottom sheet with a room's avatar, name and ID and a purchase cost, and runs a
 * caller-supplied callback when the confirm button is tapped. Only the three-argument constructor
 * sets the lateinit room and callback fields, so a popup built with the one-argument constructor
 * fails in onCreate. onCreate binds the layout from getImplLayoutId, fills the views and wires the
 * button, and showPopup displays it.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.databinding.LayoutBuyRoomBinding
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.lxj.xpopup.XPopup

class BuyRoomPopup : BottomPopupView {
    private lateinit var binding: LayoutBuyRoomBinding
    private lateinit var mRoomInfo: RoomInfo
    private lateinit var mCallBack: () -> Unit

    constructor(context: Context) : super(context)

    constructor(context: Context, roomInfo: RoomInfo, callBack: () -> Unit) : this(context) {
        mRoomInfo = roomInfo
        mCallBack = callBack
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        ImageLoaderUtil.loadAvatar(binding.civPartyAvatar, mRoomInfo.avatarUrl)
        binding.tvRoomName.text = mRoomInfo.name
        binding.tvRoomId.text = "ID：${mRoomInfo.roomLiveId}"
        // The cost text is fixed here, not read from mRoomInfo.
        binding.tvExpendCoin.text = "1000金币"
    }

    override fun onCreate() {
        super.onCreate()
        // The binding must be assigned before initData, which reads it.
        binding = LayoutBuyRoomBinding.bind(popupImplView)
        initData()
        binding.actionConfirmBuy.setOnClickListener {
            // The callback runs before dismiss, so it executes while the popup is still showing.
            mCallBack.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_buy_room
    }
}

// Configures the popup builder and shows this popup.
fun BuyRoomPopup.showPopup(context: Context) {
    // Because isDestroyOnDismiss is true, a dismissed instance is not reshown, so each showing
    // needs a new popup.
    XPopup.Builder(context)
        .autoOpenSoftInput(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
