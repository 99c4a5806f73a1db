/*
 * Shows the backpack as a three-column grid of gift cards. The list is built locally rather than
 * loaded: three entries with icons img_package_1 to img_package_3, the same name, and a time taken
 * from the current clock. Each card shows its icon, its name and a date formatted yyyy-MM-dd.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.PackageGiftInfo
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.widget.CommonItemDecoration
import androidx.recyclerview.widget.RecyclerView

class PackageFragment : BaseFragment<BaseViewModel>() {
    private lateinit var mAdapter: PackageAdapter

    override fun viewModelClass() = BaseViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_package

    override fun getPageName() = "我的背包"

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
    }

    private fun initRecycler() {
        mAdapter = PackageAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_package).run {
            layoutManager = GridLayoutManager(mActivity, 3)
            addItemDecoration(CommonItemDecoration(20, 38965))
            adapter = mAdapter
        }
        val list = mutableListOf<PackageGiftInfo>()
        var i = 0
        // The prefix ++i runs inside the loop argument, so i goes 0→1, 1→2, 2→3, producing icon
        // names img_package_1 to img_package_3, and the loop stops once i reaches 3.
        while (i < 3) list.add(
            PackageGiftInfo(
                ResourceUtils.getMipmapIdByName("img_package_${++i}"),
                "女神搭讪卡",
                System.currentTimeMillis() / 1000
            )
        )
        mAdapter.setList(list)
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = PackageFragment()
    }

    /**
     * Binds each gift's icon, name and createTime, passed through millis2StringFormat with pattern
     * yyyy-MM-dd, into item_package_gift.
     */
    private inner class PackageAdapter : BaseQuickAdapter<PackageGiftInfo, BaseViewHolder>(R.layout.item_package_gift) {
        override fun convert(holder: BaseViewHolder, item: PackageGiftInfo) {
            holder.setImageResource(R.id.iv_package_icon, item.icon)
                .setText(R.id.tv_package_name, item.name)
                .setText(R.id.tv_package_time, item.createTime.millis2StringFormat("yyyy-MM-dd"))
        }
    }
}
