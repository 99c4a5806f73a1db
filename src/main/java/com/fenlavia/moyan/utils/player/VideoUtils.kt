package com.fenlavia.moyan.utils.player

import android.view.View
import android.view.ViewGroup

/** Player helpers: a shared player view is taken out of its page before it joins another. */
object VideoUtils {
    @JvmStatic
    fun getInstance() = this

    fun removeViewFormParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
