/*
 * Holds a cupid string, a list of tinys strings and a red-cupid flag.
 */
package com.fenlavia.moyan.bean.chat

data class MessageCupidData(
    val cupid: String,
    val tinys: List<String>,
    val redCupid: Boolean
)
