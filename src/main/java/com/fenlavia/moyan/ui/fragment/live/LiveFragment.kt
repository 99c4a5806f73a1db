/*
 * Hosts the live section as a tab pager with three pages: the hot and followed live lists, both
 * built by CommonLiveFragment from a type constant, and the chat-room index. It needs no view
 * model of its own, so it is typed with NoViewModel.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.NoViewModel
import com.fenlavia.moyan.databinding.FragmentLiveBinding
import com.fenlavia.moyan.ui.fragment.initTabPager

/**
 * 直播：热门、关注、语聊房
 */
class LiveFragment : BaseFragment<NoViewModel>() {

    private val binding by binding<FragmentLiveBinding>()

    override fun initView(savedInstanceState: Bundle?) {
        // The three titles are listed in the same order as the three pages passed below.
        initTabPager(
            binding.indicatonLive, binding.vpLive, listOf("热门", "关注", "语聊房"),
            listOf(
                CommonLiveFragment.newInstance(CommonLiveFragment.TYPE_HOT),
                CommonLiveFragment.newInstance(CommonLiveFragment.TYPE_FOLLOW),
                ChatRoomIndexFragment.newInstance()
            )
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_live

    override fun getPageName(): String = "直播"

    override fun viewModelClass(): Class<NoViewModel> = NoViewModel::class.java

    companion object {
        fun newInstance() = LiveFragment()
    }
}
