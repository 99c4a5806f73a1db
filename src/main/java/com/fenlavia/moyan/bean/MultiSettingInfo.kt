package com.fenlavia.moyan.bean

/**
 * Must differ from TYPE_CHECK; top-level names here share the bean package namespace.
 */
const val TYPE_NORMAL = 0x6452
/**多选题设置*/
const val TYPE_CHECK = 0x6451
