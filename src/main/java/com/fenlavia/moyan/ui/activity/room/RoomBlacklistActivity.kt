/*
 * Shows a paged blacklist for a room whose RoomInfo arrives as a serializable extra. Paging counts
 * from zero, as in the other BaseListActivity screens. A row can lift the ban, which removes just
 * that row once the server confirms, without reloading. A row can also open the user's profile
 * from the avatar.
 */
package com.fenlavia.moyan.ui.activity.room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.party.RoomBlacklistAdapter
import com.fenlavia.moyan.base.BaseListActivity
import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.RoomModel
import com.fenlavia.moyan.widget.CommonItemDecoration

/**
 * 房间黑名单
 */
class RoomBlacklistActivity : BaseListActivity<RoomMemberInfo, RoomModel>() {

    companion object {
        private const val EXTRA_ROOM_INFO = "extra_room_info"

        fun actionStart(context: Context, roomInfo: RoomInfo) {
            context.startActivity(Intent(context, RoomBlacklistActivity::class.java).putExtra(EXTRA_ROOM_INFO, roomInfo))
        }
    }

    /**
     * Read on first use and cast without a null check, so the screen must be started through
     * actionStart, which puts the extra in.
     */
    private val mRoomInfo by lazy { intent.getSerializableExtra(EXTRA_ROOM_INFO) as RoomInfo }

    override fun getPageName() = "房间黑名单"

    override fun viewModelClass() = RoomModel::class.java

    override fun loadAdapter(): BaseQuickAdapter<RoomMemberInfo, BaseViewHolder> = RoomBlacklistAdapter()

    override fun layoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    override fun itemDecoration(): RecyclerView.ItemDecoration = CommonItemDecoration(0)

    override fun loadData() {
        // Requests page mPage + 1 for this room's number.
        mViewModel.getRoomBlacklist(mPage + 1, mRoomInfo.roomNumber)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            loadData()
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            // Rows without partyUserBasic ignore clicks.
            val user = item.partyUserBasic ?: return@setOnItemChildClickListener
            when (view.id) {
                // On success only this row is removed locally; the list is not fetched again.
                R.id.action_remove_blacklist -> mViewModel.removeRoomBlacklist(
                    hashMapOf<String, Any>("roomNumber" to mRoomInfo.roomNumber, "blackUserId" to user.userId)
                ) { mAdapter.remove(item) }
                R.id.civ_user_avatar -> PersonalCenterActivity.actionStart(this, user.userId, user.avatar)
            }
        }
        loadData()
    }

    override fun initObserver() {
        mViewModel.defUI.refreshFinish.observe(this) { finishRefresh() }
        mViewModel.roomBlacklistData.observe(this) {
            // A null response counts as an empty page.
            val records = it?.records.orEmpty()
            if (mPage == 0) mAdapter.setList(records) else mAdapter.addData(records)
            mAdapter.loadMoreModule.loadMoreComplete()
            // A null response or a hasMore that is not true ends load-more.
            if (it?.hasMore != true) mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }
}
