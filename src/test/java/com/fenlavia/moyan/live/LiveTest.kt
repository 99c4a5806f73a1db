package com.fenlavia.moyan.live

import android.Manifest
import android.content.Intent
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.adapter.party.RoomBarrageAdapter
import com.fenlavia.moyan.common.IMLogin
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.ui.activity.live.LiveActivity
import com.fenlavia.moyan.ui.activity.live.LiveAudienceActivity
import com.fenlavia.moyan.ui.activity.live.StartLiveActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerInitializer
import com.tencent.imsdk.v2.IMServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveTest {

    @Before
    fun setUp() {
        TestSupport.startBackend()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // the manifest's WorkManager provider, which Robolectric does not start (MainActivity enqueues work)
        runCatching { WorkManager.getInstance(app) }.onFailure { Robolectric.setupContentProvider(WorkManagerInitializer::class.java) }
    }

    /** The anchor's phone: signs up, is made an anchor and opens a live from the start screen. */
    private fun startLive(mobile: String): LiveActivity {
        val info = TestSupport.login(mobile)
        TestSupport.post("wangsheng-live/liveRoom/submitLiveRoomAudit", "{}", info.authorizedKey)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("EXTRA_SELECT_INDEX", 2)).setup().get()
        StartLiveActivity.actionStart(main)
        val start = Robolectric.buildActivity(StartLiveActivity::class.java, TestSupport.waitForStart(StartLiveActivity::class.java)).setup().get()
        start.findViewById<android.widget.CompoundButton>(R.id.action_check_agree).isChecked = true
        start.findViewById<android.view.View>(R.id.action_start_live).performClick()
        return Robolectric.buildActivity(LiveActivity::class.java, TestSupport.waitForStart(LiveActivity::class.java)).setup().get()
    }

    /** A second phone in the process: its own RTC engine, nothing on air, not signed in to IM or RTM. */
    private fun otherPhone() {
        App.getInstance().initRtcEngine()
        App.getInstance().currentRtcScene = -1
        IMLogin.logoutIm()
        ChatManager.getInstance().logout()
    }

    /** The audience's phone: logs in, opens the live tab and enters the room of [anchorId] from the list. */
    private fun enterFromList(mobile: String, anchorId: Int): LiveAudienceActivity {
        otherPhone()
        TestSupport.login(mobile)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("EXTRA_SELECT_INDEX", 2)).setup().get()
        var list: RecyclerView? = null
        TestSupport.waitUntil {
            list = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycler_list) }.firstOrNull { it.adapter!!.itemCount > 0 }
            list != null
        }
        val adapter = list!!.adapter as com.fenlavia.moyan.adapter.live.LiveAdapter
        val position = adapter.data.indexOfFirst { it.room.roomId == anchorId }
        assertTrue(position >= 0)
        list!!.scrollToPosition(position)
        list!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list!!.layout(0, 0, 1080, 1920)
        list!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return Robolectric.buildActivity(LiveAudienceActivity::class.java, TestSupport.waitForStart(LiveAudienceActivity::class.java)).setup().get()
    }

    /** The page of the room the audience is in (the live pager shows one room per page). */
    private fun page(audience: LiveAudienceActivity): View? {
        val pager = audience.findViewById<RecyclerView>(R.id.rv_live_play)
        return pager.layoutManager?.findViewByPosition(audience.intent.getIntExtra("extra_live_position", 0))
    }

    @Test
    fun anchorGoesLiveAndAudienceEntersFromList() {
        val live = startLive("13906000001")
        val anchorId = live.mLiveInfo.user.userId
        val audience = enterFromList("13906000002", anchorId)
        TestSupport.waitUntil { page(audience)?.findViewById<FrameLayout>(R.id.fl_live_anchor_container)?.run { childCount == 1 && getChildAt(0) is SurfaceView } == true }
        assertTrue(live.findViewById<FrameLayout>(R.id.fl_live_anchor_container).getChildAt(0) is SurfaceView)
        TestSupport.screenshot(audience, "live-audience")
    }

    /** The texts of the barrage list under [root]. */
    private fun barrage(root: View): List<String> {
        val list = root.findViewById<RecyclerView>(R.id.recycler_live_barrage)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView?>(R.id.tv_barrage_content)?.text?.toString() }
    }

    @Test
    fun audienceBarrageShowsOnBothSides() {
        val live = startLive("13906000003")
        val anchorId = live.mLiveInfo.user.userId
        val audience = enterFromList("13906000004", anchorId)
        TestSupport.waitUntil { page(audience)?.findViewById<View>(R.id.action_send_barrage) != null }
        val room = page(audience)!!
        room.findViewById<View>(R.id.action_talk_edit).performClick()
        room.findViewById<EditText>(R.id.ed_input_barrage).setText("主播晚上好")
        room.findViewById<View>(R.id.action_send_barrage).performClick()
        TestSupport.waitUntil { barrage(room).any { it.contains("主播晚上好") } }
        // the anchor's phone is the one signed in to IM now; the IM server hands it what the audience sent to the room
        val sent = room.findViewById<RecyclerView>(R.id.recycler_live_barrage).let { (it.adapter as RoomBarrageAdapter).data.last() }
        V2TIMManager.getInstance().login(anchorId.toString(), "", null)
        IMServer.send(sent.sender, V2TIMManager.getMessageManager().createCustomMessage(sent.customElem.data), null, sent.groupID, false, null, null)
        TestSupport.waitUntil { barrage(live.window.decorView).any { it.contains("主播晚上好") } }
    }
}
