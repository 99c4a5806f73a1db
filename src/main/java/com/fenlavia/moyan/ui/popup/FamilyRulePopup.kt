/*
 * Shows a centered popup whose content comes entirely from its layout resource; onCreate binds the
 * inflated view and makes the close button dismiss it, with no other state or input.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutFamilyRulePopupBinding

class FamilyRulePopup(context: Context) : CenterPopupView(context) {

    private lateinit var binding: LayoutFamilyRulePopupBinding

    override fun onCreate() {
        super.onCreate()
        binding = LayoutFamilyRulePopupBinding.bind(popupImplView)
        binding.actionCloseRule.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_family_rule_popup
    }
}
