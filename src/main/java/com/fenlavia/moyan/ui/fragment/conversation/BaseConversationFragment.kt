/*
 * Base for conversation-list pages, all on the shared MainViewModel. loadFamilyConversation
 * fetches every conversation through TencentManager, keeps one-to-one chats and groups that have a
 * real last message, and sorts them newest first. updateConversation merges later changes by
 * conversationID. Both end by passing the adapter's whole list to calculateMessageNam. Subclasses
 * must assign mAdapter before either runs.
 */
package com.fenlavia.moyan.ui.fragment.conversation

import androidx.constraintlayout.widget.ConstraintLayout
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.adapter.ConversationListAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.databinding.FragmentConversationBinding
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.viewmodel.MainViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 会话列表：单聊和有消息的群聊，按最后一条消息时间倒序，未读数汇总到 MainViewModel.messageNumData
 */
abstract class BaseConversationFragment : BaseFragment<MainViewModel>() {

    protected val binding by binding<FragmentConversationBinding>()

    /**
     * lateinit: a subclass must assign it before any load or update reaches it.
     */
    protected lateinit var mAdapter: ConversationListAdapter

    protected var mFamilyContainerView: ConstraintLayout? = null

    protected var mSquareContainerView: ConstraintLayout? = null

    override fun viewModelClass() = MainViewModel::class.java

    override fun isShareVM() = true

    override fun useEventBus() = true

    /**
     * 群会话只在有消息时显示
     */
    fun judgeIMGroupOnlyShow(conversation: V2TIMConversation) =
        conversation.type == V2TIMConversation.V2TIM_GROUP && hasMessage(conversation)

    private fun hasMessage(conversation: V2TIMConversation) =
        conversation.lastMessage != null && conversation.lastMessage.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_NONE

    fun loadFamilyConversation() {
        TencentManager.loadConversationList { list ->
            // the answer may come after the view is gone (the main screen closed meanwhile)
            view ?: return@loadConversationList
            binding.swipeRefreshMessage.finishRefresh()
            // A null list becomes empty, which clears the adapter. Sorting comes after the filter,
            // so every remaining conversation has a non-null lastMessage to sort by.
            mAdapter.setList(list.orEmpty().filter {
                (it.type == V2TIMConversation.V2TIM_C2C && hasMessage(it)) || judgeIMGroupOnlyShow(it)
            }.sortedByDescending { it.lastMessage.timestamp })
            // Recounted from the whole filtered list, not from the raw answer.
            mViewModel.calculateMessageNam(mAdapter.data)
        }
    }

    /**
     * 已有的会话原位更新，新的会话插到最前
     */
    fun updateConversation(conversationList: List<V2TIMConversation>) {
        conversationList.forEach { conversation ->
            val index = mAdapter.data.indexOfFirst { it.conversationID == conversation.conversationID }
            // A known conversation is replaced where it stands and is not re-sorted. Each new one
            // goes to index 0 in turn, so if new A then new B arrive in one call, B ends up above
            // A.
            if (index >= 0) mAdapter.setData(index, conversation) else mAdapter.addData(0, conversation)
        }
        // The totals are recomputed once, after every change in the batch is merged.
        mViewModel.calculateMessageNam(mAdapter.data)
    }

    /**
     * Adding goes through the same merge, so a conversation already in the list is replaced rather
     * than shown twice.
     */
    fun addConversation(conversationList: List<V2TIMConversation>) = updateConversation(conversationList)
}
