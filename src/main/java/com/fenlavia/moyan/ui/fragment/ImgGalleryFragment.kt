/*
 * Shows a single gallery thumbnail taken from the fragment arguments, and a tap on it opens
 * PicturePreviewActivity over the whole image list. newInstance packs the thumbnail and list into
 * a Bundle, and initView reads them back by the same keys. With no thumbnail, a placeholder
 * drawable is shown and no tap handler is set.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.NoViewModel
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.utils.ImageLoaderUtil

import android.widget.ImageView

/**
 * desc   : 图片相册
 */
class ImgGalleryFragment : BaseFragment<NoViewModel>() {

    override fun viewModelClass(): Class<NoViewModel> {
        return NoViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        val thumb = arguments?.getString(EXTRA_GALLERY_DATA)
        val imgList = arguments?.getStringArrayList(EXTRA_GALLERY_LIST)
        val iv_user_thumb = requireView().findViewById<ImageView>(R.id.iv_user_thumb)
        if (!TextUtils.isEmpty(thumb)) {
            ImageLoaderUtil.loadImg(iv_user_thumb, thumb)
            iv_user_thumb.setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
                // A null list leaves the tap doing nothing; indexOf gives -1 when the thumbnail is
                // not in the list, and that index is passed on as is.
                imgList?.let { list ->
                    PicturePreviewActivity.actionStart(mActivity, list, list.indexOf(thumb))
                }
            }))
        } else {
            // Reached for both a null and an empty thumbnail string.
            iv_user_thumb.setImageResource(R.drawable.shape_video_thumb)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_img_gallery
    }

    override fun getPageName(): String {
        return "个人相册展示"
    }

    companion object {

        //传参标识
        private const val EXTRA_GALLERY_DATA: String = "extra_gallery_thumb"
        private const val EXTRA_GALLERY_LIST: String = "extra_gallery_list"

        /**
         * The thumbnail may be null, in which case initView takes the placeholder branch.
         */
        @JvmStatic
        fun newInstance(thumbnail: String?, imgList: ArrayList<String>): ImgGalleryFragment {
            val fragment = ImgGalleryFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_GALLERY_DATA, thumbnail)
            bundle.putStringArrayList(EXTRA_GALLERY_LIST, imgList)
            fragment.arguments = bundle
            return fragment
        }
    }
}
