/*
 * Shows the love story collection page: actionStart puts a thumbnail URL into the launch Intent,
 * and initView reads it back under the same key to load the image. It also starts a scale
 * animation on the action button and opens the contribution page when that button is tapped.
 */
package com.fenlavia.moyan.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.databinding.ActivityLoveStoryCollectBinding
import com.fenlavia.moyan.ui.activity.lovestory.LoveStoryContributionActivity
import com.fenlavia.moyan.utils.AnimationUtil
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 属性：爱情故事征集活动页
 *
 */
class LoveStoryCollectActivity : BaseActivity<BaseViewModel>() {
    private val binding: ActivityLoveStoryCollectBinding by binding()

    override fun getLayoutId() = R.layout.activity_love_story_collect

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun darkMode() = true

    override fun initView(savedInstanceState: Bundle?) {
        // getStringExtra returns null when the page was started without the extra, and that value
        // goes to loadImgNoPlace unchanged.
        ImageLoaderUtil.loadImgNoPlace(
            binding.ivLoveStoryCollectThumb,
            intent.getStringExtra(EXTRA_THUMB_URL)
        )
        AnimationUtil.startScaleBigAnim(binding.actionLoveStoryCollect)

        binding.actionLoveStoryCollect.setOnClickListener {
            // Here this is the activity, so the contribution page starts from this page's context.
            LoveStoryContributionActivity.actionStart(this)
        }
    }

    override fun getPageName(): String = "爱情故事征集"

    companion object {
        /**
         * The key is private, so only actionStart can supply the thumbnail that initView reads.
         */
        private const val EXTRA_THUMB_URL = "EXTRA_THUMB_URL"

        fun actionStart(context: Context, thumbUrl: String) {
            val intent = Intent(context, LoveStoryCollectActivity::class.java)
            intent.putExtra(EXTRA_THUMB_URL, thumbUrl)
            context.startActivity(intent)
        }
    }
}
