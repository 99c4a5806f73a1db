/*
 * Shows a list of preset gift quantities attached to a view, reports the picked entry through a
 * callback, then dismisses. onCreate binds the layout and fills the adapter from loadData. The
 * callback defaults to a no-op, so the one-argument constructor shows the choices but reports
 * nothing.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.AttachPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.gift.GiftNumInfo
import com.fenlavia.moyan.databinding.LayoutGiftNumBinding

class GiftNumPopup : AttachPopupView {

    private var mCallBack: ((info: GiftNumInfo) -> Unit) = {}

    private lateinit var binding: LayoutGiftNumBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, callBack: ((info: GiftNumInfo) -> Unit)) : this(context) {
        this.mCallBack = callBack
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutGiftNumBinding.bind(popupImplView)
        //设置列表
        binding.recyclerGiftNum.layoutManager = LinearLayoutManager(context)
        val adapter = GiftNumAdapter()
        binding.recyclerGiftNum.adapter = adapter
        adapter.setList(loadData())
        adapter.setOnItemClickListener { _, _, position ->
            mCallBack.invoke(adapter.data[position])
            dismiss()
        }
        binding.tvGiftOtherNum.setOnClickListener {
            // Zero id and number set this choice apart from every preset, whose numbers are all at
            // least 1.
            mCallBack.invoke(GiftNumInfo(0, 0, "其他数量"))
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_gift_num
    }

    private fun loadData(): MutableList<GiftNumInfo> {
        // The two lists pair by index and must stay the same length; each id is the position, so
        // 1314 gets id 0 and 1 gets id 6.
        val giftNums = listOf(1314, 520, 188, 66, 33, 10, 1)
        val giftContents = listOf("一生一世", "我爱你", "要抱抱", "祝好运", "想你", "要你", "一心一意")
        val list = mutableListOf<GiftNumInfo>()
        for (i in giftNums.indices) {
            list.add(GiftNumInfo(i, giftNums[i], giftContents[i]))
        }
        return list
    }


    inner class GiftNumAdapter : BaseQuickAdapter<GiftNumInfo, BaseViewHolder>(R.layout.item_gift_num) {
        override fun convert(holder: BaseViewHolder, item: GiftNumInfo) {
            holder.setText(R.id.tv_gift_content, item.content)
            // Converting num to a string matters, since an Int here would be taken as a string
            // resource id.
            holder.setText(R.id.tv_gift_num, item.num.toString())
        }
    }
}
