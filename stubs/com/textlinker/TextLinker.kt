// Stand-in for an unidentified text-link library (obfuscated as i.v.a.a in the app): makes the
// span's text inside a TextView clickable, in the span's colour and underline.
package com.textlinker

import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class LinkSpan(val text: String?) {
    var isUnderlined = false
    var color = 0
    var onClick: (() -> Unit)? = null
}

object TextLinker {
    @JvmStatic
    fun link(textView: TextView, span: LinkSpan) {
        val target = span.text
        val start = if (target.isNullOrEmpty()) -1 else textView.text.indexOf(target)
        if (start < 0) return
        val spannable = SpannableString(textView.text)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                span.onClick?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = span.color
                ds.isUnderlineText = span.isUnderlined
            }
        }, start, start + target!!.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
