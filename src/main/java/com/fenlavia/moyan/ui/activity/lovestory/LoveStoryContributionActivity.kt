/*
 * Shows the contribution steps one at a time in a single container, starting at step 0.
 * switchFragment is public, so the current step can be changed from outside this class.
 */
package com.fenlavia.moyan.ui.activity.lovestory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.databinding.ActivityLoveStoryContributionBinding
import com.fenlavia.moyan.kt.replaceFragment
import com.fenlavia.moyan.ui.fragment.love.LoveStoryStepOneFragment
import com.fenlavia.moyan.ui.fragment.love.LoveStoryStepProgressFragment
import com.fenlavia.moyan.ui.viewmodel.LoveStoryViewModel

/**
 * 爱情故事投稿：第一步介绍，第二步选择恋爱阶段后进入发布
 */
class LoveStoryContributionActivity : BaseActivity<LoveStoryViewModel>() {

    private val binding: ActivityLoveStoryContributionBinding by binding()

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarLoveStory.setTitle("爱情故事投稿")
        // Every call to initView starts again at step 0.
        switchFragment(0)
    }

    /** 0 第一步，1 选择恋爱阶段 */
    fun switchFragment(index: Int) {
        // Any index other than 0 gives the stage step. Each call builds a new fragment, so the
        // previous step's state is not kept.
        val fragment = if (index == 0) LoveStoryStepOneFragment.newInstance() else LoveStoryStepProgressFragment()
        replaceFragment(R.id.fl_love_story_container, fragment, supportFragmentManager)
    }

    override fun darkMode(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_love_story_contribution

    override fun getPageName(): String = "爱情故事投稿"

    override fun viewModelClass(): Class<LoveStoryViewModel> = LoveStoryViewModel::class.java

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, LoveStoryContributionActivity::class.java))
        }
    }
}
