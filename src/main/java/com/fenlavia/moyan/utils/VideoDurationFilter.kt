package com.fenlavia.moyan.utils

import android.content.Context
import i.o0.a.b
import i.o0.a.m.a
import i.o0.a.n.a.c
import i.o0.a.n.a.d

/**
 * 视频过滤器
 */
class VideoDurationFilter(private val maxDuration: Long = 20000) : a() {

    override fun constraintTypes(): MutableSet<b> {
        return b.n()
    }

    override fun filter(context: Context?, item: d): c? {
        if (!needFiltering(context, item)) {
            return null
        } else {
            val duration: Long = item.g
            // Rejects g above maxDuration (default 20000) or below 2000 (2 * 1000); both boundary
            // values pass.
            if (duration > maxDuration) {
                return c(1, "不能分享超过15秒的视频")
            } else if (duration < 2 * 1000) {
                return c(1, "不能分享小于3秒的视频")
            }
        }
        return null
    }
}
