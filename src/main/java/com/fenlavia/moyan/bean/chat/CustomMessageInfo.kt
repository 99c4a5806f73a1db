package com.fenlavia.moyan.bean.chat

/**
 * A custom IM message as sent in the custom element's JSON: its type and the payload for that type.
 */
data class CustomMessageInfo(val type: Int = 0, val data: Any? = null)
