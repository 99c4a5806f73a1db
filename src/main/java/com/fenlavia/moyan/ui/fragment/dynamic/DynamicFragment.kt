package com.fenlavia.moyan.ui.fragment.dynamic

import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.NoViewModel
import com.fenlavia.moyan.databinding.FragmentDynamicBinding
import com.fenlavia.moyan.ui.fragment.initTabPager

/**
 * 动态：推荐、最新、关注
 */
class DynamicFragment : BaseFragment<NoViewModel>() {

    private val binding by binding<FragmentDynamicBinding>()

    override fun initView(savedInstanceState: Bundle?) {
        initTabPager(
            binding.dynamicMagicIndicator, binding.dynamicViewPager, listOf("推荐", "最新", "关注"),
            listOf(CommonDynamicFragment.newInstance(0), CommonDynamicFragment.newInstance(1), CommonDynamicFragment.newInstance(2))
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_dynamic

    override fun getPageName(): String = "动态"

    override fun viewModelClass(): Class<NoViewModel> = NoViewModel::class.java

    companion object {
        fun newInstance() = DynamicFragment()
    }
}
