/*
 * Shows three pages (one MineFriendFragment and two MineFollowFragment instances) in a ViewPager,
 * with a MagicIndicator tab strip whose labels come from the same title list. initView first
 * attaches the navigator, then the pager adapter and the ViewPagerHelper link between them, and
 * only then selects the page passed in the launch intent. The view binding is inflated by
 * reflection on first access, which also sets the content view.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.databinding.ActivityChatFriendsBinding
import com.fenlavia.moyan.ui.fragment.MineFollowFragment
import com.fenlavia.moyan.ui.fragment.MineFriendFragment
import com.fenlavia.moyan.ui.viewmodel.FriendViewModel

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class ChatFriendsActivity : BaseActivity<FriendViewModel>() {
    /**
     * Indexes must line up with fragments, since both adapters take title position i as the label
     * for page i.
     */
    private val title = listOf("密友", "粉丝", "关注")

    private val fragments by lazy {
        mutableListOf<Fragment>().also {
            it.add(MineFriendFragment.newInstance())
            // The true and false arguments give two separate MineFollowFragment pages at indexes 1
            // and 2.
            it.add(MineFollowFragment.newInstance(true))
            it.add(MineFollowFragment.newInstance(false))
        }
    }

    // Inflates the layout through the binding's static inflate method and sets it as content view
    val binding by lazy {
        (ActivityChatFriendsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityChatFriendsBinding).also {
            // Because this runs inside the lazy block, the content view is set on the first read
            // of binding, which happens in initNavigation.
            setContentView(it.root)
            val owner: Any = it
            // lifecycleOwner is set only if the generated binding is a ViewDataBinding.
            if (owner is ViewDataBinding) {
                owner.lifecycleOwner = this
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initNavigation()
        initViewPager()
        // With no extra in the intent, index 0 selects the first page.
        val selectIndex = intent.getIntExtra(EXTRA_SELECT_INDEX, 0)
        // This runs after the pager adapter is attached, so the pages already exist when the index
        // is applied.
        binding.friendsViewPager.currentItem = selectIndex
    }

    private fun initNavigation() {
        // A tab click moves the pager, while the ViewPagerHelper.bind call in initViewPager syncs
        // the indicator back as the pager scrolls.
        val navigationAdapter = BaseNavigationAdapter(title) {
            binding.friendsViewPager.currentItem = it
        }
        val navigator = CommonNavigator(this)
        navigator.adapter = navigationAdapter
        binding.friendsMagicIndicator.navigator = navigator
    }

    private fun initViewPager() {
        binding.friendsViewPager.adapter =
            BaseFragmentPagerAdapter(
                fragments,
                title,
                supportFragmentManager,
            )
        ViewPagerHelper.bind(binding.friendsMagicIndicator, binding.friendsViewPager)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_friends
    }

    override fun getPageName(): String {
        return "我的密友"
    }

    override fun viewModelClass(): Class<FriendViewModel> {
        return FriendViewModel::class.java
    }

    companion object {
        private const val EXTRA_SELECT_INDEX = "extra_select_index"

        /**
         * @param index 默认选中的 item
         */
        fun actionStart(context: Context, index: Int) {
            // The index is stored under EXTRA_SELECT_INDEX, which initView reads to choose the
            // starting page.
            val intent = Intent(context, ChatFriendsActivity::class.java)
            intent.putExtra(EXTRA_SELECT_INDEX, index)
            context.startActivity(intent)
        }
    }

    fun onChatFriendsBackClick(view: View) {
        finish()
    }
}
