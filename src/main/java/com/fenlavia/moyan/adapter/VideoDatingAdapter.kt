/*
 * Shows video dating hosts, each with a thumbnail, a nickname, an age and city line and a
 * certificate badge. A status tag takes its background and text from the host's status code.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.videodating.VideoDatingListInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil

class VideoDatingAdapter : BaseQuickAdapter<VideoDatingListInfo, BaseViewHolder>(R.layout.item_video_dating),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: VideoDatingListInfo) {
        ImageLoaderUtil.loadImg(holder.getView(R.id.riv_host_thumb), item.avatar)
        holder.setText(R.id.tv_host_name, item.nickname)
            .setText(R.id.tv_host_age_location, "${item.age}岁·${item.city}")
            .setGone(R.id.iv_host_real_certificate, !item.authentication)
        // Both the background and the text are set in every branch, so a reused row always gets a
        // status that matches its host.
        when (item.status) {
            1 -> {
                holder.setBackgroundResource(R.id.tv_host_online_status, R.mipmap.icon_online_bg)
                    .setText(R.id.tv_host_online_status, "在线")
            }
            0 -> {
                holder.setBackgroundResource(R.id.tv_host_online_status, R.mipmap.icon_offline_bg)
                    .setText(R.id.tv_host_online_status, "离线")
            }
            else -> {
                holder.setBackgroundResource(R.id.tv_host_online_status, R.mipmap.icon_busy_bg)
                    .setText(R.id.tv_host_online_status, "约会中")
            }
        }
    }
}
