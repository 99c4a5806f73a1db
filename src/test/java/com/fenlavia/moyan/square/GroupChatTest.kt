/*
 * Tests the group square and group chat screens under Robolectric with the in-process backend and
 * the IM SDK: text, mentions, gifts, red packets, member pickers, mutes, resends, and dice or 猜拳
 * games. Tests switch users by signing in again with another mobile number. One user acts first,
 * and the other signs back in and re-enters to check what arrived. Screens the app starts are
 * built from the intents they were started with. Results between screens are handed over by hand
 * with receiveResult.
 */
package com.fenlavia.moyan.square

import backend.Backend
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.find
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.bean.BaseResponse
import com.fenlavia.moyan.ui.activity.chat.AtMsgListActivity
import com.fenlavia.moyan.ui.activity.chat.GroupAtActivity
import com.fenlavia.moyan.ui.popup.BaseBottomPopup
import com.fenlavia.moyan.ui.popup.GroupMutilSendRedEnvelopePopup
import com.fenlavia.moyan.ui.popup.RedPacketPopup
import com.fenlavia.moyan.ui.activity.redpacket.RedPacketDetailActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.fenlavia.moyan.ui.activity.chat.group.ChatSquareActivity
import com.fenlavia.moyan.ui.activity.chat.group.GroupMemberActivity
import com.fenlavia.moyan.ui.popup.ExclusiveRedPacketPopup
import com.fenlavia.moyan.ui.popup.RechargePopup
import android.widget.EditText
import android.widget.ImageView
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import android.content.Intent
import android.os.Looper
import com.fenlavia.moyan.common.IMLogin
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.GroupSquareActivity
import com.fenlavia.moyan.ui.activity.chat.group.ChatGroupActivity
import com.fenlavia.moyan.ui.activity.redpacket.SendRedPacketActivity
import com.fenlavia.moyan.widget.chat.GroupChatLayout
import com.fenlavia.moyan.ui.activity.chat.group.SearchMemberActivity
import com.fenlavia.moyan.ui.activity.chat.group.SelectMemberActivity
import com.fenlavia.moyan.ui.activity.chat.group.SelectMemberActivityContract
import com.fenlavia.moyan.ui.activity.chat.group.SelectMemberArg
import org.robolectric.RuntimeEnvironment
import com.fenlavia.moyan.ui.popup.GiftPopup
import com.fenlavia.moyan.widget.SearchEditTextView
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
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
    fun tearDown() {
        Square.close()
        TestSupport.closeScreens()
    }

    /**
     * Appends to whatever the input already holds, so an @ inserted by the member picker stays in
     * front of the sent words.
     */
    private fun send(square: ChatSquareActivity, text: String) {
        square.binding.containerChatGroupInput.chatMessageInput.text!!.append(text)
        // lastClick is reset before each tap, so every send starts from the same value whatever an
        // earlier tap left there.
        com.fenlavia.moyan.kt.lastClick = 0
        square.binding.containerChatGroupInput.actionSendMsg.tap()
    }

    @Test
    fun memberTextShowsInAnotherMembersChat() {
        Square.signIn("13905000011", "小北")
        Square.enter()
        Square.signIn("13905000012", "阿青")
        val a = Square.enter()
        send(a, "大家好")
        // The message counts only once the sender's own copy reaches SEND_SUCC, before the test
        // switches users.
        TestSupport.waitUntil { Square.messages(a).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && it.textElem.text == "大家好" && it.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC } }

        Square.signIn("13905000011", "小北")
        val b = Square.enter()
        TestSupport.waitUntil { Square.messages(b).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT } }
        // The row is taken at the index of the first text message in the square's message list.
        val row = Square.row(b.binding.recyclerChatGroup, Square.messages(b).indexOfFirst { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT })
        assertTrue("大家好" in Square.texts(row))
        // chat_msg_content_left being shown means the message is drawn on the other members' side.
        assertTrue(row.findViewById<android.view.View>(R.id.chat_msg_content_left).isShown)
        TestSupport.screenshot(b, "square-chat")
        // 阿青, elsewhere, gives 小北 a 玫瑰 in the square: 小北's screen shows who gave what
        val giver = Backend.byMobile("13905000012")!!.apply { goldCoin = 10 }
        TestSupport.post("api/app/group/giveGiftV2", """{"giftId":2,"qty":1,"times":1,"toUserIds":"${Backend.byMobile("13905000011")!!.id}","imId":"1001","have":false}""",
            Backend.tokens.entries.first { it.value == giver.id }.key)
        TestSupport.waitUntil { b.binding.rewardGroupLayout.findText("送 玫瑰") != null }
        assertTrue(b.binding.rewardGroupLayout.findText("阿青") != null)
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
        // The member list is found by type and id anywhere in the picker's decor view.
        val boys = at.window.decorView.find { it is RecyclerView && it.id == R.id.recycler_list } as RecyclerView
        // Waits for a measured list that has a row containing 小南 before clicking that row.
        TestSupport.waitUntil { boys.height > 0 && Square.rows(boys).any { "小南" in it } }
        Square.click(boys, Square.rows(boys).indexOfFirst { "小南" in it })
        assertEquals(GroupAtActivity.RESULT_CODE, shadowOf(at).resultCode)
        // The picker was built on its own, so its result code and intent are delivered to the chat
        // by hand.
        shadowOf(a).receiveResult(atIntent, shadowOf(at).resultCode, shadowOf(at).resultIntent)
        // The typed @ ends up as @小南 followed by a space.
        assertEquals("@小南 ", a.binding.containerChatGroupInput.chatMessageInput.text.toString())
        send(a, "晚上好")
        TestSupport.waitUntil { Square.custom(a, 601).isNotEmpty() }
        // The mention travels as one custom message of type 601 whose data holds both the member's
        // id and the full text.
        val mention = Square.custom(a, 601).single().data.toString()
        assertTrue(mention, mention.contains("$bId") && mention.contains("@小南 晚上好"))

        Square.signIn("13905000021", "小南")
        val b = Square.enter()
        // Only the mentioned member gets the banner, and it counts the one @.
        TestSupport.waitUntil { b.binding.includeAtMessage.rlAtMessageContainer.isShown }
        assertEquals("1", b.binding.includeAtMessage.tvAtMsgCount.text.toString())
        assertEquals(1, Square.custom(b, 601).size)
        assertTrue(Square.texts(Square.row(b.binding.recyclerChatGroup, packetRow(b, 601))).contains("@小南 晚上好"))
        // the banner says what it counts: a touch on its words opens 与我相关
        b.binding.includeAtMessage.root.findText("@我的消息")!!.touch()
        val mine = Square.start(AtMsgListActivity::class.java)
        val list = mine.findViewById<RecyclerView>(R.id.recycler_base)
        TestSupport.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(Square.texts(Square.row(list, 0)).containsAll(listOf("阿东", "@小南 晚上好")))
        // the @ shows when it was sent: today, as the app formats it (MM-dd HH:mm)
        assertTrue(Square.row(list, 0).findViewById<TextView>(R.id.tv_msg_time).text.startsWith(SimpleDateFormat("MM-dd ").format(Date())))
        // Reloading the count for group 1001 with true must make the banner hide, which the wait
        // checks.
        b.mViewModel.loadAtMsgCount("1001", true)
        TestSupport.waitUntil { !b.binding.includeAtMessage.rlAtMessageContainer.isShown }
    }

    @Test
    fun groupRedPacketIsSentAndOpenedByAnotherMemberOnce() {
        Square.signIn("13905000031", "小西")
        Square.enter()
        Square.signIn("13905000032", "阿北")
        val sender = Backend.byMobile("13905000032")!!
        sender.goldCoin = 1000
        val a = Square.enter()
        // Kind 0 is the packet for several people, here 100 coins over 2 shares.
        val give = giveRedPacket(a, 0)
        give.findViewById<EditText>(R.id.ed_red_envelope_amount).setText("100")
        give.findViewById<EditText>(R.id.ed_red_envelope_number).setText("2")
        give.findViewById<EditText>(R.id.ed_red_envelope_greeting).setText("新年快乐")
        give.findViewById<android.view.View>(R.id.action_give_red_envelope).tap()
        TestSupport.waitUntil { Square.custom(a, 102).isNotEmpty() && Square.messages(a).last().status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC }
        // The sender pays the whole amount when sending: 1000 − 100 = 900.
        assertEquals(900, sender.goldCoin)

        Square.signIn("13905000031", "小西")
        val receiver = Backend.byMobile("13905000031")!!
        val b = Square.enter()
        TestSupport.waitUntil { Square.custom(b, 102).isNotEmpty() }
        val position = packetRow(b, 102)
        fun openPacket() = Square.row(b.binding.recyclerChatGroup, position).findViewById<android.view.View>(R.id.rl_red_packet_container_left).tap()
        openPacket()
        TestSupport.waitUntil { b.window.decorView.find { it is RedPacketPopup } != null }
        val packet = Square.popup<RedPacketPopup>(b)
        packet.findViewById<android.view.View>(R.id.iv_open_red_packet).tap()
        // The receiver reaching 50, half of the 100, shows the share was credited.
        TestSupport.waitUntil { receiver.goldCoin == 50L }
        // After the opening, a custom message of type 108 also appears in the chat.
        TestSupport.waitUntil { Square.custom(b, 108).isNotEmpty() }
        packet.findViewById<android.view.View>(R.id.iv_close_red_packet).tap()

        // A second tap on the same packet opens the detail screen instead of the open popup. The
        // balance stays 50, so the share was taken once.
        openPacket()
        val receivers = Square.start(RedPacketDetailActivity::class.java).findViewById<RecyclerView>(R.id.recycler_red_packet)
        TestSupport.waitUntil { (receivers.adapter?.itemCount ?: 0) > 0 }
        // the member's row shows when they opened it: today, as the app formats it (MM-dd HH:mm)
        assertTrue(Square.row(receivers, 0).findViewById<TextView>(R.id.tv_red_packet_time).text.startsWith(SimpleDateFormat("MM-dd ").format(Date())))
        assertEquals(50L, receiver.goldCoin)
    }

    @Test
    fun groupChatRedPacketFromItsButtonIsOpenedByAMember() {
        // The first member's chat intent is kept so 小冬 can come back to the same chat later.
        val member = groupChat("13905000041", "小冬").intent
        val a = groupChat("13905000042", "阿秋")
        val sender = Backend.byMobile("13905000042")!!.also { it.goldCoin = 1000 }
        // Item 1 of the chat's bottom bar starts the red packet screen.
        Square.click(a.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.recyclerChatBottom, 1)
        val sendIntent = TestSupport.waitForStart(SendRedPacketActivity::class.java)
        // the screen shows its name and its back button leaves it
        val left = Square.build(SendRedPacketActivity::class.java, sendIntent)
        assertTrue(left.window.decorView.findText("发红包") != null)
        left.findViewById<View>(R.id.toolbar_left_back).tap()
        assertTrue(left.isFinishing)
        // A second screen is built from the same intent because the first one finished.
        val send = Square.build(SendRedPacketActivity::class.java, sendIntent)
        send.findViewById<EditText>(R.id.ed_red_packet_amount).setText("100")
        send.findViewById<EditText>(R.id.ed_red_packet_num).setText("3")
        send.findViewById<EditText>(R.id.ed_red_packet_greeting).setText("中秋快乐")
        send.findViewById<View>(R.id.action_send_red_packet).tap()
        TestSupport.waitUntil { send.isFinishing }
        // 100 coins over 3 shares leaves the sender at 1000 − 100 = 900 right after sending.
        assertEquals(900L, sender.goldCoin)
        // The send screen's result is delivered to the chat by hand, as it was built separately.
        shadowOf(a).receiveResult(sendIntent, shadowOf(send).resultCode, shadowOf(send).resultIntent)
        val sent = a.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).messageLayout
        TestSupport.waitUntil { sent.currentAdapter.dataSource.any { it.timMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && it.timMessage.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC } }
        // 返回 lies over the title bar's back: a touch on the word leaves the chat
        a.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).titleBar.findText("返回")!!.touch()
        assertTrue(a.isFinishing)

        val b = groupChat("13905000041", "小冬", member)
        val receiver = Backend.byMobile("13905000041")!!
        val list = b.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).messageLayout
        // Finds the row whose custom data holds type 102. A message without a custom element gives
        // an empty array, which never matches.
        fun packet() = Square.row(list, list.currentAdapter.dataSource.indexOfFirst { String(it.timMessage.customElem?.data ?: ByteArray(0)).contains("\"type\":102") })
        TestSupport.waitUntil { list.currentAdapter.dataSource.any { it.timMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM } }
        assertTrue("中秋快乐" in Square.texts(packet()))
        (packet().find { it.id == R.id.rl_red_packet_container }!!.parent as View).tap()
        TestSupport.waitUntil { b.window.decorView.find { it is RedPacketPopup } != null }
        Square.popup<RedPacketPopup>(b).findViewById<View>(R.id.iv_open_red_packet).tap()
        // The opening member ends with 33 of the 100 shared over 3.
        TestSupport.waitUntil { receiver.goldCoin == 33L }
    }

    @Test
    fun groupChatGiftSheetTakesThePickedMembersAndGivesToEach() {
        // square = 0 enters the first square instead of the default third.
        val a = groupChat("13905000051", "阿夏", square = 0)
        Backend.byMobile("13905000051")!!.goldCoin = 1000
        Square.click(a.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.recyclerChatBottom, 2)
        TestSupport.waitUntil { a.window.decorView.find { it is GiftPopup } != null }
        val sheet = Square.popup<GiftPopup>(a)
        val avatars = sheet.findViewById<FrameLayout>(R.id.fl_avatar_container)
        // The sheet is ready once it shows the 1000 coins set above and its gift list has loaded.
        TestSupport.waitUntil { sheet.findViewById<TextView>(R.id.tv_account_balance).text == "1000" && (sheet.findViewById<RecyclerView>(R.id.recycler_gift).adapter?.itemCount ?: 0) > 0 }
        fun picker() = sheet.findViewById<View>(R.id.action_select_sender).let { it.tap(); Square.build(SelectMemberActivity::class.java, TestSupport.waitForStart(SelectMemberActivity::class.java)) }
        // a pick through the picker's search reaches the sheet
        val first = picker()
        first.findViewById<SearchEditTextView>(R.id.action_member_ed_search).getEdTextView().apply { setText("阿哲") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val searchIntent = TestSupport.waitForStart(SearchMemberActivity::class.java)
        val found = Square.build(SearchMemberActivity::class.java, searchIntent)
        val results = found.findViewById<RecyclerView>(R.id.recycler_search_member)
        TestSupport.waitUntil { Square.rows(results).any { "阿哲" in it } }
        Square.click(results, 0)
        found.findViewById<View>(R.id.action_select_num).touch()
        // The search screen's result goes to the first picker, whose pick reaches the sheet as one
        // avatar.
        shadowOf(first).receiveResult(searchIntent, shadowOf(found).resultCode, shadowOf(found).resultIntent)
        assertEquals(1, avatars.childCount)
        // two members picked from the list and confirmed: the sheet shows both, and 赠送 gives the gift to each
        val second = picker()
        val boys = second.window.decorView.find { it.id == R.id.recycler_list } as RecyclerView
        TestSupport.waitUntil { boys.height > 0 && Square.rows(boys).count { "晚风" in it || "阿哲" in it } == 2 }
        listOf("晚风", "阿哲").forEach { name -> Square.click(boys, Square.rows(boys).indexOfFirst { name in it }) }
        second.findViewById<View>(R.id.action_select_num).tap()
        // Two avatars after the second pick, even though 阿哲 had also been picked through the
        // search before.
        assertEquals(2, avatars.childCount)
        sheet.findViewById<View>(R.id.fl_send_gift).tap()
        val sent = a.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).messageLayout
        fun gifts() = sent.currentAdapter.dataSource.map { String(it.timMessage.customElem?.data ?: ByteArray(0)) }.filter { it.contains("\"type\":204") }
        // Waits for two custom messages of type 204, one per picked member.
        TestSupport.waitUntil { Square.frame(); gifts().size == 2 }
        // Each picked name appears in one of the gift messages, and the list is printed if not.
        assertTrue(gifts().toString(), listOf("晚风", "阿哲").all { name -> gifts().any { it.contains(name) } })
    }

    @Test
    fun searchInAPickerOfOneTakesOneMember() {
        Square.signIn("13905000111", "阿禾")
        Square.enter()
        // the seal picker takes one member: a search in it takes no more
        val picker = Square.build(SelectMemberActivity::class.java, SelectMemberActivityContract().createIntent(RuntimeEnvironment.getApplication(), SelectMemberArg("1001", true, 1)))
        picker.findViewById<SearchEditTextView>(R.id.action_member_ed_search).getEdTextView().apply { setText("阿") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = Square.build(SearchMemberActivity::class.java, TestSupport.waitForStart(SearchMemberActivity::class.java))
        val results = found.findViewById<RecyclerView>(R.id.recycler_search_member)
        TestSupport.waitUntil { results.adapter!!.itemCount >= 2 }
        // The second click is refused: a toast names the limit, and the confirm label still counts
        // 1.
        Square.click(results, 0)
        Square.click(results, 1)
        assertEquals("最多选择1个哟", TestSupport.toast())
        assertEquals("确认（1）", found.findViewById<TextView>(R.id.action_select_num).text.toString())
    }

    @Test
    fun memberBackAfterAnEndedMuteCanWrite() {
        val first = groupChat("13905008303", "晚晴")
        val group = first.mChatInfo.id
        val me = MMKVUtils.userId.toString()
        // Mutes the signed-in member with a duration of 1. The member info is then polled until
        // its mute end is positive and already past in seconds.
        TencentManager.muteGroupMember(group, me, 1)
        var muteUntil = -1L
        TestSupport.waitUntil { TencentManager.loadGroupMembersInfo(group, me) { muteUntil = it }; muteUntil in 1 until System.currentTimeMillis() / 1000 }
        val back = groupChat("13905008303", "晚晴", first.intent)
        // Two seconds of main-looper time let the reopened chat load the member's state before the
        // input is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(back.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.inputText.isEnabled)
    }

    /** Enters the third square (or [square]) from the square list as [name], with the IM signed in as the main screen does; a member still in it comes back to its [chat]. */
    private fun groupChat(mobile: String, name: String, chat: Intent? = null, square: Int = 2): ChatGroupActivity {
        Square.signIn(mobile, name)
        // im stays −1 until the IM login callback reports a code, and only 0 lets the helper go
        // on.
        var im = -1
        IMLogin.loginIm(MMKVUtils.ttmUId, MMKVUtils.ttmSig) { im = it }
        TestSupport.waitUntil { im == 0 }
        // With a saved intent the chat is rebuilt directly, skipping the square list.
        if (chat != null) return Square.build(ChatGroupActivity::class.java, chat)
        val list = Square.build(GroupSquareActivity::class.java, Intent()).findViewById<RecyclerView>(R.id.recycler_base)
        // Each poll runs 50 ms of main-looper work. The list must hold more than two squares so
        // that index 2 exists.
        TestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); (list.adapter?.itemCount ?: 0) > 2 }
        Square.click(list, square)
        return Square.start(ChatGroupActivity::class.java)
    }

    /** Picks the red packet kind (0 several people, 1 one member) from the chat's red packet button. */
    private fun giveRedPacket(square: ChatSquareActivity, kind: Int): GroupMutilSendRedEnvelopePopup {
        // Item 2 of the bar opens a bottom popup listing the packet kinds. The kind index is
        // clicked in its list, and the send popup that follows is returned.
        Square.click(square.binding.containerChatGroupInput.recyclerChatBottom, 2)
        Square.click(Square.popup<BaseBottomPopup>(square).find { it is RecyclerView } as RecyclerView, kind)
        return Square.popup(square)
    }

    @Test
    fun exclusiveRedPacketOpensOnlyForItsReceiver() {
        Square.signIn("13905000061", "小雨")
        Square.enter()
        Square.signIn("13905000062", "小雪")
        Square.enter()
        Square.signIn("13905000063", "阿晴")
        Backend.byMobile("13905000063")!!.goldCoin = 1000
        val a = Square.enter()
        // Kind 1 is the packet for one member, chosen through the member list.
        val give = giveRedPacket(a, 1)
        give.findViewById<View>(R.id.action_select_give_envelope_receiver).tap()
        val pick = Square.start(GroupMemberActivity::class.java)
        val boys = pick.window.decorView.find { it.id == R.id.recycler_list } as RecyclerView
        TestSupport.waitUntil { Square.rows(boys).any { "小雨" in it } }
        Square.click(boys, Square.rows(boys).indexOfFirst { "小雨" in it })
        assertEquals("小雨", give.findViewById<TextView>(R.id.tv_red_packet_receiver).text.toString())
        give.findViewById<View>(R.id.action_give_red_envelope).tap()
        TestSupport.waitUntil { Square.custom(a, 1003).isNotEmpty() }
        // No amount is typed here. The sender falls from 1000 to 480, and the receiver later ends
        // at 520, the whole packet.
        assertEquals(480L, Backend.byMobile("13905000063")!!.goldCoin)

        Square.signIn("13905000062", "小雪")
        val other = Square.enter()
        TestSupport.waitUntil { Square.custom(other, 1003).isNotEmpty() }
        // For a member who is not the receiver, the tap opens the detail screen and their balance
        // stays 0.
        Square.row(other.binding.recyclerChatGroup, packetRow(other, 1003)).findViewById<View>(R.id.rl_red_packet_container_left).tap()
        TestSupport.waitForStart(RedPacketDetailActivity::class.java)
        assertEquals(0L, Backend.byMobile("13905000062")!!.goldCoin)

        Square.signIn("13905000061", "小雨")
        val receiver = Square.enter()
        TestSupport.waitUntil { Square.custom(receiver, 1003).isNotEmpty() }
        Square.row(receiver.binding.recyclerChatGroup, packetRow(receiver, 1003)).findViewById<View>(R.id.rl_red_packet_container_left).tap()
        TestSupport.waitUntil { receiver.window.decorView.find { it is ExclusiveRedPacketPopup } != null }
        Square.popup<ExclusiveRedPacketPopup>(receiver).findViewById<View>(R.id.svg_open_red_packet).tap()
        TestSupport.waitUntil { Backend.byMobile("13905000061")!!.goldCoin == 520L }
    }

    @Test
    fun redPacketWithoutCoinsIsNotSent() {
        Square.signIn("13905000071", "阿冬")
        val a = Square.enter()
        val give = giveRedPacket(a, 0)
        give.findViewById<EditText>(R.id.ed_red_envelope_amount).setText("100")
        give.findViewById<EditText>(R.id.ed_red_envelope_number).setText("2")
        // The sender has no coins set, so give brings up the recharge popup and no type 102
        // message is sent.
        give.findViewById<View>(R.id.action_give_red_envelope).tap()
        TestSupport.waitUntil { a.window.decorView.find { it is RechargePopup } != null }
        assertTrue(Square.custom(a, 102).isEmpty())
    }

    @Test
    fun failedMessageShowsItsResendWordAndIsResent() {
        Square.signIn("13905000081", "小满")
        val a = Square.enter()
        val me = Backend.byMobile("13905000081")!!.id.toString()
        // The group id is taken from the first message in the square that has one.
        TestSupport.waitUntil { Square.messages(a).any { it.groupID != null } }
        val group = Square.messages(a).first { it.groupID != null }.groupID
        // the square's admin mutes the member: the message fails
        var muted = false
        // The mute with 600 goes straight through the IM group manager, and the test waits for its
        // success callback before sending.
        V2TIMManager.getGroupManager().muteGroupMember(group, me, 600, object : V2TIMCallback {
            override fun onSuccess() { muted = true }
            override fun onError(code: Int, desc: String?) {}
        })
        TestSupport.waitUntil { muted }
        send(a, "在吗")
        // sent() reads the last text message again on every call, so each wait sees its current
        // status.
        fun sent() = Square.messages(a).last { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT }
        TestSupport.waitUntil { sent().status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL }
        val row = Square.row(a.binding.recyclerChatGroup, Square.messages(a).indexOf(sent()))
        assertTrue("重发" in Square.texts(row))
        // the mute ends; a touch on the word 重发 over the resend button sends the message again
        V2TIMManager.getGroupManager().muteGroupMember(group, me, 0, null)
        row.findText("重发")!!.touch()
        TestSupport.waitUntil { sent().status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC }
    }

    /** Each dice (2000) and 猜拳 (2001) result in [square] shows its value's picture: dice_point_N / guess_point_N once read, dice_N / guess_N before. */
    private fun gamesShowTheirValues(square: ChatSquareActivity) {
        // Four game messages in all, matching the two dice and two 猜拳 results the bar sends.
        TestSupport.waitUntil { Square.custom(square, 2000).size + Square.custom(square, 2001).size == 4 }
        Square.messages(square).forEachIndexed { i, m ->
            if (m.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return@forEachIndexed
            // The custom data is parsed from JSON into CustomMessageInfo to read its type and
            // value.
            val game = com.google.gson.Gson().fromJson(String(m.customElem.data), com.fenlavia.moyan.bean.chat.CustomMessageInfo::class.java)
            if (game.type != 2000 && game.type != 2001) return@forEachIndexed
            val row = Square.row(square.binding.recyclerChatGroup, i)
            // Results the signed-in user sent use the right thumbnail, and others' results the
            // left one.
            TestSupport.waitForPicture(row.findViewById<ImageView>(if (m.isSelf) R.id.iv_game_thumb_right else R.id.iv_game_thumb_left), if (m.isRead) "mipmap" else "drawable",
                (if (game.type == 2000) "dice_" else "guess_") + (if (m.isRead) "point_" else "") + game.data)
        }
    }

    @Test
    fun diceAndGuessShowTheirValuesPictures() {
        Square.signIn("13905000101", "小夏")
        Square.enter()
        Square.signIn("13905000102", "阿春")
        val a = Square.enter()
        val bar = a.binding.containerChatGroupInput.recyclerChatBottom
        listOf(4, 5, 6, 5, 6).forEach { Square.click(bar, it) } // 更多, then 骰子 and 猜拳 twice
        gamesShowTheirValues(a)

        Square.signIn("13905000101", "小夏")
        val b = Square.enter()
        // 小夏 sees the same four results as someone else's messages, so the left thumbnails are
        // checked.
        gamesShowTheirValues(b)
    }

    /**
     * Index in the square's message list of the first custom message whose data contains the given
     * type, or −1 if there is none.
     */
    private fun packetRow(square: ChatSquareActivity, type: Int) =
        Square.messages(square).indexOfFirst { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && String(it.customElem.data).contains("\"type\":$type") }
}
