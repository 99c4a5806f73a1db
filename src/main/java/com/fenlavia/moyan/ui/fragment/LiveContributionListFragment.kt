/*
 * Shows one page of a live room's contribution ranking. newInstance puts the type and room id into
 * the arguments, initData sends them to LiveModel.getContributionList, and the observer fills the
 * list from the result's list. It fills the current user's own row from the result's mine and
 * myRank.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.databinding.FragmentVoiceChatRoomContributionListBinding
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.EmptyView

/** One page of the live room's contribution ranking (type 1 all time, 2 today, 3 this week). */
class LiveContributionListFragment : BaseFragment<LiveModel>() {

    private val binding by binding<FragmentVoiceChatRoomContributionListBinding>()
    private val mAdapter = object : BaseQuickAdapter<LiveUserBasic, BaseViewHolder>(R.layout.item_voice_room_contribution_list) {
        override fun convert(holder: BaseViewHolder, item: LiveUserBasic) {
            // The rank shown is the row's position plus one, so the server's list order is taken
            // as rank order: position 0 shows "1".
            holder.setText(R.id.order, (holder.absoluteAdapterPosition + 1).toString())
                .setText(R.id.name, item.name)
                .setText(R.id.contribution_value, item.contribution.toString())
            ImageLoaderUtil.loadAvatar(holder.getView(R.id.avatar_view), item.avatar)
        }
    }

    companion object {
        fun newInstance(type: Int, roomId: Int) = LiveContributionListFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putInt("room_id", roomId)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_voice_chat_room_contribution_list

    override fun getPageName() = "直播间贡献榜"

    override fun viewModelClass() = LiveModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter.setEmptyView(EmptyView(mActivity))
        binding.rvList.layoutManager = LinearLayoutManager(mActivity)
        binding.rvList.adapter = mAdapter
    }

    override fun initData() {
        // Bundle.getInt returns 0 for a missing key, so the fallbacks 0 and 1 apply only when
        // arguments are null. A bundle without "type" sends type 0.
        mViewModel.getContributionList(arguments?.getInt("room_id") ?: 0, arguments?.getInt("type") ?: 1)
    }

    override fun initObserver() {
        mViewModel.contributionListResult.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let {
                mAdapter.setList(it.list)
                // A positive rank is shown as a number, for example 7 shows "7". Zero or a
                // negative rank shows 未上榜.
                binding.order.text = if (it.myRank > 0) it.myRank.toString() else "未上榜"
                binding.name.text = it.mine.name
                binding.contributionValue.text = it.mine.contribution.toString()
                ImageLoaderUtil.loadAvatar(binding.userAvatarView, it.mine.avatar)
            }
        }
    }
}
