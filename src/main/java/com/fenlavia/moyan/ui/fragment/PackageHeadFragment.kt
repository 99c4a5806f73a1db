/*
 * Lists the user's backpack avatar items in a two-column grid and lets an unused item be applied.
 * lazyLoad asks PackageViewModel for category 4, and backpackHeadLiveData delivers that list to
 * the adapter. Tapping an unused item calls useBackPack with the same category; its callback shows
 * a toast and reloads the list. Because mAdapter is lateinit, initView must build it before the
 * observer first delivers data. Each row shows the item image, the stored user's avatar, the
 * expiry text and a status button.
 */
package com.fenlavia.moyan.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.CarBarnState
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.gift.BackPackData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.PackageViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.widget.BackPackEmptyView
import com.fenlavia.moyan.widget.CommonItemDecoration

/**
 * Des:头像背包列表
 */
class PackageHeadFragment : BaseFragment<PackageViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_list
    override fun getPageName(): String = "背包头像"
    override fun viewModelClass(): Class<PackageViewModel> = PackageViewModel::class.java
    private val binding: FragmentListBinding by binding()
    /**
     * Assigned only in initRecycler; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: PackageHeadAdapter

    companion object {
        fun newInstance(): PackageHeadFragment {
            return PackageHeadFragment()
        }
    }

    private fun initRecycler() {
        mAdapter = PackageHeadAdapter()
        binding.rvList?.run {
            setHasFixedSize(true)
            addItemDecoration(CommonItemDecoration(40, 38963))
            // Two columns that scroll vertically, in normal (not reversed) order.
            layoutManager = GridLayoutManager(mActivity, 2, GridLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        // Only the UNUSERED status sends a request; taps on in-use or expired items do nothing.
        mAdapter.setOnItemClickListener { _, _, position ->
            when (mAdapter.getItem(position).status) {
                CarBarnState.UNUSERED.state -> {
                    // The category 4 here must match the one in lazyLoad; the reload runs only
                    // inside the success callback, so the statuses shown then reflect what the
                    // view model loads next.
                    mViewModel.useBackPack(4, mAdapter.getItem(position).id) {
                        showCenterToast("使用成功")
                        mViewModel.loadBackPackList(4)
                    }
                }
                CarBarnState.USERING.state -> {
                }
                else -> {//失效
                }
            }
        }
    }

    override fun lazyLoad() {
        mViewModel.loadBackPackList(4)
    }

    override fun initObserver() {
        mViewModel.backpackHeadLiveData.observe(this) {
            // A null or empty emission installs a fresh empty view each time; setList still runs,
            // so old rows are cleared.
            if (it == null || it.isEmpty()) {
                val emptyView = BackPackEmptyView(mActivity)
                emptyView.setEmptyActionText("去购买")
                emptyView.setEmptyActionListener {
                }
                mAdapter.setEmptyView(emptyView)
            }
            mAdapter.setList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
    }

    inner class PackageHeadAdapter :
        BaseQuickAdapter<BackPackData, BaseViewHolder>(R.layout.item_package_scene) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: BackPackData) {
            // Files ending in .svga are played through SvgUtil, and all other URLs go through the
            // image loader, into the same thumbnail view.
            if (item.url.endsWith(".svga")) {
                SvgUtil.loadSvg(item.url, holder.getView(R.id.iv_scene_thumb))
            } else {
                ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_scene_thumb), item.url)
            }
            // The avatar comes from the locally stored user record, so every row shows the same
            // face.
            ImageLoaderUtil.loadAvatar(
                holder.getView(R.id.riv_user_head),
                LitePalUtils.getUserDao().avatar
            )
            holder.setText(R.id.tv_scene_title, item.title)
            // An endTime of 0 means the item never expires and shows 永久; any other value is
            // treated as milliseconds, formatted as year-month-day, with 到期 appended.
            holder.setText(
                R.id.tv_scene_period,
                if (item.endTime == 0L) "永久" else item.endTime.millis2StringFormat(
                    "yyyy-MM-dd"
                ) + "到期"
            )
            // The button style follows the same status rule as the click listener: accent
            // background and white 使用 for unused, grey for every other status.
            if (item.status == CarBarnState.UNUSERED.state) {
                holder.setBackgroundResource(R.id.action_use_scene, R.drawable.shape_accent_solid_x11_bg)
                holder.setTextColor(
                    R.id.action_use_scene,
                    ContextCompat.getColor(context, R.color.color_white)
                )
                holder.setText(R.id.action_use_scene, "使用")
            } else if (item.status == CarBarnState.USERING.state) {
                holder.setBackgroundResource(R.id.action_use_scene, R.drawable.shape_f1_bg_x11)
                holder.setTextColor(
                    R.id.action_use_scene,
                    ContextCompat.getColor(context, R.color.color_999)
                )
                holder.setText(R.id.action_use_scene, "使用中")
            } else {//失效
                // Any status other than the two known ones is shown as expired.
                holder.setBackgroundResource(R.id.action_use_scene, R.drawable.shape_f1_bg_x11)
                holder.setTextColor(
                    R.id.action_use_scene,
                    ContextCompat.getColor(context, R.color.color_999)
                )
                holder.setText(R.id.action_use_scene, "已失效")
            }
        }
    }
}
