/*
 * Shows group members that match a search text and lets the user tick some of them, then returns
 * the picks to the caller as a result. initView sets up the list, asks GroupMemberViewModel for
 * matches using the intent extras, and fills the adapter when they arrive. Each tap updates both
 * the ordered selectMemberList and the adapter's checkMap, and the confirm button turns the list
 * into SelectPresenterInfo entries.
 */
package com.fenlavia.moyan.ui.activity.chat.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.SelectMemberAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.SelectPresenterInfo
import com.fenlavia.moyan.bean.chat.group.GroupMemberInfo
import com.fenlavia.moyan.databinding.ActivitySearchMemberBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.GroupMemberViewModel

class SearchMemberActivity : BaseActivity<GroupMemberViewModel>() {
    /**
     * Adapter
     */
    private lateinit var mAdapter: SelectMemberAdapter
    private val binding: ActivitySearchMemberBinding by binding()

    /**
     * 初始化适配器
     */
    private fun initRecycler() {
        mAdapter = SelectMemberAdapter()
        binding.recyclerSearchMember.run {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(this@SearchMemberActivity)
            adapter = mAdapter
        }

        mAdapter.run {
            setEmptyView(R.layout.layout_empty_view)
        }

        mAdapter.run {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // The cap (the picker's maximum, 20 by default) counts checked ids, so at the cap a
                // member who is already checked can still be tapped to uncheck.
                val maxSelectNum = intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 20)
                if (mAdapter.loadCheckSize() == maxSelectNum && !mAdapter.checkMap.containsKey(item.userId)) {
                    showCenterToast("最多选择${maxSelectNum}个哟")
                    return@setOnItemClickListener
                }
                // selectMemberList keeps tap order for the result, while checkMap drives the row
                // check marks, so both must be toggled together on every accepted tap.
                if (selectMemberList.contains(item)) {
                    selectMemberList.remove(item)
                } else {
                    selectMemberList.add(item)
                }
                // 切换选中状态，取消选中时从选中表中移除
                mAdapter.checkMap[item.userId] = (mAdapter.checkMap[item.userId] ?: false).not()
                if (mAdapter.checkMap[item.userId] == false) {
                    mAdapter.checkMap.remove(item.userId)
                }
                mAdapter.notifyItemChanged(position)
                //更新选中的成员
                binding.actionSelectNum.text = String.format("确认（%s）", mAdapter.loadCheckSize().toString())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
        intent.run {
            val isSquare = getBooleanExtra(EXTRA_IS_SQUARE, false)//是否为成员广场
            // The view model gets 0 for the member square and 1 otherwise. A missing group id
            // falls back to "0" and a missing query to an empty string.
            mViewModel.queryGroupMember(
                if (isSquare) 0 else 1,
                getStringExtra(EXTRA_GROUP_ID) ?: "0",
                getStringExtra(EXTRA_QUERY_CONTENT) ?: ""
            ) { data ->
                mAdapter.setList(data)
            }
            binding.actionSelectNum.setOnClickListener {
                // With nothing selected, finish runs without setResult, so the caller gets the
                // default RESULT_CANCELED.
                if (selectMemberList.size > 0) {
                    val selectMember = mutableListOf<SelectPresenterInfo>()
                    for (member in selectMemberList) {
                        selectMember.add(
                            SelectPresenterInfo(
                                member.name,
                                member.userId.toString(),
                                member.avatar,
                                true
                            )
                        )
                    }
                    // Picks are copied into an ArrayList under the key select_member_result, in
                    // the order they were tapped.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("select_member_result", ArrayList(selectMember))
                    })
                }
                finish()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_search_member

    override fun getPageName(): String = "成员搜索结果"
    /**
     * This is set when the activity is created, so it is ready before initView's click handlers
     * use it.
     */
    private val selectMemberList = mutableListOf<GroupMemberInfo>()

    companion object {
        const val EXTRA_QUERY_CONTENT = "extra_query_content"
        const val EXTRA_GROUP_ID = "extra_group_id"
        const val EXTRA_IS_SQUARE = "extra_is_square"
        const val EXTRA_MAX_SELECT_NUM = "extra_max_select_num"

        // No EXTRA_MAX_SELECT_NUM is passed here, so the cap falls back to 20.
        fun actionStart(context: Context, isSquare: Boolean, groupId: String, content: String) {
            context.startActivity(Intent(context, SearchMemberActivity::class.java).apply {
                putExtra(EXTRA_IS_SQUARE, isSquare)
                putExtra(EXTRA_GROUP_ID, groupId)
                putExtra(EXTRA_QUERY_CONTENT, content)
            })
        }
    }

    /**
     * BaseActivity uses this class to create mViewModel.
     */
    override fun viewModelClass(): Class<GroupMemberViewModel> = GroupMemberViewModel::class.java
}
