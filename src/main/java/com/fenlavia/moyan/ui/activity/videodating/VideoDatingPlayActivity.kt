/*
 * Plays a vertically paged list of dating videos, one full-screen page at a time, taking the list
 * from VideoDatingListLiveData. The activity keeps one VideoView. startPlay moves that view into
 * whichever page becomes current. Page-change events drive startPlay, pause or resume
 * PreloadManager, and ask the view model for the next page when the last item is reached. Loaded
 * pages are appended to the adapter and reported on EventBus.
 */
package com.fenlavia.moyan.ui.activity.videodating

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.TiktokListAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.videodating.VideoDatingListInfo
import com.fenlavia.moyan.databinding.ActivityVideoDatingPlayBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.event.RefreshVideoDatingEvent
import com.fenlavia.moyan.kt.checkRtcChannelStatus
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.sendLocalInvitation
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.VideoDatingListLiveData
import com.fenlavia.moyan.ui.viewmodel.VideoDatingViewModel
import com.fenlavia.moyan.utils.player.VideoUtils
import com.fenlavia.moyan.utils.player.cache.PreloadManager
import com.fenlavia.moyan.widget.controller.TikTokController
import com.fenlavia.moyan.widget.controller.TikTokRenderViewFactory
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import xyz.doikki.videoplayer.player.VideoView

class VideoDatingPlayActivity : BaseActivity<VideoDatingViewModel>() {
    companion object {
        private const val EXTRA_PLAY_POSITION = "EXTRA_PLAY_POSITION"
        private const val EXTRA_PLAY_PAGE = "EXTRA_PLAY_PAGE"

        /**
         * Page is passed along so later load-more requests continue from the caller's page number.
         */
        fun actionStart(context: Activity, position: Int, page: Int) {
            val intent = Intent(context, VideoDatingPlayActivity::class.java)
            intent.putExtra(EXTRA_PLAY_POSITION, position)
            intent.putExtra(EXTRA_PLAY_PAGE, page)
            context.startActivity(intent)
        }
    }

    /**
     * Index the caller asked to open on; read only at start-up.
     */
    private var mPlayPosition = 0
    private var mPage = 1
    /**
     * Index that currently holds the VideoView; updated only by startPlay.
     */
    private var mCurPosition = 0

    private lateinit var mPreloadManager: PreloadManager
    private lateinit var mController: TikTokController
    private lateinit var mAdapter: TiktokListAdapter
    /**
     * The single player, re-parented on each page change instead of creating one per page.
     */
    private var mVideoView: VideoView? = null

    private val binding by binding<ActivityVideoDatingPlayBinding>()

    /**
     * Set once the view model returns an empty page, which stops further load-more requests.
     */
    private var mLoadEnd = false

    /**
     * Kept so a second load-more request is ignored while one is still running.
     */
    private var mLoadJob: Job? = null

    private fun initVideoView() {
        mController = TikTokController(this)
        mController.setEnableOrientation(false)
        mVideoView = VideoView(this)
        mVideoView?.setLooping(true)
        //设置渲染视图工厂
        mVideoView?.setRenderViewFactory(TikTokRenderViewFactory.create())
        mVideoView?.setVideoController(mController)
    }

    private fun initViewPager() {
        mAdapter = TiktokListAdapter()
        binding.viewPagerVideoDating.run {
            // Keeps up to four pages on each side built, so neighbouring pages already have views
            // when swiped to.
            offscreenPageLimit = 4
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = mAdapter
            setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

                private var mCurItem = 0     //当前条目索引
                private var mIsReverseScroll = false //是否反向滑动

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) { //如果手指开始拖拽，重置
                        // Remembers the page the drag started from, so onPageScrolled can tell the
                        // direction.
                        mCurItem = binding.viewPagerVideoDating.currentItem
                    }
                    if (state == ViewPager.SCROLL_STATE_IDLE) { //滑动停止，开始预加载
                        // Preload direction is passed so PreloadManager can favour items ahead of
                        // the scroll.
                        mPreloadManager.resumePreload(mCurPosition, mIsReverseScroll)
                    } else { //滑动中，暂停预加载
                        mPreloadManager.pausePreload(mCurPosition, mIsReverseScroll)
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    //如果拖拽超过第一个或者最后一个页面，position没变，不做处理
                    if (position == mCurItem) {
                        return
                    }
                    // Dragging back from item 3 reports position 2 here, and 2 < 3 marks the
                    // scroll as reverse.
                    mIsReverseScroll = position < mCurItem
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    //如果拖拽超过第一个或者最后一个页面，position没变，不做处理
                    if (position == mCurPosition) {
                        return
                    }
                    startPlay(position)
                    //如果是最后一个视频就请求一次
                    if (!mLoadEnd && position + 1 == mAdapter.getCount()) {
                        loadMoreVideoDatingData()
                    }
                }
            })
        }
        mAdapter.setOnCallVideoDatingListener(object : TiktokListAdapter.onCallVideoDatingListener {
            override fun onCallVideoDating(item: VideoDatingListInfo) {
                //按钮延迟3秒点击
                if (isFastClick(3000)) {
                    showCenterToast("请不要频繁操作")
                    return
                }
                // The invitation is sent only after the channel check passes and the view model
                // returns its result.
                checkRtcChannelStatus(1) {
                    mViewModel.localVideoDatingInvitationSend(item.userId) {
                        sendLocalInvitation(this@VideoDatingPlayActivity, it, item.userId, true, 5)
                    }
                }
            }

            override fun onVideoDatingFollow(item: VideoDatingListInfo) {
                if (isFastClick(1500)) {
                    showCenterToast("请不要频繁操作")
                    return
                }
                mViewModel.follow(item.userId)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Defaults are used when the extras are missing.
        mPlayPosition = intent.getIntExtra(EXTRA_PLAY_POSITION, 0)
        mPage = intent.getIntExtra(EXTRA_PLAY_PAGE, 1)
        binding.actionBackVideoDating.setOnClickListener {
            this@VideoDatingPlayActivity.finish()
        }
        initViewPager()
        initVideoView()
        // Must be set before loadData, because setCurrentItem there can fire onPageSelected and
        // reach startPlay.
        mPreloadManager = PreloadManager.getInstance(this)
        loadData()
    }

    private fun loadData() {
        val list = VideoDatingListLiveData.videoDatingLiveData.value
        // An empty or missing shared list closes the screen straight away, since there is nothing
        // to page through.
        if (list.isNullOrEmpty()){
            showCenterToast("视频列表数据异常")
            finish()
            return
        }
        mAdapter.setList(list)
        // A non-zero position fires onPageSelected because mCurPosition starts at 0. Position 0
        // does not fire it, so the posted call below starts playback.
        binding.viewPagerVideoDating.setCurrentItem(mPlayPosition, false)
        // Posted so the pages are laid out and carry their ViewHolder tags before startPlay looks
        // for them.
        binding.viewPagerVideoDating.post {
            startPlay(mPlayPosition)
        }
        mViewModel.getHaveVideoDatingCard {
            mAdapter.setHaveVideoDatingCard(it)
        }
    }

    override fun initObserver() {
        observerVideoDatingList()
        observerVideoDatingFollow()
    }

    private fun loadMoreVideoDatingData() {
        // Page is incremented only when a new request starts, so an active one is not skipped
        // past.
        if (mLoadJob?.isActive == true) {
            return
        }
        this.mPage += 1
        mLoadJob = mViewModel.loadVideoDatingList(mPage)
    }

    private fun observerVideoDatingFollow() {
        mViewModel.followData.observe(this) {
            showCenterToast("关注成功")
            EventBus.getDefault().post(RefreshPageEvent(71000003))
        }
    }

    private fun observerVideoDatingList() {
        mViewModel.videoDatingLiveData.observe(this) {
            // The event is posted before the empty check, so listeners also hear about the last,
            // empty page.
            EventBus.getDefault().post(RefreshVideoDatingEvent(it, mPage, mCurPosition))
            if (it.isNullOrEmpty()) {
                mLoadEnd = true
            } else {
                mAdapter.addData(it)
            }
        }
    }

    /**
     * Looks among the attached page views for the one tagged with this position. If none is
     * attached yet, nothing plays and mCurPosition keeps its old value.
     */
    private fun startPlay(position: Int) {
        val count = binding.viewPagerVideoDating.childCount
        for (i in 0 until count) {
            val itemView: View = binding.viewPagerVideoDating.getChildAt(i)
            // Every page view is expected to carry its adapter ViewHolder as its tag.
            val viewHolder = itemView.tag as TiktokListAdapter.ViewHolder
            if (viewHolder.mPosition == position) {
                // Releases the previous stream and detaches the view, because a view can have only
                // one parent.
                mVideoView?.release()
                VideoUtils.getInstance().removeViewFormParent(mVideoView)
                val item = mAdapter.getItem(position)
                mVideoView?.setUrl(mPreloadManager.getPlayUrl(item.video))
                mController.addControlComponent(viewHolder.mTikTokView, true)
                // Index 0 puts the video beneath the page's other children.
                viewHolder.mPlayerContainer.addView(mVideoView, 0)
                mVideoView?.start()
                mCurPosition = position
            }
        }
    }

    /**
     * Releases the player and clears the preload tasks this screen started.
     */
    override fun destroy() {
        super.destroy()
        mVideoView?.release()
        VideoUtils.getInstance().removeViewFormParent(mVideoView)
        mVideoView = null
        mPreloadManager.removeAllPreloadTask()
    }

    override fun viewModelClass(): Class<VideoDatingViewModel> = VideoDatingViewModel::class.java

    override fun darkMode(): Boolean = false

    override fun translateStatus(): Boolean = true

    override fun getPageName(): String = "视频约会列表播放"

    override fun getLayoutId(): Int = R.layout.activity_video_dating_play

    /**
     * Playback follows the activity lifecycle: paused here and resumed in onResume.
     */
    override fun onPause() {
        super.onPause()
        mVideoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        mVideoView?.resume()
    }

}
