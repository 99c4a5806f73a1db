/*
 * Shows a voice room's list of requests to go on the mic, and lets the user agree to or refuse
 * each one through the shared VoiceChatRoomViewModel. initView wires the agree and refuse buttons
 * to handleApply. A successful result reloads the list, and a failure shows a toast. The list
 * first loads in lazyLoad and reloads whenever a RefreshPageEvent of type 417 arrives on the main
 * thread.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.voiceroom.ApplyMikeListAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.VoiceChatRoomViewModel
import com.fenlavia.moyan.widget.EmptyView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VCRApplyMikeListFragment : BaseFragment<VoiceChatRoomViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_list

    override fun getPageName(): String = "上麦申请"

    private val binding: FragmentListBinding by binding()

    private var roomId: Int = 0

    private lateinit var adapter: ApplyMikeListAdapter

    companion object {
        /**
         * The room id is passed in the arguments bundle under "room_id", and initView reads it
         * back from there.
         */
        fun newInstance(roomId: Int): VCRApplyMikeListFragment {
            val fragment = VCRApplyMikeListFragment()
            val bundle = Bundle()
            bundle.putInt("room_id", roomId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun viewModelClass(): Class<VoiceChatRoomViewModel> {
        return VoiceChatRoomViewModel::class.java
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to room 0 when no arguments were set.
        roomId = arguments?.getInt("room_id") ?: 0
        adapter = ApplyMikeListAdapter()
        // Only views registered here send child clicks, so the listener below sees just agree and
        // refuse.
        adapter.addChildClickViewIds(R.id.refuse, R.id.agree)
        adapter.setEmptyView(EmptyView(requireContext()).apply {
            setEmptyImg(R.mipmap.img_dark_empty_placeholder)
        })
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.agree -> {
                    mViewModel.handleApply(item.id, true)
                }

                R.id.refuse -> {
                    mViewModel.handleApply(item.id, false)
                }
            }
        }
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter

        // Any successful agree or refuse reloads the whole list, so the handled request drops out
        // of it.
        mViewModel.handleApplyResult.observe(this) { result ->
            result.onSuccess {
                loadData()
            }.onFailure {
                showCenterToast(it.message ?: "处理失败")
            }
        }
    }

    /**
     * The timestamp is the local clock plus MMKVUtils.serviceTimeDice, in whole seconds. The first
     * callback replaces the adapter's list and the second appends further pages.
     */
    private fun loadData() {
        mViewModel.getApplyMikeList(
            roomId,
            ((System.currentTimeMillis() + MMKVUtils.serviceTimeDice) / 1000).toInt(),
            true,
            { list ->
                adapter.setList(list)
            },
            { list ->
                // Further pages: fewer than 10 items means the list is complete
                if (list.isEmpty()) {
                    // An empty page stops further load-more requests.
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.addData(list)
                    if (list.size < 10) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        // For example, a page of 10 items keeps load-more open, while a page of 7
                        // takes the loadMoreEnd branch above.
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            },
        )
    }

    override fun lazyLoad() {
        super.lazyLoad()
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshPageEvent) {
        when (event.type) {
            // Only event type 417 reloads this list, and other types are ignored.
            417 -> {
                loadData()
            }
        }
    }
}
