/*
 * Supplies a MagicIndicator common navigator with one text tab per title and a line indicator
 * under the selected tab. The navigator asks for getCount, builds each tab through getTitleView
 * and takes its indicator from getIndicator. Each tab is a CustomPagerTitleTextView that switches
 * between the normal and selected color, size and boldness, and a tap on it passes its index to
 * callBack. The color arguments are resource ids, which become color ints only when the views are
 * built.
 */
package com.fenlavia.moyan.adapter

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

import com.fenlavia.moyan.R
import com.fenlavia.moyan.widget.CustomPagerTitleTextView

import com.blankj.utilcode.util.SizeUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * getCount and getTitleView read titleList at call time, so any index passed in must be within its
 * current size.
 */
class NavigationAdapter(
    private val titleList: MutableList<String>,
    private val indicator: IPagerIndicator? = null,
    private val bold: Boolean = true,
    private val selectColor: Int = R.color.color_333,
    private val normalColor: Int = R.color.color_333,
    private val indicatorColor: Int = R.color.colorAccent,
    private val selectSize: Float = 20F,
    private val normalSize: Float = 16F,
    private val callBack: (index: Int) -> Unit
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = titleList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return CustomPagerTitleTextView(context).apply {
            normalColor = ContextCompat.getColor(context, this@NavigationAdapter.normalColor)
            selectedColor = ContextCompat.getColor(context, this@NavigationAdapter.selectColor)
            selectBold(bold)
            setSelectSize(this@NavigationAdapter.selectSize)
            setNormalSize(this@NavigationAdapter.normalSize)
            text = titleList[index]
            // The click only reports the index, so switching the page is left to callBack.
            setOnClickListener { callBack.invoke(index) }
        }
    }

    /**
     * A supplied indicator takes precedence, and the line indicator built here is returned only
     * when indicator is null.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val mLinePagerIndicator =
            LinePagerIndicator(context).apply {
                // MODE_EXACTLY gives the line a fixed width of 15dp rather than the title's width,
                // with a 4dp height and rounded ends.
                mode = LinePagerIndicator.MODE_EXACTLY
                roundRadius = SizeUtils.dp2px(18.0F).toFloat()
                lineHeight = SizeUtils.dp2px(4.0F).toFloat()
                lineWidth = SizeUtils.dp2px(15F).toFloat()
                startInterpolator = AccelerateInterpolator();
                endInterpolator = DecelerateInterpolator(2F);
                setColors(ContextCompat.getColor(context, indicatorColor))
            }
        return indicator ?: mLinePagerIndicator
    }
}
