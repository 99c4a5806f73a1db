/*
 * Shows one paged list for a voice chat room: page_type 0 loads the audience list and any other
 * value loads the noble list, each through its own pair of view model results. initView reads the
 * arguments, fixes a start time, builds the adapter and requests the first page. Later pages come
 * from the adapter's load-more callback. Totals and item clicks go back to the parent through
 * fragment results, and a RefreshPageEvent of type 415 reloads the first page.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.voiceroom.VCRAudienceListAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.viewmodel.VoiceChatRoomViewModel
import com.fenlavia.moyan.widget.EmptyView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VCRAudienceListFragment : BaseFragment<VoiceChatRoomViewModel>() {

    companion object {
        /**
         * type picks the list (0 means audience, anything else noble), and roomId chooses which
         * room's data is requested.
         */
        fun newInstance(type: Int, roomId: Int): VCRAudienceListFragment {
            return VCRAudienceListFragment().apply {
                arguments = Bundle().apply {
                    putInt("page_type", type)
                    putInt("room_id", roomId)
                }
            }
        }
    }

    private val binding: FragmentListBinding by binding()

    private lateinit var adapter: VCRAudienceListAdapter
    private var pageType = 0
    private var roomId = 0
    /**
     * Epoch time in seconds, taken once in initView and sent with every request, refreshes
     * included.
     */
    private var startTime = 0L

    override fun getLayoutId(): Int = R.layout.fragment_list

    override fun viewModelClass(): Class<VoiceChatRoomViewModel> = VoiceChatRoomViewModel::class.java

    override fun getPageName(): String = "关注列表"

    override fun useEventBus(): Boolean = true

    /**
     * Registers only the two observers matching pageType; the other list's results are never
     * watched.
     */
    override fun initObserver() {
        if (pageType == 0) {
            mViewModel.audienceListResult.observe(this) {
                // A successful first page replaces the whole list and reports its total record
                // count to the parent under the audience_number key.
                it.onSuccess { response ->
                    setFragmentResult("audience_number", Bundle().apply {
                        putInt("audience_total_num", response.totalRecord)
                    })
                    adapter.setList(response.records)
                }.onFailure {
                    showCenterToast(it.message ?: "获取数据失败")
                }
            }
            mViewModel.audienceListMoreResult.observe(this) {
                // An empty page ends paging; a page with fewer than 10 items is appended and also
                // ends paging (7 items ends it, 10 items lets loading continue).
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.addData(it)
                    if (it.size < 10) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        } else {
            mViewModel.nobleListResult.observe(this) {
                it.onSuccess { response ->
                    setFragmentResult("noble_number", Bundle().apply {
                        putInt("noble_total_num", response.totalRecord)
                    })
                    adapter.setList(response.records)
                }.onFailure {
                    showCenterToast(it.message ?: "获取数据失败")
                }
            }
            mViewModel.nobleListMoreResult.observe(this) {
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.addData(it)
                    if (it.size < 10) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        // Missing arguments fall back to 0, which selects the audience list.
        roomId = arguments?.getInt("room_id") ?: 0
        pageType = arguments?.getInt("page_type") ?: 0
        startTime = System.currentTimeMillis() / 1000
        adapter = VCRAudienceListAdapter(pageType).apply {
            setEmptyView(EmptyView(requireContext()))
            setOnItemClickListener { _, _, position ->
                val audience = getItem(position)
                // Sends both the user id and the item's own id, so the parent can tell which entry
                // was tapped.
                setFragmentResult("click_user", Bundle().apply {
                    putInt("user_id", audience.userId)
                    putInt("audience_id", audience.id)
                })
            }
            // Each scroll to the end asks for the next page without refresh, and the result
            // arrives through the more-result observers.
            loadMoreModule.setOnLoadMoreListener {
                loadData(false)
            }
        }
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter
        loadData(true)
    }

    /**
     * isRefresh is passed on to the view model unchanged, together with the same startTime and
     * roomId on every call.
     */
    private fun loadData(isRefresh: Boolean) {
        if (pageType == 0) {
            mViewModel.getAudienceList(startTime, roomId, isRefresh)
        } else {
            mViewModel.getNobleList(startTime, roomId, isRefresh)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshPageEvent) {
        when (event.type) {
            415 -> {
                // The converted Int is not used; the reload happens only when the event data
                // converts to a non-null Int.
                event.data?.translateJson(Int::class.java)?.let {
                    loadData(true)
                }
            }
        }
    }
}
