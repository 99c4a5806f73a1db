/*
 * Hosts a single-tab pager holding ConversationFragment, set up through initTabPager, and a
 * read-all button that posts true to markReadMsgLiveData on the shared MainViewModel.
 */
package com.fenlavia.moyan.ui.fragment.conversation

import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.databinding.FragmentMessageBinding
import com.fenlavia.moyan.ui.fragment.initTabPager
import com.fenlavia.moyan.ui.viewmodel.MainViewModel

/**
 * 消息：会话列表(ConversationFragment)，一键已读
 */
class MessageFragment : BaseFragment<MainViewModel>() {

    private val binding by binding<FragmentMessageBinding>()

    override fun isShareVM() = true

    override fun initView(savedInstanceState: Bundle?) {
        initTabPager(binding.messageMagicIndicator, binding.viewPagerMsg, listOf("消息"), listOf(ConversationFragment.newInstance()))
        // This fragment only posts the request and does not act on it itself. Because the view
        // model is shared, other screens using MainViewModel can observe it.
        binding.actionReadAllMsg.setOnClickListener { mViewModel.markReadMsgLiveData.postValue(true) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_message

    override fun getPageName(): String = "消息"

    override fun viewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    companion object {
        fun newInstance() = MessageFragment()
    }
}
