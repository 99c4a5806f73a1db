package com.fenlavia.moyan.utils.queue

/** The queue of gift animations: gifts arriving together play one after the other. */
object GiftPlayFuncUtils : FuncQueue()
