package com.fenlavia.moyan.utils

import android.text.InputFilter
import android.text.Spanned

/** Lets through only numbers up to max that reach min, or are positive and may still reach it as digits follow. */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val input = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        val value = input.toLongOrNull() ?: return if (input.isEmpty()) null else ""
        // A positive number below min may be the first digits of one in range: with min 10, 5 on the way to 50.
        return if (value <= max && (value >= min || value > 0)) null else ""
    }
}
