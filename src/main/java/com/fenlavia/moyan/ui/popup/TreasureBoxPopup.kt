/*
 * Shows a centered popup listing treasure-box prizes in a grid. When the confirm button is tapped,
 * it passes the same TreasureBoxInfo back to the caller's callback and dismisses. onCreate binds
 * the layout, wires the confirm click to onClick and fills the inner adapter from chargedShowList.
 * The grid's span lookup decides how many cards share a row from the prize count, and the
 * adapter's convert sizes and aligns each card to match, so both rules must change together.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.BoxItem
import com.fenlavia.moyan.bean.TreasureBoxInfo
import com.fenlavia.moyan.databinding.LayoutTreasureBoxPopupBinding
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class TreasureBoxPopup : CenterPopupView, View.OnClickListener {

    private lateinit var binding: LayoutTreasureBoxPopupBinding
    private lateinit var mAdapter: BoxAdapter
    /**
     * Six spans divide evenly into rows of one, two, three or six cards.
     */
    private var mTotalSpanCount = 6
    /**
     * Rewritten on every getSpanSize call, so it only holds the cards-per-row of the last queried
     * position.
     */
    private var mEachLineCount = 1

    /**
     * Both are set only by the three-argument constructor, and onCreate and onClick read them, so
     * the popup must be built with that constructor before it is shown.
     */
    private lateinit var mCallBack: ((treasureBoxInfo: TreasureBoxInfo) -> Unit)
    private lateinit var mTreasureBoxInfo: TreasureBoxInfo

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        boxInfo: TreasureBoxInfo,
        callBack: (TreasureBoxInfo) -> Unit
    ) : this(context) {
        mCallBack = callBack
        mTreasureBoxInfo = boxInfo
    }

    /**
     * Only the confirm button is handled; other ids do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_box_confirm -> {
                mCallBack.invoke(mTreasureBoxInfo)
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutTreasureBoxPopupBinding.bind(popupImplView).apply {
            actionBoxConfirm.setOnClickListener(this@TreasureBoxPopup)
        }
        mAdapter = BoxAdapter()

        val manager = GridLayoutManager(context, mTotalSpanCount).also { layoutManager ->
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // 根据奖品总数决定每行显示的个数
                override fun getSpanSize(position: Int): Int {
                    // Cards per row by count: under four, all share one row (three prizes give
                    // span 2 each). Exactly four gives two per row, and an even count above four
                    // gives three per row (six is two rows of three). An odd count above four puts
                    // all but the last three two per row, e.g. seven gives rows of 2, 2 and 3.
                    mEachLineCount = if (mAdapter.data.size < 4) {
                        mAdapter.data.size
                    } else if (mAdapter.data.size > 4 && mAdapter.data.size % 2 != 0) {
                        if (position < mAdapter.data.size - 3) {
                            2
                        } else {
                            3
                        }
                    } else {
                        if (mAdapter.data.size > 4) {
                            if (mAdapter.data.size % 2 != 0) 2 else 3
                        } else {
                            2
                        }
                    }
                    // Each card takes its share of the six spans, e.g. three per row gives span 2.
                    return mTotalSpanCount / mEachLineCount
                }
            }

        }
        binding.recyclerBox.let {
            it.layoutManager = manager
            it.adapter = mAdapter
        }
        mAdapter.setList(mTreasureBoxInfo.chargedShowList)
    }

    override fun getImplLayoutId(): Int = R.layout.layout_treasure_box_popup

    inner class BoxAdapter :
        BaseQuickAdapter<BoxItem, BaseViewHolder>(R.layout.item_treasure_box) {
        // 获取屏幕宽度，并设置每个item的宽度为屏幕宽度的四分之一
        private val widthSize: Int = ScreenUtils.getAppScreenWidth() / 4
        /**
         * Ten dp in pixels, used as the gap around cards.
         */
        private val margin = SizeUtils.dp2px(10f)
        /**
         * Sizes each card as a square a quarter of the screen wide and places it inside its grid
         * cell by the same count rules as the span lookup. The layout-params cast below requires
         * the card container's parent in the item layout to be a RelativeLayout.
         */
        override fun convert(holder: BaseViewHolder, item: BoxItem) {
            holder.setText(R.id.tv_box_amount, item.title)
            // 根据图片地址的后缀判断使用SVGA还是普通图片加载
            if (item.icon.endsWith(".svga")) {
                SvgUtil.loadSvg(item.icon, holder.getView(R.id.iv_box_icon))
            } else {
                ImageLoaderUtil.loadImg(holder.getView(R.id.iv_box_icon), item.icon)
            }
            // 获取当前卡片的布局参数，并设置宽度等
            val layoutParams = holder.getView<LinearLayoutCompat>(R.id.ll_treasure_container)
                .layoutParams as RelativeLayout.LayoutParams

            // Under five prizes, even counts (2 or 4) sit as pairs and odd counts (1 or 3) are
            // centered in their cells.
            if (data.size < 5) {
                if (data.size % 2 == 0) {
                    layoutParams.height = widthSize
                    // 设置宽度为屏幕宽度的四分之一
                    layoutParams.width = widthSize
                    layoutParams.bottomMargin = margin
                    // The second card of each pair hugs the start of its cell and the first hugs
                    // the end, so a pair sits close together around the middle. For example,
                    // position 0 aligns to the end and position 1 to the start.
                    if ((holder.absoluteAdapterPosition + 1) % 2 == 0) {
                        layoutParams.marginStart = margin
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
                    } else {
                        layoutParams.marginEnd = margin
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                    }
                } else {
                    layoutParams.height = widthSize
                    // 设置宽度为屏幕宽度的四分之一
                    layoutParams.width = widthSize
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                    layoutParams.setMargins(margin, margin, margin, margin)
                }

            } else { // 当奖品数量大于等于5个时，总数为奇数则除最后一行三个外其他都为一行两个
                // Even counts of six or more fill rows of three, each card centered in its cell.
                if (data.size % 2 == 0) {
                    layoutParams.height = widthSize
                    // 设置宽度为屏幕宽度的四分之一
                    layoutParams.width = widthSize
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                    layoutParams.setMargins(margin, margin, margin, margin)
                } else {
                    // Positions before the last three are paired as above. With five prizes,
                    // positions 0 and 1 form a pair and positions 2 to 4 are centered three in a
                    // row.
                    if (holder.absoluteAdapterPosition < data.size - 3) {
                        layoutParams.height = widthSize
                        // 设置宽度为屏幕宽度的四分之一
                        layoutParams.width = widthSize
                        layoutParams.bottomMargin = margin
                        if ((holder.absoluteAdapterPosition + 1) % 2 == 0) {
                            layoutParams.marginStart = margin
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
                        } else {
                            layoutParams.marginEnd = margin
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                        }
                    } else {
                        layoutParams.height = widthSize
                        // 设置宽度为屏幕宽度的四分之一
                        layoutParams.width = widthSize
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                        layoutParams.setMargins(margin, margin, margin, margin)
                    }
                }
            }
        }
    }
}
