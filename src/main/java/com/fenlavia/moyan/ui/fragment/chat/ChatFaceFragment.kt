/*
 * Builds a pager with one EmojiFragment per entry of types, and a horizontal tab row over the same
 * list. Each tab is drawn with the first emoji of its type, and tapping tab i shows page i, so
 * both follow the order of types.
 */
package com.fenlavia.moyan.ui.fragment.chat

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.databinding.FragmentChatFaceBinding
import com.fenlavia.moyan.utils.FaceEmojiManager

/**
 * 表情面板: a page of basic emoji and one of the app's own, switched by the tab row under them.
 */
class ChatFaceFragment : BaseFragment<BaseViewModel>() {

    companion object {
        fun newInstance() = ChatFaceFragment()
    }

    private val binding by binding<FragmentChatFaceBinding>()

    /**
     * This order sets both the page order and the tab order; a tab's position is used directly as
     * the page index.
     */
    private val types = listOf(FaceEmojiManager.TYPE_NORMAL, FaceEmojiManager.TYPE_CUSTOM)

    override fun initView(savedInstanceState: Bundle?) {
        // No titles are passed because the tab row below stands in for them.
        binding.viewPagerChatFace.adapter = BaseFragmentPagerAdapter(types.map { EmojiFragment.newInstance(it) }, null, childFragmentManager)
        binding.recyclerFaceTab.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerFaceTab.adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_chat_emoji, types.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                // A type whose list is empty gets no image on its tab.
                FaceEmojiManager.loadEmojiList(item).firstOrNull()?.let { holder.setImageBitmap(R.id.iv_chat_emoji, it.bitmap) }
            }
        }.apply { setOnItemClickListener { _, _, position -> binding.viewPagerChatFace.currentItem = position } }
    }

    override fun getLayoutId(): Int = R.layout.fragment_chat_face

    override fun getPageName(): String = "聊天表情"

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
}
