/*
 * Shows a PK invite as a bottom popup: the inviter and invitee avatars and names, the subject, the
 * time limit, the fine and the fine time, all taken from the invite data. Accepting or refusing
 * reports the choice and the invite's PK id through the callback. Each of the three buttons
 * dismisses the popup. The popup must be built with the data constructor, because onCreate reads
 * the lateinit invite data.
 */
package com.fenlavia.moyan.ui.popup.pk

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.pk.PkInviteInfoData
import com.fenlavia.moyan.databinding.LayoutPkInviteInfoBinding
import com.fenlavia.moyan.utils.ImageLoaderUtil

class PkInviteInfoPopup : BottomPopupView, View.OnClickListener {

    private lateinit var binding: LayoutPkInviteInfoBinding
    /**
     * Receives true for accept or false for refuse, plus the PK id; stays null with the
     * context-only constructor.
     */
    private var mCallback: ((Boolean, Int) -> Unit)? = null
    private lateinit var inviteInfoData : PkInviteInfoData

    constructor(context: Context) : super(context)
    constructor(context: Context, data: PkInviteInfoData, callback: (Boolean, Int) -> Unit) : this(
        context
    ) {
        this.mCallback = callback
        this.inviteInfoData = data
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pk_invite_info
    }

    override fun onCreate() {
        super.onCreate()
        // Binding is set first because setClickListener and bindData both read it.
        binding = LayoutPkInviteInfoBinding.bind(popupImplView)
        setClickListener()
        bindData()
    }

    private fun bindData() {
        val inviter = inviteInfoData.inviter
        ImageLoaderUtil.loadAvatar(binding.civPkSelf, inviter.avatar)
        binding.tvPkSelfName.text = inviter.name
        val inviteeData = inviteInfoData.invitee
        ImageLoaderUtil.loadAvatar(binding.civPkOther, inviteeData.avatar)
        binding.tvPkOtherName.text = inviteeData.name
        val pkData = inviteInfoData.invitePk
        binding.tvPkThemeContent.text = pkData.subject
        // The %s format prints limitTime through toString, so 30 becomes "30分钟".
        binding.tvPkTimeContent.text = String.format("%s分钟", pkData.limitTime)
        binding.tvPkPunishmentContent.text = pkData.fineContent
        binding.tvPkPunishmentTimeContent.text = String.format("%s分钟", pkData.fineTime)
    }

    private fun setClickListener() {
        binding.actionAcceptPk.setOnClickListener(this)
        binding.actionRefusePk.setOnClickListener(this)
        binding.actionClosePk.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The close button, or a null view, falls to else and fires no callback.
        when (view?.id) {
            R.id.action_accept_pk -> {
                mCallback?.invoke(true, inviteInfoData.invitePk.id);
            }
            R.id.action_refuse_pk -> {
                mCallback?.invoke(false, inviteInfoData.invitePk.id);
            }
            else -> {}
        }
        // Runs after every handled click, so the popup closes after accept, refuse or close.
        dismiss()
    }

}
