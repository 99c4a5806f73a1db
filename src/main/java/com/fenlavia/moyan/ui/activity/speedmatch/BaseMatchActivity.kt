/*
 * Base screen for quick matching that shares the match filter, the permission check and the start
 * of a match among its subclasses. The age and continuity filter lives in params, filled from
 * local storage by initFilter or from the filter popup, and is passed to mViewModel.beginMatch
 * when a match starts. After camera and audio permissions are granted, speedMatch records the
 * chosen mode in mSpeedVideo. A new value in matchData then makes handleMatch run the subclass
 * animation and set the RTC scene from that mode. Back navigation and the background button open
 * the subclass float window instead of closing the screen.
 */
package com.fenlavia.moyan.ui.activity.speedmatch

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.dao.MatchDao
import com.fenlavia.moyan.kt.isGirl
import com.fenlavia.moyan.kt.requestAppPermissions
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.popup.MatchFilterPopup
import com.fenlavia.moyan.ui.popup.MatchRulePopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.MatchViewModel

/**
 * 快速匹配基类
 */
abstract class BaseMatchActivity : BaseActivity<MatchViewModel>(), View.OnClickListener {

    companion object {
        /**
         * Always opens SpeedMatchActivity, whichever subclass the call is made from.
         */
        fun actionStart(context: Context, isVideo: Boolean) = SpeedMatchActivity.actionStart(context, isVideo)
    }

    //透明状态栏
    override fun translateStatus(): Boolean{
        return true
    }

    override fun darkMode(): Boolean {
        return false
    }

    override fun viewModelClass(): Class<MatchViewModel> {
        return MatchViewModel::class.java
    }

    /**
     * Shared filter sent with every beginMatch call; it stays empty until initFilter runs or the
     * filter popup is confirmed.
     */
    val params = hashMapOf<String, Any>()

    fun initFilter() {
        //本地数据恢复
        LitePalUtils.loadMatchDao().apply {
            // Restores the filter that the popup last saved through LitePalUtils.saveMatchDao.
            params["ageMin"] = minAge
            params["ageMax"] = maxAge
            params["continuity"] = continuity
        }
    }

    /**
     * Changed only after permissions are granted, so a denied request keeps the previous mode for
     * the filter popup and handleMatch.
     */
    var mSpeedVideo = true

    /**
     * 显示匹配动画
     */
    abstract fun showSpeedMatchAnim()

    //显示画中画弹窗
    override fun onBackPressed() = showFloatWindow()

    abstract fun showFloatWindow()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.shimmer_speed_layout_video -> speedMatch(true)
            R.id.shimmer_speed_layout_voice -> speedMatch(false)
            R.id.action_match_filter -> {

                MatchFilterPopup(
                        this,
                        mSpeedVideo,
                    ) { ageMin, ageMax, continuity -> //更新匹配参数并保存到本地
                        params.clear()
                        // The map is cleared first, so only these three keys remain, and the same
                        // values are saved under the current user for initFilter to restore later.
                        params["ageMin"] = ageMin
                        params["ageMax"] = ageMax
                        params["continuity"] = continuity
                        LitePalUtils.saveMatchDao(
                            MatchDao(
                                MMKVUtils.userId, ageMax, ageMin,
                                continuity
                            )
                        )
                    }.showPopup(this)
            }
            R.id.action_cancel_speed -> cancelSpeedMatch()
            // This goes through onBackPressed, which opens the float window instead of finishing.
            R.id.action_back_match -> onBackPressed()
            R.id.action_background_speed -> showFloatWindow()
        }
    }

    abstract fun cancelSpeedMatch()

    /** Back to idle (the older one-mode match screens); cancel also cancels the match. */
    open fun handleSpeedUI(cancel: Boolean = true) {}

    /** Shows the matching state (the older one-mode match screens). */
    open fun beginMatch() {}

    var mSpeeding = false

    fun setSpeeding(speeding: Boolean) {
        mSpeeding = speeding
    }


    /**
     * 开始匹配
     */
    internal fun speedMatch(isVideo: Boolean) {

        requestAppPermissions(
            this, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            if (it) {
                mSpeedVideo = isVideo
                LitePalUtils.loadMatchRuleDao().apply {
                    // For example, a girl account that taps voice while openVoiceMatch is false
                    // sees the rule popup first, and the match starts only from its callback;
                    // every other case starts at once.
                    if (isGirl(MMKVUtils.userGender) &&
                        (!openVideoMatch && mSpeedVideo || !openVoiceMatch && !mSpeedVideo)
                    ) {
                        MatchRulePopup(this@BaseMatchActivity, mSpeedVideo) {
                            mViewModel.beginMatch(mSpeedVideo, params)
                        }.showPopup(this@BaseMatchActivity)
                    } else {
                        mViewModel.beginMatch(mSpeedVideo, params)
                    }
                }
            } else {
                // The mode stays unchanged, and no match request is sent.
                showCenterToast("请打开相机和语音权限才能使用哟")
            }
        }
    }

    override fun initObserver() {
        mViewModel.apply {
            matchData.observe(this@BaseMatchActivity) {
                handleMatch()
            }
        }
    }

    private fun handleMatch() {
        showSpeedMatchAnim()
        // Uses the mode from the latest speedMatch call, so a result that arrives after a mode
        // switch gets the newer scene.
        App.instance.currentRtcScene = if (mSpeedVideo) 7 else 6

    }

    //=====================================================================内存管理=====================================================================
    override fun destroy() {
        super.destroy()

        params.clear()

        mAnimation?.let {
            // Listeners are removed before cancel, so no cancel or end callbacks run on a screen
            // that is being destroyed.
            it.removeAllListeners()
            it.cancel()
            mAnimation = null
        }

    }


    //=====================================================================动画管理=====================================================================
    var mAnimation: ValueAnimator? = null

}
