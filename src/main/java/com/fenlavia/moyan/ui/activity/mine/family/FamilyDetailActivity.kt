/*
 * Shows one family's detail page: it resolves a family id from the launch intent or a deep link,
 * asks FamilyModel for the detail, and renders the header, patriarch, member and anchor strips and
 * the family voice room from the familyDetailData result. Each user action goes through onClick,
 * which either opens another screen or calls a FamilyModel request whose LiveData result is
 * handled by one of the observers registered in initObserver. mFamilyDetailInfo is assigned only
 * when the detail result arrives, so handlers that read it depend on that load having finished.
 * Changing the family avatar runs in order: edit popup result, upload token request, file upload,
 * then the update request. RefreshPageEvent posts over EventBus notify other pages and, for some
 * types, make this page reload.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.FamilyDetailAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.family.FamilyAuthorityInfo
import com.fenlavia.moyan.bean.family.FamilyDetailInfo
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.bean.family.FamilyMemberInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.bean.voiceroom.ChatRoomIndexEntity
import com.fenlavia.moyan.databinding.ActivityFamilyDetailBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.copyText
import com.fenlavia.moyan.kt.formatCoin
import com.fenlavia.moyan.kt.getCode
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.setAvatarFrame
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setTextTypeface
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.kt.setVisible
import com.fenlavia.moyan.kt.showAccostAnim
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showGiftPlayTaskQueen
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.chat.family.ChatFamilyActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.voice_chat_room.VoiceChatRoomActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.CreateFamilyPopup
import com.fenlavia.moyan.ui.popup.FamilyNoticePopup
import com.fenlavia.moyan.ui.popup.ShareCommonPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.dylanc.viewbinding.binding
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyDetailActivity : BaseActivity<FamilyModel>(), View.OnClickListener {

    companion object {
        /**
         * Key for the family id extra, read back in initView and onNewIntent.
         */
        private const val EXTRA_FAMILY_DETAIL_FAMILY_ID = "extra_family_detail_family_id"

        /**
         * Starts the page for familyId; the id travels only as the int extra, so a deep link must
         * supply its own query parameter instead.
         */
        fun actionStart(context: Context, familyId: Int) {
            val intent = Intent(context, FamilyDetailActivity::class.java).apply {
                putExtra(EXTRA_FAMILY_DETAIL_FAMILY_ID, familyId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Used for the voice room and the create-room screen; a RESULT_OK return re-fetches the detail
     * for mFamilyId so the voice room section is redrawn, and any other result leaves the page as
     * is. It is registered as a property initializer, before the activity starts, as
     * registerForActivityResult requires.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mViewModel.getFamilyDetail(mFamilyId.toString())
            }
        }

    private val binding: ActivityFamilyDetailBinding by binding()
    private lateinit var mAdapter: FamilyDetailAdapter
    private lateinit var mAnchorAdapter: FamilyDetailAdapter
    private lateinit var mFamilyDetailInfo: FamilyDetailInfo
    /**
     * Role from the last loaded detail; in setFamilyVoiceRoomInfo, 1 is the only value that shows
     * the create-room entry when the family has no room.
     */
    private var mMyRole = 0
    /**
     * Value copied when the id is tapped: the pretty family number when one exists, otherwise
     * familyId.
     */
    private var mCopyNumber = 0
    /**
     * Do-not-disturb state of the family group conversation, read in setFamilyDetailInfo and
     * flipped in the toggle callback in onClick.
     */
    private var mOpenDisturbing = false

    /**
     * Built in updateFamilyInfo; observerUpdateFamilyInfo dismisses it, so an update result is
     * handled after the popup was built.
     */
    private lateinit var mPopup: CreateFamilyPopup
    /**
     * Fields returned by the edit popup; updateFamily rewrites its avatar entry and adds familyId
     * before sending.
     */
    private var mParams: HashMap<String, Any> = hashMapOf()
    /**
     * Patriarch shown in the header, opened when the header avatar is tapped.
     */
    private var mFamilyMemberInfo: FamilyMemberInfo? = null
    var mIsTouristMode = false
    /**
     * Local path of the last picked avatar; with mFileId, the id its upload returned, it lets a
     * repeat submit of the same path skip a second upload.
     */
    private var mFilePath: String? = null
    private var mFileId: String? = null
    /**
     * Family name and avatar are passed to the create-room screen.
     */
    private var familyName: String? = null
    private var familyAvatar: String? = null
    var mFamilyId = 0

    override fun initView(savedInstanceState: Bundle?) {
        val intent = intent
        // A deep-link "familyId" query parameter overrides the extra. A non-numeric value is
        // ignored, and with neither source the id stays 0.
        mFamilyId = intent.getIntExtra(EXTRA_FAMILY_DETAIL_FAMILY_ID, 0)
        //判断是否是deeplink跳转
        val uri = intent.data
        val familyId = uri?.getQueryParameter("familyId")
        if (!familyId.isNullOrBlank()) {
            familyId.toIntOrNull()?.let { mFamilyId = it }
        }
        // Adapters and click listeners are set up only here; onNewIntent reuses them and only
        // reloads the data.
        initAdapter()
        initData()
        setOnClickListener()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see the new intent. The same id rules as initView
        // apply, and the detail is fetched again into the existing views.
        setIntent(intent)
        mFamilyId = intent.getIntExtra(EXTRA_FAMILY_DETAIL_FAMILY_ID, 0)
        //判断是否是deeplink跳转
        val uri = intent.data
        val familyId = uri?.getQueryParameter("familyId")
        if (!familyId.isNullOrBlank()) {
            familyId.toIntOrNull()?.let { mFamilyId = it }
        }
        initData()
    }

    private fun initAdapter() {
        mAdapter = FamilyDetailAdapter()
        // Member strip: a horizontal list of members other than the patriarch (see
        // setFamilyMemberList); a tap opens that user's personal center.
        mAdapter.adapterAnimation = com.chad.library.adapter.base.animation.AlphaInAnimation()
        binding.recyclerFamilyList.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.recyclerFamilyList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val info = mAdapter.getItem(position)
            PersonalCenterActivity.actionStart(this, info.userId, info.avatar)
        }
        // The anchor strip uses the same adapter type with its flag set, and the same tap
        // behaviour.
        mAnchorAdapter = FamilyDetailAdapter(true)
        mAnchorAdapter.adapterAnimation = com.chad.library.adapter.base.animation.AlphaInAnimation()

        binding.recyclerFamilyAnchor.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.recyclerFamilyAnchor.adapter = mAnchorAdapter
        mAnchorAdapter.setOnItemClickListener { _, _, position ->
            val info = mAnchorAdapter.getItem(position)
            PersonalCenterActivity.actionStart(this, info.userId, info.avatar)
        }
    }

    private fun initData() {
        // Success arrives through familyDetailData. The lambda receives the failed response: the
        // page always closes, and the message is toasted for every code except 1052, which closes
        // it silently.
        mViewModel.getFamilyDetail(mFamilyId.toString()) {
            if (it.getCode() != 1052) {
                showCenterToast(it.getMsg() ?: "")
            }
            finish()
        }
    }

    override fun initObserver() {
        observerFamilyDetail()
        observerMyFamilyManageAuthority()
        observerAddFamilyApplyData()
        observerUpdateTouristMode()
        observerLoadToken()
        observerUpdateFamilyInfo()
        observerDismissFamily()
        observerQuitFamily()
        observerFamilyShare()
        observerSendMsg()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun translateStatus(): Boolean {
        return true
    }

    override fun darkMode(): Boolean {
        return false
    }

    override fun getPageName(): String = "家族详情"

    override fun viewModelClass(): Class<FamilyModel> = FamilyModel::class.java

    override fun getLayoutId(): Int {
        return R.layout.activity_family_detail
    }

    /**
     * 家族详情
     */
    private fun observerFamilyDetail() {
        // mFamilyDetailInfo is assigned first because setFamilyMemberList and the later click
        // handlers read it.
        mViewModel.familyDetailData.observe(this) {
            this.mFamilyDetailInfo = it
            setFamilyDetailInfo(it.familyDetail)
            setFamilyMemberList(mFamilyDetailInfo)
            setFamilyVoiceRoomInfo(it.voiceChatRoom)
        }
    }

    /**
     * 家族管理权限
     */
    private fun observerMyFamilyManageAuthority() {
        // The authority list requested from the title bar icon becomes the bottom action sheet.
        mViewModel.myFamilyAuthorityData.observe(this) {
            doMore(it)
        }
    }

    /**
     * 申请加入家族
     */
    private fun observerAddFamilyApplyData() {
        mViewModel.addFamilyApplyData.observe(this) {
            showCenterToast("申请成功")
        }
    }

    /**
     * 更新游客模式
     */
    private fun observerUpdateTouristMode() {
        mViewModel.updateTouristModeData.observe(this) {
            // The text follows the current value of mIsTouristMode, a public field this class only
            // reads.
            showCenterToast(if (mIsTouristMode) "开启成功" else "关闭成功")
        }
    }

    /**
     * 加载token
     */
    private fun observerLoadToken() {
        mViewModel.uploadTokenData.observe(this) {
            // The progress dialog covers the upload; on upload failure uploadFamilyAvatar
            // dismisses it.
            mViewModel.defUI.showDialog.call()
            uploadFamilyAvatar(it)

        }
    }

    /**
     * 更新家族信息
     */
    private fun observerUpdateFamilyInfo() {
        mViewModel.updateFamilyInfoData.observe(this) {
            showCenterToast("修改成功")
            // The avatar view is updated from the local path in mFilePath instead of re-fetching
            // the detail.
            ImageLoaderUtil.loadImg(binding.civFamilyAvatar, mFilePath)
            mPopup.dismiss()
            // 700002 is one of the types onRefreshEvent reacts to, so if this activity is
            // subscribed the post also re-fetches its own detail.
            EventBus.getDefault().post(RefreshPageEvent(7_00002))
        }
    }

    /**
     * 解散家族
     */
    private fun observerDismissFamily() {
        mViewModel.dismissFamilyData.observe(this) {
            showCenterToast("您已解散该家族")
            exitFamily()
        }
    }

    /**
     * 退出家族
     */
    private fun observerQuitFamily() {
        mViewModel.quitFamilyData.observe(this) {
            showCenterToast("您已退出该家族")
            exitFamily()
        }
    }

    private fun exitFamily() {
        // Leaves the IM group and notifies other pages. It then finishes every ChatFamilyActivity
        // found in ActivityUtils.getActivityList() so no chat for the left family stays open.
        TencentManager.exitGroup(mFamilyDetailInfo.familyDetail.imId)
        // 700001 and 1044 are posted for other pages; the 1044 event carries the IM group id.
        EventBus.getDefault().post(RefreshPageEvent(7_00001))
        EventBus.getDefault().post(RefreshPageEvent(1_044, mFamilyDetailInfo.familyDetail.imId))
        val list = ActivityUtils.getActivityList().filterIsInstance<ChatFamilyActivity>()
        list.forEach {
            it.finish()
        }
        finish()
    }

    /**
     * 家族分享
     */
    private fun observerFamilyShare() {
        mViewModel.familyShareData.observe(this) {
            // The share result needs at least two entries: entry 1 goes to the popup and entry 0
            // to both invite callbacks; a shorter list shows nothing.
            if (it.size > 1) {
                val detailInfo = mFamilyDetailInfo.familyDetail
                ShareCommonPopup(
                    this, it[1], shareCallbackOne = FamilyShareInviteAction(detailInfo, it[0], this),
                    onInvite = FamilyShareInvitationAction(this, detailInfo, it[0])
                ).showPopup(this)
            }
        }
    }

    private fun observerSendMsg() {
        mViewModel.sendMsgLiveData.observe(this) {
            // Each item is sent as its own chat message to item.receiver, as JSON of a
            // CustomMessageInfo built from the item's type and the item, and each send toasts its
            // own result.
            it.forEach { item ->
                sendChatMessage(
                    mToUserId = item.receiver,
                    data = GsonUtils.toJson(CustomMessageInfo(item.type, item))
                ) { success ->
                    showCenterToast(if (success) "邀请成功" else "邀请失败")
                    if (success) {
                        // Only types 300 to 303 animate on success; 302 first queues the gift
                        // animation parsed from item.msg when it has one, then plays the same
                        // notice animation as the others. Any other type gets only the toast.
                        when (item.type) {
                            300 -> item.rightNotice.showAccostAnim()
                            301 -> item.rightNotice.showAccostAnim()
                            302 -> {
                                item.msg.translateJson(GiftData::class.java)?.run {
                                    giftAnim?.run { showGiftPlayTaskQueen(this) }
                                }
                                item.rightNotice.showAccostAnim()
                            }
                            303 -> item.rightNotice.showAccostAnim()
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置家族详情信息
     */
    @SuppressLint("SetTextI18n")
    private fun setFamilyDetailInfo(mFamilyInfo: FamilyInfo) {
        // Reads the mute state of the conversation "group_" + imId; the callback stores it and
        // sets the toggle label to the action that would flip it.
        TencentManager.getConversation(
            "group_${mFamilyInfo.imId}"
        ) { openDisturbing -> this.mOpenDisturbing = openDisturbing;binding.actionFamilySign.text = if (mOpenDisturbing) "关闭免打扰" else "开启免打扰" }
        mMyRole = mFamilyInfo.role
        familyAvatar = mFamilyInfo.avatar
        familyName = mFamilyInfo.name
        // Both bottom bars are hidden first so a reload never leaves the wrong one visible; any
        // role other than NON_MEMBER gets the mine bar, a non-member the apply-join bar.
        binding.llApplyJoin.setGone(true)
        binding.llMineFamilyBottom.setGone(true)
        if (mFamilyInfo.role != FamilyModel.FamilyRole.NON_MEMBER.role) {
            //我的家族
            handleSelfFamily()
        } else {
            handleOtherFamily()
        }
        binding.tvFamilyName.text = mFamilyInfo.name
        binding.tvFamilyMember.text =
            "家族成员(${mFamilyInfo.currentMember}/" + "${mFamilyInfo.totalMember})"
        // Without a pretty number, the plain familyId is shown in white and copied; with one, its
        // icon (or the bundled default) is shown, the number is shown in pink and its Int value is
        // copied.
        if (TextUtils.isEmpty(mFamilyInfo.familyNumber)) {
            binding.ivFamilyGoodNumber.setGone(true)
            mCopyNumber = mFamilyInfo.familyId
            binding.tvFamilyIdTips.text =
                "家族ID：".also { binding.tvFamilyId.text = mFamilyInfo.familyId.toString() }
            binding.tvFamilyId.setTextColor(R.color.color_white.getColor())
        } else {
            binding.ivFamilyGoodNumber.setGone(false)
            mCopyNumber = mFamilyInfo.familyNumber.toInt()
            binding.tvFamilyIdTips.text = "家族靓号："
            if (!TextUtils.isEmpty(mFamilyInfo.familyNumberIcon)) {
                ImageLoaderUtil.loadImgNoPlace(binding.ivFamilyGoodNumber, mFamilyInfo.familyNumberIcon)
            } else {
                binding.ivFamilyGoodNumber.setImageResource(R.mipmap.img_family_good_number)
            }
            binding.tvFamilyId.text = mFamilyInfo.familyNumber
            binding.tvFamilyId.setTextColor(R.color.color_pink.getColor())
        }
        //家族等级标识
        binding.ivFamilyLevel.setGone(TextUtils.isEmpty(mFamilyInfo.icon))
        if (!TextUtils.isEmpty(mFamilyInfo.icon)) {
            ImageLoaderUtil.loadImgNoPlace(binding.ivFamilyLevel, mFamilyInfo.icon)
        }

        binding.tvFamilyNoticeContent.apply {
            setContent(mFamilyInfo.notice)
            // Tapping expand opens the full notice in a popup, only when there is notice text.
            setExpandOrContractClickListener({
                if (!TextUtils.isEmpty(mFamilyInfo.notice)) {
                    FamilyNoticePopup(this@FamilyDetailActivity, mFamilyInfo.notice)
                        .showPopup(this@FamilyDetailActivity)
                }
            }, false)
        }
        binding.tvPrestigeValue.text = mFamilyInfo.contributionMember.formatCoin()
        binding.tvPrestigeValue.setTextTypeface(this)
        binding.tvWeekRankVale.text = mFamilyInfo.weekRank.toString()
        binding.tvWeekRankVale.setTextTypeface(this)
        binding.tvTotalRankVale.text = mFamilyInfo.totalRank.toString()
        binding.tvTotalRankVale.setTextTypeface(this)
        // Progress is the share of collected prestige in the total needed for the next level:
        // contributionMember 300 with upgradeExperience 100 gives 300 / 400 * 100 = 75. When both
        // are 0 the division gives NaN, which toInt turns into 0.
        val percent = mFamilyInfo.contributionMember / (
                mFamilyInfo.contributionMember +
                        mFamilyInfo.upgradeExperience.toDouble()
                ) * 100
        binding.progressFamilyLevel.progress = percent.toInt()
        val tvLevelValue = "Lv.${mFamilyInfo.level}"
        binding.tvLevelValue.text = tvLevelValue
        binding.tvUpdateLevelValue.text =
            "距离下一级还差${mFamilyInfo.upgradeExperience}威望"
        // Level 9 or higher with no prestige left to gain shows the full-level text; otherwise the
        // remaining prestige is shown, so level 9 with upgradeExperience 50 still shows 50.
        if (mFamilyInfo.level >= 9 && mFamilyInfo.upgradeExperience == 0) {
            binding.tvUpdateLevelValue.text = "等级已满"
        } else {
            binding.tvUpdateLevelValue.text =
                "距离下一级还差${mFamilyInfo.upgradeExperience}威望"
        }
        // The frame is set only when present, and the frame view's visibility follows the same
        // check, so a family without one hides the view on reload.
        if (!TextUtils.isEmpty(mFamilyInfo.frame)) {
            mFamilyInfo.frame.setAvatarFrame(binding.svgFamilyFrame)
        }
        binding.svgFamilyFrame?.setVisible(!TextUtils.isEmpty(mFamilyInfo.frame))
        ImageLoaderUtil.loadAvatar(binding.civFamilyAvatar, mFamilyInfo.avatar)
        // The same avatar URL, blurred, becomes the page background.
        ImageLoaderUtil.loadImgBlurAndSuffix(binding.ivFamilyBg, mFamilyInfo.avatar)
    }

    /**
     * 我的家族
     */
    private fun handleSelfFamily() {
        binding.llMineFamilyBottom.setGone(false)
    }

    /**
     * 申请加入家族
     */
    private fun handleOtherFamily() {
        binding.llApplyJoin.setGone(false)
        binding.actionApplyJoin.setGone(false)
    }

    /**
     * 家族成员列表
     */
    private fun setFamilyMemberList(familyInfo: FamilyDetailInfo) {
        val familyMemberList = familyInfo.familyMemberDetailList
        val familyAnchorList = familyInfo.familyAnchorMemberDetailList
        if (familyMemberList.isEmpty()) {
            //没有家族成员相当于这个家族没有了
            finish()
            return
        }
        // Entry 0 of the member list is treated as the patriarch and shown in the header.
        setFamilyPatriarchInfo(familyMemberList[0])
        // Member title, view-all action and strip hide when the list holds only the patriarch,
        // since the strip would be empty; the anchor views hide when the anchor list is null or
        // empty.
        binding.tvFamilyMember.setGone(familyMemberList.isEmpty() || familyMemberList.size < 2)
        binding.actionViewAllMember.setGone(familyMemberList.isEmpty() || familyMemberList.size < 2)
        binding.recyclerFamilyList.setGone(familyMemberList.isEmpty() || familyMemberList.size < 2)
        binding.tvFamilyAnchor.setGone(familyAnchorList == null || familyAnchorList.isEmpty())
        binding.actionViewAllAnchor.setGone(familyAnchorList == null || familyAnchorList.isEmpty())
        binding.recyclerFamilyAnchor.setGone(familyAnchorList == null || familyAnchorList.isEmpty())
        mAdapter.setList(familyMemberList)
        // The patriarch is dropped from the strip after setList, so it shows members from index 1
        // on.
        mAdapter.removeAt(0)
        mAnchorAdapter.setList(familyAnchorList)
    }

    /**
     * 设置家族族长信息
     */
    private fun setFamilyPatriarchInfo(info: FamilyMemberInfo) {
        this.mFamilyMemberInfo = info
        ImageLoaderUtil.loadAvatar(binding.rivUserAvatar, info.avatar)
        binding.tvUserName.text = info.nickName
        binding.tvUserName.showRedName(info.vipLevel)
        ImageLoaderUtil.loadImgNoPlace(binding.ivVipIcon, info.vipIcon)
        setUserGenderStyle(binding.tvUserGenderAge, info.gender, info.age)
    }

    /**
     * 设置家族房间信息
     */
    private fun setFamilyVoiceRoomInfo(roomInfo: ChatRoomIndexEntity?) {
        // With a room, the entrance card shows its avatar, name, audience and status, and the
        // create button is hidden. An audience of 0 or less is shown as 1.
        roomInfo?.let {
            binding.tvVoiceRoom.visibility = View.VISIBLE
            binding.voiceRoomContainer.visibility = View.VISIBLE
            binding.createVoiceRoom.visibility = View.GONE
            binding.voiceRoomEntrance.visibility = View.VISIBLE
            ImageLoaderUtil.loadAvatar(binding.roomAvatar, roomInfo.avatar)
            binding.roomName.text = roomInfo.name
            val count = if (roomInfo.audienceNum <= 0) 1 else roomInfo.audienceNum
            // The string resource is parsed as HTML so its markup can style the count.
            binding.currentOnlineUserCount.text = Html.fromHtml(
                getString(
                    R.string.current_online_user,
                    count.toString()
                )
            )

            // status 1 reads as public; any other value as not public.
            if (roomInfo.status == 1) binding.roomStatus.text =
                "公开" else binding.roomStatus.text = "未公开"
        } ?: kotlin.run {
            // Without a room, only role 1 sees the section with the create button; for every other
            // role the whole section and its title are hidden.
            if (mMyRole == 1) {
                binding.voiceRoomContainer.visibility = View.VISIBLE
                binding.createVoiceRoom.visibility = View.VISIBLE
                binding.voiceRoomEntrance.visibility = View.GONE
                binding.tvVoiceRoom.visibility = View.VISIBLE
            } else {
                binding.voiceRoomContainer.visibility = View.GONE
                binding.tvVoiceRoom.visibility = View.GONE
            }
        }
    }

    private fun setOnClickListener() {
        binding.titleBarFamilyDetail.rightIcon.setOnClickListener(this)
        binding.tvFamilyId.setOnClickListener(this)
        binding.actionViewAllMember.setOnClickListener(this)
        binding.actionViewAllAnchor.setOnClickListener(this)
        binding.actionApplyJoin.setOnClickListener(this)
        binding.actionEnterChatVisitor.setOnClickListener(this)
        binding.actionFamilySign.setOnClickListener(this)
        binding.actionEnterChat.setOnClickListener(this)
        binding.actionInviteJoin.setOnClickListener(this)
        binding.civFamilyAvatar.setOnClickListener(this)
        binding.rivUserAvatar.setOnClickListener(this)
        binding.createVoiceRoom.setOnClickListener(this)
        binding.voiceRoomEntrance.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The guard sits before the switch, so every click routed here is blocked while it reports
        // a fast click.
        if (isFastClick()) {
            showCenterToast("您的操作过于频繁，请稍后尝试")
            return
        }
        when (view?.id) {
            R.id.tv_family_id -> {
                // The toast appears only when copyText reports success.
                if (copyText(mCopyNumber.toString())) {
                    showCenterToast("复制成功(*^▽^*)")
                }
            }
            R.id.action_view_all_member -> {
                // Both list screens get the viewer's role along with the family id.
                FamilyMembersActivity.actionStart(this, mFamilyId, mMyRole)
            }
            R.id.action_view_all_anchor -> {
                AnchorMembersActivity.actionStart(this, mFamilyId, mMyRole)
            }
            R.id.action_apply_join -> {
                mViewModel.addFamilyApply(mFamilyId)
            }
            R.id.action_family_sign -> {
                // Requests the opposite of the current mute state; the flag, label and toast
                // change in the callback, and event 1008 lets other pages refresh.
                TencentManager.setConversationDraft(
                    "group_${mFamilyDetailInfo.familyDetail.imId}",
                    !mOpenDisturbing
                ) {
                    this@FamilyDetailActivity.mOpenDisturbing = !mOpenDisturbing
                    binding.actionFamilySign.text =
                        if (mOpenDisturbing) "关闭免打扰" else "开启免打扰"
                    showCenterToast(if (mOpenDisturbing) "免打扰已开启" else "免打扰已关闭")
                    EventBus.getDefault().post(RefreshPageEvent(1008))
                }
            }
            R.id.action_enter_chat, R.id.action_enter_chat_visitor -> {
                // The visitor and member chat buttons open the same family chat, keyed by the
                // loaded familyId and avatar.
                ChatFamilyActivity.actionStart(
                    this,
                    mFamilyDetailInfo.familyDetail.familyId.toString(),
                    mFamilyDetailInfo.familyDetail.avatar
                )
            }
            R.id.action_invite_join -> {
                mViewModel.getFamilyShare(mFamilyId, 5)
            }
            R.id.toolbar_right_icon -> {
                // The request carries type 1, this familyId and userId 0; its result reaches
                // doMore through myFamilyAuthorityData.
                mViewModel.getMyFamilyManageAuthority(hashMapOf<String, Any>().apply {
                    put("type", 1)
                    put("familyId", mFamilyId)
                    put("userId", 0)
                })
            }
            R.id.civ_family_avatar -> {
                // Preview opens only after the detail has loaded and only when there is an avatar
                // URL.
                if (this::mFamilyDetailInfo.isInitialized &&
                    !TextUtils.isEmpty(mFamilyDetailInfo.familyDetail.avatar)
                ) {
                    PicturePreviewActivity.actionStart(
                        this,
                        arrayListOf(mFamilyDetailInfo.familyDetail.avatar)
                    )
                }
            }
            R.id.riv_user_avatar -> {
                mFamilyMemberInfo?.apply {
                    PersonalCenterActivity.actionStart(
                        this@FamilyDetailActivity,
                        userId,
                        avatar
                    )
                }
            }
            R.id.create_voice_room -> {
                createRoom()
            }
            R.id.voice_room_entrance -> {
                // Opens through launcher so a RESULT_OK return reloads this page; nothing happens
                // before the detail loads or when the family has no room.
                if (this::mFamilyDetailInfo.isInitialized) {
                    mFamilyDetailInfo.voiceChatRoom?.run {
                        VoiceChatRoomActivity.launch(
                            this@FamilyDetailActivity,
                            launcher,
                            id
                        )
                    }
                }
            }
        }
    }

    /**
     * 创建语聊房
     */
    private fun createRoom() {
        if (this::mFamilyDetailInfo.isInitialized) {
            // The create screen opens only when the family meets both the level and the member
            // limit from getCreateCondition, through launcher so a successful create reloads the
            // page; otherwise a tip explains the limits.
            mViewModel.getCreateCondition {
                if (mFamilyDetailInfo.familyDetail.level >= it.familyLevelLimit &&
                    mFamilyDetailInfo.familyDetail.currentMember >= it.memberNumLimit
                ) {
                    launcher.launch(Intent(this, CreateFamilyVoiceChatRoomActivity::class.java).apply {
                        putExtra("family_id", mFamilyId)
                        putExtra("avatar", familyAvatar)
                        putExtra("name", familyName)
                    })
                    return@getCreateCondition
                }
                // 按已配置的等级与人数限制组合提示文案
                val tip = if (it.familyLevelLimit > 0 && it.memberNumLimit > 0) {
                    "家族等级达到${it.familyLevelLimit}级，人数达到${it.memberNumLimit}人可开启语聊房"
                } else if (it.familyLevelLimit > 0) {
                    "家族等级达到${it.familyLevelLimit}级可开启语聊房"
                } else if (it.memberNumLimit > 0) {
                    "家族人数达到${it.memberNumLimit}人可开启语聊房"
                } else {
                    "家族等级达到${it.familyLevelLimit}级，人数达到${it.memberNumLimit}人可开启语聊房"
                }
                // Example: familyLevelLimit 3 and memberNumLimit 0 picks the level-only text. The
                // popup only informs; its confirm action does nothing.
                CenterTipPopup(this, tip, "确定", true) {}.showPopup(this)
            }
        }
    }


    /**
     * 对话框多弹窗
     */
    private fun doMore(data: MutableList<FamilyAuthorityInfo>) {
        // Each authority becomes a sheet item with its text and functionId; DoMoreClickListener
        // gets the same list and this activity to handle the chosen item.
        val list = mutableListOf<ItemBean>()
        data.forEach {
            list.add(ItemBean(0, it.functionText, it.functionId))
        }
        showBaseBottomPopup(this, list, callBack = DoMoreClickListener(list, this))
    }

    private fun updateFamily() {
        // The popup's avatar value is a local file path, so it is dropped and replaced only by the
        // uploaded mFileId; with no id the request carries no avatar.
        mParams.remove("avatar")
        mFileId?.run { mParams["avatar"] = this }
        mParams["familyId"] = mFamilyId
        mViewModel.updateFamilyInfo(mParams)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(refreshPageEvent: RefreshPageEvent) {
        // Types 700002, 700004 and 700005 re-run initData, which re-fetches the detail and closes
        // the page on error.
        if (refreshPageEvent.type == 7_00002 ||
            refreshPageEvent.type == 7_00004 ||
            refreshPageEvent.type == 7_00005
        ) initData()
    }

    /**
     * 修改家族信息
     */
    fun updateFamilyInfo() {
        // The callback takes one of three paths: an empty avatar clears mFileId and updates at
        // once; the same path already uploaded reuses mFileId; a new path is stored and an upload
        // token is requested, continuing through observerLoadToken and uploadFamilyAvatar.
        mPopup = CreateFamilyPopup(this, mFamilyDetailInfo) {
            this.mParams = it
            if (TextUtils.isEmpty(it["avatar"].toString())) {
                mFileId = null
                updateFamily()
                return@CreateFamilyPopup
            }

            if (mFilePath != null && mFilePath == it["avatar"] && mFileId != null) {
                updateFamily()
                return@CreateFamilyPopup
            }
            mFilePath = it["avatar"].toString()
            mFileId = null
            mViewModel.getUploadToken(UploadViewModel.UploadType.FAMILY_AVATAR.type)
        }
        // A new popup replaces mPopup on every call; it is shown only if it is not already
        // showing.
        if (!mPopup.isShow) {
            mPopup.showPopup(this)
        }
    }

    /**
     * 上传头像
     */
    private fun uploadFamilyAvatar(info: UploadTokenInfo) {
        // The object key is fileDir, then "0.", then what FileUtils.getFileExtension returns for the local file.
        // mFilePath is set in updateFamilyInfo before the token is requested, which is what the !!
        // relies on.
        val path =
            info.fileDir + "0." + FileUtils.getFileExtension(File(mFilePath!!))
        // The local file at mFilePath goes to the token's bucket under that key.
        val fileInfo = UploadFileInfo(info.bucketName, path, mFilePath!!)
        // The OSS callback settings from the token are sent along with the upload.
        val hashMap = hashMapOf(
            "callbackUrl" to info.ossCallback.callbackUrl,
            "callbackHost" to info.ossCallback.callbackHost,
            "callbackBodyType" to info.ossCallback.callbackBodyType,
            "callbackBody" to info.ossCallback.callbackBody
        )
        mViewModel.upload(info.credentials, fileInfo, hashMap) {
            // A non-empty returned id becomes mFileId and triggers the update; an empty one is a
            // failure, which closes the dialog and leaves mFileId null.
            if (!TextUtils.isEmpty(it)) {
                mFileId = it
                updateFamily()
            } else {
                mViewModel.defUI.dismissDialog.call()
                showCenterToast("头像上传失败")
            }
        }
    }

}
