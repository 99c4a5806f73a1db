/*
 * Binds each DynamicNotice into a paged list row: author name, gender and badge icons, relative
 * time, optional reply-prefixed content, avatar and a thumbnail of the posted file. The library
 * calls convert for every bound or recycled row, so each visibility and enabled flag is set on
 * every call, and clicks on the detail action and the avatar reach the adapter's child-click
 * listener.
 */
package com.fenlavia.moyan.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.dynamic.DynamicNotice
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.TimeUtil
import com.blankj.utilcode.util.FileUtils
import java.util.Date
import java.util.Locale

class DynamicMessageAdapter : BaseQuickAdapter<DynamicNotice, BaseViewHolder>(R.layout.item_dynamic_message),
    LoadMoreModule {

    init {
        // Only views registered here trigger the child-click listener set on this adapter.
        addChildClickViewIds(R.id.action_goto_detail,R.id.civ_user_avatar)
    }
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DynamicNotice) {
        holder.setText(R.id.tv_user_name, item.userBasic.name)
        // The gender icon is enabled only when gender is 0; every other value disables it.
        holder.setEnabled(R.id.iv_user_gender, item.userBasic.gender == 0)
        // timeCreated is multiplied by 1000 because Date takes milliseconds, e.g. 1700000000
        // becomes 1700000000000.
        holder.setText(
            R.id.tv_message_time,
            TimeUtil.getTimeFormatText(Date(item.timeCreated * 1000))
        )
        val msg = if (TextUtils.isEmpty(item.content)) "" else item.content
        // a reply shows the highlighted target name before the content
        holder.getView<ExpandableTextView>(R.id.tv_content).text = (
            if (item.targetUid != 0)
                "回复<font color='#6256f1'>@" + item.targetName + "：</font>" + item.content
            else msg).fromHtml()
        // The view is hidden whenever content is empty, even for a reply whose prefix alone would
        // have text.
        holder.setGone(R.id.tv_content, TextUtils.isEmpty(item.content))
        ImageLoaderUtil.loadAvatar(
            imgView = holder.getView<ImageView>(R.id.civ_user_avatar),
            url = item.userBasic.avatar
        )

        holder.setGone(R.id.iv_vip_level_icon, TextUtils.isEmpty(item.userBasic.vipIcon))
        holder.setEnabled(R.id.iv_dynamic_verification, item.userBasic.verified)
        // The verification icon is both enabled and shown only for verified users, and gone
        // otherwise.
        holder.setGone(R.id.iv_dynamic_verification, !item.userBasic.verified)
        if (!TextUtils.isEmpty(item.userBasic.vipIcon)) {
            ImageLoaderUtil.loadImgNoPlace(
                holder.getView<ImageView>(R.id.iv_vip_level_icon),
                item.userBasic.vipIcon
            )
        }
        // An extension containing mp4 in any case, e.g. clip.MP4, takes the video branch with the
        // tag shown; anything else is loaded as a still image with the tag gone.
        if (!FileUtils.getFileExtension(item.postFileUrl).lowercase(Locale.getDefault()).contains("mp4")) {
            holder.setGone(R.id.iv_video_tag, true)
            ImageLoaderUtil.loadImg(holder.getView(R.id.iv_thumb), item.postFileUrl, false)
        } else {
            holder.setGone(R.id.iv_video_tag, false)
            ImageLoaderUtil.loadVideoThumb(holder.getView(R.id.iv_thumb), item.postFileUrl)
        }
    }
}
