/*
 * Shows label and value rows of a user's basic info, where the value may be of any type. A good
 * number gets red text with a trailing icon, a Boolean becomes a verification state, and anything
 * else is printed with toString. isSelf only changes how the value "保密" is shown.
 */
package com.fenlavia.moyan.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.BasicInfo

/**
 * 用户基本信息适配器
 */
class BasicInfoAdapter(private val isSelf: Boolean) :
    BaseQuickAdapter<BasicInfo, BaseViewHolder>(R.layout.item_basic_info) {
    init {
        // Taps on the value text go to the child-click listener, for example to act on the "前往认证"
        // prompt.
        addChildClickViewIds(R.id.tv_info_value)
    }

    override fun convert(holder: BaseViewHolder, item: BasicInfo) {

        holder.setText(R.id.tv_info_name, item.name)

        val infoValue=holder.getView<TextView>(R.id.tv_info_value)

        // Both branches set the end drawable, so a recycled row never keeps the good-number icon.
        if(item.hasGoodNum){
            infoValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.img_family_good_number,0)
            holder.setTextColor(R.id.tv_info_value,ContextCompat.getColor(context,R.color.color_red))
            holder.setText(R.id.tv_info_value,item.value.toString())
        }else{
            infoValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
            // true gives "已认证" in the normal colour; false gives "前往认证" in the accent colour.
            if (item.value is Boolean) {
                holder.setTextColor(
                    R.id.tv_info_value,
                    ContextCompat.getColor(
                        context,
                        if (item.value == true) R.color.color_333 else R.color.colorAccent
                    )
                )
                holder.setText(R.id.tv_info_value, if (item.value == true) "已认证" else "前往认证")
            } else {
                holder.setTextColor(R.id.tv_info_value, ContextCompat.getColor(context, R.color.color_333))
                // The owner sees a "保密" value as "未设置", while other viewers see "保密" unchanged.
                if (isSelf && item.value == "保密") {
                    holder.setText(R.id.tv_info_value, "未设置")
                } else {
                    holder.setText(R.id.tv_info_value, item.value.toString())
                }
            }
        }


    }
}
