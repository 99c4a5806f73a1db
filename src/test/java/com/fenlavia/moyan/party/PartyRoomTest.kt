package com.fenlavia.moyan.party

import android.app.Activity
import android.widget.TextView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.bean.room.RoomInfo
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
    private fun openRoom(roomNumber: Int): PartyRoomActivity {
        PartyRoomActivity.actionStart(Robolectric.buildActivity(Activity::class.java).setup().get(), roomNumber)
        val room = Robolectric.buildActivity(PartyRoomActivity::class.java, TestSupport.waitForStart(PartyRoomActivity::class.java)).setup().get()
        TestSupport.waitUntil { room.findViewById<TextView>(R.id.tv_room_name).text.isNotEmpty() }
        return room
    }

    @Test
    fun createdRoomIsFoundBySearchAndEntered() {
        val info = createRoom("13908080001", "Sky party")
        val owner = openRoom(info.roomNumber)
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
}
