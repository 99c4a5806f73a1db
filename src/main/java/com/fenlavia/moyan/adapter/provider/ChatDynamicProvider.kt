/*
 * Renders a shared-post card inside a chat. The message's custom payload is decoded in two JSON
 * stages into a ChatDynamic. Its type then chooses between a video layout, with a play icon and a
 * video thumbnail, and an image layout. A title falls back to fixed text when the post has no
 * content, and an undecodable payload hides the card and shows a label instead.
 */
package com.fenlavia.moyan.adapter.provider

import android.text.TextUtils

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.ChatDynamic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.ImageLoaderUtil

class ChatDynamicProvider : BaseItemProvider<V2TIMMessage>() {

    override val layoutId: Int
        get() = R.layout.item_chat_dynamic

    override val itemViewType: Int
        get() = 1005

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        // Only this outer decode is null-checked, so the inner ChatDynamic parse below can still
        // give null.
        val result = String(item.customElem.data).translateJson(CustomMessageInfo::class.java)?.data
        if (result != null) {
            val dynamic = result.translateJson(ChatDynamic::class.java)
            helper.setText(R.id.tv_chat_dynamic_tag, R.string.txt_new_dynamic_ta)
            helper.setGone(R.id.rl_chat_dynamic_container, false)
            helper.setText(R.id.tv_dynamic_time, dynamic?.timeCreated?.millis2StringFormat())
            // Only type 2 counts as video; any other value, including a null dynamic, takes the
            // image branch and may load a null url.
            if (dynamic?.type != 2) {
                helper.setGone(R.id.iv_chat_video_play, true)
                // Empty or null content shows the fixed image caption instead.
                helper.setText(R.id.tv_dynamic_title, if (!TextUtils.isEmpty(dynamic?.contenct)) dynamic?.contenct else "分享图片")
                ImageLoaderUtil.loadImg(helper.getView(R.id.riv_dynamic_photo), dynamic?.url, false)
            } else {
                helper.setGone(R.id.iv_chat_video_play, false)
                helper.setText(R.id.tv_dynamic_title, if (!TextUtils.isEmpty(dynamic?.contenct)) dynamic?.contenct else "分享视频")
                ImageLoaderUtil.loadVideoThumb(helper.getView(R.id.riv_dynamic_photo), dynamic?.url)
            }
        } else {
            // No card data is available, so the container is hidden and the tag shows the fixed
            // unknown-message text.
            helper.setGone(R.id.rl_chat_dynamic_container, true)
            helper.setText(R.id.tv_chat_dynamic_tag, "未知消息")
        }
    }

}
