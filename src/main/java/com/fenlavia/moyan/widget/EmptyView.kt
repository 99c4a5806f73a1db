/*
 * An empty-state panel that inflates one layout into itself, keeps references to its image, main
 * text, sub text, action button and container, and lets callers change each of them through a
 * setter after construction. Every setter uses a safe call, so if a child is missing from the
 * layout, that setter does nothing instead of throwing.
 */
package com.fenlavia.moyan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.fenlavia.moyan.R
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.kt.setGone

class EmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mIvEmptyView: ImageView? = null
    private var mTvEmptyView: TextView? = null
    private var mTvEmptySubView: TextView? = null
    private var mBtnDoAction: AppCompatButton? = null
    private var mLlEmptyContainerView: LinearLayout? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this as the root attaches the layout's children to this FrameLayout and returns
        // this view, so the lookups below search those inflated children.
        val inflate = View.inflate(context, R.layout.layout_empty_view, this)

        mIvEmptyView = inflate.findViewById(R.id.img_empty)
        mTvEmptyView = inflate.findViewById(R.id.tv_empty)
        mTvEmptySubView = inflate.findViewById(R.id.tv_empty_sub)
        mBtnDoAction = inflate.findViewById(R.id.action_do_next)
        mLlEmptyContainerView = inflate.findViewById(R.id.layout_empty_view)

        // The sub text stays hidden until one is set
        mTvEmptySubView?.setGone(true)
    }

    fun setEmptyImg(res: Int) {
        mIvEmptyView?.setImageResource(res)
    }

    fun setEmptyText(content: String?) {
        mTvEmptyView?.text = content
    }

    fun setEmptyText(res: Int) {
        mTvEmptyView?.setText(res)
    }

    /**
     * The sub view is shown before its text is set, which undoes the hiding in initView, so any
     * call brings it back, even one with null content.
     */
    fun setEmptySubText(content: String?) {
        mTvEmptySubView?.setGone(false)
        mTvEmptySubView?.text = content
    }

    fun setEmptySubText(res: Int) {
        mTvEmptySubView?.setGone(false)
        mTvEmptySubView?.setText(res)
    }

    fun setActionButtonText(content: String?) {
        mBtnDoAction?.text = content
    }


    /**
     * Each call replaces the button's previous click listener, so only the latest callback runs.
     */
    fun setEmptyActionListener(callback: () -> Unit) {
        mBtnDoAction?.setOnClickListener {
            callback.invoke()
        }
    }

    fun setEmptyActionState(visibility: Boolean) {
        // False maps to GONE rather than INVISIBLE, so the hidden button also stops taking layout
        // space.
        mBtnDoAction?.visibility = if (visibility) VISIBLE else GONE
    }

    fun setEmptyBg(color: Int) {
        mLlEmptyContainerView?.setBackgroundColor(color.getColor())
    }

    fun setEmptyTextColor(color: Int) {
        mTvEmptyView?.setTextColor(color.getColor())
    }
}
