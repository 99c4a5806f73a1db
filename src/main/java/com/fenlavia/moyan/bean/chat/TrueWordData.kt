package com.fenlavia.moyan.bean.chat

/**
 * A true-word question from the server.
 */
data class TrueWordData(var id: Int = 0, var title: String = "", var options: List<String> = listOf())
