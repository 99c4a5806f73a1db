/*
 * Shows two pages of GuardFragment in a pager, built with true first and false second, under a
 * MagicIndicator tab strip whose titles come from one shared list. A tab tap moves the pager
 * through the navigator adapter's callback, and ViewPagerHelper.bind moves the indicator when the
 * user swipes. The back handler just finishes the activity.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.databinding.ActivityChatFriendsBinding
import com.fenlavia.moyan.ui.fragment.GuardFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 我的守护列表
 */
class MineGuardActivity : BaseActivity<BaseViewModel>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, MineGuardActivity::class.java))
        }
    }

    /**
     * The layout and the ActivityChatFriendsBinding type must match, because friendsViewPager and
     * friendsMagicIndicator are read from that binding below.
     */
    override fun getLayoutId(): Int = R.layout.activity_chat_friends

    override fun getPageName(): String = "我的守护"

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    private val binding by binding<ActivityChatFriendsBinding>()

    override fun initView(savedInstanceState: Bundle?) {
        // Tab titles, shared by the navigator and the pager adapter
        val list: MutableList<String> = mutableListOf("守护我", "我守护")
        (CommonNavigator(this)).run {
            // The callback gets the tapped tab index, so tab 1 ("我守护") shows page 1. Titles and
            // fragments must stay in the same order.
            adapter = BaseNavigationAdapter(list, bold = true, callBack = {
                binding.friendsViewPager.currentItem = it
            })
            binding.friendsMagicIndicator.navigator = this
        }
        ArrayList<Fragment>().run {
            // Page 0 is built with true and sits under the title "守护我"; page 1 is built with false
            // under "我守护".
            add(GuardFragment.newInstance(true))
            add(GuardFragment.newInstance(false))
            binding.friendsViewPager.adapter =
                BaseFragmentPagerAdapter(this, list, supportFragmentManager)
            // This forwards the pager's scroll and selection to the indicator. Tab taps are
            // handled by the callback above instead.
            ViewPagerHelper.bind(binding.friendsMagicIndicator, binding.friendsViewPager)
        }
    }

    /**
     * 返回
     */
    fun onChatFriendsBackClick(view: View) {
        finish()
    }
}
