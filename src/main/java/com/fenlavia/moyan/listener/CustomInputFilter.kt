package com.fenlavia.moyan.listener

import android.text.InputFilter
import android.text.Spanned

/** Name input: only letters (Chinese included) and digits are let through; emoji, symbols and spaces are dropped. */
class CustomInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { Character.isLetterOrDigit(it) }
        return if (kept.length == end - start) null else kept
    }
}
