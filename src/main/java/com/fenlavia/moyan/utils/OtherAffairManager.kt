/*
 * Queues events and passes them one at a time to a listener on a background thread. handleAffair
 * enqueues an event and starts a worker loop if none is running. The worker dispatches an event
 * only while canTakeNextTask is set and clears the flag each time. Nothing is released again until
 * enableCanTakeTask is called, since there is no timeout. stopAffair ends the loop, after which
 * the listener gets affairOtherDestroy.
 */
package com.fenlavia.moyan.utils

import com.fenlavia.moyan.listener.OnOtherAffairListener
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

class OtherAffairManager {

    private val mAffairList = LinkedBlockingQueue<Any>()

    //监听器
    private var affairListener: OnOtherAffairListener? = null

    @Volatile
    private var canTakeNextTask: Boolean = true //是否可取任务

    @Volatile
    private var isRunning: Boolean = false //当前线程循环变量

    @Volatile
    private var currentWorker: AffairRunnable? = null

    private fun addAffair(o: Any) {
        synchronized(mAffairList) {
            mAffairList.put(o)
        }
    }

    fun clearAffair() {
        synchronized(mAffairList) {
            mAffairList.clear()
        }
    }

    fun enableCanTakeTask() {
        canTakeNextTask = true
    }

    /**
     * 处理事件
     */
    fun handleAffair(obj: Any) {
        addAffair(obj)
        // The lock makes the isRunning check and the start atomic, so concurrent callers start
        // only one worker. An older worker exits because currentWorker no longer matches it.
        synchronized(this) {
            if (!isRunning) {
                isRunning = true
                val worker = AffairRunnable()
                currentWorker = worker
                Executors.newCachedThreadPool().execute(worker)
            }
        }
    }

    fun setOnAffairListener(listener: OnOtherAffairListener) {
        this.affairListener = listener
    }

    fun stopAffair() {
        isRunning = false
    }

    inner class AffairRunnable : Runnable {

        override fun run() {
            // The loop busy-polls with no sleep while waiting for an event or a release.
            while (isRunning && currentWorker === this) {
                try {
                    if (canTakeNextTask && !mAffairList.isEmpty()) {
                        val obj = mAffairList.poll()
                        if (obj != null) {
                            canTakeNextTask = false
                            affairListener?.doOtherAffair(obj)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An exception in dispatch reopens the gate so later events can still be
                    // taken.
                    canTakeNextTask = true
                }
            }
            affairListener?.affairOtherDestroy()
        }

    }


    companion object {
        val INSTANCE: OtherAffairManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OtherAffairManager()
        }
    }
}
