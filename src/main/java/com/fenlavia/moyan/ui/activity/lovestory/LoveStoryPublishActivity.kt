/*
 * Provides a screen where the user writes a love story for the LoveProgress passed in the intent,
 * attaches media in a four-column grid, and submits it. commit validates the text and the attached
 * media, then asks LoveStoryViewModel for an upload token. The token observer uploads every path
 * in mPathList, and each upload callback counts finished uploads and collects the returned ids in
 * mFidList. Once every upload has returned an id, publishLoveStory sends an AddDynamic, and the
 * success observer posts a refresh event and closes the screen. mPathList, mFidList, uploadNum and
 * mHasVideo are shared across these callbacks, so their order matters.
 */
package com.fenlavia.moyan.ui.activity.lovestory

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.dylanc.viewbinding.binding
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.DynamicPhotoAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.dynamic.DynamicPhotoInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.bean.lovestory.LoveProgress
import com.fenlavia.moyan.bean.request.AddDynamic
import com.fenlavia.moyan.databinding.ActivityLoveStoryPublishBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.listener.SolveEditTextScrollClash
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.VideoPreviewActivity
import com.fenlavia.moyan.ui.viewmodel.LoveStoryViewModel
import com.fenlavia.moyan.utils.SensitiveWordUtil
import com.fenlavia.moyan.widget.CommonItemDecoration

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils

import org.greenrobot.eventbus.EventBus

import java.util.Locale

/**
 * Handles clicks itself through onClick; the commit button and the title bar's right view both
 * route there.
 */
class LoveStoryPublishActivity : BaseActivity<LoveStoryViewModel>(), View.OnClickListener {

    private val binding by binding<ActivityLoveStoryPublishBinding>()

    private lateinit var mPhotoAdapter: DynamicPhotoAdapter

    /**
     * Holds the media paths captured at commit time; the upload observer iterates it and the
     * completion check compares against its size.
     */
    private var mPathList: MutableList<String> = mutableListOf()

    /**
     * Collects the id returned by each successful upload; it is cleared each time a new upload
     * token arrives.
     */
    private var mFidList: MutableList<String> = mutableListOf()

    /**
     * Counts upload callbacks, whether they succeed or fail, for the current token.
     */
    private var uploadNum = 0

    /**
     * Set when an added file's extension contains "mp4"; publishLoveStory turns it into postType 2
     * instead of 1.
     */
    private var mHasVideo = false
    private var mHasImage = false

    private lateinit var mLoveProgress: LoveProgress

    override fun getPageName(): String = "发布爱情故事"

    override fun viewModelClass(): Class<LoveStoryViewModel> = LoveStoryViewModel::class.java

    companion object {
        fun actionStart(context: Context, loveProgress: LoveProgress) {
            context.startActivity(
                Intent(context, LoveStoryPublishActivity::class.java).apply {
                    putExtra("data", loveProgress)
                }
            )
        }
    }

    override fun getLayoutId() = R.layout.activity_love_story_publish

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        // The extra is read with the same "data" key that actionStart writes, and it is cast
        // unchecked, so starting this screen without that extra fails here.
        mLoveProgress = intent.getSerializableExtra("data") as LoveProgress
        binding.titleBarLoveStory.setTitle(mLoveProgress.name)
        binding.titleBarLoveStory.rightView.setOnClickListener(this)
        binding.actionCommit.setOnClickListener(this)
        binding.etLoveStory.apply {
            addTextChangedListener(object : BaseTextWatcher() {
                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(s: Editable?) {
                    val current = s?.length ?: 0
                    // Shows the trimmed-or-not raw length against 1000, e.g. 37 typed characters
                    // shows "37/1000".
                    binding.tvWordNumber.text = "$current/1000"
                }
            })

            // 解决 EditText 滑动冲突
            setOnTouchListener(SolveEditTextScrollClash(this))
        }
        initRecycler()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_commit -> {
                commit()
            }
            R.id.toolbar_right_edit -> {
                finish()
            }
        }
    }

    private fun commit() {
        mPathList.clear()
        // Replaces the list with a fresh snapshot from the adapter, so later edits to the grid do
        // not change what this submission uploads.
        mPathList = mPhotoAdapter.loadImgList()

        var loveStory = binding.etLoveStory.text.toString()
        loveStory = loveStory.trim()
        // Checks run in order (empty, must contain "陌颜", sensitive words, no media), and the first
        // failure stops the submission before any network call.
        if (TextUtils.isEmpty(loveStory)) {
            showCenterToast("爱情故事不能为空(ಥ﹏ಥ)")
            return
        }

        if (!loveStory.contains("陌颜")) {
            showCenterToast("爱情故事需包含陌颜相关词")
            return
        }

        // Returns without a toast of its own here; any feedback comes from SensitiveWordUtil.
        if (SensitiveWordUtil.isContainSensitiveWords(loveStory)) {
            return
        }

        if (mPathList.isEmpty()) {
            showCenterToast("请选择视频或图片")
            return
        }

        // The result is delivered asynchronously to observerUploadToken, which starts the actual
        // uploads.
        mViewModel.getUploadToken(UploadViewModel.UploadType.LOVE_STORY.type)
    }

    @SuppressLint("SetTextI18n")
    private fun initRecycler() {
        mPhotoAdapter = DynamicPhotoAdapter()
        binding.rvPhotos.apply {
            layoutManager = GridLayoutManager(
                this@LoveStoryPublishActivity, 4
            )
            addItemDecoration(CommonItemDecoration(10, 10, 10, 10))
            adapter = mPhotoAdapter
        }
        initAddPhoto()

        mPhotoAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_photo_thumb -> {
                    // When the adapter holds exactly one entry, that entry's url is opened in the
                    // video preview; otherwise the image preview opens at the tapped position.
                    if (mPhotoAdapter.data.size == 1) {
                        VideoPreviewActivity.actionStart(
                            this, mPhotoAdapter.data[position].url
                        )
                    } else {
                        PicturePreviewActivity.actionStart(
                            this, mPhotoAdapter.loadImgList(), position
                        )
                    }
                }
                R.id.iv_delete_photo -> {
                    mPhotoAdapter.removeAt(position)
                    // If removal left no entry for which isContains holds, initAddPhoto appends a
                    // new one and also resets both media flags.
                    if (!mPhotoAdapter.isContains()) {
                        initAddPhoto()
                    }

                    if (mPhotoAdapter.data.size == 1) {
                        mHasVideo = false
                        mHasImage = false
                    }

                    // The count shown excludes one entry whenever isContains is true, e.g. five
                    // entries with isContains true shows "4/9".
                    val size = if (mPhotoAdapter.isContains()) {
                        mPhotoAdapter.data.size - 1
                    } else {
                        mPhotoAdapter.data.size
                    }
                    binding.tvPhotoNumber.text = "$size/9"
                }
                R.id.iv_add_photo -> {
                    selectFile()
                }
            }
        }
    }

    private fun selectFile() {
        // Remaining slots are nine minus the images already listed, e.g. three listed leaves six.
        val selectCount = 9 - mPhotoAdapter.loadImgList().size
        if (mPhotoAdapter.itemCount > 0) {
            val item = mPhotoAdapter.getItem(0)
            // If the first item passes ImageUtils.isImage, the picker is limited to images.
            if (ImageUtils.isImage(item.url)) {
                selectPhotoOrVideo(
                    this, PictureMimeType.ofImage(),
                    selectCount
                ) {
                    handlePhotoOrVideo(it)
                }
                return
            }
        }
        selectPhotoOrVideo(
            this, PictureMimeType.ofAll(),
            selectCount
        ) {
            handlePhotoOrVideo(it)
        }
    }

    /**
     * Clears both media flags before appending the entry built from DynamicPhotoInfo(25924).
     */
    private fun initAddPhoto() {
        mHasVideo = false
        mHasImage = false
        mPhotoAdapter.addData(DynamicPhotoInfo(25924))
    }

    @SuppressLint("SetTextI18n")
    private fun handlePhotoOrVideo(list: List<LocalMedia>) {
        list.forEach { media ->
            val url = if (media.isCompressed) {
                media.compressPath
            } else {
                media.realPath
            }
            // Each new file is inserted at index 0, so the entry added by initAddPhoto stays last.
            mPhotoAdapter.addData(0, DynamicPhotoInfo(25923, url, media.fileName))

            val suffix = FileUtils.getFileExtension(url).lowercase(Locale.getDefault())
            if (suffix.contains("mp4")) {
                mHasVideo = true
                // A video removes the last entry, so no further picks can be added after it.
                mPhotoAdapter.removeAt(mPhotoAdapter.data.size - 1)
            } else {
                mHasImage = true
            }
        }
        // With ten entries the last one is dropped, which keeps the grid at nine files.
        if (mPhotoAdapter.data.size == 10) {
            mPhotoAdapter.removeAt(mPhotoAdapter.data.size - 1)
        }
        val size = if (mPhotoAdapter.isContains()) {
            mPhotoAdapter.data.size - 1
        } else {
            mPhotoAdapter.data.size
        }
        binding.tvPhotoNumber.text = "$size/9"
    }

    override fun initObserver() {
        observerUploadToken()

        observerPublishLoveStory()
    }

    private fun observerPublishLoveStory() {
        mViewModel.dynamicSuccessData.observe(this) {
            showCenterToast("投稿成功")
            // Posts the refresh event before finishing this screen and
            // LoveStoryContributionActivity.
            EventBus.getDefault().post(RefreshPageEvent(600076))

            finish()
            ActivityUtils.finishActivity(LoveStoryContributionActivity::class.java)
        }
    }

    private fun observerUploadToken() {
        mViewModel.uploadTokenData.observe(this) { uploadTokenInfo ->
            mFidList.clear()
            uploadNum = 0

            showLoading()
            // Starts every upload at once; the index becomes part of each object name.
            mPathList.forEachIndexed { index, s ->
                uploadFile(index, uploadTokenInfo, s)
            }
        }
    }

    private fun uploadFile(index: Int, uploadTokenInfo: UploadTokenInfo, s: String) {
        // The object name is fileDir plus index plus the extension, e.g. fileDir "a/", index 2 and
        // "x.jpg" give "a/2.jpg".
        val uploadFileInfo = UploadFileInfo(
            uploadTokenInfo.bucketName,
            "${uploadTokenInfo.fileDir}$index.${FileUtils.getFileExtension(s)}",
            s
        )

        // Copies the token's ossCallback fields into the callback parameters sent with the upload.
        val mBody = HashMap<String, String>().apply {
            put("callbackUrl", uploadTokenInfo.ossCallback.callbackUrl)
            put("callbackHost", uploadTokenInfo.ossCallback.callbackHost)
            put("callbackBodyType", uploadTokenInfo.ossCallback.callbackBodyType)
            put("callbackBody", uploadTokenInfo.ossCallback.callbackBody)
        }
        mViewModel.upload(uploadTokenInfo.credentials, uploadFileInfo, mBody) { isSuccess ->
            uploadNum++
            if (!TextUtils.isEmpty(isSuccess)) {
                // A non-empty result is treated as the uploaded file's id.
                mFidList.add(isSuccess!!)
            } else {
                hideLoading()
                showCenterToast("文件上传失败")
            }

            // 全部上传完成
            if (uploadNum == mPathList.size && mFidList.size == mPathList.size) {
                // Publishes only when every callback has returned and all of them succeeded; with
                // three paths and one failure mFidList stays at two, so nothing is published.
                publishLoveStory(uploadTokenInfo.bid)
            }
        }
    }

    private fun publishLoveStory(bid: String) {
        val addDynamic = AddDynamic().apply {
            // Re-reads and trims the text at publish time, so edits made while uploads run are
            // included.
            var loveStory = binding.etLoveStory.text.toString()
            loveStory = loveStory.trim()
            if (mFidList.isNotEmpty()) {
                fileIds = mFidList
            }
            if (!TextUtils.isEmpty(loveStory)) {
                content = loveStory
            }
            this.bid = bid
            rateId = mLoveProgress.id
            type = UploadViewModel.UploadType.LOVE_STORY.type
            // postType is 2 when a video was added and 1 otherwise; kind is always 2 for this
            // screen.
            postType = if (mHasVideo) 2 else 1
            kind = 2
        }
        mViewModel.commitDynamic(addDynamic)
    }
}
