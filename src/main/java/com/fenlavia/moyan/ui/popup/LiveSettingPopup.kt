/*
 * Presents a bottom sheet listing setting entries in a four-column grid; tapping an entry passes
 * its position to the caller's callback and closes the sheet, while the close button only closes
 * it. The adapter is created in onCreate, so setItemList can be called only after the popup has
 * been created.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutLiveSettingPopupBinding
import com.fenlavia.moyan.utils.ImageLoaderUtil

class LiveSettingPopup : BottomPopupView, View.OnClickListener {

    private var mCallBck: ((Int) -> Unit)? = null
    /**
     * When the list is passed through the constructor, this field holds the caller's own list
     * rather than a copy, so the adapter shows that same list.
     */
    private var mLiveDataList = mutableListOf<LiveSettingItem>()
    private lateinit var binding: LayoutLiveSettingPopupBinding
    private lateinit var liveSettingAdapter: LiveSettingAdapter

    override fun getImplLayoutId(): Int = R.layout.layout_live_setting_popup

    constructor(context: Context) : super(context)

    constructor(context: Context, list: MutableList<LiveSettingItem>, callBack: (Int) -> Unit) : this(context) {
        mCallBck = callBack
        mLiveDataList = list
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutLiveSettingPopupBinding.bind(popupImplView)
        liveSettingAdapter = LiveSettingAdapter()
        binding.recyclerLiveSetting.layoutManager = GridLayoutManager(binding.recyclerLiveSetting.context, 4)
        binding.recyclerLiveSetting.adapter = liveSettingAdapter
        liveSettingAdapter.setList(mLiveDataList)
        liveSettingAdapter.setOnItemClickListener { _, _, position ->
            mCallBck?.invoke(position)
            dismiss()
        }
        binding.actionClose.setOnClickListener(this)
    }

    fun setItemList(settingList: MutableList<LiveSettingItem>) {
        // The snapshot is taken first because settingList may be the very list held in
        // mLiveDataList, and clearing before copying would then leave nothing to add back.
        val items = settingList.toList()
        mLiveDataList.clear()
        mLiveDataList.addAll(items)
        liveSettingAdapter.setList(mLiveDataList)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.action_close -> {
                dismiss()
            }
        }
    }

    private inner class LiveSettingAdapter : BaseQuickAdapter<LiveSettingItem, BaseViewHolder>(R.layout.item_live_setting) {
        override fun convert(holder: BaseViewHolder, item: LiveSettingItem) {
            // A non-empty icon takes priority; a null or empty icon falls back to the local
            // drawable in res.
            if (!TextUtils.isEmpty(item.icon)) {
                ImageLoaderUtil.loadImg(holder.getView<ImageView>(R.id.iv_live_icon), item.icon)
            } else {
                holder.setImageResource(R.id.iv_live_icon, item.res)
            }
            holder.setText(R.id.tv_live_des, item.name)
        }

    }

}
