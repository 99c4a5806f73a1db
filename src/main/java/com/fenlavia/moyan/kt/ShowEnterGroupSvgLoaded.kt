/*
 * Runs once an SVGA video entity has loaded for a group-entry notice. It builds the text
 * "<userName>乘坐<carName>来了", lays it out as a StaticLayout in the "key_words" slot, then loads the
 * avatar bitmap. When the bitmap arrives, it fills "key_portrait", binds the video and starts
 * playback. If avatar is null, this method never binds or starts the view.
 */
package com.fenlavia.moyan.kt

import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.group.NoticeGroup

class ShowEnterGroupSvgLoaded(
    private val group: NoticeGroup,
    private val spannableBuilder: SpannableStringBuilder,
    private val textPaint: TextPaint,
    private val svgUserCarImageView: SVGAImageView
) : (SVGAVideoEntity) -> Unit {
    override fun invoke(videoEntity: SVGAVideoEntity) {
        val dynamicItem = SVGADynamicEntity()
        val nameUserSpannableString =
            SpannableStringBuilder("${group.userName}乘坐${group.carName}来了")
        // Only indices 0 until userName.length get the colour. For example, userName "Ann" colours
        // indices 0–2, and the rest keeps the paint's colour.
        nameUserSpannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    App.context,
                    R.color.color_FFE326
                )
            ),
            0, group.userName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // API 23 and newer use StaticLayout.Builder, while older releases fall back to the
        // constructor.
        val staticLayout: StaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(
                nameUserSpannableString,
                0,
                nameUserSpannableString.length,
                textPaint,
                0
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(1F, 0F)
                .setIncludePad(false)
                .build()
        } else {
            StaticLayout(
                nameUserSpannableString,
                0,
                nameUserSpannableString.length,
                textPaint,
                0,
                Layout.Alignment.ALIGN_NORMAL,
                1F,
                0F,
                false
            )
        }

        // The text is attached before the avatar loads, so the dynamic item already carries it
        // when the callback binds it.
        dynamicItem.setDynamicText(staticLayout, "key_words")

        // Binding and starting happen inside this callback, so playback waits for the bitmap.
        group.avatar?.urlToBitmap(App.context) {
            dynamicItem.setDynamicImage(it, "key_portrait")
            svgUserCarImageView.setVideoItem(videoEntity, dynamicItem)
            svgUserCarImageView.startAnimation()
        }
    }
}
