/*
 * Binds comment entries, held as Dynamic objects, into item_dynamic_comment rows. Each row shows
 * the author's avatar, frame, badges, a time and the comment text with an optional reply-to
 * prefix. mUserId is compared with each commenter's id to flag rows by that user. Avatar and reply
 * taps go to the child click listener, and recycled holders have their frame animation stopped.
 */
package com.fenlavia.moyan.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.opensource.svgaplayer.SVGAImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.setAvatarFrame
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.TimeUtils

class DynamicCommentAdapter(userId: Int) :
    BaseQuickAdapter<Dynamic, BaseViewHolder>(R.layout.item_dynamic_comment),
    LoadMoreModule {

    /**
     * mUserId can be changed after construction, but a change only affects rows bound after it;
     * rows already shown keep their label until rebound.
     */
    var mUserId: Int = userId

    init {
        addChildClickViewIds(
            R.id.civ_user_avatar,
            R.id.action_dynamic_replay,
        )
    }

    override fun convert(holder: BaseViewHolder, item: Dynamic) {
        if (!TextUtils.isEmpty(item.userBasic.frame)) {
            item.userBasic.frame.setAvatarFrame(holder.getView(R.id.img_avatar_frame),
                item.userBasic.vipLevel)
        }
        holder.setVisible(R.id.img_avatar_frame, !TextUtils.isEmpty(item.userBasic.frame))
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.userBasic.avatar)
        holder.setText(R.id.tv_user_name, item.userBasic.name)
        holder.setEnabled(R.id.iv_user_gender, item.userBasic.gender == 0)
        holder.setGone(R.id.iv_dynamic_verification, !item.userBasic.verified)
        holder.setEnabled(R.id.iv_dynamic_verification, item.userBasic.verified)
        holder.setGone(R.id.img_user_rating_score, TextUtils.isEmpty(item.userBasic.vipIcon))
        // tv_landlord is shown only when the commenter's id equals mUserId.
        holder.setGone(R.id.tv_landlord, mUserId != item.userBasic.userId)
        ImageLoaderUtil.loadImgNoPlace(
            holder.getView(R.id.img_user_rating_score),
            item.userBasic.vipIcon
        )
        // created today: show time only, otherwise the date
        if (TimeUtils.isToday(item.timeCreated * 1000)) {
            holder.setText(
                R.id.tv_user_publish_time,
                item.timeCreated.millis2StringFormat("HH:mm")
            )
        } else {
            holder.setText(
                R.id.tv_user_publish_time,
                item.timeCreated.millis2StringFormat("yyyy-MM-dd")
            )
        }
        val tvDynamicContent = holder.getView<ExpandableTextView>(R.id.tv_dynamic_content)
        // When targetUid is non-zero, a reply label and @targetName in #6256f1 come before the
        // content, and the whole string is parsed as HTML. When targetUid is 0, the text is just
        // the content.
        tvDynamicContent.text =
            (if (item.targetUid != 0) "回复<font color='#6256f1'>@" + item.targetName + "：</font>" + item.content else if (TextUtils.isEmpty(item.content)) "" else item.content).fromHtml()
        // Visibility depends only on content, so a reply with empty content is hidden along with
        // its @ prefix.
        holder.setGone(R.id.tv_dynamic_content, TextUtils.isEmpty(item.content))

    }
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val frameView = holder.getViewOrNull<SVGAImageView>(R.id.img_avatar_frame)
        frameView?.let {
            it.stopAnimation(true)
            it.clear()
        }
    }

}
