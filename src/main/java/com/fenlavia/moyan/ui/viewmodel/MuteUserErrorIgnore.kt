package com.fenlavia.moyan.ui.viewmodel

/**
 * 封麦失败错误处理
 */
val muteUserErrorIgnore = { _: Throwable ->

}
