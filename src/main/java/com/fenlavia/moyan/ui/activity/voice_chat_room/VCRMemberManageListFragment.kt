/*
 * Shows one of two room-member lists, picked by a page type argument: 0 lists managers and any
 * other value lists muted users. newInstance stores the type and room id as arguments, and
 * initView reads them, builds the adapter and registers the result observers. lazyLoad then
 * fetches the first page. Each row's action button calls the shared view model for that row's id,
 * and a successful result reloads the list. startTimestamp is fixed once in initView and sent with
 * every fetch.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.voiceroom.VCRManagerListAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.VoiceChatRoomViewModel
import com.fenlavia.moyan.widget.EmptyView

class VCRMemberManageListFragment : BaseFragment<VoiceChatRoomViewModel>() {

    private val binding: FragmentListBinding by binding()

    /**
     * Seconds, set once in initView, so every page request for this fragment carries the same
     * value.
     */
    private var startTimestamp = 0L
    private lateinit var adapter: VCRManagerListAdapter
    private var roomId = 0 //房间id
    private var pageType = 0 //页面类型 0管理员管理 1禁言列表

    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun viewModelClass(): Class<VoiceChatRoomViewModel> {
        return VoiceChatRoomViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Integer division drops milliseconds, e.g. 12345 ms becomes 12.
        startTimestamp = System.currentTimeMillis() / 1000
        // Missing arguments give 0 for both values, so a fragment built without newInstance shows
        // the manager list.
        roomId = arguments?.getInt("room_id") ?: 0
        pageType = arguments?.getInt("page_type") ?: 0
        adapter = VCRManagerListAdapter(pageType)

        val emptyView = EmptyView(requireContext()).apply {
            setEmptyImg(R.mipmap.img_dark_empty_placeholder)
        }
        adapter.setEmptyView(emptyView)
        adapter.addChildClickViewIds(R.id.action)
        adapter.setOnItemChildClickListener { _, _, position ->
            val model = adapter.getItem(position)
            // Both branches pass false for the tapped row. The manager path reports back only
            // through setAdminResult below, while the mute path reloads or shows a toast from its
            // own callbacks.
            if (pageType == 0) {
                mViewModel.setManager(model.id, false)
            } else {
                mViewModel.muteUser(model.id, false, {
                    loadData()
                }) {
                    showCenterToast(it.message.orEmpty())
                }
            }
        }

        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter

        // Both observers use this fragment as lifecycle owner. On success they reload whichever
        // list type is shown, and on failure they show the error message or a fallback text.
        mViewModel.setAdminResult.observe(this) {
            it.onSuccess {
                loadData()
            }.onFailure {
                showCenterToast(it.message ?: "设置失败")
            }
        }

        mViewModel.closeMikeResult.observe(this) {
            it.onSuccess {
                loadData()
            }.onFailure {
                showCenterToast(it.message ?: "设置失败")
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        loadData()
    }

    /**
     * Runs on the first lazy load and again after each successful change.
     */
    private fun loadData() {
        if (pageType == 0) {
            loadMemberData()
        } else {
            loadMuteListData()
        }
    }

    /**
     * filterData replaces the adapter contents and action appends a page. An empty page or one
     * with fewer than 10 items ends load-more, e.g. 7 items; exactly 10 marks more as available.
     */
    private fun loadMemberData() {
        mViewModel.getManagerList(
            false,
            startTimestamp,
            roomId,
            true,
            filterData = {
                adapter.setList(it)
            },
            action = {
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
        )
    }

    /**
     * Same paging rule as loadMemberData, but for the muted-user list of this room.
     */
    private fun loadMuteListData() {
        mViewModel.getMuteList(roomId, startTimestamp, true, filterData = {
            adapter.setList(it)
        }, action = {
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
        })
    }

    override fun getPageName(): String {
        return "管理员列表/禁言列表"
    }

    companion object {
        /**
         * These keys must match the ones read in initView.
         */
        fun newInstance(type: Int, roomId: Int): VCRMemberManageListFragment {
            val fragment = VCRMemberManageListFragment()
            val args = Bundle()
            args.apply {
                putInt("page_type", type)
                putInt("room_id", roomId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
