/*
 * Orders phrases by text length, shortest first; equal lengths compare as equal.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.chat.PhraseData

class PhraseTextLengthComparator : Comparator<PhraseData> {
    override fun compare(o1: PhraseData, o2: PhraseData): Int {
        return compareValues(o1.text.length, o2.text.length)
    }
}
