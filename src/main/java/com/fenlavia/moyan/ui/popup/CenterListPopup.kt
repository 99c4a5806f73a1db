/*
 * Shows a centered popup that lists strings, one row each, and passes the tapped row's index to a
 * callback before closing itself. The secondary constructor stores the list, the row text gravity
 * and the callback. onCreate then binds the layout and builds the RecyclerView from those fields,
 * so they must be set before the popup is shown. Height is capped at three quarters of the screen.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutCenterListPopupBinding
import com.blankj.utilcode.util.ScreenUtils

class CenterListPopup(context: Context) : CenterPopupView(context) {

    private lateinit var binding: LayoutCenterListPopupBinding

    private var mContentList = mutableListOf<String>()

    private var mCallBack: ((position: Int) -> Unit) = {}

    private var mGravity: Int = Gravity.CENTER_VERTICAL

    inner class CenterListAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_center_item_popup) {

        override fun convert(holder: BaseViewHolder, item: String) {
            val tv = holder.getView<TextView>(R.id.tv_bottom_item)
            holder.setText(R.id.tv_bottom_item, item)
            // Set on every bind, so each row, recycled ones included, takes the gravity given at
            // construction.
            tv.gravity = mGravity
        }
    }

    constructor(
        context: Context,
        data: MutableList<String>,
        gravity: Int = Gravity.CENTER_VERTICAL,
        callBack: (position: Int) -> Unit
    ) : this(context) {
        mCallBack = callBack
        mContentList = data
        mGravity = gravity
    }

    private fun initRecycler() {
        val adapter = CenterListAdapter()
        adapter.setList(mContentList)
        with(binding.recyclerCenterList) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // The callback runs before dismiss, so it gets the position while the popup is still open.
        adapter.setOnItemClickListener { _, _, position ->
            mCallBack.invoke(position)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_center_list_popup
    }

    // 限制高度
    override fun getMaxHeight(): Int {
        // For a 2400 px screen, 2400 * 3 / 4 = 1800.
        return ScreenUtils.getScreenHeight() * 3 / 4
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before initRecycler, which reads binding.
        binding = LayoutCenterListPopupBinding.bind(popupImplView)
        initRecycler()
    }
}
