/*
 * Runs a front-camera photo step for identity certification. CameraX is bound once the provider is
 * ready, and each capture is written to a fresh JPEG under the app's external data directory. The
 * path of that file is kept in mFilePath for the upload and for the next screen. mConfirmPhoto
 * switches the capture button between taking a photo and confirming it. Confirming requests an
 * upload token, and the token observer uploads the file. The upload callback then submits the
 * returned file id for certification, and the certification observer opens the state screen and
 * finishes.
 */
package com.fenlavia.moyan.ui.activity.certificate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.databinding.ActivityPhotoCertificateBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.mine.CertificateStateActivity
import com.fenlavia.moyan.ui.viewmodel.CertificationViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils

import java.io.File
import java.util.HashMap

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PhotoCaptureActivity : BaseActivity<CertificationViewModel>(), View.OnClickListener {


    companion object {
        /**  We request aspect ratio 4/3)*/
        private const val RATIO_4_3_VALUE = 4.0 / 3.0

        /**  We request aspect ratio 16/9)*/
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
        /**
         * Launches this screen with a plain explicit intent and no extras.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, PhotoCaptureActivity::class.java))
        }
    }

    private val binding: ActivityPhotoCertificateBinding by binding()

    /**
     * Kept so onDestroy can unbind every use case from this lifecycle.
     */
    private var mCameraProvider: ProcessCameraProvider? = null

    private var imageCapture: ImageCapture? = null

    /**
     * False means the capture button takes a photo; true means it confirms the saved photo. Only
     * onImageSaved sets it true, and the restart button or a capture error set it back to false.
     */
    private var mConfirmPhoto = false

    /**
     * Empty until the first capture; the upload key, the upload source and
     * CertificateStateActivity all read whatever path was captured last.
     */
    private var mFilePath: String = ""

    /**
     *【描述】分辨率比例
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        // Example: a 1080x2340 screen gives 2.1667, which is 0.833 from 4:3 and 0.389 from 16:9,
        // so 16:9 is chosen; an exact tie goes to 4:3 because of the <=.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    /**
     * Both observers must be registered before a token or certification result arrives, or the
     * upload chain would stop at that step.
     */
    override fun initObserver() {
        observerToken()
        observerUpdateFile()
    }


    override fun initView(savedInstanceState: Bundle?) {
        startCamera()
        binding.actionCapture.setOnClickListener(this)
        binding.actionBackCamera.setOnClickListener(this)
        binding.actionRestartPhoto.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_capture -> {
                // In confirm mode the token request starts the chain that observerToken continues.
                if (mConfirmPhoto) {
                    mViewModel.getUploadToken(UploadViewModel.UploadType.AUTH.type)
                } else {
                    takePhoto()
                }

            }
            // Returns to shooting mode; the saved file is left on disk and the next capture writes
            // to a new path.
            R.id.action_restart_photo -> {
                mConfirmPhoto = false
                binding.actionCapture?.setImageResource(R.mipmap.icon_take_photo)
                binding.actionRestartPhoto?.setGone(true)
                binding.ivPreviewPhoto?.setGone(true)
                binding.ivCertificateGuide?.setGone(false)
            }
            R.id.action_back_camera -> finish()
        }
    }

    private fun startCamera() {
        // The listener runs on the main thread only when the provider is ready; until then
        // imageCapture is null and takePhoto returns early.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({

            // The screen's ratio is used for both preview and capture so the saved photo frames
            // the same area as the viewfinder.
            val screenAspectRatio = aspectRatio(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            mCameraProvider = cameraProviderFuture.get()
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build()

            val preview = Preview.Builder()
                // 设置相机比例
                .setTargetAspectRatio(screenAspectRatio)
                .build()

            imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                // 设置相机比例
                .setTargetAspectRatio(screenAspectRatio)
                // 设置闪光灯模式
                .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                .build()

            // 重新绑定用例前取消先前的绑定
            mCameraProvider?.unbindAll()

            // 绑定用例到相机
            mCameraProvider?.bindToLifecycle(
                this, cameraSelector, preview, imageCapture
            )
            // Attach the viewfinder's surface provider to preview use case
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        // The old preview is hidden before the null check, so it is hidden even when the camera is
        // not ready yet.
        binding.ivPreviewPhoto?.setGone(true)

        imageCapture ?: return
        // The millisecond timestamp gives each capture its own file name.
        val takePhotoFilePath = "${PathUtils.getExternalAppDataPath()}/MoYan/pictures/moyan_${System.currentTimeMillis()}.jpeg"
        mFilePath = takePhotoFilePath
        val photoFile = File(mFilePath)
        // Creates any missing parent directories and the empty file before CameraX writes into it.
        FileUtils.createOrExistsFile(photoFile)
        val outputFileOptions =
            ImageCapture.OutputFileOptions
                .Builder(photoFile)
                .setMetadata(ImageCapture.Metadata().apply { isReversedHorizontal = true })
                .build()


        imageCapture?.takePicture(
            outputFileOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // Stays in shooting mode so the user can press capture again.
                override fun onError(exc: ImageCaptureException) {
                    mConfirmPhoto = false
                    showCenterToast("拍照失败,请重试")
                }

                // Called on the main executor, so views can be updated directly here.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    mConfirmPhoto = true
                    binding.actionCapture.setImageResource(R.mipmap.icon_confirm_photo)
                    binding.actionRestartPhoto.setGone(false)
                    binding.ivPreviewPhoto.setGone(false)
                    binding.ivCertificateGuide.setGone(true)
                    ImageLoaderUtil.loadImgNoPlace(binding.ivPreviewPhoto, mFilePath)
                }
            })

    }

    /**
     * Holds the file ids returned by the upload and is sent as fileIds in the certification
     * request.
     */
    private var mFidList: MutableList<String> = mutableListOf()
    private fun observerToken() {
        // Each token emission clears earlier ids and shows the loading dialog before the upload
        // starts; the upload callback dismisses it.
        mViewModel.uploadTokenData.observe(this, {
            mFidList.clear()
            mViewModel.defUI.showDialog.call()
            uploadPhoto(it)
        })
    }

    private fun observerUpdateFile() {
        // Opens the state screen with the captured file path and closes this one.
        mViewModel.certificationData.observe(this, {
            showCenterToast("正在认证中，请稍后～～")
            CertificateStateActivity.actionStart(this, mFilePath)
            finish()
        })
    }

    private fun uploadPhoto(uploadData: UploadTokenInfo) {
        // The object key is the token's fileDir followed by "0." and the local extension, so a
        // .jpeg capture ends in "0.jpeg".
        val uploadFiles = UploadFileInfo(
            uploadData.bucketName, "${uploadData.fileDir}0.${FileUtils.getFileExtension(File(mFilePath))}", mFilePath
        )
        // These four callback values come straight from the token response and are passed to
        // upload with the credentials.
        val callback = HashMap<String, String>()
        callback["callbackUrl"] = uploadData.ossCallback.callbackUrl
        callback["callbackHost"] = uploadData.ossCallback.callbackHost
        callback["callbackBodyType"] = uploadData.ossCallback.callbackBodyType
        callback["callbackBody"] = uploadData.ossCallback.callbackBody
        // The dialog is dismissed on every path; only a non-empty id leads on to the certification
        // request.
        mViewModel.upload(uploadData.credentials, uploadFiles, callback) { dataId: String? ->
            if (!TextUtils.isEmpty(dataId)) {
                dataId?.let { mFidList.add(it) }
                if (mFidList.isNotEmpty()) {
                    mViewModel.defUI.dismissDialog.call()
                    uploadAuthPhoto(uploadData.bid)
                } else {
                    mViewModel.defUI.dismissDialog.call()
                    showCenterToast("认证文件上传失败")
                }
            } else {
                mViewModel.defUI.dismissDialog.call()
                showCenterToast("认证文件上传失败")
            }

        }
    }

    /**
     * The body joins the upload type, the collected ids and the bid from the same token response.
     */
    private fun uploadAuthPhoto(bid: String) {
        val photoMap = HashMap<String, Any>()
        photoMap["type"] = UploadViewModel.UploadType.AUTH.type
        photoMap["fileIds"] = mFidList
        photoMap["bid"] = bid
        mViewModel.certification(photoMap)
    }

    /**
     * Unbinding here releases the camera when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCameraProvider?.unbindAll()
    }

    override fun darkMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_certificate
    }

    override fun translateStatus(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "认证拍照"
    }

    override fun viewModelClass(): Class<CertificationViewModel> = CertificationViewModel::class.java
}
