/*
 * Binds like records into item_dynamic_like rows showing who liked a post. Each row has the
 * liker's avatar, an optional animated frame, gender, verification and VIP badges, and a time
 * shown as a clock time for today or as a date otherwise. Avatar and reply taps go to the child
 * click listener, and recycled holders stop the frame animation.
 */
package com.fenlavia.moyan.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.setAvatarFrame
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.TimeUtils

class DynamicLikeAdapter :
    BaseQuickAdapter<Dynamic, BaseViewHolder>(R.layout.item_dynamic_like),
    LoadMoreModule {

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
        // The verified flag drives both the enabled state and the visibility of the same icon.
        holder.setEnabled(R.id.iv_user_real_person, item.userBasic.verified)
        holder.setGone(R.id.iv_user_real_person, !item.userBasic.verified)
        holder.setGone(R.id.img_user_rating_score, TextUtils.isEmpty(item.userBasic.vipIcon))
        ImageLoaderUtil.loadImgNoPlace(
            holder.getView(R.id.img_user_rating_score),
            item.userBasic.vipIcon
        )
        // created today: show time only, otherwise the date
        if (TimeUtils.isToday(item.timeCreated * 1000)) {
            holder.setText(R.id.tv_time, item.timeCreated.millis2StringFormat("HH:mm"))
        } else {
            holder.setText(R.id.tv_time, item.timeCreated.millis2StringFormat("yyyy-MM-dd"))
        }


    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // The frame animation is stopped and cleared so a reused holder does not keep animating
        // the previous liker's frame.
        val frameView = holder.getViewOrNull<SVGAImageView>(R.id.img_avatar_frame)
        frameView?.let {
            it.stopAnimation(true)
            it.clear()
        }
    }

}
