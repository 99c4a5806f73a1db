/*
 * Shows a group's members in two tabs, each a GroupMemberFragment for the same group id, and lets
 * the user search members by keyword. A search swaps the tab pager area for a result list filled
 * by the view model, and clearing the search text brings the tabs back. Tapping a search result
 * that is not the current user posts a RefreshPageEvent carrying that member and closes the page.
 * Callers open it through actionStart, passing the group id as an extra.
 */
package com.fenlavia.moyan.ui.activity.chat.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import com.fenlavia.moyan.adapter.SquareMemberAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.databinding.ActivitySquareMemberBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isInt
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setVisible
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.ui.fragment.square.GroupMemberFragment
import com.fenlavia.moyan.ui.viewmodel.GroupMemberViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus

/**
 * 房间成员页面
 */
class GroupMemberActivity : BaseActivity<GroupMemberViewModel>() {

  private val binding by binding<ActivitySquareMemberBinding>()
  /**
   * Created in initRecycler, which initView calls before the search listeners are attached, so
   * doSearch always finds it set.
   */
  private lateinit var mQueryMemberAdapter: SquareMemberAdapter
  /**
   * Falls back to "0" when the extra is missing; whether the id parses as an Int decides the query
   * mode and the fragments' third argument.
   */
  private var mGroupId: String = "0"

  override fun getLayoutId(): Int {
    return R.layout.activity_square_member
  }

  override fun viewModelClass(): Class<GroupMemberViewModel> {
    return GroupMemberViewModel::class.java
  }

  override fun getPageName(): String {
    return "房间成员"
  }

  override fun initView(bundle: Bundle?) {
    binding.titleBarBase.setTitle("房间成员")

    val tabList: MutableList<String> = mutableListOf("男神", "女神")
    val fragmentList: MutableList<Fragment> = mutableListOf()
    mGroupId = intent.getStringExtra(EXTRA_GROUP_ID) ?: "0"

    //tabLayout 设置
    val navigation = CommonNavigator(this)
    val navigationAdapter = BaseNavigationAdapter(tabList) { index: Int ->
      binding.viewPagerMember.currentItem = index
    }
    navigation.adapter = navigationAdapter
    binding.magicIndicatorMember.navigator = navigation

    // The two fragments differ only in the boolean, which follows tab order: the first fragment
    // goes with the first tab and the second with the second tab.
    fragmentList.add(GroupMemberFragment.newInstance(mGroupId, true, mGroupId.isInt()))
    fragmentList.add(GroupMemberFragment.newInstance(mGroupId, false, mGroupId.isInt()))
    binding.viewPagerMember.adapter =
      BaseFragmentPagerAdapter(fragmentList, tabList, supportFragmentManager)
    // Links the indicator to the pager
    ViewPagerHelper.bind(binding.magicIndicatorMember, binding.viewPagerMember)
    binding.viewPagerMember.currentItem = 0

    initRecycler()

    // Only the search action starts a query; returning false leaves the editor's default handling
    // of the action in place.
    binding.actionMemberEdSearch.getEdTextView().setOnEditorActionListener { v, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        val key = binding.actionMemberEdSearch.getText()
        KeyboardUtils.hideSoftInput(binding.actionMemberEdSearch)
        doSearch(key)
      }
      false
    }

    binding.actionMemberEdSearch.getEdTextView()
      .addTextChangedListener(object : BaseTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
          super.afterTextChanged(s)
          // Only an emptied box restores the tabs, so typing without searching leaves the current
          // view as it is.
          if (TextUtils.isEmpty(s)) {
            binding.containerPresenter.recyclerPresenter.setGone(true)
            binding.rlMemberContainer.setVisible(true)
          }
        }
      })
  }

  private fun initRecycler() {
    mQueryMemberAdapter = SquareMemberAdapter(false)
    binding.containerPresenter.recyclerPresenter.apply {
      // Kept hidden until a search returns at least one member.
      visibility = View.GONE
      layoutManager = LinearLayoutManager(this@GroupMemberActivity)
      adapter = mQueryMemberAdapter
    }
    mQueryMemberAdapter.setOnItemClickListener { _, _, position ->
      val groupMemberInfo = mQueryMemberAdapter.getItem(position)
      // Picking yourself shows a toast and keeps the page open instead of posting the event.
      if (groupMemberInfo.userId.isSelf()) {
        showCenterToast("自己不能给自己发专属红包哟")
        return@setOnItemClickListener
      }
      // The chosen member goes out to any EventBus subscriber, and the page closes right after
      // posting.
      EventBus.getDefault().post(RefreshPageEvent(1048, groupMemberInfo))
      finish()
    }
  }

  private fun doSearch(key: String) {
    // The first argument is 1 when the id is not an integer and 0 when it is, so "12345" queries
    // with 0 and a non-numeric id queries with 1.
    mViewModel.queryGroupMember(if (!mGroupId.isInt()) 1 else 0, mGroupId, key) { dataList ->
      if (dataList.isEmpty()) {
        showCenterToast("没有找到该成员")
      }
      // An empty result hides the list and keeps the tabs visible, yet the adapter still gets the
      // empty list, so earlier results are cleared.
      binding.containerPresenter.recyclerPresenter.setGone(dataList.isEmpty())
      binding.rlMemberContainer.setVisible(dataList.isEmpty())
      mQueryMemberAdapter.setList(dataList)
    }
  }

  companion object {
    private const val EXTRA_GROUP_ID: String = "extra_group_id"
    /**
     * Stores groupId under EXTRA_GROUP_ID, the key that initView reads back.
     */
    fun actionStart(activity: Context, groupId: String) {
      val intent = Intent(activity, GroupMemberActivity::class.java)
      intent.putExtra(EXTRA_GROUP_ID, groupId)
      activity.startActivity(intent)
    }
  }
}
