/*
 * Shows the end-of-party summary for a voice chat room. actionStart packs the room and a broadcast
 * flag into the Intent and finishes the caller. initView reads both values back and asks RoomModel
 * for the closing data. The observer registered in initObserver then fills the views each time
 * roomLiveData emits. Host statistics are filled and shown only when the broadcast flag is true.
 */
package com.fenlavia.moyan.ui.activity.room

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityPartyEndBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setTextTypeface
import com.fenlavia.moyan.ui.viewmodel.RoomModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 语聊房结束页
 */
class PartyEndActivity : BaseActivity<RoomModel>(), View.OnClickListener {

    private val binding: ActivityPartyEndBinding by binding()

    /**
     * Decides whether host statistics are filled and visible. It stays false when the extra is
     * absent.
     */
    private var mIsBroadcast = false

    /**
     * Stays null if the extra is missing or not a RoomInfo. The request then sends 0 for both room
     * number and live id.
     */
    private var mRoomInfo: RoomInfo? = null

    companion object {
        private const val EXTRA_ROOM_INFO = "extra_room_info"
        private const val EXTRA_ROOM_IS_BROADCAST = "extra_room_is_broadcast"

        /**
         * 启动房间结束页Activity
         */
        fun actionStart(context: Activity, roomInfo: RoomInfo, isBroadcast: Boolean = false) {
            val intent = Intent(context, PartyEndActivity::class.java)
            intent.putExtra(EXTRA_ROOM_INFO, roomInfo)
            intent.putExtra(EXTRA_ROOM_IS_BROADCAST, isBroadcast)
            // The caller is finished after the start, so backing out of this page does not return
            // to the ended room.
            context.startActivity(intent)
            //销毁当前页面
            context.finish()
        }
    }

    override fun initObserver() {
        observerPartyEndInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.actionBackHome.setOnClickListener(this)
        binding.titleBarPartyEnd.setTitleColor(Color.WHITE) // over the dark room picture
        // as? yields null instead of throwing when the extra is missing or of another type.
        mRoomInfo = intent.getSerializableExtra(EXTRA_ROOM_INFO) as? RoomInfo
        mIsBroadcast = intent.getBooleanExtra(EXTRA_ROOM_IS_BROADCAST, false)
        //获取派对结束信息
        getPartyEndInfo()
    }

    private fun getPartyEndInfo() {
        val params = HashMap<String, Any?>()
        params["roomNumber"] = mRoomInfo?.roomNumber ?: 0
        params["id"] = mRoomInfo?.roomLiveId ?: 0
        params["mikeUserId"] = MMKVUtils.userId
        // The lambda finishes this page. When it runs is decided inside
        // RoomModel.getCloseLiveInfo.
        mViewModel.getCloseLiveInfo(params) { finish() }
    }

    @SuppressLint("SetTextI18n")
    private fun observerPartyEndInfo() {
        // Each emission rewrites the views. When roomLive is null, only the visibility toggles at
        // the end run.
        mViewModel.roomLiveData.observe(this) {
            val roomLive = it.roomLive
            roomLive?.let { live ->
                if (mIsBroadcast) {
                    // Charm is read from the outer object, while income, popularity and duration
                    // come from roomLive.
                    binding.tvCharmValue.text = it.charmValue.toString()
                    binding.tvCharmValue.setTextTypeface(this)
                    binding.tvDiamondsValue.text = live.income.toString()
                    binding.tvDiamondsValue.setTextTypeface(this)
                    binding.tvAudienceValue.text = live.popularity.toString()
                    binding.tvAudienceValue.setTextTypeface(this)
                    binding.tvTimeValue.text = live.duration
                    binding.tvTimeValue.setTextTypeface(this)
                }
                binding.tvUserId.text = "ID：" + live.roomNumber
                live.room?.let { room ->
                    binding.tvUserName.text = room.name
                    ImageLoaderUtil.loadAvatar(binding.civUserAvatar, room.avatarUrl)
                    // A null avatarUrl is passed as an empty string, together with the img_room_bg
                    // placeholder.
                    ImageLoaderUtil.loadImgBlurWithPlaceholder(
                        binding.ivRoomBg,
                        room.avatarUrl ?: "",
                        R.mipmap.img_room_bg
                    )
                }
            }
            // These toggles sit outside the roomLive block, so the data block and income label
            // follow the flag even when roomLive is null.
            binding.clRoomData.setGone(!mIsBroadcast)
            binding.tvPartyIncome.setGone(!mIsBroadcast)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // This only closes the page. When it was launched through actionStart, the room screen
            // is already finished.
            R.id.action_back_home -> {
                finish()
            }
        }
    }

    //布局文件id
    override fun getLayoutId() = R.layout.activity_party_end

    //页面名称
    override fun getPageName() = "派对聊天结束"

    override fun translateStatus(): Boolean {
        return true
    }

    override fun viewModelClass(): Class<RoomModel> {
        return RoomModel::class.java
    }
}
