/*
 * Second step of submitting a love story. It lists the love stages from the view model in a
 * two-column grid, and a tap opens the publish screen with the tapped stage. initView attaches the
 * grid and click handler to the adapter, and initData then fills the adapter through
 * loadLoveRate's callback.
 */
package com.fenlavia.moyan.ui.fragment.love

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.lovestory.LoveProgress
import com.fenlavia.moyan.databinding.FragmentLoveStoryStepProgressBinding
import com.fenlavia.moyan.ui.activity.lovestory.LoveStoryPublishActivity
import com.fenlavia.moyan.ui.viewmodel.LoveStoryViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 爱情故事投稿第二步：选择恋爱阶段，进入发布
 */
class LoveStoryStepProgressFragment : BaseFragment<LoveStoryViewModel>() {

    private val binding: FragmentLoveStoryStepProgressBinding by binding()

    /**
     * Each cell shows a stage's name and loads its icon. The adapter stays empty until
     * loadLoveRate hands it a list.
     */
    private val mAdapter = object : BaseQuickAdapter<LoveProgress, BaseViewHolder>(R.layout.item_love_progress) {
        override fun convert(holder: BaseViewHolder, item: LoveProgress) {
            holder.setText(R.id.tv_love_progress, item.name)
            ImageLoaderUtil.loadImg(holder.getView(R.id.riv_love_progress), item.icon)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvSelectLoveStoryProgress.text = "选择你们的恋爱阶段"
        binding.rvLoveProgress.layoutManager = GridLayoutManager(mActivity, 2)
        binding.rvLoveProgress.adapter = mAdapter
        // getItem reads the adapter's current list at the clicked position, so the stage passed on
        // is the one shown in that cell.
        mAdapter.setOnItemClickListener { _, _, position -> LoveStoryPublishActivity.actionStart(mActivity, mAdapter.getItem(position)) }
    }

    override fun initData() {
        // setList replaces whatever the grid held with the loaded stages.
        mViewModel.loadLoveRate { mAdapter.setList(it) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_love_story_step_progress

    override fun getPageName(): String = "爱情故事投稿二"

    override fun viewModelClass(): Class<LoveStoryViewModel> = LoveStoryViewModel::class.java
}
