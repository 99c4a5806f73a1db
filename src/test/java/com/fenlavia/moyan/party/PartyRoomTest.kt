package com.fenlavia.moyan.party

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.adapter.party.PartyBroadcasterAdapter
import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.listener.CustomRtmClientListener
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.ui.activity.room.PartyRoomActivity
import com.fenlavia.moyan.ui.activity.room.RoomSearchActivity
import com.fenlavia.moyan.ui.viewmodel.RoomModel
import com.fenlavia.moyan.widget.SearchEditTextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PartyRoomTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    /** Logs [mobile] in, creates its party room through RoomModel and returns it. */
    private fun createRoom(mobile: String, name: String): RoomInfo {
        TestSupport.login(mobile)
        val model = RoomModel()
        model.createRoom(hashMapOf("name" to name, "notice" to "hello"))
        TestSupport.waitUntil { model.createRoomData.value != null }
        return model.createRoomData.value!!
    }

    /** Opens the room the way the app does and waits until its live page is built. */
    private fun openRoom(roomNumber: Int): ActivityController<PartyRoomActivity> {
        PartyRoomActivity.actionStart(Robolectric.buildActivity(Activity::class.java).setup().get(), roomNumber)
        val room = Robolectric.buildActivity(PartyRoomActivity::class.java, TestSupport.waitForStart(PartyRoomActivity::class.java)).setup()
        TestSupport.waitUntil { room.get().findViewById<TextView>(R.id.tv_room_name).text.isNotEmpty() }
        return room
    }

    /** Logs the current user in to RTM as the main screen does, so the backend's room notices reach the app. */
    private fun rtmLogin() {
        ChatManager.getInstance().logout()
        ChatManager.getInstance().init(CustomRtmClientListener())!!.login(MMKVUtils.rtmToken, MMKVUtils.rtmUid, null)
    }

    private fun useAs(userId: Int, token: String) {
        MMKVUtils.userId = userId
        MMKVUtils.userToken = token
    }

    private fun seats(room: Activity) =
        (room.findViewById<RecyclerView>(R.id.recycler_other_broadcaster).adapter as PartyBroadcasterAdapter).data

    @Test
    fun createdRoomIsFoundBySearchAndEntered() {
        val info = createRoom("13908080001", "Sky party")
        val owner = openRoom(info.roomNumber).get()
        assertEquals("Sky party", owner.findViewById<TextView>(R.id.tv_room_name).text.toString())

        TestSupport.login("13908080002")
        val search = Robolectric.buildActivity(RoomSearchActivity::class.java).setup().get()
        search.findViewById<SearchEditTextView>(R.id.action_ed_search_room).setText(info.roomNumber.toString())
        search.findViewById<TextView>(R.id.action_search_room).performClick()
        val room = Robolectric.buildActivity(PartyRoomActivity::class.java, TestSupport.waitForStart(PartyRoomActivity::class.java)).setup().get()
        TestSupport.waitUntil { room.findViewById<TextView>(R.id.tv_room_name).text.isNotEmpty() }
        assertEquals("Sky party", room.findViewById<TextView>(R.id.tv_room_name).text.toString())
        assertEquals(info.userName, room.findViewById<TextView>(R.id.tv_room_owner_name).text.toString())
    }

    @Test
    fun ownerSeatsQueuedMemberFromMikeManagement() {
        val info = createRoom("13908080011", "Mike party")
        val ownerToken = MMKVUtils.userToken
        val owner = openRoom(info.roomNumber)
        val memberId = TestSupport.login("13908080012").user.id
        val memberToken = MMKVUtils.userToken
        rtmLogin()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val member = openRoom(info.roomNumber).get()
        member.findViewById<TextView>(R.id.action_talk_manager).performClick()
        TestSupport.waitUntil { member.findViewById<TextView>(R.id.action_talk_manager).text.startsWith("等待麦序") }

        useAs(info.userId, ownerToken)
        owner.get().findViewById<TextView>(R.id.action_talk_manager).performClick()
        var list: RecyclerView? = null
        TestSupport.waitUntil {
            list = owner.get().window.decorView.findViewById(R.id.rv_mike_list)
            (list?.childCount ?: 0) > 0
        }
        assertEquals(1, list!!.adapter!!.itemCount)
        list!!.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The grant reaches the member as an RTM notice; the owner's screen leaves before it is handled.
        val end = System.currentTimeMillis() + 10_000
        while (TestSupport.post("party/mike/list", """{"roomNumber":${info.roomNumber}}""", ownerToken)["data"].asJsonArray.size() > 0) {
            check(System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        owner.destroy()
        useAs(memberId, memberToken)
        TestSupport.waitUntil { seats(member)[0].partyUserBasic?.userId == memberId }
        assertEquals(3, seats(member)[0].mikeStatus)
    }
}
