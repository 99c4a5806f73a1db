/*
 * Shows a paged list of nearby users in a pull-to-refresh list backed by MainViewModel. A refresh,
 * a successful location result or a RESULT_OK activity result loads page 1 through loadNearData,
 * while reaching the list end increments mPage and loads the next page. The nearData observer then
 * uses mPage to either replace or append rows. Tapping a row opens a party room, a live room or a
 * profile. The greeting button sends a type 301 message, and the results come back through
 * sendMsgLiveData to be forwarded as chat messages.
 */
package com.fenlavia.moyan.ui.fragment.home

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.dylanc.viewbinding.binding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.NearByAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.scrollToTop
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.showAccostAnim
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showGiftPlayTaskQueen
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.activity.live.LiveAudienceActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.room.PartyRoomActivity
import com.fenlavia.moyan.ui.viewmodel.MainViewModel
import com.fenlavia.moyan.widget.LocationEmptyView
import com.chad.library.adapter.base.animation.AlphaInAnimation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NearByFragment : BaseFragment<MainViewModel>(), OnRefreshListener {

    private val binding: FragmentBaseListBinding by binding()
    override fun viewModelClass() = MainViewModel::class.java
    override fun getLayoutId() = R.layout.fragment_base_list
    override fun getPageName() = "首页附近"
    override fun isShareVM() = true
    override fun useEventBus() = true
    private lateinit var mAdapter: NearByAdapter
    /**
     * One-based page index, shared by the loaders and the nearData observer: a refresh resets it
     * to 1, load-more increments it, and the observer replaces the list only while it is 1.
     */
    private var mPage = 1
    private lateinit var mLayoutManager: LinearLayoutManager

    companion object {
        fun newInstance() = NearByFragment()
    }

    private fun initRecycler() {
        mAdapter = NearByAdapter()
        mLayoutManager = LinearLayoutManager(mActivity)
        binding.recyclerList.run {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = mLayoutManager
            adapter = mAdapter
        }
        mAdapter.run {
            adapterAnimation = AlphaInAnimation()
            loadMoreModule.setOnLoadMoreListener {
                // The page is raised before the request, so a second load-more after page 1 asks
                // for page 2 and the observer appends the result.
                mPage++
                loadNearData(false)
            }
            setOnItemClickListener { _, _, position ->
                if (isFastClick()) return@setOnItemClickListener
                val item = mAdapter.data[position]
                // A positive partyId takes priority over roomId: an item with partyId 5 and roomId
                // 9 opens the party room. Only when both are 0 or less does the tap open the
                // user's profile.
                if (item.ext.partyId > 0) {
                    PartyRoomActivity.actionStart(mActivity, item.ext.partyId)
                } else if (item.ext.roomId > 0) {
                    LiveAudienceActivity.actionStart(
                        mActivity,
                        item.ext.roomId
                    )
                } else {
                    PersonalCenterActivity.actionStart(
                        mActivity,
                        item.userBasic.userId,
                        item.userBasic.avatar,
                    )
                }
            }
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.ll_accost_container -> {
                        val item = mAdapter.data[position]
                        if (item.userBasic.userId.isSelf()) {
                            "自己不能和自己搭讪".showCenterToast()
                            return@setOnItemChildClickListener
                        }
                        if (isFastClick(2000)) return@setOnItemChildClickListener
                        // The row is marked as greeted and redrawn before the send request is
                        // made, so the button changes at once regardless of the request's outcome.
                        item.ext.accost = true
                        mAdapter.notifyItemChanged(position)
                        val map = hashMapOf<String, Any>()
                        // The receiver id is sent as a string under "receivers". The 301 type
                        // matches one of the cases handled by observerAccost.
                        map["receivers"] = item.userBasic.userId.toString()
                        map["type"] = 301
                        map["msg"] = "你好~☺️"
                        mViewModel.sendMsg(map)
                    }
                }
            }
        }
    }

    private fun observerAccost() {
        // Each returned entry is serialized as a CustomMessageInfo and sent to its receiver.
        // Animations run only when the send reports success.
        mViewModel.sendMsgLiveData.observe(this) { dataList ->
            dataList.forEach { info ->
                sendChatMessage(
                    mToUserId = info.receiver,
                    data = GsonUtils.toJson(CustomMessageInfo(info.type, info))
                ) { success ->
                    if (success) {
                        when (info.type) {
                            300 -> {
                                info.rightNotice.showAccostAnim()
                            }
                            301 -> {
                                info.rightNotice.showAccostAnim()
                            }
                            302 -> {
                                // For gift messages, the msg text is parsed as GiftData, and its
                                // gift animation is queued only if parsing yields a giftAnim. The
                                // greeting notice is shown in either case.
                                info.msg.translateJson(GiftData::class.java)?.giftAnim?.let {
                                    it.showGiftPlayTaskQueen()
                                }
                                info.rightNotice.showAccostAnim()
                            }
                            303 -> {
                                info.rightNotice.showAccostAnim()
                            }

                        }
                    }

                }
            }
        }
    }

    private fun observerLocationSuccess() {
        mViewModel.locationSuccessLiveData.observe(this) {
            if (it) {
                loadNearData()
            }
        }
    }

    private fun loadNearData(isRefresh: Boolean = true) {
        // A page is requested only when the stored latitude is not 0.0; otherwise nothing is
        // loaded and mPage is left unchanged.
        if (MMKVUtils.latitude != 0.0 && MMKVUtils.latitude != 0.0) {
            if (isRefresh) {
                mPage = 1
            }
            mViewModel.loadNear(mPage)
        }
    }

    private fun observerNearBy() {
        mViewModel.nearData.observe(this) {
            // An empty or null page ends load-more. On page 1, the list also shows the empty
            // layout.
            if (it.isNullOrEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
                if (mPage == 1) {
                    mAdapter.setEmptyView(R.layout.layout_empty_view)
                }
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            if (mPage == 1) {
                // Page 1 replaces the whole list and any other page is appended, so a refresh
                // drops the rows from earlier pages.
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
        }
    }

    private fun observerRefresh() {
        // The spinner is stopped only when the view model signals refreshFinish. This is why
        // onRefresh stops it directly on the paths where no request is made.
        mViewModel.defUI.refreshFinish.observe(this) {
            binding.refreshList.finishRefresh()
        }
    }

    override fun initObserver() {
        observerNearBy()
        observerRefresh()
        observerAccost()
        observerLocationSuccess()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
        binding.refreshList.setOnRefreshListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (PermissionUtils.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
            loadNearData()
            // With a 0.0 latitude, loadNearData sends no request, so no refreshFinish would arrive
            // to end the refresh.
            if (MMKVUtils.latitude == 0.0) binding.refreshList.finishRefresh()
        } else {
            binding.refreshList.finishRefresh()
            // Without coarse location permission, the list is cleared and replaced by a view tied
            // to location access.
            mAdapter.setList(arrayListOf())
            mAdapter.setEmptyView(LocationEmptyView(context = mActivity))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshPageEvent) {
        when (event.type) {
            1025 -> {
                // Event type 1025 with data 0 scrolls this list to the top, but only while the
                // fragment's userVisibleHint is set. The scroll starts from the first visible
                // position.
                if (event.data == 0 && userVisibleHint) {
                    scrollToTop(mLayoutManager.findFirstVisibleItemPosition(), binding.recyclerList)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                // Any child activity that returns RESULT_OK triggers a reload from page 1,
                // whatever the request code.
                loadNearData()
            }
        }
    }
}
