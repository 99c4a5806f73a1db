package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.NoViewModel
import com.fenlavia.moyan.databinding.FragmentHomeBinding
import com.fenlavia.moyan.ui.fragment.home.HotFragment
import com.fenlavia.moyan.ui.fragment.home.NearByFragment
import com.fenlavia.moyan.ui.fragment.home.SameCityFragment

/**
 * 首页(交友)：热门、附近、同城
 */
class HomeFragment : BaseFragment<NoViewModel>() {

    private val binding by binding<FragmentHomeBinding>()

    override fun initView(savedInstanceState: Bundle?) {
        initTabPager(
            binding.homeMagicIndicator, binding.homeViewPager, listOf("热门", "附近", "同城"),
            listOf(HotFragment.newInstance(), NearByFragment.newInstance(), SameCityFragment.newInstance())
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun getPageName(): String = "交友"

    override fun viewModelClass(): Class<NoViewModel> = NoViewModel::class.java

    companion object {
        fun newInstance() = HomeFragment()
    }
}
