/*
 * WorkManager worker that starts a repeating heartbeat timer and, on each tick while a user token
 * is stored, reports a position derived from the current RTC scene to the server. The timer handle
 * is kept both per worker and in a shared companion field, so a new run disposes the previous
 * run's timer before starting its own. Stopping the worker disposes its own timer.
 */
package com.fenlavia.moyan.service

import android.content.Context
import android.text.TextUtils

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.fenlavia.moyan.App
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.countDownRequest

import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import rxhttp.await
import rxhttp.wrapper.param.RxHttp

class BackgroundTaskWork(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    private var mHeartDisposable: Disposable? = null

    companion object {
        // Heartbeat timer left running by the latest run; replaced on each new run.
        private var sHeartDisposable: Disposable? = null
    }

    /**
     * Success is returned as soon as the timer is set up; any Throwable thrown during setup
     * becomes a failure result.
     */
    override fun doWork(): Result = try {
        doBackGroundService()
        Result.success()
    } catch (t: Throwable) {
        Result.failure()
    }

    private fun doBackGroundService() {
        //后台任务处理
        val heartbeatDuration = LitePalUtils.getNumberConfig().heartbeatDuration
        // Cancels the timer left by an earlier run so successive runs do not stack heartbeats.
        sHeartDisposable?.dispose()
        // A configured duration of 0 or less falls back to 60, e.g. -1 gives 60 while 30 stays 30.
        mHeartDisposable = countDownRequest(
            initialDelay = 0,
            time = if (heartbeatDuration <= 0) 60L else heartbeatDuration
        ) {
            // Ticks without a stored token send nothing, but the timer keeps running.
            if (!TextUtils.isEmpty(MMKVUtils.userToken)) {
                val currentRtcScene = App.instance.currentRtcScene
                // RTC scene -> heartbeat position reported to the server
                var position = when (currentRtcScene) {
                    // For example scene 4 sends position 3, and any scene outside 0..5 sends 0.
                    0 -> 1
                    1 -> 2
                    2 -> 4
                    3 -> 6
                    4 -> 3
                    5 -> 5
                    else -> 0
                }
                // Each tick launches its request in a fresh scope on the main dispatcher that is
                // not tied to the worker, so onStopped does not cancel it; failures are only
                // printed.
                CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
                    try {
                        RxHttp.get("api/app/usertask/heartBeat")
                            .add("position", position)
                            .await<Unit>()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }.also { sHeartDisposable = it }
    }

    override fun onStopped() {
        super.onStopped()
        // Disposes only this worker's timer; the companion field keeps its reference until the
        // next run replaces it.
        mHeartDisposable?.dispose()
    }

}
