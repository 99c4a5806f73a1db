/*
 * Lets the user pick a group member to mention and hands the choice back to the calling screen.
 * The screen shows a two-tab pager of member fragments, plus a search box that queries the view
 * model and shows matches in a separate list that replaces the pager while it has results. Tapping
 * a search result for another user puts that member's name and id in a result intent and finishes.
 * Tapping your own entry opens the personal center instead. The group id and square flag must be
 * read from the launch intent before the tab fragments are built, because each fragment is created
 * with them.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.app.Activity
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
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setVisible
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.fragment.square.AtMemberFragment
import com.fenlavia.moyan.ui.viewmodel.GroupMemberViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class GroupAtActivity : BaseActivity<GroupMemberViewModel>() {

    companion object {
        private const val EXTRA_GROUP_ID = "extra_group_id"
        private const val EXTRA_IS_SQUARE = "extra_is_square"
        /**
         * The caller's result handler should match this request code together with RESULT_CODE
         * before reading the member extras.
         */
        const val REQUEST_CODE = 1123
        const val RESULT_CODE = 1124

        fun actionStart(activity: Activity, groupId: String, isSquare: Boolean) {
            val intent = Intent(activity, GroupAtActivity::class.java)
            intent.putExtra(EXTRA_GROUP_ID, groupId)
            intent.putExtra(EXTRA_IS_SQUARE, isSquare)
            // Started for a result, so the choice only reaches the launching activity through its
            // result callback.
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun getPageName(): String {
        return "@选择好友"
    }

    private val binding: ActivitySquareMemberBinding by binding()
    private lateinit var mQueryMemberAdapter: SquareMemberAdapter
    /**
     * Stays "0" when the launch intent carries no group id.
     */
    private var mGroupId = "0"
    private var isSquare = false

    private fun doSearch(content: String) {
        // The first argument is 1 for a normal group and 0 for a square.
        mViewModel.queryGroupMember(
            if (!isSquare) 1 else 0,
            mGroupId,
            content
        ) { dataList ->
            if (dataList.isNullOrEmpty()) {
                showCenterToast("没有找到对应的数据")
            }
            // An empty or null result hides the search list and brings the tab pager back. A
            // non-empty result does the reverse.
            binding.containerPresenter.recyclerPresenter.setGone(dataList.isNullOrEmpty())
            binding.rlMemberContainer.setVisible(dataList.isNullOrEmpty())
            mQueryMemberAdapter.setList(dataList)
        }
    }

    private fun initRecycler() {
        mQueryMemberAdapter = SquareMemberAdapter(false)
        binding.containerPresenter.recyclerPresenter.run {
            // Hidden at start, so the tab pager shows until a search returns matches.
            visibility = View.GONE
            layoutManager = LinearLayoutManager(this@GroupAtActivity)
            adapter = mQueryMemberAdapter
        }
        mQueryMemberAdapter.setOnItemClickListener { _, _, position ->
            val memberInfo = mQueryMemberAdapter.getItem(position)
            // Picking yourself opens your own profile and leaves this screen open, without setting
            // a result.
            if (memberInfo.userId.isSelf()) {
                PersonalCenterActivity.actionStart(this, memberInfo.userId, memberInfo.avatar)
                return@setOnItemClickListener
            }
            // This intent is never started. It only carries the extras back through setResult, and
            // the user id is sent as a string.
            val intent = Intent(this, BaseChatGroupActivity::class.java)
            intent.putExtra("extra_member_name", memberInfo.name)
            intent.putExtra("extra_member_id", memberInfo.userId.toString())
            setResult(RESULT_CODE, intent)
            finish()
        }
    }

    private fun initSearchEd() {
        binding.actionMemberEdSearch.getEdTextView().run {
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        val content = binding.actionMemberEdSearch.getText()
                        KeyboardUtils.hideSoftInput(binding.actionMemberEdSearch)
                        doSearch(content)
                        // Returning false leaves the action unconsumed, so the editor's default
                        // handling still runs after the search.
                        false
                    }
                    else -> false
                }
            }
            addTextChangedListener(object : BaseTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    // Clearing the box only switches back to the pager. Typing never searches by
                    // itself; only the search key does.
                    if (TextUtils.isEmpty(s)) {
                        binding.containerPresenter.recyclerPresenter.setGone(true)
                        binding.rlMemberContainer.setVisible(true)
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_square_member
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarBase.setTitle("选择要提醒的人")
        initRecycler()
        val tabList = listOf("男神", "女神")
        val fragmentList = mutableListOf<Fragment>()
        // Read before the fragments below are created, because newInstance takes these values.
        mGroupId = intent.getStringExtra(EXTRA_GROUP_ID) ?: "0"
        isSquare = intent.getBooleanExtra(EXTRA_IS_SQUARE, false)
        CommonNavigator(this).run {
            // Tapping a tab title jumps the pager to that tab's index.
            setAdapter(BaseNavigationAdapter(tabList) {
                binding.viewPagerMember.currentItem = it
            })
            binding.magicIndicatorMember.navigator = this
        }
        // Both tabs use the same group and square flag and differ only in the boolean passed
        // second.
        fragmentList.add(AtMemberFragment.newInstance(mGroupId, true, isSquare))
        fragmentList.add(AtMemberFragment.newInstance(mGroupId, false, isSquare))
        binding.viewPagerMember.run {
            adapter = BaseFragmentPagerAdapter(fragmentList, tabList, supportFragmentManager)
        }
        // Keeps the indicator following swipes on the pager, as the navigator adapter only handles
        // taps.
        ViewPagerHelper.bind(binding.magicIndicatorMember, binding.viewPagerMember)
        binding.viewPagerMember.currentItem = 0
        initSearchEd()
    }

    override fun viewModelClass(): Class<GroupMemberViewModel> {
        return GroupMemberViewModel::class.java
    }

}
