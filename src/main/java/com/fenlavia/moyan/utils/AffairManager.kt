package com.fenlavia.moyan.utils

import java.util.concurrent.LinkedBlockingQueue

/**
 * Queue of window effects (presents, gifts, group entries, guard / level-up notices) shown one
 * after another: the listener gets the next one once setTaskStatus(false) says the last has ended.
 */
class AffairManager {

    interface OnAffairListener {
        fun doAffair(obj: Any)
        fun affairDestroy()
    }

    private val mAffairList = LinkedBlockingQueue<Any>()

    private var affairListener: OnAffairListener? = null

    @Volatile
    private var isTaskRunning = false

    @Volatile
    private var isRunning = false

    fun setOnAffairListener(listener: OnAffairListener) {
        affairListener = listener
    }

    /** true while an effect is on screen; false lets the next one be taken. */
    fun setTaskStatus(running: Boolean) {
        isTaskRunning = running
    }

    fun isContain(obj: Any) = mAffairList.contains(obj)

    fun handleAffair(obj: Any) {
        mAffairList.put(obj)
        synchronized(this) {
            if (!isRunning) {
                isRunning = true
                Thread(AffairRunnable(), "affair").apply { isDaemon = true }.start()
            }
        }
    }

    fun stopAffair() {
        isRunning = false
    }

    inner class AffairRunnable : Runnable {
        override fun run() {
            while (isRunning) {
                if (!isTaskRunning) {
                    mAffairList.poll()?.let {
                        isTaskRunning = true
                        affairListener?.doAffair(it)
                    }
                }
                Thread.sleep(100)
            }
            affairListener?.affairDestroy()
        }
    }

    companion object {
        val INSTANCE: AffairManager by lazy { AffairManager() }
    }
}
