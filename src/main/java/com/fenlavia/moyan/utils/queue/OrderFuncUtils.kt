package com.fenlavia.moyan.utils.queue

import android.os.Handler
import android.os.Looper
import java.util.LinkedList

/**
 * Runs queued functions one after the other on the main thread: the next one starts only when the
 * running one calls finishFunc (from its animation's end).
 */
open class FuncQueue {
    private val funcList = LinkedList<() -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    @Synchronized
    fun addFunc(func: () -> Unit) {
        funcList.add(func)
        if (!running) next()
    }

    @Synchronized
    fun finishFunc() {
        running = false
        next()
    }

    @Synchronized
    fun clearFunc() {
        funcList.clear()
        running = false
    }

    private fun next() {
        val func = funcList.poll() ?: return
        running = true
        handler.post(func)
    }
}

/** The queue of entrance effects, accost animations and other ordered displays. */
object OrderFuncUtils : FuncQueue()
