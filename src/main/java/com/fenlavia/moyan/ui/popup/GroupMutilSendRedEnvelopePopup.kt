/*
 * A centered popup for composing a group red envelope in one of two modes: type 1 sends to one
 * chosen member, and type 2 sends an amount with a recipient count. onCreate binds the layout,
 * registers with the EventBus and sets up the amount field and rows for the mode. The give button
 * validates the input, dismisses the popup and then hands a RedEnvelopeGiveData to the callback.
 * The recipient for type 1 arrives as a RefreshPageEvent after GroupMemberActivity is opened, and
 * the bus registration is dropped in onDismiss.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.view.View

import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.RedEnvelopeGiveData
import com.fenlavia.moyan.bean.chat.group.GroupMemberInfo
import com.fenlavia.moyan.databinding.LayoutGiveRedEnvelopeBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.chat.group.GroupMemberActivity
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.InputFilterMinMax

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupMutilSendRedEnvelopePopup : CenterPopupView, View.OnClickListener {

    private lateinit var binding: LayoutGiveRedEnvelopeBinding
    /**
     * Only the four-argument constructor assigns this, so that constructor must be used whenever
     * the give button can be pressed.
     */
    private lateinit var mCallBack: (data: RedEnvelopeGiveData) -> Unit
    /**
     * Set only by onEventReceiver; type 1 requires it, and type 2 always passes null instead.
     */
    private var mGroupMemberInfo: GroupMemberInfo? = null

    //1专属，2群多人
    private var mEnvelopeType = 1
    /**
     * Handed to GroupMemberActivity when picking a receiver.
     */
    private var mGroupId = ""


    constructor(context: Context) : super(context)


    constructor(
        context: Context,
        type: Int,
        groupId: String,
        callBack: (data: RedEnvelopeGiveData) -> Unit
    ) : this(context) {
        mCallBack = callBack
        mEnvelopeType = type
        mGroupId = groupId
    }

    override fun getImplLayoutId() = R.layout.layout_give_red_envelope

    override fun onCreate() {
        super.onCreate()
        binding = LayoutGiveRedEnvelopeBinding.bind(popupImplView)

        // Paired with the unregister in onDismiss; it comes after binding is assigned because
        // onEventReceiver writes to the views.
        EventBus.getDefault().register(this)

        //系统固定文案
        binding.tvRedEnvelopeType.text =
            if (mEnvelopeType == 1) "陌颜专属红包" else "陌颜多人红包"
        // Type 1 prefills 520 with the cursor at the end; type 2 starts empty with a hint. Both
        // attach InputFilterMinMax with the bounds 1 and 100000000.
        if (mEnvelopeType == 1) {
            binding.edRedEnvelopeAmount.apply {
                setText(String.format("520"))
                setSelection(binding.edRedEnvelopeAmount.text.length)
                filters = arrayOf<InputFilter>(InputFilterMinMax(1, 100000000))
            }
        } else {
            binding.edRedEnvelopeAmount.apply {
                hint = "50金币起"
                filters = arrayOf<InputFilter>(InputFilterMinMax(1, 100000000))
            }
        }
        // The receiver picker belongs to type 1 and the count row to type 2, so each gets a flag
        // that is true in the other mode.
        binding.actionSelectGiveEnvelopeReceiver.setGone(mEnvelopeType == 2)
        binding.rlRedEnvelopeNumber.setGone(mEnvelopeType == 1)

        binding.actionGiveRedEnvelope.setOnClickListener(this)
        binding.ivCloseRedPacket.setOnClickListener(this)
        binding.actionSelectGiveEnvelopeReceiver.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close_red_packet -> {
                dismiss()
            }
            R.id.action_give_red_envelope -> {
                // Emptiness is checked here. The multi-person minimum is checked below; any other
                // range limit comes from the input filter.
                val amount = binding.edRedEnvelopeAmount.text.toString().trim()
                if (TextUtils.isEmpty(amount)) {
                    showCenterToast("红包金额不能为空")
                    return
                }
                val greeting = binding.edRedEnvelopeGreeting.text.toString().trim()
                //1专属2多人
                if (mEnvelopeType == 1) {
                    // An exclusive envelope cannot be sent until a member event has arrived.
                    if (mGroupMemberInfo == null) {
                        showCenterToast("请选择红包对象")
                        return
                    }
                    // The popup is dismissed before the callback runs in both branches.
                    dismiss()
                    mCallBack.invoke(
                        RedEnvelopeGiveData(
                            amount,
                            "1",
                            if (TextUtils.isEmpty(greeting)) "恭喜发财，大吉大利" else greeting,
                            mGroupMemberInfo
                        )
                    )
                } else {
                    val number = binding.edRedEnvelopeNumber.text.toString().trim()
                    if (TextUtils.isEmpty(number)) {
                        showCenterToast("红包数量不能为空")
                        return
                    }
                    // Non-numeric or overflowing text becomes 0 and is rejected. For example, "49"
                    // stops here and "50" passes. The count is only checked for emptiness.
                    if ((amount.toLongOrNull() ?: 0L) < 50L) {
                        showCenterToast("红包金额不能少于50金币")
                        return
                    }
                    dismiss()
                    mCallBack.invoke(
                        RedEnvelopeGiveData(
                            amount,
                            number,
                            if (TextUtils.isEmpty(greeting)) "恭喜发财，大吉大利" else greeting,
                            null
                        )
                    )
                }
            }
            R.id.action_select_give_envelope_receiver -> {
                // The chosen member is not returned as a result; it comes back through
                // onEventReceiver.
                GroupMemberActivity.actionStart(context, mGroupId)
            }
        }
    }


    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceiver(event: RefreshPageEvent) {
        // Only type 1048 carrying a GroupMemberInfo is used, and a later pick replaces the earlier
        // one.
        if (event.type == 1048) {
            if (event.data is GroupMemberInfo) {
                mGroupMemberInfo = event.data as GroupMemberInfo
                binding.civReceiverAvatar.setGone(false)
                ImageLoaderUtil.loadAvatar(
                    binding.civReceiverAvatar,
                    mGroupMemberInfo?.avatar
                )
                binding.tvRedPacketReceiver.text = mGroupMemberInfo?.name
            }
        }
    }

}
