/*
 * Shows a ranking screen with three pages in a ViewPager, driven by a row of radio buttons.
 * actionStart puts a square flag and an IM id into the Intent. initView reads them back and builds
 * two GroupRankFragment pages and one RankLoveFragment page. Checking a radio button moves the
 * pager to the matching index. Each page change calls handleRankSelected to restyle the tab row.
 * destroy removes the page listener added in initView.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.databinding.ActivityGroupRankBinding
import com.fenlavia.moyan.kt.setVisible
import com.fenlavia.moyan.listener.BasePageChangeListener
import com.fenlavia.moyan.ui.fragment.GroupRankFragment
import com.fenlavia.moyan.ui.fragment.RankLoveFragment

class GroupRankActivity : BaseActivity<BaseViewModel>() {

    private val binding: ActivityGroupRankBinding by binding()

    companion object {
        private const val EXTRA_IS_SQUARE = "extra_is_square"
        private const val EXTRA_IMID_ID = "extra_imid_id"

        // This puts in the only two extras that initView reads.
        fun actionStart(context: Context, isSquare: Boolean, imId: String) {
            val intent = Intent(context, GroupRankActivity::class.java)
            intent.putExtra(EXTRA_IS_SQUARE, isSquare)
            intent.putExtra(EXTRA_IMID_ID, imId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_group_rank

    override fun viewModelClass() = BaseViewModel::class.java

    override fun getPageName() = "排行榜"

    override fun darkMode() = false

    override fun translateStatus() = true

    override fun destroy() {
        super.destroy()
        // Removes the BasePageChangeListener added in initView, so the pager no longer calls
        // handleRankSelected after destroy.
        binding.viewPagerRank.clearOnPageChangeListeners()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.actionBackRank.setOnClickListener { finish() }
        val isSquare = intent.getBooleanExtra(EXTRA_IS_SQUARE, false)
        // If the extra is missing, every fragment gets the id "0".
        val imId = intent.getStringExtra(EXTRA_IMID_ID) ?: "0"
        // For example, isSquare = true gives groupType 0, while false or a missing extra gives 1.
        val groupType = if (isSquare) 0 else 1

        // Each fragment's list position is its pager index, and both the radio mapping and
        // handleRankSelected use these indices. The second argument to
        // GroupRankFragment.newInstance is 0 for the first page and 1 for the second.
        val fragments = listOf(
            GroupRankFragment.newInstance(groupType, 0, imId),//财富
            GroupRankFragment.newInstance(groupType, 1, imId),//魅力
            RankLoveFragment.newInstance(groupType, imId)//亲密
        )
        binding.viewPagerRank.run {
            adapter = BaseFragmentPagerAdapter(
                fragments, supportFragmentManager
            )
            // keeps every page's view: a page's list counts its pages and would append its first page again if rebuilt
            offscreenPageLimit = fragments.size - 1

            // Only page selection is handled here; other page events come from
            // BasePageChangeListener.
            addOnPageChangeListener(object : BasePageChangeListener() {
                override fun onPageSelected(position: Int) {
                    handleRankSelected(position)
                }
            })
            currentItem = 0
        }

        // Maps each radio id to a pager index, so a tap leads to onPageSelected and then
        // handleRankSelected. Any other id is ignored.
        binding.rgRankContainer.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_rich_rank -> {
                    binding.viewPagerRank.currentItem = 0
                }
                R.id.rb_charm_rank -> {
                    binding.viewPagerRank.currentItem = 1
                }
                R.id.rb_affectionate_rank -> {
                    binding.viewPagerRank.currentItem = 2
                }
            }
        }

    }

    /**
     * For position p, the matching tab's text is bold and its indicator is shown, and the other
     * two are reset. Positions outside 0..2 change nothing.
     */
    private fun handleRankSelected(selected: Int) {
        when (selected) {
            0 -> {
                binding.rbRichRank.typeface = Typeface.DEFAULT_BOLD
                binding.rbCharmRank.typeface = Typeface.DEFAULT
                binding.rbAffectionateRank.typeface = Typeface.DEFAULT
                binding.ivIndicator1.setVisible(true)
                binding.ivIndicator2.setVisible(false)
                binding.ivIndicator3.setVisible(false)
            }
            1 -> {
                binding.rbRichRank.typeface = Typeface.DEFAULT
                binding.rbCharmRank.typeface = Typeface.DEFAULT_BOLD
                binding.rbAffectionateRank.typeface = Typeface.DEFAULT
                binding.ivIndicator1.setVisible(false)
                binding.ivIndicator2.setVisible(true)
                binding.ivIndicator3.setVisible(false)
            }
            2 -> {
                binding.rbRichRank.typeface = Typeface.DEFAULT
                binding.rbCharmRank.typeface = Typeface.DEFAULT
                binding.rbAffectionateRank.typeface = Typeface.DEFAULT_BOLD
                binding.ivIndicator1.setVisible(false)
                binding.ivIndicator2.setVisible(false)
                binding.ivIndicator3.setVisible(true)
            }
        }
    }
}
