/*
 * Adds Tencent IM group chat to a live-room activity. It joins the room's IM group, shows the
 * group's messages in a barrage list, sends text, custom and gift messages, and runs a mute
 * countdown on the talk button. add2TIM must run first, because its join callback builds the
 * adapter and layout manager. Messages arriving through the listener that initTIMListener
 * registers, and messages this user sends, fill that list. If the user has scrolled up, a
 * jump-to-bottom container slides in instead of the list scrolling itself. Send errors and mute
 * notices both feed handleMuteState, which keeps a single countdown in mCountDown.
 */
package com.fenlavia.moyan.ui.activity.live

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.GsonUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.party.RoomBarrageAdapter
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.push.MuteNotice
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.queryUserMuteState
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.listener.IMEventListener
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.PartyGiftPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.utils.AnimationUtil
import com.fenlavia.moyan.utils.TimeUtil
import com.fenlavia.moyan.widget.CommonItemDecoration
import io.reactivex.rxjava3.disposables.Disposable

/**
 * @property mIMEventListener IMEventListener IM事件监听
 * @property mBarrageAdapter RoomBarrageAdapter? 房间上下文消息
 * @property mLayoutManager LinearLayoutManager?
 * @property mPivotX Float x位置
 * @property mCountDown Disposable?
 */
abstract class LiveTIMActivity : LiveRTCActivity() {
    /**
     * Keeps only group messages whose groupID equals the room's imId, appends them to the barrage
     * list and then decides between scrolling and showing the jump button.
     */
    internal val mIMEventListener: IMEventListener = object : IMEventListener() {
        override fun onNewMessage(message: V2TIMMessage) {
            super.onNewMessage(message)
            // Messages with an empty groupID are not group messages and are ignored.
            if (TextUtils.isEmpty(message.groupID)) return
            if (message.groupID == mRoomInfo.imId) {
                mBarrageAdapter?.addData(message)
                TencentManager.markFamilyMessageAsRead(message.groupID)

                mLayoutManager?.run {
                    // Example: after an append makes itemCount 20, a last fully visible position
                    // of 15 is below 18, so the button is shown. A position of 18 or 19 scrolls
                    // instead.
                    val lastVisibleItemPosition = findLastCompletelyVisibleItemPosition()
                    //最后完整可见位置 < 总条数-2 且下拉按钮未显示时，显示下拉按钮;否则需要时滚动到底部
                    if (lastVisibleItemPosition < itemCount - 2 && (findViewById<RelativeLayout>(R.id.rl_mike_chat_container)?.visibility != View.VISIBLE)) {
                        findViewById<RelativeLayout>(R.id.rl_mike_chat_container)?.also {
                            it.setGone(false)
                        }
                        // Slides the container along X using the pivot recorded in
                        // initRoomBarrageRecycler.
                        AnimationUtil.translateX(findViewById<RelativeLayout>(R.id.rl_mike_chat_container), mPivotX)
                        // Returning here skips the auto-scroll below, so the user's reading
                        // position is kept.
                        return
                    }
                    mBarrageAdapter?.run {
                        // Inside this run block, itemCount resolves to the adapter's count, not
                        // the layout manager's.
                        if (lastVisibleItemPosition >= itemCount - 2) {
                            scrollToBottom()
                        }
                    }
                }
            }
        }

    }
    /**
     * Stays null until add2TIM's join callback runs initRoomBarrageRecycler. Until then, addData
     * calls through ?. do nothing.
     */
    private var mBarrageAdapter: RoomBarrageAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * Read from the jump container when the list is initialised, with 0 if the view is missing.
     */
    internal var mPivotX: Float = 0f
    /**
     * The running mute countdown. It is disposed before a new one starts or when the mute is
     * lifted, so only one countdown updates the talk button.
     */
    private var mCountDown: Disposable? = null
    /**
     * A getter, so every access reads the current mLiveInfo rather than a stored copy.
     */
    private val mRoomInfo get() = mLiveInfo.liveRoom

    /**
     * 处理tim消息弹幕点击事件，
     * @param roomMember String
     */
    abstract fun handleTIMBarrageItem(roomMember: String)

    /**
     * 处理tim消息自定义，
     * @param barrageItem CustomMessageInfo
     */
    private fun handleBarrageCustomItemClick(barrageItem: CustomMessageInfo) {
        // Types 900 and 901 carry a UserBasic JSON in data, and its userId is passed on as a
        // string. Other types, null data or a failed parse do nothing.
        when (barrageItem.type) {
            900,
            901 -> {
                barrageItem.data?.translateJson(UserBasic::class.java)?.apply {
                    handleTIMBarrageItem(userId.toString())
                }
            }
        }
    }


    /**
     * 初始化加入派对房间消息 RecyclerView
     */
    private fun initRoomBarrageRecycler() {
        mPivotX = findViewById<RelativeLayout>(R.id.rl_mike_chat_container)?.pivotX ?: 0f
        // Tapping the jump container scrolls to the newest message.
        findViewById<RelativeLayout>(R.id.rl_mike_chat_container).setOnClickListener(
            DotOnclickListener.getDotOnclickListener {
                scrollToBottom()
            }
        )

        mBarrageAdapter = RoomBarrageAdapter().apply {

            // A tip text view is added as the list header.
            val tipView = View.inflate(this@LiveTIMActivity, R.layout.layout_party_tip, null) as TextView
            tipView.text = resources.getString(R.string.txt_party_live_tip)
            setHeaderView(tipView)

            // Text messages pass the sender id to handleTIMBarrageItem. Custom messages are
            // decoded as JSON CustomMessageInfo. All other element types are ignored.
            setOnItemClickListener { _, _, position ->
                val messageInfo = data[position]
                when (messageInfo.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        handleTIMBarrageItem(messageInfo.sender)
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        val customElem = messageInfo.customElem
                        // Kotlin's String(ByteArray) decodes UTF-8, matching the toByteArray()
                        // encoding in sendCustomMsg.
                        val jsonPayload = String(customElem.data)
                        jsonPayload.translateJson(CustomMessageInfo::class.java)?.apply {
                            handleBarrageCustomItemClick(this)
                        }
                    }
                }
            }
        }


        findViewById<RecyclerView>(R.id.recycler_live_barrage).apply {
            // Turning off change animations stops rows flashing when they are rebound. The cast
            // expects the default SimpleItemAnimator.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(CommonItemDecoration(30))
            mLayoutManager = LinearLayoutManager(this@LiveTIMActivity).also {
                // Items fill from the top. Moving to the newest item is left to scrollToBottom.
                it.stackFromEnd = false
            }
            layoutManager = mLayoutManager
            adapter = mBarrageAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Once scrolling stops with the last item even partly visible, the jump button
                    // is hidden. The listener, by contrast, uses completely visible positions.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lastVisibleItemPosition = mLayoutManager?.findLastVisibleItemPosition() ?: 0
                        if (lastVisibleItemPosition == mBarrageAdapter!!.itemCount - 1) {
                            this@LiveTIMActivity.findViewById<RelativeLayout>(R.id.rl_mike_chat_container)?.also {
                                it.setGone(true)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Requests the group member list. The result is dropped by the empty callback.
     */
    private fun loadTIMGroupInfo() {
        TencentManager.loadGroupMemberList(mRoomInfo.imId) {}
    }

    /**
     * The 200 ms delay gives a just-added item time to be inserted and laid out before scrolling.
     * The jump button is hidden at the same time.
     */
    private fun scrollToBottom() {
        findViewById<RecyclerView>(R.id.recycler_live_barrage)?.apply {
            postDelayed({
                this@LiveTIMActivity.findViewById<RelativeLayout>(R.id.rl_mike_chat_container)?.also {
                    it.setGone(true)
                }
                mBarrageAdapter?.run {
                    mLayoutManager?.scrollToPosition(itemCount - 1)
                }
            }, 200)
        }
    }

    /**
     * 展示派对礼物面板
     * @param members MutableList<RoomMemberInfo>? 麦位列表信息
     */
    internal fun showPartyGiftPopup(members: MutableList<RoomMemberInfo>? = null, basic: UserBasic? = null) {
        // The gift request is sent only when at least one recipient was chosen.
        showPopup(PartyGiftPopup(this@LiveTIMActivity, 4, members, basic) { giftInfo, toUserIds, toUserNames ->
            if (toUserIds.isNotEmpty()) {
                // Builds the request body from the room, live and RTM channel ids, the sender, the
                // gift id, the quantity and the recipient ids.
                val data: ArrayMap<String, Any?> = ArrayMap()
                data["roomNumber"] = mRoomInfo.roomId
                data["roomLiveId"] = mRoomInfo.liveId
                data["userId"] = MMKVUtils.userId
                data["giftId"] = giftInfo.giftId
                data["qty"] = giftInfo.giftNum
                data["toUserIds"] = toUserIds
                data["rtmChannelId"] = mRoomInfo.channelId
                // On success, one custom message of type 902 is posted per recipient name.
                // sendCustomMsg appends each one to the list after it is delivered.
                mViewModel.sendGifts(data) {
                    toUserNames.forEach {
                        val data = GsonUtils.toJson(
                            CustomMessageInfo(
                                type = 902,
                                data = "为${it}送出了${giftInfo.giftName}x${giftInfo.giftNum}"
                            )
                        )
                        sendCustomMsg(data)
                    }
                }
            }
        }, this@LiveTIMActivity)
    }

    /**
     * The barrage list is built inside the join callback, whatever its two arguments are, so it
     * exists only after joinGroup answers.
     */
    internal fun add2TIM() {
        TencentManager.joinGroup(mRoomInfo.imId) { _, _ ->
            loadTIMGroupInfo()
            initRoomBarrageRecycler()
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun handleMuteState(second: Long, isLogin: Boolean = true) {
        mCountDown?.dispose()
        if (isLogin) {
            App.getInstance().topActivity?.apply {
                showPopup(CenterTipPopup(this@apply, "您已被禁言"), this@apply)
            }
        }
        // The talk button is disabled for the whole countdown.
        findViewById<TextView>(R.id.action_talk_edit)?.isClickable = false
        findViewById<TextView>(R.id.action_talk_edit)?.isEnabled = false
        // Each tick gives the remaining seconds, which are multiplied by 1000 for formatting. For
        // example, 90 is formatted from 90000 ms. On completion the button is re-enabled and its
        // default text restored.
        mCountDown = countDown(second, isCountDown = true, callBack = {
            findViewById<TextView>(R.id.action_talk_edit).text = "${TimeUtil.getTimeSmartFormat(it * 1000)}秒后禁言结束"
        }, callCompleteBack = {
            findViewById<TextView>(R.id.action_talk_edit)?.isClickable = true
            findViewById<TextView>(R.id.action_talk_edit)?.isEnabled = true
            findViewById<TextView>(R.id.action_talk_edit).text = resources.getString(R.string.txt_come_on_talk)
        })
    }

    /**
     * When shutUp is false, the countdown is cleared and the talk button is enabled at once.
     * Otherwise the user's mute end time is fetched from the group before deciding.
     */
    internal fun handleTIMMute(muteNotice: MuteNotice) {
        if (!muteNotice.shutUp) {
            mCountDown?.dispose()
            findViewById<TextView>(R.id.action_talk_edit)?.isClickable = true
            findViewById<TextView>(R.id.action_talk_edit)?.isEnabled = true
            findViewById<TextView>(R.id.action_talk_edit).text = resources.getString(R.string.txt_come_on_talk)
        } else {
            TencentManager.loadGroupMembersInfo(mRoomInfo.imId, MMKVUtils.userId.toString()) {
                // The member info gives the mute end time in epoch seconds. For example, an end of
                // 5600 with now at 5000 leaves a 600-second countdown.
                val duration = it - System.currentTimeMillis() / 1_000
                // A non-positive end time, or a mute that has already expired, re-enables the talk
                // button instead of counting down.
                if (duration <= 0 || it <= 0 || !muteNotice.shutUp) {
                    mCountDown?.dispose()
                    findViewById<TextView>(R.id.action_talk_edit)?.isClickable = true
                    findViewById<TextView>(R.id.action_talk_edit)?.isEnabled = true
                    findViewById<TextView>(R.id.action_talk_edit).text = resources.getString(R.string.txt_come_on_talk)
                } else {
                    handleMuteState(duration)
                }
            }
        }
    }

    internal fun initTIMListener() {
        // Registering this listener is what makes incoming group messages reach the barrage list.
        TencentManager.addIMEventListener(mIMEventListener)
    }

    /**
     * 发送内容消息
     * @param content String
     */
    internal fun sendContentMsg(content: String) {
        // Creates a text message, sends it to the room group and appends it locally when the send
        // succeeds.
        val message =
            V2TIMManager.getMessageManager().createTextMessage(content)
        val callback = object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(v2TIMMessage: V2TIMMessage) {
                mBarrageAdapter?.addData(v2TIMMessage)
                scrollToBottom()
            }

            override fun onError(code: Int, desc: String?) {
                "消息发送失败=code=$code desc=$desc".loge()
                // 80001 shows a sensitive-content toast. 10017 asks whether the user is muted and,
                // if so, starts the countdown without a popup. Any other code shows a retry toast.
                when (code) {
                    80001 -> {
                        "消息发送失败,内容包含敏感词".showCenterToast()
                    }
                    10017 -> {
                        queryUserMuteState(mRoomInfo.imId, MMKVUtils.userId.toString()) { isMute, seconds ->
                            if (isMute) handleMuteState(seconds, false)
                        }
                    }
                    else -> "消息发送失败,请重试".showCenterToast()
                }
            }

            override fun onProgress(progress: Int) {

            }
        }
        // Arguments in order: no single receiver, the room group id, default priority,
        // onlineUserOnly false and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(
            message,
            null,
            mRoomInfo.imId,
            V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
            false,
            null,
            callback
        )
    }

    /**
     * 发送自定义消息
     * @param data String
     */
    internal fun sendCustomMsg(data: String) {
        // The JSON string is sent as UTF-8 bytes, which the item click handler decodes back into
        // CustomMessageInfo.
        val message = V2TIMManager.getMessageManager().createCustomMessage(data.toByteArray())

        val callback = object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(v2TIMMessage: V2TIMMessage) {
                mBarrageAdapter?.addData(v2TIMMessage)
                scrollToBottom()
            }

            override fun onError(code: Int, desc: String?) {
                "消息发送失败=code=$code desc=$desc".loge()
                // Same error handling as sendContentMsg: sensitive-content toast, mute check with
                // countdown, or a retry toast.
                when (code) {
                    80001 -> {
                        "消息发送失败,内容包含敏感词".showCenterToast()
                    }
                    10017 -> {
                        queryUserMuteState(mRoomInfo.imId, MMKVUtils.userId.toString()) { isMute, seconds ->
                            if (isMute) handleMuteState(seconds, false)
                        }
                    }
                    else -> "消息发送失败,请重试".showCenterToast()
                }
            }

            override fun onProgress(progress: Int) {

            }
        }
        // Sent to the room group with the same arguments as text messages.
        V2TIMManager.getMessageManager().sendMessage(
            message,
            null,
            mRoomInfo.imId,
            V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
            false,
            null,
            callback
        )
    }

}
