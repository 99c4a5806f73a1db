/*
 * Popup attached to a view that lists one row per ItemBean, each with a title and a left icon.
 * Tapping a row passes its index to the callback and dismisses the popup. The rows are built in
 * onCreate from mContentList. mCallBack is lateinit and set only by the three-argument
 * constructor, so that constructor must be used before the popup is shown.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.AttachPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.ItemBean

class DeleteDynamicDialog : AttachPopupView {

    private lateinit var mCallBack: (position: Int) -> Unit

    private var mContentList: List<ItemBean> = mutableListOf()

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        itemList: List<ItemBean>,
        callback: (position: Int) -> Unit
    ) : this(context) {
        mCallBack = callback
        mContentList = itemList
    }

    override fun getImplLayoutId() = R.layout.layout_delete_dynamic

    override fun onCreate() {
        super.onCreate()
        // Stretches the popup container to the full app screen width.
        findViewById<FrameLayout>(R.id.fl_delete_dynamic).layoutParams.width =
            ScreenUtils.getAppScreenWidth()

        // A single params object, 50dp tall, is shared by every row. The same 10dp side margins
        // are applied to it on each pass.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            SizeUtils.dp2px(50f)
        )

        // An empty list adds no rows. Each index is the item's position in itemList; tapping the
        // second row, for example, calls back with 1.
        mContentList.forEachIndexed { index, item ->

            (LayoutInflater.from(context).inflate(R.layout.layout_item_center, null) as TextView).let {
                it.text = item.title
                // Places item.res as the left drawable; a resource id of 0 means no drawable on
                // that side.
                it.setCompoundDrawablesWithIntrinsicBounds(item.res, 0, 0, 0)
                it.gravity = Gravity.CENTER_VERTICAL
                params.setMargins(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)
                findViewById<LinearLayout>(R.id.ll_common_container).addView(it, params)
                it.setOnClickListener { _ ->
                    mCallBack.invoke(index)
                    dismiss()
                }
            }
        }

    }
}
