/*
 * Binds one nearby-user card per IndexRecommendInfo in a load-more list, showing avatar, name, VIP
 * badge, online state, monologue, a joined detail line, verification and accost state. Users in a
 * party or room get an SVGA badge, which onViewRecycled stops and clears when the row is recycled.
 * When the user has posts, they fill a horizontal nested list whose items open a photo or video
 * preview. One StringBuilder field is reused for the detail line of every bind, so each bind
 * clears it first.
 */
package com.fenlavia.moyan.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.index.IndexRecommendInfo
import com.fenlavia.moyan.bean.index.PostsInfo
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.VideoPreviewActivity
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.widget.CommonItemDecoration

class NearByAdapter : BaseQuickAdapter<IndexRecommendInfo, BaseViewHolder>(R.layout.item_index_nearby), LoadMoreModule {

    /**
     * Shared across binds, so its contents are only meaningful during a single convert call.
     */
    private val stringBuilder: StringBuilder = StringBuilder()

    init {
        // Taps on the accost container go to the item-child click listener instead of the item
        // click listener.
        addChildClickViewIds(R.id.ll_accost_container)
    }

    override fun convert(holder: BaseViewHolder, item: IndexRecommendInfo) {
        val userBasic = item.userBasic
        val partyView = holder.getView<SVGAImageView>(R.id.svg_partying_state)
        // The badge is hidden only when both partyId and roomId are zero or negative, and either
        // one being positive shows it.
        if (item.ext.partyId <= 0 && item.ext.roomId <= 0) {
            partyView.setGone(true)
        } else {
            partyView.setGone(false)
            SvgUtil.loadSvg("svg_home_living.svga", partyView)
        }

        val nameView = holder.getView<TextView>(R.id.tv_recommend_name)
        nameView.showRedName(userBasic.vipLevel)
        nameView.text = userBasic.name
        ImageLoaderUtil.loadAvatar(holder.getView<ImageView>(R.id.iv_recommend_avatar), userBasic.avatar)
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_vip_icon), userBasic.vipIcon)
        holder.setGone(R.id.iv_vip_icon, TextUtils.isEmpty(userBasic.vipIcon))
        holder.getView<TextView>(R.id.tv_online_status)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                if ("在线" == item.ext.online) R.drawable.shape_circle_online else 0,
                0,
                0,
                0
            )
        holder.setText(R.id.tv_online_status, item.ext.online)
        holder.setText(
            R.id.tv_user_monologue,
            when {
                // A null or empty monologue falls back to a fixed placeholder sentence.
                !TextUtils.isEmpty(item.ext.monologue) -> item.ext.monologue
                else -> "这个人很懒,什么也没留下"
            }
        )
        // Clearing is needed because the builder still holds the previous item's line. Example:
        // distance "1.2km", age 25, height "170cm" and an empty job give "1.2km | 25岁 | 170cm | ",
        // and the trailing separator is cut below to leave "1.2km | 25岁 | 170cm". With a non-empty
        // job, the job is appended after the last separator instead.
        stringBuilder.clear()
        stringBuilder.append(item.ext.distance).append(" | ")
        stringBuilder.append(userBasic.age.toString() + "岁").append(" | ")
        if (!TextUtils.isEmpty(item.ext.height)) {
            stringBuilder.append(item.ext.height).append(" | ")
        }
        holder.setText(
            R.id.tv_index_des, when {
                !TextUtils.isEmpty(item.ext.job) -> {
                    stringBuilder.append(item.ext.job)
                }
                else -> {
                    stringBuilder.toString().substringBeforeLast(" | ")
                }
            }
        )
        // Both the enabled state and the visibility follow verified, so unverified users get a
        // hidden, disabled icon.
        holder.setEnabled(R.id.iv_recommend_verification, userBasic.verified)
        holder.setGone(R.id.iv_recommend_verification, !userBasic.verified)
        holder.setImageResource(
            R.id.iv_accost_state,
            when {
                item.ext.accost -> R.mipmap.icon_accost_checked
                else -> R.mipmap.icon_accost_unchecked
            }
        )
        val posts = item.ext.posts
        // Null or empty posts hide the nested list, and all of the binding below is skipped.
        if (posts.isNullOrEmpty()) {
            holder.setGone(R.id.recycler_recommend_dynamic, true)
        } else {
            holder.setGone(R.id.recycler_recommend_dynamic, false)
            val recycler = holder.getView<RecyclerView>(R.id.recycler_recommend_dynamic)
            // A new inner adapter and layout manager are attached on every bind, replacing
            // whatever the recycled row carried.
            val dynamicAdapter = IndexDynamicAdapter()
            recycler.isNestedScrollingEnabled = false
            // The holder's RecyclerView is reused across binds, so the decoration is added only
            // once to keep the gaps from stacking.
            if (recycler.itemDecorationCount < 1) {
                recycler.addItemDecoration(CommonItemDecoration(20, 38966))
            }
            recycler.layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
            recycler.adapter = dynamicAdapter
            dynamicAdapter.setList(item.ext.posts)
            // position indexes dynamicAdapter's list, which is item.ext.posts as set just above.
            dynamicAdapter.setOnItemClickListener { _, _, position ->
                val postsInfo: PostsInfo = dynamicAdapter.getItem(position)
                // type 1: photo, type 2: video
                when (postsInfo.type) {
                    1 -> {
                        // The preview gets only photo posts and opens at the tapped photo.
                        val list = arrayListOf<String>().apply {
                            item.ext.posts
                                .filter { postItem -> postItem.type == 1 }
                                .forEach { add(it.url) }
                        }
                        PicturePreviewActivity.actionStart(
                            dynamicAdapter.context,
                            list,
                            item.ext.posts.take(position).count { postItem -> postItem.type == 1 }
                        )
                    }
                    // A video opens on its own by URL, and types other than 1 and 2 do nothing.
                    2 -> {
                        VideoPreviewActivity.actionStart(dynamicAdapter.context, postsInfo.url)
                    }
                }
            }
        }
    }

    /**
     * Stops and clears the party animation when the row leaves the screen, so the next bind starts
     * from either a hidden badge or a freshly loaded one.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.getViewOrNull<SVGAImageView>(R.id.svg_partying_state)?.let {
            it.stopAnimation(true)
            it.clear()
        }
    }
}
