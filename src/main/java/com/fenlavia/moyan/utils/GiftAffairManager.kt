/*
 * Queues gift events and hands them one at a time to a listener on a background thread.
 * handleAffair enqueues an event and starts a worker loop if none is running. The loop dispatches
 * only while canTakeNextTask is set and clears the flag on each dispatch, so enableCanTakeTask
 * must be called before the next event goes out. If that call never comes, a 12000 ms timeout
 * releases the next event. stopAffair ends the loop, and the worker then calls affairGiftDestroy.
 */
package com.fenlavia.moyan.utils

import com.fenlavia.moyan.listener.OnGiftAffairListener
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

/**
 * 礼物事件管理
 */
class GiftAffairManager {

    private val mAffairList = LinkedBlockingQueue<Any>()

    //监听器
    private var affairListener: OnGiftAffairListener? = null

    /**
     * Stamped on each dispatch; the worker compares it with the clock for the 12000 ms timeout.
     */
    private var playTime: Long = 0 //上次播放时间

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
        synchronized(this) {
            // The check and the start share this lock, so concurrent callers start only one worker
            // per stopped state. Storing the worker in currentWorker makes any older loop exit at
            // its next check.
            if (!isRunning) {
                isRunning = true
                val worker = AffairRunnable()
                currentWorker = worker
                Executors.newCachedThreadPool().execute(worker)
            }
        }
    }

    fun setOnAffairListener(listener: OnGiftAffairListener) {
        this.affairListener = listener
    }

    fun stopAffair() {
        isRunning = false
    }

    /**
     * 礼物事件管理
     */
    inner class AffairRunnable : Runnable {

        override fun run() {
            // This spins without sleeping while the queue is empty or dispatch is blocked.
            while (isRunning && currentWorker === this) {
                try {
                    val playInterval = System.currentTimeMillis() - playTime
                    // Example: an event went out at t=0 and no release came. A second event queued
                    // at t=5000 waits until the loop sees the clock past t=12000.
                    if ((canTakeNextTask || playInterval > 12000) && !mAffairList.isEmpty()) {
                        val obj = mAffairList.poll()
                        if (obj != null) {
                            canTakeNextTask = false
                            playTime = System.currentTimeMillis()
                            affairListener?.doGiftAffair(obj)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed dispatch reopens the gate, so one exception does not block the
                    // queue.
                    canTakeNextTask = true
                }
            }
            affairListener?.affairGiftDestroy()
        }

    }

    companion object {
        val INSTANCE: GiftAffairManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GiftAffairManager()
        }
    }
}
