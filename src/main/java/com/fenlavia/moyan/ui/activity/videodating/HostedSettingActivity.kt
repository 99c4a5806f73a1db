/*
 * Serves as a settings hub screen. Five rows each open a separate setting screen through that
 * screen's actionStart. Each time the screen resumes, the view model is asked for the image-video
 * record, and the status label and thumbnail are redrawn from it. This way, changes made on a
 * sub-screen show up on return.
 */
package com.fenlavia.moyan.ui.activity.videodating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.databinding.ActivityHostSettingBinding
import com.fenlavia.moyan.ui.activity.mine.BeautySettingActivity
import com.fenlavia.moyan.ui.activity.mine.ChargingSettingActivity
import com.fenlavia.moyan.ui.viewmodel.VideoDatingViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

class HostedSettingActivity : BaseActivity<VideoDatingViewModel>(), View.OnClickListener {
    companion object {
        /**
         * Starts the screen from the given context with no extras or flags.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, HostedSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Inflated on first access; also sets the activity's content view.
    private val binding: ActivityHostSettingBinding by binding()

    /**
     * The label shows the upload prompt when the URL is null or empty, and the record's status
     * text otherwise. The cover image is loaded in both cases.
     */
    private fun loadImageView() {
        mViewModel.loadImageVideo() {
            binding.tvImageVideoStatus.text =
                if (TextUtils.isEmpty(it.url)) "上传形象视频" else it.status.text
            ImageLoaderUtil.loadImgNoPlace(binding.rivImageVideoThumb, it.cover)
        }
    }

    /**
     * Every row shares this activity as its listener, so a new row needs both a listener here and
     * an id branch in onClick.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.actionImageVideoSetting.setOnClickListener(this)
        binding.actionAcceptVideoTimeSetting.setOnClickListener(this)
        binding.actionImageRechargeSetting.setOnClickListener(this)
        binding.actionImageBeautySetting.setOnClickListener(this)
        binding.actionPrankSetting.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an unmatched id does nothing.
        when (v?.id) {
            R.id.action_image_video_setting -> {
                ImageVideoPlayActivity.actionStart(this)
            }

            R.id.action_accept_video_time_setting -> {
                TimeSlotSettingActivity.actionStart(this)
            }

            R.id.action_image_recharge_setting -> {
                ChargingSettingActivity.actionStart(this)
            }

            R.id.action_image_beauty_setting -> {
                BeautySettingActivity.actionStart(this)
            }

            R.id.action_prank_setting -> PrankSettingActivity.actionStart(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_host_setting
    }

    override fun getPageName(): String {
        return "聊主设置"
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and again on every return from a sub-screen.
        loadImageView()
    }

    override fun viewModelClass(): Class<VideoDatingViewModel> {
        return VideoDatingViewModel::class.java
    }
}
