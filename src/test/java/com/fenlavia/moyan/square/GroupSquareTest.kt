/*
 * Drives the group square list end to end under Robolectric: the IM login the main screen would
 * do, the list loaded against the backend's api/app/group/all, a tap on the third row opening
 * ChatGroupActivity, and a text sent there. Screens are built through Square, so its close() in
 * tearDown destroys them.
 */
package com.fenlavia.moyan.square

import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.find
import com.fenlavia.moyan.common.IMLogin
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.lastClick
import com.fenlavia.moyan.ui.activity.GroupSquareActivity
import com.fenlavia.moyan.ui.activity.chat.group.ChatGroupActivity
import com.fenlavia.moyan.widget.chat.GroupChatLayout
import com.tencent.imsdk.v2.V2TIMMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GroupSquareTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() {
        Square.close()
        TestSupport.closeScreens()
    }

    @Test
    fun squareListOpensTheGroupChatWhereATextIsSent() {
        Square.signIn("13905000091", "小秋")
        // -1 cannot be a login result, so the wait below passes only once the callback has
        // reported 0; any other code leaves it waiting until it times out.
        var im = -1
        IMLogin.loginIm(MMKVUtils.ttmUId, MMKVUtils.ttmSig) { im = it } // as the main screen does at start
        TestSupport.waitUntil { im == 0 }
        val squares = TestSupport.post("api/app/group/all", "{}", MMKVUtils.userToken).getAsJsonArray("data").map { it.asJsonObject }
        val hall = Square.build(GroupSquareActivity::class.java, Intent())
        val list = hall.findViewById<RecyclerView>(R.id.recycler_base)
        // The adapter's data is compared with the backend's count, and the main looper is idled 50
        // ms on each check so the list can finish loading.
        TestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); (list.adapter as BaseQuickAdapter<*, *>).data.size == squares.size } // the pull-to-refresh animates before it loads
        squares.forEachIndexed { i, s ->
            assertTrue(Square.texts(Square.row(list, i)).containsAll(listOf(s["groupName"].asString, "${s["memberNum"].asInt}人在聊")))
        }
        // Position 2 needs at least three squares from the backend; squares[2] is then the title
        // the chat screen must show.
        Square.click(list, 2)
        val chat = Square.start(ChatGroupActivity::class.java)
        val layout = chat.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
        assertEquals(squares[2]["groupName"].asString, layout.titleBar.leftTitle.text.toString())
        layout.inputLayout.inputText.setText("有人吗")
        // Cleared so the send tap is not dropped as coming too soon after the row tap just before.
        lastClick = 0
        layout.inputLayout.find { it is Button && it.text == "发送" }!!.tap()
        val data = layout.messageLayout.currentAdapter.dataSource
        // Sending is asynchronous: a text message may sit in the list before the IM confirms it,
        // so the wait is for the success status and not just its presence.
        TestSupport.waitUntil { data.any { it.timMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && it.timMessage.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC } }
        // indexOfLast takes the newest text message, the one just sent, and its bound row must
        // show the typed words.
        assertTrue("有人吗" in Square.texts(Square.row(layout.messageLayout, data.indexOfLast { it.timMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT })))
    }
}
