package com.fenlavia.moyan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fenlavia.moyan.R

/** Empty state of a backpack list, with a button (e.g. "去购买") that leads to where to get items. */
class BackPackEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val mAction: TextView

    init {
        View.inflate(context, R.layout.layout_empty_view, this)
        findViewById<TextView>(R.id.tv_empty).text = "背包空空如也"
        mAction = findViewById(R.id.action_do_next)
    }

    fun setEmptyActionText(text: String) {
        mAction.text = text
        mAction.visibility = View.VISIBLE
    }

    fun setEmptyActionListener(listener: () -> Unit) {
        mAction.setOnClickListener { listener() }
    }
}
