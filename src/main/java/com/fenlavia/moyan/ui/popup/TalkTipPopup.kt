/*
 * Shows a centred message with three buttons and reports the choice to a callback: 0 for the gift
 * button, 1 for chat, nothing for close. Every tap dismisses the popup. Only the secondary
 * constructor sets `mContent`; without it, `onCreate` throws.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutIntimacyLimitBinding

class TalkTipPopup(context: Context) : CenterPopupView(context), View.OnClickListener {

    private lateinit var mContent: String
    /**
     * Defaults to a no-op, so a popup built with the primary constructor ignores taps.
     */
    private var mCallBack: (Int) -> Unit = {}
    private lateinit var binding: LayoutIntimacyLimitBinding

    constructor(context: Context, content: String, callBack: (Int) -> Unit) : this(context) {
        mCallBack = callBack
        mContent = content
    }

    override fun onClick(v: View?) {
        // A null or unmatched view id skips the callback but still dismisses.
        when (v?.id) {
            R.id.iv_close_tip -> {
            }
            R.id.tv_chat_talk -> {
                mCallBack(1)
            }
            R.id.tv_send_gift -> {
                mCallBack(0)
            }
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutIntimacyLimitBinding.bind(popupImplView)
        binding.tvIntimacyContent.text = mContent
        binding.ivCloseTip.setOnClickListener(this)
        binding.tvSendGift.setOnClickListener(this)
        binding.tvChatTalk.setOnClickListener(this)
    }

    override fun getImplLayoutId(): Int = R.layout.layout_intimacy_limit

}
