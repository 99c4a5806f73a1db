/*
 * Shows the current user's room administrators in a list and handles taps on each row. The base
 * list activity is supplied with the adapter, layout manager and divider by the overrides here.
 * initView attaches the row listeners and then calls loadData, which asks RoomModel for the admin
 * list keyed by the stored user ID. The observer set up in initObserver receives the result and
 * fills the adapter. Cancelling an admin only removes the row here and posts an event carrying the
 * removed member.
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
import com.fenlavia.moyan.adapter.party.RoomManagerAdapter
import com.fenlavia.moyan.base.BaseListActivity
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.RoomModel
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.chad.library.adapter.base.animation.AlphaInAnimation
import org.greenrobot.eventbus.EventBus

/**
 * 房间管理员
 */
class PartyRoomManagerActivity : BaseListActivity<RoomMemberInfo, RoomModel>() {

    companion object {
        /**
         * Starts the screen with no extras, because the list is always loaded for the logged-in
         * user.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, PartyRoomManagerActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getPageName(): String {
        return "房间管理员"
    }

    override fun loadData() {
        // The user ID is converted to a string because the view model request takes text.
        mViewModel.getRoomAdminList(MMKVUtils.userId.toString())
    }

    override fun loadAdapter(): BaseQuickAdapter<RoomMemberInfo, BaseViewHolder> {
        return RoomManagerAdapter()
    }

    override fun layoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun itemDecoration(): RecyclerView.ItemDecoration {
        // Zero is passed straight to CommonItemDecoration.
        return CommonItemDecoration(0)
    }

    override fun initView(bundle: Bundle?) {
        // super runs first so mAdapter and the list are ready before listeners are attached and
        // loading begins.
        super.initView(bundle)
        mAdapter.run {
            adapterAnimation = AlphaInAnimation()
            setOnItemChildClickListener { _, view, position ->
                val item = mAdapter.data[position]
                when (view.id) {
                    R.id.action_cancel_manager -> {
                        // Removes the row locally without any request from this method, then posts
                        // the removed member in a RefreshPageEvent with code 600184.
                        mAdapter.removeAt(position)
                        EventBus.getDefault().post(RefreshPageEvent(600184, item))
                    }
                    R.id.civ_user_avatar -> {
                        // When partyUserBasic is null, the user ID falls back to 0 and the avatar
                        // to an empty string.
                        PersonalCenterActivity.actionStart(
                            context,
                            item.partyUserBasic?.userId ?: 0,
                            item.partyUserBasic?.avatar ?: ""
                        )
                    }
                }
            }
        }
        loadData()
    }

    override fun initObserver() {
        observerRoomAdminList()
    }

    override fun viewModelClass(): Class<RoomModel> {
        return RoomModel::class.java
    }

    private fun observerRoomAdminList() {
        mViewModel.roomAdminListData.observe(this) {
            // The empty view is set before setList, so a null or empty result shows the empty
            // layout instead of a blank list.
            if (it.isNullOrEmpty()) {
                mAdapter.setEmptyView(R.layout.layout_empty_view)
            }
            mAdapter.setList(it)
            // Stops the refresh indicator on every delivered result, empty or not.
            finishRefresh()
        }
    }

}
