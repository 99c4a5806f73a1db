package com.fenlavia.moyan.ui.viewmodel

// No-op error handler
val LiveHotListOnError: (Throwable) -> Unit = {
}
