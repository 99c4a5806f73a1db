/*
 * Builds the profile page for the user id passed in. loadData asks PersonalCenterViewModel for the
 * profile and UserGuardViewModel for the guard list, and the observers in initObserver render each
 * reply as it arrives. Whether the id is the user's own (isSelf) decides which controls appear: an
 * own page gets the edit button, while others get the bottom action bar and a "更多" title action.
 * mInfo holds the last rendered profile and is the shared state that the like, follow and click
 * handlers read and change in place. Results of actions such as like, follow, guard removal, call
 * invitations and greetings come back through LiveData and either update the views or reload the
 * page.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BasicInfoAdapter
import com.fenlavia.moyan.adapter.TagListAdapter
import com.fenlavia.moyan.adapter.UserGuardAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.mine.Minder
import com.fenlavia.moyan.bean.person.PersonalHomeInfo
import com.fenlavia.moyan.bean.person.other.PersonalOtherHomeInfo
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.sendLocalInvitation
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.ui.activity.carbarn.CarBarnActivity
import com.fenlavia.moyan.ui.activity.chat.ChatSingleActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.fragment.ImgGalleryFragment
import com.fenlavia.moyan.ui.fragment.VideoGalleryFragment
import com.fenlavia.moyan.ui.popup.CenterTipLeftRightPopup
import com.fenlavia.moyan.ui.popup.GuardPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.PersonalCenterViewModel
import com.fenlavia.moyan.ui.viewmodel.UserGuardViewModel
import com.fenlavia.moyan.utils.MediaPlayerHelper
import com.fenlavia.moyan.utils.SvgUtil
import org.greenrobot.eventbus.EventBus

/**
 * 个人主页: a user's gallery, profile, voice signature, guards and guard angel; for another user also
 * follow, chat, greeting (accost), calls and report.
 */
class PersonalCenterActivity : BaseActivity<PersonalCenterViewModel>(), View.OnClickListener {

    companion object {
        private const val EXTRA_USER_ID = "extra_user_id"
        private const val EXTRA_AVATAR = "extra_avatar"

        /**
         * When the loaded profile has an empty gallery, the avatar passed here becomes the single
         * gallery picture, ahead of the profile's own avatar.
         */
        fun actionStart(context: Context, userId: Int, avatar: String? = "") {
            context.startActivity(Intent(context, PersonalCenterActivity::class.java).putExtra(EXTRA_USER_ID, userId).putExtra(EXTRA_AVATAR, avatar))
        }
    }

    val binding by lazy(ActivityBindingInitializer(this))

    /**
     * Set from the intent in initView before any load. It is 0 when the extra is missing.
     */
    var mUserId = 0

    /** Set when a gift was sent as greeting; after the reload the mine tab is told to refresh too. */
    var mRefreshVip = false

    /**
     * The last profile given to showInfo. For other users' pages it is a PersonalOtherHomeInfo,
     * whose follow flag showFollow keeps in step with the button.
     */
    private var mInfo: PersonalHomeInfo? = null
    private val mGuardViewModel by lazy { ViewModelProvider(this)[UserGuardViewModel::class.java] }
    private val mGuardAdapter = UserGuardAdapter(R.layout.item_person_guard)
    /**
     * Built in code with a generated id because a ViewPager holding fragment pages needs a view
     * id. initView adds it to the container.
     */
    private val mGalleryPager by lazy { ViewPager(this).apply { id = View.generateViewId() } }

    override fun getLayoutId() = R.layout.activity_personal_center

    override fun getPageName() = "个人主页"

    override fun viewModelClass() = PersonalCenterViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mUserId = intent.getIntExtra(EXTRA_USER_ID, 0)
        // The isSelf result toggles the bottom bar, the edit button and the "更多" title action.
        val self = mUserId.isSelf()
        binding.slBottomContainer.setGone(self)
        binding.actionGotoEditInfo.setGone(!self)
        if (!self) binding.titleBarCenter.setRightTitle("更多")
        binding.viewPagerGalleryContainer.addView(mGalleryPager)
        binding.includePersonInfo.recyclerUserGuard.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.includePersonInfo.recyclerUserGuard.adapter = mGuardAdapter
        binding.includePersonInfo.recyclerBasicInfo.layoutManager = LinearLayoutManager(this)
        binding.includePersonInfo.recyclerUserInterest.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // All these views share the single onClick handler, which dispatches on the view id.
        listOf(
            binding.actionFollow, binding.actionChat, binding.actionSendGift, binding.actionCallTalk, binding.actionAccost,
            binding.actionGotoEditInfo, binding.actionVoiceRecording, binding.actionVoiceLike, binding.actionFlGuard,
            binding.actionCenterCarbarn, binding.titleBarCenter.rightView
        ).forEach { it.setOnClickListener(this) }
        loadData()
    }

    /**
     * Both requests go out together and their replies render independently. The method runs on
     * start and again after a guard is removed.
     */
    private fun loadData() {
        mViewModel.loadV4PersonInfo(mUserId)
        mGuardViewModel.loadUserGuard(mUserId)
    }

    override fun initObserver() {
        mViewModel.personalHomeData.observe(this) { showInfo(it) }
        // Other users' profiles also carry the follow and greeting state. showInfo runs first so
        // that showFollow writes into the new mInfo.
        mViewModel.personalOtherHomeData.observe(this) {
            showInfo(it)
            showFollow(it.follow)
            binding.ivAccostState.isSelected = it.accost
        }
        mGuardViewModel.userGuardLiveData.observe(this) {
            // Hides the guard row when the list is null or empty; setList still receives the
            // value.
            binding.includePersonInfo.llUserGuardContainer.setGone(it.isNullOrEmpty())
            mGuardAdapter.setList(it)
        }
        mViewModel.likeData.observe(this) {
            // The reply is treated as a toggle: the local like flag flips and the count moves by
            // one, with no reload. For example, liked with 10 likes becomes unliked with 9.
            // Nothing changes if no profile has loaded yet.
            mInfo?.let { info ->
                info.like = !info.like
                info.likeCount += if (info.like) 1 else -1
                showLike(info)
            }
        }
        mViewModel.followData.observe(this) { showFollow(true) }
        mViewModel.unFollowData.observe(this) { showFollow(false) }
        // Removing a guard reloads both the profile and the guard list, so the guard angel slot
        // shows the new state.
        mViewModel.relieveGuardLiveData.observe(this) { loadData() }
        mViewModel.invitationSendVideoData.observe(this) { sendLocalInvitation(this, it, mUserId, true, type = 1) }
        mViewModel.invitationSendVoiceData.observe(this) { sendLocalInvitation(this, it, mUserId, false, type = 2) }
        // Each returned item is sent to this user as a custom chat message, wrapped as JSON
        // together with its type. AccostStateCallback receives the result of each send.
        mViewModel.sendMsgLiveData.observe(this) { list ->
            list.forEach { sendChatMessage(mToUserId = mUserId.toString(), data = GsonUtils.toJson(CustomMessageInfo(it.type, it)), callBack = AccostStateCallback(it, this)) }
        }
    }

    private fun showInfo(info: PersonalHomeInfo) {
        mInfo = info
        val user = info.userBasic
        binding.titleBarCenter.setTitle(user.name)
        binding.tvHomePageUserName.text = user.name
        setUserGenderStyle(binding.tvHomePageUserAge, user.gender, user.age)
        binding.ivRealCertification.setGone(!user.verified)
        binding.ivNameCertification.setGone(!info.realName)
        binding.includePersonInfo.tvUserMonologueContent.text = info.monologue
        binding.includePersonInfo.recyclerBasicInfo.adapter = BasicInfoAdapter(mUserId.isSelf()).apply { setList(info.basicInfo) }
        binding.includePersonInfo.recyclerUserInterest.adapter = TagListAdapter().apply { setList(info.tags.interests) }
        // duration is divided by 1000 and shown as whole seconds, so 12500 shows as 12s. An empty
        // url shows the no-voice text instead.
        binding.tvVoiceStatus.text = if (info.voice.url.isEmpty()) "暂无语音签名" else "${info.voice.duration / 1000}s"
        showLike(info)
        // An empty gallery is replaced by one picture: the avatar from the intent, or the profile
        // avatar when the intent has no such extra.
        showGallery(info.gallery.ifEmpty { listOf(PersonalHomeInfo.Gallery(intent.getStringExtra(EXTRA_AVATAR) ?: user.avatar)) })
        // An angel id of 0 means there is no guard angel, so the slot is hidden and no animation
        // is loaded.
        binding.actionFlGuard.setGone(info.angel.id == 0)
        if (info.angel.id != 0) SvgUtil.loadSvgVideoEntity("svg_guard.svga", binding.actionFlGuard, callBack = AngelAvatarCallback(info.angel, this))
        // The flag is used only once: it is cleared before posting, so only the first render after
        // it was set posts the refresh event.
        if (mRefreshVip) {
            mRefreshVip = false
            EventBus.getDefault().post(RefreshPageEvent(1003))
        }
    }

    private fun showGallery(gallery: List<PersonalHomeInfo.Gallery>) {
        // Only image urls are collected, so every image page can browse all the images. Video
        // pages get their thumbnail and url instead.
        val images = ArrayList(gallery.filter { !it.video }.map { it.url })
        val fragments: List<Fragment> = gallery.map {
            if (it.video) VideoGalleryFragment.newInstance(it.thumb, it.url) else ImgGalleryFragment.newInstance(it.url, images)
        }
        // A new adapter is built on every render. Old page listeners are cleared before one is
        // added, so repeated renders never stack counter updates.
        mGalleryPager.adapter = BaseFragmentPagerAdapter(fragments, supportFragmentManager)
        // The counter starts at the first page, e.g. 1/3 for three items. onPageSelected turns the
        // zero-based position into a one-based one.
        binding.tvGalleryNum.text = "1/${fragments.size}"
        mGalleryPager.clearOnPageChangeListeners()
        mGalleryPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tvGalleryNum.text = "${position + 1}/${fragments.size}"
            }
        })
    }

    private fun showLike(info: PersonalHomeInfo) {
        binding.tvVoiceLike.text = info.likeCount.toString()
        binding.ivVoiceLikeState.isSelected = info.like
    }

    private fun showFollow(follow: Boolean) {
        (mInfo as? PersonalOtherHomeInfo)?.follow = follow
        binding.tvFollow.text = if (follow) "已关注" else "关注"
    }

    /** The call choice: video or voice. */
    fun showBottomTalkPopup() {
        // Index 0 means video and any other index means voice; either callback is invoked with
        // true.
        showBaseBottomPopup(this, mutableListOf(ItemBean(0, "视频通话"), ItemBean(0, "语音通话"))) {
            if (it == 0) VideoInvitationCallback(this).invoke(true) else VoiceInvitationCallback(this).invoke(true)
        }
    }

    override fun onClick(v: View?) {
        // Read once so every branch sees the same snapshot. It is null until the first profile
        // arrives.
        val info = mInfo
        when (v?.id) {
            R.id.action_goto_edit_info -> EditProfileActivity.actionStart(this)
            // When the follow state is unknown (an own-profile type, or nothing loaded yet), it
            // counts as not followed and sends follow.
            R.id.action_follow -> if ((info as? PersonalOtherHomeInfo)?.follow == true) mViewModel.unFollow(mUserId) else mViewModel.follow(mUserId)
            // Chat and gift both open the chat screen. Name and avatar fall back to empty strings
            // before the profile loads.
            R.id.action_chat, R.id.action_send_gift -> ChatSingleActivity.actionStart(this, ChatInfo().apply {
                id = mUserId.toString()
                chatName = info?.userBasic?.name ?: ""
                avatar = info?.userBasic?.avatar ?: ""
            })
            // Requests camera and microphone together; the callback is told whether all were
            // granted.
            R.id.action_call_talk -> PermissionUtils.permission(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
                .callback { isAllGranted, _, _, _ -> CameraMicPermissionCallback(this).invoke(isAllGranted) }.request()
            // The reply comes back through sendMsgLiveData, where each item is sent on as a chat
            // message.
            R.id.action_accost -> mViewModel.sendMsg(hashMapOf("receivers" to mUserId.toString(), "type" to 300, "msg" to "你好~☺️"))
            // Plays only when a voice url exists, which is what the non-null assertion depends on.
            R.id.action_voice_recording -> if (!info?.voice?.url.isNullOrEmpty()) MediaPlayerHelper.getInstance().play(info!!.voice.url, true)
            R.id.action_voice_like -> mViewModel.voiceLike(mUserId)
            R.id.action_center_carbarn -> CarBarnActivity.actionStart(this, mUserId)
            // Builds a Minder from the angel, using empty strings for a null avatar or name. On an
            // own page it offers to kick the guard. When the viewer is the angel, it offers to end
            // their own guard. Anyone else gets the guard popup.
            R.id.action_fl_guard -> info?.angel?.let { angel ->
                val minder = Minder(angel.id, angel.avatar ?: "", angel.expense, angel.nickName ?: "", angel.deSpend, angel.icon)
                when {
                    mUserId.isSelf() -> CenterTipLeftRightPopup(this, "确定要踢除TA的守护吗？", callBack = RelieveGuardMeCallback(this, minder)).showPopup(this)
                    angel.id.isSelf() -> CenterTipLeftRightPopup(this, "确定要解除守护吗？", callBack = RelieveMineGuardCallback(this)).showPopup(this)
                    else -> GuardPopup(this, false, minder) {}.showPopup(this)
                }
            }
            // The report entry is offered only on others' pages. Its single menu item opens the
            // complaint screen with the personal source and this user id.
            R.id.toolbar_right_edit -> if (!mUserId.isSelf()) {
                showBaseBottomPopup(this, mutableListOf(ItemBean(0, "举报"))) {
                    ComplaintActivity.actionStart(this, ComplaintActivity.Companion.ComplaintSource.PERSONAL.source, mUserId)
                }
            }
        }
    }
}
