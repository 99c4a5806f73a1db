package com.fenlavia.moyan.bean

/** A text the user may read aloud for the voice signature. */
data class Signature(var text: String = "")
