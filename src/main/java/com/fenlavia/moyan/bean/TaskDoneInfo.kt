package com.fenlavia.moyan.bean

/** A finished task's (or the new user's) red packet: coins (balance) and money (diamond). */
data class TaskDoneInfo(var balance: Int = 0, var diamond: Double = 0.0, var taskName: String? = null)
