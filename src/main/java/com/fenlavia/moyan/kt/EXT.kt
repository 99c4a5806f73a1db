/*
 * Shared top-level helpers and extensions for the app's screens. They cover timers and polling,
 * permission requests followed by file download or media picking, JSON parsing with fallbacks,
 * toasts, popups and notifications. They also handle call invitations over the RTM call manager,
 * level-based chat bubble styling, and turning HTML links into in-app actions. Most helpers read
 * or write shared app state through App.instance, MMKVUtils and LitePalUtils instead of holding
 * their own. The permission gate requestAppPermissions sits in front of downloadFile, selectAvatar
 * and selectPhotoOrVideo. Logging is gated by openLog, which depends on getChannelId.
 */
package com.fenlavia.moyan.kt

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.graphics.drawable.DrawableWrapper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.klinker.android.link_builder.Link
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.permissionx.guolindev.PermissionX
import com.rxlife.coroutine.RxLifeScope
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yalantis.ucrop.UCrop
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.LoginUserInfo
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.AccostPresentInfo
import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.bean.chat.group.NoticeGroup
import com.fenlavia.moyan.bean.chat.msg.MsgChildInfo
import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.bean.push.GuardPushData
import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.bean.videotalk.InvitationSendInfo
import com.fenlavia.moyan.common.IMLogin
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.ui.activity.login.LoginActivity
import com.fenlavia.moyan.ui.activity.videodatingtalk.VideoDatingTalkActivity
import com.fenlavia.moyan.ui.activity.videotalk.VideoTalkActivity
import com.fenlavia.moyan.ui.activity.voicetalk.VoiceTalkActivity
import com.fenlavia.moyan.ui.popup.BaseBottomPopup
import com.fenlavia.moyan.ui.popup.CenterTipLeftRightPopup
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.LoadingPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import com.fenlavia.moyan.utils.GlideEngine
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.utils.TimeUtil
import com.fenlavia.moyan.utils.queue.GiftPlayFuncUtils
import com.fenlavia.moyan.utils.queue.OrderFuncUtils
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

/**
 * Time of the last accepted click in milliseconds, read and updated only by isFastClick. It starts
 * at 0, so the first call after launch is always accepted.
 */
var lastClick: Long = 0

/**
 * 三方登录转换成数据实体
 */
fun MutableMap<String, String>.authMapToData(): LoginUserInfo {

    // Missing keys become empty strings. Gender is 1 only when the map value is exactly "男"; any
    // other value, including a missing key, gives 0.
    return LoginUserInfo(
        openId = this["openid"] ?: "",            //获取qq的openid
        name = this["name"] ?: "",                //获取qq的名称
        iconUrl = this["iconurl"] ?: "",          //获取qq的头像url
        gender = if (this["gender"] == "男") 1 else 0,            //获取qq的性别(男、女)
        unionId = this["unionid"] ?: ""           //获取微信的unionid
    )
}


/**
 * 自动播放视频
 * **/
fun autoPlayVideo(view: RecyclerView?, data: MutableList<Dynamic>): Int {
    // Returns the adapter position of the first child whose fl_video_container is fully on screen,
    // or -1 when there is no view, the layout manager is not linear, or no container qualifies.
    if (view == null) return -1
    if (view.layoutManager is LinearLayoutManager) {
        val layoutManager = view.layoutManager as LinearLayoutManager
        // Child index i is added to this to turn a child index into an adapter position, which
        // assumes child 0 is the first visible item.
        var firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        for (i in 0 until view.childCount) {
            val itemView: View = view.getChildAt(i) ?: continue
            val flVideoContainer: FrameLayout? = itemView.findViewById(R.id.fl_video_container)
            //判断视频容器是否完整显示
            val rect = Rect()
            // Children without a video container are skipped. getLocalVisibleRect fills rect with
            // the part of the container that is on screen.
            flVideoContainer?.getLocalVisibleRect(rect) ?: continue
            val measuredHeight: Int = flVideoContainer.height
            // The container counts as fully visible only when its clipped rect starts at 0 and
            // ends at its own height. For a 400 px container cut off at the bottom, rect.bottom
            // would be less than 400 and the child is skipped.
            if (rect.top == 0 && rect.bottom == measuredHeight) {
                // Example: first visible position 4 and a qualifying child at index 2 give
                // position 6, returned only if it is inside data.
                val playPosition: Int = firstVisiblePosition + i
                //播放第几项视频
                if (playPosition < data.size) {
                    return playPosition
                }
            }
        }
    }
    return -1
}

/**
 * rxjava实现计时/倒计时
 * period  重复间隔
 * timeUnit  计时单位
 * 默认从0开始
 */
fun countDown(
    second: Long,
    isCountDown: Boolean,
    callBack: (Long) -> Unit = {},
    callCompleteBack: () -> Unit = {},
    timeUnit: TimeUnit = TimeUnit.SECONDS,
    period: Long = 1
): Disposable? {
    var disposable: Disposable? = null
    // In count-up mode, interval emits 0, 1, 2, ... starting immediately. The callback gets second
    // + tick, so second = 10 reports 10, 11, 12, ... once per period on the main thread.
    if (!isCountDown) {
        // interval never completes, so in this branch callCompleteBack is not reached. The
        // sequence runs until the returned Disposable is disposed.
        Observable.interval(0, period, timeUnit)
            .takeWhile { true }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                callBack(second + it)
            }
            .doOnSubscribe { d -> disposable = d }
            .doOnComplete {
                callCompleteBack()
            }
            .subscribe()
    } else {
        // Count-down mode emits exactly second ticks, 0 to second - 1, with the first tick at
        // once. The callback gets second - 1 - tick: second = 3 reports 2, 1, 0 and then
        // completes. second = 0 emits nothing and completes at once.
        Observable.intervalRange(0, second, 0, period, timeUnit)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                callBack(second - 1 - it)
            }
            .doOnSubscribe { d -> disposable = d }
            .doOnComplete {
                disposable?.dispose()
                callCompleteBack()
            }
            .subscribe()
    }

    return disposable
}

/**
 * 轮训事件
 * 如果不需要数据监听，可以不写
 */
fun countDownRequest(
    initialDelay: Long = 0L,
    time: Long,
    unit: TimeUnit = TimeUnit.SECONDS,
    scheduler: Scheduler = Schedulers.io(),
    callBack: () -> Unit = {}
): Disposable {
    // Polls forever: after initialDelay the callback runs every time units on the given scheduler,
    // which is the IO pool by default. Errors are only printed, and the caller must dispose the
    // result to stop the polling.
    val disposable = Flowable.interval(initialDelay, time, unit)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(scheduler)
        .subscribe({
            callBack()
        }, {
            it.printStackTrace()
        })
    return disposable
}

/**
 * 本地选择器
 */
fun createOptionsPickerView(
    context: Context,
    title: String = "",
    onCancel: (() -> Unit)? = null,
    onSubmit: (() -> Unit)? = null,
    onOptionsSelect: (option1: Int, option2: Int, option3: Int) -> Unit
): OptionsPickerView<Any> {
    // The builder's select listener forwards the three wheel indexes (level one, two, three) to
    // onOptionsSelect. The fourth argument, the clicked view, is dropped.
    return OptionsPickerBuilder(context) { options1, options2, options3, _ ->
        //返回的分别是三个级别的选中位置
        onOptionsSelect(
            options1,
            options2,
            options3
        )
    }
        .setLineSpacingMultiplier(3f)
        .setDividerColor(ContextCompat.getColor(context, R.color.color_divider))
        .setCyclic(true, true, true)
        .setItemVisibleCount(6)
        .setLayoutRes(R.layout.layout_location_picker) { v ->
            v?.findViewById<TextView>(R.id.tv_dialog_title)?.text = title
            // The custom layout supplies its own title, cancel and confirm views. These click
            // handlers only invoke the optional callbacks passed in.
            v?.findViewById<TextView>(R.id.action_cancel_dialog)
                ?.setOnClickListener { onCancel?.invoke() }
            v?.findViewById<TextView>(R.id.action_confirm_dialog)
                ?.setOnClickListener { onSubmit?.invoke() }
        }
        .isAlphaGradient(true)
        .setCyclic(false, false, false)
        .setOutSideCancelable(true)
        .build()
}


/**
 * 下载文件
 * savePath 完整带文件名路径
 */
fun downloadFile(
    url: String,
    savePath: String,
    publicDir: Boolean = true,
    rxLifeScope: RxLifeScope? = null,
    callBack: (path: String) -> Unit = {},
    progressBack: (progress: Int) -> Unit = {}
) {
    (App.instance.topActivity as? FragmentActivity)?.let {
        // Runs only when the top activity is a FragmentActivity; otherwise nothing happens and no
        // callback fires. Storage permission is asked first, and the download starts only if it is
        // granted.
        requestStoragePermissions(it) { state ->
            if (!state) {
                showCenterToast("存储权限未获取")
            } else {
                (rxLifeScope ?: it.rxLifeScope).launch {
                    // 在 IO 线程下载到 savePath，进度回到主线程
                    val path = withContext(Dispatchers.IO) {
                        val file = File(savePath)
                        // Creates missing parent folders so FileOutputStream can open savePath. An
                        // existing file is overwritten.
                        file.parentFile?.mkdirs()
                        val connection = URL(url).openConnection()
                        // contentLength is -1 when the server does not send a length; progress is
                        // then never reported, but the download still completes.
                        val total = connection.contentLength
                        connection.getInputStream().use { input ->
                            FileOutputStream(file).use { output ->
                                val buffer = ByteArray(8 * 1024)
                                var sum = 0L
                                var len: Int
                                while (input.read(buffer).also { count -> len = count } != -1) {
                                    output.write(buffer, 0, len)
                                    sum += len
                                    if (total > 0) {
                                        // Progress is a whole percentage of bytes so far. With
                                        // total = 2000 and sum = 500, the result is 25. It is sent
                                        // to the main thread after each buffer of up to 8 KB, so
                                        // the same value can repeat.
                                        val progress = (sum * 100 / total).toInt()
                                        withContext(Dispatchers.Main) { progressBack(progress) }
                                    }
                                }
                            }
                        }
                        file.absolutePath
                    }
                    // Runs after the IO block returns, back on the launching context, with the
                    // absolute path of the written file.
                    callBack(path)
                }
            }
        }
    }
}

/**
 * Encodes the UTF-8 bytes of the string as Base64. NO_WRAP keeps the result on one line with no
 * newline breaks.
 */
fun String.encodeToString(): String {
    val textByte = this.toByteArray(charset("UTF-8"))
    return Base64.encodeToString(textByte, Base64.NO_WRAP)
}

/**
 * Builds the chat entry for a family group. The channel id from the notice group wins, and the
 * family's own rtmChannelId is used only when that one is null.
 */
fun FamilyInfo.enterFamily(noticeGroup: NoticeGroup): ChatInfo {
    val info = ChatInfo()
    info.chatName = this.name
    info.id = this.imId
    info.familyId = this.familyId
    info.role = this.role
    info.channelId = noticeGroup.rtmChannelId ?: this.rtmChannelId
    return info
}

/**
 * When groupInfo is missing, the name falls back to "无名" and the id to "0". joinId becomes the
 * string "null" because a null Int's toString is used.
 */
fun NoticeGroup.enterSquare(): ChatInfo {
    val info = ChatInfo()
    info.chatName = this.groupInfo?.name ?: "无名"
    info.id = this.groupInfo?.imId ?: "0"
    info.joinId = this.groupInfo?.id.toString()
    info.channelId = this.groupInfo?.rtmChannelId ?: this.rtmChannelId
    return info
}

/**
 * 退出app
 */
fun Activity.exitApp(goLogin: Boolean = true, msg: String = "") {
    (this as FragmentActivity).rxLifeScope.launch {
        // Queued animations and gifts are cleared and the per-user flags reset before navigating
        // away, so the next login does not inherit them.
        OrderFuncUtils.clearFunc()
        GiftPlayFuncUtils.clearFunc()
        MMKVUtils.hasTelephoneCharge = false
        MMKVUtils.closeLiveGiftEffect = false
        MMKVUtils.closeLiveEnterEffect = false
        MMKVUtils.liveAgreePoint = false
        MMKVUtils.canShowSetPassword = false
        MMKVUtils.phoneNumber = ""
        App.instance.remoteInvitation = null
        App.instance.localInvitation = null
        // Resets the current RTC scene marker to -1 and drops any pending call invitations.
        App.instance.currentRtcScene = -1
        // With goLogin the login screen is opened with msg; otherwise the whole app exits. The RTM
        // and IM logouts are issued after this choice, inside the same coroutine.
        if (goLogin) {
            LoginActivity.actionStart(this@exitApp, msg)
        } else {
            AppUtils.exitApp()
        }
        ChatManager.getInstance().logout()
        IMLogin.logoutIm()
    }

}

/**
 * Parses json into type. On any parse exception it logs, toasts, finishes the given activity, and
 * returns an instance parsed from "{}", so callers still get a non-failing object with default
 * field values.
 */
fun <T> fromJson(activity: Activity, json: String?, type: Class<T>): T =
    try {
        GsonUtils.fromJson(GsonUtils.getGson(), json, type)
    } catch (e: Exception) {
        loge("数据格式异常：${e}\n" + "该错位于活动：${activity.javaClass.toString()}")
        showCenterToast("数据格式异常")
        activity.finish()
        GsonUtils.fromJson(GsonUtils.getGson(), "{}", type)
    }


/**
 * Attaches a badge to the receiver view at its top-end corner with a shadow, 10 sp text and 5 dp
 * padding, using a fixed background color and white text. setExactMode(false) lets the library
 * shorten large counts.
 */
fun View.getBadgeView(activity: Context): Badge {
    val badgeView: Badge =
        QBadgeView(activity)
    badgeView.bindTarget(this).setBadgeGravity(Gravity.END or Gravity.TOP).setShowShadow(true).setBadgeTextSize(10f, true).setBadgePadding(5f, true)
        .setBadgeBackgroundColor(-578493).setBadgeTextColor(-1).setExactMode(false)
    return badgeView
}


/**
 * Uses the app's external cache folder when external storage is mounted or built in, else the
 * internal cache. The external path can be null, and then null is returned.
 */
fun getCachePath(): String? {
    val cachePath: String? =
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
            || !Environment.isExternalStorageRemovable()
        ) {
            App.context.externalCacheDir?.absolutePath
        } else {
            App.context.cacheDir.absolutePath
        }
    return cachePath
}

/**
 * Returns the packaging channel read by Walle, or "3" when none is written or it is empty. openLog
 * treats "3" as the logging build.
 */
fun getChannelId() =
    if (TextUtils.isEmpty(com.meituan.android.walle.WalleChannelReader.getChannel(App.context))) {
        "3"
    } else com.meituan.android.walle.WalleChannelReader.getChannel(App.context) ?: "3"

/**
 * 让富文本中连接点击生效
 */
fun getClickableHtml(html: String): SpannableStringBuilder {
    // Empty or null html yields an empty builder rather than a placeholder.
    if (TextUtils.isEmpty(html)) {
        // 从美观考虑,返回一个 SpannableStringBuilder 的空字符串
        return SpannableStringBuilder("")
    }
    // If the html conversion gives null, the text "Nothing" is shown instead.
    val spannedContent: Spanned = html.fromHtml() ?: SpannedString.valueOf("Nothing")
    // 将 spannedContent 转换为一个可编辑的 SpannableStringBuilder
    val clickableHtmlBuilder = SpannableStringBuilder(spannedContent)
    // Collects every URLSpan over the whole text. Each one is then swapped for a ClickableSpan by
    // setLinkClickable, which routes taps to in-app actions.
    val urls = clickableHtmlBuilder.getSpans(
        0,
        spannedContent.length,
        URLSpan::class.java
    )
    for (span in urls) {
        setLinkClickable(clickableHtmlBuilder, span)
    }
    return clickableHtmlBuilder
}

/**
 * Same storage choice as getCachePath, but for the files folder. If the external files folder is
 * null, it falls back to PathUtils' external download path rather than returning null.
 */
fun getFilesPath() =
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
        App.context.getExternalFilesDir(null)?.absolutePath
            ?: PathUtils.getExternalAppDownloadPath()
    } else {
        App.context.filesDir.absolutePath
    }


/**
 * 读取 assets 文件内容
 * */
fun getFromAssets(paramString: String): String {
    // Reads the asset in one read sized by available() and decodes it as UTF-8. The stream is
    // closed by use, even when the read throws.
    App.context.resources.assets.open(paramString).use { inputStream ->
        val bytes = ByteArray(inputStream.available())
        inputStream.read(bytes)
        return String(bytes)
    }
}


/**
 * 压缩
 */
fun getImageByCompress(
    context: Context,
    filePath: String,
    quality: Int = 80,
    callBack: (File) -> Unit
) {
    // Compression is attempted only when the path is an image and the compressor cache folder can
    // be created; otherwise the original file is passed straight back.
    if (com.blankj.utilcode.util.ImageUtils.isImage(filePath) && me.shouheng.compress.utils.CFileUtils.getDefaultCacheDir(context, "compressor") != null) {
        // Runs asynchronously. callBack receives the compressed file on success, or the original
        // file on error, so it is always called exactly once with something usable.
        me.shouheng.compress.Compress.with(context, File(filePath))
            .setCompressListener(object : me.shouheng.compress.listener.CompressListener {
                override fun onStart() {
                }

                override fun onSuccess(result: File) {
                    callBack(result)
                }

                override fun onError(throwable: Throwable) {
                    loge("图片压缩失败")
                    callBack(File(filePath))
                }

            })
            .setQuality(quality)
            .strategy(me.shouheng.compress.strategy.Strategies.compressor())
            .launch()
    } else {
        callBack(File(filePath))
    }
}

/**
 * 联系客服
 *
 */
fun Activity.gotoService() {
    // Config is read twice from LitePal. A non-empty QQ number takes priority, and the WeChat path
    // is used only when QQ is empty.
    val weixin = LitePalUtils.getContactConfig().weixin
    val qq = LitePalUtils.getContactConfig().qq
    if (!TextUtils.isEmpty(qq)) {
        val isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)
        if (isInstall) {
            // Opens a chat with the configured QQ number through the QQ client's URL scheme; this
            // runs only after the install check passes.
            val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qq&version=1"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            showCenterToast("请安装QQ客户端")
        }
    } else {
        // The WeChat id is copied to the clipboard first, so the user can paste it after the app
        // opens. The toast appears only when copyText reports success.
        if (weixin.copyText()) showCenterToast("复制成功(*^▽^*)")
        val isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)
        if (isInstall) {
            val intent = Intent()
            // Launches the WeChat main screen directly by component, in a new task. No particular
            // chat is opened, which is why the id is copied beforehand.
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            startActivityForResult(intent, 0)
        } else {
            showCenterToast("请安装微信客户端")
        }
    }


}


/**
 * 处理超链接文本并根据自己的都是设置Link风格
 *
 * @param content     链接文字
 * @param color    链接颜色
 */
fun handleLink(
    content: String? = "测试",
    color: Int = R.color.colorAccent
): Link {
    // A null content falls back to the fixed text "测试". The color argument is a color resource id
    // and is resolved against the application context.
    return Link(content ?: "测试")
        .setUnderlined(false)
        .setTextColor(ContextCompat.getColor(App.context, color))
        .setBold(false)
}


/**
 * 是否是主播
 * */
fun LiveInfo.isAnchor(): Boolean {
    // The anchor is the live room's user; the check delegates to isSelf on that user id.
    val uId = user.userId
    return uId.isSelf()
}


/**
 * Continuous matching is on only when the stored config value equals 1.
 */
fun isContinuityMatch(): Boolean = LitePalUtils.getNumberConfig().continueMatch == 1


/**
 *  CharSequence 扩展
 * 是否是空字符串
 */
fun CharSequence?.isEmptyString() =
    this == null || this.isEmpty() || this == "null" || this == "0"

/**
 *  防重复点击
 * @param timeMillis  ms 时间类型
 */
fun isFastClick(timeMillis: Long = 500): Boolean {
    // 当前系统时间(ms)
    val time = System.currentTimeMillis() + MMKVUtils.serviceTimeDice
    // 两次按钮的间隔
    val timeRange = time - lastClick
    // Example with 500 ms: clicks at t=1000 and t=1300 give false then true, and lastClick stays
    // 1000. A click at t=1500 is accepted again. Times include MMKVUtils.serviceTimeDice, which
    // offsets the clock by the stored server time difference.
    if (timeRange >= timeMillis) {
        lastClick = time
        return false
    }
    return true
}

/**
 * 是否是房主
 * */
fun RoomInfo.isHomeowner(): Boolean {
    // Delegates to isSelf on the room's owner id.
    return userId.isSelf()
}

/**
 * 是否安装支付宝
 */
fun Context.isInstalledAlipay(): Boolean {
    val packageManager = this.packageManager
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("alipays://")
    // Alipay counts as installed when any activity can handle the alipays scheme; the query result
    // is all that is checked.
    val list = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
    return !list.isNullOrEmpty()
}


/**
 * 是否为正确json格式
 * @param type 转换类
 */
fun <T> isJson(json: String?, type: Class<T>): Boolean {
    // True when Gson parses json into type without throwing. The parsed value is thrown away.
    return try {
        GsonUtils.fromJson(GsonUtils.getGson(), json, type)
        true
    } catch (e: Exception) {
        false
    }
}


/**
 * 家族状态检查
 * */
fun FamilyInfo.judgingFamilyStatus(context: Context, callBack: (operationType: Int) -> Unit) {
    // Status 1 needs no dialog, and callBack(0) reports that the caller may proceed.
    if (status == 1) {
        callBack(0)
        return
    }
    // Non-members get a one-button notice, and confirming it reports 3.
    if (role == FamilyModel.FamilyRole.NON_MEMBER.role) {
        CenterTipPopup(context, "该家族已被封禁，无法查看", "确定", false) {
            callBack(3)
        }.showPopup(context)
    } else {
        val isFamilyHead = role == FamilyModel.FamilyRole.PATRIARCH.role
        // Members see two choices. Only the right button reports: 1 when the user is the family
        // head (disband), 2 otherwise (leave). The left button reports nothing.
        CenterTipLeftRightPopup(
            context,
            "该家族已被封禁，是否${if (isFamilyHead) "解散" else "退出"}"
        ) { isLeft ->
            if (!isLeft) {
                if (isFamilyHead) {
                    callBack(1)
                } else {
                    callBack(2)
                }
            }
        }.showPopup(context)
    }
}

/**
 * mutableListOf 转成 string
 * @param suffer  分隔符
 **/
fun MutableList<String>.listToString(suffer: String = ","): String {
    // The separator is appended after every item, and the last one is cut off by
    // substringBeforeLast. ["a","b"] gives "a,b,", then "a,b". An empty list gives "".
    val builder = StringBuilder()
    for (item in this) {
        builder.append(item)
        builder.append(suffer)
    }
    return builder.toString().substringBeforeLast(suffer)
}

fun loge(msg: String) {
    // Logs through the Logger library at info level, only when openLog is true.
    if (openLog()) com.orhanobut.logger.Logger.i(msg)
}

/**
 * JvmName keeps this extension from clashing with loge(String) in Java callers.
 */
@JvmName("logeText")
fun String.loge() = loge(this)

fun loge(tag: String, msg: String) {
    // Tagged variant that writes through android.util.Log at verbose level, under the same openLog
    // gate.
    if (openLog()) Log.v(tag, msg)
}


/**
 *时间戳转为时间
 * timestamp*1000: 转换为毫秒
 */
fun Long.millis2StringFormat(pattern: String? = "MM-dd HH:mm"): String {
    // The receiver is a Unix time in seconds and is turned into milliseconds first: 60 becomes
    // 60000 ms. A null pattern falls back to "MM-dd HH:mm".
    return TimeUtils.millis2String(this * 1000, pattern ?: "MM-dd HH:mm")
}

/**
 * Reads the Walle channel on every call, so each loge call pays that lookup.
 */
fun openLog() = getChannelId() == "3"

/**
 * 随机数字  1 - 输入值
 */
fun randomNum(maxNum: Int): Int {
    // Returns a uniform pick from 1..maxNum by shuffling the full list. For maxNum below 1 the
    // list is empty and taking index 0 throws.
    val list = mutableListOf<Int>()
    for (i in 1..maxNum) {
        list.add(i)
    }
    return list.shuffled().take(1)[0]
}

/**
 * 切换fragment
 * */
fun replaceFragment(
    contentLayoutId: Int,
    fragment: Fragment,
    fragmentManager: FragmentManager,
    remove: Boolean = false,
) {
    // The fragment currently in the container is looked up before the transaction so it can be
    // hidden, or removed when remove is true.
    val finds: Fragment? = fragmentManager.findFragmentById(contentLayoutId)
    // commitNow runs the transaction synchronously, so the switch is done when this returns.
    // Reordering is allowed to let the add or show and the hide or remove be optimized together.
    fragmentManager.commitNow {
        setReorderingAllowed(true)
        finds?.let {
            if (remove) this.remove(
                it
            ) else hide(it)
        }
        // An already-added fragment is only shown again, which keeps its view and state; adding it
        // twice would throw.
        if (fragment.isAdded) {
            show(fragment)
        } else {
            add(contentLayoutId, fragment)
        }
    }
}

/**
 * 申请权限
 * */
@SuppressLint("CheckResult")
fun requestAppPermissions(
    activity: FragmentActivity,
    permissions: Array<String>,
    callBack: (state: Boolean) -> Unit
) {
    // If every permission is already granted, the callback gets true at once without any UI.
    if (PermissionUtils.isGranted(*permissions)) {
        callBack(true)
    } else {
        // When the activity is destroyed, the function returns without calling callBack, so
        // callers must not wait on it.
        if (activity.isDestroyed) return
        PermissionX.init(activity)
            .permissions(*permissions)
            .request { allGranted, _, _ ->
                callBack(allGranted)
            }
    }
}

fun requestStoragePermissions(activity: FragmentActivity, callBack: (Boolean) -> Unit = {}) {
    val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    requestAppPermissions(activity, permissions) {
        if (!it) {
            // A denial shows this toast here, before callBack receives false, so callers that also
            // toast on false show two messages.
            showCenterToast("储存权限未开启,您将失去更多的快乐哟!")
        }
        callBack(it)
    }
}


fun scrollToTop(firstVisiblePosition: Int, recyclerView: RecyclerView?): Boolean {
    // Returns false when the list is already at the top. A null recyclerView does not match ==
    // false, so it falls through, does nothing and returns true.
    if (recyclerView?.canScrollVertically(-1) == false) {
        return false
    }
    // Far down the list it jumps to position 15 first, so the smooth scroll only has to cover 15
    // items.
    if (firstVisiblePosition > 15) {
        recyclerView?.scrollToPosition(15)
        // The background task does nothing. It only delays onSuccess by 10 ms on the main thread,
        // giving the jump time to lay out before the smooth scroll to 0 starts.
        ThreadUtils.executeBySingleWithDelay(
            object : ThreadUtils.SimpleTask<Any>() {
                override fun doInBackground(): Any {
                    return 0
                }

                override fun onSuccess(result: Any?) {
                    // 10毫秒后 平滑滑动到顶部
                    recyclerView?.smoothScrollToPosition(0)
                }
            },
            10,
            TimeUnit.MILLISECONDS
        )
    } else {
        recyclerView?.smoothScrollToPosition(0)
    }
    return true
}

/**
 * 选择头像
 */
fun selectAvatar(activity: Activity, callBack: (result: List<LocalMedia>) -> Unit) {
    val permissions =
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    // Needs storage and camera permissions. If any is denied, nothing opens and callBack is never
    // called.
    requestAppPermissions(activity as FragmentActivity, permissions) {
        if (it) {
            // Single image from the gallery or camera, compressed and then cropped. The crop shows
            // a circular dim layer with no grid.
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .setPictureWindowAnimationStyle(
                    PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(
                        R.anim.crop_fade_in, R.anim.crop_fade_out
                    )
                )
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(true)
                .basicUCropConfig(UCrop.Options().apply {
                    setCircleDimmedLayer(true)
                    setShowCropGrid(false)
                })
                .isAndroidQTransform(true)
                .filterMaxFileSize((1024 * 30).toLong())
                .maxSelectNum(1)
                .isWithVideoImage(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        // callBack fires only for a non-empty result, and cancelling does nothing,
                        // so callers get no signal on cancel.
                        if (!result.isNullOrEmpty()) {
                            callBack(result)
                        }
                    }

                    override fun onCancel() {}
                })
        }
    }
}

/**
 * 选择照片,视频
 * isCamera 是否开启拍摄
 * maxDuration 视频最大多少秒
 * minDuration 视频最小多少秒
 * maxNum 拍照,视频张数
 */
fun selectPhotoOrVideo(
    activity: Activity,
    mimeType: Int = PictureMimeType.ofAll(),
    maxNum: Int = 1,
    isCamera: Boolean = true,
    maxDuration: Int = 30, minDuration: Int = 3,
    callBack: (result: List<LocalMedia>) -> Unit
) {
    val permissions =
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    requestAppPermissions(activity as FragmentActivity, permissions) {
        if (it) {
            // Unlike selectAvatar, there is no crop. mimeType, camera use, the video length limits
            // in seconds and maxNum come from the caller, and at most one video can be chosen.
            PictureSelector.create(activity)
                .openGallery(mimeType)
                .isCamera(isCamera)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(false)
                .isCompress(true)
                .setPictureWindowAnimationStyle(
                    PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(
                        R.anim.crop_fade_in, R.anim.crop_fade_out
                    )
                )
                .videoMinSecond(minDuration)
                .videoMaxSecond(maxDuration)
                .maxVideoSelectNum(1)
                .filterMaxFileSize((1024 * 30).toLong())
                .maxSelectNum(maxNum)
                .isWithVideoImage(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        if (!result.isNullOrEmpty()) {
                            callBack(result)
                        }
                    }

                    override fun onCancel() {}
                })
        }
    }
}

/**
 * 发送本地邀请,发起呼叫
 */
fun sendLocalInvitation(
    context: Context,
    data: InvitationSendInfo?,
    toUserId: Int,
    isVideo: Boolean = true,
    type: Int,
    sysVideoDating: Boolean = false
) {
    // A call is treated as ongoing when an invitation is stored and a video or voice call screen
    // is on the stack. In that case nothing is sent, and the toast text depends on sysVideoDating.
    if (App.instance.localInvitation != null && (ActivityUtils.isActivityExistsInStack(VideoTalkActivity::class.java) || ActivityUtils.isActivityExistsInStack(
            VoiceTalkActivity::class.java
        ))
    ) {
        if (!sysVideoDating) showCenterToast("您当前正在通话中") else showCenterToast("您慢了一步，该女神已被其他人邀请约会了")
        return
    }
    // A null data means no callee info, so the call fails with a toast and nothing is sent.
    if (data == null) {
        if (!sysVideoDating) showCenterToast("呼叫失败,请重试") else showCenterToast("您慢了一步，该女神已被其他人邀请约会了")
    } else {
        // The call manager comes from the RTM client and may be null. Every later step uses safe
        // calls, so with no client nothing is sent and neither callback fires.
        val callManager = ChatManager.getInstance().rtmClient?.rtmCallManager
        val localInvitation = callManager?.createLocalInvitation(
            data.calleeSecret
        )
        // Builds the invitation payload by hand. JSONObject.quote wraps the user name in quotes
        // and escapes it. Example: {"isVideo":true,"userName":"Ann","userId":7,"type":1}.
        localInvitation?.content =
            "{\"isVideo\":$isVideo,\"userName\":${JSONObject.quote(LitePalUtils.getUserDao().name)},\"userId\":${MMKVUtils.userId},\"type\":$type}"
        callManager?.sendLocalInvitation(
            localInvitation,
            object : ResultCallback<Void> {
                override fun onSuccess(v: Void?) {
                    loge("呼叫成功")
                    // The invitation is stored only after a successful send; the guard at the top
                    // reads it to detect a call in progress.
                    App.instance.localInvitation = localInvitation
                    //跳转页面
                    if (!sysVideoDating) {
                        if (isVideo) {
                            if (type == 5) {
                                VideoDatingTalkActivity.actionStart(
                                    context,
                                    toUserId,
                                    false,
                                    data.calleeSecret ?: "",
                                    data.rtcToken ?: ""
                                )
                            } else {
                                VideoTalkActivity.actionStart(context, toUserId, false, data.rtcToken)
                            }
                        } else {
                            VoiceTalkActivity.actionStart(context, toUserId, false, data.rtcToken)
                        }
                    }
                }

                override fun onFailure(info: ErrorInfo?) {
                    // System dating calls only show a toast. Other failures also post
                    // RefreshPageEvent(1015, isVideo) over EventBus so listening pages can update.
                    if (sysVideoDating) {
                        showCenterToast("女神已取消了视频邀请")
                        return
                    }
                    showCenterToast("连接不稳定,请稍后再试")
                    EventBus.getDefault().post(RefreshPageEvent(1015, isVideo))
                    loge("呼叫失败=" + info?.errorDescription)
                }
            })
    }
}

/**
 * 根据气泡设置语音播放图标
 * */
fun String.setAnimationDrawableByBubble(imageView: ImageView, isSelf: Boolean, callBack: () -> Unit) {
    // The receiver is passed to queryUserFullInfo as the user id. The icon is chosen from that
    // user's bubble value once the info arrives, and then callBack runs.
    queryUserFullInfo(this) { userInfo: UserBasic ->
        (when (userInfo.bubble) {
            "1" -> {
                if (!isSelf) R.drawable.play_voice_message_normal
                else R.drawable.play_voice_message_right_normal
            }
            "2" -> {
                if (isSelf) R.drawable.play_voice_message_right_sign
                else R.drawable.play_voice_message_sign
            }
            "3" -> {
                if (isSelf) R.drawable.play_voice_message_right_duke
                else R.drawable.play_voice_message_duke
            }
            "4" -> {
                if (isSelf) R.drawable.play_voice_message_right_king
                else R.drawable.play_voice_message_king
            }
            "5" -> {
                if (isSelf) R.drawable.play_voice_message_right_emperor
                else R.drawable.play_voice_message_emperor
            }
            else -> {
                if (!isSelf) R.drawable.play_voice_message_normal
                else R.drawable.play_voice_message_right_normal
            }
        }).let { imageView.setImageResource(it) }
        callBack()
    }
}

/**
 * 根据头像框换背景框
 * */
fun String.setAvatarFrame(avatarView: SVGAImageView, vipLevel: Int = 0) {
    // SVGA frames at VIP level 7 always use the bundled asset instead of the given URL. Other SVGA
    // URLs are loaded remotely, and anything else is loaded as a plain image.
    if (this.endsWith(".svga")) {
        if (vipLevel == 7) {
            SvgUtil.decodeFromAssets("svg_emperor_frame.svga", avatarView)
        } else {
            SvgUtil.loadSvg(this, avatarView)
        }
    } else {
        ImageLoaderUtil.loadImgNoPlace(avatarView, this)
    }
}

/**
 * 根据聊天气泡
 * */
fun String.setBubbleByVipLevel(view: ViewGroup, self: Boolean) {
    (when (this) {
        "1" -> {
            if (!self) R.drawable.icon_bubble_other_normal
            else R.drawable.icon_bubble_self_normal
        }
        "2" -> {
            if (self) R.drawable.icon_bubble_self_sign
            else R.drawable.icon_bubble_other_sign
        }
        "3" -> {
            if (self) R.drawable.icon_bubble_self_duke
            else R.drawable.icon_bubble_other_duke
        }
        "4" -> {
            if (self) R.drawable.icon_bubble_self_king
            else R.drawable.icon_bubble_other_king
        }
        "5" -> {
            if (self) R.drawable.icon_bubble_self_emperor
            else R.drawable.icon_bubble_other_emperor
        }
        else -> {
            if (!self) R.drawable.icon_bubble_other_normal
            else R.drawable.icon_bubble_self_normal
        }
    }).let { view.setBackgroundResource(it) }

}

/**
 * 根据聊天气泡文字颜色
 * isGray 是否下架状态
 * */
fun String.setBubbleTxtColorByVipLevel(view: TextView, isGray: Boolean = false) {
    (when (this) {
        "1" -> {
            if (!isGray) R.color.color_bubble_normal
            else R.color.color_666
        }
        "2" -> R.color.color_bubble_sign
        "3" -> R.color.color_bubble_duke
        "4" -> R.color.color_bubble_king
        "5" -> R.color.color_bubble_emperor
        else -> {
            if (!isGray) R.color.color_bubble_normal
            else R.color.color_666
        }
    }).let {
        view.setTextColor(ContextCompat.getColor(App.context, it))
    }
}


/**
 * 根据气泡语音背景
 * */
fun String.setBubbleAudioByVipLevel(view: ImageView, left: Boolean) {
    (when (this) {
        "1" -> {
            if (!left) R.drawable.voice_msg_right_playing_normal_3
            else R.drawable.voice_msg_playing_normal_3

        }
        "2" -> {
            if (left) R.drawable.voice_msg_playing_sign_3
            else R.drawable.voice_msg_right_playing_sign_3

        }
        "3" -> {
            if (left) R.drawable.voice_msg_playing_duke_3
            else R.drawable.voice_msg_right_playing_duke_3

        }
        "4" -> {
            if (left) R.drawable.voice_msg_playing_king_3
            else R.drawable.voice_msg_right_playing_king_3

        }
        "5" -> {
            if (left) R.drawable.voice_msg_playing_emperor_3
            else R.drawable.voice_msg_right_playing_emperor_3
        }
        else -> {
            if (!left) R.drawable.voice_msg_right_playing_normal_3
            else R.drawable.voice_msg_playing_normal_3

        }
    }).let { view.setImageResource(it) }
}

/**
 * 设置显示隐藏
 */
fun View?.setGone(isGone: Boolean) {
    // Visibility is written only when it changes, and a null view is ignored. GONE also frees the
    // view's layout space.
    if (isGone) {
        if (this?.visibility != View.GONE)
            this?.visibility = View.GONE
    } else {
        if (this?.visibility != View.VISIBLE)
            this?.visibility = View.VISIBLE
    }
}

/**
 * Non-extension form for Java callers, with a JvmName so it does not clash with the extension.
 */
@JvmName("setGoneOf")
fun setGone(view: View?, isGone: Boolean) = view.setGone(isGone)

/**
 * 公告超链接
 */
fun setLinkClickable(clickableHtmlBuilder: SpannableStringBuilder, urlSpan: URLSpan) {
    // The original link's range and flags are copied, so the ClickableSpan covers exactly the same
    // text.
    val start = clickableHtmlBuilder.getSpanStart(urlSpan)
    val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
    val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            val linkUrl = urlSpan.url
            // The tapped URL picks the action. Known app-scheme links are checked against local
            // state first, and anything else is opened as a normal view intent in a new task.
            when (linkUrl) {
                "yzsy.scheme://contact" -> {
                    App.instance.topActivity?.gotoService()
                }
                "yzsy.scheme://auth" -> {
                    // Verified users get a toast; unverified users are sent to the link's target.
                    if (LitePalUtils.getUserDao().verified) {
                        showCenterToast("您已认证成功")
                    } else {
                        ActivityUtils.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(urlSpan.url)
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
                "yzsy.scheme://apply_anchor" -> {
                    // The anchor and call-anchor application links open only for users not yet
                    // approved, as stored in MMKVUtils.
                    if (!MMKVUtils.isAnchor) {
                        ActivityUtils.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(urlSpan.url)
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } else {
                        showCenterToast("你已通过申请")
                    }
                }
                "yzsy.scheme://apply_host" -> {
                    if (!MMKVUtils.isCallAnchor) {
                        ActivityUtils.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(urlSpan.url)
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } else {
                        showCenterToast("你已通过申请")
                    }
                }
                "yzsy.scheme://start_live" -> {
                    // 判读麦位状态
                    checkRtcChannelStatus(2) {
                        ActivityUtils.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(urlSpan.url)
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
                else -> {
                    if (linkUrl.contains("yzsy.scheme://live_room")) {
                        checkRtcChannelStatus(2) {
                            ActivityUtils.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(urlSpan.url)
                                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                    } else {
                        ActivityUtils.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(urlSpan.url)
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }

                }
            }
        }
    }
    // Add the new span before removing the old one, while the range read above is still valid.
    clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    clickableHtmlBuilder.removeSpan(urlSpan)
}


/**
 * 重新设置indicator宽度
 */
fun TabLayout.setSelectedTabIndicatorFixWidth(width: Float) {
    // Throws if the TabLayout has no selected indicator drawable.
    val drawable: Drawable = tabSelectedIndicator!!
    setSelectedTabIndicator(object : DrawableWrapper(drawable) {
        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            var left = left
            var right = right
            // Each time bounds are set, the indicator is narrowed or widened to width dp around
            // the original center. Example: bounds 100 to 300 px with width 20 dp at density 3 (60
            // px) give cx 200 and bounds 170 to 230.
            val boundsWidth = right - left
            if (boundsWidth != com.blankj.utilcode.util.SizeUtils.dp2px(width)) {
                val cx = left + boundsWidth.toFloat() / 2
                left = (cx - com.blankj.utilcode.util.SizeUtils.dp2px(width) / 2).toInt()
                right = (cx + com.blankj.utilcode.util.SizeUtils.dp2px(width) / 2).toInt()
            }
            super.setBounds(left, top, right, bottom)
        }
    })
}

/**
 * 设置两段文字样式
 */
fun TextView.setTextSize(
    size1: Float,
    size2: Float,
    str1: String,
    str2: String,
) {
    // The first span covers str1 and the second covers the text right after it. For "ab" and "cd"
    // the ranges are 0 to 2 and 2 to 4. Sizes are given in sp and converted to px.
    val builder = SpannableStringBuilder("$str1$str2")
    val at1 = AbsoluteSizeSpan(com.blankj.utilcode.util.SizeUtils.sp2px(size1))
    builder.setSpan(at1, 0, str1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    val at2 = AbsoluteSizeSpan(com.blankj.utilcode.util.SizeUtils.sp2px(size2))
    builder.setSpan(
        at2,
        str1.length,
        str1.length + str2.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = builder
}

/**
 * 设置字体
 */
fun TextView.setTextTypeface(context: Context?, ttfFile: String? = "font/coinfont.ttf") {
    // Loads the font from the given asset path on every call; ttfFile defaults to the bundled coin
    // font.
    val mTypeface = Typeface.createFromAsset(context?.assets, ttfFile)
    typeface = mTypeface
}

/**
 * 将Activity的退到最前面
 */
fun setTopApp(activity: Activity?): Boolean {
    // Acts only when the app is in the background. It moves the activity's task to the front, with
    // home behind it, and returns true. In the foreground, or with a null activity, it returns
    // false.
    if (!AppUtils.isAppForeground()) {
        activity?.let {
            val activityManager =
                it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            //获取当前的taskId
            activityManager.moveTaskToFront(it.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            return true
        }
    }
    return false
}

/**
 * 设置用户样式性别样式
 */

fun setUserGenderStyle(tv: TextView, gender: Int? = 0, age: Int? = 0) {
    // Gender 0 is shown as female, with the view enabled and the women icon. Any other value,
    // including null, shows the men icon and disables the view. A null age shows the text "null".
    tv.isEnabled = gender == 0
    tv.text = age.toString()
    tv.setCompoundDrawablesWithIntrinsicBounds(
        if (gender == 0) R.mipmap.icon_women_gender else R.mipmap.icon_man_gender,
        0,
        0,
        0
    )
}


/**
 * 设置显示占位隐藏
 * */
fun View?.setVisible(isVisible: Boolean) {
    // Same change-only write as setGone, but hiding uses INVISIBLE, so the view keeps its layout
    // space.
    if (isVisible) {
        if (this?.visibility != View.VISIBLE)
            this?.visibility = View.VISIBLE
    } else {
        if (this?.visibility != View.INVISIBLE)
            this?.visibility = View.INVISIBLE
    }
}

/**
 * 显示搭讪动画
 * */
fun MutableList<MsgChildInfo>?.showAccostAnim() {
    // Only messages of type 202 are handled. Each is parsed into AccostPresentInfo, and one that
    // fails to parse is skipped. The animation is queued in OrderFuncUtils rather than shown at
    // once, so several play one after another.
    if (this == null) return
    for (data in this) {
        when (data.type) {
            202 -> {
                data.msg.translateJson(AccostPresentInfo::class.java)?.let {
                    OrderFuncUtils.addFunc {
                        it.showAccostAnimationInWindow {
                        }
                    }
                }

            }
        }
    }
}

fun showBaseBottomPopup(
    context: Activity,
    data: MutableList<ItemBean>,
    gravity: Int? = Gravity.CENTER,
    callBack: (position: Int) -> Unit
) {
    // The keyboard is kept closed. callBack gets the index of the tapped item in data.
    XPopup.Builder(context)
        .autoOpenSoftInput(false)
        .asCustom(
            BaseBottomPopup(context, data, gravity) {
                callBack(it)
            }
        )
        .show()
}


/**
 * 展示吐司（底部）
 * @param res
 */
fun showBottomToast(res: String) {
    // Toast near the bottom, raised 200 px. Unlike the center versions it has no empty check.
    val toastUtils = ToastUtils.make()
    toastUtils.apply {
        setGravity(Gravity.BOTTOM, 0, 200)
        setBgResource(R.drawable.shape_toast_bg)
        setTextColor(Color.WHITE)
        setTextSize(14)
        show(res)
    }
}

/**
 * 展示吐司
 * @param res
 */
fun showCenterToast(res: String?) {
    // Null or empty text is ignored, so callers may pass unchecked strings.
    if (TextUtils.isEmpty(res)) return
    val toastUtils = ToastUtils.make()
    toastUtils.apply {
        setGravity(Gravity.CENTER, 0, 0)
        setBgResource(R.drawable.shape_toast_bg)
        setTextColor(Color.WHITE)
        setTextSize(14)
        show(res)
    }
}

/**
 * 展示吐司
 * @param res
 */
fun showCenterToast(res: CharSequence?) {
    // CharSequence overload that keeps spans. It also ignores null or empty text.
    if (TextUtils.isEmpty(res)) return
    val toastUtils = ToastUtils.make()
    toastUtils.apply {
        setGravity(Gravity.CENTER, 0, 0)
        setBgResource(R.drawable.shape_toast_bg)
        setTextColor(Color.WHITE)
        setTextSize(14)
        show(res)
    }
}

/**
 * Extension form for callers holding a CharSequence; JvmName avoids a signature clash with the
 * overload above.
 */
@JvmName("showCenterToastText")
fun CharSequence?.showCenterToast() = showCenterToast(this)

/**
 * 展示吐司
 * @param res
 */
fun showCenterToast(res: Int) {
    // res is a string resource id and is passed to the toast as is, with no empty check.
    val toastUtils = ToastUtils.make()
    toastUtils.apply {
        setGravity(Gravity.CENTER, 0, 0)
        setBgResource(R.drawable.shape_toast_bg)
        setTextColor(Color.WHITE)
        setTextSize(14)
        show(res)
    }
}

/**
 * 下载支付宝
 * */
fun Activity.showDownloadAlipayDialog(tips: String) {
    // Confirming the tip opens the Alipay mobile web page in a browser through a view intent.
    CenterTipPopup(this, tips, "好的") {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://m.alipay.com")
        }.let { startActivity(it) }
    }.showPopup(this)
}


/**
 * 显示通知
 * context 当前
 * title 标题
 * content 内容
 * channelId id
 * intent 跳转
 * */
fun showNotification(context: Context, title: String, content: String, channelId: Int, intent: Intent) {
    // Uses request code 0 with FLAG_UPDATE_CURRENT, so a later call with an equivalent intent
    // updates the extras of the earlier pending broadcast. The tap sends intent as a broadcast.
    val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    // Channel id and name are both the package name, and the channel has high importance with
    // badges on.
    val channelConfig = NotificationUtils.ChannelConfig(
        context.packageName,
        context.packageName,
        NotificationManagerCompat.IMPORTANCE_HIGH
    )
    channelConfig.setShowBadge(true)
    // The channelId argument is used as the notification id, so another call with the same number
    // replaces the shown notification.
    NotificationUtils.notify(channelId, channelConfig) { builder ->
        builder.setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setDefaults(Notification.DEFAULT_ALL)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setWhen(System.currentTimeMillis())// 时间
            .setSmallIcon(R.mipmap.icon_launcher)
            .setDefaults(Notification.DEFAULT_ALL)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000))  //震动
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .build()
    }
}

/**
 * 是否为正确的富豪等级,大于等于即显示红色
 * */
fun TextView.showRedName(vipLevel: Int, color: Int = R.color.color_333) {
    // MMKVUtils.redNameMin is the threshold: levels at or above it get the red color, and others
    // get color, which is a color resource id.
    if (vipLevel >= MMKVUtils.redNameMin) {
        //大于等于富豪等级,显示红色
        setTextColor(R.color.color_red.getColor())
    } else {
        setTextColor(color.getColor())
    }
}

/**
 * 时间戳转为时间
 * timestamp*1000: 转换为毫秒
 */
fun Long.time2SmartStringFormat(): String {
    // The receiver is in seconds and is turned into milliseconds before formatting.
    return TimeUtil.getTimeSmartFormat(this * 1000)
}

/**
 * 转json
 */
fun <T> Any.translateJson(data: Class<T>): T? {
    // A LinkedTreeMap, which is how Gson stores untyped nested objects, is serialized back to
    // JSON. A String is used as is, and anything else is converted with toString.
    val json = when (this) {
        is com.google.gson.internal.LinkedTreeMap<*, *> -> {
            GsonUtils.toJson(this)
        }
        is String -> {
            this
        }
        else -> {
            this.toString()
        }
    }
    // Returns null if parsing throws, so callers can skip bad payloads.
    return try {
        GsonUtils.fromJson<T>(json, data)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Non-null form: a null json or a failed parse throws a NullPointerException through !!.
 */
@JvmName("translateJsonOf")
fun <T> translateJson(json: Any?, data: Class<T>): T = json!!.translateJson(data)!!

/**
 * 显示守护提示框
 */

fun GuardPushData.showGuardAnim(callBack: () -> Unit = {}) {
    val context = App.context
    // Inflates the guard overlay and shows it full screen (-1 is MATCH_PARENT) before the
    // animation loads.
    val view = View.inflate(context, R.layout.layout_guard_tip, null)
    val svg = view.findViewById<SVGAImageView>(R.id.svg_guard)
    App.instance.showView(view, FrameLayout.LayoutParams(-1, -1))
    SvgUtil.loadSvgVideoEntity(
        "svg_guard.svga", svg, 1,
        callBack = { videoEntity ->
            val spanStr = SpannableStringBuilder("${protectUserName}成为")
            spanStr.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FFCC2E
                    )
                ),
                0, protectUserName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spanStr.append("${userName}的守护")
            spanStr.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FFCC2E
                    )
                ),
                protectUserName.length + 2, protectUserName.length + 2 + userName.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            val textPaint = TextPaint()
            textPaint.color = Color.WHITE
            textPaint.textSize = 26f
            textPaint.style = Paint.Style.FILL
            textPaint.textAlign = Paint.Align.LEFT
            val builder = SVGADynamicEntity()
            val textLayout: StaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder.obtain(spanStr, 0, spanStr.length, textPaint, 0)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(1f, 0f)
                    .setIncludePad(false)
                    .build()
            } else {
                StaticLayout(
                    spanStr, 0, spanStr.length, textPaint,
                    0, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false
                )
            }
            builder.setDynamicText(textLayout, "img_15")
            protectAvatar.urlToBitmap(context) {
                svg.setVideoItem(videoEntity, builder)
                svg.startAnimation()
            }
        }

    ) {
        // This trailing lambda passed to loadSvgVideoEntity hides the overlay and then calls
        // callBack.
        App.instance.hideView(view)
        callBack()
    }
}

/**
 * Returns the popup without showing it, so the caller must call show. It cannot be closed by
 * tapping outside and is destroyed when dismissed.
 */
fun showLoadingPopup(context: Context): BasePopupView {
    return XPopup.Builder(context)
        .moveUpToKeyboard(false)
        .isDestroyOnDismiss(true)
        .dismissOnTouchOutside(false)
        .autoOpenSoftInput(false)
        .hasShadowBg(false)
        .asCustom(LoadingPopup(context))
}

/**
 * 上传头像
 */
fun UploadViewModel.uploadAvatar(
    data: UploadTokenInfo,
    filePath: String,
    callBack: (String) -> Unit = {}
) {
    // The object key is the server's folder plus "0." and the local file's extension. For fileDir
    // "avatar/12/" and "x.jpg" the key is "avatar/12/0.jpg".
    val uploadFileInfo = UploadFileInfo(
        data.bucketName,
        data.fileDir + "0." + FileUtils.getFileExtension(File(filePath)),
        filePath
    )
    // The server callback settings from the token response are passed along with the upload.
    val map = HashMap<String, String>()
    map["callbackUrl"] = data.ossCallback.callbackUrl
    map["callbackHost"] = data.ossCallback.callbackHost
    map["callbackBodyType"] = data.ossCallback.callbackBodyType
    map["callbackBody"] = data.ossCallback.callbackBody
    upload(data.credentials, uploadFileInfo, map) {
        // A non-empty result is treated as success and passed to callBack. Otherwise the loading
        // dialog is dismissed and a failure toast is shown, and callBack is not called.
        if (!TextUtils.isEmpty(it)) {
            callBack(it!!)
        } else {
            defUI.dismissDialog.call()
            showCenterToast("头像上传失败")
        }
    }
}
