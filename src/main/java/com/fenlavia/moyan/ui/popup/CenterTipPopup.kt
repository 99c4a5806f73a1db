/*
 * A centered tip dialog with three steps: onCreate fills the content and buttons, onShow starts an
 * optional countdown, and onDismiss disposes it. The countdown Disposable is the only state
 * carried across those steps.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.Gravity
import androidx.core.text.HtmlCompat
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutCenterTipBinding
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.utils.TimeUtil
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Centered tip with one confirm button; [showCancel] adds the close icon. The content may hold
 * html. With [autoDismiss] seconds the content's %s shows the time left and the tip closes when it
 * runs out.
 */
class CenterTipPopup(
    context: Context,
    private val content: String,
    private val okText: String? = "确定",
    private val showCancel: Boolean = true,
    private val gravity: Int = Gravity.START,
    private val autoDismiss: Long = 0,
    private val onOkBlock: (() -> Unit)? = null
) : CenterPopupView(context) {

    private lateinit var binding: LayoutCenterTipBinding
    private var mCountDown: Disposable? = null

    override fun getImplLayoutId() = R.layout.layout_center_tip

    override fun onCreate() {
        super.onCreate()
        binding = LayoutCenterTipBinding.bind(popupImplView)
        // The gravity argument aligns only the content text, which starts at the START side by
        // default.
        binding.tvTipContent.gravity = gravity
        binding.tvTipContent.text = html(content)
        // okText can be passed as null explicitly, and the default label is still used in that
        // case.
        binding.tvTipConfirm.text = okText ?: "确定"
        // The close icon is hidden when showCancel is false and shown when it is true.
        binding.ivCloseTip.setGone(!showCancel)
        binding.ivCloseTip.setOnClickListener { dismiss() }
        binding.tvTipConfirm.setOnClickListener {
            dismiss()
            onOkBlock?.invoke()
        }
    }

    override fun onShow() {
        super.onShow()
        // autoDismiss counts seconds. Each tick multiplies the seconds left by 1000 before
        // formatting; with 5 left, getTimeSmartFormat gets 5000, and its result fills the
        // content's %s.
        if (autoDismiss > 0) {
            mCountDown = countDown(autoDismiss, true, { left ->
                binding.tvTipContent.text = html(content.format(TimeUtil.getTimeSmartFormat(left * 1000)))
            }, { dismiss() })
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Disposing here stops the ticks from writing to the view after the tip is closed, whether
        // by a button, the close icon or the countdown itself.
        mCountDown?.dispose()
    }

    /**
     * Newlines become <br> before parsing because html rendering ignores plain line breaks.
     */
    private fun html(text: String) =
        HtmlCompat.fromHtml(text.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
