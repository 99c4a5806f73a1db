/*
 * Binds each account row in two independent steps: bound state sets the name, number, background
 * opacity and button text, then payment type sets the label, background image and button colour.
 * Taps on the update text are registered so the host can react to binding.
 */
package com.fenlavia.moyan.adapter

import android.graphics.Color
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.AccountListInfo

/**
 * 账号列表适配器
 */
class AccountListAdapter : BaseQuickAdapter<AccountListInfo, BaseViewHolder>(R.layout.item_account) {
    init {
        // Registering this id sends taps on the update text to the adapter's child-click listener
        // instead of only the row click.
        addChildClickViewIds(R.id.tv_account_update)
    }

    override fun convert(holder: BaseViewHolder, item: AccountListInfo) {
        if (item.bind) {
            holder.setText(R.id.tv_user_name, item.realName)
            holder.setText(R.id.tv_account_num, item.account)
            holder.getView<ImageView>(R.id.iv_account_bg).alpha = 1f
            holder.setText(R.id.tv_account_update, "更改绑定")
        } else {
            // Unbound rows clear name and number explicitly, because a recycled holder would
            // otherwise keep another account's text.
            holder.setText(R.id.tv_user_name, null)
            holder.setText(R.id.tv_account_num, null)
            holder.getView<ImageView>(R.id.iv_account_bg).alpha = 0.5f
            holder.setText(R.id.tv_account_update, "立即绑定")
        }
        //1-支付宝，其他-微信
        if (item.paymentType == 1) {
            holder.setText(R.id.tv_account_name, "支付宝")
            holder.setBackgroundResource(R.id.iv_account_bg, R.mipmap.img_account_alipay)
            holder.setTextColor(R.id.tv_account_update, Color.parseColor("#1B9BDD"))
        } else {
            holder.setText(R.id.tv_account_name, "微信")
            holder.setBackgroundResource(R.id.iv_account_bg, R.mipmap.img_account_wechat)
            holder.setTextColor(R.id.tv_account_update, Color.parseColor("#169D69"))
        }
    }
}
