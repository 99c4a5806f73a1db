package com.fenlavia.moyan.ui.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.chat.group.AtMsgData
import com.fenlavia.moyan.databinding.ActivityBaseRecyclerRefreshBinding
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.AtMsgViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 与我相关: the group messages that @ me, newest page first.
 */
class AtMsgListActivity : BaseActivity<AtMsgViewModel>() {

    companion object {
        private const val EXTRA_GROUP_ID = "extra_group_id"
        private const val EXTRA_IS_SQUARE = "extra_is_square"

        fun actionStart(context: Context, groupId: String, isSquare: Boolean) {
            context.startActivity(
                Intent(context, AtMsgListActivity::class.java).putExtra(EXTRA_GROUP_ID, groupId).putExtra(EXTRA_IS_SQUARE, isSquare)
            )
        }
    }

    private val binding by binding<ActivityBaseRecyclerRefreshBinding>()

    private var mPage = 1

    private val mAdapter = object : BaseQuickAdapter<AtMsgData, BaseViewHolder>(R.layout.item_at_msg), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: AtMsgData) {
            ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.userBasic.avatar)
            holder.setText(R.id.tv_user_name, item.userBasic.name)
                .setText(R.id.tv_msg_content, item.content)
                .setText(R.id.tv_msg_time, item.time.millis2StringFormat())
            // The gender icon is drawn enabled for a woman (gender 0).
            holder.getView<View>(R.id.iv_user_gender).isEnabled = item.userBasic.gender == 0
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_base_recycler_refresh

    override fun getPageName(): String = "与我相关"

    override fun viewModelClass(): Class<AtMsgViewModel> = AtMsgViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        val groupId = intent.getStringExtra(EXTRA_GROUP_ID) ?: ""
        val isSquare = intent.getBooleanExtra(EXTRA_IS_SQUARE, true)
        binding.titleBarBase.setTitle("与我相关")
        binding.recyclerBase.layoutManager = LinearLayoutManager(this)
        binding.recyclerBase.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> PersonalCenterActivity.actionStart(this, mAdapter.data[position].userBasic.userId) }
        mAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.loadAtMsg(groupId, isSquare, ++mPage) }
        binding.refreshBase.setOnRefreshListener {
            mPage = 1
            mViewModel.loadAtMsg(groupId, isSquare, mPage)
        }
        mViewModel.loadAtMsg(groupId, isSquare, mPage)
    }

    override fun initObserver() {
        mViewModel.atMsgLiveData.observe(this) { response ->
            binding.refreshBase.finishRefresh()
            if (mPage == 1) mAdapter.setList(response.records) else mAdapter.addData(response.records)
            if (response.hasMore) mAdapter.loadMoreModule.loadMoreComplete() else mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }
}
