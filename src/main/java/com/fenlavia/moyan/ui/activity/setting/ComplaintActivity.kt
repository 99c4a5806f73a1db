/*
 * Collects a complaint about a target and submits it through ComplaintViewModel; the target's id
 * and source arrive in the launch intent. A radio group sets the reason, the text field supplies
 * the content, and up to four picked images or videos are held in FeedBackAdapter. On commit, a
 * report with no attachments goes straight to commitReport. Otherwise an upload token is
 * requested, and the token observer uploads each path; the upload callbacks decide when the final
 * commitReport is sent with the returned file ids. mParams, mPathList, mFidList and uploadNum
 * carry the state along this path.
 */
package com.fenlavia.moyan.ui.activity.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.FeedBackAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel.UploadType
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.databinding.ActivityComplaintBinding
import com.fenlavia.moyan.kt.requestStoragePermissions
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.listener.SolveEditTextScrollClash
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.viewmodel.ComplaintViewModel
import com.fenlavia.moyan.utils.SensitiveWordUtil
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils

/**
 *描述:投诉
 */

class ComplaintActivity : BaseActivity<ComplaintViewModel>(), View.OnClickListener {
    companion object {
        private const val EXTRA_REPORT_SOURCE = "extra_report_source"
        private const val EXTRA_TARGET_ID = "extra_target_id"

        /**
         * source should be one of ComplaintSource's values, and userId is sent as "targetId".
         */
        fun actionStart(activity: Activity, source: Int, userId: Int) {
            val intent = Intent(activity, ComplaintActivity::class.java)
            intent.putExtra(EXTRA_REPORT_SOURCE, source)
            intent.putExtra(EXTRA_TARGET_ID, userId)
            activity.startActivity(intent)
        }

        /**
         * Maps each place a complaint can start from to the integer sent as "source"; initView
         * falls back to PERSONAL (1) when the intent has none.
         */
        enum class ComplaintSource(var source: Int) {
            PERSONAL(1), //个人主页
            DYNAMIC(2), //动态
            LETTER(3), //私信
            VIDEO(4), //视频
            VOICE(5), //语音
            FAMILY(6), //家族
            FAMILY_MEMBER(7), //家族用户
            ROOM(8), //房间
            ROOM_PERSONAL(9), //房间个人用户
            LIVE_PERSONAL(10), //直播房间个人用户
            LIVE_ROOM(10) //直播房间
        }
    }

    override fun getLayoutId() = R.layout.activity_complaint

    private val binding: ActivityComplaintBinding by binding()

    /**
     * Counts upload callbacks in the current batch, whether they succeed or fail; it is reset to 0
     * whenever a token arrives.
     */
    private var uploadNum: Int = 0
    private lateinit var mAdapter: FeedBackAdapter
    /**
     * Request body built up over the screen's life: reportType from the radio group, targetId and
     * source from the intent, content on commit, and bid and fileIds after uploads.
     */
    private var mParams = hashMapOf<String, Any>()
    /**
     * Holds the urls of successful uploads, in the order their callbacks arrive.
     */
    private var mFidList = mutableListOf<String>()
    /**
     * Snapshot of the adapter's paths taken at commit; both the upload loop and the completion
     * check read it.
     */
    private var mPathList: MutableList<String> = mutableListOf()

    override fun viewModelClass(): Class<ComplaintViewModel> = ComplaintViewModel::class.java

    /**
     * Checks in order that a reason is chosen, the trimmed text is non-empty and it has no
     * sensitive words, stopping at the first failure so nothing is sent.
     */
    private fun commit() {
        mPathList.clear()
        mPathList = mAdapter.loadImgList()

        //投诉原因
        if (mParams["reportType"] == null) {
            showCenterToast("请选择您的投诉原因")
            return
        }

        val reason = binding.edComplaintContent.text.toString().trim()
        if (TextUtils.isEmpty(reason)) {
            showCenterToast("投诉说明不能为空")
            return
        }

        //投诉内容校验
        if (SensitiveWordUtil.isContainSensitiveWords(reason)) {
            return
        }

        mParams["content"] = reason

        // With no attachments, the report is sent at once with "type" set to the report upload
        // type and without bid or fileIds.
        if (mPathList.isEmpty()) {
            mParams["type"] = UploadType.REPORT.type
            mViewModel.commitReport(mParams)
            return
        }

        // With attachments, submission continues in observerToken once uploadTokenData emits.
        mViewModel.getUploadToken(UploadType.REPORT.type)
    }

    @SuppressLint("SetTextI18n")
    private fun initRecycler() {
        mAdapter = FeedBackAdapter()

        binding.includeFeedbackComplain.apply {
            rivFeedbackPhoto.setImageResource(R.mipmap.icon_add_item)
            // Sizes the add tile to a quarter of the screen width less 10dp, e.g. 1080px at
            // density 3 gives 270 - 30 = 240px.
            rivFeedbackPhoto.layoutParams.width = ScreenUtils.getAppScreenWidth() / 4 - SizeUtils.dp2px(10f)

            rivFeedbackPhoto.setOnClickListener {
                // The picker limit shrinks with what is already chosen: with 1 item in the
                // adapter, at most 3 more can be picked.
                selectPhotoOrVideo(
                    this@ComplaintActivity,
                    maxNum = (4 - mAdapter.data.size)
                ) { obtainResult ->
                    for (media in obtainResult) {
                        // Compressed media use the compressed copy, so that copy is what gets
                        // uploaded.
                        val path = if (media.isCompressed) media.compressPath else media.realPath
                        mAdapter.addData(path)
                    }
                    binding.tvComplaintPhotoNum.text = "${mAdapter.data.size}/4"
                }
            }
        }

        binding.recyclerComplaint.apply {
            addItemDecoration(CommonItemDecoration(0, 0, 10, 10))
            layoutManager = LinearLayoutManager(this@ComplaintActivity, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
        }

        // Deleting refreshes the count label; preview opens at the tapped position over the
        // current list.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.action_delete_photo -> {
                    mAdapter.removeAt(position)
                    binding.tvComplaintPhotoNum.text = "${mAdapter.data.size}/4"
                }

                R.id.action_photo_preview -> {
                    PicturePreviewActivity.actionStart(this, mAdapter.loadImgList(), position)
                }
            }
        }
    }

    private fun observerCommit() {
        // On success, shows a thank-you toast and closes the screen.
        mViewModel.reportSuccessData.observe(this, {
            showCenterToast("感谢您的投诉，我们将在审核后通知您结果(#^.^#)")
            finish()
        })
    }

    private fun observerToken() {
        // Each token restarts the batch: it clears earlier ids and the counter, shows the progress
        // dialog, and starts one upload per path, passing its index.
        mViewModel.uploadTokenData.observe(this, {
            mFidList.clear()
            uploadNum = 0
            mViewModel.defUI.showDialog.call()
            for (index in mPathList.indices) {
                uploadFile(index, it, mPathList[index])
            }
        })
    }

    /**
     * Builds the object key from the token's fileDir, the index and the file extension, e.g.
     * fileDir "r/", index 2 and "x.jpg" give "r/2.jpg", and passes the token's callback settings
     * as params.
     */
    private fun uploadFile(index: Int, uploadTokenInfo: UploadTokenInfo, pathList: String) {
        val uploadFileInfo = UploadFileInfo(
            uploadTokenInfo.bucketName,
            uploadTokenInfo.fileDir + index + "." + FileUtils.getFileExtension(pathList),
            pathList
        )
        val params = HashMap<String, String>()
        params["callbackUrl"] = uploadTokenInfo.ossCallback.callbackUrl
        params["callbackHost"] = uploadTokenInfo.ossCallback.callbackHost
        params["callbackBodyType"] = uploadTokenInfo.ossCallback.callbackBodyType
        params["callbackBody"] = uploadTokenInfo.ossCallback.callbackBody
        mViewModel.upload(uploadTokenInfo.credentials, uploadFileInfo, params) { url ->
            uploadNum++
            if (TextUtils.isEmpty(url)) {
                mViewModel.defUI.dismissDialog.call()
                showCenterToast("文件上传失败")
            } else {
                url?.let { mFidList.add(it) }
            }

            // Submits only after callbacks for all paths have arrived and at least one url was
            // collected; with 3 paths and 2 successes, the last callback sends two fileIds.
            if (uploadNum == mPathList.size && mFidList.isNotEmpty()) {
                mViewModel.defUI.dismissDialog.call()
                mParams["bid"] = uploadTokenInfo.bid
                mParams["fileIds"] = mFidList
                mViewModel.commitReport(mParams)
            }
        }
    }

    override fun getPageName() = "投诉"

    override fun initObserver() {
        observerToken()
        observerCommit()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        // Requests storage permissions as the screen opens, before any media is picked.
        requestStoragePermissions(this)

        // Missing extras give targetId 0 and source PERSONAL.
        mParams["targetId"] = intent.getIntExtra(EXTRA_TARGET_ID, 0)
        mParams["source"] = intent.getIntExtra(EXTRA_REPORT_SOURCE, ComplaintSource.PERSONAL.source)

        initRecycler()

        binding.actionCommitComplain.setOnClickListener(this)

        binding.edComplaintContent.apply {
            addTextChangedListener(object : BaseTextWatcher() {
                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(s: Editable?) {
                    // Shows the current length over 200; a null Editable counts as 0.
                    binding.tvInputNum.text = "${s?.length ?: 0}/200"
                }
            })
            setOnTouchListener(SolveEditTextScrollClash(this))
        }

        // Each reason button stores its number from 1 to 4; until one is checked, commit stops at
        // the reason toast.
        binding.rgComplaintReason.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_reason_third ->
                    mParams["reportType"] = 3
                R.id.rb_reason_first ->
                    mParams["reportType"] = 1
                R.id.rb_reason_second ->
                    mParams["reportType"] = 2
                R.id.rb_reason_fourth ->
                    mParams["reportType"] = 4
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_commit_complain -> {
                commit()
            }
        }
    }
}
