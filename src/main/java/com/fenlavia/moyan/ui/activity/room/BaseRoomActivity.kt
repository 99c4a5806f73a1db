/*
 * Common base for room screens: keeps the screen awake, asks for a translucent status bar without
 * dark mode, and binds RoomModel as the view model.
 */
package com.fenlavia.moyan.ui.activity.room

import android.os.Bundle
import android.view.WindowManager
import com.fenlavia.moyan.base.RtcBasedActivity
import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.ui.viewmodel.RoomModel

/**
 * 房间基础 Activity
 */
abstract class BaseRoomActivity : RtcBasedActivity<RoomModel>() {

    /**
     * Lateinit: subclasses must assign it before any read, or Kotlin throws.
     */
    lateinit var mRoomInfo: RoomInfo

    override fun initView(savedInstanceState: Bundle?) {
        //设置常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun translateStatus(): Boolean {
        return true
    }

    override fun darkMode(): Boolean {
        return false
    }

    override fun viewModelClass(): Class<RoomModel> {
        return RoomModel::class.java
    }
}
