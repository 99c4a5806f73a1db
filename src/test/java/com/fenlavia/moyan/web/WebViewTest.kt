/*
 * Robolectric tests of the in-app web page screen, run against the local backend started before
 * each test, with every screen closed after it. The first follows the path from the main screen's
 * fifth bottom tab to the web page. It checks that the served page calls the JavaScript bridge,
 * then calls the bridge as the page's button would and expects the share popup with the backend's
 * invite title. The second opens a deep link to an outside site. It checks that the URL gains a
 * version parameter but no token, and that no bridge is exposed. Each test logs in with a mobile
 * number of its own.
 */
package com.fenlavia.moyan.web

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.find
import com.fenlavia.moyan.ui.activity.WebViewActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.popup.ShareInvitePopup
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    @Test
    fun pageBridgeCallReachesItsHandler() {
        TestSupport.login("13914000021")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<RecyclerView>(R.id.recycler_bottom_tab).getChildAt(4).tap()
        main.findViewById<View>(R.id.action_goto_make_money).tap()
        // Robolectric does not launch an activity that another activity starts, so the intent the
        // tap sent is fetched and the activity is built from it by hand.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, TestSupport.waitForStart(WebViewActivity::class.java)).setup().get()
        val view = shadowOf(web.findViewById<WebView>(R.id.web_view))
        // The shadow WebView only records the URL and fetches nothing, so the test downloads the
        // page itself to inspect its script.
        val page = OkHttpClient().newCall(Request.Builder().url(view.lastLoadedUrl).build()).execute().use { it.body!!.string() }
        assertTrue(page.contains("Android.onWebMethod") && page.contains("call(1)"))
        assertEquals(View.GONE, web.findViewById<View>(R.id.web_error_container).visibility) // no error came
        // the page's 立即分享 button: Android.onWebMethod(1, '')
        val bridge = view.getJavascriptInterface("Android") as WebViewActivity.WebAppInterface
        // WebView runs JavaScript interface methods off the main thread, so the call is made from
        // a separate thread as well; join waits until the handler has returned.
        Thread { bridge.onWebMethod(WebViewActivity.Type.SHARE.type, "") }.apply { start(); join() }
        TestSupport.waitUntil { (web.window.decorView as ViewGroup).find(ShareInvitePopup::class.java) != null }
        // Runs main-looper tasks due within the next 100 ms, so the popup has filled in its views
        // before the title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val link = web.window.decorView.find(ShareInvitePopup::class.java)!!.findViewById<TextView>(R.id.tv_title)
        assertEquals("来陌颜，遇见有趣的人", link.text) // the invite link the backend holds for this user
    }

    @Test
    fun outsidePageGetsNeitherTokenNorBridge() {
        TestSupport.login("13914000022")
        val link = Uri.parse("moyan://web?url=https://news.example/today.html")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).setData(link)).setup().get()
        val view = shadowOf(web.findViewById<WebView>(R.id.web_view))
        // The version parameter is added even for an outside page, while the token and the Android
        // bridge are withheld from it.
        assertTrue(view.lastLoadedUrl.startsWith("https://news.example/today.html?versionName="))
        assertFalse(view.lastLoadedUrl.contains("token="))
        assertNull(view.getJavascriptInterface("Android"))
    }

}
