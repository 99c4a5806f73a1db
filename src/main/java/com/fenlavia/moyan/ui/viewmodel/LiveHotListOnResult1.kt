package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveIndexData

// No-op result handler
val LiveHotListOnResult1: (List<LiveIndexData>) -> Unit = {
}
