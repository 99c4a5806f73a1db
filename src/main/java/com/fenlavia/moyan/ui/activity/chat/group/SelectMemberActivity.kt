/*
 * Lets the user pick members of a group across two tabs and returns the picks to whoever opened
 * it. Each tab is a SelectMemberFragment that reports check changes through SelectViewModel's
 * checkLiveData. This activity keeps the picks in three lists that line up by index. Confirming
 * turns them into SelectPresenterInfo items, sets them as the result, posts them on EventBus and
 * finishes. A keyboard search opens SearchMemberActivity, and an OK result from it is passed on
 * the same way.
 */
package com.fenlavia.moyan.ui.activity.chat.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.KeyboardUtils
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.SelectPresenterInfo
import com.fenlavia.moyan.common.EventTypeEnum
import com.fenlavia.moyan.databinding.ActivitySelectMemberBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.fragment.square.SelectMemberFragment
import com.fenlavia.moyan.ui.viewmodel.SelectViewModel

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus

class SelectMemberActivity : BaseActivity<SelectViewModel>() {
    override fun getPageName() = "送礼成员"
    private val binding by binding<ActivitySelectMemberBinding>()
    private var mGroupId = "0"
    /**
     * This is registered as a field initializer because registration must happen before the
     * activity is started. The search screen's data is passed on unchanged, both as this
     * activity's result and on EventBus, so callers using either route get it.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, it.data)
            EventBus.getDefault().post(RefreshPageEvent(EventTypeEnum.EVENT_TYPE_MEMBER_SELECT, it.data?.getSerializableExtra(SELECT_MEMBER_RESULT)))
            finish()
        }
    }

    companion object {
        private const val EXTRA_GROUP_ID = "extra_group_id"
        private const val EXTRA_IS_SQUARE = "extra_is_square"
        /**
         * maxSelectNum defaults to 20 and travels with the group id and square flag inside one
         * SelectMemberArg extra.
         */
        fun actionStart(activity: Context, groupId: String, isSquare: Boolean,maxSelectNum:Int = 20) {
            activity.startActivity(Intent(activity, SelectMemberActivity::class.java).apply {
                putExtra(SELECT_MEMBER_ARG, SelectMemberArg(groupId, isSquare, maxSelectNum))
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_select_member
    override fun viewModelClass() = SelectViewModel::class.java
    override fun initObserver() {
        mViewModel.apply {
            checkLiveData.observe(this@SelectMemberActivity) {
                if (it.checked) {
                    // A null id, name or avatar is stored as an empty string, so the three lists
                    // always grow together.
                    checkedUserIds.add(it.userId ?: "")
                    checkedUserNames.add(it.name ?: "")
                    checkedUserAvatars.add(it.avatar ?: "")
                } else {
                    // the three lists are kept in step by index
                    val index = checkedUserIds.indexOf(it.userId ?: "")
                    // indexOf returns -1 for a user that is not in the list, and then nothing is
                    // removed.
                    if (index >= 0) {
                        checkedUserIds.removeAt(index)
                        checkedUserNames.removeAt(index)
                        checkedUserAvatars.removeAt(index)
                    }
                }
                // After every change, the new count goes back to the ViewModel.
                selectNum(checkedUserIds.size)
                binding.actionSelectNum.setGone(checkedUserIds.isEmpty())
                binding.titleBarBase.rightView.setGone(checkedUserIds.isEmpty())
                // With three users checked, the button reads "确认（3）".
                binding.actionSelectNum.text = "确认（${checkedUserIds.size}）"
                binding.titleBarBase.setRightTitle("清空选择")
            }
            checkNumLiveData.observe(this@SelectMemberActivity) {
                // A count of zero clears all three lists and hides both the confirm button and the
                // clear action.
                if (it == 0) {
                    checkedUserIds.clear()
                    checkedUserNames.clear()
                    checkedUserAvatars.clear()
                    binding.actionSelectNum.setGone(true)
                    binding.titleBarBase.rightView.setGone(true)
                }
            }
        }
    }

    /**
     * Index i of each list describes the same user, and the confirm handler relies on this
     * pairing.
     */
    private var checkedUserIds = mutableListOf<String>()
    private var checkedUserNames = mutableListOf<String>()
    private var checkedUserAvatars = mutableListOf<String>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarBase.setTitle("房间成员")
        val datas = mutableListOf("男神", "女神")
        val fragments = mutableListOf<Fragment>()
        // The cast is non-null, so starting this screen without the SELECT_MEMBER_ARG extra
        // throws. Launches should go through actionStart or SelectMemberActivityContract.
        val arg = intent.getSerializableExtra(SELECT_MEMBER_ARG) as SelectMemberArg
        mGroupId = arg.groupId.toString()
        val isSquare = arg.isSquare
        val maxSelectNum = arg.maxSelect
        val commonNavigator = CommonNavigator(this)
        // Tapping tab N selects page N, and ViewPagerHelper.bind keeps the indicator in step when
        // the user swipes.
        commonNavigator.adapter = BaseNavigationAdapter(datas) {
            binding.viewPagerMember.currentItem = it
        }
        binding.magicIndicatorMember.navigator = commonNavigator
        // The boolean separates the two tabs, in the same order as the titles in datas. Both tabs
        // share the square flag and the selection limit.
        fragments.add(SelectMemberFragment.newInstance(mGroupId,true,isSquare,maxSelectNum))
        fragments.add(SelectMemberFragment.newInstance(mGroupId,false,isSquare,maxSelectNum))
        binding.viewPagerMember.adapter = BaseFragmentPagerAdapter(fragments, datas, supportFragmentManager)
        ViewPagerHelper.bind(
            binding.magicIndicatorMember,
            binding.viewPagerMember
        )
        binding.viewPagerMember.currentItem = 0
        binding.actionSelectNum.setOnClickListener {
            if (checkedUserIds.isNotEmpty()) {
                val checkedUser = mutableListOf<SelectPresenterInfo>()
                // For example, ids [a, b] with names [A, B] give SelectPresenterInfo(A, a,
                // avatarA, true) and SelectPresenterInfo(B, b, avatarB, true).
                checkedUserIds.forEachIndexed { index, s ->
                    checkedUser.add(SelectPresenterInfo(checkedUserNames[index], s, checkedUserAvatars[index],true))
                }
                val i = Intent().apply {
                    // The list is wrapped in an ArrayList so it can be stored as a Serializable
                    // extra, which SelectMemberActivityContract reads back as a List.
                    putExtra(SELECT_MEMBER_RESULT, ArrayList(checkedUser))
                }
                setResult(RESULT_OK, i)
                EventBus.getDefault().post(RefreshPageEvent(EventTypeEnum.EVENT_TYPE_MEMBER_SELECT, checkedUser))
                finish()
            }
        }
        binding.titleBarBase.rightView.setOnClickListener {
            mViewModel.clearSelect()
        }
        binding.actionMemberEdSearch.getEdTextView().setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val content: String = binding.actionMemberEdSearch.getText()
                KeyboardUtils.hideSoftInput(binding.actionMemberEdSearch)
                doSearch(content,isSquare,maxSelectNum)
            }
            // Returning false leaves the editor's default action handling in place even after a
            // search.
            false
        }
    }

    /**
     * The search screen gets the group, square flag, query and limit. Its result comes back
     * through launcher.
     */
    private fun doSearch(content: String, isSquare: Boolean, maxSelectNum: Int) {
        val intent = Intent(this, SearchMemberActivity::class.java)
        intent.putExtra(EXTRA_IS_SQUARE, isSquare)
        intent.putExtra(EXTRA_GROUP_ID, mGroupId)
        intent.putExtra("extra_query_content", content)
        intent.putExtra(SearchMemberActivity.EXTRA_MAX_SELECT_NUM, maxSelectNum)
        launcher.launch(intent)
    }

}
