/*
 * Shows a centered popup with a title and scrollable notice text, closed by its close button. The
 * secondary constructor stores both strings, and onCreate copies them into the views bound from
 * getImplLayoutId's layout, so they must be set before the popup is first created.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.text.method.ScrollingMovementMethod

import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutFamilyNoticePopupBinding

class FamilyNoticePopup : CenterPopupView {

    private var mNoticeTitle: String? = "家族公告"
    private var mNoticeContent: String = ""

    private lateinit var binding: LayoutFamilyNoticePopupBinding

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        noticeContent: String,
        noticeTitle: String? = "家族公告"
    ) : this(context) {
        this.mNoticeTitle = noticeTitle
        this.mNoticeContent = noticeContent
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutFamilyNoticePopupBinding.bind(popupImplView)
        binding.tvNoticeTitle.text = mNoticeTitle
        // Lets long notice text scroll inside its own view.
        binding.tvNoticeContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvNoticeContent.text = mNoticeContent
        binding.actionCloseRule.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_family_notice_popup
    }
}
