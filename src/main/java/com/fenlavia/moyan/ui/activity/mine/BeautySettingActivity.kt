/*
 * Shows the camera preview together with the beauty controls so the user can adjust them. All
 * effect handling is left to BaseBeautyActivity.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseBeautyActivity
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.databinding.ActivityBeautySettingBinding

/** 美颜设置: the camera preview with the beauty panel; the values are kept by the beauty module. */
class BeautySettingActivity : BaseBeautyActivity<BaseViewModel>() {

    companion object {
        fun actionStart(context: Activity) {
            context.startActivity(Intent(context, BeautySettingActivity::class.java))
        }
    }

    private val binding by binding<ActivityBeautySettingBinding>()

    override fun getLayoutId() = R.layout.activity_beauty_setting

    override fun getPageName() = "美颜设置"

    override fun viewModelClass() = BaseViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // The base setup runs first. initVideoModule then binds the face panel and the local
        // preview view from this layout.
        super.initView(savedInstanceState)
        initVideoModule(binding.faceUiView, textureView = binding.localVideoView)
    }
}
