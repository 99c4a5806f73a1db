/*
 * Shows the seals of one kind in horizontally paged 2×5 pages with a page indicator, and reports
 * the selected seal to the parent as a fragment result. publish runs after a tap, after each
 * loaded list and on every resume, so the listener gets the current selection again whenever this
 * page is shown. The dark flag chooses the empty-state image, its text color and the adapter's
 * look.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.dylanc.viewbinding.binding
import com.gcssloop.widget.PagerGridLayoutManager
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.SealAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.gift.SealInfo
import com.fenlavia.moyan.databinding.FragmentGiftListBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.listener.BasePagerGridLayoutListener
import com.fenlavia.moyan.ui.viewmodel.GiftViewModel
import pager.grid.snap.GridPageSnapHelper

/**
 *  印章列表: the selected seal goes to the gift dialog as fragment result "seal_gift_result".
 */
class SealListFragment : BaseFragment<GiftViewModel>() {
    companion object {
        private const val EXTRA_KIND = "EXTRA_KIND"

        private const val EXTRA_DARK = "EXTRA_DARK"

        fun newInstance(kind: Int, dark: Boolean = false) =
            SealListFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_KIND, kind)
                    putBoolean(EXTRA_DARK, dark)
                }
            }
    }

    private val binding by binding<FragmentGiftListBinding>()

    private var mKind: Int = 1

    private lateinit var mAdapter: SealAdapter

    override fun getLayoutId() = R.layout.fragment_gift_list

    override fun getPageName() = "印章列表"

    override fun viewModelClass(): Class<GiftViewModel> = GiftViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // With arguments present but no kind, getInt yields 0, not 1.
        mKind = arguments?.getInt(EXTRA_KIND) ?: 1
        val dark = arguments?.getBoolean(EXTRA_DARK) ?: false
        binding.emptyViewGift.apply {
            setEmptyImg(if (dark) R.mipmap.img_dark_empty_placeholder else R.mipmap.img_empty)
            setEmptyTextColor(if (dark) R.color.color_white else R.color.color_666)
        }
        // Created here rather than at declaration because it needs the dark flag from the
        // arguments; onResume checks that it has been assigned.
        mAdapter = SealAdapter(dark)
        // 2 rows, 5 columns, horizontal paging
        val layoutManager = PagerGridLayoutManager(2, 5, PagerGridLayoutManager.HORIZONTAL)
        binding.recyclerGiftList.apply {
            this.layoutManager = layoutManager
            // The snap helper settles scrolling on whole pages, so onPageSelect receives page
            // indices that match the indicator.
            GridPageSnapHelper().attachToRecyclerView(this)
            adapter = mAdapter
        }
        layoutManager.setPageListener(object : BasePagerGridLayoutListener() {
            override fun onPageSelect(pageIndex: Int) {
                binding.pageIndicatorView.setSelection(pageIndex)
            }
        })
        // The index is set before publish, so publish reads the seal just tapped.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.setSelectIndex(position)
            publish()
        }
    }

    override fun initObserver() {
        mViewModel.sealInfoLiveData.observe(this) {
            // The empty view is hidden as soon as the list has any item.
            binding.emptyViewGift.setGone(it.isNotEmpty())
            mAdapter.setList(it)
            // Pages of 10 (2 rows × 5), rounded up: 0 seals give 0 pages, 1 to 10 give 1, and 11
            // give 2.
            binding.pageIndicatorView.setCount((it.size + 9) / 10)
            // Publishing after the load gives the dialog the adapter's current selection without
            // waiting for a tap.
            publish()
        }
    }

    override fun lazyLoad() {
        mViewModel.loadSealList(mKind)
    }

    override fun onResume() {
        super.onResume()
        // The check keeps onResume from reaching the adapter before initView has assigned it.
        if (::mAdapter.isInitialized) publish()
    }

    /** Hands the selected seal to the dialog; nothing while the list is empty. */
    private fun publish() {
        // getOrNull covers an empty list and any out-of-range index by returning before any result
        // is set.
        val info: SealInfo = mAdapter.data.getOrNull(mAdapter.getSelectIndex()) ?: return
        setFragmentResult("seal_gift_result", Bundle().apply { putSerializable("seal_gift_info", info) })
    }
}
