/*
 * Shows one post passed in through the intent: header views, a comment tab and a like tab, and a
 * looping video player in flVideoContainer. Results from DynamicDetailViewModel LiveData either
 * replace mDynamic with a fresh copy or change its counts and flags in place, and most of them
 * post a RefreshPageEvent of type 1022 carrying the post. EventBus events of type 900001 set a
 * reply target for the next comment, and events of type 900002 lower the comment count. The video
 * view is released in onPause and taken apart in destroy.
 */
package com.fenlavia.moyan.ui.activity.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import com.fenlavia.moyan.adapter.ImgListAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.bean.dynamic.DynamicData
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityDynamicDetailBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.showAccostAnim
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showGiftPlayTaskQueen
import com.fenlavia.moyan.kt.showLikeAnimationInWindow
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.kt.setAvatarFrame
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setVisible
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.fragment.dynamic.DynamicCommentFragment
import com.fenlavia.moyan.ui.fragment.dynamic.DynamicLikeFragment
import com.fenlavia.moyan.ui.viewmodel.DynamicDetailViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.player.PortraitWhenFullScreenController
import com.fenlavia.moyan.utils.player.VideoUtils
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.fenlavia.moyan.widget.CustomPagerTitleTextView
import com.blankj.utilcode.util.GsonUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Click listener for the title bar icon, publish button, avatar, video container, like, comment
 * count, reply-author and accost views, all dispatched by view id in onClick.
 */
class DynamicDetailActivity : BaseActivity<DynamicDetailViewModel>(),
    View.OnClickListener {

    companion object {
        /**
         * Extra key for the post; initView reads it back with getSerializableExtra, so the value
         * must travel as a Serializable Dynamic.
         */
        private const val EXTRA_DYNAMIC = "extra_dynamic"

        /**
         * Only entry point shown; the started activity casts the extra to Dynamic, so a missing or
         * wrong extra fails in initView.
         */
        fun actionStart(context: Context, data: Dynamic) {
            context.startActivity(
                Intent(context, DynamicDetailActivity::class.java).apply {
                    putExtra(EXTRA_DYNAMIC, data)
                }
            )
        }
    }

    /**
     * Reply target for the next comment: 0 means a top-level comment, and any other value is sent
     * as targetUid. It is set by event 900001 and set back to 0 after a successful comment or a
     * reply-author tap.
     */
    private var mTargetUid = 0
    /**
     * Kept from the intent copy and reattached in updateDynamic, so it stays on each Dynamic from
     * the view model that replaces mDynamic.
     */
    private var promoteActiveAck: PromoteBannerInfo? = null

    /**
     * Created in initVideoView and set to null in destroy; every use goes through a safe call.
     */
    private var mVideoView: VideoView? = null

    /**
     * Replaced as a whole by updateDynamic, while the count observers and follow observers change
     * its fields in place.
     */
    private lateinit var mDynamic: Dynamic
    private lateinit var mCommonNavigator: CommonNavigator

    private val binding: ActivityDynamicDetailBinding by binding()

    private val mFragmentList: MutableList<Fragment> = arrayListOf()
    /**
     * Tab titles with comment count at index 0 and like count at index 1; setDynamicInfo and
     * updateTabNum overwrite these entries in place.
     */
    private val mTitleList: MutableList<String> = mutableListOf("评论(0)", "点赞(0)")

    override fun darkMode(): Boolean = true

    override fun getLayoutId() = R.layout.activity_dynamic_detail

    override fun useEventBus(): Boolean = true

    override fun getPageName(): String = "动态详情"

    override fun viewModelClass() = DynamicDetailViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // getSerializableExtra returns null when the extra is absent, and the cast then throws, so
        // the activity needs the extra from actionStart.
        mDynamic = intent.getSerializableExtra(EXTRA_DYNAMIC) as Dynamic
        promoteActiveAck = mDynamic?.promoteActiveAck

        // Order matters: setDynamicInfo writes the real counts into mTitleList before initTab
        // hands it to the adapters, and initVideoView must run before startPlay or the null
        // mVideoView makes playback a no-op.
        setDynamicInfo()
        initTab()
        initVideoView()
        startPlay()
        setOnClickListener()

        // The result comes back through viewData and is applied in observerView.
        mViewModel.operationDynamicView(mDynamic.postId)
    }

    private fun initTab() {
        mFragmentList.add(DynamicCommentFragment.newInstance(mDynamic))
        mFragmentList.add(DynamicLikeFragment.newInstance(mDynamic))

        mCommonNavigator = CommonNavigator(this)
        // A tab click moves the pager; ViewPagerHelper.bind below keeps the indicator in step when
        // the user swipes instead.
        mCommonNavigator.adapter = BaseNavigationAdapter(mTitleList, null, true) { index ->
            binding.vpContent.setCurrentItem(index)
        }
        binding.tabLayout.navigator = mCommonNavigator
        binding.vpContent.let {
            it.adapter = BaseFragmentPagerAdapter(mFragmentList, mTitleList, supportFragmentManager)
            // With two titles the limit is 2, so neither fragment is destroyed while the user
            // switches tabs.
            it.offscreenPageLimit = mTitleList.size
        }
        ViewPagerHelper.bind(binding.tabLayout, binding.vpContent)
    }

    private fun initVideoView() {
        mVideoView = VideoView(this).apply {
            setLooping(true)

            val controller = PortraitWhenFullScreenController(this@DynamicDetailActivity)
            controller.addControlComponent(TitleView(this@DynamicDetailActivity))
            controller.addControlComponent(GestureView(this@DynamicDetailActivity))
            controller.setEnableOrientation(true)

            setVideoController(controller)
        }

        // When the player returns to idle it is pulled out of its parent; startPlay removes it
        // from any parent and adds it again before starting.
        mVideoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == VideoView.STATE_IDLE) {
                    VideoUtils.getInstance().removeViewFormParent(mVideoView)
                }
            }
        })
    }

    private fun setDynamicInfo() {
        binding.run {
            // The menu icon (follow or complain) is hidden when the logged-in user wrote the post.
            titleBarDynamicDetail.rightIcon.setGone(MMKVUtils.userId == mDynamic.userBasic.userId)

            tvViews.text = mDynamic.totalViews.toString()
            tvDynamicComment.text = mDynamic.totalComments.toString()
            mTitleList.set(0, "评论(${mDynamic.totalComments})")
            mTitleList.set(1, "点赞(${mDynamic.totalLikes})")

            // The frame view shows only for a non-empty frame value, and the frame is then drawn
            // with the author's VIP level.
            imgAvatarFrame.setVisible(!TextUtils.isEmpty(mDynamic.userBasic.frame))
            mDynamic.userBasic.frame.setAvatarFrame(imgAvatarFrame, mDynamic.userBasic.vipLevel)
            ivLikeState.setImageResource(if (mDynamic.selfLiked) R.mipmap.icon_like_checked else R.mipmap.icon_like_unchecked)

            tvUserName.text = mDynamic.userBasic.name
            tvUserName.showRedName(mDynamic.userBasic.vipLevel)

            // ivUserAge is enabled only when gender equals 0; any other value disables it.
            val userGender = mDynamic.userBasic.gender == 0
            ivUserAge.isEnabled = userGender

            tvUserPublishTime.text = mDynamic.timeCreated.millis2StringFormat()
            tvDynamicContent.setContent(if (TextUtils.isEmpty(mDynamic.content)) "" else mDynamic.content)
            tvDynamicContent.setGone(TextUtils.isEmpty(mDynamic.content))
            tvDynamicAddress.text = if (TextUtils.isEmpty(mDynamic.geoLocation)) "" else mDynamic.geoLocation
            tvDynamicAddress.setGone(TextUtils.isEmpty(mDynamic.geoLocation))

            tvDynamicLike.text = mDynamic.totalLikes.toString()

            llAccostContainer.setGone(isSelf(mDynamic.userBasic.userId))

            ImageLoaderUtil.loadAvatar(civUserAvatar, mDynamic.userBasic.avatar)
            ImageLoaderUtil.loadImgNoPlace(ivUserVipIcon, mDynamic.userBasic.vipIcon)
            ivUserVipIcon.setGone(TextUtils.isEmpty(mDynamic.userBasic.vipIcon))

            ivDynamicVerification.isEnabled = mDynamic.userBasic.verified
            ivDynamicVerification.setGone(!mDynamic.userBasic.verified)

            // Type 2 shows the video layout with a thumbnail from the first URL and hides the
            // grid; every other type hides the video layout and may show the image grid.
            if (mDynamic.type == 2) {
                layoutContainer.visibility = View.VISIBLE
                recyclerDynamicPhoto.visibility = View.GONE

                if (mDynamic.fileUrls.isNotEmpty()) {
                    ImageLoaderUtil.loadVideoThumb(ivVideoThumb, mDynamic.fileUrls[0])
                }
            } else {
                layoutContainer.visibility = View.GONE

                val imgListAdapter = ImgListAdapter(mDynamic.fileUrls.size ?: 0)
                imgListAdapter.setList(mDynamic.fileUrls)

                if (mDynamic.fileUrls.isNotEmpty()) {
                    recyclerDynamicPhoto.let { recycler ->
                        recycler.visibility = View.VISIBLE
                        recycler.isNestedScrollingEnabled = false

                        // Column count follows the image count up to three: 1 image gives 1
                        // column, 2 give 2, and 5 give 3 columns laid out as a row of 3 and a row
                        // of 2.
                        val layoutManager = if (mDynamic.fileUrls.size < 3) {
                            GridLayoutManager(this@DynamicDetailActivity, mDynamic.fileUrls.size)
                        } else {
                            GridLayoutManager(this@DynamicDetailActivity, 3)
                        }

                        recycler.layoutManager = layoutManager
                        recycler.adapter = imgListAdapter
                        // Adds the spacing only when the recycler has no decoration yet, so a
                        // second run would not add it twice.
                        if (recycler.itemDecorationCount < 1) {
                            recycler.addItemDecoration(CommonItemDecoration(0, 12, 6, 6))
                        }

                        // Builds the list passed to the preview; each element is cast to String,
                        // so a non-String entry would throw.
                        val imgList = ArrayList<String>().apply {
                            for (img in mDynamic.fileUrls) {
                                add(img as String)
                            }
                        }

                        // Opens the preview at the tapped image's position in the same URL order.
                        imgListAdapter.setOnItemClickListener { _, _, position ->
                            PicturePreviewActivity.actionStart(this@DynamicDetailActivity, imgList, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hooks every view model stream to this activity's lifecycle.
     */
    override fun initObserver() {
        super.initObserver()
        observerComment()
        observerView()
        observerLike()
        observerFollow()
        observerUnFollow()
        observerAccost()
        observeCommentNum()
        observeLikeNum()
    }

    private fun observerComment() {
        // After a successful comment, the reply target and input are cleared. updateTabData then
        // replaces mDynamic and passes the new comment item to the comment tab through
        // newCommentData.
        mViewModel.commentData.observe(this) { data ->
            mTargetUid = 0
            binding.etComment.text.clear()
            updateTabData(data, 0)

            //通知广场页更新该动态信息
            EventBus.getDefault().post(RefreshPageEvent(
                1022,
                data = mDynamic
            ))
        }
    }

    private fun observerView() {
        mViewModel.viewData.observe(this) { dynamic ->
            updateDynamic(dynamic)
        }
    }

    private fun observerLike() {
        // updateDynamic runs first so the like count and icon read the new copy. updateTabData
        // then replaces the post again with the same brief and passes the like item to the like
        // tab.
        mViewModel.likeData.observe(this) { data ->
            updateDynamic(data.postBriefItor)
            binding.tvDynamicLike.text = mDynamic.totalLikes.toString()
            binding.ivLikeState.setImageResource(if (mDynamic.selfLiked) R.mipmap.icon_like_checked else R.mipmap.icon_like_unchecked)
            updateTabData(data, 1)
        }
    }

    private fun observerFollow() {
        // Only the local flag changes; the menu label built in onClick reads it to offer follow or
        // unfollow.
        mViewModel.followData.observe(this) {
            mDynamic.selfFollowed = true
            showCenterToast("关注成功")

            //通知广场页更新该动态信息
            EventBus.getDefault().post(RefreshPageEvent(
                1022,
                data = mDynamic
            ))
        }
    }

    private fun observerUnFollow() {
        mViewModel.unFollowData.observe(this) {
            mDynamic.selfFollowed = false
            showCenterToast("已取消")

            //通知广场页更新该动态信息
            EventBus.getDefault().post(RefreshPageEvent(
                1022,
                data = mDynamic
            ))
        }
    }

    private fun observerAccost() {
        // Each item is serialized as a CustomMessageInfo JSON and sent as a chat message. If the
        // send succeeds, types 300, 301 and 303 play the rightNotice animation. Type 302 also
        // parses msg as GiftData and queues its gift animation when present. Other types do
        // nothing.
        mViewModel.sendMsgLiveData.observe(this) { dataList ->
            dataList.forEach {
                val info = CustomMessageInfo(it.type, it)
                val msgData = GsonUtils.toJson(info)
                sendChatMessage(0, it.receiver, msgData) { sendSuccess ->
                    if (sendSuccess) {
                        when (it.type) {
                            300 -> it.rightNotice.showAccostAnim()
                            301 -> it.rightNotice.showAccostAnim()
                            302 -> {
                                it.msg.translateJson(GiftData::class.java)?.let { giftData ->
                                    giftData.giftAnim?.let { giftAnim -> showGiftPlayTaskQueen(giftAnim) }
                                }
                                it.rightNotice.showAccostAnim()
                            }
                            303 -> it.rightNotice.showAccostAnim()
                            else -> {}
                        }

                    }
                }
            }
        }
    }

    private fun observeCommentNum() {
        // The new comment total from the view model is written into mDynamic, then the tab titles
        // and the count text are refreshed.
        mViewModel.observerDynamicCommentNum.observe(this) {
            mDynamic.totalComments = it
            updateTabNum()
            //通知广场页更新该动态信息
            EventBus.getDefault().post(RefreshPageEvent(
                1022,
                data = mDynamic
            ))
        }
    }

    private fun observeLikeNum() {
        // Same as the comment total but for likes; the like text under the post is not touched
        // here.
        mViewModel.observerDynamicLikeNum.observe(this) {
            mDynamic.totalLikes = it
            updateTabNum()
            //通知广场页更新该动态信息
            EventBus.getDefault().post(RefreshPageEvent(
                1022,
                data = mDynamic
            ))
        }
    }

    private fun setOnClickListener() {
        binding.run {
            titleBarDynamicDetail.rightIcon.setOnClickListener(this@DynamicDetailActivity)
            actionPublish.setOnClickListener(this@DynamicDetailActivity)
            civUserAvatar.setOnClickListener(this@DynamicDetailActivity)
            flVideoContainer.setOnClickListener(this@DynamicDetailActivity)
            llLikeContainer.setOnClickListener(this@DynamicDetailActivity)
            tvDynamicComment.setOnClickListener(this@DynamicDetailActivity)
            actionReplayAuthor.setOnClickListener(this@DynamicDetailActivity)
            llAccostContainer.setOnClickListener(this@DynamicDetailActivity)

            etComment.apply {
                // A single-line text field with a Done key, so Enter reaches the editor action
                // listener below.
                this.imeOptions = EditorInfo.IME_ACTION_DONE
                this.inputType = InputType.TYPE_CLASS_TEXT
                // && binds tighter than ||, so this fires on Send, on Done, or on any non-null key
                // event whose code is Enter. A blank trimmed text returns true and sends nothing;
                // otherwise commitComment runs and false is returned.
                this.setOnEditorActionListener { _, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null
                        && KeyEvent.KEYCODE_ENTER == event.keyCode) {
                        val outText = binding.etComment.text.toString().trim()
                        if (outText.isEmpty()) {
                            return@setOnEditorActionListener true
                        }
                        commitComment()
                    }
                    false
                }
            }
        }

        // When the keyboard closes (height 0), only the hint goes back to the default prompt;
        // mTargetUid keeps its value.
        KeyboardUtils.registerSoftInputChangedListener(window) { keyboardHeight ->
            if (keyboardHeight == 0) {
                binding.etComment.hint = "请输入评论"
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Popup item 0 follows or unfollows depending on selfFollowed, with its label chosen
            // the same way; item 1 opens the complaint screen for the author.
            R.id.toolbar_right_icon -> {
                val bottomMenuList = arrayListOf<ItemBean>()
                bottomMenuList.add(ItemBean(R.mipmap.img_dynamic_following, if (mDynamic.selfFollowed) "取消关注" else "关注"))
                bottomMenuList.add(ItemBean(R.mipmap.img_dynamic_complaint, "投诉"))
                showBaseBottomPopup(this@DynamicDetailActivity, bottomMenuList, 16) { position ->
                    when (position) {
                        0 -> {
                            if (mDynamic.selfFollowed) mViewModel.unFollow(mDynamic.userBasic.userId, true)
                            else mViewModel.follow(mDynamic.userBasic.userId, true)
                        }
                        1 -> ComplaintActivity.actionStart(this@DynamicDetailActivity, ComplaintActivity.Companion.ComplaintSource.DYNAMIC.source, mDynamic.userBasic.userId)
                    }
                }
            }
            R.id.tv_dynamic_comment -> binding.vpContent.setCurrentItem(0)
            R.id.civ_user_avatar -> PersonalCenterActivity.actionStart(this, mDynamic.userBasic.userId, mDynamic.userBasic.avatar)
            R.id.action_publish -> commitComment()
            R.id.fl_video_container -> startPlay()
            // A post that is already liked only gets a toast. Otherwise the animation plays at
            // once, and the count and icon change later when likeData arrives.
            R.id.ll_like_container -> {
                if (mDynamic.selfLiked) {
                    showCenterToast("你已经赞过啦(*╹▽╹*)")
                    return
                }

                showLikeAnimationInWindow()

                mViewModel.operationDynamicLike(mDynamic.postId)
            }
            // Clearing the target makes the next comment top-level; the reply hint stays until the
            // keyboard reports height 0.
            R.id.action_replay_author -> {
                mTargetUid = 0
                KeyboardUtils.hideSoftInput(this)
            }
            // The accost icon switches to checked before the request; the send result comes back
            // through sendMsgLiveData as a list handled in observerAccost.
            R.id.ll_accost_container -> {
                binding.ivAccostState.setImageResource(R.mipmap.icon_accost_checked)
                val map = hashMapOf<String, Any>()
                map["receivers"] = mDynamic.userBasic.userId.toString()
                map["type"] = 301
                map["msg"] = "你好~☺️"
                mViewModel.sendMsg(map)
            }
        }
    }

    /**
     * The analytics click is recorded before validation, so an empty submit is counted too. Only
     * an empty trimmed text is rejected here.
     */
    private fun commitComment() {
        AnalyticsHelper.clickDynamicDetailPublish()
        val outText = binding.etComment.text.toString().trim()
        if (TextUtils.isEmpty(outText)) {
            showCenterToast("字数不能小于1或大于100")
            return
        }
        KeyboardUtils.hideSoftInput(this@DynamicDetailActivity)

        val map = hashMapOf<String, Any>()
        map["postId"] = mDynamic.postId
        map["content"] = outText
        // targetUid is left out of the request entirely for a top-level comment.
        if (mTargetUid != 0) {
            map["targetUid"] = mTargetUid
        }
        mViewModel.operationDynamicComment(map)
    }

    /**
     * The single place where mDynamic is swapped. It reattaches the promotion info kept from the
     * intent and broadcasts the new copy with type 1022.
     */
    private fun updateDynamic(dynamic: Dynamic) {
        mDynamic = dynamic
        mDynamic.promoteActiveAck = promoteActiveAck
        EventBus.getDefault().post(RefreshPageEvent(
            1022,
            data = mDynamic
        ))
    }

    // type 0 refreshes the comment tab, type 1 the like tab
    private fun updateTabData(dynamicData: DynamicData?, type: Int) {
        // A null result is ignored. Otherwise the brief replaces mDynamic, and type 0 forwards the
        // comment item while type 1 forwards the like item to the view model for the tabs.
        dynamicData?.let {
            updateDynamic(it.postBriefItor)
            when (type) {
                0 -> mViewModel.newCommentData.postValue(it.postCommentItor)
                1 -> mViewModel.newLikeData.postValue(it.postLikeItor)
            }
        }
    }

    /**
     * Rewrites both titles and the comment count text, then sets each indicator title view's text
     * by index; each view is cast to CustomPagerTitleTextView, so another view type would throw.
     */
    private fun updateTabNum() {
        mTitleList[0] = "评论(${mDynamic.totalComments})"
        mTitleList[1] = "点赞(${mDynamic.totalLikes})"
        binding.tvDynamicComment.text = mDynamic.totalComments.toString()
        var index = 0
        mTitleList.forEach { title ->
            (mCommonNavigator.getPagerTitleView(index++) as CustomPagerTitleTextView).text = title
        }
        mCommonNavigator.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPageEvent(event: RefreshPageEvent) {
        when (event.type) {
            900001 -> {
                val userBasic = event.data as UserBasic
                mTargetUid = userBasic.userId
                binding.etComment.hint = "回复@${userBasic.name}："
                binding.etComment.run {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
                KeyboardUtils.showSoftInput(this)
            }
            900002 -> {
                mDynamic.totalComments--
                updateTabNum()
            }
        }
    }

    /**
     * Playback is released on pause and does not restart on resume in this class; tapping
     * flVideoContainer calls startPlay again.
     */
    override fun onPause() {
        super.onPause()
        releaseVideoView()
    }

    /**
     * Only touches that no child view consumes reach here; a press then closes the keyboard.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) { // 隐藏软键盘
            KeyboardUtils.hideSoftInput(this)
        }
        return super.onTouchEvent(event)
    }

    /********************************播放视频********************************/

    private fun startPlay() {
        // With no file URLs nothing plays. Otherwise the first URL is played even when the post is
        // not type 2.
        if (mDynamic.fileUrls.isEmpty()) return
        mVideoView?.setUrl(mDynamic.fileUrls[0])

        // Detaching first avoids adding a view that still has a parent, which Android rejects with
        // an exception.
        VideoUtils.getInstance().removeViewFormParent(mVideoView)
        mVideoView?.let { binding.flVideoContainer.addView(it) }

        mVideoView?.start()
    }

    private fun releaseVideoView() {
        mVideoView?.release()
    }


    /**
     * Teardown order: drop the controller, release the player, clear its listeners, detach it, and
     * drop the reference. Then the keyboard listener registered in setOnClickListener is removed.
     */
    override fun destroy() {
        super.destroy()
        mVideoView?.setVideoController(null)
        releaseVideoView()
        mVideoView?.clearOnStateChangeListeners()
        VideoUtils.getInstance().removeViewFormParent(mVideoView)
        mVideoView = null

        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }
}
