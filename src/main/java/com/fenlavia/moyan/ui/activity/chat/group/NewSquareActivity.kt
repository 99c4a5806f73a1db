/*
 * Shows the square list of groups. initView builds the recycler and adapter, then asks the view
 * model to load group data. initObserver watches groupLiveData and either shows an empty view or
 * replaces the adapter's list. Tapping a row opens ChatSquareActivity for that row's groupId. The
 * observer uses mAdapter, so initRecycler must have run before groupLiveData emits.
 */
package com.fenlavia.moyan.ui.activity.chat.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.chat.group.GroupData
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.ui.viewmodel.GroupSquareViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.CommonItemDecoration

/**
 *
 * ＜p＞ 描述：广场 ＜/p＞
 */
class NewSquareActivity : BaseActivity<GroupSquareViewModel>() {

    /**
     * Assigned in initRecycler. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: SquareAdapter

    override fun viewModelClass(): Class<GroupSquareViewModel> {
        return GroupSquareViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_square
    }

    override fun getPageName(): String {
        return "脱单广场"
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
        // The load starts after the adapter exists, so results that reach the observer have
        // somewhere to go.
        mViewModel.loadGroupData()
    }

    private fun initRecycler() {
        mAdapter = SquareAdapter()
        findViewById<RecyclerView>(R.id.recycler_square).apply {
            isNestedScrollingEnabled = false
            addItemDecoration(CommonItemDecoration(
                0,
                20,
                20,
                20
            ))
            layoutManager = LinearLayoutManager(this@NewSquareActivity)
            adapter = mAdapter
        }
        // position indexes the adapter's current data. Taps that isFastClick() flags are ignored.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            ChatSquareActivity.actionStart(this@NewSquareActivity, mAdapter.data[position].groupId)
        }
    }

    override fun initObserver() {
        observerSquareData()
    }

    private fun observerSquareData() {
        mViewModel.groupLiveData.observe(this, { list ->
            if (list.isNullOrEmpty()) {
                mAdapter.setEmptyView(R.layout.layout_empty_view)
            } else {
                // setList replaces the shown rows with the new list rather than appending to it.
                mAdapter.setList(list)
            }
        })
    }

    private inner class SquareAdapter : BaseQuickAdapter<GroupData, BaseViewHolder>(R.layout.item_new_square) {
        override fun convert(holder: BaseViewHolder, item: GroupData) {
            ImageLoaderUtil.loadImg(holder.getView<ImageView>(R.id.riv_group_avatar),
                item.faceUrl
            )
            holder.setText(R.id.tv_group_name, item.groupName)
            // memberNum is shown as the online count text.
            holder.setText(R.id.tv_group_online_num, "在线${item.memberNum}人")
            // displayNotice is parsed as HTML, so its markup is rendered rather than shown as
            // text.
            holder.setText(R.id.tv_group_des, Html.fromHtml(item.displayNotice))
        }
    }

    companion object {

        /**
         * Starts the screen with no extras. The list comes only from the view model's load.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, NewSquareActivity::class.java))
        }
    }
}
