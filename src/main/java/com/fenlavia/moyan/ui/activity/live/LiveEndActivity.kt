/*
 * Shows the page that appears after a live, in one of two forms chosen by which extra the intent
 * carries. With a LiveCloseInfo, it fills in the room statistics and hides the recommendations.
 * Otherwise it reads a LiveInfo, shows the anchor, and loads a two-column list of other lives.
 * Both starters finish the calling activity right after starting this one.
 */
package com.fenlavia.moyan.ui.activity.live

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.live.LiveIndexRecommendAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.live.LiveCloseInfo
import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.databinding.ActivityLiveEndBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 直播结束页: the anchor sees the data of the live just closed, a viewer the anchor and other lives.
 */
class LiveEndActivity : BaseActivity<LiveModel>() {

    private val binding: ActivityLiveEndBinding by binding()

    companion object {
        private const val EXTRA_CLOSE_INFO = "extra_close_info"
        private const val EXTRA_LIVE_INFO = "extra_live_info"

        /** The anchor's end page, with the data of the closed live; closes the live page. */
        fun actionStart(context: Activity, closeInfo: LiveCloseInfo) {
            context.startActivity(Intent(context, LiveEndActivity::class.java).putExtra(EXTRA_CLOSE_INFO, closeInfo))
            context.finish()
        }

        /** A viewer's end page for the live watched; closes the live page. */
        fun actionStart(context: Activity, liveInfo: LiveInfo) {
            context.startActivity(Intent(context, LiveEndActivity::class.java).putExtra(EXTRA_LIVE_INFO, liveInfo))
            context.finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_live_end

    override fun getPageName() = "直播结束"

    override fun translateStatus() = true

    override fun viewModelClass() = LiveModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        binding.actionBackHome.setOnClickListener { finish() }
        binding.titleBarPartyEnd.setTitleColor(Color.WHITE) // over the dark room picture
        // A missing extra or a failed cast gives null, and null selects the viewer form.
        val closeInfo = intent.getSerializableExtra(EXTRA_CLOSE_INFO) as? LiveCloseInfo
        // Only one of the two panels stays visible: the data panel for the anchor, or the
        // recommendation list for a viewer.
        binding.clRoomData.setGone(closeInfo == null)
        binding.llRecommendLive.setGone(closeInfo != null)
        if (closeInfo != null) {
            showUser(closeInfo.user, closeInfo.liveRoom.roomId)
            binding.tvAudienceValue.text = closeInfo.watchs.toString()
            binding.tvTimeValue.text = closeInfo.duration
            binding.tvDiamondsValue.text = closeInfo.diamonds.toString()
            binding.tvAnchorValue.text = closeInfo.fans.toString()
            ImageLoaderUtil.loadImgNoPlace(binding.ivAnchorLevel, closeInfo.anchorLevelIcon)
        } else {
            val liveInfo = intent.getSerializableExtra(EXTRA_LIVE_INFO) as? LiveInfo
            // If there is no LiveInfo either, the room id is 0 and showUser returns at once on the
            // null user, so the header stays as laid out.
            showUser(liveInfo?.user, liveInfo?.liveRoom?.roomId ?: 0)
            initRecommend()
        }
    }

    private fun showUser(user: LiveUserBasic?, roomId: Int) {
        // A null user leaves every header view untouched.
        user ?: return
        binding.tvUserName.text = user.name
        binding.tvUserId.text = "ID：$roomId"
        setUserGenderStyle(binding.tvUserAge, user.gender, user.age)
        ImageLoaderUtil.loadAvatar(binding.civUserAvatar, user.avatar)
        // The avatar is also blurred into the background, with img_room_bg shown until it loads.
        ImageLoaderUtil.loadImgBlurWithPlaceholder(binding.ivRoomBg, user.avatar, R.mipmap.img_room_bg)
    }

    private fun initRecommend() {
        val adapter = LiveIndexRecommendAdapter()
        binding.rvRecommendLives.layoutManager = GridLayoutManager(this, 2)
        binding.rvRecommendLives.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            LiveAudienceActivity.actionStart(this, adapter.getItem(position).room.roomId)
            finish()
        }
        // A failed recommendation load is ignored, and the list stays empty.
        mViewModel.loadLiveRecommendList({ adapter.setList(it) }, {})
    }
}
