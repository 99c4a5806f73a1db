/*
 * Shows a centered dialog explaining the video or voice match rule, with a title that embeds a
 * count from the stored number config. Confirming marks that match type as opened in the persisted
 * match-rule record, saves the record, runs the callback and closes the dialog; the close icon
 * only dismisses it.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.LayoutMacthRuleBinding

class MatchRulePopup : CenterPopupView {

    private var isVideo: Boolean = false
    /**
     * Only the three-argument constructor sets this, and that constructor must be used for the
     * confirm button to run.
     */
    private lateinit var mCallBack: () -> Unit
    private lateinit var binding: LayoutMacthRuleBinding

    override fun getImplLayoutId(): Int = R.layout.layout_macth_rule

    constructor(context: Context) : super(context)

    constructor(context: Context, isVideo: Boolean, callBack: () -> Unit) : this(context) {
        this.isVideo = isVideo
        mCallBack = callBack
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutMacthRuleBinding.bind(popupImplView)
        val numberConfig = LitePalUtils.getNumberConfig()
        if (isVideo) {
            binding.tvTipHead.text = resources.getString(R.string.txt_video_match_rule)
            // The config's video value fills the format slot of the title string; the voice branch
            // uses numberConfig.voice the same way.
            binding.tvTipTitle.text = String.format(resources.getString(R.string.txt_video_match_title), numberConfig.video)
            binding.tvTipConfirm.text = resources.getString(R.string.txt_enter_video_match)
        } else {
            binding.tvTipHead.text = resources.getString(R.string.txt_voice_match_rule)
            binding.tvTipTitle.text = String.format(resources.getString(R.string.txt_voice_match_title), numberConfig.voice)
            binding.tvTipConfirm.text = resources.getString(R.string.txt_enter_voice_match)
        }
        val dao = LitePalUtils.loadMatchRuleDao()
        binding.tvTipConfirm.setOnClickListener {
            if (isVideo) {
                dao.openVideoMatch = true
            } else {
                dao.openVoiceMatch = true
            }
            // The record is saved before the callback runs, so the flag is already stored by the
            // time the caller reacts.
            dao.save()
            mCallBack.invoke()
            dismiss()
        }
        binding.ivCloseTip.setOnClickListener { dismiss() }
    }

}
