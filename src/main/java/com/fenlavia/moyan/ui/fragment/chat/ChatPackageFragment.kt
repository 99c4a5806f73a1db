/*
 * Shows a three-column grid of backpack gift entries built locally, with nothing loaded remotely.
 * initView calls initRecycler, which creates PackageAdapter, attaches it to the recycler and fills
 * it with three PackageGiftInfo items. Each item has an icon looked up from a mipmap by name, a
 * fixed name and the current time in seconds. convert binds these to the item layout and turns the
 * time back into milliseconds to print it as a year-month-day date.
 */
package com.fenlavia.moyan.ui.fragment.chat

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.PackageGiftInfo
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.widget.CommonItemDecoration

import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.ResourceUtils

class ChatPackageFragment : BaseFragment<BaseViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): ChatPackageFragment {
            val fragment = ChatPackageFragment()
            return fragment
        }
    }

    /**
     * Assigned in initRecycler, which initView runs; reading it before then throws.
     */
    private lateinit var mAdapter: PackageAdapter

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_package
    }

    private fun initRecycler() {
        mAdapter = PackageAdapter()

        requireView().findViewById<RecyclerView>(R.id.recycler_package).run {
            layoutManager = GridLayoutManager(mActivity, 3)
            addItemDecoration(CommonItemDecoration(20, 38965))
            adapter = mAdapter

            val packageList = arrayListOf<PackageGiftInfo>()
            for (i in 0..2) {
                // The range 0..2 is inclusive, giving three items whose mipmap names run
                // img_package_1 to img_package_3. The time is kept in whole seconds, so 1234567 ms
                // is stored as 1234.
                packageList.add(PackageGiftInfo(ResourceUtils.getMipmapIdByName("img_package_${i + 1}"), "女神搭讪卡", System.currentTimeMillis() / 1000))
            }
            mAdapter.setList(packageList)
        }
    }

    override fun getPageName(): String {
        return "我的背包"
    }

    inner class PackageAdapter : BaseQuickAdapter<PackageGiftInfo, BaseViewHolder>(R.layout.item_package_gift) {

        override fun convert(holder: BaseViewHolder, item: PackageGiftInfo) {
            holder.setImageResource(R.id.iv_package_icon, item.icon)
            holder.setText(R.id.tv_package_name, item.name)
            // createTime is in seconds, so it is scaled back to milliseconds before formatting:
            // 1234 becomes 1234000, with the sub-second part already dropped.
            holder.setText(R.id.tv_package_time, (item.createTime * 1000).millis2StringFormat("yyyy-MM-dd"))
        }
    }
}
