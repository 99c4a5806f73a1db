package com.fenlavia.moyan.utils

import android.text.InputFilter
import android.text.Spanned

/** Lets through only input that keeps the number within min..max. */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val input = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        val value = input.toLongOrNull() ?: return if (input.isEmpty()) null else ""
        return if (value in min..max) null else ""
    }
}
