/*
 * Plays one gallery video in a looping player with a preview layer that shows either the given
 * thumbnail or a fallback drawable. The URL and thumbnail come from the arguments set by
 * newInstance, and initView builds the controller and attaches it before setting the URL. The
 * player is released when the fragment pauses, when it stops being the visible page, and when it
 * is destroyed, so a video does not keep playing off screen.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import xyz.doikki.videoplayer.controller.BaseVideoController
import xyz.doikki.videoplayer.player.VideoView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import xyz.doikki.videocontroller.StandardVideoController

/**
 * @description 个人相册视频展示
 */
class VideoGalleryFragment : BaseFragment<BaseViewModel>() {

    /**
     * Empty when the argument is missing, so setUrl always gets a non-null value.
     */
    private lateinit var mPlayUrl: String

    override fun initView(savedInstanceState: Bundle?) {
        mPlayUrl =
            arguments?.getString(EXTRA_GALLERY_URL)
                ?: ""
        initVideoView()
    }

    /**
     * 初始化视频
     */
    private fun initVideoView() {
        val thumb =
            arguments?.getString(EXTRA_GALLERY_THUMB)
        // Turns off the controller's orientation handling so the gallery video stays in the
        // current screen orientation.
        val controller: BaseVideoController = StandardVideoController(mActivity)
        controller.setEnableOrientation(false)
        val controlComponent = xyz.doikki.videocontroller.component.PrepareView(mActivity)

        val startPlay = controlComponent.findViewById<ImageView>(R.id.start_play)
        startPlay.setImageResource(R.mipmap.icon_video_play)
        // Clears the library's default background behind the custom play icon.
        startPlay.setBackgroundResource(0)
        val thumbImage = controlComponent.findViewById<ImageView>(R.id.thumb)
        // Loads the thumbnail only when one was passed, so a null or empty value shows the
        // drawable instead.
        if (!TextUtils.isEmpty(thumb)) {
            ImageLoaderUtil.loadImg(thumbImage, thumb)
        } else {
            thumbImage.setImageResource(R.drawable.shape_video_thumb)
        }
        controller.addControlComponent(controlComponent)
        requireView().findViewById<VideoView>(
            R.id.gallery_video_view
        )?.setLooping(true)
        requireView().findViewById<VideoView>(
            R.id.gallery_video_view
        )?.setVideoController(controller)
        requireView().findViewById<VideoView>(
            R.id.gallery_video_view
        ).setUrl(mPlayUrl)
        // Called last, after the controller and URL are in place on the player.
        controlComponent.setClickStart()
    }

    override fun onPause() {
        // Uses requireView here, which expects the view to still exist when the fragment pauses.
        requireView().findViewById<VideoView>(
            R.id.gallery_video_view
        )?.release()
        super.onPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Releasing on a visibility change stops playback when the user swipes to another page;
        // view may already be null here, so the lookup is null-safe.
        if (!isVisibleToUser) {
            view?.findViewById<VideoView>(
                R.id.gallery_video_view
            )?.release()
        }
    }

    override fun onDestroy() {
        view?.findViewById<VideoView>(
            R.id.gallery_video_view
        )?.release()
        super.onDestroy()
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_gallery
    }

    override fun getPageName(): String {
        return "个人相册视频展示"
    }

    companion object {

        private const val EXTRA_GALLERY_THUMB = "extra_gallery_thumb"

        private const val EXTRA_GALLERY_URL = "extra_gallery_url"

        @JvmStatic
        fun newInstance(thumb: String?, url: String?): VideoGalleryFragment {
            val fragment = VideoGalleryFragment()
            val bundle = Bundle()
            // Stored with putSerializable but read back with getString, which returns the value
            // because it is a String.
            bundle.putSerializable(EXTRA_GALLERY_THUMB, thumb)
            bundle.putSerializable(EXTRA_GALLERY_URL, url)
            fragment.arguments = bundle
            return fragment
        }

    }

}
