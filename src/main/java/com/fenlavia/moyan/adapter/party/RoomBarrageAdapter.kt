/*
 * Renders live-room barrage rows from instant-messaging messages. convert decodes a custom
 * element's bytes as JSON into CustomMessageInfo and picks a branch by its numeric type. Type 902
 * shows its data text on the level-0 background. Types 903–906 go through handleBarrageItem, which
 * parses the nested LiveMsgInfo, builds "name message" with the name tinted, and lets each type's
 * lambda add more color spans before the text is set. Non-custom messages, failed parsing and
 * unknown types show a fixed fallback text.
 */
package com.fenlavia.moyan.adapter.party

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.live.LiveMsgInfo
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.ImageSpanObj
import com.fenlavia.moyan.utils.ImgSpanData

import com.blankj.utilcode.util.SizeUtils

/**
 *@description: 直播间弹幕展示
 */
class RoomBarrageAdapter : BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(R.layout.item_room_barrage) {

    override fun convert(holder: BaseViewHolder, item: V2TIMMessage) {
        if (item.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // The custom element's bytes are decoded with the platform default charset before JSON
            // parsing, and a null result from parsing means it failed.
            val customMsg = String(item.customElem.data)
            val msgInfo = customMsg.translateJson(CustomMessageInfo::class.java)
            if (msgInfo == null) {
                //解析失败
                holder.setText(R.id.tv_barrage_content, "未知消息类型")
                return
            }
            when (msgInfo.type) {

                //派对礼物: data 即 为X送出了Yxn
                902 -> {
                    // Gift rows always pass level 0, which falls to the else branch of loadMsgBg
                    // and gets the normal background.
                    holder.setBackgroundResource(R.id.tv_barrage_content, loadMsgBg(0))
                    holder.setText(R.id.tv_barrage_content, msgInfo.data.toString())
                }

                903 -> {
                    // Uses the default no-op lambda, so only the sender name is tinted.
                    handleBarrageItem(msgInfo, holder)
                }

                904 -> {
                    handleBarrageItem(msgInfo, holder) { _, sendName, content ->
                        val lastSpaceIndex = sendName.length + 6
                        val spaceLastIndex = content.length - 2
                        setSpanColor(content, "#FF275D", lastSpaceIndex, spaceLastIndex)
                    }
                }

                905 -> {
                    handleBarrageItem(msgInfo, holder) { _, sendName, content ->
                        val lastSpaceIndex = sendName.length
                        val spaceLastIndex = content.length
                        setSpanColor(content, "#E29DFF", lastSpaceIndex, spaceLastIndex)
                    }
                }

                //@消息类型
                906 -> {
                    handleBarrageItem(msgInfo, holder) { info, _, content ->
                        //依次给每个@的姓名着色
                        info.atNameList?.let {
                            // Each search starts after the previous match, so a repeated name
                            // colors its next occurrence rather than the first one again. A name
                            // that is not found is skipped without moving the start.
                            var atStartIndex = 0
                            val atNameList = it
                            for (itemAtName: String in atNameList) {
                                val atIndex = content.indexOf(itemAtName, atStartIndex)
                                if (atIndex < 0) continue
                                atStartIndex = atIndex + itemAtName.length
                                setSpanColor(content, "#FFB48D", atIndex, atStartIndex)
                            }
                        }
                    }
                }


                else -> {
                    holder.setText(R.id.tv_barrage_content, "未知消息类型")
                    return
                }
            }
        } else {
            //未知消息
            holder.setText(R.id.tv_barrage_content, "未知消息类型")
            return
        }


    }

    /**
     * If data is null or fails to parse, the holder is not touched at all; the lambda receives the
     * parsed info, the chosen sender name and the content it may add spans to.
     */
    private fun handleBarrageItem(
        msgInfo: CustomMessageInfo,
        holder: BaseViewHolder,
        invoke: (info: LiveMsgInfo, sendName: String, content: Spannable) -> Unit = { _, _, _ -> }
    ) {
        msgInfo.data?.let { msg ->
            val info = msg.translateJson(LiveMsgInfo::class.java)
            info?.let {
                val userBasic = info.liveUserBasic
                // A non-empty handleUserName takes priority over the user's own name.
                val sendName = if (!TextUtils.isEmpty(info.handleUserName)) info.handleUserName else userBasic.name
                holder.setBackgroundResource(R.id.tv_barrage_content, loadMsgBg(userBasic.vipLevel))
                // Only labelled messages run the type's lambda and get leading icons, so the extra
                // coloring from 904–906 never appears on unlabelled rows.
                if (it.showLabel) {
                    //是否展示标签
                    val content = ImageSpanObj.setSpanTextColor(
                        0, sendName!!.length,
                        Color.parseColor("#B4FFF6"), "$sendName ${info.msg}"
                    )
                    // The lambda adds spans to the same Spannable before it is set on the view, so
                    // they show in the displayed text.
                    invoke(info, sendName, content)
                    holder.setText(R.id.tv_barrage_content, content)
                    // Called after setText with the same content object and the target TextView,
                    // passing the icon list built from the user's data.
                    ImageSpanObj.createStartIconSpan(
                        context,
                        content,
                        holder.getView(R.id.tv_barrage_content),
                        loadImgSpanList(userBasic)
                    )
                } else {
                    //正常弹幕
                    holder.setText(
                        R.id.tv_barrage_content, ImageSpanObj.setSpanTextColor(
                            0, sendName!!.length,
                            Color.parseColor("#B4FFF6"), "$sendName ${info.msg}"
                        )
                    )
                }
            }
        }
    }

    /**给不同等级的用户设置背景*/
    private fun loadMsgBg(level: Int): Int {
        // Levels 1–2 share the first style and 6–7 share the fifth; 0, negative values and
        // anything above 7 get the normal background.
        return when (level) {
            1, 2 -> {
                R.drawable.shape_barrage_level_1
            }
            3 -> {
                R.drawable.shape_barrage_level_2
            }
            4 -> {
                R.drawable.shape_barrage_level_3
            }
            5 -> {
                R.drawable.shape_barrage_level_4
            }
            6, 7 -> {
                R.drawable.shape_barrage_level_5
            }
            else -> {
                R.drawable.shape_barrage_normal_x14
            }
        }
    }

    /**加载消息之前的图标*/
    private fun loadImgSpanList(info: LiveUserBasic): MutableList<ImgSpanData> {
        // Icons are added in a fixed order: vip, glamour, rich level, then admin. Empty icon URLs
        // are skipped, and the admin icon uses a local mipmap with an empty URL.
        val imgSpanList = mutableListOf<ImgSpanData>()
        if (!TextUtils.isEmpty(info.vipIcon)) {
            val img = ImgSpanData(info.vipIcon, SizeUtils.dp2px(23f), SizeUtils.dp2px(17f))
            imgSpanList.add(img)
        }
        if (!TextUtils.isEmpty(info.glamourIcon)) {
            val img = ImgSpanData(info.glamourIcon, SizeUtils.dp2px(37f), SizeUtils.dp2px(17f))
            imgSpanList.add(img)
        }
        if (!TextUtils.isEmpty(info.richLevelIcon)) {
            val img = ImgSpanData(info.richLevelIcon, SizeUtils.dp2px(37f), SizeUtils.dp2px(17f))
            imgSpanList.add(img)
        }
        if (info.admin) {
            val img =
                ImgSpanData("", SizeUtils.dp2px(34f), SizeUtils.dp2px(17f), R.mipmap.icon_live_admin)
            imgSpanList.add(img)
        }
        return imgSpanList
    }

    private fun setSpanColor(content: Spannable, color: String, i: Int, length: Int) {
        // Adds nothing for empty or reversed ranges, such as a 904 row whose computed end is not
        // past its start.
        if (length > i) {
            content.setSpan(ForegroundColorSpan(Color.parseColor(color)), i, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
