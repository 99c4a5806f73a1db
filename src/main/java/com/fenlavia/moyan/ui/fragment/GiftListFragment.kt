/*
 * Shows one tab of gifts as a horizontally paged 2-by-5 grid and reports the chosen gift to
 * listeners through the Fragment Result API. The arguments from newInstance set the tab type. The
 * type decides which list initObserver watches and which one lazyLoad requests with the stored
 * kind. Each data update refills the adapter, toggles the empty view, sizes the page indicator and
 * republishes the selected gift. Item clicks and onResume also publish, under a result key chosen
 * by the type.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.dylanc.viewbinding.binding
import com.gcssloop.widget.PagerGridLayoutManager
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.GiftAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.gift.GiftInfo
import com.fenlavia.moyan.databinding.FragmentGiftListBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.listener.BasePagerGridLayoutListener
import com.fenlavia.moyan.ui.viewmodel.GiftViewModel
import pager.grid.snap.GridPageSnapHelper

/**
 *  礼物列表
 */
class GiftListFragment : BaseFragment<GiftViewModel>() {
    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        private const val EXTRA_KIND = "EXTRA_KIND"

        private const val EXTRA_DARK = "EXTRA_DARK"

        /**
         * Stores the three values in the arguments Bundle so they survive fragment recreation;
         * dark defaults to false.
         */
        fun newInstance(type: Int, kind: Int, dark: Boolean = false) =
            GiftListFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_TYPE, type)
                    putInt(EXTRA_KIND, kind)
                    putBoolean(EXTRA_DARK, dark)
                }
            }
    }

    private val binding by binding<FragmentGiftListBinding>()

    // 1: ordinary gifts, 2: exclusive gifts, 3: backpack
    private var mType: Int = 1

    private var mKind: Int = 1

    private var mDark: Boolean = false

    private var mAdapter: GiftAdapter? = null

    private lateinit var mLayoutManager: PagerGridLayoutManager

    private var mCurrentPosition: Int = 0

    override fun getLayoutId() = R.layout.fragment_gift_list

    override fun getPageName() = "礼物列表"

    override fun viewModelClass(): Class<GiftViewModel> = GiftViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // The fallbacks apply only when arguments is null; a Bundle that lacks a key yields 0 or
        // false from getInt and getBoolean.
        mType = arguments?.getInt(EXTRA_TYPE) ?: 1
        mKind = arguments?.getInt(EXTRA_KIND) ?: 1
        mDark = arguments?.getBoolean(EXTRA_DARK) ?: false
        binding.emptyViewGift.apply {
            setEmptyImg(if (mDark)
                R.mipmap.img_dark_empty_placeholder else R.mipmap.img_empty)
            setEmptyTextColor(if (mDark)
                R.color.color_white else R.color.color_666)
        }
        initRecycler()
    }


    private fun initRecycler() {
        // Only type 3 (backpack) turns on the adapter's first flag; the dark flag is passed on for
        // styling.
        mAdapter = GiftAdapter(mType == 3, mDark)
        // 2 rows, 5 columns, horizontal paging
        mLayoutManager = PagerGridLayoutManager(2, 5, 1)
        binding.recyclerGiftList.apply {
            layoutManager = mLayoutManager
            GridPageSnapHelper().attachToRecyclerView(this)
            adapter = mAdapter
        }
        // Keeps the page indicator in step with the page the snap helper settles on.
        mLayoutManager.setPageListener(object : BasePagerGridLayoutListener() {
            override fun onPageSelect(pageIndex: Int) {
                binding.pageIndicatorView.setSelection(pageIndex)
            }
        })
        // Records the clicked position for onResume, marks it selected in the adapter, then
        // publishes that gift at once.
        mAdapter?.setOnItemClickListener { _, _, position ->
            mCurrentPosition = position
            val data = mAdapter?.getItem(position)
            mAdapter?.selectIndex = position
            setFragmentResult(mType, data)
        }
    }

    override fun initObserver() {
        // Type 3 observes the backpack LiveData; every other type observes the shared gift data.
        when (mType) {
            3 -> {
                observerBackpack()
            }
            else -> {
                observerGiftList()
            }
        }
    }

    private fun observerBackpack() {
        mViewModel.backPackGiftLiveData.observe(this) {
            binding.emptyViewGift.setGone(it.isNotEmpty())
            mAdapter?.setList(it)
            // Republishes the adapter's current selectIndex after every refresh so listeners get a
            // gift from the new list; an empty list sends nothing here.
            if ((mAdapter?.itemCount ?: 0) > 0) {
                setFragmentResult(mType, mAdapter!!.getItem(mAdapter!!.selectIndex))
            }
            // Ten items fill one 2x5 page, so the count rounds up: 23 items give 2 + 1 = 3 pages,
            // 20 give 2, and 0 gives 0.
            binding.pageIndicatorView.setCount(if (mAdapter!!.itemCount % 10 > 0)
                (mAdapter!!.itemCount / 10) + 1 else (mAdapter!!.itemCount / 10))
        }
    }

    private fun observerGiftList() {
        mViewModel.giftData.observe(this) {
            // Type 1 shows ordinaryGifts; any other type reaching here shows exclusiveGift from
            // the same payload.
            when (mType) {
                1 -> {
                    binding.emptyViewGift.setGone(it.ordinaryGifts.isNotEmpty())
                    mAdapter?.setList(it.ordinaryGifts)
                }
                else -> {
                    binding.emptyViewGift.setGone(it.exclusiveGift.isNotEmpty())
                    mAdapter?.setList(it.exclusiveGift)
                }
            }
            if ((mAdapter?.itemCount ?: 0) > 0) {
                setFragmentResult(mType, mAdapter!!.getItem(mAdapter!!.selectIndex))
            }
            binding.pageIndicatorView.setCount(if (mAdapter!!.itemCount % 10 > 0)
                (mAdapter!!.itemCount / 10) + 1 else (mAdapter!!.itemCount / 10))
        }
    }

    override fun lazyLoad() {
        // Requests the list that matches the observer chosen in initObserver, passing the kind
        // from the arguments.
        when (mType) {
            3 -> {
                mViewModel.loadBackPackList(mKind)
            }
            else -> {
                mViewModel.loadGiftList(mKind)
            }
        }
    }

    /**
     * Wraps the gift, which may be null, under "gift_info" and sends it under one key per type;
     * other types send nothing. The inner calls resolve to the androidx String/Bundle extension,
     * not to this overload.
     */
    private fun setFragmentResult(type: Int, data: GiftInfo?) {
        val bundle = Bundle().apply {
            putSerializable("gift_info", data)
        }
        when (type) {
            1 -> {
                setFragmentResult("ordinary_gift_result", bundle)
            }
            2 -> {
                setFragmentResult("exclusive_gift_result", bundle)
            }
            3 -> {
                setFragmentResult("packet_gift_result", bundle)
            }
            else -> {}
        }
    }

    /**
     * Republishes each time the fragment resumes. It sends the gift at the last clicked position,
     * which is 0 until a click, or null when the list is empty.
     */
    override fun onResume() {
        super.onResume()
        if ((mAdapter?.itemCount ?: 0) > 0) {
            setFragmentResult(mType, mAdapter?.getItem(mCurrentPosition))
        } else {
            setFragmentResult(mType, null)
        }
    }

}
