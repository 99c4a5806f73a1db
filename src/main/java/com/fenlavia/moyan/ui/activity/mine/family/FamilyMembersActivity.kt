/*
 * Shows a paged list of family members with two modes. In normal mode, tapping another member
 * stores their id and mute state and asks the server which actions the current user may take on
 * them. Those actions appear in a bottom popup whose handler receives this activity. Edit mode is
 * offered only to a patriarch or vice patriarch. There, taps toggle selection on removable
 * members, and the batch button removes them after a confirmation. Every successful change runs
 * through changed(), which posts a refresh event and reloads from page 1. Paging here counts from
 * 1, unlike the list screens built on BaseListActivity.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.FamilyMemberListAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.databinding.ActivityFamilyMembersBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.popup.CenterTipLeftRightPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus

/**
 * 家族成员：点成员弹出自己对他可用的管理项（由后台按身份给出），族长、副族长可批量踢人
 */
class FamilyMembersActivity : BaseActivity<FamilyModel>(), OnRefreshListener, View.OnClickListener {

    companion object {
        private const val EXTRA_FAMILY_ID = "extra_family_id"
        private const val EXTRA_MY_ROLE = "extra_my_role"

        fun actionStart(context: Context, familyId: Int, myRole: Int) {
            context.startActivity(Intent(context, FamilyMembersActivity::class.java).apply {
                putExtra(EXTRA_FAMILY_ID, familyId)
                putExtra(EXTRA_MY_ROLE, myRole)
            })
        }
    }

    private val binding by lazy { FamilyMembersViewBindingFactory(this)() as ActivityFamilyMembersBinding }
    private lateinit var mAdapter: FamilyMemberListAdapter
    /**
     * Counts from 1. A response for page 1 replaces the list, and any other page is appended.
     */
    private var mPage = 1
    /**
     * True while the list is in multi-select mode for batch removal.
     */
    private var mIsEdit = false
    /**
     * The caller's role in the family, from the Intent. It decides whether edit mode is offered.
     */
    private var mMyRole = 0
    var mFamilyId = 0
    var mCurrentUserId = 0
    var mRole = 0
    /**
     * Whether the tapped member was muted at the moment of the tap.
     */
    var mIsMute = false

    override fun getLayoutId() = R.layout.activity_family_members

    override fun getPageName() = "家族成员"

    override fun viewModelClass() = FamilyModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mFamilyId = intent.getIntExtra(EXTRA_FAMILY_ID, 0)
        mMyRole = intent.getIntExtra(EXTRA_MY_ROLE, 0)
        // Only these two roles get the selection UI in the adapter and the "管理" title button.
        val canEdit = mMyRole == FamilyModel.FamilyRole.PATRIARCH.role || mMyRole == FamilyModel.FamilyRole.VICE_PATRIARCH.role
        mAdapter = FamilyMemberListAdapter(canEdit)
        binding.recyclerMember.layoutManager = LinearLayoutManager(this)
        binding.recyclerMember.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            loadData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            if (mIsEdit) {
                // In edit mode, members the server marks as not removable ignore taps.
                if (item.canDelete) {
                    item.selected = !item.selected
                    mAdapter.notifyItemChanged(position)
                }
                return@setOnItemClickListener
            }
            // Tapping your own row opens no management popup.
            if (isSelf(item.userId)) return@setOnItemClickListener
            mCurrentUserId = item.userId
            // muteEndTime is compared in seconds. If muteEndTime is 1000 and the clock reads
            // 999,500 ms, that is 999 s, so the member counts as muted.
            mIsMute = item.muteEndTime > System.currentTimeMillis() / 1000
            // Type 2 asks for the actions allowed on this user in this family. The answer arrives
            // in myFamilyAuthorityData.
            mViewModel.getMyFamilyManageAuthority(hashMapOf("type" to 2, "familyId" to mFamilyId, "userId" to item.userId))
        }
        binding.refreshMember.setOnRefreshListener(this)
        // Non-managers get an empty title. onClick checks for that empty text, so tapping the
        // title does nothing for them.
        binding.titleBarMember.setRightTitle(if (canEdit) "管理" else "")
        binding.titleBarMember.rightView.setOnClickListener(this)
        binding.actionBatchKickOut.setOnClickListener(this)
        binding.actionBatchKickOut.setGone(true)
        loadData()
    }

    override fun initObserver() {
        mViewModel.familyMemberListData.observe(this) {
            if (mPage == 1) mAdapter.setList(it.records) else mAdapter.addData(it.records)
            mAdapter.loadMoreModule.loadMoreComplete()
            // An empty page also ends load-more, even if hasMore says otherwise.
            if (it.records.isEmpty() || !it.hasMore) mAdapter.loadMoreModule.loadMoreEnd(true)
        }
        mViewModel.defUI.refreshFinish.observe(this) { binding.refreshMember.finishRefresh() }
        mViewModel.myFamilyAuthorityData.observe(this) { authorities ->
            val list = authorities.map { ItemBean(0, it.functionText, it.functionId) }.toMutableList()
            // When the server grants no actions, no popup is shown.
            if (list.isNotEmpty()) showBaseBottomPopup(this, list, callBack = FamilyMembersActionMoreClick(list, this))
        }
        mViewModel.setRoleData.observe(this) { changed("设置成功") }
        mViewModel.updateMuteData.observe(this) { changed(if (mIsMute) "已禁言" else "已解除禁言") }
        mViewModel.kickOutFamilyData.observe(this) { changed("已踢出家族") }
        // Edit mode is left before the reload, so the fresh list shows no selection UI.
        mViewModel.batchKickOutFamilyData.observe(this) {
            mIsEdit = false
            setEditStyle()
            changed("已踢出家族")
        }
    }

    private fun changed(tip: String) {
        showCenterToast(tip)
        // Other screens listening for this event type can refresh; the list then restarts at page
        // 1.
        EventBus.getDefault().post(RefreshPageEvent(700002))
        mPage = 1
        loadData()
    }

    private fun loadData() = mViewModel.loadFamilyMemberList(mFamilyId, mPage)

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        loadData()
    }

    private fun setEditStyle() {
        mAdapter.setEditStyle(mIsEdit)
        binding.actionBatchKickOut.setGone(!mIsEdit)
        binding.titleBarMember.setRightTitle(if (mIsEdit) "取消" else "管理")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_right_edit -> {
                // Ignores the tap when the title is empty, which is the case for non-managers.
                if (binding.titleBarMember.rightView.text.isNullOrEmpty()) return
                mIsEdit = !mIsEdit
                setEditStyle()
            }
            R.id.action_batch_kick_out -> {
                // Selected user ids joined with commas, for example "12,34". The string is empty
                // when nothing is selected.
                val ids = mAdapter.data.filter { it.selected }.joinToString(",") { it.userId.toString() }
                if (ids.isEmpty()) {
                    showCenterToast("请选择需要踢出的成员")
                    return
                }
                // The request is sent only when the callback reports true from the confirm button.
                CenterTipLeftRightPopup(this, "确定要踢出所选成员？", "确定", "我再想想", true) {
                    if (it) mViewModel.batchKickOutFamily(mFamilyId, ids)
                }.showPopup(this)
            }
        }
    }
}
