/*
 * Checks how the app reacts to events that arrive outside a screen's own actions: IM texts that
 * raise notifications, RTM notices from a system account, the loading popup during a blocking
 * call, the repair popup when the backend is in maintenance, and the heartbeat the main screen
 * starts. Each test logs in its own user against a backend started fresh per test. The test itself
 * sends the IM and RTM traffic, through IMServer and a second RtmClient, and waits for results
 * with TestSupport.waitUntil.
 */
package com.fenlavia.moyan.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.Backend
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.find
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.ui.activity.chat.ChatSingleActivity
import com.fenlavia.moyan.ui.activity.chat.SystemMsgActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.activity.mine.FeedBackActivity
import com.fenlavia.moyan.ui.popup.LoadingPopup
import com.fenlavia.moyan.ui.popup.SystemRepairPopup
import com.fenlavia.moyan.ui.popup.VipBuySuccessPopup
import com.google.gson.Gson
import com.tencent.imsdk.v2.IMServer
import com.tencent.imsdk.v2.V2TIMManager
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    /** Sends a text from [sender] to the app's user and opens the notification the app raised for it. */
    private fun notifyAndOpen(sender: String, me: String): Intent {
        // Clearing all notifications first means the one at index 0 is the notification for this
        // message.
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
        val notifications = shadowOf(manager)
        IMServer.send(sender, V2TIMManager.getMessageManager().createTextMessage("你好"), me, null, false, null, null)
        TestSupport.waitUntil { notifications.allNotifications.isNotEmpty() }
        notifications.allNotifications[0].contentIntent.send()
        // Sender "0" is expected to open the system messages; any other sender opens that sender's
        // chat.
        return TestSupport.waitForStart(if (sender == "0") SystemMsgActivity::class.java else ChatSingleActivity::class.java)
    }

    @Test
    fun openedNotificationOpensThatChatOrTheSystemMessages() {
        val friend = TestSupport.login("13915000001").user.id.toString()
        val me = TestSupport.login("13915000002").user.id.toString()
        // Message notifications are switched on before the main screen starts.
        MMKVUtils.openMsgNotify = true
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The message is only sent once the main screen has logged this user in to IM.
        TestSupport.waitUntil { IMServer.loginUser() == me }
        val chat = notifyAndOpen(friend, me)
        // The chat screen's intent carries the chat as JSON, and its id is the friend's.
        assertEquals(friend, Gson().fromJson(chat.getStringExtra("EXTRA_CHAT_INFO"), ChatInfo::class.java).id)
        Robolectric.buildActivity(ChatSingleActivity::class.java, chat).setup()
        val system = notifyAndOpen("0", me)
        Robolectric.buildActivity(SystemMsgActivity::class.java, system).setup()
    }

    @Test
    fun loadingShowsDuringBlockingCallAndMaintenanceShowsRepairPopup() {
        TestSupport.login("13915000003")
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val decor = feedback.window.decorView
        feedback.findViewById<EditText>(R.id.ed_feedback).setText("建议")
        feedback.findViewById<View>(R.id.action_submit_feedback).tap()
        // one main-thread task at a time, so the popup is seen between the call's start and its answer
        val looper = shadowOf(Looper.getMainLooper())
        var shown = false
        val end = System.currentTimeMillis() + 15_000
        // Runs one main-thread task at a time and looks for the popup after each one, sleeping
        // while nothing is queued. The loop stops when the screen finishes or after 15 s.
        while (!feedback.isFinishing && System.currentTimeMillis() < end) {
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
            shown = shown || decor.find(LoadingPopup::class.java) != null
        }
        assertTrue(shown)
        // The popup must also close once the call has answered.
        TestSupport.waitUntil { decor.find(LoadingPopup::class.java) == null }

        val again = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        again.findViewById<EditText>(R.id.ed_feedback).setText("建议")
        // With the backend reporting maintenance, the submit must bring up the repair popup. The
        // finally block clears the flag even when the wait fails.
        Backend.maintenance = "系统维护中"
        try {
            again.findViewById<View>(R.id.action_submit_feedback).tap()
            TestSupport.waitUntil { again.window.decorView.find(SystemRepairPopup::class.java) != null }
        } finally {
            Backend.maintenance = null
        }
        // No loading popup is left over after the repair popup.
        assertNull(again.window.decorView.find(LoadingPopup::class.java))
    }

    /** Sends [notice] from the system's RTM account to the app's user, started on [main], until [done]. */
    private fun pushOverRtm(main: MainActivity, notice: String, done: () -> Boolean) {
        // A second RTM client, with a listener that ignores every event, stands in for the system
        // account that sends the notice.
        val system = RtmClient.createInstance(main, "", object : RtmClientListener {
            override fun onConnectionStateChanged(state: Int, reason: Int) {}
            override fun onMessageReceived(message: io.agora.rtm.RtmMessage?, peerId: String?) {}
            override fun onImageMessageReceivedFromPeer(p0: io.agora.rtm.RtmImageMessage?, p1: String?) {}
            override fun onFileMessageReceivedFromPeer(p0: io.agora.rtm.RtmFileMessage?, p1: String?) {}
            override fun onMediaUploadingProgress(p0: io.agora.rtm.RtmMediaOperationProgress?, p1: Long) {}
            override fun onMediaDownloadingProgress(p0: io.agora.rtm.RtmMediaOperationProgress?, p1: Long) {}
            override fun onTokenExpired() {}
            override fun onPeersOnlineStatusChanged(p0: MutableMap<String, Int>?) {}
        })
        system.login("", "system", null)
        val sent = java.util.concurrent.atomic.AtomicBoolean()
        // The send is retried on each poll until one succeeds, and done() is checked on every
        // pass. The flag is atomic because the callback may run on another thread.
        TestSupport.waitUntil {
            // the app's RTM client logs in as it starts; the notice reaches it once it is online
            if (!sent.get()) system.sendMessageToPeer(MMKVUtils.rtmUid, system.createMessage(notice), null, object : io.agora.rtm.ResultCallback<Void> {
                override fun onSuccess(v: Void?) = sent.set(true)
                override fun onFailure(e: io.agora.rtm.ErrorInfo?) {}
            })
            done()
        }
    }

    @Test
    fun levelUpNoticeOverRtmShowsItsPopup() {
        TestSupport.login("13915000004")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        pushOverRtm(main, """{"type":37,"data":{"type":2,"level":3,"upPop":"svg_recharge_vip_success.svga"}}""") {
            TestSupport.topWindow().find(VipBuySuccessPopup::class.java) != null
        }
    }

    @Test
    fun forcedUpdateOverRtmDownloadsAndOpensTheInstaller() {
        TestSupport.login("13915000006")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val update = """{"type":52,"data":{"code":99,"name":"9.9.9","describe":"","download":"${Backend.url()}static/gift/moyan.apk","forceUpdate":true}}"""
        pushOverRtm(main, update) { TestSupport.topWindow().findText("立即更新") != null }
        // A forced update offers no 关闭 button.
        assertNull(TestSupport.topWindow().findText("关闭"))
        TestSupport.topWindow().findText("立即更新")!!.tap()
        // Tapping 立即更新 must start a view intent whose type is an Android package archive.
        TestSupport.waitUntil { app.peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", app.nextStartedActivity.type)
    }

    @Test
    fun mainScreenStartsTheHeartbeatWork() {
        val me = TestSupport.login("13915000005").user.id
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until the backend's record for this user has position 0.
        TestSupport.waitUntil { Backend.users[me]!!.position == 0 }
    }
}
