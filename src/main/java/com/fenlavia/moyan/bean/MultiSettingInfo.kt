package com.fenlavia.moyan.bean

/**
 * Must differ from TYPE_CHECK; top-level names here share the bean package namespace.
 */
const val TYPE_NORMAL = 0x6452
/**多选题设置*/
const val TYPE_CHECK = 0x6451

/** A row of the settings list: icon res, title, and the cache size or switch state it shows. */
data class MultiSettingInfo(
    override val itemType: Int = TYPE_NORMAL,
    val res: Int = 0,
    val title: String = "",
    var cacheSize: String = "",
    var checkState: Boolean = false
) : com.chad.library.adapter.base.entity.MultiItemEntity
