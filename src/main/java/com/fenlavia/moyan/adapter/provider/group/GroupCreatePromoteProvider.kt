package com.fenlavia.moyan.adapter.provider.group

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R

/**
 * 家族创建推广 (352): the ways to grow a new family; its two actions (一键发布, 发红包) are child
 * clicks handled by the chat screen.
 */
class GroupCreatePromoteProvider : BaseItemProvider<V2TIMMessage>() {
    override val itemViewType: Int
        get() = 352
    override val layoutId: Int
        get() = R.layout.item_group_promote

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        helper.setText(R.id.tv_promote_onekey_publish, "一键发布招募")
            .setText(R.id.tv_promote_send_envelope, "发招募红包")
    }
}
