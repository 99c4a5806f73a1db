/*
 * Shows a paged ranking of user and friend pairs scored by intimacy, for the group whose id is
 * passed in. The first three entries of page one fill an inflated header, and all other entries go
 * into a load-more list. `newInstance` stores the type and group id as arguments, and `initView`
 * reads them back and builds the header and the adapter. `initData` and each load-more call go
 * through `loadData`, and every response arrives in the `rankLiveData` observer. The observer uses
 * `mPage` to decide between replacing the list and appending to it. It also reads `mRankHeadView`
 * and `mAdapter`, so `initView` must run before any response arrives.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.google.android.material.imageview.ShapeableImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.chat.group.GroupRankData
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.RankViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

class RankLoveFragment : BaseFragment<RankViewModel>() {

    private val binding: FragmentListBinding by binding()

    /**
     * Sent as "type" in every request; it stays 0 when the argument is missing.
     */
    private var groupType = 0
    /**
     * Page number of the latest request. It starts at 0, so the first `loadData` asks for page 1,
     * and the observer treats `mPage == 1` as the first page.
     */
    private var mPage = 0

    /**
     * Sent as "familyId"; it stays "0" when no group id argument was given.
     */
    private var groupId = "0"

    /**
     * Header holding the refresh time and the top three pairs. It is inflated in `initHeadRank`
     * and read again on every first-page response.
     */
    private lateinit var mRankHeadView: View

    private lateinit var mAdapter: LoveRankAdapter

    override fun getPageName(): String {
        return "群聊排行榜"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun viewModelClass(): Class<RankViewModel> {
        return RankViewModel::class.java
    }

    override fun initData() {
        loadData()
    }

    /**
     * Increments the page before building the request, so each call asks for the next page of 10.
     * For example, `initData` sends page 1 and the first load-more sends page 2.
     */
    private fun loadData() {
        mPage++
        val map = hashMapOf<String, Any>()
        map["type"] = groupType
        map["secondary"] = 2
        map["familyId"] = groupId
        map["page"] = mPage
        map["size"] = 10
        mViewModel.loadRankData(map)
    }

    override fun initObserver() {
        mViewModel.rankLiveData.observe(this) {
            val list = it.rankingDetails
            // An empty page turns off load-more, so scrolling to the end requests no further
            // pages.
            if (list.isNullOrEmpty()) mAdapter.loadMoreModule.isEnableLoadMore = false
            // The first page resets the header and replaces the list; later pages are only
            // appended.
            if (mPage == 1) {
                val refreshTime = mRankHeadView.findViewById<TextView>(R.id.tv_rank_refresh_time)
                // The refresh-time label is hidden when the response carries no refresh time.
                refreshTime.setGone(TextUtils.isEmpty(it.refreshTime))
                refreshTime.text =
                    if (!TextUtils.isEmpty(it.refreshTime)) it.refreshTime else "每60分钟刷新"
                // The first three entries go to the header, the rest to the list
                if (list.size > 3) {
                    // With 10 entries, indices 0 to 2 go to the header and the remaining 7 fill
                    // the list as ranks 4 to 10.
                    mAdapter.setList(list.subList(3, list.size))
                    handleHeadRank(list.subList(0, 3))
                } else {
                    // With three or fewer entries, all of them go to the header and the list
                    // contents are not replaced. The empty layout then appears under the header.
                    mAdapter.setEmptyView(R.layout.layout_dark_empty)
                    mAdapter.loadMoreModule.isEnableLoadMore = true
                    handleHeadRank(list)
                }
            } else {
                // Later pages are appended whole, so their rank numbers continue from the adapter
                // positions.
                mAdapter.addData(list)
            }
            // Ends the loading state so the next scroll to the end can trigger `loadData` again.
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Fills up to three header slots, using the list index to pick the slot. Both avatars in a
     * slot open the personal center for that side of the pair. Empty names fall back to "神秘人", and
     * the value shows the intimacy with the rank icon at the start edge. Slots past the end of the
     * list are not touched and keep whatever they showed before.
     */
    private fun handleHeadRank(list: List<GroupRankData>) {
        val userAvatarRankOne = mRankHeadView.findViewById<ShapeableImageView>(R.id.civ_rank_one)
        val userAvatarRankTwo = mRankHeadView.findViewById<ShapeableImageView>(R.id.civ_rank_two)
        val userAvatarRankThree = mRankHeadView.findViewById<ShapeableImageView>(R.id.civ_rank_three)
        val friendAvatarRankOne = mRankHeadView.findViewById<ShapeableImageView>(R.id.civ_friend_rank_one)
        val friendAvatarRankTwo = mRankHeadView.findViewById<ShapeableImageView>(R.id.civ_friend_rank_two)
        val friendAvatarRankThree = mRankHeadView.findViewById<ShapeableImageView>(R.id.civ_friend_rank_three)
        val userNameRankOne = mRankHeadView.findViewById<TextView>(R.id.tv_rank_name_one)
        val userNameRankTwo = mRankHeadView.findViewById<TextView>(R.id.tv_rank_name_two)
        val userNameRankThree = mRankHeadView.findViewById<TextView>(R.id.tv_rank_name_three)
        val friendNameRankOne = mRankHeadView.findViewById<TextView>(R.id.tv_friend_rank_name_one)
        val friendNameRankTwo = mRankHeadView.findViewById<TextView>(R.id.tv_friend_rank_name_two)
        val friendNameRankThree = mRankHeadView.findViewById<TextView>(R.id.tv_friend_rank_name_three)
        val valueRankOne = mRankHeadView.findViewById<TextView>(R.id.tv_rank_vale_one)
        val valueRankTwo = mRankHeadView.findViewById<TextView>(R.id.tv_rank_vale_two)
        val valueRankThree = mRankHeadView.findViewById<TextView>(R.id.tv_rank_vale_three)
        // Iterates only over the entries present, so a list of two entries fills slots one and two
        // and leaves slot three as it was.
        for (index in list.indices) {
            val data = list[index]
            when (index) {
                0 -> {
                    userAvatarRankOne.setOnClickListener {
                        PersonalCenterActivity.actionStart(
                            mActivity,
                            data.userId,
                            data.avatar
                        )
                    }
                    friendAvatarRankOne.setOnClickListener {
                        PersonalCenterActivity.actionStart(
                            mActivity,
                            data.friendId,
                            data.friendAvatar
                        )
                    }
                    ImageLoaderUtil.loadAvatar(userAvatarRankOne, data.avatar)
                    ImageLoaderUtil.loadAvatar(friendAvatarRankOne, data.friendAvatar)
                    userNameRankOne.text =
                        if (!TextUtils.isEmpty(data.nickName)) data.nickName else "神秘人"
                    friendNameRankOne.text =
                        if (!TextUtils.isEmpty(data.friendName)) data.friendName else "神秘人"
                    valueRankOne.text = "${data.intimacy}"
                    valueRankOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_intimaty_rank,
                        0,
                        0,
                        0
                    )
                }
                1 -> {
                    userAvatarRankTwo.setOnClickListener {
                        PersonalCenterActivity.actionStart(
                            mActivity,
                            data.userId,
                            data.avatar
                        )
                    }
                    friendAvatarRankTwo.setOnClickListener {
                        PersonalCenterActivity.actionStart(
                            mActivity,
                            data.friendId,
                            data.friendAvatar
                        )
                    }
                    ImageLoaderUtil.loadAvatar(userAvatarRankTwo, data.avatar)
                    ImageLoaderUtil.loadAvatar(friendAvatarRankTwo, data.friendAvatar)
                    userNameRankTwo.text =
                        if (!TextUtils.isEmpty(data.nickName)) data.nickName else "神秘人"
                    friendNameRankTwo.text =
                        if (!TextUtils.isEmpty(data.friendName)) data.friendName else "神秘人"
                    valueRankTwo.text = "${data.intimacy}"
                    valueRankTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_intimaty_rank,
                        0,
                        0,
                        0
                    )
                }
                2 -> {
                    userAvatarRankThree.setOnClickListener {
                        PersonalCenterActivity.actionStart(
                            mActivity,
                            data.userId,
                            data.avatar
                        )
                    }
                    friendAvatarRankThree.setOnClickListener {
                        PersonalCenterActivity.actionStart(
                            mActivity,
                            data.friendId,
                            data.friendAvatar
                        )
                    }
                    ImageLoaderUtil.loadAvatar(userAvatarRankThree, data.avatar)
                    ImageLoaderUtil.loadAvatar(friendAvatarRankThree, data.friendAvatar)
                    userNameRankThree.text =
                        if (!TextUtils.isEmpty(data.nickName)) data.nickName else "神秘人"
                    friendNameRankThree.text =
                        if (!TextUtils.isEmpty(data.friendName)) data.friendName else "神秘人"
                    valueRankThree.text = "${data.intimacy}"
                    valueRankThree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_intimaty_rank,
                        0,
                        0,
                        0
                    )
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments fall back to type 0 and group id "0", matching the field defaults.
        groupType = arguments?.getInt(EXTRA_TYPE) ?: 0
        groupId = arguments?.getString(EXTRA_GROUP_ID) ?: "0"

        initRecycler()
    }

    /**
     * Inflated without a parent; it is attached later as the adapter header.
     */
    private fun initHeadRank() {
        mRankHeadView = View.inflate(mActivity, R.layout.layout_rank_love_head, null)
    }

    private fun initRecycler() {
        // The header must exist before `setHeaderView` below and before the observer reads it on
        // page one.
        initHeadRank()
        mAdapter = LoveRankAdapter()
        binding.rvList.let {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(mActivity)
            it.adapter = mAdapter
        }
        mAdapter.apply {
            setHeaderView(mRankHeadView)
            // Keeps the header visible while the empty view is shown, so the top three stay on
            // screen even when the list has no rows.
            headerWithEmptyEnable = true
            // Each load-more event calls `loadData`, which moves on to the next page.
            loadMoreModule.setOnLoadMoreListener {
                loadData()
            }
            // Row avatar taps open a profile only when the id is not 0, so entries with id 0 do
            // nothing when tapped.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.civ_user_avatar -> {
                        val danMu = getItem(position)
                        if (danMu.userId != 0)
                            PersonalCenterActivity.actionStart(
                                mActivity,
                                danMu.userId,
                                danMu.avatar
                            )
                    }
                    R.id.civ_friend_avatar -> {
                        val danMu = getItem(position)
                        if (danMu.friendId != 0)
                            PersonalCenterActivity.actionStart(
                                mActivity,
                                danMu.friendId,
                                danMu.friendAvatar
                            )
                    }
                }
            }
        }

    }

    private inner class LoveRankAdapter : BaseQuickAdapter<GroupRankData, BaseViewHolder>(R.layout.item_love_rank), LoadMoreModule {
        init {
            // Registers both avatar views so their taps reach the `setOnItemChildClickListener`
            // set in `initRecycler`.
            addChildClickViewIds(R.id.civ_user_avatar, R.id.civ_friend_avatar)
        }

        /**
         * The header takes adapter position 0, so the first data row has `absoluteAdapterPosition`
         * 1 and shows rank 4.
         */
        override fun convert(holder: BaseViewHolder, item: GroupRankData) {
            // Positions 1..3 are shown in the header
            holder.setText(R.id.tv_rank_num, "${holder.absoluteAdapterPosition + 3}")
            // A `userId` of -1 marks a vacant row. It shows "虚位以待" for both names, hides and
            // clears the value, and loads the empty-rank avatar for both sides.
            if (item.userId == -1) {
                holder.setText(R.id.tv_user_name, "虚位以待")
                holder.setText(R.id.tv_friend_name, "虚位以待")
                holder.setGone(R.id.tv_rank_charm_value, true)
                // Clearing the text as well as hiding it means a recycled holder keeps no old
                // intimacy value.
                holder.setText(R.id.tv_rank_charm_value, "")
                ImageLoaderUtil.loadAvatar(holder.getView<ImageView>(R.id.civ_user_avatar), R.mipmap.icon_empty_rank_avatar)
                ImageLoaderUtil.loadAvatar(holder.getView<ImageView>(R.id.civ_friend_avatar), R.mipmap.icon_empty_rank_avatar)
            } else {
                // Shows the value again, because a recycled holder may have been hidden by the
                // vacant-row branch.
                holder.setGone(R.id.tv_rank_charm_value, false)
                holder.setText(
                    R.id.tv_user_name,
                    if (!TextUtils.isEmpty(item.nickName)) item.nickName else "神秘人"
                )
                holder.setText(
                    R.id.tv_friend_name,
                    if (!TextUtils.isEmpty(item.friendName)) item.friendName else "神秘人"
                )
                ImageLoaderUtil.loadAvatar(holder.getView<ImageView>(R.id.civ_user_avatar), item.avatar)
                ImageLoaderUtil.loadAvatar(holder.getView<ImageView>(R.id.civ_friend_avatar), item.friendAvatar)
                holder.setText(R.id.tv_rank_charm_value, "亲密度:${item.intimacy}")
            }
        }

    }

    companion object {

        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_GROUP_ID = "extra_group_id"

        /**
         * Builds the fragment with its type and group id stored as arguments, which `initView`
         * reads back. The keys are private, so callers outside this class can only supply these
         * values through this method.
         */
        fun newInstance(type: Int, familyId: String): RankLoveFragment {
            val fragment = RankLoveFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_TYPE, type)
            bundle.putString(EXTRA_GROUP_ID, familyId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
