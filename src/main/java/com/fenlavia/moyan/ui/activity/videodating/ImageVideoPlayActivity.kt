/*
 * Shows the user's current profile video and lets them replace it with a newly picked one. On
 * start, the view model loads the stored cover and URL into the thumbnail and player. Replacing
 * takes four steps: a pick stores the local path and requests an upload token, the token observer
 * uploads that file, a non-empty upload result is saved to the server with the token's bid, and
 * the save observer switches the player to the local file. mImageVideoPath is the state these
 * steps share, so it must be set before the token arrives.
 */
package com.fenlavia.moyan.ui.activity.videodating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.dylanc.viewbinding.binding
import com.luck.picture.lib.config.PictureMimeType
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.databinding.ActivityImageVideoBinding
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.VideoDatingViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

import com.blankj.utilcode.util.FileUtils

import xyz.doikki.videocontroller.StandardVideoController

import xyz.doikki.videoplayer.player.VideoView

/**
 * @Description：形象视频
 */
class ImageVideoPlayActivity : BaseActivity<VideoDatingViewModel>(), View.OnClickListener {

    private val binding by binding<ActivityImageVideoBinding>()

    /**
     * Empty until a video is picked; onClick writes it, and uploadVideos and observerUpdateVideos
     * read it later.
     */
    private var mImageVideoPath: String = ""

    /**
     * Called from initView before any URL is set; the video loops, and the controller has
     * orientation and gesture handling turned off.
     */
    private fun initVideoView() {
        with(binding.imageVideoView) {
            setLooping(true)
            val controller = StandardVideoController(this@ImageVideoPlayActivity)
            controller.setEnableOrientation(false)
            controller.setGestureEnabled(false)
            setVideoController(controller)
            setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
        }
    }

    override fun destroy() {
        super.destroy()
        // Frees the player's resources when the page is destroyed.
        binding.imageVideoView.release()
    }

    override fun initObserver() {
        observerToken()
        observerUpdateVideos()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initVideoView()

        binding.actionPlayVideo.setOnClickListener(this)
        binding.actionUpdateImageVideo.setOnClickListener(this)

        // The cover and URL are read through safe calls, so a missing video passes null to the
        // image loader and to setUrl.
        mViewModel.loadVideoDatingCondition {
            ImageLoaderUtil.loadImgNoPlace(binding.ivVideoThumb, it.video?.cover)
            binding.imageVideoView.setUrl(it.video?.url)
        }
    }

    private fun observerToken() {
        // Every token emission starts an upload of whatever mImageVideoPath holds at that moment.
        mViewModel.uploadTokenData.observe(this) {
            uploadVideos(it)
        }
    }

    private fun uploadVideos(it: UploadTokenInfo) {
        mViewModel.defUI.showDialog.call()
        uploadFile(it, mImageVideoPath)
    }

    private fun observerUpdateVideos() {
        // After a save, the player plays the local file rather than a remote URL; release comes
        // before setUrl so the new source replaces the old one.
        mViewModel.saveFileData.observe(this) {
            with(binding.imageVideoView) {
                binding.ivVideoThumb.setGone(true)
                release()
                setUrl(mImageVideoPath)
                start()
            }
        }
    }

    private fun uploadFile(uploadToken: UploadTokenInfo, path: String) {
        // The object key is fileDir, then a fixed "0", a dot, and FileUtils.getFileExtension(path). Each upload in the
        // same fileDir therefore gets the same name.
        val info = UploadFileInfo(
                uploadToken.bucketName,
                uploadToken.fileDir + "0" + "." + FileUtils.getFileExtension(path),
                path
        )
        // Copies the four callback fields from the token, and they are sent with the token's
        // credentials.
        val ossCallback = HashMap<String, String>()
        ossCallback["callbackUrl"] = uploadToken.ossCallback.callbackUrl
        ossCallback["callbackHost"] = uploadToken.ossCallback.callbackHost
        ossCallback["callbackBodyType"] = uploadToken.ossCallback.callbackBodyType
        ossCallback["callbackBody"] = uploadToken.ossCallback.callbackBody
        mViewModel.upload(uploadToken.credentials, info, ossCallback) {
            // The loading dialog is dismissed in both branches; a non-empty result is taken as the
            // stored object key.
            if (!TextUtils.isEmpty(it)) {
                mViewModel.defUI.dismissDialog.call()
                saveFile(uploadToken.bid, it!!)
            } else {
                mViewModel.defUI.dismissDialog.call()
                showCenterToast("文件上传失败")
            }
        }
    }

    private fun saveFile(bid: String, ossKey: String) {
        // The save request carries the upload type, the token's bid and a one-element fileIds list
        // holding the new key.
        val map = HashMap<String, Any>()
        map["type"] = UploadViewModel.UploadType.VIDEO_DATING_VIDEOS.type
        map["bid"] = bid
        map["fileIds"] = mutableListOf(ossKey)
        mViewModel.saveFile(map)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_play_video -> {
                // The play button is hidden on every tap, but only the paused and idle states
                // change playback; in any other state the player is left as it is.
                binding.actionPlayVideo.setGone(true)
                when (binding.imageVideoView.currentPlayState) {
                    VideoView.STATE_PAUSED -> {
                        binding.ivVideoThumb.setGone(true)
                        binding.imageVideoView.resume()
                    }
                    VideoView.STATE_IDLE -> {
                        binding.imageVideoView.start()
                        binding.ivVideoThumb.setGone(true)
                    }
                }
            }
            R.id.action_update_image_video -> {
                selectPhotoOrVideo(this, PictureMimeType.ofVideo(), 0, false, 30, 10) {
                    if (it.isNotEmpty()) {
                        it[0].let {
                            // Only the first picked item is used, and its compressed path is
                            // preferred when compression was applied.
                            mImageVideoPath = if (it.isCompressed) it.compressPath else it.realPath
                            mViewModel.getUploadToken(UploadViewModel.UploadType.VIDEO_DATING_VIDEOS.type)
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback follows the page lifecycle, pausing here and resuming in onResume.
        binding.imageVideoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.imageVideoView.resume()
    }

    companion object {

        private const val REQUEST_CODE_VIDEO = 2004

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, ImageVideoPlayActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_image_video

    override fun getPageName(): String = "形象视频"

    override fun viewModelClass(): Class<VideoDatingViewModel> = VideoDatingViewModel::class.java

}
