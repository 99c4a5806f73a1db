package com.fenlavia.moyan.listener

import com.gcssloop.widget.PagerGridLayoutManager

/** PageListener with empty callbacks; override the ones needed. */
open class BasePagerGridLayoutListener : PagerGridLayoutManager.PageListener {
    override fun onPageSizeChanged(pageSize: Int) {}

    override fun onPageSelect(pageIndex: Int) {}
}
