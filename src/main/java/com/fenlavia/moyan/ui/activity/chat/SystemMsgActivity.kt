/*
 * Shows the one-to-one message history of a single chat in a reversed vertical list. The chat
 * arrives either as a ChatInfo or as its JSON string. initView checks the chat, marks it read,
 * clears all notifications and loads the first page, then registers a text-message listener that
 * destroy removes. All paging goes through loadChatMessages: a null anchor loads the newest page
 * and replaces the list, while each pull-to-refresh passes mLastMsg to append an older page.
 * mLastMsg and the refresh control's enabled flag are the paging state that each load updates.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.dylanc.viewbinding.binding
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.MessageHistoryAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.databinding.ActivitySystemMsgBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.blankj.utilcode.util.NotificationUtils

class SystemMsgActivity : BaseActivity<BaseViewModel>() {
    companion object {
        const val EXTRA_CHAT_INFO = "extra_chat_info"
        /**
         * initView reads this extra with getSerializableExtra, so a ChatInfo passed here is taken
         * as is.
         */
        fun actionSystemMsg(activity: Activity, chatInfo: ChatInfo) {
            Intent(activity, SystemMsgActivity::class.java).apply {
                putExtra(EXTRA_CHAT_INFO, chatInfo)
            }.run {
                activity.startActivity(this)
            }
        }
    }

    private val binding: ActivitySystemMsgBinding by binding()

    private lateinit var mChatInfo: ChatInfo

    private lateinit var mAdapter: MessageHistoryAdapter

    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Set to the last message of a full page and cleared when a load returns nothing. It is left
     * unchanged after a short page.
     */
    private var mLastMsg: V2TIMMessage? = null

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    private val mTIMSimpleMsgListener = object : V2TIMSimpleMsgListener() {
        override fun onRecvC2CTextMessage(msgID: String?, sender: V2TIMUserInfo?, text: String?) {
            super.onRecvC2CTextMessage(msgID, sender, text)
            // An incoming text message from this chat marks the chat read, then reloads the first
            // page, replacing the list.
            if (sender?.userID != mChatInfo.id) return
            TencentManager.markC2CMessageAsRead(mChatInfo.id) {
                loadChatMessages(null)
            }
        }
    }

    /**
     * Fetches up to count messages of this chat before lastMsg, or the newest ones when lastMsg is
     * null. A null anchor re-enables pull-to-refresh and replaces the list, while a non-null
     * anchor appends to it. A page shorter than the fixed 20, not count, disables refresh because
     * no more history is expected. A full page stores its last item as the next anchor.
     */
    private fun loadChatMessages(lastMsg: V2TIMMessage?, count: Int = 20) {
        if (lastMsg == null) {
            binding.refreshMessage.isEnabled = true
        }
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(
            mChatInfo.id,
            count,
            lastMsg,
            object : V2TIMValueCallback<List<V2TIMMessage>?> {
                override fun onError(code: Int, desc: String?) {
                    binding.refreshMessage.isRefreshing = false
                }

                override fun onSuccess(msgList: List<V2TIMMessage>?) {
                    binding.refreshMessage.isRefreshing = false
                    if (msgList.isNullOrEmpty()) {
                        mLastMsg = null
                        return
                    }
                    if (lastMsg == null) {
                        // With fewer than 5 messages, the rows stack from the end of the reversed
                        // layout. For example, 3 messages sets this to true and 12 sets it to
                        // false.
                        mLayoutManager.stackFromEnd = msgList.size < 5
                        mAdapter.setList(msgList)
                    } else {
                        mAdapter.addData(msgList)
                    }
                    if (msgList.size < 20) {
                        binding.refreshMessage.isEnabled = false
                        return
                    } else {
                        mLastMsg = msgList[msgList.size - 1]
                    }
                }
            })
    }

    override fun destroy() {
        super.destroy()
        //注销监听
        V2TIMManager.getInstance().removeSimpleMsgListener(mTIMSimpleMsgListener);
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Any extra that is neither a ChatInfo nor a String becomes a default ChatInfo. It is kept
        // only if it passes the id check below.
        intent.getSerializableExtra(EXTRA_CHAT_INFO)?.let {
            val chatInfo: ChatInfo = when (it) {
                is ChatInfo -> {
                    it
                }
                is String -> {
                    GsonUtils.fromJson(it, ChatInfo::class.java)
                }
                else -> {
                    ChatInfo()
                }
            }
            mChatInfo = chatInfo
        } ?: run {
            showCenterToast("当前会话不存在")
            finish()
            return
        }

        // Every later call uses mChatInfo.id, so an empty id ends the screen before anything
        // loads.
        if (TextUtils.isEmpty(mChatInfo.id)) {
            showCenterToast("当前会话不存在")
            finish()
            return
        }

        TencentManager.markC2CMessageAsRead(mChatInfo.id)

        mAdapter = MessageHistoryAdapter()
        // With reverseLayout set to true, adapter position 0 sits at the bottom of the list. The
        // title-bar tap below scrolls back to that position.
        mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        binding.recyclerSystem.run {
            addItemDecoration(CommonItemDecoration(40))
            mLayoutManager.stackFromEnd = false
            layoutManager = mLayoutManager
            adapter = mAdapter
        }
        NotificationUtils.cancelAll()

        // mLastMsg is still null at this point, so this call loads the newest page.
        loadChatMessages(mLastMsg)

        // The listener reads mChatInfo.id and reloads the list, so it is registered only after
        // both the chat and the adapter are set up.
        V2TIMManager.getInstance().addSimpleMsgListener(mTIMSimpleMsgListener)

        binding.refreshMessage.setOnRefreshListener {
            loadChatMessages(mLastMsg)
        }
        binding.titleBarSystemMsg.setOnClickListener {
            binding.recyclerSystem.scrollToPosition(0)
        }
    }

    override fun getPageName(): String {
        return "系统消息"
    }

    override fun getLayoutId(): Int = R.layout.activity_system_msg
}
