/*
 * Centered popup showing the withdrawal rules from its layout. The close image is looked up after
 * super.onCreate has inflated the content, and tapping it dismisses the popup.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R

class WithDrawRulePopup(context: Context) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val imageClose = findViewById<ImageView>(R.id.action_close_rule)
        imageClose.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_withdraw_rule
    }
}
