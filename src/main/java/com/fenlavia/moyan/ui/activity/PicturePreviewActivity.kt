/*
 * Shows a full-screen, swipeable gallery of image paths or URLs passed in through an intent built
 * by actionStart, with a page counter, a back button and a save flow. initView reads the extras
 * and feeds the list to ViewPagerAdapter. When showMore is false and a JSON-encoded original image
 * is supplied, initView replaces the list with a single local file for that image and shows a
 * download button if the file is missing. Tapping the photo or the area outside it closes the
 * screen, while a long press or the more button runs saveImg. binding and mAdapter are only usable
 * after onCreate has called setContentView and then initView.
 */
package com.fenlavia.moyan.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.github.chrisbanes.photoview.PhotoView
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMImageElem
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.common.TUIKitConstants
import com.fenlavia.moyan.databinding.ActivityPicturePreviewBinding
import com.fenlavia.moyan.kt.getExternalFileBitmap
import com.fenlavia.moyan.kt.requestAppPermissions
import com.fenlavia.moyan.kt.saveBitmap
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setVisible
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.listener.BasePageChangeListener

import com.bumptech.glide.Glide
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.BarUtils

import kotlinx.coroutines.launch

import java.io.File

class PicturePreviewActivity : AppCompatActivity(), OnPhotoTapListener, OnOutsidePhotoTapListener, View.OnLongClickListener {
    /**
     * Assigned with the local original-image path once a download finishes.
     */
    private var mCurrDownloadFileUrl: String? = null
    /**
     * Original image decoded from the KEY_ORIGIN_IMG JSON extra; stays null when that extra is
     * absent or empty, which keeps the plain gallery mode.
     */
    private var mV2TIMImage: V2TIMImageElem.V2TIMImage? = null

    // Binds to the layout set in onCreate
    private val binding: ActivityPicturePreviewBinding by lazy {
        // Takes the first child of the content frame, so it must first be read after
        // setContentView; before that there is no child to bind.
        ActivityPicturePreviewBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    companion object {
        private const val KEY_IMS = "key_imgList"
        private const val KEY_ORIGIN_IMG = "key_origin_img"
        private const val KEY_POSITION = "key_position"
        private const val KEY_SHOW_MORE = "key_show_more"

        /**
         * Only a list is required; the defaults open at the first image in counter mode with no
         * original image.
         */
        fun actionStart(
            activity: Context,
            imgList: ArrayList<String>,
            position: Int = 0,
            originImg: String? = null,
            showMore: Boolean = true
        ) {
            val intent = Intent(activity, PicturePreviewActivity::class.java)
            //初始显示的图片位置
            intent.putExtra(KEY_POSITION, position)
            //是否显示更多
            intent.putExtra(KEY_SHOW_MORE, showMore)
            //原图信息
            intent.putExtra(KEY_ORIGIN_IMG, originImg)
            //预览图片的集合
            intent.putStringArrayListExtra(KEY_IMS, imgList)
            activity.startActivity(intent)
        }
    }

    private fun initView() {
        val originImgStr = intent.getStringExtra(KEY_ORIGIN_IMG)
        if (!TextUtils.isEmpty(originImgStr)) {
            // Gson turns the JSON extra back into the SDK image object, whose uuid later names the
            // local file.
            mV2TIMImage = GsonUtils.fromJson(originImgStr, V2TIMImageElem.V2TIMImage::class.java)
        }
        val position = intent.getIntExtra(KEY_POSITION, 0)
        // The list extra is required; starting this activity without KEY_IMS throws here.
        val imgList = intent.getStringArrayListExtra(KEY_IMS)!!
        val showMore = intent.getBooleanExtra(KEY_SHOW_MORE, true)

        mAdapter = ViewPagerAdapter()
        mAdapter.setList(imgList)
        binding.apply {
            viewPager.apply {
                adapter = mAdapter
                // Jumps straight to the requested page without animation, so a preview opened at
                // index 3 lands on the fourth image.
                setCurrentItem(position, false)

                addOnPageChangeListener(object : BasePageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // Pages are zero-based, so selecting index 2 of a five-item list shows
                        // "3/5".
                        tvDesc.text = "${position + 1}/${mAdapter.count}"
                    }
                })
            }

            // The counter is used unless both showMore is false and an original image was given;
            // only that combination enters the original-image branch.
            if (showMore || mV2TIMImage == null) {
                tvDesc.text = "${position + 1}/${mAdapter.count}"
            } else {
                val saveDir = TUIKitConstants.IMAGE_DOWNLOAD_DIR
                FileUtils.createOrExistsDir(saveDir)
                // The local file path is the download directory with the image uuid appended; it
                // is both the download target and the existence check below.
                val mMessageId = saveDir + mV2TIMImage!!.uuid
                //原图文件不存在
                if (!File(mMessageId).exists()) {
                    // The download button is shown and the counter hidden while the original is
                    // not on disk.
                    viewOriginalBtn.setGone(false)
                    tvDesc.setGone(true)
                    viewOriginalBtn.setOnClickListener {
                        // On either outcome the callback swaps the pager to the single local path,
                        // and getItemPosition forces the existing pages to rebuild.
                        mV2TIMImage?.downloadImage(
                            mMessageId,
                            object : V2TIMDownloadCallback {
                                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {

                                }

                                override fun onSuccess() {
                                    mCurrDownloadFileUrl = mMessageId
                                    mAdapter.setList(listOf(mMessageId))
                                }

                                override fun onError(code: Int, msg: String) {
                                    mCurrDownloadFileUrl = mMessageId
                                    mAdapter.setList(listOf(mMessageId))
                                }
                            })
                    }
                } else {
                    // If the original already exists, the gallery shows only that file, replacing
                    // the passed list.
                    mAdapter.setList(listOf(mMessageId))
                }
            }

            actionBack.setOnClickListener {
                finish()
            }

            actionMore.setOnClickListener {
                // Same save flow as a long press on a photo.
                saveImg()
            }
        }
    }


    /**
     * Requests both storage permissions, then offers a one-entry bottom popup; choosing index 0
     * saves the image on the page that is currently visible.
     */
    private fun saveImg() {
        requestAppPermissions(
            this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        ) {
            // Nothing happens when permission is refused.
            if (it) {
                val list = mutableListOf<ItemBean>().apply {
                    add(ItemBean(0, "保存"))
                }
                showBaseBottomPopup(
                    this@PicturePreviewActivity,
                    list,
                    callBack = { position ->
                        when (position) {
                            0 -> {
                                // Reads the path at save time, so it matches whatever page the
                                // user has swiped to.
                                val imgUrl = mAdapter.getItem(binding.viewPager.currentItem)
                                // Runs in the activity's lifecycle scope, so the work is cancelled
                                // if the screen is destroyed first.
                                this@PicturePreviewActivity.lifecycleScope.launch {
                                    getExternalFileBitmap(imgUrl)
                                        .saveBitmap(context = this@PicturePreviewActivity, folder = "moyan")
                                        ?.let {
                                            Toast.makeText(
                                                this@PicturePreviewActivity,
                                                "保存成功",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            this@PicturePreviewActivity.sendBroadcast(
                                                Intent(
                                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                    Uri.fromFile(
                                                        it
                                                    )
                                                )
                                            )
                                        }
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Created in initView; any adapter access before onCreate has run would throw.
     */
    private lateinit var mAdapter: ViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_preview)
        BarUtils.setStatusBarColor(this, 0)
        initView()
    }

    /**
     * A tap on the photo closes the preview.
     */
    override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
        finish()
    }

    /**
     * A tap on the empty area around the photo also closes it.
     */
    override fun onOutsidePhotoTap(view: ImageView?) {
        finish()
    }

    /**
     * Pages are built from plain path strings held in mDataList; setList swaps the whole list and
     * notifies the pager.
     */
    inner class ViewPagerAdapter : PagerAdapter() {
        private val mDataList: MutableList<String> = ArrayList()
        fun setList(dataList: List<String>) {
            mDataList.clear()
            mDataList.addAll(dataList)
            notifyDataSetChanged()
        }

        // Pages are rebuilt after setList, so a replaced list shows its own images.
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        override fun getCount(): Int {
            return mDataList.size
        }

        /**
         * Returns an empty string for an empty list; an index past the end of a non-empty list
         * still throws.
         */
        fun getItem(position: Int): String {
            return if (!mDataList.isEmpty()) {
                mDataList[position]
            } else ""
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The key is the page view, so the cast always matches what instantiateItem added.
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val mContext = container.context
            val itemView =
                LayoutInflater.from(mContext).inflate(R.layout.viewpager_picture_preview, container, false)
            val viewHolder = ViewHolder(itemView)
            // The spinner stays visible until Glide delivers the bitmap.
            viewHolder.mLoadingView.setVisible(true)
            viewHolder.mPhotoView.setOnPhotoTapListener(this@PicturePreviewActivity)
            viewHolder.mPhotoView.setOnOutsidePhotoTapListener(this@PicturePreviewActivity)
            // Each page routes taps and long presses back to the activity's listeners.
            viewHolder.mPhotoView.setOnLongClickListener(this@PicturePreviewActivity)
            // Loads as a Bitmap into a custom target so the spinner can be hidden at the moment
            // the image is set.
            Glide
                .with(mContext)
                .asBitmap()
                .load(getItem(position))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        viewHolder.mLoadingView.setVisible(false)
                        viewHolder.mPhotoView.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

            // The page must be added to the container before it is returned as the key.
            container.addView(itemView)
            return itemView
        }

        inner class ViewHolder(itemView: View) {
            var mPhotoView: PhotoView = itemView.findViewById<View>(R.id.photo_view) as PhotoView
            var mLoadingView: ProgressBar = itemView.findViewById<View>(R.id.loading) as ProgressBar
        }
    }

    override fun onLongClick(v: View?): Boolean {
        saveImg()
        // Returning true consumes the long press so no click follows it.
        return true
    }
}
