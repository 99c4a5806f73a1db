package com.fenlavia.moyan.bean

/**
 * Must differ from TYPE_ANSWER_CHECK so the two option kinds stay distinguishable.
 */
const val TYPE_ANSWER_NORMAL = 0x6413
/**多选题选项*/
const val TYPE_ANSWER_CHECK = 0x6412
