/*
 * Matisse filter that refuses picked videos whose length falls outside a range. Each refusal
 * returns an IncapableCause with a message; other items pass.
 */
package com.fenlavia.moyan.utils

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

/**
 * 视频过滤器
 */
class VideoDurationFilter(private val maxDuration: Long = 20000) : Filter() {

    override fun constraintTypes(): MutableSet<MimeType> {
        return MimeType.ofVideo()
    }

    override fun filter(context: Context?, item: Item): IncapableCause? {
        if (!needFiltering(context, item)) {
            return null
        } else {
            // item.duration is compared in milliseconds. With the default limit, 1500 fails the
            // short check and 25000 fails the long one.
            val duration: Long = item.duration
            // Rejects a duration above maxDuration (default 20000) or below 2000 (2 * 1000); both boundary
            // values pass.
            if (duration > maxDuration) {
                return IncapableCause(1, "不能分享超过15秒的视频")
            } else if (duration < 2 * 1000) {
                return IncapableCause(1, "不能分享小于3秒的视频")
            }
        }
        return null
    }
}
