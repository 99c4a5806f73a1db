/*
 * Inflates a fixed layout into itself and keeps references to its status text view and avatar
 * image view, so callers can set the text or load a blurred avatar; each setter silently does
 * nothing if its view was not found in the layout.
 */
package com.fenlavia.moyan.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.utils.ImageLoaderUtil

class LiveMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mTvContentView: TextView? = null
    private var mIvAnchorImgView: ImageView? = null


    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = inflate(context, R.layout.layout_live_mask, this)
        mTvContentView = view.findViewById(R.id.tv_live_status_content)
        mIvAnchorImgView = view.findViewById(R.id.iv_anchor_avatar_thumb)
    }

    fun setContentText(content: String?) {
        // A null content clears the text; both overloads write to the same view.
        mTvContentView?.text = content
    }

    fun setContentText(res: Int) {
        mTvContentView?.setText(res)
    }


    /**
     * 主播头像
     */
    fun setMaskThumb(url: String) {
        // The load runs only when the avatar view exists.
        mIvAnchorImgView?.let {
            ImageLoaderUtil.loadImgBlur(it, url, 4)
        }
    }
}
