/*
 * Base for activities that use the Agora RTC engine: it keeps the screen on, gets the engine and
 * camera manager from the application object and creates them on first need, and applies encoder
 * settings read from MMKVUtils. The activity registers itself as an RTC event handler in onStart
 * and removes itself in onStop, so it only gets callbacks while visible. Call initRtcVideoConfig
 * after the engine can be created; if rtcEngine() returns null, nothing is applied.
 */
package com.fenlavia.moyan.base

import android.view.WindowManager
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.rtmtutorial.RtcEngineEventHandler
import io.agora.capture.video.camera.CameraVideoManager
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoEncoderConfiguration

// Rtc功能封装
abstract class RtcBasedActivity<VM : BaseViewModel> : BaseActivity<VM>(),
    RtcEngineEventHandler {

    //保持屏幕常亮
    override fun addFlags() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    //添加监听
    open fun addRtcHandler(handler: RtcEngineEventHandler) {
        application().addRtcHandler(handler)
    }

    //移除监听
    open fun removeRtcHandler(handler: RtcEngineEventHandler) {
        application().removeRtcHandler(handler)
    }

    //获取Rtc引擎
    open fun rtcEngine(): RtcEngine? {
        // Creates the engine on first use; the second lookup can still return null if creation did
        // not produce an engine, so callers must handle null.
        if (application().rtcEngine() == null) {
            application().initRtcEngine()
        }
        return application().rtcEngine()
    }

    //获取视频管理对象
    fun videoManager(): CameraVideoManager? {
        if (application().videoManager() == null) {
            // The manager is read right after the init call, so this can still return null on that
            // call; callers must handle null.
            application().initVideoCaptureAsync()
        }
        return application().videoManager()
    }


    open fun initRtcVideoConfig(
        setRole: Boolean = true,
        broadcast: Boolean = true
    ) {
        // Only 1, 7, 10, 15, 24 and 30 map directly; any other stored value, for example 20, falls
        // back to 15 fps.
        val liveDuration = when (MMKVUtils.liveFps) {
            1 -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_1
            7 -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7
            10 -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10
            15 -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15
            24 -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24
            30 -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30
            else -> VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15
        }

        // With a null engine the whole block is skipped and neither the encoder nor the role is
        // set.
        rtcEngine()?.run {
            // The stored liveWidth and liveHeight are passed as they are, and orientation is fixed
            // to portrait.
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VideoDimensions(
                    MMKVUtils.liveWidth,
                    MMKVUtils.liveHeight
                ),
                liveDuration,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            ).let {
                setVideoEncoderConfiguration(it)
            }
            //直播角色
            if (setRole) {
                // With setRole false the current role is left unchanged; otherwise broadcast picks
                // broadcaster (true) or audience (false).
                setClientRole(if (broadcast) Constants.CLIENT_ROLE_BROADCASTER else Constants.CLIENT_ROLE_AUDIENCE)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, as a pair, so a stopped activity gets no engine
        // events and is never registered twice.
        addRtcHandler(this)
    }

    override fun onStop() {
        super.onStop()
        removeRtcHandler(this)
    }
}
