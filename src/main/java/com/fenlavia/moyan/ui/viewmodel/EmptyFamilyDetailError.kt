package com.fenlavia.moyan.ui.viewmodel

// No-op error callback for getFamilyDetail.
private val EmptyFamilyDetailError: (Throwable) -> Unit = {}
