/*
 * Binds each Dynamic post into an item_dynamic row of a paged list. Each row shows author details,
 * status, counters, text and location, plus either a video thumbnail or a nested photo grid. The
 * showDelete flag is fixed at construction and applies to every row. Registered child views report
 * taps through the adapter's child click listener, while grid photos open PicturePreviewActivity
 * from a per-row image adapter. Rows are reused, so convert resets each view it touches, and
 * onViewRecycled stops the avatar-frame animation.
 */
package com.fenlavia.moyan.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.opensource.svgaplayer.SVGAImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.setAvatarFrame
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.CommonItemDecoration

class DynamicAdapter(private val showDelete: Boolean = false) :
    BaseQuickAdapter<Dynamic, BaseViewHolder>(R.layout.item_dynamic),
    LoadMoreModule {

    init {
        // These ids are only forwarded to the child click listener, and whoever sets that listener
        // decides what each one does; a new clickable view must be registered here as well as in
        // the layout.
        addChildClickViewIds(
            R.id.civ_user_avatar,
            R.id.iv_dynamic_more,
            R.id.ll_like_container,
            R.id.fl_video_container,
            R.id.ll_accost_container,
            R.id.tv_delete_dynamic,
            R.id.riv_dynamic_ad,
        )
    }

    override fun convert(holder: BaseViewHolder, item: Dynamic) {
        holder.setGone(R.id.riv_dynamic_ad, (item.promoteActiveAck == null))

        ImageLoaderUtil.loadImgNoPlaceAndSuffix(holder.getView(R.id.riv_dynamic_ad),
            item.promoteActiveAck?.img)
        holder.getView<TextView>(R.id.tv_user_name).showRedName(item.userBasic.vipLevel)
        holder.setText(R.id.tv_user_name, item.userBasic.name)
        // Status 0 shows its text in color_ffc6, status 1 clears the label, and any other value
        // shows the text in color_FD3E3E. The color is set in both text branches because a reused
        // holder may still carry the other color.
        when (item.status.value) {
            0 -> {
                holder.setTextColor(R.id.tv_dynamic_status, ContextCompat.getColor(context, R.color.color_ffc6))
                holder.setText(R.id.tv_dynamic_status, item.status.text)
            }
            1 -> {
                holder.setText(R.id.tv_dynamic_status, null)
            }
            else -> {
                holder.setTextColor(R.id.tv_dynamic_status, ContextCompat.getColor(context, R.color.color_FD3E3E))
                holder.setText(R.id.tv_dynamic_status, item.status.text)
            }
        }
        // Gender is carried by the icon's enabled state rather than by a different image: 0
        // enables it and any other value disables it.
        holder.setEnabled(R.id.iv_user_gender, item.userBasic.gender == 0)
        // The overflow icon and the delete label are mutually exclusive: showDelete true hides
        // iv_dynamic_more and shows tv_delete_dynamic, and false does the opposite.
        holder.setGone(R.id.iv_dynamic_more, showDelete)
        holder.setImageResource(R.id.iv_accost_state, if (item.accost) R.mipmap.icon_accost_checked else R.mipmap.icon_accost_unchecked)
        holder.setGone(R.id.tv_delete_dynamic, !showDelete)
        holder.setText(R.id.tv_user_publish_time, item.timeCreated.millis2StringFormat())
        // An empty string is set instead of skipping the call, so a reused row does not keep an
        // earlier post's text before it is hidden below.
        holder.getView<ExpandableTextView>(R.id.tv_dynamic_content).setContent(if (TextUtils.isEmpty(item.content)) "" else item.content)
        holder.setGone(R.id.tv_dynamic_content, TextUtils.isEmpty(item.content))
        holder.setGone(R.id.ll_accost_container, item.userBasic.userId.isSelf())
        holder.setText(R.id.tv_dynamic_address, if (!TextUtils.isEmpty(item.geoLocation)) item.geoLocation else "")
        holder.setImageResource(R.id.iv_like_state, if (item.selfLiked) R.mipmap.icon_like_checked else R.mipmap.icon_like_unchecked)
        holder.setGone(R.id.tv_dynamic_address, TextUtils.isEmpty(item.geoLocation))
        holder.setEnabled(R.id.iv_dynamic_verification, item.userBasic.verified)
        holder.setGone(R.id.iv_dynamic_verification, !item.userBasic.verified)
        holder.setGone(R.id.iv_vip_level_icon, TextUtils.isEmpty(item.userBasic.vipIcon))
        if (!TextUtils.isEmpty(item.userBasic.vipIcon)) {
            ImageLoaderUtil.loadImgNoPlace(
                holder.getView(R.id.iv_vip_level_icon),
                item.userBasic.vipIcon
            )
        }
        if (!TextUtils.isEmpty(item.userBasic.frame)) {
            item.userBasic.frame.setAvatarFrame(holder.getView(R.id.img_avatar_frame),
                item.userBasic.vipLevel)
        }
        // setVisible makes the frame invisible rather than gone, so the avatar keeps the same
        // layout space whether or not a frame is drawn.
        holder.setVisible(R.id.img_avatar_frame, !TextUtils.isEmpty(item.userBasic.frame))
        holder.setText(R.id.tv_dynamic_like, item.totalLikes.toString())
        holder.setText(R.id.tv_dynamic_comment, item.totalComments.toString())
        holder.setText(R.id.tv_views, item.totalViews.toString())
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.userBasic.avatar)
        // Type 2 shows the video container and hides the photo grid; every other type hides the
        // video container and shows the grid when it has photos. The thumbnail uses cover and
        // falls back to the first file URL.
        if (item.type == 2) {
            holder.setGone(R.id.layoutContainer, false)
            holder.setGone(R.id.recycler_dynamic_photo, true)
            if (item.fileUrls.isNotEmpty()) {
                ImageLoaderUtil.loadVideoThumb(
                    holder.getView(R.id.iv_video_thumb),
                    if (TextUtils.isEmpty(item.cover)) item.fileUrls[0] else item.cover
                )
            }
        } else {
            holder.setGone(R.id.layoutContainer, true)
            holder.setGone(R.id.recycler_dynamic_photo, item.fileUrls.isEmpty())
            if (item.fileUrls.isNotEmpty()) {
                // The column count is the photo count capped at 3: one photo gives one column, two
                // give two, and five give three columns over two rows.
                val layoutManager =
                    if (item.fileUrls.size >= 3) GridLayoutManager(context, 3) else GridLayoutManager(
                        context,
                        item.fileUrls.size
                    )
                val rvList = holder.getView<RecyclerView>(R.id.recycler_dynamic_photo)
                rvList.isNestedScrollingEnabled = false
                rvList.layoutManager = layoutManager
                // convert runs on every bind of a reused holder, so the decoration is added only
                // once; adding it on each bind would stack the spacing.
                if (rvList.itemDecorationCount < 1) {
                    rvList.addItemDecoration(CommonItemDecoration(0, 12, 6, 6))
                }
                // A new image adapter is created on each bind, so a reused grid never shows the
                // previous post's photos.
                val imgAdapter = ImgListAdapter(item.fileUrls.size)
                rvList.adapter = imgAdapter
                imgAdapter.setList(item.fileUrls)
                // imageList copies the grid's data at bind time, and the tapped position is passed
                // to the preview as its start index; this works because both lists keep the same
                // order.
                val imageList = ArrayList<String>()
                for (img in imgAdapter.data) {
                    imageList.add(img)
                }
                imgAdapter.setOnItemClickListener { _, _, position ->
                    PicturePreviewActivity.actionStart(context, imageList, position)
                }

            }
        }

    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // The frame is stopped with clearing and then cleared, so a reused holder does not keep
        // playing the previous author's frame animation.
        val frameView = holder.getViewOrNull<SVGAImageView>(R.id.img_avatar_frame)
        frameView?.let {
            it.stopAnimation(true)
            it.clear()
        }
    }

}
