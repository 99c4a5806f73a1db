/*
 * Shows a paged list of either the user's fans or the users they follow, picked by a boolean
 * argument, and lets each row be opened, followed or unfollowed. initRecycler reads the argument
 * into mFollowed, which then chooses both the request made by loadData and the list observer
 * registered in initObserver. Pull-to-refresh resets mPage to 1 and load-more increments it. A
 * button click stores the row index in mOperationPosition, and the follow and unfollow result
 * observers use that index to flip or remove the row.
 */
package com.fenlavia.moyan.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dylanc.viewbinding.binding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.MineFollowAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.FriendViewModel

class MineFollowFragment : BaseFragment<FriendViewModel>(), OnRefreshListener {

    companion object {
        private const val EXTRA_FOLLOW_STATE = "extra_follow_state"

        /**
         * True stored here means the fans list; getPageName and initRecycler read the flag back
         * from the arguments.
         */
        fun newInstance(follow: Boolean): MineFollowFragment {
            val bundle = Bundle()
            val fragment = MineFollowFragment()
            bundle.putBoolean(EXTRA_FOLLOW_STATE, follow)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by binding<FragmentBaseListBinding>()

    /**
     * 是否是粉丝，判断接口条件
     * 是否关注，显示不同的ui
     * */
    private var mFollowed = false

    /**
     * 操作的位置
     * */
    private var mOperationPosition = -1

    private lateinit var mAdapter: MineFollowAdapter
    /**
     * Page sent with each load; a value of 1 makes the list observers replace the rows rather than
     * append to them.
     */
    private var mPage = 1

    override fun getPageName(): String {
        //arguments是fragment中设置的值，是一个bundle
        return if (arguments?.getBoolean(EXTRA_FOLLOW_STATE) == true) "粉丝" else "关注"
    }

    override fun initObserver() {
        // mFollowed is only assigned in initRecycler, so this branch reflects the argument only if
        // initView has already run; otherwise it is still false and the follow list observer is
        // registered.
        if (mFollowed) {
            observerFans()
        } else {
            observerFollow()
        }

        // Ends the pull-to-refresh spinner when the view model reports that the load has finished.
        mViewModel.defUI.refreshFinish.observe(this) {
            binding.refreshList.finishRefresh()
        }

        //关注
        observerFollowing()

        //取消关注
        observerUnFollow()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_list
    }

    override fun viewModelClass(): Class<FriendViewModel> {
        return FriendViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()

        initRefresh()
    }

    override fun lazyLoad() {
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes the observer call setList, so rows from earlier pages are
        // dropped.
        mPage = 1
        loadData()
    }

    private fun initRecycler() {
        mFollowed = arguments?.getBoolean(EXTRA_FOLLOW_STATE) ?: false
        mAdapter = MineFollowAdapter(mFollowed)
        binding.recyclerList.let {
            val itemAnimator: SimpleItemAnimator =
                (binding.recyclerList.itemAnimator as SimpleItemAnimator)
            // Change animations are off so that notifyItemChanged after a follow toggle redraws
            // the row in place.
            itemAnimator.supportsChangeAnimations = false
            it.layoutManager = LinearLayoutManager(mActivity)
            it.adapter = mAdapter
        }
        mAdapter.setEmptyView(R.layout.layout_empty_view)
        // For example, after page 1 a scroll to the end sets mPage to 2, and the observer appends
        // that page's records.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            loadData()
        }

        //点击关注
        mAdapter.setOnItemChildClickListener { _, view, position ->
            mOperationPosition = position
            // The index is kept because the follow and unfollow result observers receive no
            // position of their own.
            val data = mAdapter.data[mOperationPosition]
            when (view.id) {
                R.id.action_goto_detail -> {
                    PersonalCenterActivity.actionStart(mActivity, data.userBasic.userId, data.userBasic.avatar)
                }

                R.id.tv_follow_state -> {
                    // In the fans list the button follows the fan's own flag, so it can follow or
                    // unfollow; in the follow list every row is already followed, so it only
                    // unfollows.
                    if (mFollowed) {
                        if (data.follow) {      //已关注
                            mViewModel.unFollow(data.userBasic.userId,true)
                        } else {      //未关注
                            mViewModel.follow(data.userBasic.userId,true)
                        }
                    } else {        //已关注，在界面操作为取消关注
                        mViewModel.unFollow(data.userBasic.userId,true)
                    }
                }
            }
        }
    }

    private fun initRefresh() {
        binding.refreshList.setOnRefreshListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun observerFans() {
        mViewModel.fansData.observe(this) { response ->
            if (mPage == 1) {
                mAdapter.setList(response.records)
            } else {
                mAdapter.addData(response.records)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            // An empty page or hasMore being false ends load-more, so no further page is
            // requested.
            if (response.records.isNullOrEmpty() || !response.hasMore) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observerFollow() {
        mViewModel.followListData.observe(this) { response ->
            if (mPage == 1) {
                mAdapter.setList(response.records)
            } else {
                mAdapter.addData(response.records)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            if (response.records.isNullOrEmpty() || !response.hasMore) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    private fun observerFollowing() {
        mViewModel.followData.observe(this) {
            // Flips the flag of the last clicked row and redraws only that item.
            val data = mAdapter.data[mOperationPosition]
            data.follow = !data.follow
            mAdapter.notifyItemChanged(mOperationPosition)
        }
    }

    private fun observerUnFollow() {
        mViewModel.unFollowData.observe(this) {
            //弹出Toast
           showCenterToast("已取消关注")
            // An unfollowed user no longer belongs in the follow list, so the row is removed; a
            // fan stays in the fans list, so only the flag flips.
            if (!mFollowed) {  //当前是关注列表，取消关注，删除界面view
                mAdapter.removeAt(mOperationPosition)
            } else {         //当前是粉丝列表，取消关注，改变界面
                val data = mAdapter.data[mOperationPosition]
                data.follow = !data.follow
                mAdapter.notifyItemChanged(mOperationPosition)
            }
        }
    }

    /**
     * The result is not returned here; it arrives through whichever list observer initObserver
     * registered.
     */
    fun loadData() {
        if (mFollowed) {
            mViewModel.loadFansData(mPage)
        } else {
            mViewModel.loadFollowData(mPage)
        }
    }

}
