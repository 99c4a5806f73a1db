/*
 * First step of the love story contribution flow. When the view model's join-data callback fires,
 * the fragment fills a title and a description from HTML string resources formatted with that
 * data. Its next button asks the hosting activity to switch to index 1.
 */
package com.fenlavia.moyan.ui.fragment.love

import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.databinding.FragmentLoveStoryStepOneBinding
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.ui.activity.lovestory.LoveStoryContributionActivity
import com.fenlavia.moyan.ui.viewmodel.LoveStoryViewModel

class LoveStoryStepOneFragment : BaseFragment<LoveStoryViewModel>() {

    private val binding: FragmentLoveStoryStepOneBinding by binding()

    companion object {
        fun newInstance(): LoveStoryStepOneFragment {
            return LoveStoryStepOneFragment()
        }
    }

    override fun initData() {
        // Both text views are set only inside this callback, so they keep their layout text until
        // loadJoinDate delivers a result.
        mViewModel.loadJoinDate { it ->
            binding.tvLoveStoryTitle.text =
                fromHtml(String.format(
                    resources.getString(R.string.txt_love_story_contribute_user_name),
                    it.name))
            binding.tvLoveStoryContent.text =
                fromHtml(String.format(
                    resources.getString(R.string.txt_love_story_contribute_des),
                    it.date.millis2StringFormat("yyyy年MM月dd日"),
                    it.days))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.actionLoveStoryNext.setOnClickListener {
            (mActivity as LoveStoryContributionActivity).switchFragment(1)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_love_story_step_one
    }

    override fun getPageName(): String {
        return "爱情故事投稿一"
    }

    override fun viewModelClass(): Class<LoveStoryViewModel> {
        return LoveStoryViewModel::class.java
    }
}
