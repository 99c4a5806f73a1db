/*
 * Adds the IM side of a party room on top of RoomRTCActivity. It joins the room's IM group, and
 * the join callback builds the barrage list that shows group messages, sending taps on text or
 * custom messages to handleTIMBarrageItem. Incoming messages reach the list through
 * mIMEventListener, which appends them and then either follows the bottom or reveals a new-message
 * button, depending on the scroll position. Text, custom and gift messages are sent to the same
 * group, and send errors are mapped to mute handling or toasts. Mute disables the talk input and
 * runs a countdown kept in mCountDown, which every mute or unmute path disposes first.
 */
package com.fenlavia.moyan.ui.activity.room

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dylanc.viewbinding.binding
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.party.RoomBarrageAdapter
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.push.MuteNotice
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityPartyRoomBinding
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
import com.blankj.utilcode.util.GsonUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 使用IM的房间基类
 */
abstract class RoomTIMActivity : RoomRTCActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_party_room
    }

    override fun getPageName(): String {
        return "派对房间"
    }

    val binding by binding<ActivityPartyRoomBinding>()

    private var mBarrageAdapter: RoomBarrageAdapter? = null

    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * Holds the new-message container's pivotX as read once, before the button is ever animated,
     * and is passed to AnimationUtil.translateX each time the button is revealed.
     */
    internal var mPivotX = 0f

    /**
     * Only custom types 900 and 901 react to a tap: their data is parsed as UserBasic and its
     * userId is forwarded. Other types, null data or a failed parse do nothing.
     */
    private fun handleBarrageCustomItemClick(customMessageInfo: CustomMessageInfo) {
        when (customMessageInfo.type) {
            900, 901 -> {
                customMessageInfo.data?.apply {
                    val userBasic = translateJson(this, UserBasic::class.java)

                    userBasic?.run {
                        handleTIMBarrageItem(this.userId.toString())
                    }
                }
            }
        }
    }

    /**
     * 处理点击弹幕中的用户
     */
    abstract fun handleTIMBarrageItem(userId: String)


    /**
     * Runs from the join callback in add2TIM, so mBarrageAdapter and mLayoutManager stay null
     * until the group join returns, and the null-safe calls elsewhere skip their work until then.
     */
    private fun initRoomBarrageRecycler() {

        mPivotX = binding.includeNewMessage.llNewMessageContainer.pivotX

        binding.includeNewMessage.llNewMessageContainer.setOnClickListener {
            scrollToBottom()
        }

        mBarrageAdapter = RoomBarrageAdapter().apply {
            //设置提醒内容
            setHeaderView(View.inflate(this@RoomTIMActivity, R.layout.layout_party_tip, null).let {
                (it as TextView).apply {
                    text = resources.getString(R.string.txt_party_live_tip)
                }
            })

            setOnItemClickListener { _, _, position ->
                val v2TIMMessage = data[position]
                when (v2TIMMessage.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        //点击了文本消息的发送者
                        handleTIMBarrageItem(v2TIMMessage.sender)
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        // The custom payload is decoded as UTF-8 JSON, which matches
                        // sendCustomMsg, where toByteArray() encodes with UTF-8 by default.
                        val string = String(v2TIMMessage.customElem.data, Charsets.UTF_8)
                        //处理自定义消息
                        val customMessageInfo = translateJson(string, CustomMessageInfo::class.java)

                        customMessageInfo?.let {
                            handleBarrageCustomItemClick(it)
                        }

                    }
                }
            }

        }


        binding.recyclerRoomBarrage.run {
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).let {
                it.supportsChangeAnimations = false
            }

            addItemDecoration(CommonItemDecoration(30))

            mLayoutManager = LinearLayoutManager(this@RoomTIMActivity).apply {
                // The list fills from the top. Following new messages to the bottom is done by
                // hand through scrollToBottom rather than by stackFromEnd.
                stackFromEnd = false
            }

            layoutManager = mLayoutManager

            adapter = mBarrageAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When a scroll settles with the last adapter position visible, the button is
                    // hidden. For example, with 10 items, a last visible position of 9 hides it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滑动
                        val lastVisibleItemPosition = mLayoutManager?.findLastVisibleItemPosition() ?: 0
                        if (lastVisibleItemPosition == mBarrageAdapter!!.itemCount - 1) {
                            binding.includeNewMessage.llNewMessageContainer.setGone(true)
                        }
                    }
                }
            })
        }


    }

    /**
     * 加载IM群成员列表
     */
    private fun loadTIMGroupInfo() {
        TencentManager.loadGroupMemberList(mRoomInfo.imId) {

        }
    }

    /**
     * 滚动弹幕到底部
     */
    private fun scrollToBottom() {
        // The hide and scroll are posted on the list with a 200 ms delay, so they run after the
        // caller's addData has returned. The target is itemCount - 1, the last adapter position.
        binding.recyclerRoomBarrage.postDelayed({
            binding.includeNewMessage.llNewMessageContainer.setGone(true)

            mBarrageAdapter?.apply {
                mLayoutManager?.scrollToPosition(itemCount - 1)
            }

        }, 200)
    }

    /**
     * 加入IM群组
     */
    internal fun add2TIM() {

        // The join result parameters are ignored, so the member load and the list setup run
        // whatever the outcome. Each call runs initRoomBarrageRecycler again, which builds a new
        // adapter and adds another item decoration and scroll listener to the same RecyclerView.
        TencentManager.joinGroup(mRoomInfo.imId) { _, _ ->
            loadTIMGroupInfo()
            initRoomBarrageRecycler()
        }


    }

    /**
     * IM监听
     */
    internal val mIMEventListener = object : IMEventListener() {
        override fun onNewMessage(v2TIMMessage: V2TIMMessage) {
            super.onNewMessage(v2TIMMessage)
            //新消息
            v2TIMMessage.apply {
                // Messages without a group ID are ignored, and the next check drops messages from
                // any group other than this room's.
                if (groupID.isNullOrEmpty()) return

                if (groupID == mRoomInfo.imId) {

                    mBarrageAdapter?.addData(this)

                    // After appending, the room group's messages are marked read through
                    // TencentManager.markFamilyMessageAsRead.
                    TencentManager.markFamilyMessageAsRead(groupID)

                    // Decides between following the list and prompting the user. With 20 items
                    // after the append, a last fully visible position of 18 satisfies 18 >= 18 and
                    // scrolls to the bottom. Position 12 shows and animates the button if it is
                    // hidden. If the button is already shown, neither branch acts for position 12.
                    mLayoutManager?.findLastCompletelyVisibleItemPosition()?.let { lastCompletelyVisibleItemPosition ->

                        if (lastCompletelyVisibleItemPosition < mLayoutManager!!.itemCount - 2 && binding.includeNewMessage.llNewMessageContainer.visibility != View.VISIBLE) {
                            //最后一个完整可见item在itemCount - 2之前时显示新消息按钮
                            binding.includeNewMessage.llNewMessageContainer.setGone(false)
                            AnimationUtil.translateX(binding.includeNewMessage.llNewMessageContainer, mPivotX)
                        } else {
                            mBarrageAdapter?.apply {
                                if (lastCompletelyVisibleItemPosition >= itemCount - 2) {
                                    scrollToBottom()
                                }
                            }
                        }
                    }


                }

            }

        }
    }

    private var mCountDown: Disposable? = null

    @SuppressLint("SetTextI18n")
    internal fun handleMuteState(muteUntil: Long, show: Boolean = true) {
        //判断禁言状态
        //停止计时
        mCountDown?.dispose()

        if (show) {
            App.instance.topActivity?.let {
                CenterTipPopup(it, "您已被禁言").showPopup(it)
            }
        }

        binding.actionTalkEdit.run {
            //更改禁言状态
            isClickable = false
            isEnabled = false
        }

        //倒计时直到禁言解除
        mCountDown = countDown(muteUntil, isCountDown = true, callBack = {
            binding.actionTalkEdit.text = "${TimeUtil.getTimeSmartFormat(it * 1000)}秒后禁言结束"
        }, callCompleteBack = {
            binding.actionTalkEdit.run {
                //更改禁言状态
                isClickable = true
                isEnabled = true
                text = resources.getString(R.string.txt_come_on_talk)
            }
        })


    }

    /**
     * An unmute notice re-enables input at once. A mute notice does not carry the duration, so the
     * current user's mute end time is fetched from the group member info.
     */
    internal fun handleTIMMute(muteNotice: MuteNotice) {
        val shutUp = muteNotice.shutUp

        if (!shutUp) {
            //停止计时
            mCountDown?.dispose()
            binding.actionTalkEdit.run {
                //更改禁言状态
                isClickable = true
                isEnabled = true
                text = resources.getString(R.string.txt_come_on_talk)
            }

            return
        }

        //主动去获取禁言时长
        TencentManager.loadGroupMembersInfo(mRoomInfo.imId, MMKVUtils.userId.toString()) { muteUntil: Long ->
            val mm = muteUntil - System.currentTimeMillis() / 1000

            if (muteUntil > 0 && mm > 0 && shutUp) {
                handleMuteState(mm)
            } else {
                //停止计时
                mCountDown?.dispose()

                binding.actionTalkEdit.run {
                    //更改禁言状态
                    isClickable = true
                    isEnabled = true
                    text = resources.getString(R.string.txt_come_on_talk)
                }
            }
        }
    }


    /**
     * 初始化IM监听
     */
    internal fun initTIMListener() {
        //注册事件监听
        TencentManager.addIMEventListener(mIMEventListener)
    }

    /**
     * Sends plain text to the room group. On success the returned message is appended to the
     * barrage locally and the list scrolls to the bottom.
     */
    internal fun sendContentMsg(content: String) {
        // 创建普通文本消息
        val v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(content)

        // 发送消息
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mRoomInfo.imId, 0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {
            }

            override fun onError(code: Int, desc: String?) {
                loge("消息发送失败=code=$code desc=$desc")
                when (code) {
                    // Code 10017 is the mute case, per the inline comment. It re-queries the
                    // user's mute state and starts the countdown without a popup, and does nothing
                    // if the query reports not muted.
                    10017 -> {
                        //禁言
                        queryUserMuteState(mRoomInfo.imId, MMKVUtils.userId.toString()) { isMute, timeSecond ->
                            if (isMute) {
                                handleMuteState(timeSecond, show = false)
                            }
                        }
                    }
                    // Code 80001 is the sensitive-word case, per the inline comment, and gets its
                    // own toast. Any other code gets a generic retry toast.
                    80001 -> {
                        //敏感词
                        showCenterToast("消息发送失败,内容包含敏感词")
                    }
                    else -> {
                        showCenterToast("消息发送失败,请重试")
                    }
                }
            }

            override fun onSuccess(t: V2TIMMessage) {
                mBarrageAdapter?.addData(t)
                scrollToBottom()
            }
        })
    }

    /**
     * 派对礼物面板: 送给选中的麦上用户，成功后为每位收礼人发一条 902 消息
     */
    internal fun showPartyGiftPopup(onlineData: List<RoomMemberInfo>? = null, userBasicInfo: UserBasic? = null) {
        // The popup's callback supplies the gift and the parallel lists of recipient IDs and
        // names.
        PartyGiftPopup(this, 4, onlineData, userBasicInfo) { giftInfo, toUserIds, toUserNames ->
            if (toUserIds.isEmpty()) return@PartyGiftPopup
            val data = hashMapOf<String, Any>(
                "roomNumber" to mRoomInfo.roomNumber, "roomLiveId" to mRoomInfo.roomLiveId, "userId" to MMKVUtils.userId,
                "giftId" to giftInfo.giftId, "qty" to giftInfo.giftNum, "toUserIds" to toUserIds
            )
            // In sendGifts' callback, one type-902 custom message is sent per recipient name. Two
            // names produce two barrage messages, each naming its recipient, the gift and the
            // quantity.
            mViewModel.sendGifts(data) {
                toUserNames.forEach { sendCustomMsg(GsonUtils.toJson(CustomMessageInfo(902, "为${it}送出了${giftInfo.giftName}x${giftInfo.giftNum}"))) }
            }
        }.showPopup(this)
    }

    /**
     * Sends a JSON string as a custom message to the room group, with the same error mapping and
     * local append as sendContentMsg. Type-902 messages arrive here from the gift flow.
     */
    internal fun sendCustomMsg(data: String) {
        // 创建自定义消息
        val v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data.toByteArray())

        // 发送消息
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mRoomInfo.imId, 0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {
            }

            override fun onError(code: Int, desc: String?) {
                loge("消息发送失败=code=$code desc=$desc")
                when (code) {
                    10017 -> {
                        //禁言
                        queryUserMuteState(mRoomInfo.imId, MMKVUtils.userId.toString()) { isMute, timeSecond ->
                            if (isMute) {
                                handleMuteState(timeSecond, show = false)
                            }
                        }
                    }
                    80001 -> {
                        //敏感词
                        showCenterToast("消息发送失败,内容包含敏感词")
                    }
                    else -> {
                        showCenterToast("消息发送失败,请重试")
                    }
                }
            }

            override fun onSuccess(t: V2TIMMessage) {
                mBarrageAdapter?.addData(t)
                scrollToBottom()
            }
        })
    }

}
