package com.fenlavia.moyan.ui.fragment.conversation

import android.view.View
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.adapter.ConversationListAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.databinding.FragmentConversationBinding
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.viewmodel.MainViewModel
import com.tencent.imsdk.v2.V2TIMConversation

/**
 * The conversation list of the message tab: one-to-one chats and the groups shown with them, newest first;
 * the unread total goes to MainViewModel. The page (ConversationFragment) adds the header, menus and clicks.
 */
abstract class BaseConversationFragment : BaseFragment<MainViewModel>() {

    internal val binding by binding<FragmentConversationBinding>()

    internal lateinit var mAdapter: ConversationListAdapter

    /** The header's family and square entries. */
    internal var mFamilyContainerView: View? = null
    internal var mSquareContainerView: View? = null

    override fun viewModelClass() = MainViewModel::class.java

    override fun isShareVM() = true

    override fun useEventBus() = true

    /** A group shows in the list once it has a message (a joined family or square that talked). */
    fun judgeIMGroupOnlyShow(conversation: V2TIMConversation) =
        conversation.type == V2TIMConversation.V2TIM_GROUP && conversation.lastMessage != null

    /** Loads every conversation again (one-to-one chats, families and squares). */
    fun loadFamilyConversation() {
        TencentManager.loadConversationList { list ->
            binding.swipeRefreshMessage.finishRefresh()
            mAdapter.setList(list.orEmpty().filter { it.type == V2TIMConversation.V2TIM_C2C || judgeIMGroupOnlyShow(it) }.sortedNewest())
            mViewModel.calculateMessageNam(mAdapter.data)
        }
    }

    /** Changed conversations replace their rows (new ones are added); the list is then newest first. */
    fun updateConversation(conversationList: MutableList<V2TIMConversation>) {
        val ids = conversationList.map { it.conversationID }
        mAdapter.setList((mAdapter.data.filter { it.conversationID !in ids } + conversationList).sortedNewest())
        mViewModel.calculateMessageNam(mAdapter.data)
    }

    fun addConversation(conversationList: MutableList<V2TIMConversation>) = updateConversation(conversationList)

    private fun List<V2TIMConversation>.sortedNewest() = sortedByDescending { it.lastMessage?.timestamp ?: 0 }
}
