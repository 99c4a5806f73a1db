/*
 * Shows the mike seats of one voice chat room and lets the user act on each seat through two
 * buttons per row. Row actions call the shared view model, and its close and clear results are
 * observed so that a success reloads the list and a failure shows a toast. Loading starts from
 * lazyLoad and also runs on matching page refresh events. Every list request uses the room id from
 * the arguments and the start time captured in initView, so initView must run before any load.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.voiceroom.VCRMikeManageListAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.VoiceChatRoomViewModel
import com.fenlavia.moyan.widget.EmptyView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VCRMikeManageListFragment : BaseFragment<VoiceChatRoomViewModel>() {

    private val binding: FragmentListBinding by binding()

    private lateinit var adapter: VCRMikeManageListAdapter

    /**
     * Read from the "room_id" argument in initView, and 0 when no arguments were set.
     */
    private var roomId = 0
    /**
     * Taken in seconds when the view is set up and never changed, so every reload queries against
     * the same start time.
     */
    private var startTimestamp: Long = 0

    companion object {
        /**
         * The key written here is the one initView reads back, so creating the fragment through
         * this factory is what gives it a room id.
         */
        fun newInstance(roomId: Int): VCRMikeManageListFragment {
            val args = Bundle()
            args.putInt("room_id", roomId)
            val fragment = VCRMikeManageListFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun viewModelClass(): Class<VoiceChatRoomViewModel> {
        return VoiceChatRoomViewModel::class.java
    }

    override fun getPageName(): String {
        return "麦位管理"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshPageEvent) {
        // Only event types 401 and 402 reload the list; any other type is ignored.
        when (event.type) {
            401, 402 -> {
                loadData()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        startTimestamp = System.currentTimeMillis() / 1000
        roomId = arguments?.getInt("room_id") ?: 0
        val context = requireContext()
        adapter = VCRMikeManageListAdapter()
        // Without registering these two ids, the child click listener below would not fire for the
        // row buttons.
        adapter.addChildClickViewIds(R.id.first_action, R.id.second_action)
        adapter.setEmptyView(EmptyView(context).apply {
            setEmptyImg(R.mipmap.img_dark_empty_placeholder)
        })
        adapter.setOnItemChildClickListener { _, view, position ->
            val mikeSeatInfo = adapter.getItem(position)
            when (view.id) {
                R.id.first_action -> {
                    //关闭麦位
                    mikeSeatInfo.audience?.let {
                        // closeMike gets the inverse of the current muteMike flag, so each press
                        // toggles the seat. A seat with no audience does nothing.
                        if (it.muteMike) {
                            //已关闭麦位
                            mViewModel.closeMike(it.id, false)
                        } else {
                            //已开启麦位
                            mViewModel.closeMike(it.id, true)
                        }
                    }

                }
                R.id.second_action -> {
                    mikeSeatInfo.audience?.let {
                        // When the seat belongs to the logged-in user, the app leaves by room id.
                        // Any other occupant's seat is cleared by the audience id instead.
                        if (MMKVUtils.userId == it.userId) {
                            //自己的麦位
                            mViewModel.leaveMike(roomId)
                        } else {
                            //清除麦位
                            mViewModel.clearMike(it.id)
                        }
                    }
                }
            }
        }
        binding.rvList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VCRMikeManageListFragment.adapter
        }
        mViewModel.run {
            closeMikeResult.observe(this@VCRMikeManageListFragment) {
                // A failed result shows its message, or the fallback text when the message is
                // null. A successful result reloads the list to show the new seat state.
                it.exceptionOrNull().let { e->
                    e?.let { showCenterToast(e.message?: "设置失败") } ?: let { loadData() }
                }
            }

            clearMikeResult.observe(this@VCRMikeManageListFragment) {
                it.exceptionOrNull().let { e->
                    e?.let { showCenterToast(e.message?: "设置失败") } ?: let { loadData() }
                }
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        loadData()
    }

    private fun loadData() {
        // The first callback replaces the whole list. The second appends a page and updates the
        // load-more state.
        mViewModel.getMikeManageList(roomId, startTimestamp, true, {
            adapter.setList(it)
        }, {
            if (it.isEmpty()) {
                //没有更多数据了
                adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                adapter.addData(it)
                // Pages are treated as holding 10 items. For example, a page of 7 items ends
                // paging, while a page of 10 keeps load-more open.
                if (it.size < 10) {
                    //没有更多数据了
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    //完成本次加载更多，可以再次加载
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        })
    }
}
