package com.fenlavia.moyan.bean.chat

/**
 * A true-word question with its options; index is the chosen option (-1 none yet).
 */
data class TruthData(
    var options: List<TruthOption> = listOf(),
    var truthId: Int = 0,
    var index: Int = -1,
    var title: String = ""
)
