/*
 * Fetches a group's ranking page by page through RankViewModel and shows it in two places: the
 * first three entries of the first page fill a podium header view, and every later entry goes into
 * a RecyclerView adapter that requests more pages as the user scrolls. initView must run before
 * initData or the observer fires, because it reads the arguments and creates the lateinit adapter
 * and header. The page counter is shared: loadData increments it, and the observer uses it to
 * decide whether a response replaces the list or is appended. rankType picks which metric and
 * currency icon both the header and the rows display.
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
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.RankViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * Ranking screen for one group, configured only through the arguments built by newInstance.
 */
class GroupRankFragment : BaseFragment<RankViewModel>() {

    private val binding: FragmentListBinding by binding()

    /**
     * Sent unchanged as the "type" request parameter; its meaning is defined by the server.
     */
    private var groupType: Int = 0
    private var rankType = 0 // 0，财富；1，魅力；2，亲密度
    /**
     * Kept as a string and sent as "familyId"; stays "0" when the arguments carry no group id.
     */
    private var groupId = "0"
    /**
     * Both lateinit fields are assigned in initRecycler, so reading either before initView has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: RankAdapter
    private lateinit var mRankHeadView: View

    //分页
    private var mPage = 0

    companion object {
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_SECOND_TYPE = "extra_secondary_type"
        private const val EXTRA_GROUP_ID = "extra_group_id"

        /**
         * The secondary value becomes rankType and familyId becomes groupId when initView reads
         * these arguments back.
         */
        fun newInstance(type: Int, secondary: Int, familyId: String): GroupRankFragment {
            val familyRankFragment = GroupRankFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_TYPE, type)
            bundle.putInt(EXTRA_SECOND_TYPE, secondary)
            bundle.putString(EXTRA_GROUP_ID, familyId)
            familyRankFragment.arguments = bundle
            return familyRankFragment
        }
    }

    /**
     * Issues the request for page 1, since mPage starts at 0 and loadData increments it first.
     */
    override fun initData() {
        loadData()
    }

    /**
     * Fills the three podium slots by list position: index 0 to slot one, 1 to slot two, 2 to slot
     * three. Any index above 2 is ignored. If the list has fewer than three entries, the unused
     * slots keep whatever the layout or an earlier call put there.
     */
    private fun handleHeadRank(list: MutableList<GroupRankData>) {
        // Any rankType outside 0 to 2 falls back to the intimacy icon, though the value text is
        // then left unset.
        val currencyDrawable: Int = when (rankType) {
            0 -> R.mipmap.icon_rich_rank
            1 -> R.mipmap.icon_room_rose
            2 -> R.mipmap.icon_intimaty_rank
            else -> R.mipmap.icon_intimaty_rank
        }
        val civRankOne = mRankHeadView.findViewById<ShapeableImageView>(R.id.civ_rank_one)
        val civRankTwo = mRankHeadView.findViewById<ShapeableImageView>(R.id.civ_rank_two)
        val civRankThree = mRankHeadView.findViewById<ShapeableImageView>(R.id.civ_rank_three)
        val tvRankNameOne = mRankHeadView.findViewById<TextView>(R.id.tv_rank_name_one)
        val tvRankNameTwo = mRankHeadView.findViewById<TextView>(R.id.tv_rank_name_two)
        val tvRankNameThree = mRankHeadView.findViewById<TextView>(R.id.tv_rank_name_three)
        val ivRankVipOne = mRankHeadView.findViewById<ImageView>(R.id.iv_rank_vip_one)
        val ivRankVipTwo = mRankHeadView.findViewById<ImageView>(R.id.iv_rank_vip_two)
        val ivRankVipThree = mRankHeadView.findViewById<ImageView>(R.id.iv_rank_vip_three)

        val tvRankValueOne = mRankHeadView.findViewById<TextView>(R.id.tv_rank_vale_one)
        val tvRankValueTwo = mRankHeadView.findViewById<TextView>(R.id.tv_rank_vale_two)
        val tvRankValueThree = mRankHeadView.findViewById<TextView>(R.id.tv_rank_vale_three)

        // Example: a two-entry list fills slots one and two, and slot three is not touched.
        list.forEachIndexed { index, data ->
            when (index) {
                0 -> {
                    civRankOne.setOnClickListener {
                        // The listener captures this entry's user, so each refresh of page 1
                        // replaces the previous target.
                        PersonalCenterActivity.actionStart(mActivity, data.userId, data.avatar)
                    }
                    ImageLoaderUtil.loadAvatar(civRankOne, data.avatar)
                    // An empty or null nickname shows the fixed placeholder name instead.
                    tvRankNameOne.text = if (!TextUtils.isEmpty(data.nickName)) {
                        data.nickName
                    } else {
                        "神秘人"
                    }
                    // The VIP badge is shown and loaded only when an icon URL is present,
                    // otherwise it is removed from layout.
                    if (!TextUtils.isEmpty(data.vipIcon)) {
                        ivRankVipOne.setGone(false)
                        ImageLoaderUtil.loadImgNoPlace(ivRankVipOne, data.vipIcon)
                    } else {
                        ivRankVipOne.setGone(true)
                    }
                    // The number shown matches rankType: contribution for 0, glamour for 1,
                    // intimacy for 2.
                    when (rankType) {
                        0 -> {
                            tvRankValueOne?.text = "${data.contribution}"
                        }

                        1 -> {
                            tvRankValueOne?.text = "${data.glamour}"
                        }

                        2 -> {
                            tvRankValueOne?.text = "${data.intimacy}"
                        }
                    }
                    // The icon is placed at the start edge, so it sits on the left in
                    // left-to-right layouts and flips in right-to-left ones.
                    tvRankValueOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        currencyDrawable,
                        0,
                        0,
                        0
                    )
                }

                1 -> {
                    civRankTwo.setOnClickListener {
                        PersonalCenterActivity.actionStart(mActivity, data.userId, data.avatar)
                    }
                    ImageLoaderUtil.loadAvatar(civRankTwo, data.avatar)
                    tvRankNameTwo.text = if (!TextUtils.isEmpty(data.nickName)) {
                        data.nickName
                    } else {
                        "神秘人"
                    }
                    if (!TextUtils.isEmpty(data.vipIcon)) {
                        ivRankVipTwo.setGone(false)
                        ImageLoaderUtil.loadImgNoPlace(ivRankVipTwo, data.vipIcon)
                    } else {
                        ivRankVipTwo?.setGone(true)
                    }
                    when (rankType) {
                        0 -> {
                            tvRankValueTwo?.text = "${data.contribution}"
                        }

                        1 -> {
                            tvRankValueTwo?.text = "${data.glamour}"
                        }

                        2 -> {
                            tvRankValueTwo?.text = "${data.intimacy}"
                        }
                    }
                    tvRankValueTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        currencyDrawable,
                        0,
                        0,
                        0
                    )
                }

                2 -> {
                    civRankThree.setOnClickListener {
                        PersonalCenterActivity.actionStart(mActivity, data.userId, data.avatar)
                    }
                    ImageLoaderUtil.loadAvatar(civRankThree, data.avatar)
                    tvRankNameThree.text = if (!TextUtils.isEmpty(data.nickName)) {
                        data.nickName
                    } else {
                        "神秘人"
                    }
                    if (!TextUtils.isEmpty(data.vipIcon)) {
                        ivRankVipThree.setGone(false)
                        ImageLoaderUtil.loadImgNoPlace(ivRankVipThree, data.vipIcon)
                    } else {
                        ivRankVipThree.setGone(true)
                    }
                    when (rankType) {
                        0 -> {
                            tvRankValueThree.text = "${data.contribution}"
                        }

                        1 -> {
                            tvRankValueThree.text = "${data.glamour}"
                        }

                        2 -> {
                            tvRankValueThree.text = "${data.intimacy}"
                        }
                    }
                    tvRankValueThree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        currencyDrawable,
                        0,
                        0,
                        0
                    )
                }
            }
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the elvis fallbacks only matter when arguments
     * itself is null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        groupType = arguments?.getInt(EXTRA_TYPE) ?: 0
        rankType = arguments?.getInt(EXTRA_SECOND_TYPE) ?: 0
        groupId = arguments?.getString(EXTRA_GROUP_ID) ?: "0"
        // Must follow the argument reads so the adapter and header exist before any data arrives.
        initRecycler()
    }

    private fun initHeadRank() {
        // Inflated once without a parent; the adapter attaches it as the list header, and
        // handleHeadRank looks up its children by id.
        mRankHeadView = View.inflate(mActivity, R.layout.layout_rank_head, null)
    }

    private fun initRecycler() {
        initHeadRank()
        mAdapter = RankAdapter()
        // setHasFixedSize is safe here because row count changes do not resize the RecyclerView
        // itself.
        binding.rvList?.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
        }
        mAdapter.setHeaderView(mRankHeadView)
        // Keeps the podium header visible even when the adapter switches to its empty view.
        mAdapter.headerWithEmptyEnable = true
        // Each load-more trigger calls loadData, which advances mPage, so the response is appended
        // rather than replacing the list.
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item: GroupRankData = mAdapter.getItem(position)
            // Placeholder rows carry userId -1 or 0, so only real users open the personal center.
            if (item.userId > 0) {
                PersonalCenterActivity.actionStart(mActivity, item.userId, item.avatar)
            }
        }
    }

    private fun loadData() {
        // Incremented before the request is built, so the first call asks for page 1 and the
        // observer can recognise that page by mPage == 1.
        mPage++
        val map = HashMap<String, Any>()
        map["type"] = groupType
        map["secondary"] = rankType
        map["familyId"] = groupId
        map["page"] = mPage
        // Pages are requested ten entries at a time.
        map["size"] = 10
        mViewModel.loadRankData(map)
    }

    override fun initObserver() {
        mViewModel.rankLiveData.observe(this) {
            val list = it.rankingDetails
            // An empty or missing page stops further load-more requests; true hides the load-more
            // footer.
            if (list.isNullOrEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
            // Only the first page refreshes the header and replaces the adapter contents.
            if (mPage == 1) {
                val tvRefreshTime = mRankHeadView.findViewById<TextView>(R.id.tv_rank_refresh_time)
                tvRefreshTime?.setGone(TextUtils.isEmpty(it.refreshTime))
                tvRefreshTime?.text = if (!TextUtils.isEmpty(it.refreshTime)) {
                    it.refreshTime
                } else {
                    "每60分钟刷新"
                }
                // Example: a 10-entry first page puts entries 3 to 9 (seven rows) in the adapter
                // and entries 0 to 2 on the podium. With three or fewer entries, everything goes
                // to the podium, the empty view is set and paging ends.
                if (list.size > 3) {
                    mAdapter.setList(list.subList(3, list.size))
                    this@GroupRankFragment.handleHeadRank(list.subList(0, 3))
                } else {
                    mAdapter.setEmptyView(R.layout.layout_dark_empty)
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                    handleHeadRank(list)
                }
            } else {
                // Later pages are appended whole, because only page 1 gives up its top three to
                // the header.
                mAdapter.addData(list)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Displays ranks from the fourth place down and implements LoadMoreModule so loadMoreModule is
     * available on it.
     */
    inner class RankAdapter : BaseQuickAdapter<GroupRankData, BaseViewHolder>(R.layout.item_group_rank), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: GroupRankData) {
            // absoluteAdapterPosition counts the header as position 0, so the first data row at
            // position 1 shows rank 4, matching the three entries moved to the podium.
            holder.setText(R.id.tv_rank_num, (holder.absoluteAdapterPosition + 3).toString())
            // A userId of -1 marks a vacant slot: only the placeholder name and a default avatar
            // are shown.
            if (item.userId == -1) {
                holder.setText(R.id.tv_user_name, "虚位以待")
                holder.setGone(R.id.tv_user_gender_age, true)
                holder.setGone(R.id.iv_user_vip_icon, true)
                holder.setGone(R.id.tv_rank_charm_value, true)
                ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), R.mipmap.icon_empty_rank_avatar)
            } else {
                holder.setText(R.id.tv_user_name, if (!TextUtils.isEmpty(item.nickName)) item.nickName else "神秘人")
                // The three views are first made visible so a recycled vacant-slot holder is
                // restored. The next two lines then hide gender/age and VIP again when userId is
                // 0.
                holder.setGone(R.id.tv_user_gender_age, false)
                holder.setGone(R.id.iv_user_vip_icon, false)
                holder.setGone(R.id.tv_rank_charm_value, false)
                holder.setGone(R.id.tv_user_gender_age,item.userId == 0)
                holder.setGone(R.id.iv_user_vip_icon,item.userId == 0)
                setUserGenderStyle(holder.getView(R.id.tv_user_gender_age), item.gender, item.age)
                ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.avatar)
                ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_user_vip_icon), item.vipIcon)
                // Same metric choice as the podium, here with a text label; any other rankType
                // leaves the previous text on a recycled holder.
                when (rankType) {
                    0 -> {
                        holder.setText(R.id.tv_rank_charm_value, "财富指数:${item.contribution}")
                    }

                    1 -> {
                        holder.setText(R.id.tv_rank_charm_value, "魅力指数:${item.glamour}")
                    }

                    2 -> {
                        holder.setText(R.id.tv_rank_charm_value, "亲密度:${item.intimacy}")
                    }
                }
            }
        }
    }

    /**
     * Shared list layout whose rvList hosts this ranking.
     */
    override fun getLayoutId() = R.layout.fragment_list

    /**
     * Fixed page name returned to BaseFragment.
     */
    override fun getPageName(): String {
        return "群聊排行榜"
    }

    /**
     * BaseFragment uses this class to create mViewModel, which loadData and initObserver rely on.
     */
    override fun viewModelClass() = RankViewModel::class.java
}
