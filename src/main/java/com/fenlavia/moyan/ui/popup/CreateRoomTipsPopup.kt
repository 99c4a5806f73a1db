/*
 * A centered tip about the conditions for creating a room, with no result. Its close icon and both
 * buttons only dismiss it.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R

/** 创建房间条件提示; any of its buttons closes it. */
class CreateRoomTipsPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_create_room_tips

    override fun onCreate() {
        super.onCreate()
        // All three ids must exist in layout_create_room_tips for findViewById to return a view to
        // attach to.
        listOf(R.id.iv_close_tip, R.id.action_left, R.id.action_right).forEach { findViewById<android.view.View>(it).setOnClickListener { dismiss() } }
    }
}
