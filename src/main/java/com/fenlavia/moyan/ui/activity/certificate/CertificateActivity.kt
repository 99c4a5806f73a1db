/*
 * Shows the identity-certification screen and routes the user either to taking a verification
 * photo or to editing their profile. The companion `actionStart` is the entry point: it records an
 * analytics click, then opens the screen only if the stored user is not yet verified. `initView`
 * highlights key phrases in the description text. The certify button first requests camera and
 * storage permissions. If they are granted, a two-button popup asks the user to confirm that their
 * avatar shows their own face.
 */
package com.fenlavia.moyan.ui.activity.certificate

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.ActivityCertificateBinding
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.requestAppPermissions
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.mine.EditProfileActivity
import com.fenlavia.moyan.ui.popup.CenterTipLeftRightPopup
import com.fenlavia.moyan.ui.popup.showPopup

import com.klinker.android.link_builder.applyLinks
import com.klinker.android.link_builder.Link

class CertificateActivity : BaseActivity<BaseViewModel>() {

    private val binding: ActivityCertificateBinding by binding()

    override fun getLayoutId(): Int = R.layout.activity_certificate

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun darkMode(): Boolean = true

    override fun getPageName(): String = "我要认证"

    override fun initView(savedInstanceState: Bundle?) {
        // Both phrases get the highlight colour with no underline. No click action is attached, so
        // the links only add visual emphasis.
        binding.tvCertificateDes.applyLinks(
            Link("正脸").setUnderlined(false)
                .setTextColor(ContextCompat.getColor(this, R.color.color_FF194E)),
            Link("头像为本人正脸照片").setUnderlined(false)
                .setTextColor(ContextCompat.getColor(this, R.color.color_FF194E))
        )
    }

    fun onGoCertificateClick(view: View) {
        requestAppPermissions(
            this, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            // `it` is the combined permission result. The popup opens only when it is true;
            // otherwise a toast asks the user to enable camera and storage access.
            if (it) {
                CenterTipLeftRightPopup(
                    this,
                    "请保证头像为<font color='#FF3C69'>本人正脸照片</font>",
                    "上传头像",
                    "是的"
                ) { isLeft ->
                    // Left button goes to profile editing to change the avatar, right one continues to photo capture
                    if (!isLeft) {
                        PhotoCaptureActivity.actionStart(this)
                        // This screen is finished after either choice, so pressing back from the
                        // next screen skips the confirmation step.
                        finish()
                    } else {
                        EditProfileActivity.actionStart(this)
                        finish()
                    }
                }.showPopup(this)
            } else {
                showCenterToast("请打开相机和储存权限哟╭(╯^╰)╮")
            }
        }
    }

    companion object {
        fun actionStart(context: Context) {
            AnalyticsHelper.clickMineMyAuth()
            // The analytics click is recorded before this check, so it is counted even for
            // already-verified users. Those users see a toast and no activity is started.
            if (LitePalUtils.getUserDao().verified) {
                showCenterToast("您已认证成功")
                return
            }
            val intent = Intent(context, CertificateActivity::class.java)
            context.startActivity(intent)
        }
    }
}
