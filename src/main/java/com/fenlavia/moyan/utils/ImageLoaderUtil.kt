/*
 * Wraps Glide requests in one-call loaders that put an image, a blurred image, a video frame or an
 * animated WebP into an ImageView. Every loader first reads a context and returns without starting
 * a request when that context is an Activity that is finishing or destroyed; the WebP loaders
 * check only destroyed. Several loaders rewrite a String url by appending a size suffix such as
 * !720x720 before loading. The object holds no state: each call builds its own request, and into()
 * lets Glide replace whatever request was previously bound to the same view.
 */
package com.fenlavia.moyan.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import com.fenlavia.moyan.R

import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 图片加载工具类
 */
object ImageLoaderUtil {

    /**
     * 加载头像图片，自动添加尺寸后缀
     * @param imgView 目标ImageView
     * @param url 图片URL或资源
     */
    fun loadAvatar(imgView: ImageView, url: Any? = "") {
        val context = imgView.context
        // Skips the load for a finishing or destroyed Activity, because Glide refuses to start
        // requests for a destroyed Activity; the view keeps whatever it showed before.
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return

        // Only String urls are rewritten: "a.jpg!thumb" becomes "a.jpg!720x720" and "a.jpg"
        // becomes "a.jpg!720x720". Any other model, including null or a resource id, goes to Glide
        // unchanged; replace swaps every occurrence of !thumb, not only the trailing one.
        val finalUrl = when (url) {
            is String -> when {
                url.endsWith("!thumb") -> url.replace("!thumb", "!720x720")
                else -> "$url!720x720"
            }
            else -> url
        }

        // Glide.with(imgView) ties the request to the lifecycle of the view's Fragment or
        // Activity, so it pauses and clears with that owner.
        Glide.with(imgView)
            .load(finalUrl)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.mipmap.img_default_placeholder)
            .error(R.mipmap.img_default_placeholder)
            .into(imgView)
    }

    /**
     * 加载头像图片 无需添加后缀
     * @param imgView 目标ImageView
     * @param url 图片URL或资源
     */
    fun loadAvatarNoAddress(imgView: ImageView, url: String? = "") {
        val context = imgView.context
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return

        // Unlike loadAvatar, the url is used as given, with no cross-fade and no error image, so a
        // failed load leaves the placeholder showing.
        Glide.with(imgView).load(url)
            .centerCrop()
            .placeholder(R.mipmap.img_default_placeholder)
            .into(imgView)
    }

    /**
     * 加载普通图片
     * @param imgView 目标ImageView
     * @param url 图片URL或资源
     * @param needOption 是否应用附加选项
     */
    fun loadImg(imgView: ImageView, url: Any? = "", needOption: Boolean = true) {
        val context = imgView.context
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return

        // The two branches differ only in whether centerCrop() is applied. Source, placeholder and error
        // image are the same.
        val request = if (needOption) {
            // RESOURCE caches only the decoded and transformed result on disk, not the original
            // download, so a repeat request with different transformations must fetch the source
            // again.
            Glide.with(imgView).load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.mipmap.img_default_placeholder)
                .error(R.mipmap.img_default_placeholder)
        } else {
            Glide.with(imgView).load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.mipmap.img_default_placeholder)
                .error(R.mipmap.img_default_placeholder)
        }
        // into() also cancels any earlier request still bound to this view, so a recycled
        // ImageView does not end up showing a stale image.
        request.into(imgView)
    }

    /**
     * 加载模糊图片
     * @param imgView 目标ImageView
     * @param url 图片URL
     * @param sampling 采样率
     */
    fun loadImgBlur(imgView: ImageView, url: String? = "", sampling: Int = 3) {
        val context = imgView.context
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return

        // BlurTransformation(15, sampling) blurs with radius 15 after shrinking the bitmap by the
        // sampling factor. With the default 3, a 720x720 image is blurred at 240x240 and then
        // displayed scaled up, so a larger sampling means less work per blur.
        Glide.with(imgView)
            .load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(15, sampling)))
            .placeholder(R.mipmap.img_default_placeholder)
            .into(imgView)
    }

    /**
     * 加载模糊图片，并自动添加尺寸后缀
     * @param imgView 目标ImageView
     * @param url 图片URL
     * @param sampling 采样率
     */
    fun loadImgBlurAndSuffix(imgView: ImageView, url: String, sampling: Int = 3) {
        val context = imgView.context
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return

        // Unlike loadAvatar, no !thumb check is made before the suffix is appended. There is also
        // no placeholder, so the view shows nothing until the blurred image arrives.
        Glide.with(imgView)
            .load("${url}!720x720")
            .apply(RequestOptions.bitmapTransform(BlurTransformation(15, sampling)))
            .into(imgView)
    }

    /**
     * 加载带尺寸后缀的模糊图片（360x360）
     * @param imgView 目标ImageView
     * @param url 图片URL
     * @param placeholder 占位图资源ID
     * @param sampling 采样率
     */
    fun loadImgBlurWithPlaceholder(
        imgView: ImageView,
        url: String? = "",
        placeholder: Int = 0,
        sampling: Int = 3
    ) {
        val context = imgView.context
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return

        // A placeholder of 0, the default, sets no placeholder, because Glide only resolves
        // positive resource ids.
        Glide.with(imgView)
            .load("${url}!360x360")
            .apply(RequestOptions.bitmapTransform(BlurTransformation(15, sampling)))
            .placeholder(placeholder)
            .into(imgView)
    }

    /**
     * 加载带尺寸后缀的模糊图片（200x200）
     * @param imgView 目标ImageView
     * @param url 图片URL
     * @param placeholder 占位图资源ID
     * @param sampling 采样率
     */
    fun loadImgBlurWithPlaceholderAndSuffix(
        imgView: ImageView,
        url: String? = "",
        placeholder: Int = 0,
        sampling: Int = 3
    ) {
        val context = imgView.context
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return

        // Behaves the same as loadImgBlurWithPlaceholder, except that the appended suffix is
        // !200x200.
        Glide.with(imgView)
            .load("${url}!200x200")
            .apply(RequestOptions.bitmapTransform(BlurTransformation(15, sampling)))
            .placeholder(placeholder)
            .into(imgView)
    }

    /**
     * 加载无占位图的图片
     * @param imgView 目标ImageView
     * @param url 图片URL或资源
     */
    fun loadImgNoPlace(imgView: ImageView, url: Any? = "") {
        val context = imgView.context
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return

        // Uses the context rather than the view, so the request follows the context's lifecycle
        // (the whole Activity for an Activity context) rather than that of any Fragment holding
        // the view.
        Glide.with(context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imgView)
    }

    /**
     * 加载无占位图的图片，并自动添加尺寸后缀
     * @param imgView 目标ImageView
     * @param url 图片URL
     */
    fun loadImgNoPlaceAndSuffix(imgView: ImageView, url: String? = "") {
        val context = imgView.context
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return

        // centerCrop scales the image to fill the view and crops the overflow; unlike
        // loadImgNoPlace, there is no cross-fade.
        Glide.with(imgView)
            .load("${url}!720x720")
            .centerCrop()
            .into(imgView)
    }

    /**
     * 加载带占位图的图片
     * @param imgView 目标ImageView
     * @param url 图片URL或资源
     * @param placeholder 占位图资源ID
     */
    fun loadImgWithPlaceholder(imgView: ImageView, url: Any? = "", placeholder: Int) {
        val context = imgView.context
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return

        // The given placeholder id also serves as the error image, so a failed load keeps showing
        // it.
        Glide.with(imgView)
            .load(url)
            .apply(RequestOptions.centerCropTransform())
            .placeholder(placeholder)
            .error(placeholder)
            .into(imgView)
    }

    /**
     * 加载带占位图的图片，并自动添加尺寸后缀
     * @param imgView 目标ImageView
     * @param url 图片URL
     * @param placeholder 占位图资源ID
     */
    fun loadImgWithPlaceholderAndSuffix(imgView: ImageView, url: String? = "", placeholder: Int) {
        val context = imgView.context
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return

        // No error image is set; when the load fails, Glide falls back to showing the placeholder
        // drawable.
        Glide.with(imgView)
            .load("${url}!720x720")
            .apply(RequestOptions.centerCropTransform())
            .placeholder(placeholder)
            .into(imgView)
    }

    /**
     * 加载视频缩略图
     * @param imgView 目标ImageView
     * @param videoUrl 视频URL
     */
    fun loadVideoThumb(imgView: ImageView, videoUrl: String? = "") {
        val context = imgView.context
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return

        // frameOf(1L) asks Glide's video decoder for the frame at 1 microsecond, the very start of
        // the video. optionalCenterCrop crops when a transformation exists for the decoded type
        // and skips it otherwise.
        Glide.with(imgView)
            .load(videoUrl)
            .apply(RequestOptions.frameOf(1L).optionalCenterCrop())
            .placeholder(R.mipmap.img_default_placeholder)
            .error(R.mipmap.img_default_placeholder)
            .into(imgView)
    }


    //加载webp格式动画图片
    fun loadWebPImg(
        context: Context,
        imgView: ImageView,
        res: Int,
        loopCount: Int = 1,
        startCallBack: () -> Unit = {},
        completeCallBack: () -> Unit = {}
    ) {
        // Only isDestroyed is checked here, so a finishing Activity still starts the load; on a
        // destroyed Activity this overload returns without calling either callback.
        if (context is Activity && context.isDestroyed) return

        // startCallBack runs synchronously before the request is built, not when the image appears
        // on screen.
        startCallBack()

        // This one instance feeds both the static transform and the one registered for WebpDrawable, so
        // both apply the same transformation.
        val transformation = CircleCrop()

        // The whole request, including the listener below, is scoped to the given context rather
        // than to the ImageView.
        Glide.with(context)
            .load(res)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .addListener(object : RequestListener<Drawable> {
                // Returning false leaves failure handling, such as showing an error drawable, to
                // Glide.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean = false

                // Returning false here lets Glide still set the drawable on the target and start
                // it; the listener only observes the resource to attach the end callback.
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // notify the caller once the animation has finished playing
                    if (resource is Animatable2Compat) {
                        // setLoopCount caps playback at loopCount loops; with the default of 1 the
                        // WebP plays once, then onAnimationEnd fires and runs completeCallBack.
                        if (resource is WebpDrawable) resource.setLoopCount(loopCount)
                        // Other Animatable2Compat drawables keep their own loop behaviour but
                        // still report their end through the same callback.
                        resource.registerAnimationCallback(AnimationEndCallback(completeCallBack))
                    }
                    return false
                }
            })
            .optionalTransform(transformation)
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(transformation)
            )
            .into(imgView)
    }

    fun loadWebPImg(
        context: Context,
        imgView: ImageView,
        url: String,
        loopCount: Int = 1,
        startCallBack: () -> Unit = {},
        completeCallBack: () -> Unit = {}
    ) {
        // Unlike the resource overload, a destroyed Activity reports completion immediately, so
        // code waiting on completeCallBack still gets it; startCallBack is not called.
        if (context is Activity && context.isDestroyed) {
            completeCallBack()
            return
        }

        startCallBack()

        // Only the WebpDrawable transform is registered here. This overload has no optionalTransform(transformation) call.
        val transformation = CircleCrop()

        // No disk cache strategy is set, so Glide's default strategy applies to this remote url.
        Glide.with(context)
            .load(url)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // notify the caller once the animation has finished playing
                    if (resource is Animatable2Compat) {
                        // Same loop and end handling as the resource overload: loopCount caps WebP
                        // playback, and completeCallBack runs when the animation ends.
                        if (resource is WebpDrawable) resource.setLoopCount(loopCount)
                        resource.registerAnimationCallback(AnimationEndCallback(completeCallBack))
                    }
                    return false
                }
            })
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(transformation)
            )
            .into(imgView)
    }
}
