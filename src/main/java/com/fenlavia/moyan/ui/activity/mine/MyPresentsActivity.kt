/*
 * Shows the gifts a user has received as a four-column grid. The caller passes a user id through
 * actionStart. initView wires up the grid and pull-to-refresh, then asks GiftViewModel for the
 * list. initObserver fills the adapter when myPresentData emits and stops the refresh spinner when
 * the view model signals refreshFinish. The same load() serves both the first load and every pull
 * to refresh, so each reply replaces the whole list.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.gift.PresentInfo
import com.fenlavia.moyan.databinding.ActivityMyPresentsBinding
import com.fenlavia.moyan.ui.viewmodel.GiftViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

/** 收到的礼物: the gifts a user has received and how many of each. */
class MyPresentsActivity : BaseActivity<GiftViewModel>() {

    companion object {
        private const val EXTRA_USER_ID = "extra_user_id"

        fun actionStart(context: Context, userId: Int) {
            context.startActivity(Intent(context, MyPresentsActivity::class.java).putExtra(EXTRA_USER_ID, userId))
        }
    }

    private val binding by binding<ActivityMyPresentsBinding>()

    /**
     * Each cell shows the gift name, the quantity after an "x" (a quantity of 3 shows as x3), and
     * the icon loaded without a placeholder.
     */
    private val mAdapter = object : BaseQuickAdapter<PresentInfo, BaseViewHolder>(R.layout.item_accost_present) {
        override fun convert(holder: BaseViewHolder, item: PresentInfo) {
            holder.setText(R.id.tv_accost_name, item.name).setText(R.id.tv_accost_num, "x${item.quantity}")
            ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_accost_present), item.icon)
        }
    }

    override fun getLayoutId() = R.layout.activity_my_presents

    override fun getPageName() = "收到的礼物"

    override fun viewModelClass() = GiftViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarPresents.setTitle(getPageName())
        binding.includeRecycler.recyclerList.layoutManager = GridLayoutManager(this, 4)
        binding.includeRecycler.recyclerList.adapter = mAdapter
        binding.includeRecycler.refreshList.setOnRefreshListener { load() }
        load()
    }

    /**
     * Reads the user id from the launch intent on every call. If the extra is missing, the id
     * falls back to 0 and is passed on as is.
     */
    private fun load() = mViewModel.loadMyPresents(intent.getIntExtra(EXTRA_USER_ID, 0))

    override fun initObserver() {
        mViewModel.myPresentData.observe(this) {
            // The empty view is set only when the reply is empty. setList still runs, so an empty
            // reply also clears any earlier items.
            if (it.isEmpty()) mAdapter.setEmptyView(R.layout.layout_empty_view)
            mAdapter.setList(it)
        }
        mViewModel.defUI.refreshFinish.observe(this) { binding.includeRecycler.refreshList.finishRefresh() }
    }
}
