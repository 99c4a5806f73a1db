/*
 * Collects a complaint about a target user (a reason, free text and up to four images) and sends
 * it through ComplaintViewModel. Submitting with no images posts the form at once. With images, it
 * first asks for an upload token; the token observer uploads each picked path, and the form is
 * posted with the returned file ids once every upload callback has come back. The shared mParams
 * map gathers fields from the radio group, the text box and the upload step. mPathList, uploadNum
 * and mFidList carry batch state between commit, the token observer and the upload callbacks.
 */
package com.fenlavia.moyan.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.makeramen.roundedimageview.RoundedImageView
import com.tendcloud.dot.DotGroupRadioOnCheckedChangeListener
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.FeedBackAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.common.FileUploadUtil
import com.fenlavia.moyan.kt.requestStoragePermissions
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.ui.viewmodel.ComplaintViewModel
import com.fenlavia.moyan.utils.SensitiveWordUtil
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.util.HashMap

class ComplaintActivity : BaseActivity<ComplaintViewModel>(), View.OnClickListener {

    companion object {

        private const val EXTRA_REPORT_SOURCE = "extra_report_source"

        private const val EXTRA_TARGET_ID = "extra_target_id"

        /**
         * 举报来源
         */
        enum class ComplaintSource(var source: Int) {
            /**
             * Numeric codes meant for the source argument of actionStart; for example,
             * DYNAMIC.source is 2.
             */
            PERSONAL(1), DYNAMIC(2), LETTER(3), VIDEO(4), VOICE(5)
        }

        @JvmStatic
        fun actionStart(activity: Activity, source: Int, userId: Int) {
            val intent = Intent(activity, ComplaintActivity::class.java)
            intent.putExtra(EXTRA_REPORT_SOURCE, source)
            intent.putExtra(EXTRA_TARGET_ID, userId)
            activity.startActivity(intent)
        }

    }

    /**
     * Request body built up across the screen: targetId on start, reportType from the radio group,
     * content on commit, then either type or bid plus fileIds, depending on whether images were
     * attached.
     */
    private var mParams = HashMap<String, Any>()
    private lateinit var mAdapter: FeedBackAdapter
    /**
     * File ids returned by successful uploads, in completion order; cleared each time a token
     * arrives.
     */
    private var mFidList = mutableListOf<String>()
    /**
     * Snapshot of the adapter's image paths taken at commit; its size is the number of upload
     * callbacks the completion check waits for.
     */
    private var mPathList = mutableListOf<String>()
    /**
     * Count of upload callbacks received for the current batch, whether they succeeded or failed.
     */
    private var uploadNum: Int = 0

    override fun viewModelClass(): Class<ComplaintViewModel> = ComplaintViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_complaint

    override fun initView(savedInstanceState: Bundle?) {
        requestStoragePermissions()
        mParams["targetId"] = intent.getIntExtra(EXTRA_TARGET_ID, 0)
        initRecycler()

        findViewById<Button>(R.id.action_commit_complain)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<EditText>(R.id.ed_complaint_content).addTextChangedListener(object :
            BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 200; for example, 37 characters gives "37/200",
                // and a null Editable counts as 0.
                findViewById<TextView>(R.id.tv_input_num)
                    .text = "${s?.length ?: 0}/200"
            }
        })
        findViewById<RadioGroup>(R.id.rg_complaint_reason)
            .setOnCheckedChangeListener(DotGroupRadioOnCheckedChangeListener.getOnCheckChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_reason_first -> {
                        mParams["reportType"] = 1
                    }
                    R.id.rb_reason_second -> {
                        mParams["reportType"] = 2
                    }
                    R.id.rb_reason_third -> {
                        mParams["reportType"] = 3
                    }
                    R.id.rb_reason_fourth -> {
                        mParams["reportType"] = 4
                    }
                }
            })
    }

    private fun initRecycler() {
        mAdapter = FeedBackAdapter()
        findViewById<RoundedImageView>(R.id.riv_feedback_photo)
            .setImageResource(R.mipmap.icon_add_item)
        // Sizes the add tile to a quarter of the screen width minus 10dp; for example, 1080px at
        // density 3 gives 270 - 30 = 240px.
        findViewById<RoundedImageView>(R.id.riv_feedback_photo).layoutParams.width =
            ScreenUtils.getAppScreenWidth() / 4 - SizeUtils.dp2px(10f)
        findViewById<RoundedImageView>(R.id.riv_feedback_photo).setOnClickListener(
            DotOnclickListener.getDotOnclickListener {
                // Request code 101 must match the check in onActivityResult. The selection limit
                // shrinks with what is already picked; for example, one image already picked
                // allows three more.
                selectPhotoOrVideo(this, 101, MimeType.ofImage(), 4 - mAdapter.data.size)

            })
        val recycler = findViewById<RecyclerView>(R.id.recycler_complaint)
        recycler.addItemDecoration(
            CommonItemDecoration(
                0,
                0,
                10,
                10
            )
        )
        recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = mAdapter
        mAdapter.setOnItemChildClickListener(OnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.action_delete_photo -> {
                    // Keeps the "n/4" counter in step after a removal; onActivityResult updates it
                    // the same way after adding.
                    mAdapter.remove(position)
                    findViewById<TextView>(R.id.tv_complaint_photo_num)
                        .text = "${mAdapter.data.size}/4"
                }
                R.id.action_photo_preview -> {
                    PicturePreviewActivity.actionStart(this, mAdapter.loadImgList(), position)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_commit_complain -> {
                commit()
            }
        }
    }

    private fun commit() {
        mPathList.clear()
        // This snapshot decides the branch below and later sets how many upload callbacks to wait
        // for.
        mPathList = mAdapter.loadImgList()
        // no complaint reason selected yet
        if ((mParams["reportType"] ?: 0) == 0) {
            showCenterToast("请选择您的投诉原因")
            return
        }

        val complain =
            findViewById<EditText>(R.id.ed_complaint_content).text.toString().trim()
        // When the text contains a sensitive word, commit stops here without setting content or
        // sending anything.
        if (SensitiveWordUtil.isContainSensitiveWords(complain)) return
        mParams["content"] = complain
        if (mPathList.isEmpty()) {
            // Without attachments the type field is set and the report is sent at once; with
            // attachments the token response drives the upload path in observerToken.
            mParams["type"] = UploadViewModel.UploadType.REPORT.type
            mViewModel.commitReport(mParams)
        } else {
            mViewModel.getUploadToken(UploadViewModel.UploadType.REPORT.type)
        }

    }

    /**
     * Uploads one path using the token's credentials and OSS callback settings, then checks
     * whether the batch is complete. The object key is fileDir + index + "." + extension; for
     * example, fileDir "r/", index 2 and path "a.png" give "r/2.png".
     */
    private fun uploadFile(index: Int, data: UploadTokenInfo, path: String) {
        val fileUploadInfo = UploadFileInfo(
            data.bucketName,
            "${data.fileDir}${index}.${FileUtils.getFileExtension(path)}",
            path
        )
        val paramMap = HashMap<String, Any?>()
        paramMap["callbackUrl"] = data.ossCallback.callbackUrl
        paramMap["callbackHost"] = data.ossCallback.callbackHost
        paramMap["callbackBodyType"] = data.ossCallback.callbackBodyType
        paramMap["callbackBody"] = data.ossCallback.callbackBody
        FileUploadUtil.getInstance()
            .upload(
                data.credentials,
                fileUploadInfo,
                paramMap
            ) { id: String? ->
                uploadNum++
                if (TextUtils.isEmpty(id)) {
                    // An empty id counts as a failed upload: the dialog is closed and a toast is
                    // shown, but the callback has already been counted in uploadNum.
                    mViewModel.defUI.dismissDialog.call()
                    showCenterToast("文件上传失败")
                } else {
                    id?.let { mFidList.add(it) }
                }
                // Submits once the number of callbacks equals the number of paths and at least one
                // id came back; bid and fileIds take the place of the type field used by the
                // direct submit.
                if (uploadNum == mPathList.size && mFidList.isNotEmpty()) {
                    mViewModel.defUI.dismissDialog.call()
                    mParams["bid"] = data.bid
                    mParams["fileIds"] = mFidList
                    mViewModel.commitReport(mParams)
                }
            }
    }

    override fun initObserver() {
        observerToken()
        observerCommit()
    }

    private fun observerToken() {
        mViewModel.uploadTokenData.observe(this, Observer {
            // Resets batch state before fanning out, so each token emission starts a fresh count;
            // the dialog stays up until the completion check or a failure dismisses it.
            mFidList.clear()
            uploadNum = 0
            mViewModel.defUI.showDialog.call()
            // Each path's list index becomes its key suffix in uploadFile.
            mPathList.forEachIndexed { index, s ->
                uploadFile(index, it, s)
            }
        })
    }

    private fun observerCommit() {
        mViewModel.reportSuccessData.observe(this, Observer {
            // Shows a thank-you toast and closes the screen once the report call signals success.
            showCenterToast("感谢您的投诉，我们将在审核后通知您结果(#^.^#)")
            finish()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the picker's request code 101 with RESULT_OK are appended; the picker
        // was opened with 4 minus the current count as its limit.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val resultList = Matisse.obtainPathResult(data)
            for (item in resultList) {
                mAdapter.addData(item)
            }
            findViewById<TextView>(R.id.tv_complaint_photo_num)
                .text = "${mAdapter.data.size}/4"

        }

    }

    override fun getPageName(): String  = "投诉"

}
