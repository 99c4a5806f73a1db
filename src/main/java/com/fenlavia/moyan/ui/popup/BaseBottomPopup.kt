/*
 * A bottom sheet that turns a list of ItemBean into tappable rows above a cancel button. The sheet
 * closes first, and then the index of the tapped row goes back through callBack.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.databinding.LayoutBaseBottomPopupBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom menu: one row per item (its icon, if any, before its title, placed by [gravity]); a tap
 * closes the menu and reports the row index.
 */
class BaseBottomPopup(
    context: Context,
    private val data: MutableList<ItemBean>,
    private val gravity: Int?,
    private val callBack: (position: Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.layout_base_bottom_popup

    override fun onCreate() {
        super.onCreate()
        // The binding is made on popupImplView, the inflated getImplLayoutId layout, so it is
        // available only from onCreate onward.
        val binding = LayoutBaseBottomPopupBinding.bind(popupImplView)
        val adapter = object : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.layout_item_popup, data) {
            override fun convert(holder: BaseViewHolder, item: ItemBean) {
                holder.getView<TextView>(R.id.tv_bottom_item).apply {
                    text = item.title
                    // this@BaseBottomPopup is needed because inside apply a plain gravity would
                    // mean the TextView's own property. A null gravity argument centres the text.
                    gravity = this@BaseBottomPopup.gravity ?: Gravity.CENTER
                    // The drawable goes on the start side only, and a res of 0 leaves the row
                    // without an icon.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(item.res, 0, 0, 0)
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // position is the adapter index, and it matches the index into data because the
            // adapter was built on that same list.
            callBack(position)
        }
        binding.recyclerBottom.layoutManager = LinearLayoutManager(context)
        binding.recyclerBottom.adapter = adapter
        binding.tvBottomCancel.setOnClickListener { dismiss() }
    }
}
