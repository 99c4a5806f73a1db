/*
 * Shows any prepared popup view through a default XPopup builder on the given context.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * 展示弹窗（默认样式）
 */
fun showPopup(xLibPopup: BasePopupView, activity: Context) {
    XPopup.Builder(activity).asCustom(xLibPopup).show()
}
