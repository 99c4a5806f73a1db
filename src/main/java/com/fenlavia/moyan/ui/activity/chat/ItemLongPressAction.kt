/*
 * Handles a pick from a message's long-press menu by looking up the chosen index in the titles
 * array and dispatching on that title's text. The four actions are delete, copy, favorite and
 * recall, and each is delegated to the activity. A title that matches none of them does nothing.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.kt.copyText
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.translateJson

/**
 * Description: 消息item长按菜单点击事件
 */
class ItemLongPressAction(
    private val titleList: Array<String>,
    private val content: String?,
    private val message: V2TIMMessage,
    private val activity: BaseChatGroupActivity,
    private val position: Int
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // The index must lie within titleList or this throws. Matching is on the exact Chinese
        // labels, so a relabelled menu entry silently stops working.
        when (titleList[index]) {
            "删除" -> {
                activity.deleteMessage(message)
            }

            "复制" -> {
                if (content == null) return
                // A null content skips copying, and the toast appears only when copyText reports
                // success.
                if (content.copyText()) {
                    showCenterToast("复制成功")
                }
            }

            "收藏" -> {
                when (message.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                        // Only images of type 1 are considered, and the first one's URL is
                        // collected. If none match, nothing happens.
                        val imageList = message.imageElem.imageList
                            ?.filter { it.type == 1 }
                        if (imageList.isNullOrEmpty()) return
                        activity.collectFace(imageList[0].url)
                    }

                    else -> {
                        // Every non-image message is read as custom JSON. If parsing yields null,
                        // the collected value is the text "null".
                        val customMessageInfo =
                            String(message.customElem.data).translateJson(CustomMessageInfo::class.java)
                        activity.collectFace(customMessageInfo?.data.toString())
                    }
                }
            }

            "撤回" -> {
                activity.revokeMessage(message, position)
            }
        }
    }
}
