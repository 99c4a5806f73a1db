package com.fenlavia.moyan.utils

import android.content.Context
import i.o0.a.b
import i.o0.a.m.a
import i.o0.a.n.a.c
import i.o0.a.n.a.d

/**
 * 图片过滤器
 */
class ImageSizeFilter : a() {

    override fun constraintTypes(): Set<b> {
        return b.l()
    }

    override fun filter(context: Context?, item: d): c? {
        if (!needFiltering(context, item)) {
            return null
        } else if (item.f > 30 * 1024 * 1024) {
            return c(1, "图片大小不能大于30M")
        }
        return null
    }

}
