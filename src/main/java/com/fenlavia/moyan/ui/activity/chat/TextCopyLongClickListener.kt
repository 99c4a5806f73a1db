/*
 * Copies the text on long press and shows a success toast only when copyText returns true.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.view.View
import com.fenlavia.moyan.kt.copyText
import com.fenlavia.moyan.kt.showCenterToast

class TextCopyLongClickListener(private val text: String?) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        if (text != null && text.copyText()) {
            "复制成功".showCenterToast()
        }
        // The long press is consumed even when the text is null or copying fails.
        return true
    }
}
