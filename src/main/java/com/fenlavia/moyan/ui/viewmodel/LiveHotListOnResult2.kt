package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveIndexData

// No-op result handler
val LiveHotListOnResult2: (List<LiveIndexData>) -> Unit = {
}
