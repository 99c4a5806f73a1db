package com.fenlavia.moyan.bean.chat

/**
 * A common phrase offered in the chat input.
 */
data class PhraseData(var text: String = "", var sort: Int = 0)
