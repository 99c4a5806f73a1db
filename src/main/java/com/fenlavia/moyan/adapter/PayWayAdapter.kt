/*
 * Lists payment ways with a checkbox each; the host moves the check with selectPayWay.
 */
package com.fenlavia.moyan.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.PayWayInfo

/** Payment ways (payType 0 Alipay, 1 WeChat); selectPay is the checked row. */
class PayWayAdapter : BaseQuickAdapter<PayWayInfo, BaseViewHolder>(R.layout.item_pay_way) {
    /**
     * A row position compared with each row's absolute adapter position; 0 checks the first row
     * until changed.
     */
    var selectPay = 0

    fun selectPayWay(position: Int) {
        selectPay = position
        // Rebinds every row so the previously checked box is cleared too.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PayWayInfo) {
        // Only payType 0 is Alipay; any other value is shown as WeChat.
        val alipay = item.payType == 0
        holder.setText(R.id.tv_pay_title, if (alipay) "支付宝支付" else "微信支付")
            .setImageResource(R.id.iv_pay_icon, if (alipay) R.mipmap.img_account_alipay else R.mipmap.img_account_wechat)
        holder.getView<AppCompatCheckBox>(R.id.checkbox_pay).isChecked = holder.absoluteAdapterPosition == selectPay
    }
}
