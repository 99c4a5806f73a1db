/*
 * Runs the message tab: a list of one-to-one and group IM conversations under a header that links
 * to the square and family halls, plus a notification-permission prompt and a promotion banner.
 * initView builds the header first, because handleListener and initRecycler both read
 * mConversationHeadView. The IM conversation listener keeps only C2C conversations and groups
 * accepted by judgeIMGroupOnlyShow, then passes them to updateConversation or addConversation. The
 * full list is reloaded through loadFamilyConversation, which is triggered by pull to refresh,
 * view-model live data, EventBus events and the delete actions. onDestroy clears the listener.
 */
package com.fenlavia.moyan.ui.fragment.conversation

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.dylanc.viewbinding.BindingLifecycleOwner
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.youth.banner.indicator.CircleIndicator
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ConversationListAdapter
import com.fenlavia.moyan.adapter.banner.PromoteBannerAdapter
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.databinding.FragmentConversationBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.isInt
import com.fenlavia.moyan.kt.queryUserFullInfo
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.switchSpeedMatch
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.chat.ChatSingleActivity
import com.fenlavia.moyan.ui.activity.chat.SystemMsgActivity
import com.fenlavia.moyan.ui.activity.chat.family.ChatFamilyActivity
import com.fenlavia.moyan.ui.activity.chat.group.ChatSquareActivity
import com.fenlavia.moyan.ui.activity.chat.group.SquareHallActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyHallActivity
import com.fenlavia.moyan.ui.viewmodel.MainViewModel
import com.fenlavia.moyan.widget.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NotificationUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConversationFragment : BaseConversationFragment(), View.OnClickListener, OnRefreshListener, BindingLifecycleOwner {

    /**
     * Created on the first call to usePromoteBanner; later banner lists reuse it through setDatas.
     */
    private var mPromoteAdapter: PromoteBannerAdapter? = null

    /**
     * 头部
     */
    private lateinit var mConversationHeadView: View

    /**
     * 检查通知状态
     */
    private fun checkNoticeStatus() {
        // setGone(true) hides the prompt when notifications are enabled, so it shows only while
        // they are off. It is checked once, from initView.
        binding.rlNoticeContainer?.setGone(NotificationUtils.areNotificationsEnabled())
    }

    private fun handleListener() {
        binding.tvOpenNotice.setOnClickListener(this)
        binding.actionCloseNotify.setOnClickListener(this)
        binding.includeConversationBanner.actionCloseBanner.setOnClickListener(this)
        // These lookups need initHead to have run; before that, reading the lateinit header throws
        // UninitializedPropertyAccessException.
        mConversationHeadView.findViewById<ConstraintLayout>(R.id.cl_interest_container).setOnClickListener(this)
        mConversationHeadView.findViewById<ConstraintLayout>(R.id.cl_family_container).setOnClickListener(this)
        // The manager holds one conversation listener, so this replaces any listener set earlier;
        // onDestroy sets it back to null.
        V2TIMManager.getConversationManager()
            .setConversationListener(object : V2TIMConversationListener() {
                override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
                    super.onConversationChanged(conversationList)
                    // A null list is skipped, but a filtered list that ends up empty is still
                    // passed on. Example: one C2C conversation plus one group that
                    // judgeIMGroupOnlyShow rejects gives a one-item list.
                    conversationList?.filter { conversation ->
                        conversation.type == V2TIMConversation.V2TIM_C2C || judgeIMGroupOnlyShow(
                            conversation
                        )
                    }?.toMutableList()?.apply {
                        updateConversation(this)
                    }
                }

                override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
                    super.onNewConversation(conversationList)
                    conversationList?.filter { conversation ->
                        conversation.type == V2TIMConversation.V2TIM_C2C || judgeIMGroupOnlyShow(
                            conversation
                        )
                    }?.toMutableList()?.apply {
                        addConversation(this)
                    }
                }
            })
    }

    private fun initHead() {
        // The header is inflated without a parent; setHeaderView in initRecycler attaches it to
        // the adapter.
        mConversationHeadView = View.inflate(mActivity, R.layout.layout_message_header, null)
        // These container fields are not declared here; the header supplies the views they hold.
        mFamilyContainerView =
            mConversationHeadView.findViewById(R.id.cl_family_container)
        mSquareContainerView =
            mConversationHeadView.findViewById(R.id.cl_interest_container)
    }

    private fun initRecycler() {
        mAdapter = ConversationListAdapter()
        mAdapter.apply {
            setHeaderView(mConversationHeadView)
            adapterAnimation = com.chad.library.adapter.base.animation.AlphaInAnimation()
            // Keeps the header visible when the list is empty, so the square and family entries
            // stay reachable.
            headerWithEmptyEnable = true
            setOnItemLongClickListener { _, _, position ->
                    val conversation = getItem(position)
                    val conversationID = conversation.conversationID
                    // The menu is built inside this callback so that its fourth label matches the
                    // current do-not-disturb state. Menu indices 0 to 3 follow the order of the
                    // four labels.
                    TencentManager.getConversation(conversationID) { isMsgAccept ->
                        val conversationMenuEnableDo = mutableListOf<String>("删除本条消息", "删除全部消息", "忽略全部消息")
                            .apply {
                                add(
                                    element =  if (isMsgAccept) "关闭免打扰模式" else "开启免打扰模式"
                                )
                            }
                        MaterialDialog(mActivity).listItems(null, conversationMenuEnableDo) { _, index: Int, _ ->
                            when (index) {
                                0 -> {
                                    // Unread messages are marked read before the delete is
                                    // requested, so they stop counting toward the unread total.
                                    if (conversation.unreadCount > 0) {
                                        markMessageRead(conversation)
                                    }
                                    TencentManager.deleteConversation(conversation.conversationID) {
                                        if (it) {
                                            // Removing the row and recalculating the unread total
                                            // wait for the read-mark callback. The row is looked
                                            // up by conversation ID at that time.
                                            markMessageRead(conversation) {
                                                // The row is found again by ID because its position
                                                // may have moved since the long press.
                                                val currentIndex = mAdapter.data.indexOfFirst { item ->
                                                    item.conversationID == conversation.conversationID
                                                }
                                                if (currentIndex >= 0) {
                                                    mAdapter.removeAt(currentIndex)
                                                }
                                                (mViewModel as MainViewModel).calculateMessageNam(mAdapter.data)
                                                // An emptied list triggers a full reload.
                                                if (mAdapter.data.isEmpty()) {
                                                    loadFamilyConversation()
                                                }
                                            }
                                        } else {
                                            showCenterToast("回话删除失败,请重试")
                                        }
                                    }
                                    // The empty-list check runs in the callback above, after
                                    // the row is removed.
                                }
                                1 -> {
                                    // All deletes are fired together. loadFamilyConversation is
                                    // started once every delete has reported back.
                                    val allConversations = mAdapter.data.toList()
                                    // Each delete callback counts down, whether it reports success
                                    // or failure. Example: with 3 rows, the reload starts after
                                    // the third callback.
                                    var pendingDeletes = allConversations.size
                                    // With no rows, no callback would ever fire, so the reload is
                                    // started here.
                                    if (pendingDeletes == 0) {
                                        loadFamilyConversation()
                                    }
                                    allConversations.forEach { conversation ->
                                        if (conversation.unreadCount > 0) {
                                            markMessageRead(conversation)
                                        }
                                        TencentManager.deleteConversation(conversation.conversationID) {
                                            pendingDeletes--
                                            if (pendingDeletes == 0) {
                                                loadFamilyConversation()
                                            }
                                        }
                                    }
                                }
                                2 -> {
                                    // Marks every unread row as read; the row itself is kept.
                                    markReadAllMsg()
                                }
                                3 -> {
                                    // Passes the negated isMsgAccept. The toast text is chosen
                                    // from the same negated value, and the list is then reloaded.
                                    TencentManager.setConversationDraft(conversation.conversationID, !isMsgAccept)
                                    showCenterToast(if (!isMsgAccept) "免打扰已开启" else "免打扰已关闭")
                                    loadFamilyConversation()
                                }

                            }
                        }.show()
                    }
                    // Returns true so the long press is reported as consumed.
                    true
                }
            setOnItemClickListener { baseQuickAdapter, view, position ->
                val conversation = mAdapter.data[position]
                // Conversation types other than C2C and GROUP do nothing on click.
                when(conversation.type) {
                    V2TIMConversation.V2TIM_C2C -> {
                        ChatInfo().apply {
                            this.chatName = conversation.showName
                            this.id = conversation.userID
                        }.also {
                            //系统消息页面
                            if (conversation.userID == "0") {
                                // User ID "0" opens the system message page directly, with no
                                // profile lookup. The return leaves the click listener.
                                SystemMsgActivity.actionSystemMsg(mActivity, it)
                                return@setOnItemClickListener
                            }
                            // The chat screen opens only after the profile query returns. Its
                            // avatar and name replace the showName set above, and replace() strips
                            // U+FFFD replacement characters.
                            queryUserFullInfo(conversation.userID) { Info ->
                                it.avatar = Info.avatar
                                //防止乱码情况
                                it.chatName = Info.name.replace("\ufffd", "")
                                it.needRed = conversation.unreadCount > 0 //根据是否有未读消息加小红点
                                ChatSingleActivity.actionStart(mActivity, it)
                            }
                        }
                    }
                    V2TIMConversation.V2TIM_GROUP -> {
                        //点击后清除小红点
                        mAdapter.updateConversation(conversation.groupID, false)
                        // Group IDs that pass isInt open the square chat. Any other group ID opens
                        // the family chat, with faceUrl or an empty string.
                        if (isInt(conversation.groupID)) {
                            ChatSquareActivity.actionStart(mActivity, conversation.groupID)
                        } else {
                            ChatFamilyActivity.actionStart(
                                mActivity,
                                conversation.groupID,
                                if (!TextUtils.isEmpty(conversation.faceUrl)) conversation.faceUrl else "",
                                false
                            )
                        }
                    }
                }
            }
            // This sits inside mAdapter.apply, but binding resolves to the fragment's view
            // binding.
            binding.recyclerChatConversation.apply {
                setHasFixedSize(true)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                layoutManager = RecyclerViewNoBugLinearLayoutManager(mActivity)
                adapter = mAdapter
            }
        }
    }

    private fun initRefresh() {
        binding.swipeRefreshMessage.setOnRefreshListener(this)
    }

    /**
     * 消息标记已读
     */
    fun markMessageRead(conversation: V2TIMConversation, callBack: () -> Unit = {}) {
        // C2C conversations are marked read by userID; every other type goes through
        // markFamilyMessageAsRead by groupID. The callback runs when that request reports back and
        // defaults to doing nothing.
        when (conversation.type) {
            V2TIMConversation.V2TIM_C2C -> {
                //标记c2c消息已读
                TencentManager.markC2CMessageAsRead(conversation.userID) {
                    callBack()
                }
            }
            else -> {
                TencentManager.markFamilyMessageAsRead(conversation.groupID) {
                    callBack()
                }
            }
        }
    }

    /**
     * 全部消息标记已读
     */
    fun markReadAllMsg() {
        // Only rows with unread messages send a request, and no completion is awaited.
        mAdapter.data.forEach {
            when {
                it.type == V2TIMConversation.V2TIM_C2C && it.unreadCount > 0 ->{
                    //标记c2c消息已读
                    TencentManager.markC2CMessageAsRead(it.userID)
                }
                it.type == V2TIMConversation.V2TIM_GROUP && it.unreadCount > 0 ->{
                    TencentManager.markFamilyMessageAsRead(it.groupID)
                }
            }
        }
        // Redraws right after the requests are sent, without waiting for their results.
        mAdapter.notifyDataSetChanged()
    }


    /**
     * 监听数据
     */
    private fun observerConversationList() {
        // Observed with the fragment as lifecycle owner; each emission reloads the whole
        // conversation list.
        mViewModel.enableLoadIMLiveData.observe(this) {
            loadFamilyConversation()
        }
    }

    /**
     * 设置已读
     */
    private fun observerMarkMsg() {
        // Each emission from the view model marks all loaded conversations read.
        mViewModel.markReadMsgLiveData.observe(this) {
            markReadAllMsg()
        }
    }

    private fun observerMsgFloat() {
        mViewModel.promoteMessageLiveData.observe(this) {
            // A non-empty list shows the banner container and fills it; an empty list hides it.
            if (it.isNotEmpty()) {
                binding.includeConversationBanner.flHomeBannerContainer.setGone(false)
                usePromoteBanner(it)
            }else {
                binding.includeConversationBanner.flHomeBannerContainer.setGone(true)
            }
        }
    }

    private fun usePromoteBanner(bannerList: MutableList<PromoteBannerInfo>) {
        // The first call builds the banner; later calls only replace its data.
        if (mPromoteAdapter == null) {
            // If bannerMain is null, mPromoteAdapter stays null, so the next call tries the setup
            // again.
            binding.includeConversationBanner.bannerMain?.run {
                mPromoteAdapter = PromoteBannerAdapter(bannerList, false)
                // Registers the fragment as the banner's lifecycle owner so the banner follows it.
                this.addBannerLifecycleObserver(this@ConversationFragment)
                this.setAdapter(mPromoteAdapter)
                this.setIndicator(CircleIndicator(mActivity))
                this.setOnBannerListener { data, _ ->
                    if (isFastClick(1200L)) return@setOnBannerListener
                    data?.apply {
                        if (data is PromoteBannerInfo) {
                            // Types 1 and 2 switch speed match on and off. Type 5 opens the
                            // first-recharge popup, but only when the host is MainActivity. Any
                            // other type opens skipLinks.
                            when(data.userPromoteActiveTypeId) {
                                /**
                                 * 匹配弹窗 开
                                 */
                                1 -> {
                                    switchSpeedMatch(mActivity, true)
                                }
                                /**
                                 * 匹配弹窗 关
                                 */
                                2 -> {
                                    switchSpeedMatch(mActivity, false)
                                }
                                /**
                                 * 首充礼包
                                 */
                                5 -> {
                                    if (mActivity is MainActivity) {
                                        (mActivity as MainActivity).showFirstRechargePopup()
                                    }
                                }
                                /**
                                 * 其他类型打开跳转链接
                                 */
                                else -> {
                                    // Opens skipLinks with ACTION_VIEW in a new task.
                                    ActivityUtils.startActivity(
                                        Intent(Intent.ACTION_VIEW, Uri.parse(data.skipLinks))
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    )
                                }
                            }

                        }
                    }
                }
            }
        }else {
            mPromoteAdapter?.apply {
                setDatas(bannerList)
                notifyDataSetChanged()
            }
        }

    }

    override fun initData() {
        // Requests the promotion list; its result arrives through promoteMessageLiveData, which
        // observerMsgFloat handles.
        mViewModel.loadPromoteActiveList(3, 2)
    }

    override fun initObserver() {
        observerConversationList()
        observerMsgFloat()
        observerMarkMsg()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Order matters: handleListener and initRecycler read the header that initHead creates.
        checkNoticeStatus()
        initHead()
        handleListener()
        initRefresh()
        initRecycler()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cl_interest_container -> {
                AnalyticsHelper.clickMessageSquare()
                SquareHallActivity.actionStart(mActivity)
            }
            R.id.cl_family_container -> {
                FamilyHallActivity.actionStart(mActivity)
            }
            R.id.action_close_notify -> {
                // Hides the prompt for this view only; it is shown again the next time
                // checkNoticeStatus runs with notifications off.
                binding.rlNoticeContainer.setGone(true)
            }
            R.id.action_close_banner -> {
                binding.includeConversationBanner.flHomeBannerContainer.setGone(true)
                // The banner is destroyed as well as hidden.
                binding.includeConversationBanner.bannerMain.destroy()
            }
            R.id.tv_open_notice -> {
                //一键开启
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent().also {
                        it.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        it.putExtra("android.provider.extra.APP_PACKAGE", mActivity.packageName)
                        it.putExtra("android.provider.extra.CHANNEL_ID", mActivity.applicationInfo.uid)
                    }
                } else {
                    IntentUtils.getLaunchAppDetailsSettingsIntent(mActivity.packageName)
                }
                ActivityUtils.startActivity(intent)
            }

        }
    }

    /**
     * Releases the banner when the binding is torn down with the view.
     */
    override fun onDestroyViewBinding(destroyingBinding: ViewBinding) {
        if (destroyingBinding is FragmentConversationBinding) {
            destroyingBinding.includeConversationBanner.bannerMain?.destroy()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener set in handleListener so the manager stops calling into this
        // fragment.
        V2TIMManager.getConversationManager().setConversationListener(null)
    }

    /**
     * 下拉刷新获取消息信息
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads the conversations and the conversation banner together.
        loadFamilyConversation()
        mViewModel.loadConversationBanner()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshConversation(event: RefreshPageEvent) {
        // Dispatches on the event's numeric type. Types not listed do nothing.
        when (event.type) {
            1008, 11000003 -> {
                // Reloads after a 1000 ms delay posted on the recycler view.
                binding.recyclerChatConversation?.postDelayed({
                    loadFamilyConversation()
                }, 1000L)
            }
            /**
             * 回到列表最新
             */
            1025 -> {
                // Scrolls to the top only when the event data equals 3.
                if (event.data == 3) {
                    binding.recyclerChatConversation?.smoothScrollToPosition(0)
                }
            }
            1031 -> {
                // Marks the first group row whose ID matches the event data. The return then
                // leaves onRefreshConversation entirely.
                mAdapter.data.forEach { conversation ->
                    if (conversation.type == V2TIMConversation.V2TIM_GROUP) {
                        if (conversation.groupID == event.data) {
                            mAdapter.updateConversation(conversation.groupID, true)
                            return
                        }
                    }
                }
            }
            1035,
            700002 -> {
                loadFamilyConversation()
            }
            /**
             * 获取banner
             */
            1003 -> {
                // Requests the promotion list again, with an added 3000L argument.
                mViewModel.loadPromoteActiveList(3, 2, 3000L)
            }
            /**
             * 删除对应群会话后重新拉取
             */
            1044 -> {
                // Collects the rows whose group ID matches the event data. Only the first is
                // deleted, and the list reloads once the delete callback fires, whatever its
                // outcome.
                val conversationList = mAdapter.data.filter {
                    event.data == it.groupID
                }
                if (conversationList.isNotEmpty() && mAdapter.data.contains(conversationList[0])) {
                    TencentManager.deleteConversation(conversationList[0].conversationID) {
                        loadFamilyConversation()
                    }
                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // The banner starts in onStart and stops in onStop, following the fragment's visibility.
        binding.includeConversationBanner?.bannerMain?.start()
    }

    override fun onStop() {
        super.onStop()
        binding.includeConversationBanner?.bannerMain?.stop()
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() : ConversationFragment{
            return ConversationFragment()
        }
    }

    /**
     * Supplies the layout that the base fragment inflates.
     */
    override fun getLayoutId() = R.layout.fragment_conversation

    /**
     * Returns this tab's page name.
     */
    override fun getPageName() = "消息"

}
