package com.fenlavia.moyan.bean.dynamic

/**
 * Must differ from TYPE_ADD so photo and add items stay distinguishable.
 */
const val TYPE_PHOTO = 0x6543
const val TYPE_ADD = 0x6544
