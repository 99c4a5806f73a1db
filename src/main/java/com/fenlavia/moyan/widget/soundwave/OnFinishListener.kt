package com.fenlavia.moyan.widget.soundwave

/**
 *  <p>
 *  声波结束监听
 *  </p>
 */
interface OnFinishListener {

    /**
     *  完成
     */
    fun onFinish()
}
