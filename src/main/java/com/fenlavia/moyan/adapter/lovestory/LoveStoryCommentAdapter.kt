/*
 * Binds comment rows under a love story, with paging. Each row shows the commenter's frame,
 * avatar, badges and time, plus text that may be prefixed as a reply. setTargetUid stores the
 * story owner's id so the landlord tag marks that owner's own comments. Avatar and reply-button
 * taps go out as child clicks, and recycling stops any SVGA frame animation.
 */
package com.fenlavia.moyan.adapter.lovestory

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

class LoveStoryCommentAdapter :
    BaseQuickAdapter<Dynamic, BaseViewHolder>(R.layout.item_love_story_comment),
    LoadMoreModule {

    /**
     * Owner id used for the landlord tag; it stays 0 until setTargetUid is called.
     */
    private var mUserId: Int = 0

    init {
        // Taps on these views reach the adapter's child-click listener instead of only the row
        // click.
        addChildClickViewIds(R.id.civ_user_avatar, R.id.action_replay)
    }

    fun setTargetUid(userId: Int) {
        mUserId = userId
    }

    override fun convert(holder: BaseViewHolder, item: Dynamic) {
        // The frame is loaded only when a URL is present, but visibility is set on every bind so a
        // reused holder does not keep an old frame.
        if (!TextUtils.isEmpty(item.userBasic.frame)) {
            item.userBasic.frame.setAvatarFrame(
                holder.getView(R.id.img_avatar_frame),
                item.userBasic.vipLevel
            )
        }
        holder.setVisible(R.id.img_avatar_frame, !TextUtils.isEmpty(item.userBasic.frame))
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.userBasic.avatar)
        holder.setText(R.id.tv_user_name, item.userBasic.name)
        // Gender 0 sets the icon enabled and any other value disables it, so the icon's look
        // follows its enabled state.
        holder.setEnabled(R.id.iv_user_gender, item.userBasic.gender == 0)
        holder.setGone(R.id.iv_verification, !item.userBasic.verified)
        holder.setEnabled(R.id.iv_verification, item.userBasic.verified)
        holder.setGone(R.id.img_user_rating_score, TextUtils.isEmpty(item.userBasic.vipIcon))
        // The tag shows only when the commenter's userId equals mUserId.
        holder.setGone(R.id.tv_landlord, mUserId != item.userBasic.userId)
        ImageLoaderUtil.loadImgNoPlace(
            holder.getView(R.id.img_user_rating_score),
            item.userBasic.vipIcon
        )

        // isToday is given timeCreated times 1000, so there timeCreated counts as seconds. Today's
        // comments show a clock time such as 14:05, and older ones a full date.
        if (TimeUtils.isToday((item.timeCreated * 1000).toLong())) {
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
        val contentView = holder.getView<ExpandableTextView>(R.id.tv_content)
        val content = if (TextUtils.isEmpty(item.content)) "" else item.content
        // A non-zero targetUid turns the text into a reply: "回复" plus "@name：" in purple, then the
        // content, all parsed through fromHtml.
        contentView.text =
            (if (item.targetUid != 0) "回复<font color='#6256f1'>@" + item.targetName + "：</font>" + item.content else content).fromHtml()
        // An empty content removes the text view even when a reply prefix was built.
        holder.setGone(R.id.tv_content, TextUtils.isEmpty(item.content))
    }

    /**
     * Stopping with clear and then releasing the SVGA view keeps a recycled row from still
     * animating the previous commenter's frame.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val frameView: SVGAImageView? = holder.getViewOrNull(R.id.img_avatar_frame)
        frameView?.run {
            stopAnimation(true)
            clear()
        }
    }
}
