package com.fenlavia.moyan.utils

import androidx.annotation.DrawableRes

/** An inline image of a text: loaded from url, or the drawable res when set; shown width x height px. */
data class ImgSpanData(val url: String?, val width: Int, val height: Int, @DrawableRes val res: Int = 0)
