package com.fenlavia.moyan.ui.activity.live

import com.fenlavia.moyan.base.BaseBeautyActivity
import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.ui.viewmodel.LiveModel

/**
 * Base of the live room pages (anchor and audience): camera, beauty and RTC from BaseBeautyActivity,
 * LiveModel, and the room once opened or joined.
 */
abstract class BaseLiveActivity : BaseBeautyActivity<LiveModel>() {

    lateinit var mLiveInfo: LiveInfo

    fun isInitializedLiveInfo() = ::mLiveInfo.isInitialized

    override fun viewModelClass(): Class<LiveModel> = LiveModel::class.java
}
