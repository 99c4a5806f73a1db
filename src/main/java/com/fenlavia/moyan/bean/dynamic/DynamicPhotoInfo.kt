/*
 * Models each cell of a photo or video picking grid as a multi-type adapter item, and implements
 * Serializable.
 */
package com.fenlavia.moyan.bean.dynamic

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenlavia.moyan.bean.mine.Status
import java.io.Serializable

/**
 * The two type values must differ so the adapter can tell photo cells from the add cell.
 */
const val TYPE_PHOTO = 0x6543
const val TYPE_ADD = 0x6544

/**
 * 选择的图片/视频(TYPE_PHOTO)或添加按钮(TYPE_ADD)；id、status 为已上传文件的 id 和审核状态
 */
data class DynamicPhotoInfo(
    override val itemType: Int,
    var url: String? = null,
    var fileName: String? = "",
    var id: String? = null,
    var status: Status? = null
) : MultiItemEntity, Serializable
