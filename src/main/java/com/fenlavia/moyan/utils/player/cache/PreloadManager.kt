package com.fenlavia.moyan.utils.player.cache

import android.content.Context

/**
 * The videos of the pages around the one playing, kept as preload tasks by url: pausing (while the pager
 * scrolls) holds back the tasks ahead in the scroll direction. Videos play from their own url.
 */
class PreloadManager private constructor() {

    companion object {
        private val instance by lazy { PreloadManager() }

        @JvmStatic
        fun getInstance(context: Context) = instance
    }

    /** Preload tasks: url to its page position and whether it may run. */
    private val mTasks = LinkedHashMap<String, Pair<Int, Boolean>>()

    @Synchronized
    fun addPreloadTask(url: String?, position: Int) {
        if (!url.isNullOrEmpty()) mTasks[url] = position to true
    }

    @Synchronized
    fun removePreloadTask(url: String?) {
        mTasks.remove(url)
    }

    @Synchronized
    fun removeAllPreloadTask() = mTasks.clear()

    @Synchronized
    fun pausePreload(position: Int, isReverseScroll: Boolean) = setRunning(position, isReverseScroll, false)

    @Synchronized
    fun resumePreload(position: Int, isReverseScroll: Boolean) = setRunning(position, isReverseScroll, true)

    private fun setRunning(position: Int, isReverseScroll: Boolean, running: Boolean) {
        mTasks.replaceAll { _, task ->
            if (if (isReverseScroll) task.first < position else task.first > position) task.first to running else task
        }
    }

    fun getPlayUrl(url: String?) = url
}
