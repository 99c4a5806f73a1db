/*
 * Shows a four-tab pager of family invitation candidates, where each tab is a
 * FamilyInvitationFragment built from the same share and family info plus its tab index 0–3.
 * actionStart packs the share info, family info and starting tab into the intent. initView reads
 * them back, links a CommonNavigator indicator to the ViewPager so tab taps and swipes stay in
 * step, then selects the requested tab. Both search controls open a search screen and pass it the
 * family name, id and share text as JSON.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.bean.family.FamilyShareInfo
import com.fenlavia.moyan.ui.fragment.family.FamilyInvitationFragment
import com.fenlavia.moyan.ui.viewmodel.FriendViewModel

import com.blankj.utilcode.util.GsonUtils
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.bean.chat.FamilyInviteData
import com.fenlavia.moyan.databinding.ActivityFamilyInvitationListBinding

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class FamilyInvitationListActivity : BaseActivity<FriendViewModel>(),View.OnClickListener {

    companion object {
        private const val EXTRA_SHARE_INFO = "extra_share_info"
        private const val EXTRA_FAMILY_INFO = "extra_family_info"
        private const val EXTRA_SELECT_INDEX = "extra_select_index"
        /**
         * selectIndex is used as a pager position, so it should be 0–3 to match titleList and the
         * four fragments.
         */
        fun actionStart(context: Context, mShareInfo: FamilyShareInfo, mFamilyInfo: FamilyInfo,selectIndex: Int) {
            val intent = Intent(context, FamilyInvitationListActivity::class.java)
            intent.putExtra(EXTRA_SELECT_INDEX, selectIndex)
            intent.putExtra(EXTRA_SHARE_INFO, mShareInfo)
            intent.putExtra(EXTRA_FAMILY_INFO, mFamilyInfo)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityFamilyInvitationListBinding by binding()
    /**
     * Both lateinit fields are set only in initView, and onClick reads them, so clicks must not be
     * handled before initView runs.
     */
    private lateinit var mShareInfo: FamilyShareInfo
    private lateinit var mFamilyInfo: FamilyInfo

    /**
     * Title order must match the fragment indexes added in initView; for example, position 1 shows
     * "密友" over the fragment created with index 1.
     */
    private val titleList = listOf("最近", "密友", "关注", "粉丝")
    private val fragmentList = arrayListOf<Fragment>()

    override fun getPageName() = "邀请列表"

    override fun getLayoutId() = R.layout.activity_family_invitation_list

    override fun viewModelClass() = FriendViewModel::class.java

    override fun initView(bundle: Bundle?) {
        // Falls back to 0, the first tab, when no index was passed.
        val selectIndex = intent.getIntExtra(EXTRA_SELECT_INDEX, 0)
        // A missing extra makes this non-null cast throw, so the screen has to be started through
        // actionStart.
        mShareInfo = intent.getSerializableExtra(EXTRA_SHARE_INFO) as FamilyShareInfo
        mFamilyInfo = intent.getSerializableExtra(EXTRA_FAMILY_INFO) as FamilyInfo
        val navigator = CommonNavigator(this)
        // The lambda gets the tapped title's position and moves the pager to that page.
        navigator.adapter = BaseNavigationAdapter(titleList) {
            binding.familyViewPager.currentItem = it
        }
        binding.familyMagicIndicator.navigator = navigator
        fragmentList.add(FamilyInvitationFragment.newInstance(mShareInfo,mFamilyInfo,0))
        fragmentList.add(FamilyInvitationFragment.newInstance(mShareInfo,mFamilyInfo,1))
        fragmentList.add(FamilyInvitationFragment.newInstance(mShareInfo,mFamilyInfo,2))
        fragmentList.add(FamilyInvitationFragment.newInstance(mShareInfo,mFamilyInfo,3))
        binding.familyViewPager.adapter = BaseFragmentPagerAdapter(fragmentList, titleList, supportFragmentManager)
        // Binding forwards pager scroll and selection to the indicator, so a swipe also updates
        // the highlighted title.
        ViewPagerHelper.bind(binding.familyMagicIndicator, binding.familyViewPager)
        // This is set after the adapter and binding exist, so the pager has pages to select and
        // the indicator follows the change.
        binding.familyViewPager.currentItem = selectIndex
        binding.actionSearch.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        binding.tvSearch.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.action_search, R.id.tv_search -> {
                // The search screen gets the family name, id and share text serialized to a JSON
                // string instead of the Serializable objects.
                FamilyInvitationSearchActivity.actionStart(this, 351, GsonUtils.toJson(FamilyInviteData(mFamilyInfo.name, mFamilyInfo.familyId, mShareInfo.text)))
            }
        }
    }

    fun onChatFriendsBackClick(view: View) {
        finish()
    }
}
