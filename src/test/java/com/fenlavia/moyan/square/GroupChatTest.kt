package com.fenlavia.moyan.square

import backend.Backend
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.bean.BaseResponse
import com.fenlavia.moyan.ui.activity.chat.GroupAtActivity
import com.fenlavia.moyan.ui.popup.BaseBottomPopup
import com.fenlavia.moyan.ui.popup.GroupMutilSendRedEnvelopePopup
import com.fenlavia.moyan.ui.popup.RedPacketPopup
import com.fenlavia.moyan.ui.activity.redpacket.RedPacketDetailActivity
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import com.tencent.imsdk.v2.V2TIMMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupChatTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = Square.close()

    private fun send(square: com.fenlavia.moyan.ui.activity.chat.group.ChatSquareActivity, text: String) {
        square.binding.containerChatGroupInput.chatMessageInput.text!!.append(text)
        com.fenlavia.moyan.kt.lastClick = 0
        square.binding.containerChatGroupInput.actionSendMsg.performClick()
    }

    @Test
    fun memberTextShowsInAnotherMembersChat() {
        Square.signIn("13905000011", "小北")
        Square.enter()
        Square.signIn("13905000012", "阿青")
        val a = Square.enter()
        send(a, "大家好")
        TestSupport.waitUntil { Square.messages(a).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && it.textElem.text == "大家好" && it.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC } }

        Square.signIn("13905000011", "小北")
        val b = Square.enter()
        TestSupport.waitUntil { Square.messages(b).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT } }
        val row = Square.row(b.binding.recyclerChatGroup, Square.messages(b).indexOfFirst { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT })
        assertTrue("大家好" in Square.texts(row))
        assertTrue(row.findViewById<android.view.View>(R.id.chat_msg_content_left).isShown)
        TestSupport.screenshot(b, "square-chat")
    }

    @Test
    fun atPicksAMemberAndTheMessageCarriesTheMention() {
        Square.signIn("13905000021", "小南")
        val bId = Backend.byMobile("13905000021")!!.id
        Square.enter()
        Square.signIn("13905000022", "阿东")
        val a = Square.enter()
        a.binding.containerChatGroupInput.chatMessageInput.text!!.append("@")
        val atIntent = TestSupport.waitForStart(GroupAtActivity::class.java)
        val at = Square.build(GroupAtActivity::class.java, atIntent)
        val boys = Square.find(at.window.decorView) { it is RecyclerView && it.id == R.id.recycler_list } as RecyclerView
        TestSupport.waitUntil { Square.rows(boys).any { "小南" in it } }
        Square.click(boys, Square.rows(boys).indexOfFirst { "小南" in it })
        assertEquals(GroupAtActivity.RESULT_CODE, shadowOf(at).resultCode)
        shadowOf(a).receiveResult(atIntent, shadowOf(at).resultCode, shadowOf(at).resultIntent)
        assertEquals("@小南 ", a.binding.containerChatGroupInput.chatMessageInput.text.toString())
        send(a, "晚上好")
        TestSupport.waitUntil { Square.custom(a, 601).isNotEmpty() }
        val mention = Square.custom(a, 601).single().data.toString()
        assertTrue(mention, mention.contains("$bId") && mention.contains("@小南 晚上好"))

        Square.signIn("13905000021", "小南")
        val b = Square.enter()
        TestSupport.waitUntil { b.binding.includeAtMessage.rlAtMessageContainer.isShown }
        assertEquals("1", b.binding.includeAtMessage.tvAtMsgCount.text.toString())
        assertEquals(1, Square.custom(b, 601).size)
    }

    @Test
    fun groupRedPacketIsSentAndOpenedByAnotherMemberOnce() {
        Square.signIn("13905000031", "小西")
        Square.enter()
        Square.signIn("13905000032", "阿北")
        val sender = Backend.byMobile("13905000032")!!
        sender.goldCoin = 1000
        val a = Square.enter()
        Square.click(a.binding.containerChatGroupInput.recyclerChatBottom, 2)
        val menu = Square.popup<BaseBottomPopup>(a)
        Square.click(Square.find(menu) { it is RecyclerView } as RecyclerView, 0)
        val give = Square.popup<GroupMutilSendRedEnvelopePopup>(a)
        give.findViewById<EditText>(R.id.ed_red_envelope_amount).setText("100")
        give.findViewById<EditText>(R.id.ed_red_envelope_number).setText("2")
        give.findViewById<EditText>(R.id.ed_red_envelope_greeting).setText("新年快乐")
        give.findViewById<android.view.View>(R.id.action_give_red_envelope).performClick()
        TestSupport.waitUntil { Square.custom(a, 102).isNotEmpty() && Square.messages(a).last().status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC }
        assertEquals(900, sender.goldCoin)

        Square.signIn("13905000031", "小西")
        val receiver = Backend.byMobile("13905000031")!!
        val b = Square.enter()
        TestSupport.waitUntil { Square.custom(b, 102).isNotEmpty() }
        val position = Square.messages(b).indexOfFirst { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && String(it.customElem.data).contains("\"type\":102") }
        fun openPacket() = Square.row(b.binding.recyclerChatGroup, position).findViewById<android.view.View>(R.id.rl_red_packet_container_left).performClick()
        openPacket()
        TestSupport.waitUntil { Square.find(b.window.decorView) { it is RedPacketPopup } != null }
        val packet = Square.popup<RedPacketPopup>(b)
        packet.findViewById<android.view.View>(R.id.iv_open_red_packet).performClick()
        TestSupport.waitUntil { receiver.goldCoin == 50L }
        TestSupport.waitUntil { Square.custom(b, 108).isNotEmpty() }
        packet.findViewById<android.view.View>(R.id.iv_close_red_packet).performClick()

        openPacket()
        TestSupport.waitForStart(RedPacketDetailActivity::class.java)
        assertEquals(50L, receiver.goldCoin)
    }
}
