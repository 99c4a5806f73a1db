/*
 * Runs a screen where a user applies to be a video dating host. It loads the host conditions,
 * shows the real-name and real-person verification state, and lets the user add photos and one 10
 * to 30 second video. Picked media goes through getUploadToken, the uploadTokenData observer,
 * uploadFile and the view model's upload call; saveFile then reports the returned file ids, and
 * the saveFileData observer refreshes the video counter. Photo tiles, mPathList, mPhotoFidList and
 * uploadNum are shared state, and the tile mapping in uploadFile depends on new picks being
 * inserted at position 0. Submitting rebuilds the photo ids from the tiles and sends them with the
 * video ids once the required verifications pass.
 */
package com.fenlavia.moyan.ui.activity.videodating

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.luck.picture.lib.config.PictureMimeType
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.dynamic.DynamicPhotoInfo
import com.fenlavia.moyan.bean.live.ExampleVideo
import com.fenlavia.moyan.bean.live.LiveCondition
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.databinding.ActivityApplyDatingGoddessBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.*
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.VideoPreviewActivity
import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity
import com.fenlavia.moyan.ui.activity.mine.BindAccountActivity
import com.fenlavia.moyan.ui.viewmodel.VideoDatingViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.blankj.utilcode.util.FileUtils

/**
 * 视频约会申请主播
 *
 */
class ApplyHostActivity : BaseActivity<VideoDatingViewModel>(), View.OnClickListener {

    /**
     * Holds photo tiles of type 25923 plus at most one trailing add tile of type 25924. It is
     * created in initRecyclerImagePhoto, which must run before initData because
     * handleVideoDatingCondition writes into it.
     */
    lateinit var mImagePhotoAdapter: ImagePhotoAdapter

    private lateinit var mImageVideoRuleAdapter: ImageVideoRuleAdapter

    private val binding by binding<ActivityApplyDatingGoddessBinding>()

    /**
     * File ids of photos. uploadImages clears it and refills it from upload callbacks, and
     * submitVideoDatingApply rebuilds it from the tile ids before sending.
     */
    var mPhotoFidList = mutableListOf<String>()
    /**
     * Holds at most the id of the current video: the server's id from the loaded condition, or the
     * id returned by the latest upload. Deleting the video empties it.
     */
    private var mVideoFidList = mutableListOf<String>()

    /**
     * Local paths of only the most recent photo pick. Each selection clears it, and uploadImages
     * uploads exactly these paths.
     */
    private var mPathList = mutableListOf<String>()

    /**
     * Path or URL of the current video, empty when there is none. A non-empty value enables the
     * thumbnail preview and makes observerSaveFile mark the video as done.
     */
    private var mImageVideoPath = ""

    /**
     * Stays null until loadVideoDatingCondition answers. Until then, code reading it falls back to
     * 5 photos and 1 video, and the verification checks are skipped.
     */
    private var mCondition: LiveCondition? = null

    /**
     * Counts finished upload callbacks, successful or not, in the current batch. uploadFile
     * compares it with mPathList.size to decide when every photo has finished.
     */
    private var uploadNum = 0

    companion object {
        private const val REQUEST_CODE = 201
        private const val REQUEST_CODE_VIDEO = 202

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, ApplyHostActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_dating_goddess
    }

    override fun viewModelClass(): Class<VideoDatingViewModel> {
        return VideoDatingViewModel::class.java
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "入驻申请"
    }

    /**
     * The adapters are built before initData, so the condition callback always finds
     * mImagePhotoAdapter initialised.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerImagePhoto()
        initRecyclerImageVideoRule()
        initImageVideoThumb()
        initData()
        binding.actionRealCertification.setOnClickListener(this)
        binding.actionNameCertification.setOnClickListener(this)
        binding.actionCommit.setOnClickListener(this)
    }


    override fun initObserver() {
        observerToken()
        observerSaveFile()
    }


    private fun initData() {
        mViewModel.loadVideoDatingCondition {
            handleVideoDatingCondition(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleVideoDatingCondition(mCondition: LiveCondition) {
        // The parameter shadows the field, so the field is set explicitly, and later handlers read
        // verification flags from it.
        this.mCondition = mCondition
        // A row is hidden when the condition does not require that verification.
        binding.llRealName.setGone(!mCondition.realNameVerify)
        binding.llRealPersonal.setGone(!mCondition.realPersonVerify)
        handleUserVerifiedState()

        // Turns the server's saved photos into photo tiles that carry their ids, so
        // submitVideoDatingApply can send them without uploading them again.
        val datas = mutableListOf<DynamicPhotoInfo>()
        mCondition.photos?.urlList?.forEach {
            datas.add(DynamicPhotoInfo(25923, it.url, id = it.id, status = it.status))
        }
        // When the server already has imageNum photos, setList replaces everything and drops the
        // add tile. Otherwise the photos go in at index 0, ahead of the add tile. For example,
        // with imageNum 5 and 3 URLs, the list becomes three photos followed by the add tile.
        if (datas.size == mCondition.imageNum) {
            mImagePhotoAdapter.setList(datas)
        } else {
            mImagePhotoAdapter.addData(0, datas)
        }
        binding.ivImagePhotoOk.setImageResource(
            if (datas.size == mCondition.imageNum
            ) R.mipmap.img_family_create_gou else R.mipmap.img_family_create_cha
        )

        binding.tvImagePhotoNumber.text = "上传个人形象照(${datas.size}/${mCondition.imageNum})"

        val video = mCondition.video
        // The video counter is 1 exactly when the condition carries a non-empty video URL, and 0
        // otherwise.
        val videoSize = if (!TextUtils.isEmpty(video?.url)) 1 else 0
        binding.tvVideoNumber.text = "上传形象视频($videoSize/${mCondition.videoNum})"
        binding.tvImageVideoStatus.text = mCondition.video?.status?.text
        binding.ivImageVideoOk.setImageResource(
            if (videoSize == mCondition.videoNum
            ) R.mipmap.img_family_create_gou else R.mipmap.img_family_create_cha
        )

        // The status text is hidden when the video status value is 1 and shown for any other value
        // or a missing status.
        binding.tvImageVideoStatus.setGone(mCondition.video?.status?.value == 1)

        // An existing server video adds its id to mVideoFidList, so a submit without a new upload
        // still sends it. An empty cover makes loadImageVideo fall back to the video URL for the
        // thumbnail.
        if (!TextUtils.isEmpty(mCondition.video?.url)) {
            mVideoFidList.add(mCondition.video!!.id)

            var cover = ""
            mCondition.video?.let {
                cover = it.cover ?: ""
            }
            loadImageVideo(cover, mCondition.video?.url)
        }

        mImageVideoRuleAdapter.setList(mCondition.exampleVideos)
    }

    private fun checkCertification() {
        // On success both verifications count as done. On failure the error code decides: 1093
        // clears both flags, 1094 clears only real-name, 1061 clears only real-person, and any
        // other code sets both flags.
        mViewModel.createCheck({
            mCondition?.isRealName = true
            mCondition?.isRealPerson = true
            handleUserVerifiedState()
        }, {
            mCondition?.isRealName = it.code != 1093 && it.code != 1094
            mCondition?.isRealPerson = !(it.code == 1093 || it.code == 1061)
            handleUserVerifiedState()
        })
    }

    /**
     * 处理用户认证状态
     */
    private fun handleUserVerifiedState() {
        //是否完成实名认证
        if (mCondition?.isRealName == true) {
            // Both blocks test for an explicit true, so a null mCondition shows both items as
            // unverified with the accent "去认证" style.
            binding.ivNameCertificationOk.setImageResource(R.mipmap.img_family_create_gou)
            binding.actionNameCertification.apply {
                setBackgroundResource(0)
                text = "已认证"
                setTextColor(com.fenlavia.moyan.kt.getColor(R.color.color_999))
            }
        } else {
            binding.ivNameCertificationOk.setImageResource(R.mipmap.img_family_create_cha)
            binding.actionNameCertification.apply {
                setBackgroundResource(R.drawable.shape_accent_x25_border)
                text = "去认证"
                setTextColor(com.fenlavia.moyan.kt.getColor(R.color.colorAccent))
            }
        }
        //是否完成真人认证
        if (mCondition?.isRealPerson == true) {
            binding.ivRealCertificationOk.setImageResource(R.mipmap.img_family_create_gou)
            binding.actionRealCertification.apply {
                setBackgroundResource(0)
                setTextColor(com.fenlavia.moyan.kt.getColor(R.color.color_999))
                text = "已认证"
            }
        } else {
            binding.ivRealCertificationOk.setImageResource(R.mipmap.img_family_create_cha)
            binding.actionRealCertification.apply {
                setBackgroundResource(R.drawable.shape_accent_x25_border)
                setTextColor(com.fenlavia.moyan.kt.getColor(R.color.colorAccent))
                text = "去认证"
            }
        }
    }

    inner class ImagePhotoAdapter : BaseMultiItemQuickAdapter<DynamicPhotoInfo, BaseViewHolder>(null) {

        init {
            addItemType(25923, R.layout.item_image_photo)
            addItemType(25924, R.layout.item_image_photo_add)
            addChildClickViewIds(
                R.id.iv_delete_photo,
                R.id.iv_photo_thumb,
                R.id.iv_add_photo
            )
        }

        /**
         * Reports whether the add tile is still present, so deletions can restore it once.
         */
        fun isContains(): Boolean {
            data.forEach {
                if (it.itemType == 25924) {
                    return true
                }
            }
            return false
        }

        /**
         * Collects the URLs of tiles that have a non-empty url. The add tile is skipped, so the
         * size of the result is the photo count shown in the counters.
         */
        fun loadImgList(): ArrayList<String> {
            val list = arrayListOf<String>()
            val datas = data.filter {
                !TextUtils.isEmpty(it.url)
            }
            datas.forEach {
                it.url?.let { it1 -> list.add(it1) }
            }
            return list
        }

        /**
         * Only photo tiles need binding; the add tile's layout is shown as it is.
         */
        override fun convert(holder: BaseViewHolder, item: DynamicPhotoInfo) {
            when (item.itemType) {
                25923 -> {
                    ImageLoaderUtil.loadImg(
                        holder.getView(R.id.iv_photo_thumb),
                        item.url ?: ""
                    )
                }
            }
        }
    }

    inner class ImageVideoRuleAdapter :
        BaseQuickAdapter<ExampleVideo, BaseViewHolder>(R.layout.item_video_thumb_rule) {
        override fun convert(holder: BaseViewHolder, item: ExampleVideo) {
            // Labels are numbered from 1 by adapter position, so the first example reads "示范1".
            val pos = holder.absoluteAdapterPosition + 1
            holder.setText(R.id.tv_rule_name, "示范$pos")
            ImageLoaderUtil.loadImg(holder.getView(R.id.iv_rule_thumb), item.cover)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initRecyclerImagePhoto() {
        mImagePhotoAdapter = ImagePhotoAdapter()
        // The list starts with just the add tile. Later photos are inserted before it, so it
        // always stays last.
        mImagePhotoAdapter.addData(DynamicPhotoInfo(25924))
        binding.recyclerImagePhoto?.run {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@ApplyHostActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = mImagePhotoAdapter
        }
        mImagePhotoAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_add_photo -> {
                    selectFile()
                }
                R.id.iv_delete_photo -> {
                    // Server deletion goes first, and the tile is removed only in its success
                    // callback. A tile with no id sends "0".
                    val item = mImagePhotoAdapter.getItem(position).id
                    mViewModel.deletePhoto(item ?: "0") {
                        mPhotoFidList.remove(mImagePhotoAdapter.getItem(position).id)
                        mImagePhotoAdapter.removeAt(position)

                        binding.tvImagePhotoNumber.text =
                            "上传个人形象照(${mImagePhotoAdapter.loadImgList().size}/${mCondition?.imageNum ?: 5})"

                        // After deleting from a full list, where the add tile was dropped, the add
                        // tile comes back so more photos can be picked.
                        if (!mImagePhotoAdapter.isContains()) {
                            mImagePhotoAdapter.addData(DynamicPhotoInfo(25924))
                        }
                    }
                }
                // The preview gets the adapter position as its index. This matches the URL list
                // because photo tiles come before the add tile.
                R.id.iv_photo_thumb -> {
                    PicturePreviewActivity.actionStart(
                        this,
                        mImagePhotoAdapter.loadImgList(),
                        position
                    )
                }
            }
        }
    }

    private fun initRecyclerImageVideoRule() {
        mImageVideoRuleAdapter = ImageVideoRuleAdapter()
        binding.recyclerVideoRule.run {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@ApplyHostActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = mImageVideoRuleAdapter
        }
        mImageVideoRuleAdapter.setOnItemClickListener { _, _, position ->
            val url = mImageVideoRuleAdapter.getItem(position).url
            //跳转至视频播放页面
            VideoPreviewActivity.actionStart(this, url)
        }
    }

    private fun initImageVideoThumb() {
        binding.includeAdd.clAddContainer.setOnClickListener(this)
        binding.actionDeleteImageVideo.setOnClickListener(this)
        binding.rivImageVideoThumb.setOnClickListener(this)
    }

    /**
     * Shows the thumbnail in place of the add container and records url as the current video. An
     * empty cover loads the thumbnail from the url itself.
     */
    private fun loadImageVideo(cover: String, url: String? = "") {
        mImageVideoPath = url ?: ""
        binding.rlVideoThumb.setGone(false)
        binding.includeAdd.clAddContainer.setGone(true)
        ImageLoaderUtil.loadImg(
            binding.rivImageVideoThumb,
            if (TextUtils.isEmpty(cover)) mImageVideoPath else cover
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.include_add -> {
                selectVideoFile()
            }
            // Clears the video only on this screen: the path and id list are emptied, and no
            // server call is made.
            R.id.action_delete_image_video -> {
                mImageVideoPath = ""
                mVideoFidList.clear()

                binding.includeAdd.clAddContainer.setGone(false)
                binding.rlVideoThumb.setGone(true)
                binding.tvVideoNumber.text = "上传形象视频(0/${mCondition?.videoNum ?: 1})"
                binding.ivImageVideoOk.setImageResource(R.mipmap.img_family_create_cha)

            }
            R.id.riv_image_video_thumb -> { // 跳转至视频播放页面
                if (!TextUtils.isEmpty(mImageVideoPath)) {
                    VideoPreviewActivity.actionStart(this, mImageVideoPath)
                }
            }
            R.id.action_real_certification -> { //去真人认证
                // Both certification buttons act only when the flag is explicitly false, so
                // nothing opens before the condition has loaded.
                if (mCondition?.isRealPerson == false) {
                    CertificateActivity.actionStart(this)
                }
            }
            R.id.action_name_certification -> { //去实名认证
                if (mCondition?.isRealName == false) {
                    BindAccountActivity.actionStart(
                        this,
                        1,
                        "实名认证"
                    )
                }
            }
            R.id.action_commit -> { //提交申请
                submitVideoDatingApply()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPageEvent(event: RefreshPageEvent) {
        // Both event types re-run checkCertification, so returning from verification refreshes the
        // badges. Other types are ignored.
        when (event.type) {
            1011 -> {
                checkCertification()
            }
            10000001 -> {
                checkCertification()
            }
        }
    }

    private fun selectFile() {
        // The limit counts the add tile. For example, 2 photos plus the tile give a size of 3, so
        // 3 more may be picked. The list then holds 5 photos plus the tile, which is 6 items.
        selectPhotoOrVideo(
            this,
            PictureMimeType.ofImage(),
            6 - mImagePhotoAdapter.data.size
        ) {
            // Clearing first means only this pick is uploaded. Each path is inserted at index 0,
            // so the last picked image ends up first.
            mPathList.clear()
            it.forEach { localMedia ->
                val compressPath =
                    if (localMedia.isCompressed) localMedia.compressPath else localMedia.realPath
                mPathList.add(compressPath)
                mImagePhotoAdapter.addData(0, DynamicPhotoInfo(25923, compressPath))
            }
            // A size of 6 can only be five photos plus the trailing add tile. Removing the last
            // item drops the add tile so no more photos can be added.
            if (mImagePhotoAdapter.data.size == 6) {
                mImagePhotoAdapter.removeAt(mImagePhotoAdapter.data.size - 1)
            }
            binding.tvImagePhotoNumber.text =
                "上传个人形象照(${mImagePhotoAdapter.loadImgList().size}/${mCondition?.imageNum ?: 5})"

            // The check mark only turns green here. It is not reset when the count differs.
            if (mCondition?.imageNum == mImagePhotoAdapter.loadImgList().size) {
                binding.ivImagePhotoOk.setImageResource(R.mipmap.img_family_create_gou)
            }

            // Requesting a token starts the chain: observerToken receives it and routes it to
            // uploadImages.
            loadUploadToken(UploadViewModel.UploadType.PHOTO.type)
        }
    }

    private fun selectVideoFile() {
        // Camera capture is off, and the picker accepts videos lasting 10 to 30 seconds. Only the
        // first returned item is used.
        selectPhotoOrVideo(
            this,
            PictureMimeType.ofVideo(),
            isCamera = false,
            maxDuration = 30,
            minDuration = 10
        ) {
            if (it.isNotEmpty()) {
                val media = it[0]
                val mediaPath = if (media.isCompressed) media.compressPath else media.realPath
                mImageVideoPath = mediaPath

                binding.rlVideoThumb.setGone(false)
                binding.includeAdd.clAddContainer.setGone(true)

                // The local path is passed as the cover as well, so the thumbnail is drawn from
                // the video file itself.
                loadImageVideo(mImageVideoPath, mImageVideoPath)

                loadUploadToken(UploadViewModel.UploadType.VIDEO_DATING_VIDEOS.type)
            }
        }
    }

    private fun observerToken() {
        // Tokens come back tagged with the type they were requested for, which decides whether
        // photos or the video are uploaded. Any other type is ignored.
        mViewModel.uploadTokenData.observe(this, {
            when (it.type) {
                UploadViewModel.UploadType.PHOTO.type -> {
                    uploadImages(it)
                }
                UploadViewModel.UploadType.VIDEO_DATING_VIDEOS.type -> {
                    uploadVideos(it)
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun observerSaveFile() {
        // This runs after every successful save, photo or video. It marks the video as complete
        // whenever a video path is present.
        mViewModel.saveFileData.observe(this, {
            showCenterToast("文件提交成功,等待审核中")
            if (!TextUtils.isEmpty(mImageVideoPath)) {
                binding.tvVideoNumber.text = "上传形象视频(1/${mCondition?.videoNum ?: 1})"
                binding.ivImageVideoOk.setImageResource(R.mipmap.img_family_create_gou)
            }
        })
    }

    /**
     * 请求token
     */
    private fun loadUploadToken(type: Int) {
        mViewModel.getUploadToken(type)
    }

    /**
     * 图片上传图片
     */
    private fun uploadImages(uploadToken: UploadTokenInfo) {
        // Resets the shared batch state before uploading, so the completion check in uploadFile
        // counts only this batch.
        mPhotoFidList.clear()
        uploadNum = 0
        mViewModel.defUI.showDialog.call()
        //按顺序协程进行上传
        rxLifeScope.launch {
            //图片上传
            mPathList.forEachIndexed { index, any ->
                uploadFile(index, uploadToken, any, UploadViewModel.UploadType.PHOTO.type)
            }
        }
    }

    /**
     * 上传视频
     */
    private fun uploadVideos(uploadToken: UploadTokenInfo) {
        mVideoFidList.clear()
        uploadNum = 0
        mViewModel.defUI.showDialog.call()
        uploadFile(
            0,
            uploadToken,
            mImageVideoPath,
            UploadViewModel.UploadType.VIDEO_DATING_VIDEOS.type
        )
    }

    /**
     * The object key is fileDir + position + "." + extension. For example, fileDir "d/", position
     * 2 and path "a.jpg" give "d/2.jpg". The callback map forwards the token's four OSS callback
     * fields.
     */
    private fun uploadFile(position: Int, uploadToken: UploadTokenInfo, path: String, type: Int) {
        val uploadFileInfo = UploadFileInfo(
            uploadToken.bucketName,
            "${uploadToken.fileDir}${position}.${FileUtils.getFileExtension(path)}",
            path
        )
        val callbackParam = HashMap<String, String>().apply {
            put("callbackUrl", uploadToken.ossCallback.callbackUrl)
            put("callbackHost", uploadToken.ossCallback.callbackHost)
            put("callbackBodyType", uploadToken.ossCallback.callbackBodyType)
            put("callbackBody", uploadToken.ossCallback.callbackBody)
        }
        mViewModel.upload(uploadToken.credentials, uploadFileInfo, callbackParam) {
            // The count goes up for failures too, so a failed photo still counts toward the batch
            // finishing.
            ++uploadNum
            if (!TextUtils.isEmpty(it)) {
                // Only a photo's tile takes the id; picks went in at 0, so path i is tile size-1-i.
                if (type == UploadViewModel.UploadType.PHOTO.type) mImagePhotoAdapter.getItem(mPathList.size - 1 - position).id = it
                if (type == UploadViewModel.UploadType.PHOTO.type) {
                    mPhotoFidList.add(it!!)
                } else {//视频
                    mVideoFidList.add(it!!)
                }
            } else {
                // An empty id means the upload failed: the dialog is dismissed and a toast is
                // shown, and no id is recorded.
                mViewModel.defUI.dismissDialog.call()
                showCenterToast("文件上传失败")
            }
            //判断所有媒体是否上传完毕再进行保存表单
            if (type == UploadViewModel.UploadType.PHOTO.type) {
                // Photos are saved once all callbacks have arrived and at least one succeeded.
                // Three picks with one failure still save the two ids. A batch where every photo
                // failed saves nothing.
                if (uploadNum == mPathList.size && !mPhotoFidList.isEmpty()) {
                    mViewModel.defUI.dismissDialog.call()
                    saveFile(uploadToken.bid, type)
                }
            } else {
                // A video batch has a single file, so the first successful id triggers the save.
                if (!mVideoFidList.isEmpty()) {
                    mViewModel.defUI.dismissDialog.call()
                    saveFile(uploadToken.bid, type)
                }
            }
        }
    }

    /**
     * 保存文件
     */
    private fun saveFile(bid: String?, type: Int) {
        // Sends the batch's file ids under the token's bid, choosing the photo or video list by
        // type.
        val data = hashMapOf(
            "type" to type,
            "bid" to bid,
            "fileIds" to if (type == UploadViewModel.UploadType.PHOTO.type) mPhotoFidList else mVideoFidList,
        )
        mViewModel.saveFile(data)
    }

    /**
     * 校验表单
     */
    private fun submitVideoDatingApply() {
        // Verification is enforced only for checks the condition requires. With no condition
        // loaded, both checks are skipped.
        mCondition?.let {
            if (it.realNameVerify && !it.isRealName) {
                showCenterToast("请先申请实名认证")
                return
            }
            if (it.realPersonVerify && !it.isRealPerson) {
                showCenterToast("请先申请真人认证")
                return
            }
        }

        // The photo ids are rebuilt from the tiles, so they include server photos and every
        // successful upload, while removed tiles and the id-less add tile drop out.
        mPhotoFidList.clear()
        mImagePhotoAdapter.data.forEach {
            if (!TextUtils.isEmpty(it.id)) {
                mPhotoFidList.add(it.id!!)
            }
        }

        // On success the screen closes. Any other outcome leaves the form as it is.
        mViewModel.submitVideoDatingCondition(
            mPhotoFidList.listToString(),
            mVideoFidList.listToString()
        ) {
            showCenterToast("申请已提交,请耐心等待审核")
            finish()
        }
    }
}
