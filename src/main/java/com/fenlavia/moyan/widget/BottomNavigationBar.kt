/*
 * Shows a row of tabs built from three parallel lists: titles, unselected image resource ids, and
 * selected-state strings passed to SvgUtil.loadSvg. Callers fill the lists with the chained
 * setters, may add a page listener, and then call build(). build() turns the lists into tab beans,
 * puts them in a RecyclerView grid and routes item clicks to setCurrentIndex. The selected index
 * lives in the outer view and the inner adapter reads it on every bind, so a change in selection
 * redraws the tabs.
 */
package com.fenlavia.moyan.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.utils.SvgUtil
import kotlin.jvm.JvmOverloads

class BottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mAdapter: BottomBarAdapter? = null
    /**
     * Starts at 0, so the first tab is drawn as selected right after build().
     */
    private var mCurrentSelectIndex = 0
    private var bottomPageChangeListener: OnBottomPageChangeListener? = null
    @JvmField
    var titleList: MutableList<String> = ArrayList()
    @JvmField
    var svgUnSelectList: MutableList<Int> = ArrayList()
    @JvmField
    var svgSelectList: MutableList<String> = ArrayList()

    interface OnBottomPageChangeListener {
        fun onPageSelected(position: Int)
    }

    init {
        inflate(context, R.layout.bottom_navigation_bar, this)
    }

    fun addOnBottomPageChangeListener(listener: OnBottomPageChangeListener): BottomNavigationBar {
        bottomPageChangeListener = listener
        return this@BottomNavigationBar
    }

    fun build() {
        val mTabEntities = ArrayList<BottomTabBean>()
        // The loop runs over the unselected list's size, so the title and selected lists must hold
        // at least that many entries or get throws, while extra entries are ignored.
        for (i in 0 until svgUnSelectList.size) {
            mTabEntities.add(BottomTabBean(svgSelectList[i], svgUnSelectList[i], titleList[i], 0))
        }
        mAdapter = BottomBarAdapter()
        this.findViewById<RecyclerView>(R.id.recycler_bottom_tab)?.apply {
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // There is one column per selected entry, so each tab gets an equal share of the
            // width; four entries give four columns.
            layoutManager = GridLayoutManager(context, svgSelectList.size)
            adapter = mAdapter
        }
        mAdapter?.setList(mTabEntities)
        mAdapter?.setOnItemClickListener { _, _, position ->
            setCurrentIndex(position)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A listener added before detaching is lost, so it must be set again if the view is
        // reattached.
        bottomPageChangeListener = null
    }

    @SuppressLint("SetTextI18n")
    fun setBadgeNum(position: Int, num: Int) {
        // Calls made before build(), or while the list is empty, do nothing.
        if (mAdapter != null && mAdapter!!.itemCount > 0) {
            val bean = mAdapter?.data?.get(position)
            bean?.badge = num
            mAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * Every tab is redrawn only when the index changes, but the listener is told on every call, so
     * tapping the current tab again still reports it.
     */
    fun setCurrentIndex(position: Int): BottomNavigationBar {
        if (mCurrentSelectIndex != position) {
            mCurrentSelectIndex = position
            mAdapter?.notifyDataSetChanged()
        }
        bottomPageChangeListener?.onPageSelected(position)
        return this@BottomNavigationBar
    }

    fun setSelectRes(selectList: MutableList<String>): BottomNavigationBar {
        svgSelectList = selectList
        return this@BottomNavigationBar
    }

    fun setTitleList(titleList: MutableList<String>): BottomNavigationBar {
        this.titleList = titleList
        return this@BottomNavigationBar
    }

    fun setUnSelectRes(unSelectList: MutableList<Int>): BottomNavigationBar {
        svgUnSelectList = unSelectList
        return this@BottomNavigationBar
    }

    private inner class BottomBarAdapter :
        BaseQuickAdapter<BottomTabBean, BaseViewHolder>(R.layout.item_bottom_tab) {
        override fun convert(holder: BaseViewHolder, item: BottomTabBean) {
            val title = holder.getView<TextView>(R.id.tv_dynamic_title)
            holder.setText(R.id.tv_dynamic_title, item.title)
            if (mCurrentSelectIndex == holder.absoluteAdapterPosition) {
                holder.setImageResource(R.id.img_dynamic, 0)
                // The title's selected flag records that the animation is already loaded for this
                // holder, so rebinding the selected tab does not restart it; the flag is cleared
                // when the holder binds as unselected.
                if (!title.isSelected) {
                    SvgUtil.loadSvg(item.checkIcon, holder.getView<SVGAImageView>(R.id.svg_img_dynamic))
                }
                title.isSelected = true
                holder.setGone(R.id.tv_dynamic_badge, true)
            } else {
                holder.setImageResource(R.id.img_dynamic, item.uncheckIcon)
                holder.getView<TextView>(R.id.tv_dynamic_title).isSelected = false
                // A badge of 0 is hidden; above 99 the text shows "99+" with the second
                // background, so 150 shows "99+" and 7 shows "7".
                holder.setGone(R.id.tv_dynamic_badge, item.badge == 0)
                holder.setText(
                    R.id.tv_dynamic_badge,
                    if (item.badge > 99) "99+" else item.badge.toString()
                )
                holder.setBackgroundResource(
                    R.id.tv_dynamic_badge,
                    if (item.badge > 99) R.drawable.message_number_circle_2 else R.drawable.message_number_circle
                )
            }
        }
    }
}
