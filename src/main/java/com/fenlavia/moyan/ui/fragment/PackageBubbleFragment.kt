/*
 * Shows the user's backpack bubble items in a two-column grid and lets the user activate one that
 * is not yet in use. lazyLoad asks PackageViewModel to load the list. initObserver pushes each
 * result from backpackBubbleLiveData into PackageBubbleAdapter. Tapping an unused item calls
 * useBackPack; on success the fragment reloads the list, and the new data comes back through the
 * same observer. mAdapter is lateinit, so initRecycler must run before the observer delivers data
 * or a click arrives.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.CarBarnState
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.gift.BackPackData
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.PackageViewModel
import com.fenlavia.moyan.widget.BackPackEmptyView
import com.fenlavia.moyan.widget.CommonItemDecoration

class PackageBubbleFragment : BaseFragment<PackageViewModel>() {

    private val binding: FragmentListBinding by binding()

    private lateinit var mAdapter: PackageBubbleAdapter

    companion object {
        fun newInstance(): PackageBubbleFragment {
            return PackageBubbleFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun viewModelClass(): Class<PackageViewModel> {
        return PackageViewModel::class.java
    }

    override fun getPageName(): String {
        return "背包气泡"
    }


    override fun initObserver() {
        // The fragment itself is the lifecycle owner. A null or empty result first installs an
        // empty view with a buy action. setList is called in every case, so a later non-empty
        // result replaces the empty state.
        mViewModel.backpackBubbleLiveData.observe(this, Observer {
            if (it == null || it.isEmpty()) {
                val emptyView = BackPackEmptyView(mActivity).apply {
                    setEmptyActionText("去购买")
                    setEmptyActionListener { }
                }
                mAdapter.setEmptyView(emptyView)
            }
            mAdapter.setList(it)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {

        initRecycler()
    }

    override fun lazyLoad() {
        // The same argument 3 is passed when the click handler reloads, so both loads feed
        // backpackBubbleLiveData.
        mViewModel.loadBackPackList(3)
    }

    private fun initRecycler() {

        mAdapter = PackageBubbleAdapter()

        // rvList is reached through a safe call. If it is null, the grid is not set up, but
        // mAdapter is still created and the click listener is still registered.
        binding.rvList?.apply {
            setHasFixedSize(true)
            addItemDecoration(CommonItemDecoration(40, 38963))
            layoutManager = GridLayoutManager(mActivity, 2, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }


        // Only an item whose status equals UNUSERED's state triggers a request. The item is read
        // from mAdapter by position at click time. After success the whole list is reloaded rather
        // than patched, so the new status appears only once the observer receives the fresh data.
        mAdapter.setOnItemClickListener { _, _, position ->
            when (mAdapter.getItem(position).status) {
                CarBarnState.UNUSERED.state -> {   //待使用
                    mViewModel.useBackPack(3, mAdapter.getItem(position).id) {
                        showCenterToast("使用成功")
                        mViewModel.loadBackPackList(3)
                    }
                }
                CarBarnState.USERING.state -> {  //使用中

                }
            }
        }


    }

    inner class PackageBubbleAdapter : BaseQuickAdapter<BackPackData, BaseViewHolder>(R.layout.item_package_bubble) {
        override fun convert(holder: BaseViewHolder, item: BackPackData) {
            with(holder) {
                // The bubble style comes from the item's id converted to a string. Ids 1 to 5 each
                // map to one colour and background pair. Any other id, for example 7, gets the
                // same pair as 1.
                when (item.id.toString()) {
                    "1" -> {
                        setTextColor(R.id.tv_package_bubble, getColor(R.color.color_bubble_normal))
                        setBackgroundResource(R.id.tv_package_bubble, R.drawable.icon_bubble_self_normal)
                    }
                    "2" -> { // 签约
                        setTextColor(R.id.tv_package_bubble, getColor(R.color.color_bubble_sign))
                        setBackgroundResource(R.id.tv_package_bubble, R.drawable.icon_bubble_self_sign)
                    }
                    "3" -> { // 公爵
                        setTextColor(R.id.tv_package_bubble, getColor(R.color.color_bubble_duke))
                        setBackgroundResource(R.id.tv_package_bubble, R.drawable.icon_bubble_self_duke)
                    }
                    "4" -> { // 国王
                        setTextColor(R.id.tv_package_bubble, getColor(R.color.color_bubble_king))
                        setBackgroundResource(R.id.tv_package_bubble, R.drawable.icon_bubble_self_king)
                    }
                    "5" -> { // 皇帝
                        setTextColor(R.id.tv_package_bubble, getColor(R.color.color_bubble_emperor))
                        setBackgroundResource(R.id.tv_package_bubble, R.drawable.icon_bubble_self_emperor)
                    }
                    else -> {  //默认 同 "1"
                        setTextColor(R.id.tv_package_bubble, getColor(R.color.color_bubble_normal))
                        setBackgroundResource(R.id.tv_package_bubble, R.drawable.icon_bubble_self_normal)
                    }
                }
                setText(R.id.tv_scene_title,item.title)
                // An endTime of 0 shows 永久. Any other value is treated as milliseconds, formatted
                // with the pattern yyyy-MM-dd, and followed by 到期.
                setText(R.id.tv_scene_period, if (item.endTime == 0L) "永久" else "${item.endTime.millis2StringFormat("yyyy-MM-dd")}到期")
                // Every branch sets both the background and the text colour as well as returning
                // the label. Holders are recycled, so a row reused from a 使用 item would otherwise
                // keep its accent background. Passing resource 0 removes the background.
                val actionText = when (item.status) {
                    CarBarnState.UNUSERED.state -> {
                        setBackgroundResource(R.id.action_use_scene, R.drawable.shape_accent_solid_x11_bg)
                        setTextColor(R.id.action_use_scene, ContextCompat.getColor(context, R.color.color_white))
                        "使用"
                    }
                    CarBarnState.USERING.state -> {
                        setBackgroundResource(R.id.action_use_scene, 0)
                        setTextColor(R.id.action_use_scene, ContextCompat.getColor(context, R.color.color_999))
                        "使用中"
                    }
                    else -> {
                        setBackgroundResource(R.id.action_use_scene, 0)
                        setTextColor(R.id.action_use_scene, ContextCompat.getColor(context, R.color.color_999))
                        "已失效"
                    }
                }
                // The label is applied after the styling branch, so a holder's text and look
                // always come from the same status check.
                setText(R.id.action_use_scene, actionText)
            }
        }
    }

}
