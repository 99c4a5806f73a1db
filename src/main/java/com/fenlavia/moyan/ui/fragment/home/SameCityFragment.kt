/*
 * Shows a paged list of same-city users that MainViewModel loads and NearByAdapter displays, with
 * pull-to-refresh, load-more and an optional scroll-to-top event. Requests go out through
 * loadSameCityData, and results come back through LiveData observers. The shared mPage counter
 * decides whether a result replaces the list or is appended to it. Tapping a row opens a party
 * room, a live room or a profile. Tapping the accost button asks the view model to send a
 * greeting, and each message it returns is then sent as a chat message that can trigger an
 * animation.
 */
package com.fenlavia.moyan.ui.fragment.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dylanc.viewbinding.binding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.NearByAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showGiftPlayTaskQueen
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.scrollToTop
import com.fenlavia.moyan.kt.showAccostAnim
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.ui.activity.live.LiveAudienceActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.room.PartyRoomActivity
import com.fenlavia.moyan.ui.viewmodel.MainViewModel
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.blankj.utilcode.util.GsonUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SameCityFragment : BaseFragment<MainViewModel>() , OnRefreshListener {

    private lateinit var mAdapter: NearByAdapter

    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Read and written by the load-more listener, loadSameCityData and observerSameCity; it starts
     * at 1 and returns to 1 on every refresh, so a page-1 result replaces the list.
     */
    private var mPage = 1

    companion object {
        fun newInstance() = SameCityFragment()
    }

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun getPageName(): String {
        return "首页同城"
    }

    override fun useEventBus(): Boolean {
        // Returning true is what lets onRefreshEvent receive RefreshPageEvent posts.
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_base_list

    private val binding: FragmentBaseListBinding by binding()


    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()

        binding.refreshList.setOnRefreshListener(this)
    }

    private fun initRecycler() {
        mAdapter = NearByAdapter()

        mLayoutManager = LinearLayoutManager(mActivity)

        binding.recyclerList.apply {

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            layoutManager = mLayoutManager

            adapter = mAdapter

            mAdapter.adapterAnimation = AlphaInAnimation()

            mAdapter.loadMoreModule.setOnLoadMoreListener {
                // The page number is raised before the request, and false is passed so
                // loadSameCityData keeps it, e.g. page 1 becomes 2 and page 2 is fetched.
                mPage++
                loadSameCityData(false)
            }

            mAdapter.setOnItemClickListener { _, _, position ->
                if (isFastClick()) {
                    return@setOnItemClickListener
                }
                val indexRecommendInfo = mAdapter.data[position]
                //先看看派对间
                if(indexRecommendInfo.ext.partyId>0){
                    PartyRoomActivity.actionStart(mActivity, indexRecommendInfo.ext.partyId)
                }else if(indexRecommendInfo.ext.roomId>0){
                    LiveAudienceActivity.actionStart(mActivity, indexRecommendInfo.ext.roomId)
                }else{
                    PersonalCenterActivity.actionStart(mActivity, indexRecommendInfo.userBasic.userId,indexRecommendInfo.userBasic.avatar)
                }
            }


            mAdapter.setOnItemChildClickListener { _, view, position ->

                when (view.id) {
                    R.id.ll_accost_container -> {
                        //搭讪
                        val recommendInfo = mAdapter.data[position]
                        // The self check runs before the 2-second throttle, so tapping your own
                        // row shows the toast every time.
                        if (recommendInfo.userBasic.userId.isSelf()) {
                            showCenterToast("自己不能和自己搭讪")
                            return@setOnItemChildClickListener
                        }
                        if (isFastClick(2000L)) {
                            return@setOnItemChildClickListener
                        }
                        //搭讪
                        recommendInfo.ext.accost = true
                        mAdapter.notifyItemChanged(position)

                        val params = HashMap<String, Any>()
                        params["receivers"] = recommendInfo.userBasic.userId.toString()
                        // Type 301 matches one of the branches in observerAccost that plays the
                        // accost animation after a successful send.
                        params["type"] = 301
                        params["msg"] = "你好~☺️"

                        mViewModel.sendMsg(params)
                    }
                }
            }
        }
    }


    override fun initData() {

        loadSameCityData()
    }

    override fun initObserver() {

        observerSameCity()

        observerRefresh()

        observerAccost()


    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadSameCityData()
    }

    /**
     * 获取同城的数据
     */
    private fun loadSameCityData(isRefresh:Boolean = true

    ) {
        // isRefresh defaults to true, so initData and pull-to-refresh always restart from page 1.
        if(isRefresh){
            mPage = 1
        }
        mViewModel.loadSameCity(mPage)
    }

    private fun observerAccost() {

        // Each info in the returned list is wrapped in CustomMessageInfo, serialized with Gson and
        // sent to info.receiver; the callback continues only when the send reports success.
        mViewModel.sendMsgLiveData.observe(this){

            it.forEach{info ->


                sendChatMessage(
                    mToUserId = info.receiver,
                    data = GsonUtils.toJson(CustomMessageInfo(
                        info.type,
                        info

                    ))

                ){result->
                    if (!result) return@sendChatMessage
                    // Types 300, 301 and 303 only animate rightNotice; 302 also parses msg as
                    // GiftData and queues its giftAnim when present; any other type does nothing.
                    when (info.type) {
                        300 -> {
                            info.rightNotice.showAccostAnim()
                        }
                        301 -> {
                            info.rightNotice.showAccostAnim()
                        }
                        302 -> {
                            translateJson(info.msg, GiftData::class.java)?.let {
                                it.giftAnim?.let {
                                    showGiftPlayTaskQueen(it)
                                }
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

    private fun observerRefresh() {
        // Stops the pull-to-refresh spinner whenever the view model signals that refreshing has
        // finished.
        mViewModel.defUI.refreshFinish.observe(this) {
            binding.refreshList.finishRefresh()
        }
    }

    private fun observerSameCity() {
        mViewModel.sameCityData.observe(this) {
            // An empty or null page ends load-more, and on page 1 it also installs the empty view
            // before the list is updated below.
            if (it.isNullOrEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
                if (mPage == 1) {
                    mAdapter.setEmptyView(R.layout.layout_empty_view)
                }
            }

            mAdapter.loadMoreModule.loadMoreComplete()

            // When mPage is 1 the adapter's list is replaced; otherwise the new page is appended,
            // e.g. page 3 adds its items after pages 1 and 2.
            if (mPage == 1) {
                mAdapter.setList(it)

            } else {
                mAdapter.addData(it)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshPageEvent) {

        // Only events of type 1025 with data 0 matter here, and the list scrolls to the top from
        // the first visible row only when this fragment is visible to the user.
        if (event.type != 1025) return

        val index = event.data
        if (index == 0) {

            //刷新同城
            if (userVisibleHint) {
                scrollToTop(mLayoutManager.findFirstVisibleItemPosition(), binding.recyclerList)
            }
        }
    }

}
