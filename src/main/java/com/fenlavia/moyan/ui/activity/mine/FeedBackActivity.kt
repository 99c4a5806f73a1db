/*
 * Runs the help-and-feedback screen, where the user types text, attaches up to four pictures or
 * videos and submits. Picked media go into FeedBackAdapter, and a counter label shows how many
 * there are. Submitting checks the text and builds mParams. With no media it sends the feedback at
 * once; otherwise it asks the view model for an upload token. The token observer uploads every
 * path in mPathList, gathers the returned ids, and sends the feedback once the last upload reports
 * back. A success signal shows a thank-you toast and closes the screen.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dylanc.viewbinding.binding
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.FeedBackAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.databinding.ActivityFeedbackBinding
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.requestStoragePermissions
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.viewmodel.FeedbackViewModel
import com.fenlavia.moyan.utils.SensitiveWordUtil
import com.fenlavia.moyan.widget.CommonItemDecoration

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ImageUtils

/**
 * Description：帮助与反馈
 */
class FeedBackActivity : BaseActivity<FeedbackViewModel>(), View.OnClickListener {
    private val binding: ActivityFeedbackBinding by binding()
    /**
     * Request body shared by commit and uploadFile: commit clears and fills it, and uploadFile
     * adds "bid" and "fileIds" before sending.
     */
    private val mParams = HashMap<String, Any>()
    /**
     * Ids returned by successful uploads in the current batch; emptied each time a new token
     * arrives.
     */
    private val mFidList = arrayListOf<String>()
    /**
     * Counts finished upload attempts, failed ones included, so the batch end can be found.
     */
    private var uploadNum = 0//上传文件的数量
    /**
     * Paths captured at submit time; the token observer uploads exactly this list, not the
     * adapter's later contents.
     */
    private var mPathList: MutableList<String> = arrayListOf()
    private lateinit var mAdapter: FeedBackAdapter

    companion object {
        /**
         * Logs the analytics click before opening the screen.
         */
        fun actionStart(context: Context) {
            AnalyticsHelper.clickMineFeedback()
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }

    /**
     * Both observers are registered here, before any submit can trigger them.
     */
    override fun initObserver() {
        observerToken()
        observerCommit()
    }

    override fun initView(savedInstanceState: Bundle?) {
        requestStoragePermissions(this)
        initRecycler()
        binding.actionSubmitFeedback.setOnClickListener(this)
        binding.edFeedback.addTextChangedListener(object : BaseTextWatcher() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Shows the current character count against 200; a null Editable shows 0/200.
                binding.tvInputNum.text = "${s?.length ?: 0}/200"
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.action_submit_feedback -> commit()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun getPageName(): String = "帮助与反馈"

    override fun viewModelClass(): Class<FeedbackViewModel> = FeedbackViewModel::class.java

    private fun commit() {
        //得到上传所需的图片
        mPathList.clear()
        // Replaces the list with the adapter's paths, so media deleted before submitting are not
        // uploaded.
        mPathList = mAdapter.loadImgList()
        val content = binding.edFeedback.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            showCenterToast("反馈内容不能为空(ಥ﹏ಥ)")
            return
        }
        // Stops here with no toast of its own when the text contains a flagged word.
        if (SensitiveWordUtil.isContainSensitiveWords(content)) return
        mParams.clear()
        mParams["type"] = UploadViewModel.UploadType.FEEDBACK.type
        mParams["content"] = content
        // Chooses the path: an empty list sends at once; a non-empty one needs a token first, and
        // the token observer finishes the submit.
        if (mPathList.isNullOrEmpty()) {
            //如果没有图片，否则没有打开dialog
            mViewModel.commitFeedback(mParams)
        } else {
            //如果有图片需要先获取上传图片的凭证
            mViewModel.getUploadToken(UploadViewModel.UploadType.FEEDBACK.type)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initRecycler() {
        mAdapter = FeedBackAdapter()
        binding.includeFeedback.rivFeedbackPhoto.let { add ->
            add.setImageResource(R.mipmap.icon_add_item)
            // Tile width is a quarter of ScreenUtils.getAppScreenWidth() less SizeUtils.dp2px(10f).
            add.layoutParams.width = (ScreenUtils.getAppScreenWidth() / 4) - SizeUtils.dp2px(10f)
            add.setOnClickListener {
                // When the first item passes ImageUtils.isImage, the picker offers images only. Otherwise it
                // offers images and videos. The limit keeps the total at 4: with 1 item already
                // added, at most 3 more can be picked.
                if (mAdapter.itemCount > 0 && ImageUtils.isImage(mAdapter.getItem(0))) {
                    selectPhotoOrVideo(
                        this,
                        PictureMimeType.ofImage(),
                        4 - mAdapter.data.size,
                        maxDuration = 35
                    ) { result ->
                        handlePhotoOrVideo(result)
                    }
                } else {
                    selectPhotoOrVideo(
                        this,
                        PictureMimeType.ofAll(),
                        4 - mAdapter.data.size,
                        maxDuration = 35
                    ) { result ->
                        handlePhotoOrVideo(result)
                    }
                }
            }
        }
        binding.recyclerFeedback.let { recycler ->
            recycler.addItemDecoration(
                CommonItemDecoration(
                    0,
                    0,
                    10,
                    10
                )
            )
            recycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            recycler.adapter = mAdapter
            // Child clicks inside an item either delete that item or open a preview of it.
            mAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.action_delete_photo -> {
                        mAdapter.removeAt(position)
                        binding.tvFeedbackPhotoNum.text = "${mAdapter.data.size}/4"
                        // Passes false, the reverse of handlePhotoOrVideo's call for a single
                        // video, after any deletion.
                        binding.includeFeedback.actionPhotoPreview.setGone(false)
                    }

                    R.id.action_photo_preview -> {
                        // Passes the whole path list with the tapped position, so the preview can
                        // start at that item.
                        PicturePreviewActivity.actionStart(
                            this,
                            mAdapter.loadImgList(),
                            position
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handlePhotoOrVideo(result: List<LocalMedia>) {
        // Passes true only when exactly one non-image is picked, e.g. a single video; any other
        // pick passes false.
        binding.includeFeedback.actionPhotoPreview.setGone(
            result.size == 1 && !ImageUtils.isImage(result[0].path)
        )
        result.forEach {
            // Stores the compressed file path when the picker compressed the media, otherwise the
            // real path.
            mAdapter.addData(it.let { media ->
                if (media.isCompressed) {
                    media.compressPath
                } else {
                    media.realPath
                }
            })
        }
        binding.tvFeedbackPhotoNum.text = "${mAdapter.data.size}/4"
    }

    /**
     * Builds one upload for a local file, named by its batch index and extension, with the server
     * callback fields copied from the token.
     */
    private fun uploadFile(index: Int, uploadToken: UploadTokenInfo, item: String) {
        val upItem = UploadFileInfo(
            uploadToken.bucketName,
            "${uploadToken.fileDir}${index}.${FileUtils.getFileExtension(item)}",
            item
        )
        val callbackParams = HashMap<String, String>()
        callbackParams["callbackUrl"] = uploadToken.ossCallback.callbackUrl
        callbackParams["callbackHost"] = uploadToken.ossCallback.callbackHost
        callbackParams["callbackBodyType"] = uploadToken.ossCallback.callbackBodyType
        callbackParams["callbackBody"] = uploadToken.ossCallback.callbackBody
        // The callback runs once per file; uploadNum grows whether or not an id came back.
        mViewModel.upload(uploadToken.credentials, upItem, callbackParams) { fid ->
            uploadNum++
            if (!TextUtils.isEmpty(fid)) {
                fid?.let {
                    mFidList.add(it)
                }
            } else {
                // On a failed upload the dialog is dismissed and a failure toast shown, but the
                // batch keeps counting.
                mViewModel.defUI.dismissDialog.call()
                showCenterToast("文件上传失败")
            }
            // Sends only after every attempt has reported and at least one id exists; e.g. 3 paths
            // with one failure send 2 fileIds, while 3 failures send nothing.
            if (uploadNum == mPathList.size && mFidList.isNotEmpty()) {
                mViewModel.defUI.dismissDialog.call()
                mParams["bid"] = uploadToken.bid
                mParams["fileIds"] = mFidList
                mViewModel.commitFeedback(mParams)
            }
        }
    }

    private fun observerToken() {
        // Each new token resets the id list and the counter before starting the batch, so a second
        // submit counts from zero.
        mViewModel.uploadTokenData.observe(this) { uploadToken ->
            mFidList.clear()
            uploadNum = 0
            mViewModel.defUI.showDialog.call()
            //上传需要上传的图片，得到 需要上传图片的凭证
            var index = 0
            // The index becomes part of the object name, keeping names distinct within one batch:
            // index 2 gives fileDir + "2." + the suffix from FileUtils.getFileExtension.
            mPathList.forEach { item ->
                uploadFile(index, uploadToken, item)
                index++
            }
        }
    }

    private fun observerCommit() {
        mViewModel.feedbackSuccessData.observe(this) {
            showCenterToast("感谢您的反馈，我们将做得更好(#^.^#)")
            // Closes the screen once the server confirms the feedback.
            finish()
        }
    }
}
