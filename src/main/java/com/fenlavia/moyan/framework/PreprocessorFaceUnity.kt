/*
 * Beauty preprocessing for the capture pipeline: each camera frame passes through one FURenderer
 * before display and streaming, and getFURenderer exposes that same renderer.
 */
package com.fenlavia.moyan.framework

import android.content.Context

import com.faceunity.nama.FURenderer

import io.agora.capture.framework.modules.processors.IPreprocessor
import io.agora.capture.video.camera.VideoCaptureFrame

/**
 * 美颜预处理：每一帧相机画面先经 FaceUnity 渲染，再显示和推流
 */
class PreprocessorFaceUnity(context: Context) : IPreprocessor {
    private val mFURenderer = FURenderer(context)

    fun getFURenderer(): FURenderer {
        return mFURenderer
    }

    override fun onPreProcessFrame(frame: VideoCaptureFrame): VideoCaptureFrame {
        mFURenderer.onDrawFrame(frame.image, frame.width, frame.height)
        // The same frame object goes downstream, carrying whatever the renderer wrote into
        // frame.image.
        return frame
    }
}
