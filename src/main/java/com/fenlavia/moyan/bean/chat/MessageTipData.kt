/*
 * Holds a tip's two optional texts, msg and text; either may be null.
 */
package com.fenlavia.moyan.bean.chat

data class MessageTipData(var msg: String? = null, var text: String? = null)
