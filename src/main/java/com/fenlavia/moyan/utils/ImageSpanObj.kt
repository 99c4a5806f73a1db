package com.fenlavia.moyan.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Spans for barrage and TV-wall texts: coloured names and inline icons / avatars. */
object ImageSpanObj {

    private const val NAME_COLOR = "#B4FFF6"

    fun setSpanTextColor(start: Int, end: Int, color: Int, text: String): Spannable =
        SpannableString(text).apply { setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    /** Shows text on textView with its leading name coloured. */
    fun createSpan(context: Context, name: String, text: String, textView: TextView) {
        textView.text = setSpanTextColor(0, name.length.coerceAtMost(text.length), Color.parseColor(NAME_COLOR), text)
    }

    /** Shows content on textView behind a row of icons (one placeholder each, filled as they load). */
    fun createStartIconSpan(context: Context, content: Spannable, textView: TextView, imgList: List<ImgSpanData>) {
        val builder = SpannableStringBuilder()
        imgList.forEach { builder.append("  ") }
        builder.append(content)
        textView.text = builder
        imgList.forEachIndexed { i, img -> setImage(context, textView, builder, img, i * 2, i * 2 + 1, false) }
    }

    /**
     * Shows content on textView with "[头像0]", "[头像1]" ... replaced by the avatars of imgList and
     * the part start..end clickable (onClick). onClick also runs once the text shows and again as each
     * avatar comes in, so that what it adds to the shown text (the TV wall's links) is there to touch.
     */
    fun createTvWallSpan(content: String, textView: TextView, imgList: List<ImgSpanData>?, onClick: () -> Unit, start: Int, end: Int) {
        val builder = SpannableStringBuilder(content)
        if (start in 0 until end && end <= content.length) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#FFCC2E")
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
        onClick()
        imgList?.forEachIndexed { i, img ->
            val tag = "[头像$i]"
            val at = content.indexOf(tag)
            if (at >= 0) setImage(textView.context, textView, builder, img, at, at + tag.length, true, onClick)
        }
    }

    private fun setImage(context: Context, textView: TextView, builder: SpannableStringBuilder, img: ImgSpanData, start: Int, end: Int, round: Boolean, shown: () -> Unit = {}) {
        fun put(drawable: Drawable) {
            drawable.setBounds(0, 0, img.width, img.height)
            builder.setSpan(ImageSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = builder
            shown()
        }
        if (img.res != 0) {
            ContextCompat.getDrawable(context, img.res)?.let { put(it) }
            return
        }
        if (img.url.isNullOrEmpty()) return
        val request = Glide.with(context).asBitmap().load(img.url)
        (if (round) request.circleCrop() else request).into(object : CustomTarget<Bitmap>(img.width, img.height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
                put(BitmapDrawable(context.resources, resource))

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
