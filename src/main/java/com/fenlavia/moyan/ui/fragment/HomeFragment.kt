/*
 * Builds the home screen from three child tabs, a search entry and the TV wall. The tab pager is
 * set up in initView. initData loads the wall through MainViewModel, and the same update lambda
 * handles both outcomes.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.TvWallInfo
import com.fenlavia.moyan.databinding.FragmentHomeBinding
import com.fenlavia.moyan.ui.activity.search.SearchActivity
import com.fenlavia.moyan.ui.fragment.home.HotFragment
import com.fenlavia.moyan.ui.fragment.home.NearByFragment
import com.fenlavia.moyan.ui.fragment.home.SameCityFragment
import com.fenlavia.moyan.ui.viewmodel.MainViewModel
import com.fenlavia.moyan.ui.viewmodel.TvWallErrorHandler
import com.fenlavia.moyan.ui.viewmodel.loadTvWallItems

/**
 * 首页(交友)：热门、附近、同城；搜索入口和电视墙
 */
class HomeFragment : BaseFragment<MainViewModel>() {

    private val binding by binding<FragmentHomeBinding>()

    override fun initView(savedInstanceState: Bundle?) {
        // Titles and fragments are matched by position, so both lists must stay the same length
        // and order.
        initTabPager(
            binding.homeMagicIndicator, binding.homeViewPager, listOf("热门", "附近", "同城"),
            listOf(HotFragment.newInstance(), NearByFragment.newInstance(), SameCityFragment.newInstance())
        )
        binding.actionIndexSearch.setOnClickListener { SearchActivity.actionStart(mActivity) }
    }

    /**
     * 电视墙：最新上墙的礼物，失败时隐藏
     */
    override fun initData() {
        // The wall view takes a nullable item, so one lambda fits both the success and the error
        // path.
        val update: (TvWallInfo?) -> Unit = { binding.indexTvWall.updateTvWall(it) }
        // The loader and TvWallErrorHandler get the same update, so either outcome ends in
        // updateTvWall; false is passed to handleData as it stands.
        mViewModel.handleData(false, { mViewModel.loadTvWallItems(update) }, TvWallErrorHandler(update))
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun getPageName(): String = "交友"

    override fun isShareVM() = true

    override fun viewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    companion object {
        fun newInstance() = HomeFragment()
    }
}
