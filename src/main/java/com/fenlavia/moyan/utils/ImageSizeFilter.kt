/*
 * Matisse filter that refuses images over 30 MB while picking. needFiltering limits the check to
 * the MIME types from constraintTypes.
 */
package com.fenlavia.moyan.utils

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

/**
 * 图片过滤器
 */
class ImageSizeFilter : Filter() {

    override fun constraintTypes(): Set<MimeType> {
        return MimeType.ofImage()
    }

    override fun filter(context: Context?, item: Item): IncapableCause? {
        if (!needFiltering(context, item)) {
            return null
        } else if (item.size > 30 * 1024 * 1024) {
            return IncapableCause(1, "图片大小不能大于30M")
        }
        return null
    }

}
