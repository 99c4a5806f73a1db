/*
 * Binds each row of a list whose items are lists of strings. Each row gets a section title chosen
 * by its position and a nested RecyclerView. That nested list shows the row's strings as tags
 * through TagListAdapter, laid out left to right and wrapping onto new lines with
 * FlexboxLayoutManager.
 */
package com.fenlavia.moyan.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.fenlavia.moyan.R

class InfoTagListAdapter :
    BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.item_info_tag_list) {

    override fun convert(holder: BaseViewHolder, item: List<String>) {
        // The title depends on the holder's position, not the item, so rows 0 to 2 get fixed
        // section titles. Any other position sets no title, and the view keeps whatever text it
        // already holds.
        when(holder.adapterPosition){
            0-> holder.setText(R.id.tv_tag_title,"个人信息")
            1-> holder.setText(R.id.tv_tag_title,"婚姻信息")
            2-> holder.setText(R.id.tv_tag_title,"兴趣爱好")
        }
        val infoTagRv = holder.getView<RecyclerView>(R.id.rv_tag_list)
        // A fresh layout manager and inner adapter are built on every bind, so a row's tag list
        // never shares state with another row.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        val infoTagListAdapter = TagListAdapter()
        //设置主轴排列方式
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        //设置是否换行
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        //设置子item排列
        //FLEX_START ：元素向行首紧密排列
        //FLEX_END ：元素向行尾紧密排列
        //CENTER ：元素居中紧密排列
        //SPACE_BETWEEN ：平分空白区
        //SPACE_AROUND ：每个元素单元的左右拥有相等的空白区
        //SPACE_EVENLY ：item与item、item与行首、item与行尾左右均有相等大小的空白
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START

        infoTagRv.layoutManager = flexboxLayoutManager
        infoTagListAdapter.setList(item)
        infoTagRv.adapter = infoTagListAdapter
    }
}
