package com.fenlavia.moyan.ui.viewmodel

// No-op error callback for getFamilyInfo.
private val EmptyFamilyInfoError: (Throwable) -> Unit = {}
