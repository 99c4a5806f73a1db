/*
 * Screen for editing the signed-in user's profile: it loads the profile through the view model,
 * shows every field, and sends each single-field change back right away. Each edit handler clears
 * the shared mParams map, puts one key into it and calls commit, so every save request carries
 * only that field, and the save observer reads the name back from the same map. Avatar and photo
 * changes take a longer path: pick files, request an upload token, upload each file with the
 * token's credentials and callback settings, collect the returned file ids in mFidList, then
 * register them through saveFile. mUploadType is set just before saveFile so that the saveFileData
 * observer knows which success message to show. Voice playback uses the shared MediaPlayerHelper
 * instance, and its callbacks drive the play button icon and the progress bar.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.GridLayoutManager
import com.contrarywind.view.WheelView
import com.dylanc.viewbinding.binding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.luck.picture.lib.config.PictureMimeType
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.HobbiesLabel
import com.fenlavia.moyan.adapter.HobbiesTagListAdapter
import com.fenlavia.moyan.adapter.PhotoAdapter
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.dynamic.DynamicPhotoInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.bean.mine.EditProfileData
import com.fenlavia.moyan.bean.mine.Status
import com.fenlavia.moyan.bean.picker.PickerData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityEditProfileBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.isInt
import com.fenlavia.moyan.kt.listToString
import com.fenlavia.moyan.kt.selectAvatar
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.search.BaseSearchFilterActivity
import com.fenlavia.moyan.ui.popup.SelectHobbiesPopup
import com.fenlavia.moyan.ui.popup.SetNamePopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.EditProfileViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.MediaPlayerHelper
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Calendar

/**
 * 个人资料编辑
 */
class EditProfileActivity : BaseSearchFilterActivity<EditProfileViewModel>(), View.OnClickListener {

    private val binding: ActivityEditProfileBinding by binding()
    private lateinit var mPhotoAdapter: PhotoAdapter
    private lateinit var mHobbiesAdapter: HobbiesTagListAdapter
    private lateinit var mMediaPlayerHelper: MediaPlayerHelper
    /**
     * Last profile received from editProfileData; null until the first load arrives, and while it
     * is null the nickname button does nothing.
     */
    private var mEditProfile: EditProfileData? = null
    /**
     * Local path of the chosen avatar, set before the avatar token is requested; uploadAvatar
     * uploads it and the saveFileData observer writes it to local storage.
     */
    private var mFilePath: String = ""
    /**
     * Stays -1 until the first saveFile call; each saveFile helper sets it first so the result
     * observer can pick the matching message.
     */
    private var mUploadType: Int = -1
    /**
     * Cleared by the token observer at the start of each upload batch; ids are appended in the
     * order the upload callbacks arrive.
     */
    private var mFidList = mutableListOf<String>() // 文件id列表
    /**
     * Replaced on every photo selection; its size is the count the photo upload waits for, and
     * each index equals the adapter position of that newly inserted photo.
     */
    private var mPathList = mutableListOf<String>() // 本地路径列表

    companion object {
        // Records the analytics click before opening the screen, so every entry through this
        // method is counted.
        fun actionStart(context: Context) {
            AnalyticsHelper.clickMineEditProfile()
            val intent = Intent(context, EditProfileActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * One-field request body shared by all edit handlers; each clears it before adding its key, so
     * values from earlier edits are never sent again.
     */
    private val mParams: HashMap<String, Any> = hashMapOf()

    /**
     * Toggles playback: pauses when the helper reports playing, otherwise resumes; the PAUSE and
     * RESUME callbacks then swap the button icon.
     */
    private fun actionPlay() {
        if (mMediaPlayerHelper.isPlaying()) {
            mMediaPlayerHelper.pause()
            return
        }
        mMediaPlayerHelper.resume()
    }

    /**
     * Sends whatever mParams holds at this moment; callers must fill it first, and the reply
     * arrives through saveProfileData.
     */
    private fun commit() {
        mViewModel.savePersonalInfo(mParams)
    }


    /**
     * Appends one DynamicPhotoInfo carrying only item type 25924 to the end of the photo list; new
     * photos are later inserted in front of it.
     */
    private fun initAddPhoto() {
        mPhotoAdapter.addData(
            DynamicPhotoInfo(
                itemType = 25924
            )
        )
    }

    /**
     * Requests the profile; the reply comes back through editProfileData and is rendered by
     * setEditInfo, both on first open and after a voice-signature refresh.
     */
    private fun initData() {
        mViewModel.getEditProfit()
    }

    /**
     * Autoplay is turned off; the play button is enabled only once PREPARE is reported, so it
     * cannot be used before a voice url has been loaded.
     */
    private fun initMediaPlayer() {
        mMediaPlayerHelper = MediaPlayerHelper.getInstance()
        mMediaPlayerHelper.setAutoPlay(false)
        mMediaPlayerHelper.setMediaPlayerHelperCallBack { state, _, os ->
            when (state) {
                MediaPlayerHelper.CallBackState.PREPARE -> {
                    binding.actionPlayVoice.apply {
                        isEnabled = true
                        isClickable = true
                    }
                }

                MediaPlayerHelper.CallBackState.PROGRESS -> {
                    // The first extra callback argument carries the progress value, converted
                    // through its string form to an Int.
                    binding.progressVoicePlay.progress = os[0].toString().toInt()
                }

                MediaPlayerHelper.CallBackState.COMPLETE, MediaPlayerHelper.CallBackState.PAUSE -> {
                    binding.actionPlayVoice.setImageResource(R.mipmap.img_edit_profile_record)
                }

                MediaPlayerHelper.CallBackState.RESUME -> {
                    binding.actionPlayVoice.setImageResource(R.mipmap.img_edit_profile_record_pause)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Builds both lists and routes their clicks; mPhotoAdapter must exist before initData, because
     * setEditInfo and the upload callbacks read it.
     */
    @SuppressLint("SetTextI18n")
    private fun initRecyclerView() {
        mPhotoAdapter = PhotoAdapter()
        binding.rvPhotos.apply {
            setHasFixedSize(true)
            // Five columns, so the five-photo limit fits on a single row.
            layoutManager = GridLayoutManager(this@EditProfileActivity, 5)
            addItemDecoration(
                CommonItemDecoration(
                    0,
                    SizeUtils.dp2px(20f),
                    SizeUtils.dp2px(2f),
                    SizeUtils.dp2px(2f)
                )
            )
            adapter = mPhotoAdapter
        }

        mHobbiesAdapter = HobbiesTagListAdapter()
        binding.recyclerHobbies.apply {
            // Hobby tags flow left to right, wrap onto new rows and are pushed to the end of each
            // row.
            layoutManager = FlexboxLayoutManager(this@EditProfileActivity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_END
            }
            adapter = mHobbiesAdapter
        }
        // Tapping any tag opens the same hobby picker as the hobbies row, which replaces the whole
        // set.
        mHobbiesAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            showHobbyPopup()
        }

        // Child clicks on a photo cell: the add icon opens the picker, the thumbnail opens a
        // preview at that position, and delete asks the server to remove the photo by its id.
        mPhotoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_add_photo -> {
                    selectFile()
                }

                R.id.iv_photo_thumb -> {
                    PicturePreviewActivity.actionStart(this, mPhotoAdapter.loadImgList(), position)
                }

                R.id.iv_delete_photo -> {
                    // The position is remembered so the deletePhotoData observer knows which row
                    // to drop once the server confirms.
                    mOperationPosition = position
                    mViewModel.deletePhoto(mPhotoAdapter.getItem(position).id.toString())
                }

                else -> {
                }
            }
        }
    }

    /**
     * Adapter position of the photo awaiting deletion, or -1 when none has been requested.
     */
    private var mOperationPosition: Int = -1

    @SuppressLint("SetTextI18n")
    private fun observerDeletePhoto() {
        // Runs after the server confirms a delete: it removes the remembered row, refreshes the
        // count label and, when isContains reports false, appends the type 25924 entry again.
        mViewModel.deletePhotoData.observe(this) {
            showCenterToast("删除成功")
            if (mOperationPosition != -1) {
                mPhotoAdapter.removeAt(mOperationPosition)
                binding.tvPhotoNumber.text = "照片(${mPhotoAdapter.loadImgList().size}/5)"
                if (!mPhotoAdapter.isContains()) {
                    initAddPhoto()
                }
            }
        }
    }

    /**
     * 监听获取上传Token
     */
    private fun observerLoadToken() {
        // Resets the batch counters before anything is uploaded, because uploadFile compares
        // uploadNum with mPathList.size and would finish early or never if old values remained.
        mViewModel.uploadTokenData.observe(this) {
            uploadNum = 0
            mFidList.clear()
            mViewModel.defUI.showDialog.call()
            when (it.type) {
                UploadViewModel.UploadType.AVATAR.type -> {
                    uploadAvatar(it)
                }
                UploadViewModel.UploadType.PHOTO.type -> {
                    // Starts one upload per selected path inside a lifecycle-bound coroutine; the
                    // index is passed along so each returned id can be written to the matching
                    // adapter row.
                    rxLifeScope.launch {
                        for ((index, path) in mPathList.withIndex()) {
                            uploadFile(
                                UploadViewModel.UploadType.PHOTO.type,
                                index,
                                it,
                                path
                            )
                        }
                    }
                }
                UploadViewModel.UploadType.VIDEO_DATING_VIDEOS.type -> {
                    uploadVideos(it)
                }
                else -> {
                }
            }
        }
    }

    private fun observerLoadUserInfo() {
        mViewModel.editProfileData.observe(this) {
            mEditProfile = it
            setEditInfo(it)
        }
    }

    /**
     * On save success, copies a non-empty name from mParams into the cached profile, so the
     * nickname popup opens with the new name; this depends on mParams still holding the name
     * request when the reply arrives.
     */
    private fun observerSaveProfile() {
        mViewModel.saveProfileData.observe(this) {
            if (!mParams["name"]?.toString().isNullOrEmpty()) {
                mEditProfile?.let { profile ->
                    profile.name = mParams["name"] as String
                }
            }
            showCenterToast("资料修改成功(*^▽^*)")
        }
    }

    /**
     * 监听文件上传结果
     */
    private fun observerUpdateFile() {
        // Shows a message chosen by mUploadType; an avatar save also stores the local avatar path
        // through LitePalUtils.
        mViewModel.saveFileData.observe(this) {
            if (mUploadType == UploadViewModel.UploadType.AVATAR.type) {
                showCenterToast("头像上传成功")
                LitePalUtils.updateUserAvatar(mFilePath)
            } else if (mUploadType == UploadViewModel.UploadType.VIDEO_DATING_VIDEOS.type) {
                showCenterToast("形象视频上传成功，后台审核中")
            } else if (mUploadType == UploadViewModel.UploadType.PHOTO.type) {
                showCenterToast("图片上传成功，后台审核中")
            }
        }
    }

    /**
     * Opens the image picker, inserts the chosen photos in front of the existing ones, trims the
     * list and then requests a photo upload token, whose observer starts the uploads.
     */
    private fun selectFile() {
        // The picker limit is six minus the current entries: with three photos plus the appended
        // 25924 entry there are four, so at most two more can be picked.
        selectPhotoOrVideo(this, PictureMimeType.ofImage(), 6 - mPhotoAdapter.data.size) {
            // Only the paths picked this time are uploaded, so the list is emptied before new ones
            // are collected.
            mPathList.clear()
            it.forEach { file ->
                val filePath = if (file.isCompressed) {
                    file.compressPath
                } else {
                    file.realPath
                }
                mPathList.add(filePath)
                // Each new photo is put before the existing ones, in selection order, and marked as
                // in review until the server says otherwise.
                mPhotoAdapter.addData(
                    mPathList.size - 1, DynamicPhotoInfo(
                        itemType = 25923,
                        url = filePath,
                        fileName = file.fileName,
                        status = Status("audit_ing", "审核中", 0)
                    )
                )
            }
            // Six entries means five photos plus the appended 25924 entry at the end; that last
            // entry is removed so the grid stays at five.
            if (mPhotoAdapter.data.size == 6) {
                mPhotoAdapter.removeAt(mPhotoAdapter.data.size - 1)
            }
            binding.tvPhotoNumber.text = "照片(%s/5)".format(mPhotoAdapter.loadImgList().size)
            // The token reply goes to observerLoadToken, which uploads every path in mPathList.
            mViewModel.getUploadToken(UploadViewModel.UploadType.PHOTO.type)
        }
    }

    /**
     * Shows "是" (yes) when isCheck is true, otherwise "否" (no).
     */
    private fun setCheckedStyle(view: TextView, isCheck: Boolean) {
        view.text = if (isCheck) "是" else "否"
    }

    /**
     * Copies a loaded profile into the views and rebuilds the photo and hobby lists from scratch,
     * so it can run again after a refresh without leaving duplicates.
     */
    @SuppressLint("SetTextI18n")
    private fun setEditInfo(data: EditProfileData) {
        // With a voice url the progress bar starts full and the url is handed to the player;
        // without one the progress row is hidden and the label asks the user to record.
        if (!TextUtils.isEmpty(data.voice.url)) {
            binding.progressVoicePlay.apply {
                max = 100
                progress = 100
            }
            binding.actionPlayVoice.setImageResource(R.mipmap.img_edit_profile_record)
            mMediaPlayerHelper.play(data.voice.url, false)
            binding.llRecordProgress.setGone(false)
            // The stored duration is divided by 1000 before the "s" suffix is added.
            binding.tvVoiceTime.text = "${data.voice.duration / 1000}s"
            // The review status text is shown only when the status value is not 1; otherwise the
            // label is cleared.
            binding.tvVoiceStatus.text = if (data.voice.status.value != 1) data.voice.status.text else null
        } else {
            binding.llRecordProgress.setGone(true)
            binding.tvVoiceStatus.text = "录制"
        }
        // Each reminder label is hidden when its text is null or empty and otherwise shows that
        // text.
        data.taskReminder.apply {
            binding.tvAvatarTips.setGone(avatarReminder.isNullOrEmpty())
            binding.tvRecordTips.setGone(voiceSignReminder.isNullOrEmpty())
            binding.tvPhotoTips.setGone(perfectPhotoReminder.isNullOrEmpty())
            binding.tvInfoTips.setGone(perfectInfoReminder.isNullOrEmpty())
            binding.tvAvatarTips.text = avatarReminder
            binding.tvRecordTips.text = voiceSignReminder
            binding.tvPhotoTips.text = perfectPhotoReminder
            binding.tvInfoTips.text = perfectInfoReminder
        }
        binding.tvImageVideoStatus.text =
            if (TextUtils.isEmpty(data.video.videoUrl)) "上传视频" else data.video.status.text
        if (!TextUtils.isEmpty(data.video.videoUrl)) {
            binding.rivImageVideoThumb.setGone(false)
            ImageLoaderUtil.loadImg(binding.rivImageVideoThumb, data.video.coverUrl)
        } else {
            binding.rivImageVideoThumb.setGone(true)
        }

        ImageLoaderUtil.loadImg(binding.rivAvatar, data.avatar.url)
        // The avatar status label is hidden when there is no avatar url or the status value is 1.
        binding.tvAvatarState.setGone(
            TextUtils.isEmpty(data.avatar.url) || data.avatar.status.value == 1
        )
        binding.tvAvatarState.text = data.avatar.status.text
        binding.tvHeartContent.text = data.monologue ?: "未填写"
        binding.tvNikeName.text = data.name
        binding.tvSex.text = if (data.gender == 0) "女" else "男"
        binding.tvAge.text = data.birthday ?: "未填写"
        binding.tvCity.text = data.location.lastArea
        binding.tvEmotion.text = data.emotional
        binding.tvProfession.text = data.job
        binding.tvIncome.text = data.income
        setCheckedStyle(binding.tvCohabit, data.isCohabit == 1)
        setCheckedStyle(binding.tvAppointment, data.isAppointment == 1)
        // Height and weight get a unit only when isInt accepts the stored value; anything else
        // shows an empty label.
        binding.tvHeight.text =
            if (data.height.isInt()) "${data.height}cm" else ""
        binding.tvWeight.text =
            if (data.weight.isInt()) "${data.weight}kg" else ""

        // Server photos become items of type 25923 that keep their id and status, so delete
        // requests can send that id.
        val list = mutableListOf<DynamicPhotoInfo>()
        data.photos.urlList.forEach {
            list.add(
                DynamicPhotoInfo(
                    itemType = 25923,
                    url = it.url,
                    fileName = "",
                    id = it.id,
                    status = it.status
                )
            )
        }
        mPhotoAdapter.setList(list)
        // The 25924 entry is appended after the server photos, so a full album of five first
        // becomes six entries and is trimmed back below.
        initAddPhoto()
        // Index 5 is the entry just appended, so with five server photos it is removed again.
        if (mPhotoAdapter.data.size == 6) {
            mPhotoAdapter.removeAt(5)
        }
        binding.tvPhotoNumber.text = "相册 (" + list.size + "/5）"
        val hobbiesList = data.interests.texts.map { HobbiesLabel(it, true) }
        // The hint label is hidden once any hobby exists; with an empty list it keeps its current
        // visibility.
        if (hobbiesList.isNotEmpty()) binding.tvHobbies.setGone(true)
        mHobbiesAdapter.setList(hobbiesList)
    }

    /**
     * The title bar's right view opens the preview, and every edit row shares this activity's
     * onClick.
     */
    private fun setOnClickListener() {
        binding.titleBarPublish.setRightTitle("预览")
        binding.titleBarPublish.rightView.setOnClickListener(this)
        binding.actionVoiceRecording.setOnClickListener(this)
        binding.actionPlayVoice.setOnClickListener(this)
        binding.actionUpdateAvatar.setOnClickListener(this)
        binding.rivAvatar.setOnClickListener(this)
        binding.actionEditNikeName.setOnClickListener(this)
        binding.actionEditAge.setOnClickListener(this)
        binding.actionEditEmotion.setOnClickListener(this)
        binding.actionChooseProfession.setOnClickListener(this)
        binding.actionChooseIncome.setOnClickListener(this)
        binding.actionChooseHeight.setOnClickListener(this)
        binding.actionChooseWeight.setOnClickListener(this)
        binding.actionChooseHobbies.setOnClickListener(this)
        binding.actionEditHeartContent.setOnClickListener(this)
        binding.llImageVideoContainer.setOnClickListener(this)
        binding.actionCohabit.setOnClickListener(this)
        binding.actionAppointment.setOnClickListener(this)
    }


    /**
     * Sends the picked hobby names as one string from listToString and shows the chosen labels at
     * once, before the server replies.
     */
    private fun showHobbyPopup() {
        SelectHobbiesPopup(this) { hobbies ->
            val list = mutableListOf<String>()
            for (hobbiesLabel in hobbies) list.add(hobbiesLabel.name)
            if (list.isNotEmpty()) binding.tvHobbies.setGone(true)
            mParams.clear()
            mParams["interests"] = list.listToString()
            mHobbiesAdapter.setList(hobbies)
            commit()
        }.showPopup(this)
    }

    /**
     * The birthday picker runs from 1 January one hundred years back to the same day eighteen
     * years back, and it opens at that latest allowed day.
     */
    private fun showTimePicker() {
        val selectedDate: Calendar = Calendar.getInstance()
        val startDate: Calendar = Calendar.getInstance()
        // Calendar months start at 0, so month 0 with day 1 is the first of January.
        startDate.set(selectedDate[Calendar.YEAR] - 100, 0, 1)
        val endDate: Calendar = Calendar.getInstance()
        val selectedYear: Int = selectedDate[Calendar.YEAR]
        val selectedMonth: Int = selectedDate[Calendar.MONTH]
        val selectedDay: Int = selectedDate[Calendar.DAY_OF_MONTH]
        // Indexed set with year, month and day; for example, today minus 18 years keeps today's
        // month and day, so a user can be at most eighteen years old that day.
        endDate[selectedYear - 18, selectedMonth] = selectedDay
        selectedDate[selectedYear - 18, selectedMonth] = selectedDay
        val pvTime = TimePickerBuilder(
            this
        ) { date, _ ->
            val dateStr = TimeUtils.date2String(date, "yyyy-MM-dd")
            binding.tvAge.text = dateStr
            mParams.clear()
            mParams["birthday"] = dateStr
            commit()
        }.setLabel(
            "", "", "", "", "", ""
        ).setDate(
            selectedDate
        ).setRangDate(startDate, endDate).setLineSpacingMultiplier(3f).setItemVisibleCount(6).setDividerType(WheelView.DividerType.FILL).build()
        pvTime.show()
    }

    /**
     * Handles results from the monologue and profession screens, which report success through
     * their own result codes.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SoliloquyActivity.REQUEST_CODE && resultCode == SoliloquyActivity.RESULT_CODE) { // 个人简介
            val soliloquy = data?.getStringExtra("extra_soliloquy")
            // Only non-empty text is saved, but the label is always updated and shows "未填写" (not
            // filled in) when no text came back.
            if (!TextUtils.isEmpty(soliloquy)) {
                mParams.clear()
                mParams["monologue"] = soliloquy!!
                commit()
            }
            binding.tvHeartContent.text = soliloquy ?: "未填写"
        } else if (requestCode == ChooseProfessionActivity.REQUEST_CODE && resultCode == ChooseProfessionActivity.RESULT_CODE) { // 职业
            // The extra is read as Serializable, so it is used only after checking that it is a
            // PickerData.
            val entity = data?.getSerializableExtra("key_profession_entity")
            if (entity != null && entity is PickerData) {
                mParams.clear()
                binding.tvProfession.text = entity.title
                mParams["job"] = entity.title
                commit()
            }
        }
    }

    /**
     * A voice-signature refresh event reloads the whole profile, so the new recording and its
     * review status appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onRefreshEvent(callEvent: RefreshPageEvent) {
        if (callEvent.type == VoiceSignatureActivity.TYPE_VOICE_SIGNATURE) {
            initData()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_profile

    override fun darkMode(): Boolean {
        return true
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun viewModelClass() = EditProfileViewModel::class.java

    /**
     * Registers every observer this screen uses; each one acts on replies to requests made
     * elsewhere in the screen.
     */
    override fun initObserver() {
        super.initObserver()
        observerLoadUserInfo()
        observerSaveProfile()
        observerLoadToken()
        observerUpdateFile()
        observerDeletePhoto()
    }

    /**
     * Releases the shared player when the screen is destroyed.
     */
    override fun destroy() {
        super.destroy()
        mMediaPlayerHelper.release()
    }

    private val mImageVideoPath = ""
    private fun uploadVideos(info: UploadTokenInfo) {
        mViewModel.defUI.showDialog.call()
        uploadFile(UploadViewModel.UploadType.VIDEO_DATING_VIDEOS.type, 0, info, mImageVideoPath)
    }

    private var uploadNum: Int = 0

    /**
     *  头像
     */
    private fun uploadAvatar(info: UploadTokenInfo) {
        // The avatar is uploaded under the token's folder with file name 0 plus the file's
        // extension; for example a fileDir of "a/" and a .jpg file give "a/0.jpg".
        val uploadFileInfo = UploadFileInfo(
            info.bucketName,
            "${info.fileDir}0.${FileUtils.getFileExtension(File(mFilePath))}",
            mFilePath
        )

        // The four server callback fields from the token are passed on as the upload's callback
        // settings.
        val map = HashMap<String, String>()
        map["callbackUrl"] = info.ossCallback.callbackUrl
        map["callbackHost"] = info.ossCallback.callbackHost
        map["callbackBodyType"] = info.ossCallback.callbackBodyType
        map["callbackBody"] = info.ossCallback.callbackBody

        // A non-empty returned id is kept and then registered with saveFile; an empty id hides the
        // dialog and shows "头像上传失败" (avatar upload failed).
        mViewModel.upload(info.credentials, uploadFileInfo, map) {
            if (!TextUtils.isEmpty(it)) {
                mFidList.add(it!!)
                // View updates are posted to the UI thread through runOnUiThread before the new
                // avatar is shown and saveFile is called.
                runOnUiThread {
                    ImageLoaderUtil.loadImg(binding.rivAvatar, mFilePath)
                    if (mFidList.isNotEmpty()) {
                        mViewModel.defUI.dismissDialog.call()
                        uploadAvatarFile(info.bid)
                    } else {
                        mViewModel.defUI.dismissDialog.call()
                        showCenterToast("头像上传失败")
                    }
                }
            } else {
                mViewModel.defUI.dismissDialog.call()
                showCenterToast("头像上传失败")
            }
        }
    }

    /**
     * Marks the request as an avatar save and sends every collected id together with the token's
     * bid.
     */
    private fun uploadAvatarFile(bid: String) {
        mUploadType = UploadViewModel.UploadType.AVATAR.type
        mViewModel.saveFile(
            hashMapOf(
                "type" to mUploadType,
                "fileIds" to mFidList,
                "bid" to bid
            )
        )
    }

    /**
     * Uploads one file under the token folder, named by its index plus extension, then counts the
     * callback; photos are registered in a single call once every callback has arrived.
     */
    fun uploadFile(
        type: Int,
        index: Int,
        info: UploadTokenInfo,
        path: String
    ) {
        val uploadFileInfo = UploadFileInfo(
            info.bucketName,
            "${info.fileDir}${index}.${FileUtils.getFileExtension(path)}",
            path
        )

        val map = HashMap<String, String>()
        map["callbackUrl"] = info.ossCallback.callbackUrl
        map["callbackHost"] = info.ossCallback.callbackHost
        map["callbackBodyType"] = info.ossCallback.callbackBodyType
        map["callbackBody"] = info.ossCallback.callbackBody

        mViewModel.upload(info.credentials, uploadFileInfo, map) {
            // Every callback counts, whether it succeeds or fails, so the batch can still finish
            // when some files fail.
            uploadNum += 1
            if (!it.isNullOrEmpty()) {
                mFidList.add(it)
                // Works because selectFile inserted the new photos at positions 0 to n-1 in the
                // same order as mPathList, so index i is the i-th new photo.
                mPhotoAdapter.getItem(index).id = it
            } else {
                mViewModel.defUI.dismissDialog.call()
                showCenterToast("上传失败")
            }
            if (type == UploadViewModel.UploadType.VIDEO_DATING_VIDEOS.type) { // 形象视频
                if (!it.isNullOrEmpty()) uploadImageVideoFile(info.bid, it)
            } else { // 图片
                // Example: three paths where the second fails; the third callback brings uploadNum
                // to 3 with two ids, so those two are saved; if every upload fails, nothing is
                // saved.
                if (uploadNum == mPathList.size && mFidList.isNotEmpty()) {
                    mViewModel.defUI.dismissDialog.call()
                    uploadPhotoFile(info.bid)
                }
            }
        }
    }

    /**
     * Saves a single video file id, not the batch list.
     */
    private fun uploadImageVideoFile(bid: String, fileId: String) {
        mUploadType = UploadViewModel.UploadType.VIDEO_DATING_VIDEOS.type
        mViewModel.saveFile(
            hashMapOf(
                "type" to mUploadType,
                "bid" to bid,
                "fileIds" to listOf(fileId)
            )
        )
    }

    /**
     * Registers all ids collected in this batch as photos under the token's bid.
     */
    private fun uploadPhotoFile(bid: String) {
        mUploadType = UploadViewModel.UploadType.PHOTO.type
        mViewModel.saveFile(
            hashMapOf(
                "type" to mUploadType,
                "bid" to bid,
                "fileIds" to mFidList
            )
        )
    }

    /**
     * Cohabitation and appointment send the picked value; height, income, emotional state and
     * weight send the picked title.
     */
    override fun handleCohabitation(verified: PickerData) {
        binding.tvCohabit.text = verified.title
        mParams.clear()
        mParams["isCohabit"] = verified.value
        commit()
    }

    override fun handleAppointment(appointment: PickerData) {
        binding.tvAppointment.text = appointment.title
        mParams.clear()
        mParams["isAppointment"] = appointment.value
        commit()
    }

    /**
     * Height is sent as its picker title, exactly as shown in the label.
     */
    override fun handleHeight(height: PickerData) {
        mParams.clear()
        binding.tvHeight.text = height.title
        mParams["height"] = height.title
        commit()
    }

    override fun handleIncome(income: PickerData) {
        mParams.clear()
        binding.tvIncome.text = income.title
        mParams["monthlyIncome"] = income.title
        commit()
    }


    override fun handleEmotional(emotional: PickerData) {
        mParams.clear()
        binding.tvEmotion.text = emotional.title
        mParams["emotional"] = emotional.title
        commit()
    }

    override fun handleWeight(weight: PickerData) {
        mParams.clear()
        binding.tvWeight.text = weight.title
        mParams["weight"] = weight.title
        commit()
    }

    /**
     * The player must be set up before initData, because setEditInfo plays the voice url as soon
     * as the profile arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initMediaPlayer()
        initRecyclerView()
        initData()
        setOnClickListener()
    }

    /**
     * Each row either opens another screen, a popup or a picker; pickers come back through the
     * handle methods, and other screens return through onActivityResult or a refresh event.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.toolbar_right_edit -> {
                PersonalCenterActivity.actionStart(this, MMKVUtils.userId)
            }

            R.id.action_voice_recording -> {
                VoiceSignatureActivity.actionStart(this)
            }

            R.id.action_play_voice -> {
                // isFastClick drops rapid repeat taps so the toggle does not flip twice.
                if (isFastClick()) return
                actionPlay()
            }

            R.id.action_update_avatar, R.id.riv_avatar -> {
                selectAvatar(this) { files ->
                    if (files.isNotEmpty()) {
                        // The compressed file is preferred, and the real path is used when
                        // compression produced no path.
                        var filePath = files[0].compressPath
                        if (TextUtils.isEmpty(filePath)) {
                            filePath = files[0].realPath
                        }
                        // Stored before the token request, because uploadAvatar reads this field
                        // when the token arrives.
                        mFilePath = filePath
                        mViewModel.getUploadToken(UploadViewModel.UploadType.AVATAR.type)
                    }
                }
            }

            R.id.action_edit_nike_name -> { // 昵称
                // The popup is pre-filled with the current name; its callback updates the label at
                // once and saves only the name.
                mEditProfile?.let {
                    SetNamePopup(
                        this,
                        it.name,
                        callback = {
                            mParams.clear()
                            binding.tvNikeName.text = it
                            mParams["name"] = it
                            commit()
                        }
                    ).also { popup ->
                        popup.showPopup(this)
                    }
                }
            }

            R.id.action_edit_age->{
                showTimePicker()
            }

            R.id.action_edit_heart_content -> {
                SoliloquyActivity.actionStart(this)
            }

            R.id.action_edit_emotion -> {
                initMarriageOptionPicker()
            }

            R.id.action_choose_profession -> {
                ChooseProfessionActivity.actionStart(this)
            }

            R.id.action_choose_income -> {
                initIncomeOptionPicker()
            }

            R.id.action_choose_height -> {
                initHeightOptionPicker()
            }

            R.id.action_choose_weight -> {
                initWeightOptionPicker()
            }

            R.id.action_choose_hobbies -> {
                showHobbyPopup()
            }

            R.id.action_cohabit -> {
                initCohabitationPicker()
            }

            R.id.action_appointment -> {
                initAppointmentPicker()
            }
        }
    }

    /**
     * Playback is paused whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        mMediaPlayerHelper.pause()
    }

    override fun getPageName(): String = "编辑个人资料"


}
