/*
 * One option text of a true-word question (see TruthData.options), tied to the question by
 * truthId.
 */
package com.fenlavia.moyan.bean.chat

data class TruthOption(var truthId: Int = 0, var option: String = "")
