/*
 * Hosts a four-tab invitation list: a MagicIndicator tab strip above a ViewPager of
 * InvitationFragment pages, each built with its tab position plus the share type and share JSON
 * that actionStart puts into the intent. Tapping a tab moves the pager to that page, and
 * ViewPagerHelper keeps the strip in step when the user swipes. Both search views open
 * FamilyInvitationSearchActivity with the same share values.
 */
package com.fenlavia.moyan.ui.activity.mine.family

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
import com.fenlavia.moyan.databinding.ActivityFamilyInvitationListBinding
import com.fenlavia.moyan.ui.fragment.family.InvitationFragment
import com.fenlavia.moyan.ui.viewmodel.FriendViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class InvitationListActivity : BaseActivity<FriendViewModel>(),
    View.OnClickListener {
    private val binding: ActivityFamilyInvitationListBinding by binding()

    /**
     * Position in this list is the tab index: the strip and the pager adapter both use it, and it
     * must stay aligned with fragmentList.
     */
    private val titleList = listOf("最近", "密友", "关注", "粉丝")

    private val fragmentList = mutableListOf<Fragment>()

    private var shareType = 0
    private var shareInfoJson = ""

    companion object {
        private const val EXTRA_SELECT_INDEX = "extra_select_index"
        private const val EXTRA_SHARE_INFO = "extra_share_info"
        private const val EXTRA_SHARE_TYPE = "extra_share_type"

        fun actionStart(context: Context, index: Int, shareType: Int, shareInfoJson: String) {
            val starter = Intent(context, InvitationListActivity::class.java).apply {
                putExtra(EXTRA_SELECT_INDEX, index)
                putExtra(EXTRA_SHARE_INFO, shareInfoJson)
                putExtra(EXTRA_SHARE_TYPE, shareType)
            }
            context.startActivity(starter)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val selectIndex = intent.getIntExtra(EXTRA_SELECT_INDEX, 0)
        shareType = intent.getIntExtra(EXTRA_SHARE_TYPE, 0)
        // The !! throws if the share-info extra is absent; actionStart always puts it, so starting
        // this screen another way must supply it too.
        shareInfoJson = intent.getStringExtra(EXTRA_SHARE_INFO)!!

        val navigator = CommonNavigator(this)
        navigator.adapter = BaseNavigationAdapter(titleList) {
            binding.familyViewPager.currentItem = it
        }

        binding.familyMagicIndicator.navigator = navigator
        // The first argument is the page's position, so these four calls must stay in the same
        // order as titleList.
        fragmentList.add(InvitationFragment.newInstance(0, shareType, shareInfoJson))
        fragmentList.add(InvitationFragment.newInstance(1, shareType, shareInfoJson))
        fragmentList.add(InvitationFragment.newInstance(2, shareType, shareInfoJson))
        fragmentList.add(InvitationFragment.newInstance(3, shareType, shareInfoJson))

        binding.familyViewPager.adapter =
            BaseFragmentPagerAdapter(fragmentList, titleList, supportFragmentManager)

        ViewPagerHelper.bind(binding.familyMagicIndicator, binding.familyViewPager)
        // Set after the adapter and indicator binding so the chosen page shows selected in the
        // strip; the intent value is not range-checked and defaults to 0, the first tab.
        binding.familyViewPager.currentItem = selectIndex

        binding.actionSearch.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
    }

    fun onChatFriendsBackClick(view: View) {
        finish()
    }

    override fun viewModelClass(): Class<FriendViewModel> =
        FriendViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_family_invitation_list

    override fun getPageName(): String = "邀请列表"

    /**
     * Only the two search views have this listener; clicks from any other view id do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_search, R.id.tv_search -> {
                FamilyInvitationSearchActivity.actionStart(this, shareType, shareInfoJson)
            }
        }
    }
}
