package com.fenlavia.moyan.ui.popup

import android.content.Context
import androidx.core.text.HtmlCompat
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutCenterTipLeftRightBinding
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.setGone
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Centered tip with two buttons; [callBack] gets true for the left one, false for the right one.
 * [isSingle] leaves only the two buttons, without the close icon. With [countTime] (ms) the left
 * button counts down and is chosen when the time runs out.
 */
class CenterTipLeftRightPopup(
    activity: Context,
    private val tip: String,
    private val leftTxt: String = "取消",
    private val rightTxt: String = "确定",
    private val isSingle: Boolean = false,
    private val countTime: Long = 0,
    private val callBack: (isLeft: Boolean) -> Unit
) : CenterPopupView(activity) {

    private lateinit var binding: LayoutCenterTipLeftRightBinding
    private var mCountDown: Disposable? = null

    override fun getImplLayoutId() = R.layout.layout_center_tip_left_right

    override fun onCreate() {
        super.onCreate()
        binding = LayoutCenterTipLeftRightBinding.bind(popupImplView)
        binding.tvTipContent.text =
            HtmlCompat.fromHtml(tip.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.actionLeft.text = leftTxt
        binding.actionRight.text = rightTxt
        binding.ivCloseTip.setGone(isSingle)
        binding.ivCloseTip.setOnClickListener { dismiss() }
        binding.actionLeft.setOnClickListener { choose(true) }
        binding.actionRight.setOnClickListener { choose(false) }
    }

    override fun onShow() {
        super.onShow()
        if (countTime > 0) {
            mCountDown = countDown(countTime / 1000, true, { left ->
                binding.actionLeft.text = "$leftTxt(${left}s)"
            }, { choose(true) })
        }
    }

    private fun choose(isLeft: Boolean) {
        dismiss()
        callBack(isLeft)
    }

    override fun onDismiss() {
        super.onDismiss()
        mCountDown?.dispose()
    }
}
