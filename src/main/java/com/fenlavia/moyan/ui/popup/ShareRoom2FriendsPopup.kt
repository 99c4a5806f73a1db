/*
 * Bottom popup that lists the user's contacts under three tabs, so the current room can be sent to
 * one of them as an invite message or that contact's profile opened. onCreate gets a
 * FriendViewModel, then initPager calls initAdapter once per title. That fills four parallel lists
 * (views, holders, adapters, page numbers) indexed by tab position. mCurrentPosition follows the
 * selected tab through the navigator's tap callback and the pager's page-change listener.
 * Pull-to-refresh and load-more both end in initData, which asks the view model for the current
 * tab's page.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.lxj.xpopup.core.BottomPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tendcloud.dot.DotXOnPageChangeListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.NavigationAdapter
import com.fenlavia.moyan.adapter.ShareRoom2FriendsAdapter
import com.fenlavia.moyan.bean.chat.FamilyInviteData
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.FriendViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils

import net.lucode.hackware.magicindicator.MagicIndicator

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 转发
 */
class ShareRoom2FriendsPopup(context: Context) : BottomPopupView(context), OnRefreshListener {

    /**
     * Only this constructor sets mContext, mCallBck and the room being shared; initAdapter inflates
     * with mContext, so the popup must be built through it.
     */
    constructor(context: Context, shareId: Int, shareName: String, callBack: ((pos: Int) -> Unit)) : this(context) {
        mContext = context
        mCallBck = callBack
        mShareId = shareId
        mShareName = shareName
    }

    /**
     * Set only by the secondary constructor; initAdapter and initPager read it, so reaching
     * onCreate without it throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    private var mCallBck: ((pos: Int) -> Unit)? = null
    private lateinit var mViewModel: FriendViewModel

    /**
     * pages, mHolderList, mAdapterList and mPageList are appended in step by initAdapter, so entry
     * i of each belongs to tab i of mTitleList.
     */
    private var pages: ArrayList<View> = ArrayList()
    private var mHolderList: ArrayList<PageViewHolder> = ArrayList()
    private var mAdapterList: ArrayList<ShareRoom2FriendsAdapter> = ArrayList()
    /**
     * Next page number to request per tab; onRefresh resets it to 1 and load-more increments it.
     */
    private var mPageList: ArrayList<Int> = ArrayList()

    private var mTitleList = mutableListOf("密友", "粉丝", "关注")
    /**
     * Index of the shown tab, 0 to 2; initData, onRefresh, observerRefresh and setEmptyView all
     * pick their entry by it.
     */
    private var mCurrentPosition: Int = 0
    private lateinit var mCommonNavigator: CommonNavigator
    private var mShareId: Int = 0
    private var mShareName: String = ""

    /**
     * Screen width, so the bottom sheet may span the whole screen.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_share_room_pager_popup
    }

    override fun onCreate() {
        super.onCreate()
        // The factory's create makes a new instance each time the popup is created, not kept in
        // any ViewModelStore.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.getInstance())
            .create(FriendViewModel::class.java)
        // Order matters: initRefresh and initObserver index mHolderList, which initPager fills.
        initPager()
        initRefresh()
        initObserver()
    }

    private fun initAdapter(index: Int) {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.fragment_base_list, findViewById(R.id.share_viewpager), false)
        val viewHolder = PageViewHolder(view)
        viewHolder.refreshList.setOnRefreshListener(this)
        val adapter = ShareRoom2FriendsAdapter()
        // mPageList is given this counter's starting value of 1, and the load-more lambda advances
        // that entry.
        var pageNo = 1
        viewHolder.recyclerList.let { recyclerView ->
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            adapter.setEmptyView(R.layout.layout_empty_view)
            adapter.adapterAnimation = com.chad.library.adapter.base.animation.AlphaInAnimation()
            // Advances the page number of this adapter's tab before initData requests the next
            // page.
            adapter.loadMoreModule.setOnLoadMoreListener {
                mPageList[index]++
                initData()
            }
            // A click on the row's send action posts an invite for this room to that user; a click
            // on the avatar opens their profile.
            adapter.setOnItemChildClickListener { _, view1, position ->
                var mItem = adapter.data[position]
                when (view1.id) {
                    R.id.action_goto_detail -> {
                        var friendClick = mItem.userBasic
                        // The invite is keyed by the receiver's userId as a string, and its msg
                        // field holds a FamilyInviteData passed through GsonUtils.toJson.
                        var invitePara = HashMap<String, Any>()
                        invitePara.put("receivers", "${friendClick.userId}")
                        invitePara.put("type", 351)
                        invitePara.put(
                            "msg",
                            GsonUtils.toJson(
                                FamilyInviteData(
                                    mShareName,
                                    mShareId,
                                    "我开播了，等你来撩哦"
                                )
                            )
                        )
                        mViewModel.sendMsg(invitePara)
                    }
                    R.id.civ_friends_avatar -> {
                        PersonalCenterActivity.actionStart(
                            context,
                            mItem.userBasic.userId,
                            mItem.userBasic.avatar
                        )
                    }
                }
            }
        }
        // Appended together so all four lists share the same index for this tab.
        mPageList.add(pageNo)
        mAdapterList.add(adapter)
        mHolderList.add(viewHolder)
        pages.add(view)
    }

    /**
     * 初始化表格
     */
    private fun initPager() {
        // One page per title, three in all, built before the pager adapter reads pages.
        for (item in mTitleList.withIndex()) {
            initAdapter(item.index)
        }
        mCommonNavigator = CommonNavigator(mContext).apply {
            // Adjust mode spreads the tabs evenly across the indicator width.
            isAdjustMode = true
            // Tapping a title moves the pager and sets mCurrentPosition directly; onPageSelected
            // also sets it after a swipe.
            adapter = NavigationAdapter(mTitleList, null, false,
                R.color.colorAccent,
                R.color.color_999,
                R.color.colorAccent, 15f, 15f, callBack = { index ->
                    findViewById<ViewPager>(R.id.share_viewpager).currentItem = index
                    mCurrentPosition = index
                })
        }
        findViewById<MagicIndicator>(R.id.share_indicator)
            .navigator = mCommonNavigator
        findViewById<ViewPager>(R.id.share_viewpager).adapter = object : PagerAdapter() {

            // instantiateItem returns the page view itself, so identity is the key.
            override fun isViewFromObject(p0: View, p1: Any): Boolean = p0 === p1

            override fun getCount(): Int = pages.size

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Detaches the cached view from any earlier parent first, since addView throws
                // IllegalStateException for a view that already has one.
                pages[position].also { view ->
                    (view.parent as? ViewGroup)?.removeAllViews()
                    container.addView(view)
                    return view
                }
            }

            // Only detaches; the view stays in pages for reuse.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                container.removeView(pages[position])
        }

        // Keeps the indicator's selection and scroll offset in step with the pager.
        ViewPagerHelper.bind(
            findViewById(R.id.share_indicator),
            findViewById(R.id.share_viewpager)
        )
        findViewById<ViewPager>(R.id.share_viewpager).apply {
            // Equal to the page count of 3, so no page is destroyed and each list keeps its loaded
            // data.
            offscreenPageLimit = mTitleList.size
            addOnPageChangeListener(
                DotXOnPageChangeListener.getDotOnPageChangeListener(
                    this,
                    object : ViewPager.OnPageChangeListener {

                        override fun onPageScrollStateChanged(state: Int) {}

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        // Keeps mCurrentPosition in sync with swipes, which is how refresh and
                        // load-more reach the visible tab.
                        override fun onPageSelected(position: Int) {
                            mCurrentPosition = position
                        }
                    })
            )
        }
    }

    private fun initRefresh() {
        // This runs once from onCreate, while mCurrentPosition is still 0, so only that page is
        // refreshed here.
        mHolderList[mCurrentPosition].refreshList.let {
            it.setOnRefreshListener(this)
            it.autoRefresh()
        }
    }

    /**
     * Runs from onCreate with mCurrentPosition at 0, so no branch matches and only observerRefresh
     * runs.
     */
    private fun initObserver() {
        when (mCurrentPosition) {
            1 -> {
                observerFriends()
            }
            2 -> {
                observerFollow()
            }
            3 -> {
                observerFans()
            }
        }
        observerRefresh()
    }

    private fun observerFriends() {
        setEmptyView()
    }

    private fun observerFans() {
        setEmptyView()
    }

    private fun observerFollow() {
        setEmptyView()
    }

    /**
     * Finishes the refresh state of the current tab's refresh layout.
     */
    private fun observerRefresh() =
        mHolderList[mCurrentPosition].refreshList.finishRefresh()

    /**
     * Every page's refresh layout reports here; the current tab's page number goes back to 1
     * before reloading.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageList[mCurrentPosition] = 1
        initData()
    }

    private fun initData() {
        // Tab index to loader: 0 friends, 1 fans, 2 follow, matching the order of mTitleList.
        when (mCurrentPosition) {
            0 -> {
                mViewModel.loadFriendsData(mPageList[mCurrentPosition])
            }
            2 -> {
                mViewModel.loadFollowData(mPageList[mCurrentPosition])
            }
            1 -> {
                mViewModel.loadFansData(mPageList[mCurrentPosition])
            }
        }
    }

    /**
     * Ends load-more with the footer hidden and shows the empty layout on the current tab's
     * adapter.
     */
    private fun setEmptyView() {
        mAdapterList[mCurrentPosition].apply {
            loadMoreModule.loadMoreEnd(true)
            setEmptyView(R.layout.layout_empty_view)
        }
    }

    /**
     * Holds the refresh layout and list found in one inflated fragment_base_list page.
     */
    class PageViewHolder(view: View) {
        var refreshList: SmartRefreshLayout = view.findViewById(R.id.refresh_view)
        var recyclerList: RecyclerView = view.findViewById(R.id.recycler_view)
    }
    
}
