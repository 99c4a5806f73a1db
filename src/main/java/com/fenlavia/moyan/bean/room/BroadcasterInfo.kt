package com.fenlavia.moyan.bean.room

/**
 * 广播信息
 * @property online Boolean
 * @property anchorInfo AnchorInfo?
 */
data class BroadcasterInfo(
    var online: Boolean = false,
    var anchorInfo: AnchorInfo? = null,
)
