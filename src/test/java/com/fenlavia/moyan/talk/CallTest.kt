package com.fenlavia.moyan.talk

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.find
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.adapter.banner.PromoteBannerAdapter
import com.fenlavia.moyan.ui.popup.FirstRechargePopup
import com.fenlavia.moyan.kt.lastClick
import com.fenlavia.moyan.bean.login.LoginInfo
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.speedmatch.SpeedMatchActivity
import com.fenlavia.moyan.ui.activity.splash.SplashActivity
import com.fenlavia.moyan.widget.RandomLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fenlavia.moyan.ui.activity.videotalk.VideoTalkActivity
import com.fenlavia.moyan.ui.activity.voicetalk.VoiceTalkActivity
import com.fenlavia.moyan.dao.LitePalUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.jaygoo.widget.RangeSeekBar
import com.youth.banner.Banner
import com.fenlavia.moyan.ui.popup.RechargePopup
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.android.controller.ActivityController
import java.lang.reflect.Proxy
import java.net.URL
import javax.imageio.ImageIO
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class CallTest {

    /** The other side of a call, played by the test: its own RTM client and RTC engine, and its token at the backend. */
    private class Peer(val info: LoginInfo) {
        val id = info.user.id
        val events = CopyOnWriteArrayList<String>()
        val messages = CopyOnWriteArrayList<String>()
        var remote: RemoteInvitation? = null
        private fun <T> recorder(cls: Class<T>): T = cls.cast(Proxy.newProxyInstance(cls.classLoader, arrayOf(cls)) { _, m, args ->
            events += m.name
            (args?.firstOrNull() as? RemoteInvitation)?.let { remote = it }
            (args?.firstOrNull() as? RtmMessage)?.let { messages += it.text }
            null
        })
        val rtm: RtmClient = RtmClient.createInstance(null, "", recorder(RtmClientListener::class.java)).apply {
            login(null, info.im.atm.uid, null)
            rtmCallManager.setEventListener(recorder(RtmCallEventListener::class.java))
        }
        val rtc: RtcEngine = RtcEngine.create(null, "", object : IRtcEngineEventHandler() {
            override fun onUserJoined(uid: Int, elapsed: Int) { events += "joined $uid" }
            override fun onUserOffline(uid: Int, reason: Int) { events += "offline $uid" }
        }).apply { setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING); setClientRole(Constants.CLIENT_ROLE_BROADCASTER) } // as the app's engine

        fun post(path: String, json: String) = TestSupport.post(path, json, info.authorizedKey)
    }

    @Before
    fun setUp() {
        TestSupport.startBackend()
        ChatManager.getInstance().logout()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() = TestSupport.closeScreens()

    @Test
    fun videoCallAcceptedOnTheAnswerScreenIsChargedAtHangUp() {
        val caller = Peer(TestSupport.login("13912120001"))
        val me = TestSupport.login("13912120002")
        Backend.users[caller.id]!!.goldCoin = 1000
        // B leaves the main screen by double back and opens the app again in the same process: calls still ring and connect.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        first.get().onBackPressed()
        first.get().onBackPressed()
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // A rings B as the app does: the backend's invitation, then the RTM invitation with the call's content.
        val send = caller.post("wangsheng-communicate/call/video/localInvitationSend", """{"callee":${me.user.id}}""")["data"].asJsonObject
        caller.rtm.rtmCallManager.sendLocalInvitation(caller.rtm.rtmCallManager.createLocalInvitation(send["calleeSecret"].asString).apply {
            content = """{"isVideo":true,"userName":"A","userId":${caller.id},"type":1}"""
        }, null)
        val screen = Robolectric.buildActivity(VideoTalkActivity::class.java, TestSupport.waitForStart(VideoTalkActivity::class.java)).setup()
        val answer = screen.get()
        answer.findViewById<View>(R.id.iv_video_call_accept).tap()

        // A hears the acceptance, takes the channel from the backend and joins it: both are in the call.
        TestSupport.waitUntil { "onLocalInvitationAccepted" in caller.events }
        val channel = caller.post("wangsheng-communicate/call/video/localInvitationAccepted", """{"callee":"${me.user.id}"}""")["data"].asJsonObject
        caller.rtc.joinChannel(channel["rtcToken"].asString, channel["rtcChannelId"].asString, null, caller.id)
        TestSupport.waitUntil { "joined ${me.user.id}" in caller.events && answer.findViewById<View>(R.id.ll_video_operation_container).isShown }
        // 悬浮 lies on its button, as 画面 and 翻转 do, and reads on it
        val float = answer.findViewById<View>(R.id.action_float_video)
        val word = answer.window.decorView.findText("悬浮") as TextView
        assertTrue(word.parent == float.parent && ColorUtils.calculateContrast(word.currentTextColor, (float.background.current as GradientDrawable).color!!.defaultColor) >= 4.5)
        // 悬浮 moves the call's video into its window over the screens and the call screen to the back; a tap on the
        // window puts the video back and brings the call screen to the front, the call going on
        ShadowSettings.setCanDrawOverlays(true)
        val container = answer.findViewById<ViewGroup>(R.id.remote_video_view_container)
        val video = container.getChildAt(0) as SurfaceView
        float.tap()
        val window = TestSupport.topWindow()
        assertTrue(shadowOf(answer).isTaskMovedToBack && window.findViewById<ViewGroup>(R.id.surface_view_mine)?.getChildAt(0) === video && video.isShown)
        screen.pause().stop()
        window.touch()
        assertTrue(TestSupport.waitForStart(VideoTalkActivity::class.java).flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
        screen.restart().resume()
        TestSupport.waitUntil(2_000) { video.parent === container && video.isShown && !window.isAttachedToWindow }
        assertTrue("offline ${me.user.id}" !in caller.events)

        answer.findViewById<View>(R.id.iv_video_call_end).tap()
        assertTrue(answer.isFinishing)
        TestSupport.waitUntil { Backend.users[caller.id]!!.goldCoin < 1000 }
        screen.pause().stop().destroy()
        TestSupport.waitUntil { "offline ${me.user.id}" in caller.events }
        assertEquals(970, Backend.users[caller.id]!!.goldCoin)
        assertEquals(30, Backend.users[me.user.id]!!.diamonds)
    }

    @Test
    fun acceptedVoiceCallKeepsEachControlOnTheScreen() {
        val caller = Peer(TestSupport.login("13912120040"))
        val me = TestSupport.login("13912120041")
        Backend.users[caller.id]!!.goldCoin = 1000
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val send = caller.post("wangsheng-communicate/call/voice/localInvitationSend", """{"callee":${me.user.id}}""")["data"].asJsonObject
        caller.rtm.rtmCallManager.sendLocalInvitation(caller.rtm.rtmCallManager.createLocalInvitation(send["calleeSecret"].asString).apply {
            content = """{"isVideo":false,"userName":"A","userId":${caller.id},"type":1}"""
        }, null)
        val answer = Robolectric.buildActivity(VoiceTalkActivity::class.java, TestSupport.waitForStart(VoiceTalkActivity::class.java)).setup().get()
        answer.findViewById<View>(R.id.action_hand_in_voice).tap()
        // in the call 礼物 and 免提 show beside 挂断 and the spent 接听: each lies within the screen
        val controls = listOf(R.id.action_send_gift, R.id.action_hands_free, R.id.action_hand_up_voice, R.id.action_hand_in_voice).map { answer.findViewById<View>(it) }
        TestSupport.waitUntil { controls.all { it.isShown } }
        for (control in controls) {
            val x = IntArray(2).also { control.getLocationInWindow(it) }[0]
            assertTrue("$control at $x", x >= 0 && x + control.width <= answer.window.decorView.width)
        }
    }

    @Test
    fun refusedOrCancelledVideoCallEndsUncharged() {
        val callee = Peer(TestSupport.login("13912120004"))
        val me = TestSupport.login("13912120003")
        Backend.users[me.user.id]!!.goldCoin = 1000
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // B refuses: A's screen ends with the refusal.
        val refused = ring(callee, "视频通话", VideoTalkActivity::class.java)
        callee.rtm.rtmCallManager.refuseRemoteInvitation(callee.remote, null)
        TestSupport.waitUntil { refused.get().isFinishing }
        assertEquals("对方已拒绝来电", TestSupport.toast())
        refused.pause().stop().destroy()
        // A hangs up while it rings, touching the word 挂断: B's invitation is cancelled.
        val cancelled = ring(callee, "视频通话", VideoTalkActivity::class.java)
        cancelled.get().window.decorView.findText("挂断")!!.touch()
        TestSupport.waitUntil { "onRemoteInvitationCanceled" in callee.events }
        assertTrue(cancelled.get().isFinishing)
        assertEquals(1000, Backend.users[me.user.id]!!.goldCoin)
    }

    @Test
    fun callsRungFromTheAppConnectBothWaysAndEndAtTheCalleesHangUp() {
        val callee = Peer(TestSupport.login("13912120014"))
        val me = TestSupport.login("13912120013")
        Backend.users[me.user.id]!!.goldCoin = 1000
        Robolectric.buildActivity(MainActivity::class.java).setup()
        for (kind in listOf("voice", "video")) {
            val video = kind == "video"
            val screen = ring(callee, if (video) "视频通话" else "语音通话", if (video) VideoTalkActivity::class.java else VoiceTalkActivity::class.java)
            // the white words read over the callee's light picture: a dark layer lies between them
            val layer = screen.get().findViewById<View>(if (video) R.id.iv_video_mask else R.id.iv_talk_thumb).run { if (video) background else foreground }
            assertTrue(ColorUtils.calculateContrast(Color.WHITE, ColorUtils.compositeColors((layer as ColorDrawable).color, Color.WHITE)) >= 4.5)
            // B accepts, takes the channel from the backend and joins it: B sees A, A's screen counts the talk time.
            callee.rtm.rtmCallManager.acceptRemoteInvitation(callee.remote, null)
            val channel = callee.post("wangsheng-communicate/call/$kind/remoteInvitationAccepted", """{"caller":"${me.user.id}"}""")["data"].asJsonObject
            callee.rtc.joinChannel(channel["rtcToken"].asString, channel["rtcChannelId"].asString, null, callee.id)
            val time = screen.get().findViewById<TextView>(if (video) R.id.tv_video_time else R.id.tv_voice_time)
            TestSupport.waitUntil { "joined ${me.user.id}" in callee.events && time.text.matches(Regex("00:0[1-9]")) }
            // A touches the word 免提: the loudspeaker is on.
            if (!video) screen.get().window.decorView.findText("免提")!!.touch()
            if (!video) assertTrue(screen.get().findViewById<CheckBox>(R.id.action_hands_free).isChecked)
            // B hangs up: A's screen ends, the call is charged once.
            callee.post("wangsheng-communicate/call/$kind/localHangup", """{"duration":1000}""")
            callee.rtc.leaveChannel()
            TestSupport.waitUntil { screen.get().isFinishing }
            screen.pause().stop().destroy()
        }
        TestSupport.waitUntil { Backend.users[callee.id]!!.diamonds == 50L }
        assertEquals(950, Backend.users[me.user.id]!!.goldCoin)
    }

    @Test
    fun callerWithoutCoinsIsOfferedARechargeAndRingsNoOne() {
        val callee = Peer(TestSupport.login("13912120009"))
        val me = TestSupport.login("13912120008")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity::class.java).putExtra("extra_user_id", callee.id)
        val center = Robolectric.buildActivity(PersonalCenterActivity::class.java, intent).setup().get()
        center.findViewById<View>(R.id.action_call_talk).tap()
        TestSupport.waitUntil { click(center.window.decorView, "视频通话") }
        TestSupport.waitUntil { shows(center.window.decorView, RechargePopup::class.java) }
        assertEquals(null, callee.remote)
        assertEquals(0, Backend.users[me.user.id]!!.goldCoin)
    }

    @Test
    fun callWithoutCameraAndMicAsksForThemFirst() {
        val peer = TestSupport.login("13912120030")
        TestSupport.login("13912120031")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity::class.java).putExtra("extra_user_id", peer.user.id)
        val center = Robolectric.buildActivity(PersonalCenterActivity::class.java, intent).setup().get()
        center.findViewById<View>(R.id.action_call_talk).tap()
        // utilcode's UtilsTransActivity, declared in the manifest, asks; the user allows and the call choices open
        val ask = TestSupport.waitForStart(UtilsTransActivity::class.java)
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(ask, 0))
        val trans = Robolectric.buildActivity(UtilsTransActivity::class.java, ask).setup().get()
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        trans.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), intArrayOf(0, 0))
        TestSupport.waitUntil { center.window.decorView.findText("视频通话") != null }
    }

    /** The app's user rings [peer] from its profile page ([kind] 视频通话 or 语音通话); the ringing screen once the peer hears it. */
    private fun <T : Activity> ring(peer: Peer, kind: String, screen: Class<T>): ActivityController<T> {
        peer.remote = null
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity::class.java).putExtra("extra_user_id", peer.id)
        val center = Robolectric.buildActivity(PersonalCenterActivity::class.java, intent).setup().get()
        center.findViewById<View>(R.id.action_call_talk).tap()
        TestSupport.waitUntil { click(center.window.decorView, kind) }
        val ringing = Robolectric.buildActivity(screen, TestSupport.waitForStart(screen)).setup()
        TestSupport.waitUntil { peer.remote != null }
        return ringing
    }

    /** Opens speed match as the user does: the app from its launcher (which stores launch/config), the message tab's promote banner, turned to its first entry (video speed match). */
    private fun openSpeedMatch(): SpeedMatchActivity {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        TestSupport.waitUntil { splash.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<RecyclerView>(R.id.recycler_bottom_tab).getChildAt(3).tap()
        val banner = main.findViewById<View>(R.id.include_conversation_banner).findViewById<Banner<*, *>>(R.id.banner_main)
        TestSupport.waitUntil { banner.isShown && banner.realCount == 3 }
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        fun slide(i: Int): View {
            banner.setCurrentItem(banner.startPosition + i, false)
            TestSupport.waitUntil { pages.findViewHolderForAdapterPosition(banner.currentItem) != null }
            return pages.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView
        }
        // each slide reads its word on its own picture, and 首充礼包's opens the first-recharge gift
        listOf("视频速配", "语音速配", "首充礼包").forEachIndexed { i, word ->
            val cover = ImageIO.read(URL((banner.adapter as PromoteBannerAdapter).getData(i).coverImg)).getRGB(0, 0)
            var title: TextView? = null // the banner may be set again when the list arrives: wait for the slide's word
            TestSupport.waitUntil { title = slide(i).findText(word) as TextView?; title != null }
            assertTrue(ColorUtils.calculateContrast(title!!.currentTextColor, cover) >= 4.5)
        }
        lastClick = 0 // the tab's tap a moment ago would swallow the banner's (isFastClick)
        slide(2).tap()
        TestSupport.waitUntil { TestSupport.topWindow().find(FirstRechargePopup::class.java) != null }
        TestSupport.topWindow().findViewById<View>(R.id.iv_close_first_recharge).tap()
        lastClick = 0
        slide(0).tap()
        return Robolectric.buildActivity(SpeedMatchActivity::class.java, TestSupport.waitForStart(SpeedMatchActivity::class.java)).setup().get()
    }

    private fun shows(v: View, cls: Class<*>): Boolean = cls.isInstance(v) && v.isShown || v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), cls) }

    @Test
    fun speedMatchPairsTwoWaitingUsersInOneVideoCall() {
        val waiting = Peer(TestSupport.login("13912120006"))
        Backend.users[waiting.id]!!.gender = 0 // a woman: the app's user pays her
        val me = TestSupport.login("13912120005")
        Backend.users[me.user.id]!!.goldCoin = 1000
        waiting.post("wangsheng-communicate/call/match", """{"type":"videoMatch","ageMin":18,"ageMax":60}""")
        val match = openSpeedMatch()
        // the six pictures lie at different spots inside their layout; the price reads launch/config's match price
        val pictures = match.window.decorView.find(RandomLayout::class.java)!!
        TestSupport.waitUntil { pictures.childCount == 6 && pictures.getChildAt(5).width > 0 }
        val spots = (0 until 6).map { pictures.getChildAt(it) }.onEach { assertTrue(it.left >= 0 && it.top >= 0 && it.right <= pictures.width && it.bottom <= pictures.height) }
        assertTrue(spots.map { it.left to it.top }.distinct().size > 1)
        assertEquals("40金币/分钟", match.findViewById<TextView>(R.id.tv_speed_price_video).text.toString())
        match.findViewById<View>(R.id.shimmer_speed_layout_video).tap()

        // Both hear of the pairing over RTM; the app's main screen enters the call, the waiting user joins its channel.
        val talk = Robolectric.buildActivity(VideoTalkActivity::class.java, TestSupport.waitForStart(VideoTalkActivity::class.java, 30_000)).setup().get()
        assertTrue(match.isFinishing)
        val pairing = Gson().fromJson(waiting.messages.single { it.contains("channelName") }, JsonObject::class.java)["data"].asJsonObject
        assertEquals(me.user.id, pairing["remote"].asJsonObject["id"].asInt)
        waiting.rtc.joinChannel(pairing["rtcToken"].asString, pairing["channelName"].asString, null, waiting.id)
        TestSupport.waitUntil { "joined ${me.user.id}" in waiting.events && talk.findViewById<View>(R.id.ll_video_operation_container).isShown }
        // hung up within its first minute: the call costs the 40 shown
        talk.findViewById<View>(R.id.iv_video_call_end).tap()
        TestSupport.waitUntil { Backend.users[me.user.id]!!.goldCoin < 1000 }
        assertEquals(960, Backend.users[me.user.id]!!.goldCoin)
    }

    @Test
    fun speedMatchFilterKeepsUsersOutsideTheAgeRangeWaiting() {
        val young = Peer(TestSupport.login("13912120011"))
        val fitting = Peer(TestSupport.login("13912120012"))
        Backend.users[fitting.id]!!.age = 35
        val me = TestSupport.login("13912120010")
        young.post("wangsheng-communicate/call/match", """{"type":"voiceMatch","ageMin":18,"ageMax":25}""")
        val match = openSpeedMatch()
        match.findViewById<View>(R.id.action_match_filter).tap()
        TestSupport.waitUntil { match.window.decorView.findViewById<View>(R.id.range_match)?.isShown == true }
        match.window.decorView.findViewById<RangeSeekBar>(R.id.range_match).setProgress(30f, 40f)
        match.window.decorView.findViewById<View>(R.id.action_confirm_filter).tap()
        match.findViewById<View>(R.id.shimmer_speed_layout_voice).tap()

        // The 18-year-old is outside the range: both wait; the 35-year-old who comes next (too old for the first) is paired with the app's user.
        TestSupport.waitUntil { match.findViewById<View>(R.id.rl_speeding_container).isShown }
        assertEquals(30, LitePalUtils.loadMatchDao().minAge)
        fitting.post("wangsheng-communicate/call/match", """{"type":"voiceMatch","ageMin":18,"ageMax":60}""")
        TestSupport.waitForStart(VoiceTalkActivity::class.java, 30_000)
        assertTrue(fitting.messages.any { it.contains("\"id\":${me.user.id}") })
        assertTrue(young.messages.isEmpty())
        young.post("wangsheng-communicate/call/match/cancel", """{"type":"voiceMatch"}""")
    }

    /** Clicks the clickable view around the text [text] under [root]; false if none shows. */
    private fun click(root: View, text: String): Boolean {
        var v = root.findText(text) ?: return false
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v.tap()
    }
}
