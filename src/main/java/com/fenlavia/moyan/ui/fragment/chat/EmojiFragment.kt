/*
 * Shows a seven-column grid of face emoji images for one emoji type and forwards taps to the
 * hosting chat activity. The type arrives through the arguments set in newInstance and is read in
 * initView to load the list from FaceEmojiManager. Tapping a cell passes that emoji's name to
 * appendFaceEmoji, and the delete button calls deleteFaceEmoji. Only ChatSingleActivity and
 * BaseChatGroupActivity hosts react; under any other host both clicks do nothing.
 */
package com.fenlavia.moyan.ui.fragment.chat

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.chat.FaceEmoji
import com.fenlavia.moyan.databinding.FragmentChatEmojiBinding
import com.fenlavia.moyan.ui.activity.chat.BaseChatGroupActivity
import com.fenlavia.moyan.ui.activity.chat.ChatSingleActivity
import com.fenlavia.moyan.utils.FaceEmojiManager

/**
 * 表情包 Emoji Fragment
 */
class EmojiFragment : BaseFragment<BaseViewModel>() {

    companion object {

        private const val EXTRA_EMOJI_TYPE = "EXTRA_EMOJI_TYPE"

        /**
         * Use this instead of the constructor so initView can read the type from the arguments.
         */
        fun newInstance(type: Int): EmojiFragment {
            val fragment = EmojiFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_EMOJI_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding: FragmentChatEmojiBinding by binding()

    override fun initView(savedInstanceState: Bundle?) {
        // The fallback 10 applies only when arguments is null; a Bundle without the key yields 0
        // from getInt.
        val type = arguments?.getInt(EXTRA_EMOJI_TYPE) ?: 10

        // The safe call skips the grid setup entirely if this view is null in the binding.
        binding.recyclerChatEmoji?.apply {
            layoutManager = GridLayoutManager(mActivity, 7)
            val emojiAdapter = EmojiAdapter().apply {
                setList(FaceEmojiManager.loadEmojiList(type))
                // The position indexes the adapter's own data list, which is the list loaded for
                // this type.
                setOnItemClickListener { _, _, position ->
                    when (mActivity) {
                        is ChatSingleActivity -> (mActivity as ChatSingleActivity).appendFaceEmoji(data[position].name)
                        is BaseChatGroupActivity -> (mActivity as BaseChatGroupActivity).appendFaceEmoji(data[position].name)
                    }
                }
            }
            adapter = emojiAdapter
        }
        binding.flDeleteEmoji?.setOnClickListener {
            when (mActivity) {
                is ChatSingleActivity -> (mActivity as ChatSingleActivity).deleteFaceEmoji()
                is BaseChatGroupActivity -> (mActivity as BaseChatGroupActivity).deleteFaceEmoji()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_chat_emoji

    override fun getPageName(): String = "表情包Emoji"

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    private inner class EmojiAdapter: BaseQuickAdapter<FaceEmoji, BaseViewHolder>(R.layout.item_chat_emoji) {
        override fun convert(holder: BaseViewHolder, item: FaceEmoji) {
            // Each cell shows only the emoji's bitmap; its name is used only on click.
            holder.setImageBitmap(R.id.iv_chat_emoji, item.bitmap)
        }
    }
}
