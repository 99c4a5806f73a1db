/*
 * Base activity that captures camera video through an Agora CameraVideoManager, runs frames
 * through a FaceUnity preprocessor with saved beauty settings, and hands them to the RTC engine as
 * its video source. A subclass calls initVideoModule to configure the manager, renderer, preview
 * and optional beauty panel. Lifecycle callbacks then drive it: onStart registers the
 * accelerometer and starts capture, and onStop stops both. destroyBeauty sets mFinished so a later
 * onStop skips a second stopCapture. needBeauty gates the sensor, capture and teardown, and
 * stopVideoCapture is a hook told false on start and true on stop.
 */
package com.fenlavia.moyan.base

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.SurfaceView
import android.view.TextureView
import android.view.WindowManager

import com.faceunity.nama.FURenderer
import com.faceunity.nama.ui.BeautyParameterModel
import com.faceunity.nama.ui.FaceUnityView
import com.faceunity.nama.ui.enums.FilterEnum
import com.faceunity.nama.utils.CameraUtils
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.framework.PreprocessorFaceUnity
import com.fenlavia.moyan.framework.RtcVideoConsumer

import io.agora.capture.video.camera.CameraVideoManager
import io.agora.capture.video.camera.VideoCapture
import io.agora.rtc.RtcEngine

import kotlin.math.abs

abstract class BaseBeautyActivity<VM : BaseViewModel> : RtcBasedActivity<VM>(),
    SensorEventListener {
    /**
     * Set once by destroyBeauty and never cleared; while true, onStop no longer stops capture or
     * calls the stopVideoCapture hook.
     */
    private var mFinished: Boolean = false
    private var mFURenderer: FURenderer? = null
    private var mSensorManager: SensorManager? = null
    open var mVideoManager: CameraVideoManager? = null
    /**
     * Camera index passed to the renderer; starts at 1 and is flipped between 1 and 0 by
     * switchCamera.
     */
    private var mCameraFace = 1

    override fun addFlags() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    open fun initVideoModule(
        faceUnityView: FaceUnityView?,
        surfaceView: SurfaceView? = null,
        textureView: TextureView? = null,
        callback: () -> Unit = {},
    ) {
        mVideoManager = videoManager()
        // When no manager exists yet, this only starts async initialisation, and the apply block
        // below is skipped on null, so this call does no capture setup; the RTC video source is
        // still set.
        if (mVideoManager == null) {
            App.getInstance().initVideoCaptureAsync()
        }
        mVideoManager?.apply {
            setCameraStateListener(object : VideoCapture.VideoCaptureStateListener {
                override fun onFirstCapturedFrame(width: Int, height: Int) {
                    callback()
                }
                override fun onCameraCaptureError(error: Int, msg: String?) {
                    mVideoManager?.stopCapture()
                }
            })
            // The cast requires the manager's preprocessor to be a PreprocessorFaceUnity; any
            // other type, or null, throws ClassCastException.
            mFURenderer = (preprocessor as PreprocessorFaceUnity).getFURenderer()
            if (mFURenderer != null) {
                val faceBeautyDao = LitePalUtils.loadFaceBeautyDao()
                // The filter level is stored under a key built from the saved filter name, and
                // that same name must match a FilterEnum constant or valueOf throws
                // IllegalArgumentException.
                BeautyParameterModel.sFilterLevel["FilterLevel_" + faceBeautyDao.filterName] =
                    faceBeautyDao.filterLevel
                BeautyParameterModel.sFilter = FilterEnum.valueOf(faceBeautyDao.filterName).create()
                // Each saved strength is pushed into the shared BeautyParameterModel under its
                // beauty-panel view id, so the panel and renderer start from the persisted values.
                BeautyParameterModel.setValue(R.id.beauty_box_blur_level, faceBeautyDao.blurLevel)
                BeautyParameterModel.setValue(R.id.beauty_box_color_level, faceBeautyDao.colorLevel)
                BeautyParameterModel.setValue(R.id.beauty_box_red_level, faceBeautyDao.redLevel)
                BeautyParameterModel.setValue(R.id.beauty_box_pouch, faceBeautyDao.removePouchStrength)
                BeautyParameterModel.setValue(
                    R.id.beauty_box_nasolabial,
                    faceBeautyDao.removeNasolabialFoldsStrength
                )
                BeautyParameterModel.setValue(R.id.beauty_box_eye_bright, faceBeautyDao.eyeBright)
                BeautyParameterModel.setValue(R.id.beauty_box_tooth_whiten, faceBeautyDao.toothWhiten)
                BeautyParameterModel.setValue(R.id.beauty_box_cheek_thinning, faceBeautyDao.cheekThinning)
                BeautyParameterModel.setValue(R.id.beauty_box_cheek_narrow, faceBeautyDao.cheekNarrow)
                BeautyParameterModel.setValue(R.id.beauty_box_cheek_small, faceBeautyDao.cheekSmall)
                BeautyParameterModel.setValue(R.id.beauty_box_cheek_v, faceBeautyDao.cheekV)
                BeautyParameterModel.setValue(R.id.beauty_box_eye_enlarge, faceBeautyDao.eyeEnlarging)
                BeautyParameterModel.setValue(R.id.beauty_box_intensity_chin, faceBeautyDao.intensityChin)
                BeautyParameterModel.setValue(
                    R.id.beauty_box_intensity_forehead,
                    faceBeautyDao.intensityForehead
                )
                BeautyParameterModel.setValue(R.id.beauty_box_intensity_nose, faceBeautyDao.intensityNose)
                BeautyParameterModel.setValue(R.id.beauty_box_intensity_mouth, faceBeautyDao.intensityMouth)
                BeautyParameterModel.setValue(R.id.beauty_box_canthus, faceBeautyDao.intensityCanthus)
                BeautyParameterModel.setValue(R.id.beauty_box_eye_space, faceBeautyDao.intensityEyeSpace)
                BeautyParameterModel.setValue(R.id.beauty_box_eye_rotate, faceBeautyDao.intensityEyeRotate)
                BeautyParameterModel.setValue(R.id.beauty_box_long_nose, faceBeautyDao.intensityLongNose)
                BeautyParameterModel.setValue(R.id.beauty_box_philtrum, faceBeautyDao.intensityPhiltrum)
                BeautyParameterModel.setValue(R.id.beauty_box_smile, faceBeautyDao.intensitySmile)
                // The beauty panel is wired to the renderer only when a view is given, so callers
                // without UI still get the restored parameters.
                if (faceUnityView != null) {
                    faceUnityView.setModuleManager(mFURenderer)
                    faceUnityView.setFaceBeautyCallback(FaceBeautyCallback())
                }
            }
            // Picture size and frame rate come from persisted live settings.
            setPictureSize(MMKVUtils.liveWidth, MMKVUtils.liveHeight)
            setFrameRate(MMKVUtils.liveFps)
            setFacing(0)
            setLocalPreviewMirror(0)
            // A SurfaceView wins when both are supplied; otherwise the TextureView, possibly null,
            // is used.
            if (surfaceView != null) {
                setLocalPreview(surfaceView)
            } else {
                setLocalPreview(textureView)
            }
        }
        rtcEngine()?.setVideoSource(RtcVideoConsumer())
    }

    override fun initView(savedInstanceState: Bundle?) {
        rtcEngine()?.enableVideo()
        if (needBeauty()) {
            // Fetched only when beauty is needed; onStart and onStop make the same check before
            // touching it.
            mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        destroyBeauty()
    }

    override fun onPause() {
        super.onPause()
        // Tears down while still pausing when the activity is finishing, ahead of onStop and
        // onDestroy.
        if (isFinishing) {
            destroyBeauty()
        }
    }

    private fun destroyBeauty() {
        if (needBeauty() && !isDestroyed) {
            mFinished = true
            mVideoManager?.stopCapture()
            mVideoManager?.setCameraStateListener(null)
        }
    }

    // Derives the device rotation from the accelerometer for face tracking
    override fun onSensorChanged(event: SensorEvent?) {
        // The Elvis binds tighter than ==, so a null event or sensor compares 0 and is ignored.
        if (event?.sensor?.type ?: 0 == Sensor.TYPE_ACCELEROMETER) {
            val x = event!!.values[0]
            val y = event.values[1]
            // Readings with both axes at 3 or below are ignored, so a flat device keeps its last
            // orientation. Otherwise the stronger axis and its sign pick the angle: x=8, y=2 gives
            // 0, and x=-1, y=-9 gives 270.
            if (abs(x) > 3 || abs(y) > 3) {
                if (abs(x) > abs(y)) {
                    mFURenderer?.setDeviceOrientation(if (x > 0) 0 else 180)
                } else {
                    mFURenderer?.setDeviceOrientation(if (y > 0) 90 else 270)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onStart() {
        super.onStart()
        if (needBeauty()) {
            // Registered here and unregistered in onStop, so orientation updates run only while
            // the activity is started.
            val sensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            mSensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
            mVideoManager?.startCapture()
            // Hook is told capture is running again.
            stopVideoCapture(false)
        }
    }

    override fun onStop() {
        super.onStop()
        if (needBeauty()) {
            // Skipped after destroyBeauty has already stopped capture and detached the listener.
            if (!mFinished) {
                mVideoManager?.stopCapture()
                stopVideoCapture(true)
            }
            mSensorManager?.unregisterListener(this)
        }
    }

    /**
     * Empty by default; subclasses override it to react to capture being started (false) or
     * stopped (true).
     */
    open fun stopVideoCapture(stop: Boolean) {

    }

    open fun needBeauty() = true

    open fun switchCamera() {
        mVideoManager?.switchCamera()
        // 1 - x flips 1 to 0 and 0 to 1, and the renderer gets the new index with that camera's
        // orientation.
        mCameraFace = 1 - mCameraFace
        mFURenderer?.onCameraChange(mCameraFace, CameraUtils.getCameraOrientation(mCameraFace))
    }


}
