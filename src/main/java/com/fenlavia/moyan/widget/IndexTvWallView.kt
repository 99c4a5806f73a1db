/*
 * Shows a gift broadcast banner whose look, button state and linked text all come from one
 * TvWallInfo passed to updateTvWall. Level 1 to 4 picks the background and button style, and a
 * positive expire starts a countdown that locks the button until it ends. The message text is
 * built with a bracketed gift name whose index range, plus optional avatar placeholders, goes to
 * ImageSpanObj.createTvWallSpan with a callback that runs handleTvWallClick. onDetachedFromWindow
 * disposes the countdown and clears the binding, so updateTvWall must not run after detach because
 * the binding getter would then throw.
 */
package com.fenlavia.moyan.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.TvWallInfo
import com.fenlavia.moyan.common.Constants
import com.fenlavia.moyan.databinding.LayoutIndexTvWallBinding
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.kt.handleLink
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.activity.WebViewActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.chat.group.SquareHallActivity
import com.fenlavia.moyan.ui.activity.live.LiveAudienceActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyDetailActivity
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.ImageSpanObj
import com.fenlavia.moyan.utils.ImgSpanData
import com.fenlavia.moyan.utils.SvgUtil
import com.klinker.android.link_builder.applyLinks
import com.klinker.android.link_builder.Link
import com.blankj.utilcode.util.SizeUtils
import io.reactivex.rxjava3.disposables.Disposable

class IndexTvWallView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr){

    /**
     * Throws if read while _binding is null, which is the case after onDetachedFromWindow.
     */
    private val binding get() = _binding!!
    private var _binding: LayoutIndexTvWallBinding? = null
    private var mTvCountDownDisposable: Disposable? = null
    private var level = 1

    init {
        // Inflating with this as the root attaches the layout to the view, so the result can be
        // bound directly.
        val view = inflate(context, R.layout.layout_index_tv_wall, this)
        _binding = LayoutIndexTvWallBinding.bind(view)
        binding.actionTvWall.setOnClickListener {
            WebViewActivity.actionStart(context,Constants.URL_TV_WALL)
        }
    }

    /**
     * Adds clickable links to tvWallContent for the sender name and the receiver name, plus the
     * place name when it is not empty. Each link opens the matching profile or place screen, and
     * this is run as the callback handed to createTvWallSpan.
     */
    private fun handleTvWallClick(tvWall:TvWallInfo){
        val itemList = ArrayList<Link>()
        itemList.add(handleLink(tvWall.senderName, R.color.color_tv_wall_name).setOnClickListener {
            PersonalCenterActivity.actionStart(context, tvWall.sender, tvWall.senderAvatar)
        })
        itemList.add(handleLink(tvWall.receiverName, R.color.color_tv_wall_name).setOnClickListener {
            PersonalCenterActivity.actionStart(context, tvWall.receiver, tvWall.receiverAvatar)
        })
        if (!TextUtils.isEmpty(tvWall.placeName)) {
            itemList.add(handleLink(tvWall.placeName, R.color.color_tv_wall_group).setOnClickListener {
                // Only types 2, 3 and 4 open a screen, and any other type makes a place-name click
                // do nothing.
                when (tvWall.type) {
                    2 -> SquareHallActivity.actionStart(context)
                    3 -> FamilyDetailActivity.actionStart(context,tvWall.placeId)
                    4 -> LiveAudienceActivity.actionStart(context, tvWall.placeId)
                }
            })
        }
        binding.tvWallContent.applyLinks(itemList)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown so its callbacks do not reach the binding that is cleared on the
        // next line.
        mTvCountDownDisposable?.dispose()
        _binding = null
    }

    fun updateTvWall(tvWall: TvWallInfo?){
        // Passes true when tvWall is null, and every later step also checks for null, so a null
        // call only changes visibility.
        setGone(tvWall == null)
        level = tvWall?.level ?: 1
        // A level outside 1 to 4, or a null info, matches no branch, so the background and button
        // style stay as the previous call left them.
        when (tvWall?.level) {
            1 -> {//默认背景
                binding.flToutiaoContainer.setGone(true)
                binding.svgTvWallBg.setImageResource(R.mipmap.img_tv_wall_default_bg)
                binding.actionTvWall.apply {
                    setBackgroundResource(R.drawable.shape_tv_wall_bg_x10)
                    setTextColor(getColor(R.color.colorAccent))
                }
            }
            2 -> {//15秒以上效果
                binding.flToutiaoContainer.setGone(true)
                SvgUtil.loadSvg("svg_tv_wall_15s.svga", binding.svgTvWallBg)
                binding.actionTvWall.apply {
                    setBackgroundResource(R.drawable.shape_tv_wall_bg_x10)
                    setTextColor(getColor(R.color.colorAccent))
                }
            }
            3 -> {//30秒以上效果
                binding.flToutiaoContainer.setGone(true)
                SvgUtil.loadSvg("svg_tv_wall_30s.svga", binding.svgTvWallBg)
                binding.actionTvWall.apply {
                    setBackgroundResource(R.drawable.shape_tv_wall_bg_x10)
                    setTextColor(getColor(R.color.colorAccent))
                }
            }
            4 -> {//60秒以上效果
                binding.flToutiaoContainer.setGone(false)
                // Only level 4 shows the separate avatar container, because levels 4 and up build
                // their text without avatar placeholders.
                ImageLoaderUtil.loadImg(binding.ivTvWallAvatar,tvWall.senderAvatar)
                SvgUtil.loadSvg("svg_tv_wall_60s.svga", binding.svgTvWallBg)
                binding.actionTvWall.apply {
                    setBackgroundResource(R.drawable.shape_white_soild_x20)
                    setTextColor(getColor(R.color.color_tv_wall))
                }
            }
        }
        //倒计时期间锁定上电视按钮，结束后恢复
        if (tvWall != null && tvWall.expire > 0) {
            // Disposing first keeps a single timer writing to the button when updates arrive
            // before the last countdown ends.
            mTvCountDownDisposable?.dispose()
            mTvCountDownDisposable = countDown(tvWall.expire, true, { int ->
                binding.actionTvWall.apply {
                    isEnabled = false
                    isClickable = false
                    text = String.format("锁屏%ss",int)
                }
            }, {
                binding.actionTvWall.apply {
                    isEnabled = true
                    isClickable = true
                    text = "上电视"
                }
            })
        }
        if (tvWall != null) {
            // Levels 1 to 3 put avatar placeholders before both names, while higher levels use
            // plain text.
            if (tvWall.level <= 3) {
                val content: String = if (!TextUtils.isEmpty(tvWall.placeName)){
                    "[头像0]${tvWall.senderName}在${tvWall.placeName}赠送了[头像1]${tvWall.receiverName}${tvWall.giftQty}个[${tvWall.giftName}]一起祝福吧\uD83D\uDC4F\uD83D\uDC4F\uD83D\uDC4F"
                }else{
                    "[头像0]${tvWall.senderName}赠送了[头像1]${tvWall.receiverName}${tvWall.giftQty}个[${tvWall.giftName}]一起祝福吧\uD83D\uDC4F\uD83D\uDC4F\uD83D\uDC4F"
                }
                val imgSpanStart = content.indexOf("[${tvWall.giftName}]")
                // The extra 2 covers the two brackets. For example, with giftName "Rose" found at
                // index 10, the range is 10 to 16, which spans "[Rose]".
                val imgSpanEnd = imgSpanStart + tvWall.giftName.length + 2
                // Both avatars must be non-empty for the two placeholders to get images. If either
                // is empty, the text is shown without the placeholders.
                if (!TextUtils.isEmpty(tvWall.senderAvatar) && !TextUtils.isEmpty(tvWall.receiverAvatar)){
                    ImageSpanObj.createTvWallSpan(content,binding.tvWallContent, arrayListOf(ImgSpanData(tvWall.senderAvatar,SizeUtils.dp2px(15f), SizeUtils.dp2px(15f)),
                        ImgSpanData(tvWall.receiverAvatar,SizeUtils.dp2px(15f), SizeUtils.dp2px(15f))), {
                        handleTvWallClick(tvWall)
                    },imgSpanStart,imgSpanEnd)
                } else {
                    // Removing the two placeholders shifts the gift name left, so its index is
                    // searched again in the new string. Both placeholders come before the gift, so
                    // the shift is the length of both placeholders.
                    val plain = content.replace("[头像0]", "").replace("[头像1]", "")
                    val plainStart = plain.indexOf("[${tvWall.giftName}]")
                    // A null image list means no avatar images are placed, but the gift range and
                    // click callback are still passed.
                    ImageSpanObj.createTvWallSpan(plain,binding.tvWallContent,null, {
                        handleTvWallClick(tvWall)
                    },plainStart,plainStart + tvWall.giftName.length + 2)
                }
            } else {
                val content: String = if (!TextUtils.isEmpty(tvWall.placeName)){
                    "${tvWall.senderName}在${tvWall.placeName}赠送了${tvWall.receiverName}${tvWall.giftQty}个[${tvWall.giftName}]一起祝福他们吧\uD83D\uDC4F\uD83D\uDC4F\uD83D\uDC4F"
                }else{
                    "${tvWall.senderName}赠送了${tvWall.receiverName}${tvWall.giftQty}个[${tvWall.giftName}]一起祝福他们吧\uD83D\uDC4F\uD83D\uDC4F\uD83D\uDC4F"
                }
                val imgSpanStart = content.indexOf("[${tvWall.giftName}]")
                val imgSpanEnd = imgSpanStart + tvWall.giftName.length + 2
                // Higher levels never pass avatar images, even when the avatar URLs are set.
                ImageSpanObj.createTvWallSpan(content,binding.tvWallContent,null, {
                    handleTvWallClick(tvWall)
                },imgSpanStart,imgSpanEnd)
            }
        }
    }
}
