/*
 * Shows the user's backpack gifts in a four-column grid. initView builds the adapter and attaches
 * it to the list. initObserver subscribes to the view model's backpack gift LiveData, and lazyLoad
 * asks the view model to fetch the gifts. Each emitted list replaces the adapter's contents. The
 * observer reads the lateinit mAdapter, so initRecycler must have run before the first emission
 * arrives.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.gift.BackPackGiftData
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.ui.viewmodel.PackageViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**

 *@Type PackageGiftFragment
 *@desc 背包礼物
 */
class PackageGiftFragment : BaseFragment<PackageViewModel>() {

    private val binding:FragmentListBinding by binding()

    companion object {
        fun newInstance() = PackageGiftFragment()
    }

    private lateinit var mAdapter: PackageGiftAdapter

    override fun initObserver() {
        mViewModel.backpackGiftLiveData.observe(this) {
            // A null or empty result installs the empty-state layout; setList still runs
            // afterwards so earlier items are replaced.
            if (it.isNullOrEmpty())
                mAdapter.setEmptyView(R.layout.layout_empty_view)
            mAdapter.setList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
    }

    override fun lazyLoad() {
        mViewModel.loadBackPackGift()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun getPageName(): String {
        return "背包礼物"
    }

    override fun viewModelClass(): Class<PackageViewModel> {
        return PackageViewModel::class.java
    }

    private fun initRecycler(){
        mAdapter = PackageGiftAdapter()
        binding.rvList.apply {
            setHasFixedSize(true)
            // Four gift cells per row.
            layoutManager = GridLayoutManager(mActivity,4)
            adapter =  mAdapter
        }
    }

    /**
     * Binds one gift per cell: its icon is loaded with no placeholder, then its name and count are
     * set.
     */
    private inner class PackageGiftAdapter: BaseQuickAdapter<BackPackGiftData, BaseViewHolder>(R.layout.item_backpack_gift) {
        override fun convert(holder: BaseViewHolder, item: BackPackGiftData) {
            ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_gift_icon),item.icon)
            holder.setText(R.id.tv_gift_title,item.name)
            // The count is prefixed with "x", so a quantity of 3 shows as "x3".
            holder.setText(R.id.tv_gift_num,"x"+item.quantity)
        }
    }
}
