/*
 * Top of the posts section: three CommonDynamicFragment pages (types 0, 1 and 2) under a tab
 * pager, a horizontal strip of love-story covers, and buttons that open the publish, love-story,
 * my-posts and post-message screens. lazyLoad requests the unread count and the love-story banner,
 * and their observers drive the badge and the strip. onRefreshPageEvent reloads the count.
 */
package com.fenlavia.moyan.ui.fragment.dynamic

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.lovestory.LoveInfo
import com.fenlavia.moyan.databinding.FragmentDynamicBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.activity.LoveStoryCollectActivity
import com.fenlavia.moyan.ui.activity.dynamic.DynamicMessageActivity
import com.fenlavia.moyan.ui.activity.dynamic.MyDynamicActivity
import com.fenlavia.moyan.ui.activity.dynamic.PublishDynamicActivity
import com.fenlavia.moyan.ui.activity.lovestory.LoveStoryActivity
import com.fenlavia.moyan.ui.activity.lovestory.LoveStoryDetailActivity
import com.fenlavia.moyan.ui.fragment.initTabPager
import com.fenlavia.moyan.ui.viewmodel.DynamicViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 动态：推荐、最新、关注；爱情故事横幅、我的动态、动态消息(未读数)和发布
 */
class DynamicFragment : BaseFragment<DynamicViewModel>(), View.OnClickListener {

    private val binding by binding<FragmentDynamicBinding>()

    /** 爱情故事征集活动图 */
    private var mCollectThumb = ""

    private val mLoveStoryAdapter = object : BaseQuickAdapter<LoveInfo, BaseViewHolder>(R.layout.item_love_story_cover) {
        override fun convert(holder: BaseViewHolder, item: LoveInfo) =
            ImageLoaderUtil.loadImg(holder.getView(R.id.riv_love_story_thumb), item.fileUrls.firstOrNull())
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTabPager(
            binding.dynamicMagicIndicator, binding.dynamicViewPager, listOf("推荐", "最新", "关注"),
            listOf(CommonDynamicFragment.newInstance(0), CommonDynamicFragment.newInstance(1), CommonDynamicFragment.newInstance(2))
        )
        binding.rvLoveStory.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvLoveStory.adapter = mLoveStoryAdapter
        mLoveStoryAdapter.setOnItemClickListener { _, _, position ->
            LoveStoryDetailActivity.actionStart(mActivity, mLoveStoryAdapter.getItem(position).postId)
        }
        // All five buttons share onClick, which dispatches by view id.
        listOf(binding.actionFloatView, binding.actionGotoLoveStory, binding.actionLoveStoryPublish, binding.ivDynamic, binding.rlDynamicMessage)
            .forEach { it.setOnClickListener(this) }
    }

    override fun lazyLoad() {
        mViewModel.loadUnReadPost()
        mViewModel.loadLoveStoryBanner()
    }

    override fun initObserver() {
        mViewModel.countUnReadLiveData.observe(this) {
            // The badge is hidden for a null, empty or "0" count.
            binding.tvDynamicPoint.setGone(TextUtils.isEmpty(it) || it == "0")
            // Counts above 99 show "99+", for example "150" shows "99+" and "42" stays "42".
            // Non-numeric text is shown as sent, because toIntOrNull yields 0 for it.
            binding.tvDynamicPoint.text = if ((it?.toIntOrNull() ?: 0) > 99) "99+" else it
        }
        mViewModel.loveStoryBannerData.observe(this) {
            mCollectThumb = it?.thumb ?: ""
            // The strip's container is hidden when there is no banner or its list is empty.
            binding.clLoveStoryBannerContainer.setGone(it == null || it.list.isEmpty())
            // A null banner passes null to setList, which empties the strip.
            mLoveStoryAdapter.setList(it?.list)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_float_view -> PublishDynamicActivity.actionStart(mActivity)
            R.id.action_goto_love_story -> LoveStoryActivity.actionStart(mActivity)
            R.id.action_love_story_publish -> LoveStoryCollectActivity.actionStart(mActivity, mCollectThumb)
            R.id.iv_dynamic -> MyDynamicActivity.actionStart(mActivity)
            R.id.rl_dynamic_message -> DynamicMessageActivity.actionStart(mActivity)
        }
    }

    /** 动态消息已读(1021)后刷新未读数 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPageEvent(event: RefreshPageEvent) {
        if (event.type == 1021) mViewModel.loadUnReadPost()
    }

    override fun useEventBus() = true

    override fun getLayoutId(): Int = R.layout.fragment_dynamic

    override fun getPageName(): String = "动态"

    override fun viewModelClass(): Class<DynamicViewModel> = DynamicViewModel::class.java

    companion object {
        fun newInstance() = DynamicFragment()
    }
}
