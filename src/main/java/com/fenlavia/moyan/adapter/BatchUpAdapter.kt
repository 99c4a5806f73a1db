/*
 * Shows users as rows with an avatar, a check box and a nickname, and joins the ids of the rows
 * whose checked flag is false into one comma-separated string, so the same flag drives both the
 * icon and which ids are returned.
 */
package com.fenlavia.moyan.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.BatchChatData
import com.fenlavia.moyan.utils.ImageLoaderUtil

class BatchUpAdapter : BaseQuickAdapter<BatchChatData, BaseViewHolder>(R.layout.item_batch_chat) {

    /**
     * Each id is appended with a trailing comma, then the text is cut at the last comma: ids 5 and
     * 8 give "5,8," and then "5,8". With no matching rows the result is empty.
     */
    fun getAccostIds(): String {
        val idsBuilder = StringBuilder()
        val filterList = data.filter { !it.checked }
        filterList.forEach {
            idsBuilder.append(it.userId).append(",")
        }
        return idsBuilder.toString().substringBeforeLast(",")
    }

    override fun convert(holder: BaseViewHolder, item: BatchChatData) {
        ImageLoaderUtil.loadImgWithPlaceholderAndSuffix(
            holder.getView<ImageView>(R.id.riv_batch_avatar), item.avatar,
            R.mipmap.img_default_placeholder
        )
        // A true checked flag shows the unselected icon and a false flag the selected one, which
        // matches getAccostIds taking only rows whose flag is false.
        holder.setImageResource(
            R.id.iv_check_batch,
            if (item.checked) R.drawable.check_box_unselected else R.drawable.check_box_selected
        )
        holder.setText(R.id.tv_batch_name, item.nickName)
    }
}
