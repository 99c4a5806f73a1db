/*
 * Pre-live screen: it fills the header from the room info returned by getLiveRoomInfo, starts a
 * local camera preview with a beauty panel, and opens a live session once the agreement box is
 * ticked and camera and audio permissions are granted. Tapping start disables the button, and each
 * failure path in openLive turns it back on. On success this screen finishes and passes the
 * returned LiveInfo to LiveActivity. The agreement tick is stored in MMKVUtils, and touches that
 * no view consumes hide the beauty panel.
 */
package com.fenlavia.moyan.ui.activity.live

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseBeautyActivity
import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.common.Constants
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityStartLiveBinding
import com.fenlavia.moyan.kt.checkRtcChannelStatus
import com.fenlavia.moyan.kt.getCode
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.requestAppPermissions
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.WebViewActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * desc:开启直播
 */
class StartLiveActivity : BaseBeautyActivity<LiveModel>(), View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.activity_start_live

    override fun getPageName(): String = "开始直播"

    override fun translateStatus(): Boolean = true

    override fun darkMode(): Boolean = false

    override fun viewModelClass(): Class<LiveModel> = LiveModel::class.java

    /**
     * Inflation and setContentView run on the first access of binding, so the first binding use in
     * initView also installs the layout.
     */
    private val binding: ActivityStartLiveBinding by lazy {
        ActivityStartLiveBinding.inflate(layoutInflater).apply {
            setContentView(root)
            (this as? ViewDataBinding)?.lifecycleOwner = this@StartLiveActivity
        }
    }

    private var mLiveInfo: LiveInfo? = null

    /**
     * Turned off before openLive so repeated taps cannot start a second request while one is
     * pending.
     */
    fun enableOpenLive(enable: Boolean) {
        binding.actionStartLive.isEnabled = enable
        binding.actionStartLive.isClickable = enable
    }

    private fun initData() {
        // An empty room title falls back to the user name plus 的直播间, and an empty city falls back
        // to the city cached in MMKVUtils.
        mViewModel.getLiveRoomInfo(callBack = {
            mLiveInfo = it
            binding.tvName.text = if (!TextUtils.isEmpty(it.liveRoom.title))
                it.liveRoom.title!! else "${it.user.name}的直播间"
            val city = it.liveRoom.city
            binding.tvCity.text = if (TextUtils.isEmpty(city)) MMKVUtils.city else city
            (binding.tvLiveType).text = String.format("房间类型：%s", getLiveType(it.liveRoom.type))
            ImageLoaderUtil.loadImgNoPlace(binding.rivAvatar, it.user.avatar)
        }, error = {
            showCenterToast(it.getMsg() ?: "获取房间信息失败")
        })
    }

    /**
     * 当前房间类型
     * @param type Int
     * @return String
     */
    private fun getLiveType(type: Int) = when (type) {
        // Only 2 and 3 have their own labels; any other value, for example 0 or 1, shows 直播间.
        2 -> "派对房"
        3 -> "相亲房"
        else -> "直播间"
    }

    private fun openLive() {
        // Permissions are checked again here, even though actionStart already asked for them; the
        // callback receives whether both were granted.
        requestAppPermissions(this, arrayOf(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO)) {
            if (it) {
                mViewModel.openLive(callBack = {
                    if (it.liveRoom.status == LiveModel.LiveStatus.LIVE.status) {
                        finish()
                        LiveActivity.actionStart(this, it)
                    } else if (it.liveRoom.status == LiveModel.LiveStatus.BANNED.status) {
                        enableOpenLive(true)
                        showCenterToast("您的直播间已被封禁，请联系客服")
                    } else {
                        enableOpenLive(true)
                        showCenterToast("开播失败，状态不对")
                    }
                }, error = {
                    enableOpenLive(true)
                    if (it.getCode() == 41011) {
                        showPopup(
                            xLibPopup = CenterTipPopup(this, it.getMsg()
                                ?: "您的直播间已被封禁，请联系客服", "确定", false), activity = this)
                    } else {
                        showCenterToast(it.getMsg() ?: "开播失败")
                    }
                })
            } else {
                enableOpenLive(true)
                showCenterToast("请打开相机和录音权限哟╭(╯^╰)╮")
            }
        }
    }

    private fun setupLocalVideo() {
        // The beauty view and the texture view are handed to initVideoModule, with
        // initRtcVideoConfig passed as the callback it runs.
        initVideoModule(binding.fuvLive, textureView = binding.localVideoView) { initRtcVideoConfig() }
    }

    override fun destroy() {
        super.destroy()
        // The beauty callback is cleared after the base teardown so the view stops referring to
        // this activity.
        binding.fuvLive.setFaceBeautyCallback(null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initData()
        setupLocalVideo()
        // The saved tick is restored before the listener is attached, so restoring it does not
        // write the value back.
        binding.actionCheckAgree.isChecked = MMKVUtils.liveAgreePoint
        binding.actionBeautySetting.setOnClickListener(this)
        binding.actionStartLive.setOnClickListener(this)
        binding.actionGotoLiveRule.setOnClickListener(this)
        binding.actionCheckAgree.setOnCheckedChangeListener { _, isChecked ->
            MMKVUtils.liveAgreePoint = isChecked
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_beauty_setting -> binding.fuvLive.setGone(false)
            // Without the tick, the method returns and the button stays enabled.
            R.id.action_start_live -> if (!binding.actionCheckAgree.isChecked) {
                showCenterToast("请先阅读并同意《陌颜直播协议》")
                return
            } else {
                enableOpenLive(false)
                openLive()
            }
            R.id.action_goto_live_rule -> WebViewActivity.actionStart(
                this, Constants.URL_LIVE_AGREEMENT
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The activity only receives touches that no child view consumed, so a tap on empty space
        // hides the beauty panel.
        if (event?.action == MotionEvent.ACTION_DOWN) binding.fuvLive.setGone(true)
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * 开始直播跳转
         */
        fun actionStart(context: Context) {
            // The RTC channel check with argument 2 runs before the permission request. The
            // context must be a FragmentActivity, or the cast throws.
            checkRtcChannelStatus(2) {
                requestAppPermissions(context as FragmentActivity,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                    if (it) {
                        context.startActivity(Intent(context, StartLiveActivity::class.java))
                    } else {
                        showCenterToast("请打开相机权限才能使用哟")
                    }
                }
            }
        }
    }
}
