package com.fenlavia.moyan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenlavia.moyan.databinding.ChatNoticeLayoutBinding

/**
 * Scrolling notice line with a leading icon, shown above a chat.
 */
class ChatNoticeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ChatNoticeLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setNoticeIcon(res: Int) {
        binding.noticeContent.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
    }

    fun setNoticeContent(content: String?) {
        binding.noticeContent.text = content
    }
}
