/*
 * A bottom sheet for speed-match filters. It loads the saved match settings into an age range bar
 * fixed to 18..60 and a continue switch. On confirm it hands the chosen values to callBack and
 * does not save them itself.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.fenlavia.moyan.R
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.LayoutMatchFilterBinding
import com.lxj.xpopup.core.BottomPopupView

/** The speed-match filter: the age range and whether to match again after a call; confirm reports them. */
class MatchFilterPopup(
    context: Context,
    @Suppress("UNUSED_PARAMETER") isVideo: Boolean,
    private val callBack: (ageMin: Int, ageMax: Int, continuity: Boolean) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.layout_match_filter

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutMatchFilterBinding.bind(popupImplView)
        val matchDao = LitePalUtils.loadMatchDao()
        binding.rangeMatch.setRange(18f, 60f)
        // The saved ages are placed on the bar only after its range has been set.
        binding.rangeMatch.setProgress(matchDao.minAge.toFloat(), matchDao.maxAge.toFloat())
        binding.switchMatchContinue.isChecked = matchDao.continuity
        binding.actionCancelFilter.setOnClickListener { dismiss() }
        binding.actionConfirmFilter.setOnClickListener {
            // The progress values are floats and are truncated, so 25.7 gives 25.
            callBack(binding.rangeMatch.leftSeekBar.progress.toInt(), binding.rangeMatch.rightSeekBar.progress.toInt(), binding.switchMatchContinue.isChecked)
            dismiss()
        }
    }
}
