package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/** 自定义金额 (no screen opens it). */
class CustomAmountPopup(context: Context) : CenterPopupView(context)
