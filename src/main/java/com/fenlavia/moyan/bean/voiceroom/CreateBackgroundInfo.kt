package com.fenlavia.moyan.bean.voiceroom

/**
 * 可选的语聊房背景：fid 为提交用的文件 id，url 为图片地址
 */
data class CreateBackgroundInfo(
    var fid: String = "",
    var url: String = ""
)
