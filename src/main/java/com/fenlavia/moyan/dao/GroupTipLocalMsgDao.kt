package com.fenlavia.moyan.dao

import org.litepal.crud.LitePalSupport

/**
 * The local rules tip once inserted into a group's history (msgId), so it goes in only once per group.
 */
data class GroupTipLocalMsgDao(
    var groupId: String = "",
    var msgId: String? = null
) : LitePalSupport()
