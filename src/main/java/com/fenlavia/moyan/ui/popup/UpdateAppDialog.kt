/*
 * Update prompt as a DialogFragment. show() stores the config, owner and callback on a new
 * instance and shows it under a fixed tag. onViewCreated fills the view from the config, and
 * download() fetches the apk and installs it. The stored values are plain properties set before
 * show(), not arguments, so they exist only on the instance that show() built.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.AppUtils
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.launch.VersionConfig
import com.fenlavia.moyan.databinding.LayoutUpdateAppBinding
import com.fenlavia.moyan.kt.downloadFile
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.setGone
import java.io.File

/**
 * New-version dialog. "Update now" downloads the apk in the owner's scope, reports
 * (true, path) and starts the install; closing reports (false, ""). A forced update cannot be
 * closed.
 */
class UpdateAppDialog : DialogFragment() {

    private var _binding: LayoutUpdateAppBinding? = null
    private lateinit var mVersionConfig: VersionConfig
    private lateinit var mOwner: LifecycleOwner
    private var mCallBack: (downloaded: Boolean, path: String) -> Unit = { _, _ -> }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LayoutUpdateAppBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog that the framework recreates, for example after process death, comes back
        // without these fields, so it closes instead of showing empty.
        if (!::mVersionConfig.isInitialized || !::mOwner.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // A forced update also blocks back-press and outside-touch dismissal; the close button is
        // hidden below.
        isCancelable = !mVersionConfig.forceUpdate
        _binding?.run {
            tvUpdateClose.setGone(mVersionConfig.forceUpdate)
            tvUpdateVersion.text = "${getString(R.string.app_name)}${mVersionConfig.name}版本上线"
            tvUpdateTime.text = "更新时间" + (System.currentTimeMillis() / 1000).millis2StringFormat("yyyy-MM-dd HH:mm")
            tvUpdateDes.movementMethod = ScrollingMovementMethod.getInstance()
            tvUpdateDes.text = mVersionConfig.describe
            tvUpdateNow.setOnClickListener { download() }
            tvUpdateClose.setOnClickListener {
                mCallBack(false, "")
                dismissAllowingStateLoss()
            }
        }
    }

    private fun download() {
        _binding?.tvUpdateNow?.apply {
            // Disabled so repeat taps cannot start a second download; it stays disabled until the
            // dialog closes.
            isEnabled = false
            text = "请稍后等待下载中"
        }
        // Always targets moyan.apk in the app's external files directory. The download runs in the
        // owner's rxLifeScope rather than this fragment's, so it follows the owner's lifecycle.
        downloadFile(
            mVersionConfig.download,
            File(requireContext().getExternalFilesDir(null), "moyan.apk").absolutePath,
            false,
            mOwner.rxLifeScope,
            { path ->
                mCallBack(true, path)
                // The callback gets the path before installation starts and before the dialog
                // closes.
                AppUtils.installApp(path)
                dismissAllowingStateLoss()
            },
            { progress -> _binding?.tvUpdateNow?.text = "已下载$progress%" }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view is not held after destruction. The _binding?. calls in the download
        // callbacks then do nothing.
        _binding = null
    }

    companion object {
        private const val TAG = "UpdateAppDialog"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            versionConfig: VersionConfig,
            owner: LifecycleOwner,
            callBack: (downloaded: Boolean, path: String) -> Unit
        ) {
            // Does nothing when the manager is destroyed or a fragment with this tag is already
            // found.
            if (fragmentManager.isDestroyed || fragmentManager.findFragmentByTag(TAG) != null) return
            UpdateAppDialog().apply {
                mVersionConfig = versionConfig
                mOwner = owner
                mCallBack = callBack
            }.show(fragmentManager, TAG)
        }
    }
}
