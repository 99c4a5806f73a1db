/*
 * Renders a true-word question in a VIP-styled bubble on either side, using the payload parsed
 * into TruthData. The text depends on index: outside the options it is just the title, and
 * otherwise it is the chosen option, with the question when there is a title. When index is
 * negative, the options are listed through WordOptionAdapter. A pick is stored through
 * LitePalUtils under the message ID and handed to callBack as a new TruthData.
 */
package com.fenlavia.moyan.adapter.provider

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.WordOptionAdapter
import com.fenlavia.moyan.bean.TrueWordsInfoDao
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.TruthData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.kt.setBubbleByVipLevel
import com.fenlavia.moyan.kt.setBubbleTxtColorByVipLevel
import com.fenlavia.moyan.kt.translateJson
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * A true-word game (custom message 303): the question, or question and chosen answer. While unanswered the
 * options are listed; picking one is kept by message id and handed to callBack (303, the answer) to be sent.
 */
class TrueWordProvider(private val callBack: (type: Int, truth: TruthData) -> Unit) : BaseChatProvider() {
    override val itemViewType: Int = 303
    override val layoutId: Int = R.layout.item_chat_true_word

    private fun handleTruth(helper: BaseViewHolder, item: V2TIMMessage, profile: UserBasic, self: Boolean) {
        val truth = customPayload(item)?.translateJson(TruthData::class.java) ?: return
        profile.bubble.setBubbleByVipLevel(helper.getView(if (self) R.id.fl_bubble_right else R.id.fl_bubble_left), self)
        profile.bubble.setBubbleTxtColorByVipLevel(helper.getView(if (self) R.id.chat_msg_content_right else R.id.chat_msg_content_left))
        helper.setText(
            if (self) R.id.chat_msg_content_right else R.id.chat_msg_content_left,
            when {
                // For example, index -1 with three options falls outside 0..2, so only the title
                // shows. Index 1 with a title shows 问:title, then a new line with 答: and option 1.
                truth.index !in truth.options.indices -> truth.title
                TextUtils.isEmpty(truth.title) -> "答:" + truth.options[truth.index].option
                else -> "问:" + truth.title + "\n答:" + truth.options[truth.index].option
            }
        )
        val recycler = helper.getView<RecyclerView>(R.id.recycler_word_option)
        // Only a negative index lists the options. An index past the end of the list shows the
        // title with no options.
        recycler.visibility = if (truth.index < 0) View.VISIBLE else View.GONE
        if (truth.index >= 0) return
        // A fresh adapter is built on each bind, so a recycled view never shows another message's
        // options.
        val adapter = WordOptionAdapter()
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        adapter.setList(truth.options)
        // The selection stored for this message restores the highlight when the item is bound
        // again. It is -1 when nothing was recorded.
        adapter.updateSelect(LitePalUtils.checkTrueWordExit(item.msgID)?.selectIndex ?: -1)
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.getSelectIndex() > -1) return@setOnItemClickListener
            adapter.updateSelect(position)
            LitePalUtils.recordTrueWordMessage(TrueWordsInfoDao(item.msgID, position))
            // The answer carries the full option list, the picked option's truthId, its position
            // and the original title.
            callBack(303, TruthData(adapter.data, adapter.data[position].truthId, position, truth.title))
        }
    }

    override fun handleLeftContent(helper: BaseViewHolder, item: V2TIMMessage, userProfile: UserBasic) =
        handleTruth(helper, item, userProfile, false)

    override fun handleRightContent(helper: BaseViewHolder, item: V2TIMMessage, selfProfile: UserBasic) =
        handleTruth(helper, item, selfProfile, true)
}
