/*
 * Bottom dialog with three contribution-ranking tabs for one room. onViewCreated builds a
 * ListFragment for each tab with the room id from the arguments, and ties the magic indicator and
 * the view pager together. Each ListFragment asks the VoiceChatRoomViewModel for its type and
 * fills the list and a row for the current user's own rank. show() adds at most one dialog per
 * fragment manager under a fixed tag.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.NavigationAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.databinding.FragmentVoiceChatRoomContributionBinding
import com.fenlavia.moyan.databinding.FragmentVoiceChatRoomContributionListBinding
import com.fenlavia.moyan.ui.viewmodel.VoiceChatRoomViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.EmptyView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 豪礼排行榜: the room's contribution ranking of today, this week and all time, with the caller's place.
 */
class VCRContributionDialog : DialogFragment() {

    private var _binding: FragmentVoiceChatRoomContributionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVoiceChatRoomContributionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val roomId = arguments?.getInt("room_id") ?: 0
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        val titles = mutableListOf("日榜", "周榜", "总榜")
        // Tabs run today, week, all time, while the type codes run 2, 3, 1, so titles and
        // fragments must stay index-aligned.
        val fragments = listOf(ListFragment.newInstance(2, roomId), ListFragment.newInstance(3, roomId), ListFragment.newInstance(1, roomId))
        binding.viewPager.adapter = BaseFragmentPagerAdapter(fragments, titles, childFragmentManager)
        binding.magicIndicator.navigator = CommonNavigator(context).apply {
            isAdjustMode = true
            // A tab click moves the pager; ViewPagerHelper.bind below moves the indicator when the
            // pager scrolls.
            adapter = NavigationAdapter(titles, selectSize = 16f) { binding.viewPager.currentItem = it }
        }
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.attributes = window.attributes.apply {
                windowAnimations = R.style.BottomDialogAnimation
                gravity = Gravity.BOTTOM
                width = resources.displayMetrics.widthPixels
                // Height is 480/664 of the screen: 1328 px gives 960 px. Multiplying first keeps
                // integer division from losing precision.
                height = resources.displayMetrics.heightPixels * 480 / 664
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment holding views that no longer exist.
        _binding = null
    }

    /** One ranking (type 1 all time, 2 today, 3 this week). */
    class ListFragment : BaseFragment<VoiceChatRoomViewModel>() {

        private val binding by binding<FragmentVoiceChatRoomContributionListBinding>()
        private val adapter = object : BaseQuickAdapter<LiveUserBasic, BaseViewHolder>(R.layout.item_voice_room_contribution_list) {
            override fun convert(holder: BaseViewHolder, item: LiveUserBasic) {
                // The rank shown is the row's position plus one, so rows are numbered in the order
                // the list arrives.
                holder.setText(R.id.order, (holder.absoluteAdapterPosition + 1).toString())
                    .setText(R.id.name, item.name)
                    .setText(R.id.contribution_value, item.contribution.toString())
                ImageLoaderUtil.loadAvatar(holder.getView(R.id.avatar_view), item.avatar)
            }
        }

        override fun getLayoutId() = R.layout.fragment_voice_chat_room_contribution_list

        override fun getPageName() = "语聊房贡献榜"

        override fun viewModelClass() = VoiceChatRoomViewModel::class.java

        override fun initView(savedInstanceState: Bundle?) {
            adapter.setEmptyView(EmptyView(mActivity))
            binding.rvList.layoutManager = LinearLayoutManager(mActivity)
            binding.rvList.adapter = adapter
        }

        override fun initData() {
            // The defaults, room 0 and type 1, apply only without arguments; newInstance always
            // sets both.
            mViewModel.getContributionList(arguments?.getInt("room_id") ?: 0, arguments?.getInt("type") ?: 1)
        }

        override fun initObserver() {
            // A failed result leaves the list and the own-rank row as they were.
            mViewModel.contributionListResult.observe(viewLifecycleOwner) { result ->
                result.getOrNull()?.let {
                    adapter.setList(it.list)
                    // A rank of 0 or below shows 未上榜 instead of a number.
                    binding.order.text = if (it.myRank > 0) it.myRank.toString() else "未上榜"
                    binding.name.text = it.mine.name
                    binding.contributionValue.text = it.mine.contribution.toString()
                    ImageLoaderUtil.loadAvatar(binding.userAvatarView, it.mine.avatar)
                }
            }
        }

        companion object {
            fun newInstance(type: Int, roomId: Int) = ListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("room_id", roomId)
                }
            }
        }
    }

    companion object {
        private const val TAG = "VCRContributionDialog"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, roomId: Int) {
            // A destroyed manager or an already shown dialog makes this a no-op, so repeated taps
            // open only one.
            if (fragmentManager.isDestroyed || fragmentManager.findFragmentByTag(TAG) != null) return
            VCRContributionDialog().apply { arguments = Bundle().apply { putInt("room_id", roomId) } }.show(fragmentManager, TAG)
        }
    }
}
