/*
 * Loads emoji bitmaps from app assets on an IO thread into a shared cache keyed by name and into a
 * normal list and a custom list, then swaps bracketed tokens in text for image spans. A token
 * shows as an image only once loadEmoji has cached its key; until then it stays plain text. The
 * loader thread writes the cache and lists while UI calls read them. loadOnlyBitmap decodes one
 * asset apart from this state.
 */
package com.fenlavia.moyan.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.LruCache
import android.widget.EditText
import android.widget.TextView

import com.fenlavia.moyan.App
import com.fenlavia.moyan.bean.chat.FaceEmoji
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.kt.loge

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

object FaceEmojiManager {

    const val TYPE_NORMAL = 10
    const val TYPE_CUSTOM = 11

    //图片缓存到内存中
    private val drawableCache: LruCache<String, Bitmap> = LruCache(1024)
    private var emojiSize: Int = SizeUtils.dp2px(32f)
    /**
     * Copy-on-write lets readers iterate a snapshot while the loader appends.
     */
    private val mCommonEmojiList: MutableList<FaceEmoji> = CopyOnWriteArrayList()
    private val mCustomEmojiList: MutableList<FaceEmoji> = CopyOnWriteArrayList()

    /**
     * 判断表情是否加载成功
     */
    fun checkEmojiListSuccess(): Boolean {
        // The lists fill asynchronously, so this can be false just after loadEmoji even when every
        // asset exists.
        return mCommonEmojiList.isNotEmpty() && mCustomEmojiList.isNotEmpty()
    }

    /**
     * 设置输入文本Emoji
     *
     * @param editText
     */
    fun handlerEmojiEditText(editText: EditText, content: String?) {
        //加载Emoji
        if (!TextUtils.isEmpty(content)) {
            // Reached only for non-empty content; otherwise the EditText and its cursor stay
            // unchanged.
            val spannableStringBuilder = SpannableStringBuilder(content)
            // The lazy group takes the shortest bracketed run without whitespace, so "[a][b]"
            // gives "[a]" and "[b]", while "[a b]" gives nothing.
            val pattern = Pattern.compile("\\[(\\S+?)\\]")
            val matcher: Matcher = pattern.matcher(content!!)
            //文本长度
            val length = spannableStringBuilder.length
            while (matcher.find()) {
                val key = matcher.group()
                // The whole match, brackets included, is the cache key; uncached tokens stay as
                // text.
                val bitmap: Bitmap = drawableCache.get(key) ?: continue
                if (length < matcher.start() || length < matcher.end()) {
                    break
                }
                val span: ImageSpan =
                    ImageSpan(App.context, bitmap)
                spannableStringBuilder.setSpan(
                    span,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // setText moves the cursor, so its position is saved first and restored afterwards.
            val index = editText.selectionStart
            editText.setText(spannableStringBuilder)
            editText.setSelection(index)
        }
    }

    /**
     * 设置Html文本Emoji
     *
     * @param textView
     */
    fun handlerEmojiHtmlText(textView: TextView, content: String) {
        if (TextUtils.isEmpty(content)) {
            textView.text = null
            return
        }

        val lastNewMessageContent: Spanned = content.fromHtml()
        // Copying the Spanned keeps its existing spans, and the image spans are added on top of
        // them.
        val spannableStringBuilder = SpannableStringBuilder(lastNewMessageContent)
        val pattern = Pattern.compile("\\[(\\S+?)\\]")
        // Offsets come from the rendered text, the same text the spans go on.
        val matcher: Matcher = pattern.matcher(lastNewMessageContent)
        //文本长度
        val length = spannableStringBuilder.length
        while (matcher.find()) {
            val key = matcher.group()
            val bitmap: Bitmap = drawableCache.get(key) ?: continue
            // A match past the builder's end logs the raw content and stops all further spans.
            if (length < matcher.start() || length < matcher.end()) {
                loge("ZBB", "错误消息=$content")
                break
            }
            val span: ImageSpan =
                ImageSpan(App.context, bitmap)
            spannableStringBuilder.setSpan(
                span,
                matcher.start(),
                matcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableStringBuilder

    }

    /**
     * 加载Emoji
     *
     * @param emojiFilter emoji集合
     * @param type   emoji类型 TYPE_NORMAL-基础emoji，TYPE_CUSTOM-特有的emoji
     */
    fun loadEmoji(emojiFilter: Array<String>, type: Int) {
        // Clearing on the caller's thread empties the list at once, before the queued load starts;
        // an unknown type clears nothing.
        when (type) {
            TYPE_NORMAL -> {
                mCommonEmojiList.clear()
            }
            TYPE_CUSTOM -> {
                mCustomEmojiList.clear()
            }
        }

        // Locking on the object runs loads one at a time; the inner clear drops anything an
        // earlier load of this type added after the outer clear.
        ThreadUtils.getIoPool().execute { synchronized(this) {
            when (type) {
                TYPE_NORMAL -> mCommonEmojiList.clear()
                TYPE_CUSTOM -> mCustomEmojiList.clear()
            }
            for (name in emojiFilter) {
                val resources: Resources = App.context.resources
                val opt = BitmapFactory.Options()
                // Assets are treated as 480 dpi and scaled to the device, so a 96 px image becomes
                // 64 px on a 320 dpi screen.
                opt.inDensity = 480
                opt.inScreenDensity = resources.displayMetrics.densityDpi
                opt.inTargetDensity = resources.displayMetrics.densityDpi
                var inputStream: InputStream? = null
                var bitmap: Bitmap? = null
                val key: String
                var imageName = ""
                // Both branches key by the name as listed, brackets included ("[smile]"). Only the
                // asset folder differs: "emojis/" for custom and "emoji/" for normal.
                key = if (type == TYPE_CUSTOM) {
                    imageName = "emojis/$name@2x.png"
                    name
                } else {
                    imageName = "emoji/$name@2x.png"
                    name
                }
                try {
                    // A missing asset is caught below, and only that name is skipped.
                    inputStream = resources.assets.open(imageName)
                    bitmap = BitmapFactory.decodeStream(
                        inputStream,
                        Rect(0, 0, emojiSize, emojiSize),
                        opt
                    )
                    // Undecodable data yields null and is skipped. A reload overwrites cached keys
                    // but never removes old ones.
                    if (bitmap != null) {
                        drawableCache.put(key, bitmap)
                        // With any other type the bitmap is still cached, so its token renders,
                        // but it joins neither list.
                        when (type) {
                            TYPE_NORMAL -> {
                                mCommonEmojiList.add(FaceEmoji(name, bitmap))
                            }
                            TYPE_CUSTOM -> {
                                mCustomEmojiList.add(FaceEmoji(name, bitmap))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    inputStream?.close()
                }
            }
        } }
    }

    /*
     * @param type emoji类型 TYPE_NORMAL-基础emoji，其他-特有的emoji
     */
    fun loadEmojiList(type: Int): MutableList<FaceEmoji> {
        // Returns the live shared list, not a copy; any type other than TYPE_NORMAL gets the
        // custom list.
        return if (type == TYPE_NORMAL) {
            mCommonEmojiList
        } else {
            mCustomEmojiList
        }
    }

    /**
     * Uses the same density scaling as loadEmoji but touches no shared state; returns null for a
     * null or empty path or when opening or decoding fails.
     */
    fun loadOnlyBitmap(context: Context, assetsPath: String?): Bitmap? {
        var inputStream: InputStream? = null
        var bitmap: Bitmap? = null
        if (assetsPath == null || TextUtils.isEmpty(assetsPath)) {
            return null
        }
        try {
            val emojiSize: Int = SizeUtils.dp2px(32f)
            val resources: Resources = context.resources
            val opt = BitmapFactory.Options()
            opt.inDensity = 480
            opt.inScreenDensity = resources.displayMetrics.densityDpi
            opt.inTargetDensity = resources.displayMetrics.densityDpi
            inputStream = resources.assets.open(assetsPath)
            bitmap = BitmapFactory.decodeStream(
                inputStream,
                Rect(0, 0, emojiSize, emojiSize),
                opt
            )

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return bitmap
    }
}
