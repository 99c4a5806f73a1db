/*
 * A centered update prompt fills its layout from a VersionConfig. On confirm, it requests storage
 * permissions and downloads the APK into the app's external files directory. The download shows
 * its progress as button text. When it finishes, the popup hands the resulting path to the
 * caller's callback and dismisses itself. The close button, when shown, runs the dismiss callback
 * before dismissing.
 */
package com.fenlavia.moyan.ui.popup

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import java.io.File

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.launch.VersionConfig
import com.fenlavia.moyan.databinding.LayoutUpdateAppBinding
import com.fenlavia.moyan.kt.downloadFile
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.requestAppPermissions
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast

@Deprecated("请使用UpdateAppDialog替代")
class UpdateAppPopup(
    context: Context
) : CenterPopupView(
    context
) {

    private lateinit var binding: LayoutUpdateAppBinding
    /**
     * Set only by the secondary constructor; the primary constructor leaves them uninitialized, so
     * onCreate would throw on first read.
     */
    private lateinit var mVersionConfig: VersionConfig
    private lateinit var mCallBack: (String) -> Unit
    private lateinit var mDismissCallBack: () -> Unit

    constructor(
        context: Context,
        versionInfo: VersionConfig,
        callBack: (String) -> Unit = {},
        dismissCallback: () -> Unit = {}
    ) : this(context) {
        this.mVersionConfig = versionInfo
        this.mCallBack = callBack
        this.mDismissCallBack = dismissCallback
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = LayoutUpdateAppBinding.bind(popupImplView)
        binding.run {
            // A forced update hides the close button
            tvUpdateClose.setGone(mVersionConfig.forceUpdate)
            tvUpdateVersion.text = "${context.getString(R.string.app_name)}${mVersionConfig.name}版本上线"
            // The time shown comes from the clock when the popup is created, not from the
            // VersionConfig.
            tvUpdateTime.text = "更新时间" + System.currentTimeMillis().div(1000).millis2StringFormat("yyyy-MM-dd HH:mm")
            tvUpdateDes.movementMethod = ScrollingMovementMethod.getInstance()
            tvUpdateDes.text = mVersionConfig.describe
            tvUpdateNow.setOnClickListener {
                // The cast requires the popup to be shown from a FragmentActivity, which the
                // permission request needs.
                val activity = context as FragmentActivity
                requestAppPermissions(
                    activity, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                ) { isOk ->
                    if (isOk) {
                        checkUpdate(mVersionConfig.download)
                    } else {
                        showCenterToast("储存权限未允许")
                    }
                }
            }
            tvUpdateClose.setOnClickListener {
                mDismissCallBack.invoke()
                dismiss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun checkUpdate(url: String) {
        // The button is disabled so repeated taps cannot start a second download while this one
        // runs.
        enableUpdate(false)
        binding.tvUpdateNow.text = "请稍后等待下载中"
        // The callback re-enables the button only when filePath is empty, then forwards the path,
        // empty or not, and dismisses.
        downloadFile(
            url = url,
            savePath = File(context.getExternalFilesDir(null), "moyan.apk").absolutePath,
            callBack = { filePath ->
                enableUpdate(TextUtils.isEmpty(filePath))
                mCallBack.invoke(filePath)
                dismiss()
            },
            progressBack = { progress ->
                (context as Activity).runOnUiThread {
                    // Posting through runOnUiThread needs the context to be an Activity; progress
                    // is shown as a percentage.
                    binding.tvUpdateNow.text = "已下载${progress}%"
                }
            }
        )
    }

    private fun enableUpdate(enable: Boolean) {
        binding.run {
            tvUpdateNow.isEnabled = enable
            tvUpdateNow.isClickable = enable
        }
    }

    override fun getImplLayoutId() = R.layout.layout_update_app
}
