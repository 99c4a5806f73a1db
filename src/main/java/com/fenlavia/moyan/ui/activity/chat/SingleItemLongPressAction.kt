/*
 * Runs the option picked from a message's long-press menu. The chosen index is mapped back to its
 * label in titleList, and that label decides the action. The label can copy the text content,
 * delete or revoke the message, or collect the message as a face through the activity. Labels that
 * match none of these do nothing.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.kt.copyText
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.translateJson

/**
 * 消息列表长按弹框点击事件处理 (one-to-one chat; ItemLongPressAction is the group chat's)
 */
class SingleItemLongPressAction(
    private val titleList: Array<String>,
    private val content: String?,
    private val message: V2TIMMessage,
    private val activity: BaseSingleChatActivity,
    private val position: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // index must lie within titleList, and a label must equal one of these literals exactly to
        // have any effect.
        when (titleList[index]) {
            "复制" -> {
                // A null content skips the copy, and the toast shows only when copyText returns
                // true.
                if (content?.copyText() == true) {
                    showCenterToast("复制成功")
                }
            }
            "删除" -> {
                activity.deleteMessage(message)

            }
            "撤回" -> {
                // Revoke is the only action that also passes the row position to the activity.
                activity.revokeMessage(message, position)

            }
            "收藏" -> {
                if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                    // Only images whose type equals 1 are kept, and the url of the first one is
                    // collected. If none match, nothing is collected.
                    val imageList = message.imageElem.imageList?.filter { image ->
                        image.type == 1
                    } as? ArrayList<V2TIMImageElem.V2TIMImage>
                    if (imageList?.isNotEmpty() == true) {
                        val path = imageList[0].url
                        activity.collectFace(path)
                    }
                } else {
                    // Any message that is not an image is read as a custom message. Its payload
                    // bytes are decoded into a String and parsed as CustomMessageInfo, and its
                    // data is collected in string form.
                    val customMessageInfo = translateJson(
                        String(message.customElem.data),
                        CustomMessageInfo::class.java
                    )
                    activity.collectFace(customMessageInfo?.data.toString())
                }

            }
            else -> {
            }
        }
    }

}
