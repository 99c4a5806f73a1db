/*
 * Shows the result of a real-person verification: the photo path passed in the intent and the
 * stored user avatar are loaded, then the view model is polled for the verification state.
 * initView loads the images, wires the three buttons and starts the first query. The observer
 * counts each response in requestTimes and either queries again, finishes the screen or reveals
 * the success panel with a scale animation. A RefreshPageEvent reloads the current avatar, and
 * destroy cancels any animation still running.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.ActivityCertificateStateBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.gotoService
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.certificate.PhotoCaptureActivity
import com.fenlavia.moyan.ui.viewmodel.CertificationViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述:真人认证结果
 */
class CertificateStateActivity :
    BaseActivity<CertificationViewModel>(), View.OnClickListener {

    companion object {
        const val KEY_PHOTO_PATH = "key_photo_path"

        /**
         * The extra is only added when path is non-null, so initView skips loading the certificate
         * avatar when no path was given.
         */
        fun actionStart(activity: Activity, path: String? = null) {
            val intent = Intent(activity, CertificateStateActivity::class.java)
            if (path != null) intent.putExtra(KEY_PHOTO_PATH, path)
            activity.startActivity(intent)
        }
    }

    /**
     * Counts responses received, not requests sent; the observer compares it against 3 to limit
     * retries while the state stays 0.
     */
    private var requestTimes: Int = 0

    override fun viewModelClass(): Class<CertificationViewModel> = CertificationViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_certificate_state

    override fun useEventBus(): Boolean = true

    private var mAnimation: ScaleAnimation? = null

    private val binding: ActivityCertificateStateBinding by binding()

    override fun getPageName(): String = "认证结果"

    override fun initView(savedInstanceState: Bundle?) {
        intent.getStringExtra(KEY_PHOTO_PATH)?.let {
            ImageLoaderUtil.loadImg(binding.rivCertificateAvatar, it)
        }
        ImageLoaderUtil.loadImg(binding.rivCurrentAvatar, LitePalUtils.getUserDao().avatar)

        binding.actionEditAvatar.setOnClickListener(this)//修改头像
        binding.actionRestartPhoto.setOnClickListener(this)//重新拍照
        binding.actionGotoService.setOnClickListener(this)//联系客服

        initData()
    }

    override fun initObserver() {
        observerCertification()
    }

    /**
     * Called once from initView and again from the observer for each retry, so every call shows
     * the toast and issues a new query.
     */
    fun initData() {
        showCenterToast("正在获取审核结果，请稍后...")
        mViewModel.queryCertification(5000L)
    }

    private fun observerCertification() {
        mViewModel.queryCertificationData.observe(this) {
            requestTimes++
            when (it.value) {
                // Example: responses of 0 raise requestTimes to 1 and 2, and each triggers another
                // query; the third 0 brings it to 3, so the toast is shown and the screen closes.
                0 -> if (requestTimes < 3) initData() else {
                    showCenterToast("正在审核中，请稍后再试")
                    finish()
                }

                // Value 1 and every value other than 0 both go through authFailed and differ only
                // in the texts shown.
                1 -> authFailed("恭喜你\n已完成真人认证", "认证成功")

                else -> authFailed("已提交\n真人认证正在审核中","审核中，请耐心等待")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun authFailed(content: String, tip: String) {
        // Runs 500 ms later on the check view's queue, hiding the failed layout and showing the
        // success layout.
        binding.ivCheckRight.postDelayed({
            binding.llCertificateFailed.setGone(true)
            binding.llCertificateSuccess.setGone(false)
            binding.tvCertificateTips.text = content
            showCenterToast(tip)
            // Shrinks the check view from twice its size to normal around its centre over one
            // second; fillAfter keeps the final scale, and the field lets destroy cancel it.
            mAnimation =
                ScaleAnimation(
                    2f,
                    1f,
                    2f,
                    1f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
            mAnimation?.duration = 1000L
            mAnimation?.fillAfter = true
            mAnimation?.repeatCount = 0
            binding.ivCheckRight.startAnimation(mAnimation)
        }, 500L)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //修改头像
            R.id.action_edit_avatar -> {
                EditProfileActivity.actionStart(
                    this
                )
            }
            //重新拍照
            R.id.action_restart_photo -> {
                // This screen closes after opening the camera, while editing the avatar keeps it
                // open so the refresh event can update the avatar.
                PhotoCaptureActivity.actionStart(this)
                finish()
            }
            //联系客服
            R.id.action_goto_service -> gotoService()
        }
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshPageEvent) {
        // Only type 1018 reloads the avatar from the stored user record; other event types are
        // ignored.
        if (event.type == 1018) {
            ImageLoaderUtil.loadImg(binding.rivCurrentAvatar, LitePalUtils.getUserDao().avatar)
        }
    }

    override fun destroy() {
        super.destroy()
        mAnimation?.cancel()
    }

}
