package com.fenlavia.moyan.bean

import org.litepal.crud.LitePalSupport

/**
 * The option picked on a true-word question message, by message id.
 */
data class TrueWordsInfoDao(var msgId: String = "", var selectIndex: Int = -1) : LitePalSupport()
