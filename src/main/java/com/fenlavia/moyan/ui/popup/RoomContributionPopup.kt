/*
 * Shows a bottom popup with tabs over a ViewPager, where each tab is a pull-to-refresh, load-more
 * list of room members. initPager builds one page per title through initAdapter, which keeps
 * pages, mHolderList and mPageList aligned by tab index, and then loads the current tab.
 * mCurrentPosition picks which list initData fetches and which page counter it uses. Tab changes,
 * pull-to-refresh and load-more each reset or advance that counter and then call initData, which
 * replaces the list on page 1 and appends later pages. Row taps either pass a user id to the
 * caller's callback or open the personal center.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.NavigationAdapter
import com.fenlavia.moyan.adapter.party.RoomAudienceListAdapter
import com.fenlavia.moyan.adapter.party.RoomNobleListAdapter
import com.fenlavia.moyan.adapter.party.RoomTodayContributionListAdapter
import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.databinding.LayoutShareRoomPagerPopupBinding
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.RoomModel
import com.blankj.utilcode.util.ScreenUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Bottom popup showing a room's paged member lists (contribution and audience).
 */
class RoomContributionPopup : BottomPopupView, OnRefreshListener {

    private lateinit var binding: LayoutShareRoomPagerPopupBinding


    private lateinit var mViewModel: RoomModel

    private lateinit var mCommonNavigator: CommonNavigator

    private lateinit var mRoomInfo: RoomInfo

    /**
     * Page views in tab order, served as-is by the PagerAdapter.
     */
    private var pages: ArrayList<View> = ArrayList()

    /**
     * The next page number to request for each tab; initAdapter starts every entry at 1.
     */
    private var mPageList: ArrayList<Int> = ArrayList()

    private var mHolderList: ArrayList<PageViewHolder> = ArrayList()

    private var mTitleList = mutableListOf("本场贡献", "观众")

    /**
     * The selected tab index, first taken from the constructor and then updated by the navigator
     * callback and onPageSelected.
     */
    private var mCurrentPosition = 0


    /**
     * Receives the tapped row's userId, or 0 when partyUserBasic or its userId is null.
     */
    private lateinit var mCallBck: (userId: Int) -> Unit


    private lateinit var mRoomTodayContributionListAdapter: RoomTodayContributionListAdapter
    private lateinit var mRoomAudienceListAdapter: RoomAudienceListAdapter
    private lateinit var mRoomNobleListAdapter: RoomNobleListAdapter


    /**
     * mRoomInfo and mCallBck are lateinit, and initData reads mRoomInfo during onCreate, so this
     * constructor must be used rather than the context-only one.
     */
    constructor(
        context: Context,
        position: Int,
        roomInfo: RoomInfo,
        callBack: (Int) -> Unit
    ) : this(context) {
        // The position must be a valid tab index, because onCreate indexes mPageList and
        // mHolderList with it.
        mCurrentPosition = position
        mRoomInfo = roomInfo
        mCallBck = callBack
    }


    constructor(context: Context) : super(context)

    /**
     * Lets the bottom popup span the full screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getImplLayoutId(): Int = R.layout.layout_share_room_pager_popup

    /**
     * initPager must run first, because initRefresh and observerRefresh read mHolderList, which
     * initAdapter fills.
     */
    override fun onCreate() {
        super.onCreate()

        binding = LayoutShareRoomPagerPopupBinding.bind(popupImplView)

        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance)
            .create(RoomModel::class.java)

        initPager()

        initRefresh()

        observerRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.shareViewpager.clearOnPageChangeListeners()
        // The popup must be shown with a FragmentActivity context, because both this cast and the
        // observe call cast the context to FragmentActivity.
        mViewModel.defUI.refreshFinish.removeObservers(context as FragmentActivity)
    }

    /**
     * Inflates a fragment_base_list page without attaching it, then configures the adapter that
     * matches the index. Finally it appends a page counter of 1, the holder and the view, so all
     * three lists share the same index.
     */
    private fun initAdapter(index: Int) {
        val inflaterLayout = LayoutInflater.from(context)
        val pageView =
            inflaterLayout.inflate(R.layout.fragment_base_list, binding.shareViewpager, false)
        val pageViewHolder = PageViewHolder(pageView)
        when (index) {
            0 -> {
                mRoomTodayContributionListAdapter = RoomTodayContributionListAdapter()
                pageViewHolder.recyclerList.apply {
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    layoutManager =
                        androidx.recyclerview.widget.LinearLayoutManager(context)
                    mRoomTodayContributionListAdapter.apply {
                        adapterAnimation = com.chad.library.adapter.base.animation.AlphaInAnimation()
                        loadMoreModule.setOnLoadMoreListener {
                            // Load-more advances the current tab's counter, for example from 1 to
                            // 2, so initData appends page 2 instead of replacing the list.
                            mPageList[mCurrentPosition]++
                            val page = mPageList[mCurrentPosition]
                            initData()
                        }
                        setOnItemChildClickListener { _, view, position ->
                            if (isFastClick()) {
                                showCenterToast("您的操作过于频繁，请稍后尝试")
                                return@setOnItemChildClickListener
                            }
                            val roomUser =
                                mRoomTodayContributionListAdapter.data[position]
                            when (view.id) {

                                R.id.action_goto_detail -> {
                                    mCallBck(roomUser.partyUserBasic?.userId ?: 0)
                                }

                                R.id.civ_user_avatar -> {

                                    PersonalCenterActivity.actionStart(
                                        this.context,
                                        roomUser.partyUserBasic?.userId ?: 0,
                                        roomUser.partyUserBasic?.avatar ?: ""
                                    )
                                }
                            }
                        }
                    }
                    adapter = mRoomTodayContributionListAdapter
                }
            }
            1 -> {
                mRoomAudienceListAdapter = RoomAudienceListAdapter()
                pageViewHolder.recyclerList.apply {
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    layoutManager =
                        androidx.recyclerview.widget.LinearLayoutManager(context)
                    mRoomAudienceListAdapter.apply {
                        adapterAnimation = com.chad.library.adapter.base.animation.AlphaInAnimation()
                        loadMoreModule.setOnLoadMoreListener {
                            mPageList[mCurrentPosition]++
                            val page = mPageList[mCurrentPosition]
                            initData()
                        }

                        setOnItemChildClickListener { _, view, position ->
                            val roomUser =
                                mRoomAudienceListAdapter.data[position]
                            when (view.id) {

                                R.id.action_goto_detail -> {
                                    mCallBck(roomUser.partyUserBasic?.userId ?: 0)
                                }

                                R.id.civ_user_avatar -> {

                                    PersonalCenterActivity.actionStart(
                                        this.context,
                                        roomUser.partyUserBasic?.userId ?: 0,
                                        roomUser.partyUserBasic?.avatar ?: ""
                                    )
                                }
                            }
                        }
                    }
                    adapter = mRoomAudienceListAdapter
                }
            }
            2 -> {
                mRoomNobleListAdapter = RoomNobleListAdapter()
                pageViewHolder.recyclerList.apply {
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    layoutManager =
                        androidx.recyclerview.widget.LinearLayoutManager(context)
                    mRoomNobleListAdapter.apply {
                        adapterAnimation = com.chad.library.adapter.base.animation.AlphaInAnimation()
                        loadMoreModule.apply {
                            // Only this tab disables load-more when the first page does not fill
                            // the screen.
                            isEnableLoadMoreIfNotFullPage = false
                            setOnLoadMoreListener {
                                mPageList[mCurrentPosition]++
                                val page = mPageList[mCurrentPosition]
                                initData()
                            }
                        }
                        setOnItemChildClickListener { _, view, position ->
                            val roomUser = mRoomNobleListAdapter.data[position]
                            when (view.id) {

                                R.id.action_goto_detail -> {
                                    mCallBck(roomUser.partyUserBasic?.userId ?: 0)
                                }

                                R.id.civ_user_avatar -> {

                                    PersonalCenterActivity.actionStart(
                                        this.context,
                                        roomUser.partyUserBasic?.userId ?: 0,
                                        roomUser.partyUserBasic?.avatar ?: ""
                                    )
                                }
                            }
                        }
                    }
                    adapter = mRoomNobleListAdapter
                }
            }
        }
        // These three appends happen in the same order for every index, which keeps pages,
        // counters and holders aligned.
        mPageList.add(1)
        mHolderList.add(pageViewHolder)
        pages.add(pageView)
    }


    /**
     * Fetches one page for the tab at mCurrentPosition, using that tab's counter as the page
     * number.
     */
    private fun initData() {
        when (mCurrentPosition) {
            0 -> {
                // The page is captured before the asynchronous call, so the callback compares
                // against the page that was actually requested.
                val page = mPageList[mCurrentPosition]
                mViewModel.loadRoomContributionList(page, mRoomInfo.roomNumber, mRoomInfo.roomLiveId) {
                    // An empty result still goes through setList or addData, so a refreshed
                    // empty page clears the old rows.
                    // Page 1 replaces the list (first load or pull-to-refresh); any later page is
                    // appended.
                    if (page == 1) {
                        mRoomTodayContributionListAdapter.setList(it.records)
                    } else {
                        mRoomTodayContributionListAdapter.addData(it.records)
                    }
                    // An empty page ends load-more, and on page 1 the empty view is also shown.
                    if (it.records.isNullOrEmpty()) {
                        if (page == 1) {
                            mRoomTodayContributionListAdapter.setEmptyView(R.layout.layout_empty_view)
                        }
                        mRoomTodayContributionListAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        mRoomTodayContributionListAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
            1 -> {
                val page = mPageList[mCurrentPosition]
                // The audience tab passes the room number as a string and follows the same
                // replace-or-append rule as tab 0.
                mViewModel.loadRoomVisitorList(page, mRoomInfo.roomNumber.toString()) {
                    if (page == 1) {
                        mRoomAudienceListAdapter.setList(it.records)
                    } else {
                        mRoomAudienceListAdapter.addData(it.records)
                    }
                    if (it.records.isNullOrEmpty()) {
                        if (page == 1) {
                            mRoomAudienceListAdapter.setEmptyView(R.layout.layout_empty_view)
                        }
                        mRoomAudienceListAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        mRoomAudienceListAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
            2 -> {
                val page = mPageList[mCurrentPosition]
                mViewModel.loadFansData(page)
            }
        }
    }

    private fun initPager() {

        // Builds one page per title, so the number of pages equals mTitleList.size.
        mTitleList.forEachIndexed { index, _ -> initAdapter(index) }
        mCommonNavigator = CommonNavigator(context)
        mCommonNavigator.setAdjustMode(true)
        mCommonNavigator.setAdapter(
            NavigationAdapter(
                this.mTitleList,
                bold = false,
                selectColor = R.color.colorAccent,
                normalColor = R.color.color_999,
                indicatorColor = R.color.colorAccent,
                normalSize = 15f,
                selectSize = 15f,
                callBack = { this.binding.shareViewpager.currentItem = it; mCurrentPosition = it })
        )
        binding.shareIndicator.navigator = mCommonNavigator
        binding.shareViewpager.adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }

            override fun getCount(): Int {
                return pages.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val pageView = pages[position]
                (pageView.parent as? ViewGroup)?.removeAllViews()
                container.addView(pageView)
                return pageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(pages[position])
            }
        }
        ViewPagerHelper.bind(binding.shareIndicator, binding.shareViewpager)
        // Keeping every page within the offscreen limit leaves all loaded lists attached while the
        // user switches tabs.
        binding.shareViewpager.offscreenPageLimit = mTitleList.size
        binding.shareViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Each selection reloads the selected tab from page 1.
            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
                mPageList[position] = 1
                initData()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // When the start position is 0 the pager item does not change and no selection is
        // dispatched, so the initData call below is what loads the first tab.
        binding.shareViewpager.currentItem = mCurrentPosition
        initData()
    }


    /**
     * All pages share one listener, and onRefresh reloads the tab at mCurrentPosition rather than
     * checking which layout fired.
     */
    private fun initRefresh() {
        mHolderList.forEach {
            it.refreshList.setOnRefreshListener(this)
        }
    }

    private fun observerRefresh() {
        // Each refreshFinish emission stops the spinner of whichever tab is current at that
        // moment.
        mHolderList[mCurrentPosition].refreshList.finishRefresh()
        mViewModel.apply {
            defUI.refreshFinish.observe(context as FragmentActivity) {
                mHolderList[mCurrentPosition].refreshList.finishRefresh()
            }
        }

    }

    /**
     * Shows the empty view for the current tab only when its counter is 1, and ends load-more in
     * every case.
     */
    private fun setEmptyView() {
        when (mCurrentPosition) {
            0 -> {
                mRoomTodayContributionListAdapter.apply {
                    if (mPageList[mCurrentPosition] == 1) {
                        setEmptyView(R.layout.layout_empty_view)
                    }
                    loadMoreModule.loadMoreEnd(true)
                }
            }
            1 -> {
                mRoomAudienceListAdapter.apply {
                    if (mPageList[mCurrentPosition] == 1) {
                        setEmptyView(R.layout.layout_empty_view)
                    }
                    loadMoreModule.loadMoreEnd(true)
                }
            }
            2 -> {
                mRoomNobleListAdapter.apply {
                    if (mPageList[mCurrentPosition] == 1) {
                        setEmptyView(R.layout.layout_empty_view)
                    }
                    loadMoreModule.loadMoreEnd(true)
                }
            }
        }
    }

    /**
     * A pull-to-refresh resets the current tab to page 1, so initData replaces its rows.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageList[mCurrentPosition] = 1
        initData()
    }


    /**
     * Looks up the refresh_list and recycler_list views inside one inflated fragment_base_list
     * page.
     */
    class PageViewHolder {
        var refreshList: SmartRefreshLayout
        var recyclerList: RecyclerView

        constructor(view: View) {
            refreshList = view.findViewById(R.id.refresh_list)
            recyclerList = view.findViewById(R.id.recycler_list)
        }
    }


}

/**
 * Dragging is disabled and the popup is destroyed on dismiss, which runs onDestroy and removes its
 * listeners.
 */
fun RoomContributionPopup.showPopup(context: Context) {
    XPopup.Builder(context).enableDrag(false).isDestroyOnDismiss(true).asCustom(this).show()
}
