/*
 * Shows the user's backpack vehicle items in a two-column grid, and a tap either puts an unused
 * item into use or cancels one in use. The view model's backpackCarLiveData feeds the adapter
 * through the observer, and every reload goes through loadBackPackCar: lazyLoad, each successful
 * use or cancel callback, and a RefreshPageEvent of type 71000005. initRecycler runs from initView
 * and must assign mAdapter before the observer fires. Each row shows an SVGA animation when
 * dynamicUrl is set and a static image otherwise, plus the title, the expiry and a status button.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.opensource.svgaplayer.SVGAImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.CarBarnState
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.gift.BackPackData
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.mine.ShopMallActivity
import com.fenlavia.moyan.ui.viewmodel.PackageViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.widget.BackPackEmptyView
import com.fenlavia.moyan.widget.CommonItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PackageCarFragment : BaseFragment<PackageViewModel>() {

    /**
     * Assigned only in initRecycler. Both the observer and the click listener read it, so using it
     * before initView runs throws.
     */
    private lateinit var mAdapter : PackageCarAdapter
    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    private val binding: FragmentListBinding by binding()

    override fun initObserver() {
        mViewModel.backpackCarLiveData.observe(this){
            // For a null or empty list, a new empty view with a shop link is built each time.
            // setList still runs afterward, so stale rows are replaced.
            if(it.isNullOrEmpty()){
                //设置空布局
                val emptyView = BackPackEmptyView(mActivity)
                emptyView.setEmptyActionText("去购买")
                emptyView.setEmptyActionListener {
                    ShopMallActivity.actionStart(mActivity)
                }
                mAdapter.setEmptyView(emptyView)
            }
            mAdapter.setList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
    }

    override fun lazyLoad() {
        mViewModel.loadBackPackCar()
    }

    private fun initRecycler(){
        mAdapter = PackageCarAdapter()
        binding.rvList.apply {
            setHasFixedSize(true)
            addItemDecoration(CommonItemDecoration(40, 38963))
            // The layout is a vertical grid with two items per row.
            layoutManager = GridLayoutManager(this@PackageCarFragment.mActivity, 2, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val backPackData = mAdapter.getItem(position)
            // Only the unused and in-use statuses react to taps, so items in any other status
            // ignore clicks. Both calls pass 2 as the first argument, as the code stands.
            if (backPackData.status == CarBarnState.UNUSERED.state) {
                // 使用背包
                mViewModel.useBackPack(2, backPackData.id) {
                    "使用成功".showCenterToast()
                    // The list is reloaded from the view model rather than patched locally, so the
                    // status buttons re-render from fresh data.
                    mViewModel.loadBackPackCar()
                }
            } else if (backPackData.status == CarBarnState.USERING.state) {
                // 取消使用
                mViewModel.cancelUseBackPack(2, backPackData.id) {
                    "已取消使用".showCenterToast()
                    mViewModel.loadBackPackCar()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPackageCar(event : RefreshPageEvent){
        // Only type 71000005 triggers a reload; every other event type is ignored.
        when (event.type){
            71000005 -> {
                mViewModel.loadBackPackCar()
            }
        }
    }

    private inner class PackageCarAdapter: BaseQuickAdapter<BackPackData, BaseViewHolder>(R.layout.item_package_car) {
        override fun convert(holder: BaseViewHolder, item: BackPackData) {

            // TextUtils.isEmpty treats null and "" alike, so either value falls back to the static
            // image in the same view.
            if (!TextUtils.isEmpty(item.dynamicUrl)) {
                SvgUtil.loadSvg(item.dynamicUrl,holder.getView(R.id.iv_car_thumb))
            }else
                ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_car_thumb), item.url)
            holder.setText(R.id.tv_car_title,item.title)
            // An endTime of exactly 0 is shown as permanent. Any other value is formatted as a
            // date followed by an expiry suffix, for example 2024-05-01 plus the suffix.
            holder.setText(R.id.tv_car_period,if (0L == item.endTime) "永久" else "${item.endTime.millis2StringFormat("yyyy-MM-dd")}到期")
            // Any status other than the two known ones lands in else and is drawn grey with the
            // expired label.
            when(item.status){
                CarBarnState.UNUSERED.state -> {
                    holder.setBackgroundResource(R.id.action_use_car,R.drawable.shape_accent_solid_x11_bg)
                    holder.setTextColor(R.id.action_use_car,ContextCompat.getColor(context,R.color.color_white))
                    holder.setText(R.id.action_use_car,"使用")
                }
                CarBarnState.USERING.state -> {
                    holder.setBackgroundResource(R.id.action_use_car,R.drawable.shape_f1_bg_x11)
                    holder.setTextColor(R.id.action_use_car,ContextCompat.getColor(context,R.color.color_999))
                    holder.setText(R.id.action_use_car,"使用中")
                }
                else -> {
                    holder.setBackgroundResource(R.id.action_use_car,R.drawable.shape_f1_bg_x11)
                    holder.setTextColor(R.id.action_use_car,ContextCompat.getColor(context,R.color.color_999))
                    holder.setText(R.id.action_use_car,"已失效")
                }
            }
        }

        /**
         * Stopping and clearing the SVGA view keeps an animation from running on, or showing
         * inside, a holder that gets reused for another item.
         */
        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)
            holder.getViewOrNull<SVGAImageView>(R.id.iv_car_thumb)?.let {
                it.stopAnimation(true)
                it.clear()
            }
        }
    }

    override fun viewModelClass(): Class<PackageViewModel> {
        return PackageViewModel::class.java
    }

    /**
     * Opts into BaseFragment's EventBus handling, which onRefreshPackageCar depends on to receive
     * events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        fun newInstance(): PackageCarFragment {
            return PackageCarFragment()
        }
    }

    override fun getPageName(): String {
        return "背包座驾"
    }
}
