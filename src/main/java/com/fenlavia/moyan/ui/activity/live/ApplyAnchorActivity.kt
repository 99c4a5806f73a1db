/*
 * Shows the requirements for applying as a live host and lets the user meet them before submitting
 * an audit request. createLiveCheck loads a LiveCondition into mCondition, and the certification
 * rows and the photo and video slots are all drawn from it. Picking media stores local paths and
 * then requests an upload token. The token observer uploads each path and collects the returned
 * ids; once a batch finishes, saveFile is called, and its result observer refreshes the counters.
 * commit checks every requirement in a fixed order and sends the collected ids through
 * submitAudit, while EventBus refresh events reload the conditions.
 */
package com.fenlavia.moyan.ui.activity.live

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dylanc.viewbinding.binding
import com.luck.picture.lib.config.PictureMimeType
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.PhotoAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.dynamic.DynamicPhotoInfo
import com.fenlavia.moyan.bean.live.LiveCondition
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.databinding.ActivityApplyAnchorBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.listToString
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.VideoPreviewActivity
import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity
import com.fenlavia.moyan.ui.activity.mine.BindAccountActivity
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.blankj.utilcode.util.FileUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 申请主播页面
 */
class ApplyAnchorActivity : BaseActivity<LiveModel>(), View.OnClickListener {

    companion object {
        /**
         * Starts the screen with no extras; all the data it needs is fetched in createLiveCheck.
         */
        fun actionStart(context: Context) {
            Intent(context, ApplyAnchorActivity::class.java)
                .apply { context.startActivity(this) }
        }
    }

    /**
     * Counts finished upload callbacks, failed ones included, for the batch currently uploading;
     * it is reset each time a token arrives.
     */
    private var mUploadNum = 0
    private var mHasVideo = false
    private var mHasImage = false
    /**
     * Holds defaults until getLiveCondition answers, so the checks in commit and onClick run
     * against this empty condition until then.
     */
    private var mCondition = LiveCondition()
    /**
     * Records which batch saveFile was last called for, so observerUpdateFile knows whether to
     * refresh the photo row or the video row.
     */
    private var mUploadType = -1

    /**
     * Local paths from the latest photo pick only; each new pick clears it.
     */
    private var mPathImageList = mutableListOf<String>() //图片地址
    /**
     * Holds at most one path, because loadImageVideo clears the list before adding.
     */
    private var mPathVideoList = mutableListOf<String>() //视频地址
    /**
     * Ids sent in the images field of the audit; filled from server photos, then from upload
     * results.
     */
    private var mFidImageList = mutableListOf<String>() //所有图片id
    private var mFidVideoList = mutableListOf<String>() //所有视频id

    private lateinit var mPhotoAdapter: PhotoAdapter //图片列表

    /**
     * Returns the layout resource id for the base class, alongside the ViewBinding delegate
     * declared below.
     */
    override fun getLayoutId() = R.layout.activity_apply_anchor

    override fun viewModelClass() = LiveModel::class.java

    override fun getPageName(): String = "主播申请"

    /**
     * Must stay true, or onRefreshPageEvent never receives the events that reload the conditions
     * after certification.
     */
    override fun useEventBus(): Boolean = true

    private val binding by binding<ActivityApplyAnchorBinding>()

    override fun initObserver() {
        super.initObserver()
        // Both observers are registered before any token or save request can be made, so no result
        // is missed.
        observerLoadToken()
        observerUpdateFile()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // initRecycler must run before createLiveCheck, because the condition callback writes to
        // the lateinit mPhotoAdapter.
        setOnClickListener()
        initRecycler()
        createLiveCheck()
    }

    /**
     * 设置点击
     */
    private fun setOnClickListener() = binding.run {
        actionNameCertification.setOnClickListener(this@ApplyAnchorActivity)
        actionRealCertification.setOnClickListener(this@ApplyAnchorActivity)
        includePhotoAdd.clAddContainer.setOnClickListener(this@ApplyAnchorActivity)
        actionDeleteImageVideo.setOnClickListener(this@ApplyAnchorActivity)
        rivImageVideoThumb.setOnClickListener(this@ApplyAnchorActivity)
        actionCommit.setOnClickListener(this@ApplyAnchorActivity)
    }

    /**
     * The certification branches open their flows only while the matching check is still missing;
     * setCertification also disables those buttons once the check passes.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_name_certification -> {   //实名认证
                if (!mCondition.isRealName) {
                    BindAccountActivity.actionStart(this@ApplyAnchorActivity, 1, "实名认证")
                }
            }
            R.id.action_real_certification -> {   //真人认证
                if (!mCondition.isRealPerson)
                    CertificateActivity.actionStart(this@ApplyAnchorActivity)
            }
            R.id.include_photo_add -> {    //添加视频
                selectVideo()
            }
            R.id.action_delete_image_video -> {    //删除视频
                // Deleting the video only clears local state; no server call is made, so the id is
                // simply dropped from the next commit.
                mPathVideoList.clear()
                mFidVideoList.clear()

                binding.includePhotoAdd.clAddContainer.setGone(false) //显示添加按钮
                binding.rlVideoThumb.setGone(true) //隐藏播放地址
                setVideoStyle(false)
            }
            R.id.riv_image_video_thumb -> {  //查看大图
                if (mPathVideoList.size > 0)
                    VideoPreviewActivity.actionStart(this@ApplyAnchorActivity, mPathVideoList[0])
            }
            R.id.action_commit -> {     //提交申请
                commit()
            }
        }
    }

    /**
     * 提交
     */
    private fun commit() = binding.run {
        //实名认证状态
        val realName = if (mCondition.realNameVerify) {
            // Each flag is true only when a requirement is switched on and not yet met, so an off
            // requirement never blocks submission.
            !mCondition.isRealName
        } else false
        //真人认证状态
        val realPerson = if (mCondition.realPersonVerify) {
            !mCondition.isRealPerson
        } else false
        //图片上传状态
        val imageUpload = if (mCondition.imageNum > 0) {
            mFidImageList.isEmpty()
        } else false
        //视频上传状态
        val videoUpload = if (mCondition.videoNum > 0) {
            mFidVideoList.isEmpty()
        } else false

        // The first unmet requirement decides the message: with real-name off and real-person
        // missing, only the real-person toast shows, even if photos are missing too.
        when {
            realName -> showCenterToast("您的实名认证未通过")
            realPerson -> showCenterToast("您的真人认证未通过")
            imageUpload -> showCenterToast("请选择上传个人形象照")
            videoUpload -> showCenterToast("请选择上传个人才艺视频")
            else -> {
                // The token observer clears the id list before uploading, so if fewer ids than
                // imageNum are left, the ids are rebuilt from every adapter entry, and a missing
                // id is added as an empty string.
                if (mFidImageList.size < mCondition.imageNum) { //从列表中重新收集图片id
                    mFidImageList.clear()
                    mPhotoAdapter.data.forEach {
                        mFidImageList.add(it.id ?: "")
                    }
                }
                val image = mCondition.imageNum > 0 //添加图片
                val video = mCondition.videoNum > 0 //添加视频

                val map = hashMapOf<String, Any?>().apply {
                    // Each media field is sent only when the condition asks for that media, using
                    // the list's joined string form.
                    if (image) put("images", mFidImageList.listToString())
                    if (video) put("videos", mFidVideoList.listToString())
                }
                // Only the success callback is passed; on success the screen closes.
                mViewModel.submitAudit(map, {
                    showCenterToast("申请提交成功，请耐心等待审核")
                    finish()
                })
            }
        }
    }

    /**
     * 获取直播申请条件
     */
    private fun createLiveCheck() {
        mViewModel.getLiveCondition {
            // Certification and media sections are redrawn each time conditions load, including
            // reloads from refresh events.
            mCondition = it
            //状态判断
            setCertification()
            //状态判断
            setPhotosAndVideo()
        }
    }

    /**
     * 实名/真人认证
     */
    private fun setCertification() = binding.run {
        // A row is hidden when its check is not required.
        llNameCertification.setGone(!mCondition.realNameVerify) //是否需要实名认证
        llRealCertification.setGone(!mCondition.realPersonVerify) //是否需要真人认证

        val realName = mCondition.isRealName //实名认证状态
        val realPerson = mCondition.isRealPerson //真人认证状态

        ivNameCertification.setImageResource(if (realName) R.mipmap.img_family_create_gou else R.mipmap.img_family_create_cha)
        ivRealCertification.setImageResource(if (realPerson) R.mipmap.img_family_create_gou else R.mipmap.img_family_create_cha)

        actionNameCertification.apply {
            text = if (realName) "已认证" else "去认证"
            setTextColor(Color.parseColor(if (realName) "#999999" else "#6256f1"))
            setBackgroundResource(if (realName) 0 else R.drawable.shape_accent_x25_border)
            // A passed check leaves the button disabled and without a border, so it cannot be
            // tapped again.
            isEnabled = if (realName) false else true
        }
        actionRealCertification.apply {
            text = if (realPerson) "已认证" else "去认证"
            setTextColor(Color.parseColor(if (realPerson) "#999999" else "#6256f1"))
            setBackgroundResource(if (realPerson) 0 else R.drawable.shape_accent_x25_border)
            isEnabled = if (realPerson) false else true
        }
    }

    /**
     * 添加图片视频
     */
    private fun setPhotosAndVideo() = binding.run {
        val hasImage = mCondition.imageNum > 0 //是否有图片模块
        val hasVideo = mCondition.videoNum > 0 //是否由视频模块

        llPhotoCheck.setGone(!hasImage)
        rvPhotos.setGone(!hasImage)

        llVideoCheck.setGone(!hasVideo)
        rlVideoCheck.setGone(!hasVideo)
        tvVideoCheck.setGone(!hasVideo)
        tvVideoCheck2.setGone(!hasVideo)

        //上传个人形象照
        val imageList = mutableListOf<DynamicPhotoInfo>()
        // Server-known photo ids replace any local ids, so a reload matches what the server
        // already holds.
        mFidImageList.clear()    //清空图片
        mCondition.photos?.urlList?.forEach {
            mFidImageList.add(it.id)
            // Server photos enter the adapter with their id and status, so their delete and
            // preview paths work like freshly uploaded ones.
            imageList.add(DynamicPhotoInfo(25923, it.url, "", it.id, it.status))
        }

        //添加图片
        mPhotoAdapter.setList(imageList)
        // Appends the add entry only if the photo count is still below the limit.
        initAddPhoto()

        if (mPhotoAdapter.data.size == 1) mHasImage = false
        // The add entry is left out of the count: imageNum 3 with two server photos gives three
        // adapter entries and shows 2/3.
        val size = if (mPhotoAdapter.isContains()) mPhotoAdapter.data.size - 1 else mPhotoAdapter.data.size
        val photoSize = "$size/${mCondition.imageNum}"
        tvPhotoNumber.text = "上传个人形象照(%s)".format(photoSize)
        val imagesState = imageList.size == mCondition.imageNum
        ivPhotoCheck.setImageResource(if (imagesState) R.mipmap.img_family_create_gou else R.mipmap.img_family_create_cha)

        //上传个人才艺
        val videosStatus = !mCondition.video?.url.isNullOrEmpty()
        // A video counts as 1 and none as 0, so the check mark shows only when that equals
        // videoNum; with videoNum 2 it never shows.
        val videoLimit = (if (videosStatus) 1 else 0) == mCondition.videoNum
        setVideoStyle(videoLimit)

        mHasVideo = !mCondition.video?.url.isNullOrEmpty()
        mFidVideoList.clear()    //清空视频
        // The id is taken only when a URL exists, which is also the case where mHasVideo is true.
        if (mHasVideo) mFidVideoList.add(mCondition.video!!.id)

        val coverUrl = mCondition.video?.cover ?: ""
        val videoUrl = mCondition.video?.url

        // Uses the server cover for the thumbnail, or the video URL itself when the cover is
        // empty.
        loadImageVideo(coverUrl, videoUrl)
    }

    /**
     * 设置提示语前面的样式
     */
    private fun setVideoStyle(state: Boolean) = binding.run {
        // The shown count is 1 or 0 from the flag, not the real list size.
        val videosLimitStr = "${if (state) 1 else 0}/${mCondition.videoNum}"
        tvVideoNumber.text = "上传才艺视频(%s)".format(videosLimitStr)
        ivVideoCheck.setImageResource(if (state) R.mipmap.img_family_create_gou else R.mipmap.img_family_create_cha)
    }

    /**
     * 显示添加图片
     */
    private fun initAddPhoto() {
        // Adds the add entry only when it is absent and fewer photos than imageNum are loaded, so
        // at most one add entry exists.
        if (!mPhotoAdapter.isContains() && mPhotoAdapter.loadImgList().size < mCondition.imageNum) {
            mHasImage = false
            mPhotoAdapter.addData(DynamicPhotoInfo(25924))
        }
    }

    /**
     * 初始化照片列表
     */
    private fun initRecycler() = binding.run {
        mPhotoAdapter = PhotoAdapter()
        rvPhotos.apply {
            // Five photos per row in the grid.
            layoutManager = GridLayoutManager(this@ApplyAnchorActivity, 5)
            addItemDecoration(CommonItemDecoration(10, 10, 10, 10))
            adapter = mPhotoAdapter
        }
        initAddPhoto()
        mPhotoAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_add_photo -> {      //添加
                    selectPhotos() //选择图片
                }
                R.id.iv_photo_thumb -> {    //查看大图
                    PicturePreviewActivity.actionStart(this@ApplyAnchorActivity, mPhotoAdapter.loadImgList(), position)
                }
                R.id.iv_delete_photo -> {   //删除图片
                    // The server deletion runs first, and the row is removed only in its success
                    // callback, so a failed delete leaves the list unchanged.
                    with(mPhotoAdapter.getItem(position)) {
                        val id = this.id.toString()
                        mViewModel.deletePhoto(id, {
                            mFidImageList.remove(id)
                            mPhotoAdapter.removeAt(position)
                            // Removing a photo can bring the count below the limit again, so the
                            // add entry is appended back if it is missing.
                            initAddPhoto()

                            if (mPhotoAdapter.data.size == 1) mHasImage = false
                            val size = if (mPhotoAdapter.isContains()) mPhotoAdapter.data.size - 1 else mPhotoAdapter.data.size
                            val photoSize = "$size/${mCondition.imageNum}"
                            this.run {
                                tvPhotoNumber.text = "上传个人形象照(%s)".format(photoSize)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * 加载图片或者视屏
     */
    private fun loadImageVideo(url: String?, videoPath: String? = "") {
        binding.apply {
            mPathVideoList.clear()
            // A null path is stored as an empty string, so the list always holds exactly one
            // element after this call.
            mPathVideoList.add(videoPath ?: "")

            // mHasVideo must be set before this call: it swaps the add button for the thumbnail.
            includePhotoAdd.clAddContainer.setGone(mHasVideo) //隐藏添加按钮
            rlVideoThumb.setGone(!mHasVideo) //显示播放地址
            if (!videoPath.isNullOrEmpty())
                // No thumbnail is loaded when there is no video path.
                ImageLoaderUtil.loadImg(rivImageVideoThumb, if (url.isNullOrEmpty()) videoPath else url)
        }
    }

    /**
     * 观察token数据
     */
    private fun observerLoadToken() {
        mViewModel.uploadTokenData.observe(this) {
            // A new token starts a new batch, so the completion counter restarts.
            mUploadNum = 0
            mViewModel.defUI.showDialog.call()
            mUploadType = it.type //设置上传类型
            // The token's type selects which path list is uploaded and which id list is cleared to
            // receive new ids.
            if (it.type == UploadViewModel.UploadType.PHOTO.type) {
                // Uploads start inside a lifecycle-bound scope, so the launched block is tied to
                // this screen's lifecycle.
                rxLifeScope.launch {
                    mFidImageList.clear()
                    mPathImageList.forEachIndexed { index, path ->
                        uploadImageFile(index, it, path) //上传图片文件
                    }
                }
            } else if (it.type == UploadViewModel.UploadType.LIVE_VIDEOS.type) {
                rxLifeScope.launch {
                    mFidVideoList.clear()
                    mPathVideoList.forEachIndexed { index, path ->
                        uploadVideoFile(index, it, path) //上传视频文件
                    }
                }
            }
        }
    }

    /**
     * 图片上传
     */
    private fun uploadImageFile(i: Int, token: UploadTokenInfo, path: String) {
        //图片上传需要的参数
        val fileInfo =
            UploadFileInfo(token.bucketName,
                token.fileDir + "${i}.${FileUtils.getFileExtension(path)}",
                path)
        //阿里云需要的参数
        val callBackMap = hashMapOf(
            "callbackUrl" to token.ossCallback.callbackUrl,
            "callbackHost" to token.ossCallback.callbackHost,
            "callbackBodyType" to token.ossCallback.callbackBodyType,
            "callbackBody" to token.ossCallback.callbackBody
        )
        //执行上传
        mViewModel.upload(token.credentials, fileInfo, callBackMap, {
            // Counted before the result check, so a failed file still moves the batch toward
            // completion.
            mUploadNum++
            if (it.isNullOrEmpty()) {
                mViewModel.defUI.dismissDialog.call()
                showCenterToast("照片上传失败")
            } else {
                it?.let { id ->
                    mFidImageList.add(id)
                    (mPhotoAdapter.getItem(mPathImageList.size - 1 - i) as DynamicPhotoInfo).apply { this.id = id }
                }
            }
            //提交表单
            if (mUploadNum == mPathImageList.size && mFidImageList.isNotEmpty()) {
                mViewModel.defUI.dismissDialog.call()
                uploadPhotoFile(token.bid)
            }
        })
    }

    /**
     * 表单上传
     */
    private fun uploadPhotoFile(bid: String) {
        // Set before saveFile so the result observer refreshes the photo row.
        mUploadType = UploadViewModel.UploadType.PHOTO.type
        val upload = hashMapOf<String, Any>(
            "type" to mUploadType,  //上传类型
            "bid" to bid,      //业务id
            "fileIds" to mFidImageList   //图片id集合
        )
        // Sends all collected image ids with the token's business id as one record.
        mViewModel.saveFile(upload)
    }

    /**
     * 视频上传
     */
    private fun uploadVideoFile(i: Int, token: UploadTokenInfo, path: String) {
        //视频上传需要的参数
        val fileInfo =
            UploadFileInfo(token.bucketName,
                token.fileDir + "${i}.${FileUtils.getFileExtension(path)}",
                path)
        //阿里云需要的参数
        val callBackMap = hashMapOf(
            "callbackUrl" to token.ossCallback.callbackUrl,
            "callbackHost" to token.ossCallback.callbackHost,
            "callbackBodyType" to token.ossCallback.callbackBodyType,
            "callbackBody" to token.ossCallback.callbackBody
        )
        //执行上传
        mViewModel.upload(token.credentials, fileInfo, callBackMap, {
            mUploadNum++
            if (it.isNullOrEmpty()) {
                mViewModel.defUI.dismissDialog.call()
                showCenterToast("照片上传失败")
            } else {
                it?.let { id -> mFidVideoList.add(id) }
            }
            //表单上传
            if (mUploadNum == mPathVideoList.size && mFidVideoList.isNotEmpty()) {
                mViewModel.defUI.dismissDialog.call()
                // Calls the single-argument overload below, not this method again.
                uploadVideoFile(token.bid)
            }
        })
    }

    /**
     * 表单上传
     */
    private fun uploadVideoFile(bid: String) {
        // Set before saveFile so the result observer refreshes the video row.
        mUploadType = UploadViewModel.UploadType.LIVE_VIDEOS.type
        val upload = hashMapOf<String, Any>(
            "type" to mUploadType,  //上传类型
            "bid" to bid,      //业务id
            "fileIds" to mFidVideoList   //视频id集合
        )
        mViewModel.saveFile(upload)
    }

    /**
     * 观察文件上传结果数据
     */
    private fun observerUpdateFile() {
        mViewModel.saveFileData.observe(this) {
            // The branch follows the type set just before saveFile by the upload overloads.
            if (mUploadType == UploadViewModel.UploadType.PHOTO.type) {
                showCenterToast("形象照上传成功，后台审核中")

                val size = if (mPhotoAdapter.isContains()) mPhotoAdapter.data.size - 1 else mPhotoAdapter.data.size
                val photoSize = "$size/${mCondition.imageNum}"
                binding.run {
                    tvPhotoNumber.text = "上传个人形象照(%s)".format(photoSize)

                    // The check mark shows only when the shown count equals imageNum exactly.
                    val mPhotoCheck = size == mCondition.imageNum
                    ivPhotoCheck.setImageResource(if (mPhotoCheck) R.mipmap.img_family_create_gou
                    else R.mipmap.img_family_create_cha)
                }
            } else if (mUploadType == UploadViewModel.UploadType.LIVE_VIDEOS.type) {
                showCenterToast("上传成功")
                // The video row is marked complete without checking the id list.
                setVideoStyle(true)
            }
        }
    }

    //选择图片
    private fun selectPhotos() {
        val picMaxNum = mCondition.imageNum //总图片选择张数
        // Limits the pick to the free slots: imageNum 5 with two loaded photos allows three more.
        selectPhotoOrVideo(this, PictureMimeType.ofImage(), picMaxNum - mPhotoAdapter.loadImgList().size) {
            mPathImageList.clear()
            it.forEach { m ->
                val filePath = if (m.isCompressed) m.compressPath else m.realPath
                mPathImageList.add(filePath) //最终返回的地址

                // Each pick goes to the front with no id; uploadImageFile sets the id later.
                mPhotoAdapter.addData(0, DynamicPhotoInfo(25923, filePath, m.fileName))
                mHasImage = true
            }

            // When the picks fill every slot, the last entry is removed: imageNum 5, two photos
            // plus the add entry, and three picks makes six entries, so it drops to five.
            if (mPhotoAdapter.data.size == mCondition.imageNum + 1) { //移除最后一个按钮
                mPhotoAdapter.removeAt(mPhotoAdapter.data.size - 1)
            }

            //获取上传地址
            mViewModel.getUploadToken(UploadViewModel.UploadType.PHOTO.type)
        }
    }

    private fun selectVideo() {
        //选择视频
        selectPhotoOrVideo(this, PictureMimeType.ofVideo(), mCondition.videoNum, false, 30, 10) {
            mPathVideoList.clear()
            it.forEach { m ->
                mHasVideo = true //显示播放图标
                val filePath = if (m.isCompressed) m.compressPath else m.realPath
                // Each picked item replaces the stored path, and a token is requested for each
                // item.
                loadImageVideo(filePath, filePath)

                //获取上传地址
                mViewModel.getUploadToken(UploadViewModel.UploadType.LIVE_VIDEOS.type)
            }
        }
    }

    /**
     * 成功后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPageEvent(event: RefreshPageEvent) {
        when (event.type) {
            // Either of these event types reloads the conditions, which redraws certification and
            // media state.
            1011, 10000001 -> createLiveCheck()
        }
    }

}
