package com.fenlavia.moyan.event

import com.fenlavia.moyan.bean.videodating.VideoDatingListInfo

/** A page of the video dating list loaded by the play screen, handed back to the list. */
data class RefreshVideoDatingEvent(var data: List<VideoDatingListInfo>?, var page: Int, var position: Int)
