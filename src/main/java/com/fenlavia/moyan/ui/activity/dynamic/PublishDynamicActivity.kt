/*
 * Implements a publish screen where the user picks images or a video, writes text, optionally
 * attaches the cached city, and posts the result. Tapping the right title disables it and runs
 * commitDynamic, which checks the text and the picked files and then asks the view model for an
 * upload token. The token observer starts one upload per path, and each upload callback counts
 * results and collects file ids. Once every path has returned an id, publishDynamic builds the
 * request, and the success observer closes the screen. Each failure path re-enables the right
 * title so the user can try again.
 */
package com.fenlavia.moyan.ui.activity.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.dylanc.viewbinding.binding
import com.luck.picture.lib.config.PictureMimeType
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.DynamicPhotoAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.dynamic.DynamicPhotoInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.bean.request.AddDynamic
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityPublishDynamicBinding
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.requestStoragePermissions
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.VideoPreviewActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.PublishDynamicViewModel
import com.fenlavia.moyan.utils.SensitiveWordUtil
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import java.util.Locale

/**
 * Desc : 动态发布Activity
 */
class PublishDynamicActivity : BaseActivity<PublishDynamicViewModel>(), View.OnClickListener {

    /**
     * Starts this screen from any context with no extras.
     */
    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, PublishDynamicActivity::class.java))
        }
    }

    /**
     * 是否有视频 true 有
     */
    private var mHasVideo = false

    /**
     * 是否有图片 true 有
     */
    private var mHasImage = false

    private val binding: ActivityPublishDynamicBinding by binding()

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_dynamic
    }

    override fun darkMode(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "发布动态"
    }

    override fun viewModelClass(): Class<PublishDynamicViewModel> {
        return PublishDynamicViewModel::class.java
    }
    /**
     * Registers the token and success observers that drive the second half of publishing.
     */
    override fun initObserver() {
        mViewModel.apply {
            uploadTokenData.observe(this@PublishDynamicActivity) {
                // The id list and counter are reset on every token delivery, so a retry does not
                // mix in ids or counts from an earlier attempt.
                mFidList.clear()
                uploadNum = 0
                showLoading()
                // Each path's index is passed on so it can become part of that file's name on the
                // server.
                mPathList.forEachIndexed { index, path ->
                    uploadFile(index, it, path)
                }
            }

            // Publishing is finished only here, so the loading state is cleared before the screen
            // closes.
            dynamicSuccessData.observe(this@PublishDynamicActivity) {
                hideLoading()
                //解除禁用
                handleCommitStatus(true)
                showCenterToast("发布成功")
                finish()
            }
        }
    }

    private lateinit var mDynamicPhotoAdapter: DynamicPhotoAdapter
    /**
     * Paths to upload; commitDynamic refills this list, and the upload callbacks compare their
     * counts with its size.
     */
    private var mPathList: MutableList<String> = mutableListOf()

    /**
     * Counts upload callbacks, whether they succeed or fail, for the current attempt.
     */
    private var uploadNum = 0
    /**
     * File ids returned by successful uploads, in the order their callbacks arrive.
     */
    private var mFidList: MutableList<String> = mutableListOf()

    override fun initView(savedInstanceState: Bundle?) {
        handlePermission()
        binding.apply {
            titleBarPublish.setRightTitle("发布")
            titleBarPublish.getRightView().setOnClickListener(this@PublishDynamicActivity)
            // When checked, the label shows the cached city, or the failure text if no city is
            // cached. When unchecked, it shows the plain location label.
            switchLocation.setOnCheckedChangeListener { _, isChecked ->
                tvLocation.text =
                    if (isChecked) if (!TextUtils.isEmpty(MMKVUtils.city)) MMKVUtils.city else "定位失败" else "定位"
            }
        }
        initRecycler()
        initLocation()
    }

    /**
     * 相册权限处理
     */
    private fun handlePermission() {
        requestStoragePermissions(this) { isGranted ->
            if (!isGranted)
                CenterTipPopup(
                    context = this,
                    content = "读取相册权限未开启,您的美照将不能发出去哟o(╥﹏╥)o",
                    onOkBlock = { PermissionUtils.launchAppDetailsSettings() },
                ).showPopup(this)
        }
    }

    /**
     * Sets the initial switch state from whether a city is cached.
     */
    private fun initLocation() {
        // 若定位不成功 则默认为关闭
        binding.switchLocation.isChecked = !TextUtils.isEmpty(MMKVUtils.city)
    }

    private fun initRecycler() {
        mDynamicPhotoAdapter = DynamicPhotoAdapter()
        binding.recyclerPublishDynamic.apply {
            // Three columns, so nine items fill three rows.
            layoutManager = GridLayoutManager(this@PublishDynamicActivity, 3)
            addItemDecoration(CommonItemDecoration(20, 10, 0, 10))
            adapter = mDynamicPhotoAdapter
        }
        initAddPhoto()
        mDynamicPhotoAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_add_photo -> selectFile(); // 添加图片
                R.id.iv_delete_photo -> {
                    // The item is removed first, and the add entry is restored only if the adapter
                    // reports it is gone.
                    mDynamicPhotoAdapter.removeAt(position)
                    if (!mDynamicPhotoAdapter.isContains()) initAddPhoto()
                    // 只剩添加图标时，重置文件类型标记
                    if (mDynamicPhotoAdapter.data.size == 1) {
                        mHasImage = false
                        mHasVideo = false
                    }
                }

                R.id.iv_photo_thumb -> { // 点击预览
                    // When the adapter holds exactly one item, that item is opened in the video
                    // preview. Otherwise every path is opened in the picture preview at the tapped
                    // position.
                    if (mDynamicPhotoAdapter.data.size == 1) {
                        VideoPreviewActivity.actionStart(
                            this@PublishDynamicActivity,
                            path = mDynamicPhotoAdapter.data[position].url
                        )
                    } else {
                        PicturePreviewActivity.actionStart(
                            this,
                            mDynamicPhotoAdapter.loadImgList(),
                            position = position
                        )
                    }
                }
            }
        }
    }

    /**
     * 提交动态，动态必须包含图片或视频
     */
    private fun commitDynamic() {
        mPathList.clear()
        // The list is rebuilt from the adapter on every attempt, so deleted items are never
        // uploaded.
        mPathList = mDynamicPhotoAdapter.loadImgList()
        val content = binding.edPublishContent.text.toString()
        // Text with sensitive words stops the attempt here. The button is re-enabled, but no toast
        // is shown in this method.
        if (SensitiveWordUtil.isContainSensitiveWords(content.trim())) {
            handleCommitStatus(true)
            return
        }
        when {
            mPathList.isEmpty() -> {
                handleCommitStatus(true)
                showCenterToast("请选择您要发布的文件，动态必须包含图片或视频~")
                return
            }
            else -> {
                // 获取token，逐个上传文件，全部上传后发布动态
                mViewModel.getUploadToken(UploadViewModel.UploadType.POST.type) {
                    // 获取token失败 允许再次发布
                    handleCommitStatus(true)
                }
            }
        }
    }

    /**
     * 根据文件的个数，逐个上传文件
     */
    private fun uploadFile(index: Int, uploadTokenInfo: UploadTokenInfo, path: String) {
        // The server name is the token's directory plus the index and the extension, so index 2 of
        // "a.jpg" becomes fileDir + "2.jpg".
        val uploadFileInfo = UploadFileInfo(
            bucketName = uploadTokenInfo.bucketName,
            fileName = uploadTokenInfo.fileDir + index + "." + FileUtils.getFileExtension(path),
            filePath = path
        )
        // The OSS callback settings from the token are sent as headers with each upload.
        val headers = hashMapOf(
            "callbackUrl" to uploadTokenInfo.ossCallback.callbackUrl,
            "callbackHost" to uploadTokenInfo.ossCallback.callbackHost,
            "callbackBodyType" to uploadTokenInfo.ossCallback.callbackBodyType,
            "callbackBody" to uploadTokenInfo.ossCallback.callbackBody,
        )
        mViewModel.upload(
            credentials = uploadTokenInfo.credentials,
            uploadFileInfo = uploadFileInfo,
            headers = headers
        ) {
            // The counter goes up for failures too, but a failed file adds no id, so the
            // completion check below stays false for that attempt.
            uploadNum++
            if (!TextUtils.isEmpty(it))
                it?.let { it1 -> mFidList.add(it1) }
            else {
                //上传文件错误 允许再次发布
                handleCommitStatus(true)
                hideLoading()
                showCenterToast("文件上传失败")
            }
            // 上传完成
            if (uploadNum == mPathList.size && mFidList.size == mPathList.size) {
                publishDynamic(uploadTokenInfo.bid)
            }
        }
    }

    /**
     * 动态发布
     */
    private fun publishDynamic(bid: String) {
        val publishPost = AddDynamic()
        val content = binding.edPublishContent.text.toString().trim()
        // Ids and content are set only when present, so empty values are left at AddDynamic's
        // defaults.
        if (mFidList.isNotEmpty()) {
            publishPost.fileIds = mFidList
        }
        if (!TextUtils.isEmpty(content)) {
            publishPost.content = content
        }
        publishPost.bid = bid
        // 上传类型
        publishPost.type = UploadViewModel.UploadType.POST.type
        // 动态文件类型：2 视频，1 图片
        publishPost.postType = if (mHasVideo) 2 else 1
        // Coordinates are sent only when the switch is on and a city is cached.
        if (binding.switchLocation.isChecked) {
            //定位成功才带上位置
            if (!TextUtils.isEmpty(MMKVUtils.city)) {
                publishPost.geoLng = MMKVUtils.longitude
                publishPost.geoLat = MMKVUtils.latitude
                publishPost.geoLocation = MMKVUtils.city
            }
        }
        // The lambda re-enables the button if the commit fails. Success is handled by the
        // dynamicSuccessData observer.
        mViewModel.commitDynamic(publishPost) {
            handleCommitStatus(true)
        }
    }

    /**
     * The flags are reset only when the adapter is empty, then the add entry is appended at the
     * end.
     */
    private fun initAddPhoto() {
        if (mDynamicPhotoAdapter.data.isEmpty()) {
            mHasImage = false
            mHasVideo = false
        }
        mDynamicPhotoAdapter.addData(DynamicPhotoInfo(25924))
    }

    /**
     * 相册选取图片或视频
     */
    private fun selectFile() {
        // After an image has been picked, only images can be chosen, so videos and images are not
        // mixed.
        val mimeType = if (mHasImage) PictureMimeType.ofImage() else PictureMimeType.ofAll()
        selectPhotoOrVideo(
            activity = this,
            mimeType = mimeType,
            maxNum = 9 - mDynamicPhotoAdapter.loadImgList().size
        ) {
            it.forEachIndexed { _, mediaLib ->
                val realPath =
                    if (mediaLib.isCompressed) mediaLib.compressPath else mediaLib.realPath
                // New media goes in at index 0, which keeps the add entry last.
                mDynamicPhotoAdapter.addData(
                    0,
                    DynamicPhotoInfo(25923, realPath, mediaLib.fileName)
                )
                //视频只能有一个，选了视频则移除添加图标
                if (FileUtils.getFileExtension(realPath).lowercase(Locale.getDefault()).contains("mp4")) {
                    mHasVideo = true
                    mDynamicPhotoAdapter.removeAt(mDynamicPhotoAdapter.data.size - 1)
                } else {
                    mHasImage = true
                }
            }
            //最多上传9张图片
            if (mDynamicPhotoAdapter.data.size == 10) {
                mDynamicPhotoAdapter.removeAt(mDynamicPhotoAdapter.data.size - 1)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.toolbar_right_edit -> {
                // The title is disabled before validation to block repeat taps. Every early exit
                // and failure callback enables it again.
                handleCommitStatus(false)
                AnalyticsHelper.clickPublishDynamicPublish()
                KeyboardUtils.hideSoftInput(binding.edPublishContent)
                commitDynamic()
            }
        }
    }

    /**
     * Sets both enabled and clickable on the right title to the given value.
     */
    private fun handleCommitStatus(isEnable: Boolean) {
        binding.titleBarPublish.getRightView().apply {
            isEnabled = if (isEnable) true else isEnable
            isClickable = if (isEnable) true else isEnable
        }
    }
}
