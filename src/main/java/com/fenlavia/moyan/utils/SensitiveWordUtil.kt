package com.fenlavia.moyan.utils

import com.fenlavia.moyan.kt.showCenterToast

/** Sensitive words (assets/sensitive_word.txt, loaded by App) that user texts may not contain. */
object SensitiveWordUtil {

    private var words: Set<String> = emptySet()

    fun init(set: Set<String>) {
        words = set.map { it.trim() }.filter { it.isNotEmpty() }.toSet()
    }

    /** true, with a toast, when text holds a sensitive word. */
    fun isContainSensitiveWords(text: String?): Boolean {
        val found = text != null && words.any { text.contains(it) }
        if (found) showCenterToast("内容涉及敏感词汇(ಥ﹏ಥ)")
        return found
    }
}
