/*
 * Shows the user's one-to-one chat conversations, with a header of four animated entry buttons, a
 * row of people interested in the user with a friends link, and a prompt to enable notifications.
 * loadConversation fetches the full list from TencentManager, filters and sorts it newest first,
 * fills the adapter, and redraws the rows once user profiles are queried. Live updates from the
 * shared MainViewModel's conversationData are merged into the same adapter list. Every change
 * recomputes the unread total with calculateMessageNam, and the title bar shows messageNumData.
 * initView's order matters: initHead builds the header view that initRecycler attaches to the
 * adapter.
 */
package com.fenlavia.moyan.ui.fragment

import android.animation.AnimatorSet
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ConversationListAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.SpeedMatch
import com.fenlavia.moyan.bean.chat.group.GroupData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.enterGroup
import com.fenlavia.moyan.kt.queryTIMUserProfile
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.chat.ChatDetailActivity
import com.fenlavia.moyan.ui.activity.chat.ChatFriendsActivity
import com.fenlavia.moyan.ui.activity.chat.InterestMeActivity
import com.fenlavia.moyan.ui.activity.chat.SystemMsgActivity
import com.fenlavia.moyan.ui.activity.speedmatch.BaseMatchActivity
import com.fenlavia.moyan.ui.viewmodel.MainViewModel
import com.fenlavia.moyan.utils.AnimationUtil
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.TitleBarLayout

import de.hdodenhof.circleimageview.CircleImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own click listener for the header and action views and its own
 * pull-to-refresh listener, so onClick and onRefresh receive all of those events.
 */
class ConversationFragment : BaseFragment<MainViewModel>(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    override fun viewModelClass() = MainViewModel::class.java

    /**
     * Assigned in initRecycler; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ConversationListAdapter
    /**
     * Inflated in initHead and attached as the adapter header in initRecycler, which is why
     * initHead must run first.
     */
    private lateinit var mConversationHeadView: View
    /**
     * Holds the overlapping avatars built by observerInterestMe; it stays null until initHead
     * runs.
     */
    private var mFlAvatarContainer: FrameLayout? = null
    /**
     * The first entry from groupLiveData; while it is null, the single-square button only logs
     * analytics.
     */
    private var mGroupData: GroupData? = null
    /**
     * Kept so onDestroyView can remove the restart listener and stop the looping header animation.
     */
    private var mAnimatorSet: AnimatorSet? = null

    override fun getLayoutId() = R.layout.fragment_chat

    override fun initView(savedInstanceState: Bundle?) {
        // A top padding equal to the status bar height pushes the title bar content below the
        // status bar.
        requireView().findViewById<TitleBarLayout>(R.id.title_bar_chat).setPadding(0, BarUtils.getStatusBarHeight(),0,0)
        initHead()
        handleListener()
        initRefresh()
        initRecycler()
    }

    private fun initRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_message)?.apply {
            setColorSchemeColors(
                ContextCompat.getColor(mActivity, R.color.color_btn_start_color),
                ContextCompat.getColor(mActivity, R.color.color_btn_end_color)
            )
            // Because the fragment is the listener, a pull calls onRefresh, which reloads through
            // loadConversation.
            setOnRefreshListener(this@ConversationFragment)
        }
    }


    /**
     * A reused buffer of user IDs for queryTIMUserProfile. Both loadConversation and the
     * conversationData observer clear and refill it, so it holds the IDs of whichever path ran
     * last.
     */
    private var userIdList = mutableListOf<String>()

    /**
     * 加载会话列表
     */
    private fun loadConversation() {
        userIdList.clear()
        // Emptying the adapter first means the list shows only the header until the callback
        // arrives.
        mAdapter.setList(mutableListOf())
        TencentManager.loadC2CConversationList {
            // The callback can arrive after the view is destroyed; view is null then, so it
            // returns before touching any views.
            val rootView = view ?: return@loadC2CConversationList
            // The spinner is stopped in every outcome, including an empty result.
            rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_message)?.apply { isRefreshing = false }
            // On a null or empty result the unread count is posted as zero, and the adapter stays
            // empty because it was cleared above.
            if (it.isNullOrEmpty()) {
                mViewModel.messageNumData.postValue(0)
                return@loadC2CConversationList
            }
            // Conversations without a last message, or whose last message has element type NONE,
            // are dropped. The rest are ordered by the last message's timestamp, newest first; for
            // example, timestamps 300, 100 and 200 end up as 300, 200, 100.
            val sortedBy = it.filter { imConversation ->
                imConversation.lastMessage != null && imConversation.lastMessage.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_NONE
            }.sortedByDescending { conversation ->
                conversation.lastMessage.timestamp
            }

            mAdapter.setList(sortedBy)

            // The unread total is computed from the filtered list, so dropped conversations do not
            // count.
            mViewModel.calculateMessageNam(mAdapter.data)
            userIdList.clear()
            mAdapter.data.forEach { c ->
                userIdList.add(c.userID)
            }
            // The profile query is asynchronous, so the rows are redrawn in its callback once the
            // profiles are in.
            queryTIMUserProfile(userIdList) {
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initHead() {
        loadAvatarRes()
        // The four scale-alpha animators play together. The lambda given for the audio button
        // calls loadAvatarRes, so all four images are picked again whenever AnimationUtil invokes
        // it.
        val animatorSet = AnimatorSet()
        mAnimatorSet = animatorSet
        val videoMatching = AnimationUtil.startTogetherScaleAlpha(requireView().findViewById(R.id.civ_video_match))
        val audioMatching = AnimationUtil.startTogetherScaleAlpha(requireView().findViewById(R.id.civ_audio_match)){
            loadAvatarRes()
        }
        val singleSquare = AnimationUtil.startTogetherScaleAlpha(requireView().findViewById(R.id.civ_single_square))
        val familyLobby = AnimationUtil.startTogetherScaleAlpha(requireView().findViewById(R.id.civ_family_lobby))
        animatorSet.playTogether(
            videoMatching,
            audioMatching,
            singleSquare,
            familyLobby,
        )
        animatorSet.start()
        // Restarting the set every time it ends keeps it looping until onDestroyView removes this
        // listener and cancels it.
        animatorSet.doOnEnd {
            animatorSet.start()
        }

        // Inflated without a parent. It becomes the adapter header in initRecycler, and its
        // interest and friends containers send clicks to onClick.
        mConversationHeadView = LayoutInflater.from(mActivity).inflate(R.layout.layout_message_header, null, false).apply {
            findViewById<ConstraintLayout>(R.id.cl_interest_container).setOnClickListener(this@ConversationFragment)
            findViewById<ConstraintLayout>(R.id.cl_friends_container).setOnClickListener(this@ConversationFragment)
        }

        mFlAvatarContainer = mConversationHeadView.findViewById(R.id.fl_avatar_list)
    }

    /**
     * Picks four different numbers from 1 to 32. Each later pick filters out the earlier ones; for
     * example, after 5 and 12, the third pick comes from the 30 numbers left. So no two buttons
     * show the same img_random_N mipmap.
     */
    private fun loadAvatarRes() {
        val headPor1 = (1..32).random()
        val headPor2 = (1..32).filter { it != headPor1 }.random()
        val headPor3 = (1..32).filter { it != headPor1 && it != headPor2 }.random()
        val headPor4 = (1..32).filter { it != headPor1 && it != headPor2 && it != headPor3 }.random()
        requireView().findViewById<CircleImageView>(R.id.civ_video_match)?.setImageResource(ResourceUtils.getMipmapIdByName("img_random_${headPor1}"))
        requireView().findViewById<CircleImageView>(R.id.civ_audio_match)?.setImageResource(ResourceUtils.getMipmapIdByName("img_random_${headPor2}"))
        requireView().findViewById<CircleImageView>(R.id.civ_single_square)?.setImageResource(ResourceUtils.getMipmapIdByName("img_random_${headPor3}"))
        requireView().findViewById<CircleImageView>(R.id.civ_family_lobby)?.setImageResource(ResourceUtils.getMipmapIdByName("img_random_${headPor4}"))
    }

    private fun initRecycler() {
        mAdapter = ConversationListAdapter().apply {
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_chat_conversation)
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // With nested scrolling off, the list does not pass its scroll events to a
            // nested-scrolling parent.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = this

            setHeaderView(mConversationHeadView)
            animationEnable = false
            // The header stays visible even when the conversation list is empty.
            headerWithEmptyEnable = true
            // A long press offers the actions in myItems: index 0 deletes one conversation and
            // index 1 deletes all of them. Returning true consumes the long press, so the item
            // click does not also fire.
            setOnItemLongClickListener { _, _, position ->
                val materialDialog = MaterialDialog(mActivity)
                materialDialog.listItems(items = myItems) { _, index, _ ->
                    when (index) {
                        //删除本条
                        0 -> {
                            // The conversation is the one at the long-clicked position. Its row is
                            // looked up again and removed only after the server-side delete
                            // succeeds and the read mark completes.
                            val conversation = data[position]
                            if (conversation.unreadCount > 0) {
                                markMessageRead(conversation)
                            }
                            // If the delete fails, the row stays and a toast asks the user to
                            // retry.
                            TencentManager.deleteConversation(conversation.conversationID) {
                                if (it) {
                                    markMessageRead(conversation, {
                                        // The row is found by userID rather than by position,
                                        // since the list may have been reloaded or reordered while
                                        // the delete was pending.
                                        val index = mAdapter.data.indexOfFirst { c -> c.userID == conversation.userID }
                                        if (index >= 0) mAdapter.remove(index)
                                        // The unread total is recomputed after the row is gone.
                                        mViewModel.calculateMessageNam(mAdapter.data)
                                    })
                                } else {
                                    "回话删除失败,请重试".showCenterToast()
                                }
                            }
                        }
                        //删除全部消息
                        1 -> {
                            // Each delete and read mark is started without waiting for its result.
                            // The list is then cleared and the count zeroed at once, whether or
                            // not every server call succeeds.
                            data.forEach { conversation ->
                                if (conversation.unreadCount > 0) {
                                    TencentManager.markC2CMessageAsRead(conversation.userID)
                                }
                                TencentManager.deleteConversation(conversation.conversationID)
                            }
                            mAdapter.setList(mutableListOf())
                            mViewModel.messageNumData.postValue(0)
                        }
                    }
                }
                materialDialog.show()
                true
            }

            // A tap opens a C2C chat built from the conversation's showName and userID. The read
            // mark is started but not awaited before the new screen opens.
            setOnItemClickListener { _, _, position ->
                val conversation = data[position]
                val chatInfo = ChatInfo()
                chatInfo.chatName = conversation.showName
                chatInfo.id = conversation.userID
                chatInfo.type = V2TIMConversation.V2TIM_C2C
                if (conversation.unreadCount > 0) {
                    markMessageRead(conversation)
                }
                // "0" is the system message conversation
                if (conversation.userID == "0") {
                    SystemMsgActivity.actionSystemMsg(mActivity, chatInfo)
                } else {
                    ChatDetailActivity.actionStart(mActivity, chatInfo)
                }
            }
        }
    }

    /**
     * The order of these labels must match the indexes handled in the long-press dialog;
     * reordering them would swap the actions.
     */
    private val myItems: List<String> = listOf(
            "删除本条消息", "删除全部消息"
        )

    /**
     * The four entry buttons and the notification prompt all send their clicks to onClick.
     */
    private fun handleListener() {
        requireView().findViewById<LinearLayout>(R.id.action_video_match).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.action_audio_match).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.action_single_square).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.action_family_lobby).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_open_notice).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            //视频速配
            R.id.action_video_match -> {
                AnalyticsHelper.clickMessageVideoMatching()
                // Only speedType values 101, 102 and 103 are handled; any other value does nothing
                // beyond the analytics call. The 102 case asks for confirmation before posting its
                // RefreshPageEvent, and 103 starts BaseMatchActivity with true.
                when (App.instance.speedType) {
                    //当前为视频速配
                    101 -> {
                        EventBus.getDefault().post(RefreshPageEvent(1006, SpeedMatch(true, false)))
                    }
                    //当前为语音速配
                    102 -> {
                        MaterialDialog(mActivity).apply {
                            message(text = "确定退出语音速配进行视频速配吗?")
                            positiveButton(R.string.txt_switch_background) {
                                EventBus.getDefault().post(RefreshPageEvent(1006, SpeedMatch(true, true, true)))
                                this.dismiss()
                            }
                            negativeButton(R.string.cancel) {
                                this.dismiss()
                            }
                        }.show()
                    }
                    //重新匹配
                    103 -> {
                        BaseMatchActivity.actionStart(mActivity, true)
                    }
                }
            }
            //语音速配
            R.id.action_audio_match -> {
                AnalyticsHelper.clickMessageVoiceMatching()
                // Mirrors the video branch: 101 asks for confirmation before posting, 102 posts
                // directly, and 103 starts BaseMatchActivity with false.
                when (App.instance.speedType) {
                    //当前为视频速配
                    101 -> {
                        MaterialDialog(mActivity).apply {
                            message(text = "确定退出视频速配进行语音速配吗?")
                            positiveButton(R.string.txt_switch_background) {
                                EventBus.getDefault().post(RefreshPageEvent(1006, SpeedMatch(true, true, false)))
                                this.dismiss()
                            }
                            negativeButton(R.string.cancel) {
                                this.dismiss()
                            }
                        }.show()
                    }
                    //当前为语音速配
                    102 -> {
                        EventBus.getDefault().post(RefreshPageEvent(1006, SpeedMatch(true, false)))
                    }
                    //重新匹配
                    103 -> {
                        BaseMatchActivity.actionStart(mActivity, false)
                    }
                }
            }
            //单身广场
            R.id.action_single_square -> {
                AnalyticsHelper.clickMessageSquare()
                // With no group data loaded yet, the click only logs analytics.
                mGroupData?.let {
                    it.enterGroup(mActivity)
                }
            }
            //家族大厅
            R.id.action_family_lobby -> {
                AnalyticsHelper.clickMessageFamily()
                "程序员小哥哥快马加鞭开发中...o(╥﹏╥)o".showCenterToast()
            }
            //感兴趣的人
            R.id.cl_interest_container -> {
                AnalyticsHelper.clickMessageInterestedInMe()
                InterestMeActivity.actionStart(mActivity)
            }
            //好友
            R.id.cl_friends_container -> {
                ChatFriendsActivity.actionStart(mActivity, 0)
            }
            //开启通知
            R.id.tv_open_notice -> {
                val intent: Intent
                // On API 26 and above the app's notification settings screen is opened with the
                // package name extra. Older versions fall back to the app details settings page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = Intent().apply {
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        putExtra("android.provider.extra.APP_PACKAGE", mActivity.packageName)
                        putExtra("android.provider.extra.CHANNEL_ID", mActivity.applicationInfo.uid)
                    }
                } else {
                    intent = IntentUtils.getLaunchAppDetailsSettingsIntent(mActivity.packageName)
                }
                ActivityUtils.startActivity(intent)
            }
        }
    }

    override fun initObserver() {
        // All observers are bound to the fragment itself, and each reads mViewModel from the
        // shared MainViewModel.
        observerConversation()
        observerInterestMe()
        observerMessageNum()
        observerConversationList()
        observerGroupData()
    }

    private fun observerGroupData() {
        mViewModel.groupLiveData.observe(this) {
            // An empty or null list keeps the previously stored group; otherwise only the first
            // group is kept.
            if (it.isNullOrEmpty()) return@observe
            mGroupData = it[0]
        }
    }

    private fun observerConversationList() {
        // The emitted value is not read. Each emission reloads the interest data and the whole
        // conversation list.
        mViewModel.userBasicLiveData.observe(this) {
            mViewModel.loadInterestData()
            loadConversation()
        }
    }

    private fun observerMessageNum() {
        mViewModel.messageNumData.observe(this) { messageNum ->
            requireView().findViewById<TitleBarLayout>(R.id.title_bar_chat)?.apply {
                // A positive count appears in the title; for example, 3 gives "消息(3)". Zero or
                // less shows the plain title.
                title = if (messageNum > 0) "消息($messageNum)" else "消息"
            }
        }
    }

    /**
     * 更新感兴趣我的列表
     */
    private fun observerInterestMe() {
        mViewModel.interestData.observe(this) {
            // With fewer than three records, the container keeps whatever avatars it already had.
            if (it.records.isEmpty() || it.records.size < 3) return@observe
            mFlAvatarContainer?.removeAllViews()
            // The user's vip flag chooses between a sharp image and a blurred one.
            val vip = LitePalUtils.getUserDao().vip
            repeat(3) { index ->
                val avatar = CircleImageView(context)
                if (vip) {
                    ImageLoaderUtil.loadImg(mActivity, avatar, it.records[index].userBasic.avatar)
                } else {
                    ImageLoaderUtil.loadImgBlur(mActivity, avatar, it.records[index].userBasic.avatar)
                }
                avatar.borderColor = Color.WHITE
                avatar.borderWidth = SizeUtils.dp2px(2f)
                // The z values fall as 0, -100 and -200, so the first avatar is drawn on top. If
                // dp2px(35f) is 105 px, integer halving gives 52, so the margins are 0, 52 and 104
                // and each avatar overlaps about half of the one before it.
                avatar.z = -index * 100f
                avatar.layoutParams = FrameLayout.LayoutParams(SizeUtils.dp2px(35f), SizeUtils.dp2px(35f)).apply {
                    marginStart = SizeUtils.dp2px(35f) / 2 * index
                }
                mFlAvatarContainer?.addView(avatar)
            }
        }
    }

    /**
     * 更新列表数据
     */
    private val updateConversationList = mutableListOf<V2TIMConversation>()
    private fun observerConversation() {
        mViewModel.conversationData.observe(this) { list ->
            //新的对话
            updateConversationList.clear()
            updateConversationList.addAll(list)
            // Each incoming conversation replaces any row with the same userID in place, triggers
            // a fresh profile query for that user, and is removed from the scratch list.
            for (conversation in list) {
                mAdapter.data.forEachIndexed { index, baseConversation ->
                    if (conversation.userID == baseConversation.userID) {
                        val targetUserID = baseConversation.userID
                        queryTIMUserProfile(targetUserID)
                        mAdapter.setData(index, conversation)
                        updateConversationList.remove(conversation)
                    }
                }
            }
            //新的对话列表重新从头部添加到列表
            if (updateConversationList.size > 0) {
                // The new conversations are inserted at the top, and the sort below then puts them
                // where their timestamps belong.
                mAdapter.addData(0, updateConversationList)
                //刷新用户昵称和头像
                userIdList.clear()
                updateConversationList.forEach {
                    userIdList.add(it.userID)
                }
                queryTIMUserProfile(userIdList) {
                    mAdapter.notifyDataSetChanged()
                }
            }
            //排序
            val sourceList = mAdapter.data
            if (sourceList.size > 1) {
                // This sorts the adapter's own backing list in place, newest last message first.
                // For example, rows with timestamps 50 and 90 become 90, 50; the
                // notifyDataSetChanged below redraws them.
                sourceList.sortByDescending {
                    it.lastMessage.timestamp
                }
            }

            //刷新适配器
            mAdapter.notifyDataSetChanged()
            mViewModel.calculateMessageNam(mAdapter.data)
        }
    }

    /**
     * The callback defaults to a no-op and runs from TencentManager's completion of the read mark.
     */
    private fun markMessageRead(conversation: V2TIMConversation, callBack: () -> Unit = {}) {
        TencentManager.markC2CMessageAsRead(conversation.userID) {
            callBack.invoke()
        }
    }

    override fun useEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshConversation(event: RefreshPageEvent) {
        // For type 1008 the reload is posted on the RecyclerView with a 1000 ms delay. Type 1025
        // with data 2 scrolls the list back to the top, and every other event is ignored.
        if (event.type == 1008) {
            requireView().findViewById<RecyclerView>(R.id.recycler_chat_conversation)?.postDelayed({
                onRefresh()
            }, 1000)
        } else if (event.type == 1025 && event.data == 2) {
            requireView().findViewById<RecyclerView>(R.id.recycler_chat_conversation)?.apply {
                smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Both pull-to-refresh and the delayed 1008 event come here to reload the full list.
     */
    override fun onRefresh() {
        loadConversation()
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so the prompt hides after the user enables notifications
        // in settings and comes back.
        checkNoticeStatus()
    }

    override fun onDestroyView() {
        // Listeners are removed before cancel because cancelling ends the set, and the doOnEnd
        // listener would otherwise start it again.
        mAnimatorSet?.removeAllListeners()
        mAnimatorSet?.cancel()
        mAnimatorSet = null
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the fragment becomes visible to the user, the full list is reloaded from
        // scratch.
        if (isVisibleToUser) {
            loadConversation()
        }
    }

    private fun checkNoticeStatus() {
        requireView().findViewById<TextView>(R.id.tv_open_notice)?.apply {
            // The prompt is shown only while notifications are disabled for the app.
            visibility = if (NotificationUtils.areNotificationsEnabled()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun getPageName() = "消息"

    override fun isShareVM() = true

    companion object {
        @JvmStatic
        fun newInstance() = ConversationFragment()
    }
}
