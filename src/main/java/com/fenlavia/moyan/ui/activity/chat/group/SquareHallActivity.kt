/*
 * Lists the squares in a pull-to-refresh list and opens the chat of the square that is tapped. The
 * first load and every pull both call loadGroupData. groupLiveData then stops the refresh
 * animation and replaces the whole list, so there is no paging. The type extra is read only at tap
 * time, and it is reduced to one flag for ChatSquareActivity.
 */
package com.fenlavia.moyan.ui.activity.chat.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.chat.group.GroupData
import com.fenlavia.moyan.databinding.ActivityBaseRecyclerRefreshBinding
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.ui.viewmodel.GroupSquareViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 广场大厅: the squares; a tap enters one. Opened with type 3 (from a family's 发红包), the
 * square opens with its recruit red envelope popup.
 */
class SquareHallActivity : BaseActivity<GroupSquareViewModel>() {

    companion object {
        private const val EXTRA_TYPE = "extra_type"

        /**
         * type defaults to 0; in this page only the value 3 changes anything.
         */
        fun actionStart(context: Context, type: Int = 0) {
            context.startActivity(Intent(context, SquareHallActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }

    private val binding by binding<ActivityBaseRecyclerRefreshBinding>()

    /**
     * Each row shows the avatar, the name, the online count as "在线N人" and the notice parsed as
     * HTML, so markup inside displayNotice is rendered rather than shown as text.
     */
    private val mAdapter = object : BaseQuickAdapter<GroupData, BaseViewHolder>(R.layout.item_new_square) {
        override fun convert(holder: BaseViewHolder, item: GroupData) {
            ImageLoaderUtil.loadImg(holder.getView(R.id.riv_group_avatar), item.faceUrl)
            holder.setText(R.id.tv_group_name, item.groupName)
                .setText(R.id.tv_group_online_num, "在线${item.memberNum}人")
                .setText(R.id.tv_group_des, Html.fromHtml(item.displayNotice))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_base_recycler_refresh

    override fun getPageName(): String = "脱单广场"

    override fun viewModelClass(): Class<GroupSquareViewModel> = GroupSquareViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarBase.setTitle("脱单广场")
        binding.recyclerBase.layoutManager = LinearLayoutManager(this)
        binding.recyclerBase.adapter = mAdapter
        // The empty view is set once and appears whenever the list set by the observer has no
        // items.
        mAdapter.setEmptyView(R.layout.layout_empty_view)
        mAdapter.setOnItemClickListener { _, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            // Any type other than 3 opens the square without the red envelope popup.
            ChatSquareActivity.actionStart(this, mAdapter.data[position].groupId, intent.getIntExtra(EXTRA_TYPE, 0) == 3)
        }
        binding.refreshBase.setOnRefreshListener { mViewModel.loadGroupData() }
        mViewModel.loadGroupData()
    }

    override fun initObserver() {
        mViewModel.groupLiveData.observe(this) {
            binding.refreshBase.finishRefresh()
            mAdapter.setList(it)
        }
    }
}
