/*
 * Visibility toggle for views and a family patriarch role check.
 */
package com.fenlavia.moyan.kt

import android.view.View
import com.fenlavia.moyan.ui.viewmodel.FamilyModel

/**
 * true 时隐藏（GONE），false 时显示
 */
var View.gone: Boolean
    get() = visibility == View.GONE
    set(value) {
        // false always restores VISIBLE, never INVISIBLE.
        visibility = if (value) View.GONE else View.VISIBLE
    }

/**
 * 是否族长
 */
fun Int.isFamilyOwner() = this == FamilyModel.FamilyRole.PATRIARCH.role
