/*
 * Feeds capture frames to Agora as a custom video source: onInitialize stores the engine's frame
 * consumer, onStart and onStop attach and detach this object on the shared VideoModule, and
 * onDispose drops the consumer.
 */
package com.fenlavia.moyan.framework

import android.graphics.ImageFormat

import io.agora.capture.framework.modules.channels.VideoModule
import io.agora.capture.framework.modules.consumers.IVideoConsumer
import io.agora.capture.video.camera.VideoCaptureFrame
import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSource

/**
 * Rtc 自定义视频源：把采集模块美颜后的画面交给声网引擎推流
 */
class RtcVideoConsumer : IVideoSource, IVideoConsumer {
    private var mConsumer: IVideoFrameConsumer? = null

    override fun onInitialize(consumer: IVideoFrameConsumer?): Boolean {
        mConsumer = consumer
        return true
    }

    override fun onStart(): Boolean {
        VideoModule.instance().connectConsumer(this)
        return true
    }

    override fun onStop() {
        VideoModule.instance().disconnectConsumer(this)
    }

    override fun onDispose() {
        mConsumer = null
    }

    override fun onConsumeFrame(frame: VideoCaptureFrame) {
        // Frames are passed on as NV21 with their rotation and timestamp; before onInitialize or
        // after onDispose mConsumer is null and the frame is dropped.
        mConsumer?.consumeByteArrayFrame(frame.image, ImageFormat.NV21, frame.width, frame.height, frame.rotation, frame.timestamp)
    }
}
