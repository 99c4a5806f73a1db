package com.fenlavia.moyan.event

/** Main tab to select (first) and the page inside it (second). */
data class SelectIndexData(var first: Int, var second: Int)
