/*
 * Renders the voice-room mic seats: one host seat shown in its own header views, and the other
 * seats in a RecyclerView whose items are MikeSeatInfo objects. setSeatUserInfo must run first. It
 * pulls the order-0 seat out as hostSeatInfo and gives the rest, sorted by order, to SeatAdapter.
 * Later calls find a seat by mike id, order or user id and change that shared object in place.
 * Changes to the host seat redraw through setHostSeatUserInfo, and changes to other seats redraw
 * through notifyItemChanged. Taps on either kind of seat go to onSeatClickListener.
 */
package com.fenlavia.moyan.widget.roomseatview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.material.imageview.ShapeableImageView
import com.opensource.svgaplayer.SVGAImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.voiceroom.MikeSeatInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.widget.soundwave.SoundWaveView

class VoiceChatRoomSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** 监听 */
    var onSeatClickListener: OnSeatClickListener? = null

    /** 最后一个点击时间 */
    private var lastClick: Long = 0

    /** 房主座位视图 */
    private lateinit var hostContainer: LinearLayout
    private lateinit var hostSoundWave: SoundWaveView
    private lateinit var hostAvatarFrame: SVGAImageView
    private lateinit var hostAvatarView: ShapeableImageView
    private lateinit var hostName: TextView
    private lateinit var hostMicState: ImageView
    private lateinit var hostValue: TextView

    private lateinit var seatPanel: RecyclerView
    private lateinit var seatAdapter: SeatAdapter

    /** 当前房主座位信息 */
    private var hostSeatInfo: MikeSeatInfo? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_room_seat, this)
        orientation = VERTICAL
        clipChildren = false
        hostContainer = findViewById(R.id.host_container)
        hostAvatarFrame = findViewById(R.id.host_avatar_frame)
        hostAvatarView = findViewById(R.id.host_user_avatar)
        hostName = findViewById(R.id.host_user_name)
        hostMicState = findViewById(R.id.host_mic_state)
        hostValue = findViewById(R.id.host_flower_value)
        seatPanel = findViewById(R.id.rv_seat_panel)
        hostSoundWave = findViewById(R.id.sound_wave)
        seatAdapter = SeatAdapter()
        seatPanel.adapter = seatAdapter
        (seatPanel.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Grid taps report the seat's order, whether it is occupied, and the occupant's authType
        // (-1 if the seat is empty), together with the seat object itself.
        seatAdapter.setOnItemClickListener { _, _, position ->
            val info = seatAdapter.getItem(position)
            onSeatClickListener?.onSeatClick(
                info.order, info.audience != null, info.audience?.authType ?: -1, info
            )
        }

        // Host taps pass through isFastClick first, and always report order 0. Nothing is reported
        // while hostSeatInfo has not been set.
        hostContainer.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            hostSeatInfo?.let { data ->
                onSeatClickListener?.onSeatClick(
                    0, data.audience != null, data.audience?.authType ?: -1, data
                )
            }
        }
    }

    /**
     * The value of MMKVUtils.serviceTimeDice is added to the local clock. A click within
     * timeMillis of the last accepted one is rejected and does not move lastClick, so a steady
     * stream of taps still gets one through every 500 ms.
     */
    private fun isFastClick(timeMillis: Long = 500): Boolean {
        val timeDelta = System.currentTimeMillis() + MMKVUtils.serviceTimeDice
        val result = timeDelta - lastClick < timeMillis
        if (!result) {
            lastClick = timeDelta
        }
        return result
    }

    /** 有用户上座位 */
    fun addSeatUser(userId: Int, seatInfo: MikeSeatInfo): Boolean {
        // A host seat is matched by mike id and replaced whole. Any other seat is matched by
        // order. It is refused if the user already sits on a grid seat or if no grid seat has that
        // order. Only this grid search is made; the host seat is not checked for the user.
        return if (isHostSeat(seatInfo.id)) {
            hostSeatInfo = seatInfo
            setHostSeatUserInfo(seatInfo)
            true
        } else {
            if (checkSeatUser(userId)) {
                return false
            }
            val position = getPositionByOrder(seatInfo.order)
            if (position == -1) {
                return false
            }
            // The list slot gets the new object, so earlier references to the old seat object no
            // longer reflect the adapter.
            seatAdapter.data[position] = seatInfo
            seatAdapter.notifyItemChanged(position)
            true
        }
    }

    /** 用户是否在麦上 */
    fun checkSeatUser(userId: Int): Boolean {
        seatAdapter.data.forEach {
            if (it.audience != null && it.audience?.userId == userId) {
                return true
            }
        }
        return false
    }

    /** 清空座位 */
    fun clearSeat() {
        // Occupants are cleared but each seat's status and reward are kept. Locked seats therefore
        // stay locked.
        hostSeatInfo?.audience = null
        setHostSeatUserInfo(hostSeatInfo)
        seatAdapter.data.forEach {
            it.audience = null
        }
        seatAdapter.notifyDataSetChanged()
    }

    /** 获取所有座位信息 */
    fun getAllSeatInfo(): MutableList<MikeSeatInfo> {
        // Returns a new list, host first, but it holds the same seat objects the view uses.
        // Mutating them changes the view's state without redrawing it.
        val data = mutableListOf<MikeSeatInfo>()
        hostSeatInfo?.let {
            data.add(it)
        }
        data.addAll(seatAdapter.data)
        return data
    }

    /** 房主的座位信息 */
    fun getHostSeatUserInfo(): MikeSeatInfo? {
        return hostSeatInfo
    }

    /** 根据麦位ID获取位置 */
    fun getPositionByMikeId(mikeId: Int): Int {
        // Indexes from the three getPositionBy methods point into the adapter list, which never
        // includes the host seat. Each returns the first match, or -1.
        seatAdapter.data.forEachIndexed { index, info ->
            if (info.id == mikeId) return index
        }
        return -1
    }

    /** 通过麦位顺序获取位置 */
    fun getPositionByOrder(order: Int): Int {
        seatAdapter.data.forEachIndexed { index, info ->
            if (info.order == order) return index
        }
        return -1
    }

    /** 根据UserId来查找座位 */
    fun getPositionByUserId(userId: Int): Int {
        seatAdapter.data.forEachIndexed { index, info ->
            if (info.audience?.userId != null && info.audience?.userId == userId) return index
        }
        return -1
    }

    /** 获取座位上的用户信息 */
    fun getSeatInfo(): MutableList<MikeSeatInfo> {
        val data = mutableListOf<MikeSeatInfo>()
        // Empty seats are left out. For example, a host seat with an occupant plus 8 grid seats, 3
        // of them occupied, gives a list of 4.
        if (hostSeatInfo?.audience != null) {
            data.add(hostSeatInfo!!)
        }
        data.addAll(seatAdapter.data.filter { it.audience != null }.toList())
        return data
    }

    /** 他是不是房主 */
    fun isHost(userId: Int): Boolean {
        // This is false when no host seat is set or the host seat is empty, so callers then fall
        // through to the grid search.
        return hostSeatInfo?.audience?.userId != null && userId == hostSeatInfo?.audience?.userId
    }

    /** 他是房主座位 */
    fun isHostSeat(mikeId: Int): Boolean {
        return hostSeatInfo?.id != null && mikeId == hostSeatInfo?.id
    }

    /** 静音所有麦位 */
    fun muteAll() {
        // For the host seat, only the mic icon and sound wave change here; hostSeatInfo.audience
        // is left as is. Grid occupants get muted, silenced and zero volume in their data.
        hostMicState.visibility = View.VISIBLE
        hostSoundWave.stop()
        seatAdapter.data.forEach {
            it.audience?.muteMike = true
            it.audience?.isSpeak = false
            it.audience?.volume = 0
        }
        seatAdapter.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only in the layout editor preview are the seats filled from TestDataUtil.getData().
        if (isInEditMode) {
            setSeatUserInfo(TestDataUtil.getData())
        }
    }

    /** 移除座位用户 */
    fun removeSeatUser(userId: Int) {
        if (isHost(userId)) {
            hostSeatInfo?.audience = null
            setHostSeatUserInfo(hostSeatInfo)
        } else {
            val position = getPositionByUserId(userId)
            if (position != -1) {
                val seatInfo = seatAdapter.getItem(position)
                // A seat whose status is 1 keeps its occupant here. setSeatStatus with isForce is
                // the path that clears it.
                if (seatInfo.status == 1) return
                seatInfo.audience = null
                seatAdapter.notifyItemChanged(position)
            }
        }
    }

    fun removeSeatUserByMikeId(mikeId: Int, seatInfo: MikeSeatInfo): Int {
        var userId = -1
        // For the host seat, the passed seatInfo replaces hostSeatInfo entirely. For a grid seat,
        // only status, type and rewardAmount are copied and the occupant is cleared. Example: mike
        // 5 at position 2 with user 42 returns 42; an unknown mike id returns -1.
        if (hostSeatInfo != null && isHostSeat(mikeId)) {
            userId = hostSeatInfo?.audience?.userId ?: -1
            hostSeatInfo = seatInfo
            setHostSeatUserInfo(hostSeatInfo)
        } else {
            val position = getPositionByMikeId(mikeId)
            if (position != -1) {
                val item = seatAdapter.getItem(position)
                item.status = seatInfo.status
                item.type = seatInfo.type
                item.rewardAmount = seatInfo.rewardAmount
                userId = item.audience?.userId ?: -1
                item.audience = null
                seatAdapter.notifyItemChanged(position)
            }
        }
        return userId
    }

    fun setHostSeatUserInfo(seatInfo: MikeSeatInfo?) {
        // Three states. A null seat hides the whole host area. Status 0 shows the occupant or the
        // empty-seat art. Any other status shows the lock art. The sound wave is only stopped
        // here; updateSpeaker is what starts it.
        if (seatInfo != null) {
            hostContainer.visibility = View.VISIBLE
            if (seatInfo.status == 0) {
                val host = seatInfo.audience
                // The reward value is refreshed only when the seat is open. With any other status,
                // the previous text stays.
                hostValue.text = seatInfo.rewardAmount.toString()
                if (host != null) {
                    hostName.text = host.name
                    ImageLoaderUtil.loadAvatar(hostAvatarView, host.avatar)
                    val icon = host.vipVoiceChatIcon
                    if (!icon.isNullOrEmpty()) {
                        hostAvatarFrame.visibility = View.VISIBLE
                        SvgUtil.loadSvg(icon, hostAvatarFrame)
                    } else {
                        hostAvatarFrame.visibility = View.GONE
                    }
                    if (host.muteMike) {
                        hostSoundWave.stop()
                        hostMicState.visibility = View.VISIBLE
                    } else {
                        hostMicState.visibility = View.GONE
                    }
                } else {
                    hostAvatarView.setImageResource(R.drawable.img_seat_empty_bg)
                    hostAvatarFrame.visibility = View.GONE
                    hostMicState.visibility = View.GONE
                    hostName.text = "虚位以待"
                    hostAvatarFrame.clear()
                    hostSoundWave.stop()
                }
            } else {
                hostName.text = "虚位以待"
                hostAvatarView.setImageResource(R.drawable.img_lock_seat_bg)
                hostAvatarFrame.visibility = View.GONE
                hostMicState.visibility = View.GONE
                hostAvatarFrame.clear()
                hostSoundWave.stop()
            }
        } else {
            hostContainer.visibility = View.GONE
            hostAvatarView.setImageResource(R.drawable.img_seat_empty_bg)
            hostAvatarFrame.visibility = View.GONE
            hostMicState.visibility = View.GONE
            hostName.text = "虚位以待"
            hostAvatarFrame.clear()
            hostSoundWave.stop()
        }
    }

    /** 设置锁座 当isForce为false是锁座才不会把麦上的人踢下来 */
    fun setSeatStatus(order: Int, status: Int, isForce: Boolean = false) {
        // When hostSeatInfo is null, the host order reads as -1. An order of -1 then takes this
        // branch, and setHostSeatUserInfo(null) hides the host area.
        if (order == (hostSeatInfo?.order ?: -1)) {
            // Without isForce, the occupant stays seated while the status changes.
            if (isForce) hostSeatInfo?.audience = null
            hostSeatInfo?.status = status
            setHostSeatUserInfo(hostSeatInfo)
        } else {
            val position = getPositionByOrder(order)
            if (position != -1) {
                val seatInfo = seatAdapter.getItem(position)
                if (isForce) seatInfo.audience = null
                seatInfo.status = status
                seatAdapter.notifyItemChanged(position)
            }
        }
    }

    /** 设置座位上的用户信息 **/
    fun setSeatUserInfo(mikes: MutableList<MikeSeatInfo>?) {
        // A null or empty list leaves the current seats unchanged.
        if (mikes.isNullOrEmpty()) return
        val iterator = mikes.iterator()
        // This edits the caller's list. Every order-0 entry is removed and the last one becomes
        // the host. If there is none, the previous hostSeatInfo is kept.
        while (iterator.hasNext()) {
            val value = iterator.next()
            if (value.order == 0) {
                hostSeatInfo = value
                iterator.remove()
            }
        }
        // Sorting by order keeps grid positions in seat order, e.g. orders 3,1,2 become 1,2,3. A
        // list holding only the host seat gives the adapter an empty list.
        if (mikes.size > 1) {
            mikes.sortBy { it.order }
        }
        setHostSeatUserInfo(hostSeatInfo)
        seatAdapter.setNewInstance(mikes)
    }

    /** 设置用户关注状态 */
    fun setUserFollowState(userId: Int, isFollow: Boolean) {
        if (isHost(userId)) {
            // For the host, only the data is updated, because no host view shows follow state.
            hostSeatInfo?.audience?.follow = isFollow
        } else {
            // Only the first grid seat holding the user is updated, and then the method returns.
            seatAdapter.data.forEachIndexed { index, seatInfo ->
                if (seatInfo.audience != null && seatInfo.audience?.userId == userId) {
                    seatInfo.audience?.follow = isFollow
                    seatAdapter.notifyItemChanged(index)
                    return
                }
            }
        }
    }

    /** 设置用户被静麦状态 */
    fun setUserMuteState(userId: Int, mute: Boolean) {
        if (isHost(userId)) {
            // For the host, only the icon and wave change; the host's muteMike field is not
            // written.
            if (mute) {
                hostMicState.visibility = View.VISIBLE
                hostSoundWave.stop()
            } else {
                hostMicState.visibility = View.GONE
            }
        } else {
            seatAdapter.data.forEachIndexed { index, seatInfo ->
                if (seatInfo.audience != null && seatInfo.audience?.userId == userId) {
                    seatInfo.audience?.muteMike = mute
                    if (mute) {
                        // Unmuting does not restore isSpeak or volume. The next updateSpeaker call
                        // sets them again.
                        seatInfo.audience?.isSpeak = false
                        seatInfo.audience?.volume = 0
                    }
                    seatAdapter.notifyItemChanged(index)
                    return
                }
            }
        }
    }

    /** 更新某个座位的收益值 */
    fun updateRewardAmount(mikeId: Int, rewardAmount: Long) {
        if (isHostSeat(mikeId)) {
            // For the host, only the displayed text changes; hostSeatInfo.rewardAmount keeps its
            // old value.
            hostValue.text = rewardAmount.toString()
        } else {
            seatAdapter.data.forEachIndexed { index, seatInfo ->
                if (seatInfo.id == mikeId) {
                    seatInfo.rewardAmount = rewardAmount
                    seatAdapter.notifyItemChanged(index)
                    return
                }
            }
        }
    }

    /** 设置说话音量 */
    fun updateSpeaker(userAudioVolumeInfo: MutableMap<Int, Int>) {
        // The map is keyed by user id, with volume as the value. An empty host seat looks up -1.
        val userId = hostSeatInfo?.audience?.userId ?: -1
        if (userAudioVolumeInfo.containsKey(userId)) {
            // The host wave starts only above 3. A volume of 5 starts it, and 3 does not. Nothing
            // here stops it.
            if ((userAudioVolumeInfo[userId] ?: 0) > 3) {
                hostSoundWave.start()
            }
        }
        seatAdapter.data.forEachIndexed { index, seatInfo ->
            seatInfo.audience?.let {
                // Any grid user in the map is marked as speaking, even at volume 0, and gets that
                // volume. Users not in the map keep their previous isSpeak and volume. userId must
                // be non-null or `!!` throws.
                if (userAudioVolumeInfo.containsKey(it.userId!!)) {
                    it.isSpeak = true
                    it.volume = userAudioVolumeInfo[it.userId!!] ?: 0
                    seatAdapter.notifyItemChanged(index)
                }
            }
        }
    }

}
