/*
 * Adds a seat-picking header to the shared gift panel. showGift stores the seat list, preselects
 * the first seat and opens the base panel; createHeaderView then builds a horizontal list over the
 * list held at that moment, so showGift has to run before the header is built. Tapping a seat
 * toggles its user in `selected`, and the choose-all button replaces the selection with every
 * seat. Both handlers then pass a copy of the selection to setGiftUser, make its first entry the
 * seal user, and rebind every row, because each row's highlight is read from `selected`.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.SelectPresenterInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.gift.SealInfo
import com.fenlavia.moyan.bean.voiceroom.MikeSeatInfo
import com.fenlavia.moyan.databinding.LayoutVoiceChatRoomGiftHeaderBinding
import com.fenlavia.moyan.ui.fragment.gift.GiftDialogFragment
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * The room's gift panel: the users on the seats above it, to be picked one by one or all at once ("全麦");
 * the first seat (the host when there is one) is picked at the start.
 */
class VCRGiftDialogFragment : GiftDialogFragment() {

    /**
     * Reassigned by showGift; the adapter and both click handlers use the list held here, so click
     * positions index the same items the adapter shows.
     */
    private var seats = mutableListOf<MikeSeatInfo>()
    /**
     * Picked recipients, matched by userId string.
     */
    private val selected = mutableListOf<SelectPresenterInfo>()
    private lateinit var mikeAdapter: BaseQuickAdapter<MikeSeatInfo, BaseViewHolder>

    fun showGift(
        manager: FragmentManager,
        roomId: String,
        seats: MutableList<MikeSeatInfo>,
        callBack: (GiftData) -> Unit,
        groupCallBack: (List<GiftData>) -> Unit,
        sealCallBack: (SealInfo) -> Unit
    ) {
        this.seats = seats
        // With no seats nothing is preselected and null goes to the base panel.
        val first = seats.firstOrNull()?.let { presenter(it) }
        first?.let { selected.add(it) }
        show(manager, 6, roomId, first, dark = true, callBack = callBack, groupCallBack = groupCallBack, sealCallBack = sealCallBack)
    }

    /**
     * A seat with no audience yields the userId string "null" (toString of a null) and an empty
     * name and avatar.
     */
    private fun presenter(seat: MikeSeatInfo) =
        SelectPresenterInfo(seat.audience?.name.orEmpty(), seat.audience?.userId.toString(), seat.audience?.avatar.orEmpty())

    override fun createHeaderView(inflater: LayoutInflater, container: ViewGroup): View {
        val header = LayoutVoiceChatRoomGiftHeaderBinding.inflate(inflater, container, false)
        mikeAdapter = object : BaseQuickAdapter<MikeSeatInfo, BaseViewHolder>(R.layout.item_gift_mike, seats) {
            override fun convert(holder: BaseViewHolder, item: MikeSeatInfo) {
                ImageLoaderUtil.loadAvatar(holder.getView(R.id.avatar_view), item.audience?.avatar)
                // Order 0 is labelled as the host, any other order as "N麦" (order 3 gives "3麦");
                // the highlight shows while the seat's user is in `selected`.
                holder.setText(R.id.tv_mike_name, if (item.order == 0) "主持" else "${item.order}麦")
                    .setVisible(R.id.mike_bg, selected.any { it.userId == item.audience?.userId.toString() })
            }
        }
        mikeAdapter.setOnItemClickListener { _, _, position ->
            val user = presenter(seats[position])
            // Toggle: removeAll returns true when the user was already picked and drops every
            // entry with that id; otherwise the user is appended. Tapping A, then B, then A leaves
            // [B].
            if (!selected.removeAll { it.userId == user.userId }) selected.add(user)
            // The base panel gets a new list, so later edits to `selected` do not reach it through
            // that reference.
            setGiftUser(selected.toMutableList())
            // When the selection becomes empty, the seal user is left as it was.
            selected.firstOrNull()?.let { addSealUser(it) }
            mikeAdapter.notifyDataSetChanged()
        }
        header.mikeList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        header.mikeList.adapter = mikeAdapter
        header.chooseAllUser.setOnClickListener {
            // Clearing first keeps users who were already picked from being added twice.
            selected.clear()
            // Every seat is added in seat order, including any seat with no audience.
            seats.forEach { selected.add(presenter(it)) }
            setGiftUser(selected.toMutableList())
            selected.firstOrNull()?.let { addSealUser(it) }
            mikeAdapter.notifyDataSetChanged()
        }
        return header.root
    }

    companion object {
        fun newInstance() = VCRGiftDialogFragment()
    }
}
