/*
 * Shows a centered level-up popup for charm or wealth levels, built around an SVGA animation. The
 * notice comes in through the secondary constructor and is read once onCreate runs. onCreate wires
 * the close button and then calls loadSvgAnim. That method loads the animation from the notice's
 * upPop value and overlays three text layers and the avatar image on it. Only after that does it
 * set the item on the view and start playback.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.push.LevelUpNotice
import com.fenlavia.moyan.kt.urlToBitmap
import com.fenlavia.moyan.utils.SvgUtil
import com.opensource.svgaplayer.SVGADynamicEntity
import com.blankj.utilcode.util.ScreenUtils
import com.fenlavia.moyan.databinding.LayoutCharmTipBinding

/**
 * 魅力等级或者财富等级升级弹窗
 */
class CharmUpdatePopup(context: Context) : CenterPopupView(context) {

    private lateinit var mNotice: LevelUpNotice

    /**
     * Binds lazily because popupImplView exists only after the layout is inflated; the first use
     * is in onCreate.
     */
    private val binding by lazy { LayoutCharmTipBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.layout_charm_tip

    /**
     * Lets the popup grow as wide as the full screen.
     */
    override fun getMaxWidth(): Int = (ScreenUtils.getScreenWidth() )

    constructor(context: Context, levelUpNotice: LevelUpNotice): this(context) {
        this.mNotice = levelUpNotice
    }

    override fun onCreate() {
        super.onCreate()
        binding.actionCloseUpdate.setOnClickListener {
            dismiss()
        }
        loadSvgAnim()
    }

    private fun loadSvgAnim() {
        SvgUtil.loadSvgVideoEntity(
            mNotice.upPop, binding.svgCharmUpdate, 1, {
                // Replaces named layers of the loaded animation with text and images supplied at
                // runtime.
                val dynamicItem = SVGADynamicEntity()
                dynamicItem.setDynamicText(
                    mNotice.remark,
                    TextPaint().apply {
                        this.color = Color.WHITE
                        this.textSize = 22f
                        this.style = Paint.Style.FILL
                        this.textAlign = Paint.Align.CENTER
                    },
                    "img_23"
                )

                // A type of 1 selects the charm wording ("charm value has been upgraded to"); any
                // other value selects the wealth wording.
                dynamicItem.setDynamicText(
                    "恭喜！你的${if (mNotice.type == 1) "魅力值" else "财富值"}已经升级到",
                    TextPaint().apply {
                        this.color = Color.parseColor("#656565")
                        this.textSize = 26f
                        this.style = Paint.Style.FILL
                        this.textAlign = Paint.Align.CENTER
                    },
                    "img_45"
                )

                // Level and remark are joined with no separator, so level 5 with remark "abc"
                // gives "LV5abc".
                dynamicItem.setDynamicText(
                    "LV${mNotice.level}${mNotice.remark}",
                    TextPaint().apply {
                        this.color = Color.parseColor("#656565")
                        this.textSize = 26f
                        this.style = Paint.Style.FILL
                        this.textAlign = Paint.Align.CENTER
                    },
                    "img_49"
                )
                // The video item is set and playback starts only inside the bitmap callback, so
                // the animation appears only after the avatar image arrives.
                mNotice.avatar.urlToBitmap(context) { bitmap ->
                    dynamicItem.setDynamicImage(bitmap, "img_24")
                    binding.svgCharmUpdate?.setVideoItem(it, dynamicItem)
                    binding.svgCharmUpdate?.startAnimation()
                }
            }
        )
    }
}
