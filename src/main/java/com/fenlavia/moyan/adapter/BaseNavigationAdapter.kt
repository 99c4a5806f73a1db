/*
 * Supplies a CommonNavigator with one title view per string plus a line indicator. Each title
 * takes its colours and sizes from the constructor, and a tap only calls callBack with that
 * title's index, so the caller must move the pager itself. A non-null indicator passed in replaces
 * the built-in line.
 */
package com.fenlavia.moyan.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.fenlavia.moyan.R
import com.fenlavia.moyan.widget.CustomPagerTitleTextView

import com.blankj.utilcode.util.SizeUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 基础：导航适配器
 */
class BaseNavigationAdapter(

    /**
     * 标题数据
     */
    private val titleList: List<String>,

    /**
     * 指示器
     */
    private val indicator: IPagerIndicator? = null,

    /**
     * 是否启用加粗
     */
    private val bold: Boolean = true,

    /**
     * 选中颜色
     */
    private val selectColor: Int = R.color.color_333,

    /**
     * 正常状态的颜色
     */
    private val normalColor: Int = R.color.color_333,

    /**
     * 指示器颜色
     */
    private val indicatorColor: Int = R.color.colorAccent,


    /**
     * 选中大小
     */
    private val selectSize: Float = 18f,

    /**
     * 正常大小
     */
    private val normalSize: Float = 14f,

    /**
     * 点击回调
     */
    private val callBack: (Int) -> Unit
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titleList.size
    }

    /**
     * The rounded line is built on every call even when a custom indicator exists; the run block
     * returns indicator when non-null, otherwise the new line.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY makes the line use the fixed lineWidth of 15dp instead of the title's
            // width.
            mode = LinePagerIndicator.MODE_EXACTLY
            roundRadius = SizeUtils.dp2px(18f).toFloat()
            lineHeight = SizeUtils.dp2px(4f).toFloat()
            lineWidth = SizeUtils.dp2px(15f).toFloat()
            yOffset = SizeUtils.dp2px(4f).toFloat()
            setColors(ContextCompat.getColor(context, indicatorColor))
        }.run {
            indicator ?: this
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return CustomPagerTitleTextView(context).apply {
            // The qualified names are needed because the title view's own color properties shadow
            // the adapter's; the adapter holds color resource ids, resolved to ints here.
            normalColor = ContextCompat.getColor(context, this@BaseNavigationAdapter.normalColor)
            selectedColor = ContextCompat.getColor(context, this@BaseNavigationAdapter.selectColor)
            selectBold(bold)
            // With bold off both sizes become 14 whatever was passed in, so tabs keep the same
            // size when selected.
            if (!bold) {
                selectSize = 14f
                normalSize = 14f
            } else {
                selectSize = this@BaseNavigationAdapter.selectSize
                normalSize = this@BaseNavigationAdapter.normalSize
            }
            setPadding(SizeUtils.dp2px(13f), 0, SizeUtils.dp2px(13f), 0)
            text = titleList[index]
            // Each listener captures its own index, so a tap reports that tab's position.
            setOnClickListener {
                callBack(index)
            }
        }

    }
}
