/*
 * Shows a pull-to-refresh, paged list of voice chat rooms, with an empty-state view, and opens the
 * tapped room by its id. loadData asks the view model for a page and passes three callbacks: one
 * replaces the list, one appends a page, one resets the loading state. loadData uses the adapter,
 * so initView must have created it first.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.voiceroom.ChatRoomIndexAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.databinding.FragmentChatRoomIndexBinding
import com.fenlavia.moyan.ui.activity.voice_chat_room.VoiceChatRoomActivity
import com.fenlavia.moyan.ui.viewmodel.VoiceChatRoomViewModel
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.fenlavia.moyan.widget.EmptyView
import util.common.ui.display.DisplaySizeUtils

/**
 * 语音房间首页
 */
class ChatRoomIndexFragment : BaseFragment<VoiceChatRoomViewModel>() {

    private val binding by binding<FragmentChatRoomIndexBinding>()

    /**
     * Set in initView; the listeners and all three loadData callbacks use it.
     */
    private lateinit var adapter: ChatRoomIndexAdapter

    override fun getLayoutId(): Int = R.layout.fragment_chat_room_index

    companion object {
        @JvmStatic
        fun newInstance() = ChatRoomIndexFragment()
    }

    override fun viewModelClass(): Class<VoiceChatRoomViewModel> =
        VoiceChatRoomViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {

        binding.refreshLayout.setOnRefreshListener {
            // Load-more is switched off during a refresh so an append cannot overlap the reload;
            // the callbacks that replace the list or handle a failure turn it back on.
            adapter.loadMoreModule.isEnableLoadMore = false
            loadData(true)
        }
        binding.recyclerList.addItemDecoration(
            CommonItemDecoration(
                DisplaySizeUtils.dp2px(5.0f),
                38963
            )
        )
        adapter = ChatRoomIndexAdapter()
        val emptyView = EmptyView(requireContext())
        emptyView.setEmptyText("没有正在开播的小可爱(*╹▽╹*)")
        emptyView.setEmptySubText("快去呼叫小伙伴唠嗑吧~")
        adapter.setEmptyView(emptyView)
        binding.recyclerList.adapter = adapter
        // The tapped position indexes the adapter's data, and only that room's id is passed on.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The second launch parameter is left at its default value
            VoiceChatRoomActivity.launch(
                this.context,
                roomId = item.id
            )
        }
        adapter.loadMoreModule.setOnLoadMoreListener { loadData(false) }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        loadData(true)
    }

    /**
     * true is passed for the first load and pull-to-refresh, false for load-more.
     */
    fun loadData(isRefresh: Boolean) {
        mViewModel.getChatRoomIndex(isRefresh, {
            binding.refreshLayout.finishRefresh()
            adapter.setList(it)
            adapter.loadMoreModule.isEnableLoadMore = true
        }, {
            if (it.isEmpty()) {
                // An empty page means there is nothing more to load.
                adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                adapter.addData(it)
                // A short page is treated as the last: 7 rooms are appended and load-more ends,
                // while 10 leaves it ready for another page.
                if (it.size < 10) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }, {
            // Both the refresh indicator and the load-more footer are reset, since either kind of
            // load may have failed.
            binding.refreshLayout.finishRefresh()
            adapter.loadMoreModule.loadMoreFail()
            adapter.loadMoreModule.isEnableLoadMore = true
        })
    }

    override fun getPageName(): String = "语聊房首页"
}
