package com.fenlavia.moyan.bean.videotalk

/** The content of an RTM call invitation (see sendLocalInvitation): type 1 video, 2 voice, 5 video dating. */
data class TalkInfo(var isVideo: Boolean = false, var userName: String = "", var userId: Int = 0, var type: Int = 0)
