/*
 * Shows a paged list of PK invitations for a live room and lets the user open one to accept or
 * refuse it. initView builds the adapter and reads the room id, and lazyLoad requests the first
 * page with a fresh startTime. Load-more pages reuse that startTime. Tapping an item's check
 * button fetches the invite details through LiveModel and shows a popup. The popup's answer
 * accepts or refuses the invite, then posts a RefreshPageEvent. The list reloads from scratch when
 * a RefreshPageEvent of type 710000011 arrives.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.pk.PkInviteAnchorData
import com.fenlavia.moyan.databinding.LayoutRecyclerViewBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.popup.pk.PkInviteInfoPopup
import com.fenlavia.moyan.ui.popup.pk.showPopup
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.EmptyView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivePKApplyFragment : BaseFragment<LiveModel>() {

    companion object {
        private const val EXTRA_ROOM_ID = "EXTRA_ROOM_ID"
        /**
         * Stores the room id in the arguments bundle so initView can read it back, even after the
         * fragment is recreated.
         */
        fun newInstance(roomId: Int) = LivePKApplyFragment().apply {
            val args = Bundle()
            args.putInt(EXTRA_ROOM_ID, roomId)
            arguments = args
        }
    }

    private val binding by binding<LayoutRecyclerViewBinding>()

    private var mRoomId: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()

        arguments?.let {
            // Falls back to 0 when the key is absent.
            mRoomId = it.getInt(EXTRA_ROOM_ID, 0)
        }
    }

    override fun lazyLoad() {
        loadData(true)
    }

    override fun getLayoutId() = R.layout.layout_recycler_view

    override fun viewModelClass() = LiveModel::class.java

    private lateinit var mAdapter: LivePkApplyListAdapter
    /**
     * Seconds since the epoch, passed unchanged to every load-more request until the next clear
     * load, so all pages share one reference time.
     */
    private var startTime: Long = System.currentTimeMillis() / 1000L

    private fun initRecycler() {
        mAdapter = LivePkApplyListAdapter()
        mAdapter.setEmptyView(EmptyView(mActivity).apply {
            setEmptyTextColor(R.color.color_white)
            setEmptyImg(R.mipmap.img_dark_empty_placeholder)
        })

        binding.recyclerPresenter.run {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
        }
        // Load-more asks for the next page without clearing the list or resetting startTime.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData(false)
        }
        mAdapter.setOnItemChildClickListener { _, view: View, position: Int ->
            if (view.id == R.id.action_check_apply) {
                // position indexes the adapter's data, so the invite id sent comes from the row
                // whose button was tapped.
                val item = mAdapter.getItem(position)
                loadPkInviteInfo(item.id)
            }
        }
    }

    private fun loadPkInviteInfo(inviteId: Int) {
        // The popup is only built inside this callback, after the invite details have arrived.
        mViewModel.loadPkInviteInfo(inviteId) { inviteData ->
            val pkInviteInfoPopup =
                PkInviteInfoPopup(requireContext(), inviteData) { isAccept, inviteId ->
                    if (isAccept) {
                        //接受pk邀请
                        mViewModel.acceptPkInvite(inviteId) {
                            "已接受对方PK邀请".showCenterToast()
                            // The type posted here is 710000016, not the 710000011 this fragment
                            // listens for, so accepting does not reload this list by itself.
                            EventBus.getDefault()
                                .post(RefreshPageEvent(710000016))
                        }
                    } else {
                        //拒绝pk邀请
                        mViewModel.refusePkInvite(inviteId) {
                            "已拒绝对方PK邀请".showCenterToast()
                            EventBus.getDefault()
                                .post(RefreshPageEvent(710000016))
                        }
                    }
                }
            pkInviteInfoPopup.showPopup(requireContext())
        }
    }

    private fun loadData(isClear: Boolean) {
        if (isClear) {
            // For example, a reload at 1700000000 s sends that value for page one and for every
            // later load-more page.
            startTime = System.currentTimeMillis() / 1000L
        }
        // The first callback replaces the whole list, the second appends a further page, and the
        // third marks load-more as failed.
        mViewModel.loadInviteList(
            isClear, startTime, { data: List<PkInviteAnchorData> ->
                mAdapter.setList(data)
            },
            { data: List<PkInviteAnchorData> ->
                if (data.isEmpty()) {
                    // An empty page stops paging. Passing true hides the end-of-list footer.
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    mAdapter.addData(data)
                    // fewer than a full page means there is nothing more to load
                    if (data.size < 10) {
                        // For example, a page of 7 ends paging here. A page of exactly 10 keeps
                        // load-more active, and the next request may come back empty and end
                        // paging above.
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }, {
                mAdapter.loadMoreModule.loadMoreFail()
            }
        )
    }

    override fun getPageName() = "PK申请列表"

    override fun useEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectApplyChange(event: RefreshPageEvent) {
        // Any other type is ignored, including the 710000016 this fragment posts itself.
        if (event.type == 710000011) {
            lazyLoad()
        }
    }

    inner class LivePkApplyListAdapter :
        BaseQuickAdapter<PkInviteAnchorData, BaseViewHolder>(R.layout.item_pk_apply), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: PkInviteAnchorData) {
            ImageLoaderUtil.loadImgNoPlace(
                holder.getView(R.id.civ_user_avatar),
                item.user.avatar)
            // Hides the VIP icon when its URL is empty, though the image load below still runs.
            holder.setGone(R.id.iv_user_vip_icon, TextUtils.isEmpty(item.user.vipIcon))
            ImageLoaderUtil.loadImgNoPlace(
                holder.getView(R.id.iv_user_vip_icon),
                item.user.vipIcon)
            // Shows glamourIcon in this slot when it is non-empty, otherwise richLevelIcon.
            ImageLoaderUtil.loadImgNoPlace(
                holder.getView(R.id.iv_user_rich_icon),
                if (!TextUtils.isEmpty(item.user.glamourIcon)) item.user.glamourIcon else item.user.richLevelIcon)
            holder.setText(R.id.tv_user_name, item.user.name)
        }

        init {
            // Registers the button so its clicks reach the item-child listener set in
            // initRecycler.
            addChildClickViewIds(R.id.action_check_apply)
        }
    }
}
