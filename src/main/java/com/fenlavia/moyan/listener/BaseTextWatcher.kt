package com.fenlavia.moyan.listener

import android.text.Editable
import android.text.TextWatcher

/** TextWatcher with no-op methods; override what is needed. */
open class BaseTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
