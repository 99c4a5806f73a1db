/*
 * Shows backpack prop cards in a two-column grid. lazyLoad asks the view model for the backpack
 * list with type 8, and the observer in initObserver passes each result to the inner adapter. The
 * adapter draws each card's thumbnail, its title with quantity, its expiry and an action button
 * styled by status. mAdapter is lateinit and is only assigned in initRecycler, so the observer
 * relies on initView having run first. Tapping an unused card opens the video dating list and
 * finishes the host activity.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import android.widget.ImageView

import androidx.core.content.ContextCompat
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
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.ui.activity.videodating.VideoDatingListActivity
import com.fenlavia.moyan.ui.viewmodel.PackageViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.CommonItemDecoration

class PackagePropFragment : BaseFragment<PackageViewModel>() {
    private lateinit var mAdapter: PackagePropAdapter
    private val binding by binding<FragmentListBinding>()
    override fun viewModelClass() = PackageViewModel::class.java
    override fun getLayoutId(): Int = R.layout.fragment_list
    override fun getPageName(): String = "背包道具卡"

    override fun initObserver() {
        mViewModel.backpackPropLiveData.observe(this) {
            // For a null or empty result, the empty layout is set before setList, so the adapter
            // shows it in place of the grid; setList still receives that null or empty value.
            if (it.isNullOrEmpty()) {
                mAdapter.setEmptyView(R.layout.layout_empty_view)
            }
            mAdapter.setList(it)
        }

    }

    private fun initRecycler() {
        mAdapter = PackagePropAdapter()
        binding.rvList.apply {
            setHasFixedSize(true)
            addItemDecoration(CommonItemDecoration(40, 38963))
            layoutManager = GridLayoutManager(mActivity, 2, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        // Only items whose status equals the UNUSERED state react to a tap; finishing mActivity
        // means the user will not return to this screen from the new one.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.getItem(position).status == CarBarnState.UNUSERED.state) {
                VideoDatingListActivity.actionStart(mActivity)
                mActivity.finish()
            }
        }

    }

    companion object {
        fun newInstance(): PackagePropFragment {
            return PackagePropFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
    }

    private inner class PackagePropAdapter : BaseQuickAdapter<BackPackData, BaseViewHolder>(R.layout.item_package_scene) {
        override fun convert(holder: BaseViewHolder, item: BackPackData) {
            val ivThumb = holder.getView<ImageView>(R.id.iv_scene_thumb)
            ImageLoaderUtil.loadImgNoPlace(ivThumb, item.url)
            // The quantity suffix appears only when it is positive, e.g. title "Card" with
            // quantity 3 gives "Cardx3", while quantity 0 gives just "Card".
            holder.setText(R.id.tv_scene_title, if (item.quantity > 0) "${item.title}x${item.quantity}" else item.title)
            // An endTime of 0 shows the permanent label; any other value is formatted as
            // yyyy-MM-dd with the expiry suffix.
            holder.setText(R.id.tv_scene_period, if (item.endTime == 0L) "永久" else "${item.endTime.millis2StringFormat("yyyy-MM-dd")}到期")
            // The if-expression styles the button as a side effect and yields its label; any
            // status other than UNUSERED or USERING gets the expired style and text.
            holder.setText(
                R.id.action_use_scene, if (item.status == CarBarnState.UNUSERED.state) {
                    holder.setBackgroundResource(R.id.action_use_scene, R.drawable.shape_accent_solid_x11_bg)
                    holder.setTextColor(R.id.action_use_scene, ContextCompat.getColor(context, R.color.color_white))
                    "使用"
                } else if (item.status == CarBarnState.USERING.state) {
                    holder.setBackgroundResource(R.id.action_use_scene, R.drawable.shape_f1_bg_x11)
                    holder.setTextColor(R.id.action_use_scene, ContextCompat.getColor(context, R.color.color_999))
                    "使用中"
                } else {
                    holder.setBackgroundResource(R.id.action_use_scene, R.drawable.shape_f1_bg_x11)
                    holder.setTextColor(R.id.action_use_scene, ContextCompat.getColor(context, R.color.color_999))
                    "已失效"
                }
            )
        }
    }

    override fun lazyLoad() {
        // Results come back through backpackPropLiveData, which initObserver watches.
        mViewModel.loadBackPackList(8)
    }


}
