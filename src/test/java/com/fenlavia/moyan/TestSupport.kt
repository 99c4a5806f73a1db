package com.fenlavia.moyan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ImageView
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.bumptech.glide.request.SingleRequest
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkManagerInitializer
import backend.Backend
import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.bean.login.LoginInfo
import com.fenlavia.moyan.common.IMLogin
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.lastClick
import com.fenlavia.moyan.kt.loginSuccess
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.ui.activity.chat.ChatSingleActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Shared by the tests: the backend stand-in, waiting for the app's asynchronous work, screenshots. */
object TestSupport {

    /**
     * Starts the backend stand-in and signs out: Robolectric keeps the app's singletons between tests.
     * Robolectric does not run the manifest's providers: WorkManager's initializer is run here once.
     */
    fun startBackend() {
        Backend.start(Backend.PORT)
        MMKVUtils.exitLogin()
        // Signing out also ends the RTM and IM sessions, as exitApp does.
        ChatManager.getInstance().logout()
        IMLogin.logoutIm()
        // the app-wide double-tap guard (isFastClick) must not carry a click over from the previous test
        lastClick = 0
        if (WorkManagerImpl.getInstance() == null) Robolectric.setupContentProvider(WorkManagerInitializer::class.java)
    }

    /**
     * Closes the screens a test left open (call it after each test): they would still hear the next test's
     * EventBus and RTM events, and their windows' next frame would run while Robolectric sets up the next app.
     */
    fun closeScreens() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        Stage.values().filter { it != Stage.DESTROYED }.flatMap { monitor.getActivitiesInStage(it) }
            .forEach { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds; the app's requests answer on other threads. */
    fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Waits for the app to start an activity of [cls] and returns its intent. */
    fun waitForStart(cls: Class<out Activity>, timeoutMs: Long = 15_000): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        waitUntil(timeoutMs) {
            while (found == null) {
                val next = app.nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        return found!!
    }

    /** Posts JSON to the backend stand-in as the app would and returns the envelope. */
    fun post(path: String, json: String, token: String? = null): JsonObject {
        val request = Request.Builder().url(Backend.url() + path).post(json.toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("token", token)
        OkHttpClient().newCall(request.build()).execute().use {
            return Gson().fromJson(it.body!!.string(), JsonObject::class.java)
        }
    }

    /**
     * Logs [mobile] in with the SMS code the backend issued and stores the result through the app's own
     * LoginInfo.loginSuccess, as the phone login does (token, user, IM and RTM accounts in MMKV/LitePal).
     */
    fun login(mobile: String): LoginInfo {
        val deviceId = "device-$mobile"
        MMKVUtils.deviceId = deviceId
        post("api/app/sms/send", """{"mobile":"$mobile","deviceId":"$deviceId","type":1}""")
        val reply = post("api/app/login/tel/callback", """{"deviceId":"$deviceId","callbackToken":"${Backend.lastSmsCode(deviceId)}"}""")
        val info = Gson().fromJson(reply.get("data"), LoginInfo::class.java)
        info.loginSuccess(Robolectric.buildActivity(Activity::class.java).setup().get())
        return info
    }

    /** Logs [mobile] in to the app and to IM (one IM user at a time), as the main screen does; returns the user id. */
    fun loginWithIm(mobile: String): Int {
        IMLogin.logoutIm()
        val info = login(mobile)
        var done = false
        IMLogin.loginIm(MMKVUtils.ttmUId, MMKVUtils.ttmSig) { done = true }
        waitUntil { done }
        return info.user.id
    }

    /** Opens the one-to-one chat with [peer], as a conversation row does. */
    fun openChat(peer: Int): ChatSingleActivity = Robolectric.buildActivity(ChatSingleActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ChatSingleActivity::class.java)
            .putExtra(ChatSingleActivity.EXTRA_CHAT_INFO, ChatInfo(peer.toString(), "peer"))).setup().get()

    /** The text of the last toast (the app's toasts carry their text in a custom view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { text(it) }

    private fun text(v: View): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
        else -> null
    }

    /** The topmost window: a popup shown over a dialog (a panel, the daily sign-in) has a window of its own. */
    fun topWindow(): View = WindowManagerGlobal.getInstance().run { getRootView(viewRootNames.last()) }

    /** Waits until [image] shows the picture [type]/[name]: Glide's request on it loads that resource. */
    fun waitForPicture(image: ImageView, type: String, name: String) {
        val id = image.resources.getIdentifier(name, type, image.context.packageName)
        check(id != 0) { "no picture $type/$name" }
        val model = SingleRequest::class.java.getDeclaredField("model").apply { isAccessible = true }
        waitUntil(5_000) { (image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? SingleRequest<*>)?.let { model.get(it) == id } == true }
    }

    fun screenshot(activity: Activity, name: String): File {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png")
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}

/**
 * Taps this view as a user would, on the screen as drawn: only a view that is shown, enabled, has a size and lies on
 * the screen (a scroll view brings it there first, as a user scrolls); a view a user can't see or reach fails the test.
 */
fun View.tap(): Boolean {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    if (isShown && width > 0 && height > 0 && !getGlobalVisibleRect(Rect())) {
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        shadowOf(Looper.getMainLooper()).idle()
    }
    check(isShown && isEnabled && width > 0 && height > 0 && getGlobalVisibleRect(Rect())) {
        "a user can't tap $this: shown=$isShown, enabled=$isEnabled, ${width}x$height"
    }
    return performClick()
}

/** Touches the screen at this view's centre as a finger does: the window's views, not this one, take the touch. */
fun View.touch() {
    shadowOf(Looper.getMainLooper()).idle()
    check(isShown && width > 0 && height > 0) { "a user can't see $this" }
    val at = IntArray(2).also { getLocationInWindow(it) }
    val x = at[0] + width / 2f
    val y = at[1] + height / 2f
    rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
    rootView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The first view at or under this one that [match]es (a popup sits in its activity's decor view). */
fun View.find(match: (View) -> Boolean): View? =
    if (match(this)) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }

/** The first view of [cls] at or under this one. */
fun <T : View> View.find(cls: Class<T>): T? = find { cls.isInstance(it) }?.let(cls::cast)

/** The shown text view reading [text] at or under this one. */
fun View.findText(text: String): View? = find { it is TextView && it.text.toString() == text && it.isShown }
