/*
 * Full-screen summary shown when a party room ends, with one layout for the host and another for
 * visitors. The secondary constructor stores the broadcast flag, the host-side RoomLiveInfo, the
 * visitor-side RoomLiveAudienceInfo and a callback. onCreate fills the views through setLiveInfo
 * and routes both buttons to onClick. Views are looked up lazily because they exist only after the
 * layout is inflated.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.RoomLiveAudienceInfo
import com.fenlavia.moyan.bean.room.RoomLiveInfo
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setTextTypeface
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * description : 房间结束弹窗 分为房主和游客
 */
class PartyEndPopup(
    context: Context
) : FullScreenPopupView(context), View.OnClickListener {

    private lateinit var mCallBack: () -> Unit
    /**
     * When true, the host branch fills the statistics; the flag also controls whether the
     * statistics views are shown.
     */
    private var mIsBroadcast: Boolean = false
    private var mRoomLiveInfo: RoomLiveInfo? = null
    private var mRoomLiveAudienceInfo: RoomLiveAudienceInfo? = null

    private val action_back by lazy { findViewById<View>(R.id.action_back) }
    private val action_back_home by lazy { findViewById<View>(R.id.action_back_home) }
    private val tv_user_id by lazy { findViewById<TextView>(R.id.tv_user_id) }
    private val tv_user_name by lazy { findViewById<TextView>(R.id.tv_user_name) }
    private val tv_charm_value by lazy { findViewById<TextView>(R.id.tv_charm_value) }
    private val tv_diamonds_value by lazy { findViewById<TextView>(R.id.tv_diamonds_value) }
    private val tv_audience_value by lazy { findViewById<TextView>(R.id.tv_audience_value) }
    private val tv_time_value by lazy { findViewById<TextView>(R.id.tv_time_value) }
    private val tv_party_income by lazy { findViewById<View>(R.id.tv_party_income) }
    private val civ_user_avatar by lazy { findViewById<ImageView>(R.id.civ_user_avatar) }
    private val iv_room_bg by lazy { findViewById<ImageView>(R.id.iv_room_bg) }
    private val cl_room_data by lazy { findViewById<View>(R.id.cl_room_data) }

    constructor(
        context: Context, mIsBroadcast: Boolean,
        mRoomLiveInfo: RoomLiveInfo? = null,
        mRoomLiveAudienceInfo: RoomLiveAudienceInfo? = null,
        callBack: () -> Unit = {}
    ) : this(context) {
        mCallBack = callBack
        this.mIsBroadcast = mIsBroadcast
        this.mRoomLiveInfo = mRoomLiveInfo
        this.mRoomLiveAudienceInfo = mRoomLiveAudienceInfo
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_party_end
    }

    override fun onCreate() {
        super.onCreate()
        setLiveInfo()
        action_back.setOnClickListener(this)
        action_back_home.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun setLiveInfo() {
        // The host branch needs both the flag and the host data. If the flag is set but
        // mRoomLiveInfo is null, the visitor branch runs instead and fills from
        // mRoomLiveAudienceInfo, if present.
        if (mRoomLiveInfo != null && mIsBroadcast) {
            // If roomLive is null, none of the views in this block are set.
            mRoomLiveInfo?.roomLive?.let { roomLiveInfo ->
                tv_user_id.text = "ID：${roomLiveInfo.roomNumber}"
                // The charm total comes from the outer info object, while income, popularity and
                // duration come from roomLive.
                tv_charm_value.text = mRoomLiveInfo?.totalCharmValue.toString()
                tv_charm_value.setTextTypeface(context)
                tv_diamonds_value.text = roomLiveInfo.income.toString()
                tv_diamonds_value.setTextTypeface(context)
                tv_audience_value.text = roomLiveInfo.popularity.toString()
                tv_audience_value.setTextTypeface(context)
                tv_time_value.text = roomLiveInfo.duration
                tv_time_value.setTextTypeface(context)
                // Name, avatar and background are all set from the room object, and both images
                // use its avatarUrl.
                roomLiveInfo.room?.let { room ->
                    tv_user_name.text = room.name
                    ImageLoaderUtil.loadAvatar(civ_user_avatar, room.avatarUrl)
                    ImageLoaderUtil.loadImgBlurWithPlaceholder(
                        iv_room_bg,
                        room.avatarUrl,
                        R.mipmap.img_room_bg
                    )
                }

            }
        } else {
            mRoomLiveAudienceInfo?.let { roomLiveAudienceInfo ->
                tv_user_id.text = "ID：${roomLiveAudienceInfo.roomNumber}"
                // Visitors get only the ID, name, avatar and background; the numeric statistics
                // are not filled on this path.
                roomLiveAudienceInfo.partyRoom?.let { partyRoom ->
                    tv_user_name.text = partyRoom.name
                    ImageLoaderUtil.loadAvatar(civ_user_avatar, partyRoom.avatarUrl)
                    ImageLoaderUtil.loadImgBlurWithPlaceholder(
                        iv_room_bg,
                        partyRoom.avatarUrl,
                        R.mipmap.img_room_bg
                    )
                }
            }
        }

        // Visibility follows mIsBroadcast alone, not which branch filled the data, so these views
        // track the flag even when the visitor branch ran.
        cl_room_data.setGone(!mIsBroadcast)
        tv_party_income.setGone(!mIsBroadcast)
    }

    /**
     * Both buttons behave the same way: the callback runs first, then the popup dismisses.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_back,
            R.id.action_back_home -> {
                mCallBack.invoke()
                dismiss()
            }
        }
    }
}
