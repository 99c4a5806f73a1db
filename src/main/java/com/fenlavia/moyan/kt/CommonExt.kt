package com.fenlavia.moyan.kt

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Environment
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenlavia.moyan.App
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.net.ApiException
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/** The activity's ViewBinding, bound to the content view it has set (BaseActivity sets it from getLayoutId). */
inline fun <reified VB : ViewBinding> Activity.binding(): Lazy<VB> = lazy {
    VB::class.java.getMethod("bind", View::class.java)
        .invoke(null, findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) as VB
}

/** Resets the fast-click guard (isFastClick). */
fun setLastClick(time: Long) {
    lastClick = time
}

/** true when the name holds anything but letters and digits. */
fun String.checkName(): Boolean = any { !it.isLetterOrDigit() }

@JvmName("checkNameOf")
fun checkName(name: String) = name.checkName()

/** Copies the text to the clipboard; true when there was text to copy. */
fun String?.copyText(): Boolean {
    if (isNullOrEmpty()) return false
    ClipboardUtils.copyText(this)
    return true
}

@JvmName("copyTextOf")
fun copyText(text: String?) = text.copyText()

/** A text message's text copied to the clipboard. */
fun MessageInfo.handleTextCopy() {
    if (timMessage?.textElem?.text.copyText()) showCenterToast("复制成功")
}

@JvmName("handleTextCopyOf")
fun handleTextCopy(messageInfo: MessageInfo) = messageInfo.handleTextCopy()

/** "12.50" -> "12.5", "600.0" -> "600"; null -> "0". */
fun String?.formatNoZero(): String {
    if (isNullOrEmpty()) return "0"
    return if (contains('.')) trimEnd('0').trimEnd('.') else this
}

@JvmName("formatNoZeroOf")
fun formatNoZero(text: String?) = text.formatNoZero()

/** Coins as a whole number (isCoin) or money with up to 2 decimals; from 10000 on as "1.23w". */
fun Number.formatCoin(isCoin: Boolean = true): String {
    val value = toDouble()
    return when {
        value >= 10000 -> String.format(Locale.US, "%.2f", value / 10000).formatNoZero() + "w"
        isCoin -> value.toLong().toString()
        else -> String.format(Locale.US, "%.2f", value).formatNoZero()
    }
}

@JvmName("formatCoinOf")
fun formatCoin(value: Number, isCoin: Boolean = true) = value.formatCoin(isCoin)

fun String?.fromHtml(): Spanned = HtmlCompat.fromHtml(this ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

@JvmName("fromHtmlOf")
fun fromHtml(text: String?) = text.fromHtml()

/** The colour of a colour resource. */
fun Int.getColor(): Int = ContextCompat.getColor(App.context, this)

@JvmName("getColorOf")
fun getColor(res: Int) = res.getColor()

/** The error data the backend sent with a refused request (a number's or an object's JSON text). */
fun Throwable.getData(): String? = (this as? ApiException)?.data

@JvmName("getDataOf")
fun getData(throwable: Throwable?) = throwable?.getData()

/** Gender 1 is a man, 0 a woman. */
fun Int.isBoy() = this == 1

@JvmName("isBoyOf")
fun isBoy(gender: Int) = gender.isBoy()

fun Int.isGirl() = this == 0

@JvmName("isGirlOf")
fun isGirl(gender: Int) = gender.isGirl()

fun String?.isInt() = this?.toIntOrNull() != null

@JvmName("isIntOf")
fun isInt(text: String?) = text.isInt()

/** Whether the user id is the logged-in user's. */
fun Int.isSelf() = this == MMKVUtils.userId

fun String?.isSelf() = this == MMKVUtils.userId.toString()

@JvmName("isSelfOf")
fun isSelf(userId: Int) = userId.isSelf()

@JvmName("isSelfOfText")
fun isSelf(userId: String?) = userId.isSelf()

/** Whether the file is an image that can be decoded (what may be sent as an image message). */
fun String.judgeFileOk(callBack: (Boolean) -> Unit) {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(this, options)
    callBack(options.outWidth > 0 && options.outHeight > 0)
}

@JvmName("judgeFileOkOf")
fun judgeFileOk(path: String, callBack: (Boolean) -> Unit) = path.judgeFileOk(callBack)

/** Loads the image at this URL (round when circle) and hands it to callBack on the main thread. */
fun String.urlToBitmap(context: Context, circle: Boolean = true, callBack: (Bitmap) -> Unit) {
    val request = Glide.with(context.applicationContext).asBitmap().load(this)
    (if (circle) request.circleCrop() else request).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = callBack(resource)
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onLoadFailed(errorDrawable: Drawable?) = callBack(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    })
}

/** The image at url (a link or a local file), or null when it can't be loaded. */
suspend fun getExternalFileBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
    runCatching { Glide.with(App.context).asBitmap().load(url).submit().get() }.getOrNull()
}

/** Saves the bitmap as a JPEG in the pictures folder; the file, or null when there was nothing to save. */
suspend fun Bitmap?.saveBitmap(context: Context, folder: String): File? {
    val bitmap = this ?: return null
    return withContext(Dispatchers.IO) {
        runCatching {
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder).apply { mkdirs() }
            File(dir, "${System.currentTimeMillis()}.jpg").also { file ->
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            }
        }.getOrNull()
    }
}
