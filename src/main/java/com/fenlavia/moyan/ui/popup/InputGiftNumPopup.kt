/*
 * A centered popup asks for a gift count, checks that the entry is neither empty nor zero, and
 * passes the number to the supplied callback before closing. The send and close buttons both route
 * through onClick. The input filter and click listeners are set once in onCreate, after the layout
 * is bound.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutInputGiftNumBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.utils.InputFilterMinMax
import com.blankj.utilcode.util.ScreenUtils

class InputGiftNumPopup : CenterPopupView, View.OnClickListener {
    /**
     * Defaults to a no-op, so a popup built with only a context closes on send without reporting
     * anything.
     */
    private var mCallBack: (num: Int) -> Unit = {}

    private lateinit var binding: LayoutInputGiftNumBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, callback: (num: Int) -> Unit) : this(context) {
        mCallBack = callback
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView exists only after super.onCreate inflates getImplLayoutId, and onClick
        // depends on this lateinit binding.
        binding = LayoutInputGiftNumBinding.bind(popupImplView)
        binding.apply {
            //过滤输入框，确保输入不会超过限定的范围。
            edInputGiftNum.filters = arrayOf<InputFilter>(InputFilterMinMax(1, 999999999))
            actionSendGiftNum.setOnClickListener(this@InputGiftNumPopup)
            actionCloseGiftNum.setOnClickListener(this@InputGiftNumPopup)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_input_gift_num
    }

    override fun getMaxWidth(): Int {
        // Multiplies before dividing so integer math keeps precision: a ScreenUtils.getAppScreenWidth() of 750 gives 750 *
        // 300 / 375 = 600.
        return ScreenUtils.getAppScreenWidth() * 300 / 375
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.action_send_gift_num) {
            // Trimming first means input made only of spaces counts as empty.
            val inputGiftNum = binding.edInputGiftNum.text.trim().toString()
            if (TextUtils.isEmpty(inputGiftNum)) {
                showCenterToast("请输入礼物数量")
                return
            }
            val inputGiftNumInt = inputGiftNum.toInt()
            // A zero entry shows a toast and leaves the popup open for correction.
            if (inputGiftNumInt == 0) {
                showCenterToast("礼物数量不能为0")
                return
            }
            // The callback runs before dismiss, while the view is still attached.
            mCallBack.invoke(inputGiftNumInt)
            dismiss()
        } else if (v?.id == R.id.action_close_gift_num) {
            dismiss()
        }
    }

}
