/*
 * A centered popup where the user enters a red packet amount and a greeting for a one-to-one chat.
 * The popup itself is the click listener for its send and close views, and valid input goes to
 * callBack only after the popup closes.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.view.View
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutChatSingleRedEnvelopeBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.utils.InputFilterMinMax
import com.lxj.xpopup.core.CenterPopupView

/**
 * 私聊红包: the amount (coins) and greeting of a red packet for the chat partner; both go to callBack.
 */
@SuppressLint("ViewConstructor")
class ChatSingleRedEnvelopePopup(
    context: Context,
    private val callBack: (amount: Int, greeting: String) -> Unit
) : CenterPopupView(context), View.OnClickListener {

    private lateinit var binding: LayoutChatSingleRedEnvelopeBinding

    override fun getImplLayoutId() = R.layout.layout_chat_single_red_envelope

    override fun onCreate() {
        super.onCreate()
        binding = LayoutChatSingleRedEnvelopeBinding.bind(popupImplView)
        binding.tvRedEnvelopeType.text = "陌颜私聊红包"
        // The filter bounds typed values to the range 1..100000000. The value is still checked on
        // send because the field can be left empty.
        binding.edRedEnvelopeAmount.filters = arrayOf<InputFilter>(InputFilterMinMax(1, 100000000))
        binding.actionGiveRedEnvelope.setOnClickListener(this)
        binding.ivCloseRedPacket.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Both views share this handler, and the view id decides which action runs.
        when (v?.id) {
            R.id.iv_close_red_packet -> dismiss()
            R.id.action_give_red_envelope -> {
                // toIntOrNull gives null for an empty or non-numeric field, such as "" or "12a",
                // and the check below rejects that with a toast while keeping the popup open.
                val amount = binding.edRedEnvelopeAmount.text.toString().trim().toIntOrNull()
                if (amount == null || amount <= 0) {
                    showCenterToast("红包金额不能为空")
                    return
                }
                dismiss()
                // The greeting is trimmed and may be empty; it is passed on as it is.
                callBack(amount, binding.edRedEnvelopeGreeting.text.toString().trim())
            }
        }
    }
}
