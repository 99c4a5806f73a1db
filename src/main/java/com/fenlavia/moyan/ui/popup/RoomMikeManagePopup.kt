/*
 * Shows room members in a list inside a bottom popup. Tapping a row passes that member's user id
 * and seat number to the callback that the secondary constructor stores. Those lateinit fields and
 * the binding are only read in onCreate, after the constructor has run and the popup view exists.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.party.RoomMikeManageListAdapter
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.databinding.LayoutRoomMikeManagePopupBinding
import com.blankj.utilcode.util.ScreenUtils

class RoomMikeManagePopup(context: Context) : BottomPopupView(context) {

    private lateinit var mContext: Context
    private lateinit var mRoomMemberInfoList: List<RoomMemberInfo>
    private lateinit var mCallBck: (userId: Int, seatNumber: Int) -> Unit

    private lateinit var binding: LayoutRoomMikeManagePopupBinding

    private lateinit var mAdapter: RoomMikeManageListAdapter

    /**
     * Use this constructor to create the popup. The primary constructor alone leaves the three
     * lateinit fields unset, so initAdapter would throw UninitializedPropertyAccessException.
     */
    constructor(
        context: Context, roomMikeInfoList: List<RoomMemberInfo>,
        callBack: (userId: Int, seatNumber: Int) -> Unit
    ) : this(context) {
        mContext = context
        mRoomMemberInfoList = roomMikeInfoList
        mCallBck = callBack
    }

    private fun initAdapter() {
        // Creates the adapter with the list passed to the constructor, so rows show the members as
        // they were when the popup was created.
        mAdapter = RoomMikeManageListAdapter()
        mAdapter.setList(mRoomMemberInfoList)
        binding.rvMikeList.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }

        // Missing user falls back to 0, missing seat number to 1
        mAdapter.setOnItemClickListener { _, _, position ->
            val info = mAdapter.getItem(position)
            mCallBck(info.partyUserBasic?.userId ?: 0, info?.number ?: 1)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_room_mike_manage_popup

    /**
     * Caps the height at three fifths of ScreenUtils.getScreenHeight(); for example, 2000 gives 1200.
     */
    override fun getMaxHeight(): Int = 3 * ScreenUtils.getScreenHeight() / 5

    override fun onCreate() {
        super.onCreate()
        // The binding must be set before initAdapter runs, because initAdapter reads
        // binding.rvMikeList.
        binding = LayoutRoomMikeManagePopupBinding.bind(popupImplView)
        initAdapter()
    }
}
