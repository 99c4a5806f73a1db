/*
 * Sends a family recruitment red packet to a group from a centered popup. onCreate asks the view
 * model for the user's families and picks the one to send as, shows the coin balance, and starts
 * observing redPacketGroupLiveData. send checks the form and hands the request to the view model.
 * callBack runs from that LiveData observer, not from send, and the observer closes the popup and
 * builds the RecruitRedPacket. The observer is tied to the hosting context as a lifecycle owner
 * and is removed in onDismiss.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.RecruitRedPacket
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.LayoutFamilyRecruitmentRedPacketPopupBinding
import com.fenlavia.moyan.kt.isFamilyOwner
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.ui.viewmodel.RedPacketDetailViewModel
import com.lxj.xpopup.core.CenterPopupView

/**
 * 在广场群里发家族招募红包：以自己任族长的家族（没有则第一个家族）的名义发出，
 * 发送成功后把红包交给 callBack 作为 1002 消息发出
 */
class FamilyRecruitmentRedPacketPopup(
    context: Context,
    private val groupId: String,
    private val callBack: (RecruitRedPacket) -> Unit
) : CenterPopupView(context), View.OnClickListener {

    private lateinit var binding: LayoutFamilyRecruitmentRedPacketPopupBinding
    private lateinit var mViewModel: RedPacketDetailViewModel
    /**
     * Set by the family-list callback. While it is null, send refuses with a toast and the
     * LiveData observer does nothing.
     */
    private var mFamilyInfo: FamilyInfo? = null

    override fun getImplLayoutId() = R.layout.layout_family_recruitment_red_packet_popup

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = LayoutFamilyRecruitmentRedPacketPopupBinding.bind(popupImplView)
        // create builds a new view model each time the popup is created; it is not stored in any
        // ViewModelStore or shared with the screen.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance)
            .create(RedPacketDetailViewModel::class.java)
        mViewModel.loadMyFamilyList { list ->
            mFamilyInfo = list.firstOrNull { it.role.isFamilyOwner() } ?: list.firstOrNull()
            binding.tvFamilyName.text = mFamilyInfo?.name ?: "暂无家族"
        }
        mViewModel.queryBalance { binding.tvUserBalance.text = "余额：${it.goldCoinAmount}金币" }
        // A value that arrives before a family is known is ignored, so no packet message is built
        // without a family name and avatar.
        mViewModel.redPacketGroupLiveData.observe(context as LifecycleOwner) { data ->
            val family = mFamilyInfo ?: return@observe
            val user = LitePalUtils.getUserDao()
            dismiss()
            callBack(RecruitRedPacket(data.id, user.userId, user.name, family.name, family.avatar))
        }
        binding.edRedPacketAmount.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The total mirrors the typed amount, and empty or non-numeric text shows 0.
                binding.tvRedPacketTotalAmount.text = "${s?.toString()?.toIntOrNull() ?: 0}"
            }
        })
        binding.actionClose.setOnClickListener(this)
        binding.actionGotoCharge.setOnClickListener(this)
        binding.actionSendRedPacket.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_close -> dismiss()
            // The recharge popup opens on top without closing this one, so the form keeps its
            // input.
            R.id.action_goto_charge -> RechargePopup(context).showPopup(context)
            R.id.action_send_red_packet -> send()
        }
    }

    private fun send() {
        val family = mFamilyInfo
        if (family == null) {
            showCenterToast("您还没有家族")
            return
        }
        // Amount and quantity are checked in that order, and each must be a positive whole number
        // before anything is sent.
        val amount = binding.edRedPacketAmount.text.toString().trim().toIntOrNull()
        if (amount == null || amount <= 0) {
            showCenterToast("红包金额不能为空")
            return
        }
        val num = binding.edRedPacketNum.text.toString().trim().toIntOrNull()
        if (num == null || num <= 0) {
            showCenterToast("红包数量不能为空")
            return
        }
        val greeting = binding.edRedPacketGreeting.text.toString().trim()
        // An empty greeting is replaced by a default invitation built from the family name.
        mViewModel.sendRedPacket(hashMapOf(
            "imId" to groupId, "familyId" to family.familyId, "type" to 4, "amount" to amount, "qty" to num,
            "title" to greeting.ifEmpty { "加入${family.name}，一起玩吧" }
        ))
    }

    override fun onDismiss() {
        super.onDismiss()
        // removeObservers with this owner drops every observer the owner holds on that LiveData,
        // so reopening the popup does not stack observers.
        mViewModel.redPacketGroupLiveData.removeObservers(context as LifecycleOwner)
        // Hides the keyboard that the amount, quantity or greeting fields may have raised.
        KeyboardUtils.hideSoftInput(this)
    }
}
