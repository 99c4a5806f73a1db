/*
 * Effect animations layered over the top activity through App.instance.showView and hideView, or
 * inside a container the caller passes. Most SVGA effects go through playOnce, which parses a file
 * from assets or a URL, plays it once and calls its end lambda on finish or on parse failure;
 * those end lambdas remove the view and then run callBack, so chained effects such as the
 * GiftPlayFuncUtils queue keep moving. Other effects slide or scale in, hold, fade and remove
 * their view.
 */
package com.fenlavia.moyan.kt

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.RtmMessageInfo
import com.fenlavia.moyan.bean.chat.AccostPresentInfo
import com.fenlavia.moyan.bean.chat.VipChangeData
import com.fenlavia.moyan.bean.chat.group.NoticeGroup
import com.fenlavia.moyan.bean.live.VipRecommendHot
import com.fenlavia.moyan.bean.push.PresentNotice
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.LayoutAccostAnimationBinding
import com.fenlavia.moyan.databinding.LayoutCarAnimationBinding
import com.fenlavia.moyan.databinding.LayoutGiftAnimationBinding
import com.fenlavia.moyan.databinding.LayoutLikeAnimationBinding
import com.fenlavia.moyan.databinding.LayoutLowVipUserEnterGroupBinding
import com.fenlavia.moyan.databinding.LayoutPresentAnimationBinding
import com.fenlavia.moyan.databinding.LayoutSpeedSuccessAnimationBinding
import com.fenlavia.moyan.databinding.LayoutUserTypeOneEnterGroupBinding
import com.fenlavia.moyan.databinding.LayoutVipEnterAnimationBinding
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.utils.queue.GiftPlayFuncUtils
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * Plays the animation (an assets file name or a URL) once; end runs when it has finished, and also
 * when it can't be loaded, so queued effects never wait for ever.
 */
private fun SVGAImageView.playOnce(
    source: String?,
    onLoaded: (SVGAVideoEntity) -> Unit = {
        setVideoItem(it)
        startAnimation()
    },
    end: () -> Unit
) {
    // Null or empty source: nothing is parsed and end runs at once, so the caller's cleanup still
    // happens.
    if (source.isNullOrEmpty()) return end()
    // One loop means onFinished fires after a single play; the callback is set before decoding so
    // it is ready when onLoaded starts the animation.
    loops = 1
    callback = object : SvgUtil.SimpleSvgViewCallback() {
        override fun onFinished() = end()
    }
    // Success hands the entity to onLoaded (by default set and start it); failure goes straight to
    // end, since nothing would ever finish.
    val completion = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) = onLoaded(videoItem)
        override fun onError() = end()
    }
    // Sources starting with http are fetched as URLs; anything else, e.g. svg_vip_earl.svga, is
    // read from assets.
    if (source.startsWith("http")) SVGAParser.shareParser().decodeFromURL(URL(source), completion)
    else SVGAParser.shareParser().decodeFromAssets(source, completion)
}

private fun inflater() = LayoutInflater.from(App.context)

/** Shows view over the top activity for stay ms, sliding in from the side, then removes it. */
private fun slideInWindow(view: View, stay: Long, callBack: () -> Unit) {
    App.instance.showView(view, FrameLayout.LayoutParams(-2, -2).apply { topMargin = SizeUtils.dp2px(120f) }, Gravity.TOP or Gravity.START)
    // Starts 300dp left of its place, slides in over 400ms, holds stay ms, fades over 300ms, then
    // is removed before callBack; stay 3000 means about 3.7s on screen.
    view.translationX = -SizeUtils.dp2px(300f).toFloat()
    view.animate().translationX(0f).setDuration(400).withEndAction {
        view.animate().alpha(0f).setStartDelay(stay).setDuration(300).withEndAction {
            App.instance.hideView(view)
            callBack()
        }.start()
    }.start()
}

/**
 * White, left-aligned fill paint for SVGA captions; size is in pixels, as TextPaint.textSize takes
 * it.
 */
private fun textPaint(size: Float) = TextPaint().apply {
    color = Color.WHITE
    textSize = size
    style = Paint.Style.FILL
    textAlign = Paint.Align.LEFT
}

/**
 * 全屏播放礼物/座驾动画
 */
fun String.showGiftAnimationInWindow(callBack: () -> Unit = ShowGiftAnimationInWindowEmpty) {
    val binding = LayoutGiftAnimationBinding.inflate(inflater())
    // Full-screen overlay; playOnce's end hides it and then runs callBack whether the animation
    // finished or failed to load.
    App.instance.showView(binding.root, FrameLayout.LayoutParams(-1, -1))
    binding.giftSvgaImage.playOnce(this) {
        App.instance.hideView(binding.root)
        callBack()
    }
}

/**
 * Without JvmName this top-level function and the String extension would both compile to
 * showGiftAnimationInWindow(String, Function0) and clash; the same holds for the other Of
 * overloads.
 */
@JvmName("showGiftAnimationInWindowOf")
fun showGiftAnimationInWindow(anim: String, callBack: () -> Unit = ShowGiftAnimationInWindowEmpty) =
    anim.showGiftAnimationInWindow(callBack)

/**
 * 礼物动画排队播放: gifts arriving together play one after the other.
 */
fun showGiftPlayTaskQueen(anim: String) {
    // The task completes through ShowGiftPlayTaskQueenFinish; playOnce calls end on parse failure
    // too, so a broken animation still completes its task.
    GiftPlayFuncUtils.addFunc { anim.showGiftAnimationInWindow(ShowGiftPlayTaskQueenFinish) }
}

@JvmName("showGiftPlayTaskQueenOf")
fun String.showGiftPlayTaskQueen() = showGiftPlayTaskQueen(this)

/**
 * 座驾预览: the car animation with the user's own avatar and the car's name.
 */
fun showCarAnimationInWindow(dynamicIcon: String, title: String, callBack: () -> Unit = ShowCarAnimationInWindowEmpty) {
    val binding = LayoutCarAnimationBinding.inflate(inflater())
    App.instance.showView(binding.root, FrameLayout.LayoutParams(-1, -1))
    val user = LitePalUtils.getUserDao()
    // This onLoaded does not start the animation itself: it sets the caption under key_words and
    // leaves the start to ShowCarAnimationPortraitLoaded once the avatar bitmap arrives;
    // urlToBitmap also calls back, with a 1x1 bitmap, when loading fails.
    binding.giftSvgaImage.playOnce(dynamicIcon, { entity ->
        val dynamicItem = SVGADynamicEntity()
        dynamicItem.setDynamicText("${user.name}驾驶${title}来了", textPaint(26f), "key_words")
        user.avatar.urlToBitmap(App.context, callBack = ShowCarAnimationPortraitLoaded(dynamicItem, binding.giftSvgaImage, entity))
    }) {
        App.instance.hideView(binding.root)
        callBack()
    }
}

/**
 * 用户乘坐座驾进群的全屏动画
 */
fun showEnterGroupInWindow(group: NoticeGroup, callBack: () -> Unit = ShowEnterGroupInWindowEmpty) {
    val binding = LayoutVipEnterAnimationBinding.inflate(inflater())
    // One dismiss action serves both the early return and playOnce's end.
    val dismiss = ShowEnterGroupInWindowDismiss(binding.root, callBack)
    // Without a car animation or an avatar the overlay is never shown and dismiss runs straight
    // away.
    if (group.carAnim.isNullOrEmpty() || group.avatar.isNullOrEmpty()) return dismiss()
    App.instance.showView(binding.root, FrameLayout.LayoutParams(-1, -1))
    // The span colours only the first userName.length characters, i.e. the user name in
    // '<userName>乘坐<carName>来了'.
    val words = SpannableStringBuilder("${group.userName}乘坐${group.carName}来了")
    words.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(App.context, R.color.color_FFE326)),
        0, group.userName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    // onLoaded is ShowEnterGroupSvgLoaded, given the coloured caption and a 24px paint; parse
    // failure or the finished play runs dismiss.
    binding.svgUserCar.playOnce(group.carAnim, ShowEnterGroupSvgLoaded(group, words, textPaint(24f), binding.svgUserCar), dismiss)
}

/**
 * 用户进场通知 shown in the screen's own container: with a car the car animation plays, otherwise
 * a name strip slides in.
 */
fun NoticeGroup.showOriginEnterInActivity(activity: Activity, container: ViewGroup, callBack: () -> Unit) {
    // A finishing or destroyed activity gets no views, but callBack still runs at once so the
    // caller is not left waiting.
    if (activity.isFinishing || activity.isDestroyed) return callBack()
    if (!carAnim.isNullOrEmpty()) {
        // Inflating with attachToParent true adds the layout to container immediately; the end
        // lambda removes it by binding.root.
        val binding = LayoutUserTypeOneEnterGroupBinding.inflate(LayoutInflater.from(activity), container, true)
        binding.tvUserEnterInfo.text = "${userName}乘坐${carName}进来了"
        binding.svgUserCar.playOnce(carAnim, { entity ->
            val dynamicItem = SVGADynamicEntity()
            // urlToBitmap returns Unit, so the elvis branch runs only when avatar is null,
            // starting the animation with no portrait; otherwise
            // ShowCarAnimationPortraitLoadedSecond gets the entity once the bitmap arrives.
            avatar?.urlToBitmap(activity, callBack = ShowCarAnimationPortraitLoadedSecond(dynamicItem, binding.svgUserCar, entity))
                ?: binding.svgUserCar.run { setVideoItem(entity); startAnimation() }
        }) {
            container.removeView(binding.root)
            callBack()
        }
        return
    }
    val binding = LayoutLowVipUserEnterGroupBinding.inflate(LayoutInflater.from(activity), container, true)
    binding.tvUserName.text = "${userName} 进来了"
    // Slides in from one container width to the right over 500ms, holds 1.5s, fades over 300ms; a
    // container not yet laid out has width 0, so the strip just appears in place.
    binding.root.translationX = container.width.toFloat()
    binding.root.animate().translationX(0f).setDuration(500).withEndAction {
        binding.root.animate().alpha(0f).setStartDelay(1500).setDuration(300).withEndAction {
            container.removeView(binding.root)
            callBack()
        }.start()
    }.start()
}

@JvmName("showOriginEnterInActivityOf")
fun showOriginEnterInActivity(group: NoticeGroup, activity: Activity, container: ViewGroup, callBack: () -> Unit) =
    group.showOriginEnterInActivity(activity, container, callBack)

/**
 * 群/房间里的送礼通知: sender, receiver and gift slide in over the top activity.
 */
fun showPresentViewInWindow(notice: PresentNotice, callBack: () -> Unit = ShowPresentViewInWindowEmpty) {
    val binding = LayoutPresentAnimationBinding.inflate(inflater())
    ImageLoaderUtil.loadAvatar(binding.civUserAvatar, notice.sender.avatar)
    ImageLoaderUtil.loadImgWithPlaceholder(binding.ivPresentThumb, notice.gift.icon, R.mipmap.icon_gift_placeholder)
    binding.tvUserName.text = notice.sender.name
    // The strip stays 3 seconds after sliding in.
    binding.tvPresentDes.text = "送给${notice.receiverName} ${notice.gift.name}x${notice.gift.num}"
    slideInWindow(binding.root, 3000, callBack)
}

/**
 * 贵族等级变化
 */
fun showVipViewInWindow(data: VipChangeData, callBack: () -> Unit = {}) {
    val binding = LayoutGiftAnimationBinding.inflate(inflater())
    App.instance.showView(binding.root, FrameLayout.LayoutParams(-1, -1))
    // Bundled asset; the caption replaces key_words and the animation starts as soon as it is
    // parsed, with no image to wait for.
    binding.giftSvgaImage.playOnce("svg_recharge_vip_success.svga", {
        val dynamicItem = SVGADynamicEntity()
        dynamicItem.setDynamicText("恭喜你成为${data.vipName}", textPaint(26f), "key_words")
        binding.giftSvgaImage.setVideoItem(it, dynamicItem)
        binding.giftSvgaImage.startAnimation()
    }) {
        App.instance.hideView(binding.root)
        callBack()
    }
}

/**
 * 直播间VIP推荐
 */
fun showVipRecommendAnim(hot: VipRecommendHot, callBack: () -> Unit) {
    "svg_vip_earl.svga".showGiftAnimationInWindow(callBack)
}

/**
 * 搭讪礼物: the gift flies up in the middle of the top activity.
 */
fun AccostPresentInfo.showAccostAnimationInWindow(callBack: () -> Unit = ShowAccostAnimationInWindowEmpty) {
    val view = LayoutAccostAnimationBinding.inflate(inflater()).root
    ImageLoaderUtil.loadImgWithPlaceholder(view, giftIcon, R.mipmap.icon_gift_placeholder)
    // A 120dp square that grows from 0.2 to 1.2 scale in 600ms, waits 800ms, then rises by its own
    // 120dp while fading over 600ms before removal.
    val size = SizeUtils.dp2px(120f)
    App.instance.showView(view, FrameLayout.LayoutParams(size, size))
    view.scaleX = 0.2f
    view.scaleY = 0.2f
    view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(600).withEndAction {
        view.animate().translationY(-size.toFloat()).alpha(0f).setStartDelay(800).setDuration(600).withEndAction {
            App.instance.hideView(view)
            callBack()
        }.start()
    }.start()
}

@JvmName("showAccostAnimationInWindowOf")
fun showAccostAnimationInWindow(info: AccostPresentInfo, callBack: () -> Unit = ShowAccostAnimationInWindowEmpty) =
    info.showAccostAnimationInWindow(callBack)

/**
 * 动态点赞动画
 */
fun showLikeAnimationInWindow() {
    val view = LayoutLikeAnimationBinding.inflate(inflater()).root
    val size = SizeUtils.dp2px(200f)
    App.instance.showView(view, FrameLayout.LayoutParams(size, size))
    // No callBack here: the view removes itself on animation end or when like.json fails to load;
    // both listeners are attached before playAnimation.
    view.setFailureListener { App.instance.hideView(view) }
    view.addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = App.instance.hideView(view)
    })
    view.setAnimation("like.json")
    view.playAnimation()
}

/**
 * 速配成功: both users' avatars and names over the animation, then callBack (the call starts).
 */
fun showSpeedSuccessAnimationInWindow(info: RtmMessageInfo, svga: String, callBack: () -> Unit) {
    val binding = LayoutSpeedSuccessAnimationBinding.inflate(inflater())
    val self = LitePalUtils.getUserDao()
    ImageLoaderUtil.loadAvatar(binding.ivSpeedLeft, self.avatar)
    binding.tvSpeedLeft.text = self.name
    binding.tvAcceptCountDown.text = "匹配成功"
    // The overlay is shown without waiting for this lookup, so the right-hand avatar and name fill
    // in whenever it returns.
    queryUserFullInfo(info.remote.id.toString()) {
        ImageLoaderUtil.loadAvatar(binding.ivSpeedRight, it.avatar)
        binding.tvSpeedRight.text = it.name
    }
    App.instance.showView(binding.root, FrameLayout.LayoutParams(-1, -1))
    binding.svgSpeedSuccessImg.playOnce(svga) {
        App.instance.hideView(binding.root)
        callBack()
    }
}
