package com.fenlavia.moyan.bean.videodating

import com.fenlavia.moyan.bean.mine.Status

/** The host's image video and its review state. */
data class ImageVideoData(var url: String? = null, var cover: String? = null, var status: Status = Status())
