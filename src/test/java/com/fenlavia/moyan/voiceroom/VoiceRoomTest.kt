/*
 * Drives voice chat room flows end to end under Robolectric: hosts create family rooms, users
 * enter them from the live tab's index, take and leave seats, send messages, give gifts and seals,
 * and hosts manage seats, members and settings. Each test starts a backend through TestSupport.
 * One process plays several people in turn: phone signs out of IM and RTM and logs in the next
 * mobile, and Backend.byMobile records are edited in place to set names and gold. Screens are
 * driven by hand, with layout, turn and click standing in for frames, animation time and real
 * taps. The last room screen is held in entered so that its lifecycle can be ended when the room
 * is left.
 */
package com.fenlavia.moyan.voiceroom

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerInitializer
import backend.Backend
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.find
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.adapter.voiceroom.ApplyMikeListAdapter
import com.fenlavia.moyan.adapter.voiceroom.ChatRoomIndexAdapter
import com.fenlavia.moyan.adapter.voiceroom.VCRAudienceListAdapter
import com.fenlavia.moyan.adapter.voiceroom.VCRMikeManageListAdapter
import com.fenlavia.moyan.common.IMLogin
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.square.Square
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.activity.mine.family.CreateFamilyVoiceChatRoomActivity
import com.fenlavia.moyan.ui.activity.mine.family.EditFamilyVoiceChatRoomActivity
import com.fenlavia.moyan.ui.activity.voice_chat_room.MikeView
import com.fenlavia.moyan.ui.activity.voice_chat_room.VCRApplyMikeListFragment
import com.fenlavia.moyan.ui.activity.voice_chat_room.VCRGiftDialogFragment
import com.fenlavia.moyan.ui.activity.voice_chat_room.VCRAudienceListFragment
import com.fenlavia.moyan.ui.activity.voice_chat_room.VCRMemberManageListFragment
import com.fenlavia.moyan.ui.activity.voice_chat_room.VCRMikeManageListFragment
import com.fenlavia.moyan.ui.activity.voice_chat_room.VoiceChatRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class VoiceRoomTest {

    /**
     * Runs before each test, so every test gets a fresh backend and the same granted permission.
     */
    @Before
    fun setUp() {
        TestSupport.startBackend()
        val app = RuntimeEnvironment.getApplication()
        // RECORD_AUDIO is granted up front, so code that checks it finds it already granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // WorkManager.getInstance throws when WorkManager was never initialized. Only in that case
        // is its initializer provider set up, so an earlier test's instance is not initialized a
        // second time.
        runCatching { WorkManager.getInstance(app) }.onFailure { Robolectric.setupContentProvider(WorkManagerInitializer::class.java) }
    }

    /**
     * Closes the screens the test opened, so the next test starts without them.
     */
    @After
    fun tearDown() = TestSupport.closeScreens()

    /** A phone of its own in the process: signed out of IM and RTM, then logged in as [mobile]. */
    private fun phone(mobile: String): String {
        // The scene is reset to -1 before the logouts, so the next user does not inherit the
        // previous user's call scene.
        App.getInstance().currentRtcScene = -1
        IMLogin.logoutIm()
        ChatManager.getInstance().logout()
        // The returned authorizedKey is the token that TestSupport.post sends to act as this user
        // on the backend.
        return TestSupport.login(mobile).authorizedKey
    }

    /** The host founds a family and creates its voice room called [name] on the create screen; returns the host's token. */
    private fun createRoom(mobile: String, name: String): String {
        val token = phone(mobile)
        // The family is named after the room with 家族 added; the family id comes from the
        // response's data object.
        val family = TestSupport.post("api/app/family/createFamily", """{"name":"${name}家族","avatar":"a"}""", token)
        val familyId = family.getAsJsonObject("data").get("familyId").asInt
        // The create screen gets the family id and the room name as extras. setup() takes it
        // through create, start and resume.
        val create = Robolectric.buildActivity(CreateFamilyVoiceChatRoomActivity::class.java,
            Intent().putExtra("family_id", familyId).putExtra("name", name)).setup().get()
        // The protocol box is checked before the tap, so the create button goes on to the request.
        create.findViewById<android.widget.CompoundButton>(R.id.check_protocol).isChecked = true
        create.findViewById<View>(R.id.btn_create).tap()
        // The create screen finishing is the only sign waited on that the room now exists.
        TestSupport.waitUntil { create.isFinishing }
        return token
    }

    /** [mobile] opens the live tab's voice room index and enters the room called [name]. */
    private fun enterFromIndex(mobile: String, name: String): VoiceChatRoomActivity {
        phone(mobile)
        // The main screen opens on index 2, and the live pager is also turned to page 2 so its
        // fragments are laid out.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("EXTRA_SELECT_INDEX", 2)).setup().get()
        turn(main.findViewById(R.id.vp_live), 2)
        var list: RecyclerView? = null
        TestSupport.waitUntil {
            // Index lists sit in child fragments of the main screen's fragments; only
            // RecyclerViews whose adapter is a ChatRoomIndexAdapter count.
            val lists = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycler_list) }.filter { it.adapter is ChatRoomIndexAdapter }
            list = lists.firstOrNull { (it.adapter as ChatRoomIndexAdapter).data.any { room -> room.name == name } }
            // a room past the first page shows as the user scrolls down and the next page loads
            if (list == null) lists.forEach { it.scrollToPosition(it.adapter!!.itemCount - 1); layout(it) }
            list != null
        }
        // Scrolling alone creates no view holder. The layout that follows binds the row, and
        // without it findViewHolderForAdapterPosition returns null.
        val position = (list!!.adapter as ChatRoomIndexAdapter).data.indexOfFirst { it.name == name }
        list!!.scrollToPosition(position)
        layout(list!!)
        list!!.findViewHolderForAdapterPosition(position)!!.itemView.tap()
        // The tap only records a start intent. The room screen is built from that intent and kept
        // in entered, so later steps can pause, stop and destroy it.
        entered = Robolectric.buildActivity(VoiceChatRoomActivity::class.java, TestSupport.waitForStart(VoiceChatRoomActivity::class.java)).setup()
        return entered.get()
    }

    /** [mobile] enters the room called [name] from the index and waits until the room shows its name. */
    private fun enter(mobile: String, name: String) = enterFromIndex(mobile, name).also { room ->
        TestSupport.waitUntil { room.findViewById<TextView>(R.id.tv_room_name).text.toString() == name }
    }

    /** The room screen entered last. */
    private lateinit var entered: ActivityController<VoiceChatRoomActivity>

    /** Lays out the window of [view] at its screen size, as the next frame would. */
    private fun layout(view: View) {
        // Measures with EXACTLY specs at the root's current width and height, then lays it out at
        // the same bounds. This binds RecyclerView children without waiting for a real frame.
        val root = view.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(root.left, root.top, root.right, root.bottom)
    }

    /** Turns [pager] to [page] and lets the page slide in (time passes and the pager scrolls as a frame draws it). */
    private fun turn(pager: ViewPager, page: Int) {
        pager.currentItem = page
        // Idling the main looper for one second runs the pager's posted scroll steps;
        // computeScroll then moves it to the scroller's final position.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        pager.computeScroll()
    }

    /** The names the room's seats show, the host's seat first. */
    private fun seatNames(room: VoiceChatRoomActivity): List<String> {
        // The panel holds only the seats after the host's. Only laid-out children are read, so a
        // seat that has no child view is not listed.
        val panel = room.findViewById<RecyclerView>(R.id.rv_seat_panel)
        layout(panel)
        // Index 0 is always the host's name, so the seat at panel position p appears at index p +
        // 1.
        return listOf(room.findViewById<TextView>(R.id.host_user_name).text.toString()) +
            (0 until panel.childCount).map { panel.getChildAt(it).findViewById<TextView>(R.id.user_name).text.toString() }
    }

    /** Taps [view] once the screen is laid out (past the app's fast-click guard) and runs what the tap queued. */
    private fun click(view: View) {
        // lastClick is set to 0 so the time since the last click always reads as large enough.
        com.fenlavia.moyan.kt.lastClick = 0
        layout(view)
        view.tap()
        // Runs the main-looper tasks the tap posted, so a dialog or state change is in place when
        // click returns.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Reads the room_id extra the room screen was started with, 0 if the intent has none.
     */
    private fun roomId(room: VoiceChatRoomActivity) = room.intent.getIntExtra("room_id", 0)

    @Test
    fun hostCreatesRoomAndUserEntersFromIndex() {
        val name = "七号语聊房"
        createRoom("13907000001", name)
        val room = enter("13907000002", name)
        // Only the entering user counts as online: the host created the room but never entered it.
        assertEquals("1", room.findViewById<TextView>(R.id.online_user_count).text.toString())
        assertTrue(room.findViewById<View>(R.id.seat_view).isShown)
        // the room has no picture of its own: the app's backdrop shows, and the white words read on it
        val backdrop = room.findViewById<ImageView>(R.id.iv_bg)
        // The backdrop is set asynchronously, so the test waits for a drawable before checking
        // which resource it was made from.
        TestSupport.waitUntil { backdrop.drawable != null }
        assertEquals(R.drawable.img_voice_chat_room_bg, shadowOf(backdrop.drawable).createdFromResId)
        // Samples the top-left pixel of the backdrop image. 4.5:1 against white is the usual
        // contrast bar for normal-size text.
        assertTrue(ColorUtils.calculateContrast(Color.WHITE, ImageIO.read(room.resources.openRawResource(R.drawable.img_voice_chat_room_bg)).getRGB(0, 0)) >= 4.5)
        // 豪礼排行榜 lies over its square: a touch on the word opens the rank
        com.fenlavia.moyan.kt.lastClick = 0
        layout(room.window.decorView)
        room.window.decorView.findText("豪礼排行榜")!!.touch()
        assertTrue(room.supportFragmentManager.findFragmentByTag("VCRContributionDialog") != null)
    }

    @Test
    fun userAppliesForMikeAndHostApproves() {
        val name = "申请上麦房"
        val hostToken = createRoom("13907000011", name)
        val room = enter("13907000012", name)
        // After the host's token sets applyMode to 1, the user's room must switch its seat label
        // to 申请上麦.
        TestSupport.post("api/app/wangsheng-voicechat/voiceChatRoom/modify", """{"id":${roomId(room)},"applyMode":1}""", hostToken)
        val manage = room.findViewById<TextView>(R.id.current_mike_manage)
        TestSupport.waitUntil { manage.isShown && manage.text.toString() == "申请上麦" }
        click(room.findViewById(R.id.mike_manage_container))
        // The queue dialog is found by its tag. Its view stays held, so the same view later shows
        // cancel_apply once the application is sent.
        val queue = room.supportFragmentManager.findFragmentByTag("WaitQueueDialogFragment")!!.requireView()
        click(queue.findViewById(R.id.apply_mike))
        TestSupport.waitUntil { queue.findViewById<View>(R.id.cancel_apply).isShown }

        val user = Backend.byMobile("13907000012")!!.name
        // The host re-enters, which logs the host in again and replaces entered; the badge shows
        // while an application is waiting.
        val host = enterFromIndex("13907000011", name)
        TestSupport.waitUntil { host.findViewById<View>(R.id.badge_container).isShown }
        click(host.findViewById(R.id.mike_manage_container))
        val dialog = host.supportFragmentManager.findFragmentByTag("VCRManageDialogFragment")!!.requireView()
        // Page 1 of the management dialog holds the application list.
        turn(dialog.findViewById(R.id.view_pager), 1)
        var applies: RecyclerView? = null
        TestSupport.waitUntil {
            // Waits for a VCRApplyMikeListFragment whose adapter has at least one application,
            // since the list loads after the page turns.
            applies = host.supportFragmentManager.findFragmentByTag("VCRManageDialogFragment")!!.childFragmentManager.fragments
                .filterIsInstance<VCRApplyMikeListFragment>().mapNotNull { it.view as RecyclerView? }.firstOrNull { (it.adapter as ApplyMikeListAdapter).data.isNotEmpty() }
            applies != null
        }
        layout(applies!!)
        assertEquals(user, applies!!.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())
        // the application reads as a row: the picture at its start, 拒绝 and 同意 on its line at the end
        val (avatar, refuse, agree) = listOf(R.id.avatar_view, R.id.refuse, R.id.agree).map { applies!!.getChildAt(0).findViewById<View>(it) }
        // Checks row geometry: the avatar ends before 拒绝, 拒绝 ends before 同意, and both buttons
        // start above the avatar's bottom, so they share its line.
        assertTrue(avatar.right < refuse.left && refuse.right <= agree.left && agree.top < avatar.bottom && refuse.top < avatar.bottom)
        click(applies!!.getChildAt(0).findViewById(R.id.agree))
        TestSupport.waitUntil { user in seatNames(host) }
        // Index 1 of seatNames is the first seat after the host's, so approving seats the user
        // there.
        assertEquals(1, seatNames(host).indexOf(user))
        // The badge hides once no application is left.
        TestSupport.waitUntil { !host.findViewById<View>(R.id.badge_container).isShown }
    }

    /** The texts of the room's message list. */
    private fun messages(room: VoiceChatRoomActivity): List<String> {
        val list = room.findViewById<RecyclerView>(R.id.message_list)
        layout(list)
        // Rows without a message TextView yield null and are skipped, so only text messages are
        // returned.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView?>(R.id.message)?.text?.toString() }
    }

    @Test
    fun roomMessageShowsForBoth() {
        val name = "聊天语聊房"
        createRoom("13907000021", name)
        // The host enters first and is in the room when the user sends.
        val host = enter("13907000021", name)
        val room = enter("13907000022", name)
        click(room.findViewById(R.id.action_talk_edit))
        // Robolectric has no soft keyboard: the input row the room shows while the keyboard is up is shown here
        room.findViewById<View>(R.id.ll_input_container).visibility = View.VISIBLE
        room.findViewById<android.widget.EditText>(R.id.et_input_message).setText("大家晚上好")
        click(room.findViewById(R.id.send_message))
        // A message line reads as the sender's backend name, a full-width colon, then the text.
        val line = Backend.byMobile("13907000022")!!.name + "：大家晚上好"
        TestSupport.waitUntil { line in messages(room) }
        // Sending clears the input box.
        assertEquals("", room.findViewById<android.widget.EditText>(R.id.et_input_message).text.toString())

        // The host entering again must see the same line in the room's message list.
        val again = enterFromIndex("13907000021", name)
        TestSupport.waitUntil { line in messages(again) }
    }

    /** The seat row of the room's seat panel at [position] (0 is the first seat after the host's). */
    private fun seat(room: VoiceChatRoomActivity, position: Int): View {
        val panel = room.findViewById<RecyclerView>(R.id.rv_seat_panel)
        layout(panel)
        // Returns the laid-out child at that index, so only seats that have a child view can be
        // returned.
        return panel.getChildAt(position)
    }

    /** [mobile] enters the room [name] and takes the free seat at [position] (the first by default) in free mode. */
    private fun takeSeat(mobile: String, name: String, position: Int = 0): VoiceChatRoomActivity {
        val room = enter(mobile, name)
        // Tapping a free seat takes it directly when the room is in free mode.
        click(seat(room, position))
        val user = Backend.byMobile(mobile)!!.name
        // Waits for both the name on the seat and the user's own mike control, since the two
        // update separately.
        TestSupport.waitUntil { seatNames(room).getOrNull(position + 1) == user && room.findViewById<View>(R.id.mike_view).isShown }
        return room
    }

    @Test
    fun closedOrMutedMikeShowsSo() {
        val name = "闭麦语聊房"
        val hostToken = createRoom("13907000031", name)
        val room = takeSeat("13907000032", name)
        val mike = room.findViewById<MikeView>(R.id.mike_view)
        // A freshly seated user starts with the mike open, and the seat's mic_state mark hidden.
        assertTrue(mike.isOpenMike())
        assertTrue(!seat(room, 0).findViewById<View>(R.id.mic_state).isShown)
        // Each tap on the mike toggles it; the closed state also shows mic_state on the user's
        // seat.
        click(mike)
        assertTrue(!mike.isOpenMike())
        assertTrue(seat(room, 0).findViewById<View>(R.id.mic_state).isShown)
        click(mike)
        assertTrue(mike.isOpenMike())

        // Finds the audience record on the seat with order 1 in the server's room info; that id is
        // what mikeMute takes.
        val audienceId = TestSupport.post("api/app/wangsheng-voicechat/voiceChatRoom/roomInfo?roomId=${roomId(room)}", "{}", hostToken)
            .getAsJsonObject("data").getAsJsonArray("mikes").map { it.asJsonObject }.first { it.get("order").asInt == 1 }
            .getAsJsonObject("audience").get("id").asInt
        TestSupport.post("api/app/wangsheng-voicechat/voiceChatMike/mikeMute", """{"audienceId":$audienceId,"mute":true}""", hostToken)
        // A host mute reaches the seated user's screen and closes the mike there.
        TestSupport.waitUntil { !mike.isOpenMike() }
        assertTrue(seat(room, 0).findViewById<View>(R.id.mic_state).isShown)
        // While the host's mute holds, a tap on the mike leaves it closed.
        click(mike)
        assertTrue(!mike.isOpenMike())
    }

    @Test
    fun hostGivesAGiftToTwoSeatsFromTheSheet() {
        val name = "送礼语聊房"
        val hostToken = createRoom("13907000121", name)
        // mapIndexed gives seat positions 0 and 1 to the two users. phone logs each in first, then
        // the name is set on the backend record before the user takes the seat.
        val users = listOf("13907000122" to "大熊", "13907000123" to "小葵").mapIndexed { seat, (mobile, nick) ->
            phone(mobile)
            Backend.byMobile(mobile)!!.apply { this.name = nick }.also { takeSeat(mobile, name, seat) }
        }
        // The host starts with 1000 gold. Two 棒棒糖 for 40 in total leave 960, as checked after the
        // send.
        Backend.byMobile("13907000121")!!.goldCoin = 1000
        val host = enter("13907000121", name)
        TestSupport.waitUntil { seatNames(host).containsAll(listOf("大熊", "小葵")) }
        click(host.findViewById(R.id.iv_gift))
        lateinit var sheet: VCRGiftDialogFragment
        // The gift sheet is the fragment tagged fm; it is captured once it is a
        // VCRGiftDialogFragment with a view.
        TestSupport.waitUntil { (host.supportFragmentManager.findFragmentByTag("fm") as? VCRGiftDialogFragment)?.also { sheet = it }?.view != null }
        val mikes = sheet.requireView().findViewById<RecyclerView>(R.id.mike_list)
        // Finds the seat cell whose label equals the given word, after a layout so the cells
        // exist.
        fun cell(word: String): View { layout(mikes); return (0 until mikes.childCount).map { mikes.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_mike_name).text == word } }
        // 1麦 is already picked when the sheet opens. Tapping 2麦 adds it, so both show their
        // mike_bg.
        click(cell("2麦"))
        assertTrue(cell("1麦").findViewById<View>(R.id.mike_bg).isShown && cell("2麦").findViewById<View>(R.id.mike_bg).isShown)
        // the seats' words and 全麦 read on the header, which hides the room behind it
        val header = (sheet.requireView() as android.view.ViewGroup).getChildAt(0)
        val back = (header.background as android.graphics.drawable.ColorDrawable).color
        assertEquals(255, Color.alpha(back))
        // The seat label must reach 4.5:1 contrast against that header color.
        assertTrue(ColorUtils.calculateContrast(cell("2麦").findViewById<TextView>(R.id.tv_mike_name).currentTextColor, back) >= 4.5)
        assertTrue(header.findViewById<View>(R.id.choose_all_user).findText("全麦") != null)
        var gifts: RecyclerView? = null
        TestSupport.waitUntil {
            // The gift list loads inside a child GiftListFragment; the wait lasts until a 棒棒糖 row
            // is shown.
            gifts = sheet.childFragmentManager.fragments.firstOrNull { it is com.fenlavia.moyan.ui.fragment.GiftListFragment }?.view?.findViewById(R.id.recycler_gift_list)
            gifts?.findText("棒棒糖") != null
        }
        click((0 until gifts!!.childCount).map { gifts!!.getChildAt(it) }.first { it.findText("棒棒糖") != null })
        // One 棒棒糖 to two receivers totals 共40, that is 20 for each receiver.
        assertTrue(sheet.requireView().findText("共40") != null)
        click(sheet.requireView().findViewById(R.id.fl_send_gift))
        val giver = Backend.byMobile("13907000121")!!.name
        // a line for each receiver, in the order the two sends return; the newest shows at the list's end
        val list = host.findViewById<RecyclerView>(R.id.message_list)
        // Waits until the list holds three items and at least one shown line starts with the
        // giver's 赠送了 text.
        TestSupport.waitUntil { list.adapter!!.itemCount == 3 && messages(host).any { it.startsWith("$giver：赠送了") } }
        // Scrolls to each of the first three positions and gathers the lines shown each time, so
        // rows not on screen together are still read.
        val lines = (0 until 3).flatMap { list.scrollToPosition(it); messages(host) }
        assertTrue(listOf("大熊", "小葵").all { "$giver：赠送了$it 棒棒糖x1" in lines })
        // the gift's banner: the giver's name (white) and the gift's name (#29F2FF) read on its picture
        lateinit var row: View
        TestSupport.waitUntil { host.findViewById<View>(R.id.reward_live_layout).findViewById<View>(R.id.cl_barrage_bg)?.also { row = it } != null }
        // The banner picture is the background of the row itself or of its iv_barrage_bg child,
        // whichever has one.
        val picture = listOf(row, row.findViewById(R.id.iv_barrage_bg)).firstNotNullOf { it.background }
        // Samples the banner image at pixel (16, 16) as the color under the text.
        val under = ImageIO.read(host.resources.openRawResource(shadowOf(picture).createdFromResId)).getRGB(16, 16)
        assertTrue(listOf(row.findViewById<TextView>(R.id.tv_user_name).currentTextColor, host.getColor(R.color.color_29F2FF)).all { ColorUtils.calculateContrast(it, under) >= 4.5 })
        // The backend's gold for the host drops to 960 after the send.
        assertEquals(960L, Backend.byMobile("13907000121")!!.goldCoin)
        users.forEach { user ->
            val got = TestSupport.post("api/app/personal/self/myGift", """{"userId":${user.id}}""", hostToken).getAsJsonArray("data").map { it.asJsonObject }
            assertEquals(listOf("棒棒糖" to 1), got.map { it.get("name").asString to it.get("quantity").asInt })
        }
        // the host's next gift, 玫瑰 to 小葵, shows its banner to 大熊 in the room too: the giver's name and the gift
        val bear = enter("13907000122", name)
        // The host is renamed 阿宝 on the backend before the reward is posted, and the banner 大熊
        // sees must carry that name.
        Backend.byMobile("13907000121")!!.name = "阿宝"
        // Posts a single 玫瑰 to 小葵 straight to the reward endpoint with the host's token; the gift
        // sheet is not used.
        TestSupport.post("api/app/wangsheng-voicechat/voiceChatRoom/reward", """{"toUserIds":"${users[1].id}","warehouseId":"2","qty":1,"have":false,"times":1,"roomId":${roomId(bear)}}""", hostToken)
        TestSupport.waitUntil { bear.findViewById<View>(R.id.reward_live_layout).findViewById<View>(R.id.cl_barrage_bg) != null }
        assertEquals(listOf("阿宝", "送 玫瑰"), listOf(R.id.tv_user_name, R.id.tv_present_name).map { bear.findViewById<TextView>(it).text.toString() })
    }

    /** The values under the names of the host's seat, 1麦 and 2麦, as the room shows them. */
    private fun seatValues(room: VoiceChatRoomActivity) =
        listOf(room.findViewById<TextView>(R.id.host_flower_value).text.toString()) + (0..1).map { seat(room, it).findViewById<TextView>(R.id.flower_value).text.toString() }

    /** Touches [open] in [room] for its gift sheet, there the words [to] (seats or 全麦), then [gift], and sends it. */
    private fun give(room: VoiceChatRoomActivity, open: View, to: List<String>, gift: String) {
        click(open)
        lateinit var sheet: View
        // Waits until the fm sheet shows the gift, so the gift list has loaded before any touch.
        TestSupport.waitUntil { room.supportFragmentManager.findFragmentByTag("fm")?.view?.also { sheet = it }?.findText(gift) != null }
        (to + gift).forEach { sheet.findText(it)!!.touch() }
        click(sheet.findViewById(R.id.fl_send_gift))
    }

    @Test
    fun giftsRaiseTheReceiversSeatValues() {
        val name = "收礼语聊房"
        createRoom("13907000131", name)
        listOf("13907000132" to "大熊", "13907000133" to "小葵").forEachIndexed { seat, (mobile, nick) ->
            phone(mobile)
            Backend.byMobile(mobile)!!.apply { this.name = nick; goldCoin = 1000 }
            takeSeat(mobile, name, seat)
        }
        val hostUser = Backend.byMobile("13907000131")!!.apply { this.name = "阿宝"; goldCoin = 1000 }
        var host = enter("13907000131", name)
        // The host taps its own seat and picks 上麦 from what opens, so the host takes the host
        // seat.
        click(host.findViewById(R.id.host_container))
        host.window.decorView.findText("上麦")!!.touch()
        TestSupport.waitUntil { seatNames(host).take(3) == listOf(hostUser.name, "大熊", "小葵") }
        // 棒棒糖 to the host seat, 1麦 and 2麦: both seats rise to 20 while the host's value stays 0.
        give(host, host.findViewById(R.id.iv_gift), listOf("主持", "1麦", "2麦"), "棒棒糖")
        TestSupport.waitUntil { seatValues(host) == listOf("0", "20", "20") }
        // 玫瑰 to 全麦 adds 10 to each seat: 0+10, 20+10, 20+10 gives 10, 30, 30.
        give(host, host.findViewById(R.id.iv_gift), listOf("全麦"), "玫瑰")
        TestSupport.waitUntil { seatValues(host) == listOf("10", "30", "30") }
        // 大熊 entering afterwards sees the same values, so they come from the server rather than
        // from the host's screen.
        val bear = enter("13907000132", name)
        assertEquals(listOf("10", "30", "30"), seatValues(bear))
        // The sheet is opened from the host's seat and no target word is touched, so 么么哒 goes to
        // the host: 10 + 66 = 76.
        give(bear, bear.findViewById(R.id.host_container), emptyList(), "么么哒")
        TestSupport.waitUntil { seatValues(bear) == listOf("76", "30", "30") }
        // The host entering again also sees 76, 30, 30.
        host = enter("13907000131", name)
        assertEquals(listOf("76", "30", "30"), seatValues(host))
    }

    @Test
    fun giftRankListsTheGiversOnEachTab() {
        val name = "豪礼语聊房"
        val hostToken = createRoom("13907000141", name)
        val bearToken = phone("13907000142")
        // Both users get 1000 gold on their backend records, and the names are set before any
        // gift.
        val (host, bear) = listOf("13907000141", "13907000142").map { Backend.byMobile(it)!!.apply { goldCoin = 1000 } }
        host.name = "阿宝"
        bear.name = "大熊"
        val roomId = roomId(enter("13907000142", name))
        // the host gives 大熊 7 玫瑰 (70), 大熊 gives the host a 么么哒 (66)
        listOf(hostToken to """"toUserIds":"${bear.id}","giftId":2,"qty":7""", bearToken to """"toUserIds":"${host.id}","giftId":5""").forEach { (token, gift) ->
            TestSupport.post("api/app/wangsheng-voicechat/voiceChatRoom/reward", """{"roomId":$roomId,$gift}""", token)
        }
        // each giver touches 豪礼排行榜 and sees both, and its own place below, on each tab
        listOf("13907000142" to "2 大熊 66", "13907000141" to "1 阿宝 70").forEach { (mobile, mine) ->
            val room = enter(mobile, name)
            com.fenlavia.moyan.kt.lastClick = 0
            layout(room.window.decorView)
            room.window.decorView.findText("豪礼排行榜")!!.touch()
            val pager = room.supportFragmentManager.findFragmentByTag("VCRContributionDialog")!!.requireView().findViewById<ViewPager>(R.id.view_pager)
            (0..2).forEach { tab ->
                turn(pager, tab)
                // Each tab's page is the fragment the pager adapter returns for that index, read
                // once the tab has been turned in.
                val page = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(tab).requireView() as android.view.ViewGroup
                val list = page.findViewById<RecyclerView>(R.id.rv_list)
                fun words(row: View) = listOf(R.id.order, R.id.name, R.id.contribution_value).joinToString(" ") { row.findViewById<TextView>(it).text }
                // Waits until exactly two rows are shown, with 大熊 second at 66.
                TestSupport.waitUntil { layout(list); list.childCount == 2 && words(list.getChildAt(1)) == "2 大熊 66" }
                assertEquals("1 阿宝 70", words(list.getChildAt(0)))
                // The page's second child is the row that shows the viewer's own place.
                assertEquals(mine, words(page.getChildAt(1)))
                // the place and the value keep off the screen's sides, and the rows' avatars keep apart
                val margin = 8 * page.resources.displayMetrics.density
                // Returns x, y in the window, then width and height of the view with that id in
                // the given row.
                fun at(id: Int, row: Int = 0) = list.getChildAt(row).findViewById<View>(id).let { v -> IntArray(2).also { v.getLocationInWindow(it) } + v.width + v.height }
                assertTrue(at(R.id.order)[0] >= margin && at(R.id.contribution_value).let { it[0] + it[2] } <= page.rootView.width - margin)
                // The second row's avatar top must sit at least 8dp below the first row's avatar
                // bottom.
                assertTrue(at(R.id.avatar_view, 1)[1] - at(R.id.avatar_view).let { it[1] + it[3] } >= margin)
            }
        }
    }

    @Test
    fun leavingFreesTheSeat() {
        val name = "下麦语聊房"
        createRoom("13907000041", name)
        var room = takeSeat("13907000042", name)
        val manage = room.findViewById<TextView>(R.id.current_mike_manage)
        // A seated user's label reads 点击下麦, and tapping its container leaves the seat.
        assertEquals("点击下麦", manage.text.toString())
        click(room.findViewById(R.id.mike_manage_container))
        // The freed seat shows 虚位以待 at index 1 of seatNames.
        TestSupport.waitUntil { seatNames(room).getOrNull(1) == "虚位以待" }
        assertTrue(!room.findViewById<View>(R.id.mike_view).isShown && !room.findViewById<View>(R.id.mike_manage_container).isShown)

        room = takeSeat("13907000042", name)
        click(room.findViewById(R.id.action_close))
        // Closing the room finishes the screen. entered is then destroyed by hand, since nothing
        // else drives its lifecycle.
        assertTrue(room.isFinishing)
        entered.pause().stop().destroy()
        val host = enter("13907000041", name)
        // Every seat reads 虚位以待, the host's included, since the host never took a seat.
        assertTrue(seatNames(host).all { it == "虚位以待" })
        // Only the host is counted online, so the user who closed the room is no longer counted.
        assertEquals("1", host.findViewById<TextView>(R.id.online_user_count).text.toString())
    }

    @Test
    fun kickedUserLeavesAndCannotComeBack() {
        val name = "踢人语聊房"
        val hostToken = createRoom("13907000051", name)
        val room = enter("13907000052", name)
        val userId = Backend.byMobile("13907000052")!!.id
        // Looks up the user's audience record id in the room's audience list; kick takes that id.
        val audienceId = TestSupport.post("api/app/wangsheng-voicechat/voiceChatAudience/audienceList?roomId=${roomId(room)}", "{}", hostToken)
            .getAsJsonObject("data").getAsJsonArray("records").map { it.asJsonObject }.first { it.get("userId").asInt == userId }.get("id").asInt
        TestSupport.post("api/app/wangsheng-voicechat/voiceChatAudience/kick", """{"audienceId":$audienceId}""", hostToken)
        // The kicked user's room screen finishes on its own.
        TestSupport.waitUntil { room.isFinishing }

        val again = enterFromIndex("13907000052", name)
        // On the way back in, a tip dialog appears in the window; the wait lasts until its content
        // view is shown.
        TestSupport.waitUntil { again.window.decorView.findViewById<TextView?>(R.id.tv_tip_content)?.isShown == true }
        assertEquals("您已被踢出语聊房", again.window.decorView.findViewById<TextView>(R.id.tv_tip_content).text.toString())
        assertTrue(!again.findViewById<View>(R.id.seat_view).isShown)
        // Confirming the tip closes the room screen.
        click(again.window.decorView.findViewById(R.id.tv_tip_confirm))
        assertTrue(again.isFinishing)
    }

    /**
     * The host opens the settings sheet and returns its items (labels shown in order). A tapped sheet
     * may still be closing, so the newest sheet is the last one in the window.
     */
    private fun settings(host: VoiceChatRoomActivity): RecyclerView {
        click(host.findViewById(R.id.iv_setting))
        // Square.findAll collects every settings grid in the window, and the last one is used.
        val grid = Square.findAll(host.window.decorView) { it.id == R.id.recycler_live_setting }.last() as RecyclerView
        layout(grid)
        return grid
    }

    /**
     * Reads each grid item's tv_live_des text in child order.
     */
    private fun labels(grid: RecyclerView) = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_live_des).text.toString() }

    @Test
    fun hostSettingsDecideHowUsersTakeMikes() {
        val name = "设置语聊房"
        val hostToken = createRoom("13907000061", name)
        val host = enter("13907000061", name)
        var grid = settings(host)
        // Five items in this order, so indexes 2, 3 and 4 are the mike mode, mute-all and share
        // items used below.
        assertEquals(listOf("房间设置", "成员管理", "申请上麦", "全员禁麦", "分享"), labels(grid))
        // Tapping 申请上麦 switches the mode; the item then offers 自由上麦. Each check opens the sheet
        // again to read fresh labels.
        click(grid.getChildAt(2))
        TestSupport.waitUntil { labels(settings(host))[2] == "自由上麦" }
        grid = settings(host)
        click(grid.getChildAt(3))
        TestSupport.waitUntil { labels(settings(host))[3] == "全员开麦" }

        // A user entering now sees 申请上麦 as the seat label.
        val room = enterFromIndex("13907000062", name)
        TestSupport.waitUntil { room.findViewById<TextView>(R.id.current_mike_manage).text.toString() == "申请上麦" }
        // In this mode a seat tap shows a tip instead of seating; its right action sends the
        // application.
        click(seat(room, 0))
        val tip = room.window.decorView
        TestSupport.waitUntil { tip.findViewById<TextView?>(R.id.action_right)?.isShown == true }
        click(tip.findViewById(R.id.action_right))
        val userId = Backend.byMobile("13907000062")!!.id
        TestSupport.waitUntil {
            // Polls the server's apply list with the host's token until the user's id is in it.
            TestSupport.post("api/app/wangsheng-voicechat/voiceChatAudience/applyList?roomId=${roomId(room)}", "{}", hostToken)
                .getAsJsonObject("data").getAsJsonArray("records").any { it.asJsonObject.get("userId").asInt == userId }
        }
        // The seat stays free while the application waits.
        assertEquals("虚位以待", seatNames(room).getOrNull(1))
    }

    @Test
    fun hostClosesAndClearsAMikeFromMikeManagement() {
        val name = "麦位管理房"
        createRoom("13907000071", name)
        takeSeat("13907000072", name)
        val user = Backend.byMobile("13907000072")!!.name
        val host = enterFromIndex("13907000071", name)
        TestSupport.waitUntil { seatNames(host).getOrNull(1) == user }
        click(host.findViewById(R.id.mike_manage_container))
        val dialog = host.supportFragmentManager.findFragmentByTag("VCRManageDialogFragment")!!
        var list: RecyclerView? = null
        // Re-reads the list on each call and returns its first row, or null while the fragment or
        // its data is missing.
        fun row(): View? {
            list = dialog.childFragmentManager.fragments.filterIsInstance<VCRMikeManageListFragment>().firstOrNull()?.view as RecyclerView?
            return list?.takeIf { (it.adapter as VCRMikeManageListAdapter).data.isNotEmpty() }?.let { layout(it); it.getChildAt(0) }
        }
        TestSupport.waitUntil { row()?.findViewById<TextView>(R.id.name)?.text?.toString() == user }
        // For an open mike the first action reads 闭麦; after tapping it the row offers 开麦.
        assertEquals("闭麦", row()!!.findViewById<TextView>(R.id.first_action).text.toString())
        click(row()!!.findViewById(R.id.first_action))
        TestSupport.waitUntil { row()?.findViewById<TextView>(R.id.first_action)?.text?.toString() == "开麦" }
        // The second action clears the seat, and the row leaves the management list.
        click(row()!!.findViewById(R.id.second_action))
        TestSupport.waitUntil { seatNames(host).getOrNull(1) == "虚位以待" && (list!!.adapter as VCRMikeManageListAdapter).data.isEmpty() }
    }

    /** The first row of the list fragment of type [T] in the dialog tagged [tag], once its adapter has data. */
    private inline fun <reified T : androidx.fragment.app.Fragment> firstRow(room: VoiceChatRoomActivity, tag: String, index: Int = 0): View? {
        // Returns null when the dialog has no fragment of type T at index, as the waits need; the
        // dialog tag itself must exist.
        val list = room.supportFragmentManager.findFragmentByTag(tag)!!.childFragmentManager.fragments
            .filterIsInstance<T>().getOrNull(index)?.view as RecyclerView? ?: return null
        // Rows are only read once the adapter has data, so an empty list counts as no row.
        if ((list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isEmpty()) return null
        layout(list)
        return list.getChildAt(0)
    }

    @Test
    fun hostSeesAudienceAndLiftsManagerAndMute() {
        val name = "成员管理房"
        val hostToken = createRoom("13907000081", name)
        val room = enter("13907000082", name)
        val user = Backend.byMobile("13907000082")!!

        val host = enterFromIndex("13907000081", name)
        // The host waits until two are online, the user and the host.
        TestSupport.waitUntil { host.findViewById<TextView>(R.id.online_user_count).text.toString() == "2" }
        /** The host taps the user in the audience sheet, then [action] on the user's card; the server's [list] then holds the user. */
        fun fromAudienceSheet(action: String, list: String) {
            click(host.findViewById(R.id.online_user_count))
            TestSupport.waitUntil { firstRow<VCRAudienceListFragment>(host, "VCRAudienceDialogFragment") != null }
            val audience = host.supportFragmentManager.findFragmentByTag("VCRAudienceDialogFragment")!!.childFragmentManager.fragments
                .filterIsInstance<VCRAudienceListFragment>().first().view as RecyclerView
            // The audience sheet lists exactly the user and the host, matched by name.
            assertEquals(setOf(user.name, Backend.byMobile("13907000081")!!.name), (audience.adapter as VCRAudienceListAdapter).data.map { it.name }.toSet())
            click(audience.getChildAt((audience.adapter as VCRAudienceListAdapter).data.indexOfFirst { it.userId == user.id }))
            var card: View? = null
            TestSupport.waitUntil {
                card = host.supportFragmentManager.findFragmentByTag("PersonalInfoDialogFragment")?.view
                card?.findViewById<TextView>(R.id.tv_user_info)?.text?.startsWith("ID：${user.id}") == true
            }
            val actions = card!!.findViewById<RecyclerView>(R.id.rv_user_permission)
            // Finds the action's position among the card's permission items by name, then scrolls
            // and lays out so its view holder exists.
            val position = (actions.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.indexOfFirst { (it as com.fenlavia.moyan.bean.live.UserAuthority).name == action }
            actions.scrollToPosition(position)
            layout(actions)
            click(actions.findViewHolderForAdapterPosition(position)!!.itemView)
            // Done once the server's list of that name holds the user's id.
            TestSupport.waitUntil {
                TestSupport.post("api/app/wangsheng-voicechat/voiceChatAudience/$list?roomId=${roomId(room)}", "{}", hostToken)
                    .getAsJsonObject("data").getAsJsonArray("records").any { it.asJsonObject.get("userId").asInt == user.id }
            }
        }
        fromAudienceSheet("设为管理员", "adminList")
        fromAudienceSheet("禁言", "muteList")

        val grid = settings(host)
        click(grid.getChildAt(1))
        // Page 0 of the member management dialog lists the admin; its action removes the user,
        // after which the page has no row.
        TestSupport.waitUntil { firstRow<VCRMemberManageListFragment>(host, "VCRManageDialogFragment")?.findViewById<TextView>(R.id.name)?.text?.toString() == user.name }
        click(firstRow<VCRMemberManageListFragment>(host, "VCRManageDialogFragment")!!.findViewById(R.id.action))
        TestSupport.waitUntil { firstRow<VCRMemberManageListFragment>(host, "VCRManageDialogFragment") == null }
        // Page 1 is read as the second VCRMemberManageListFragment, index 1; its action reads 解除禁言
        // and lifting it empties that page.
        turn(host.supportFragmentManager.findFragmentByTag("VCRManageDialogFragment")!!.requireView().findViewById(R.id.view_pager), 1)
        TestSupport.waitUntil { firstRow<VCRMemberManageListFragment>(host, "VCRManageDialogFragment", 1)?.findViewById<TextView>(R.id.action)?.text?.toString() == "解除禁言" }
        click(firstRow<VCRMemberManageListFragment>(host, "VCRManageDialogFragment", 1)!!.findViewById(R.id.action))
        TestSupport.waitUntil { firstRow<VCRMemberManageListFragment>(host, "VCRManageDialogFragment", 1) == null }
    }

    /** Back in the room hands it to the float window; returns the float as the next screen shows it. */
    private fun toFloat(room: VoiceChatRoomActivity): View {
        // The overlay permission and window focus are set first, so back hands the room to the
        // float window instead of only leaving.
        ShadowSettings.setCanDrawOverlays(true)
        entered.windowFocusChanged(true)
        room.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        TestSupport.waitUntil { room.isFinishing }
        // The finished room screen is destroyed by hand, and a plain Activity is then built to
        // show the float in its window.
        entered.pause().stop().destroy()
        val next = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The float is the parent view of civ_float_icon.
        return next.window.decorView.findViewById<View>(R.id.civ_float_icon).parent as View
    }

    /** The user id on the room's first seat after the host's, as the server has it (0 if free). */
    private fun seatedUser(roomId: Int, token: String) =
        TestSupport.post("api/app/wangsheng-voicechat/voiceChatRoom/roomInfo?roomId=$roomId", "{}", token).getAsJsonObject("data")
            .getAsJsonArray("mikes").map { it.asJsonObject }.first { it.get("order").asInt == 1 }
            .get("audience")?.takeIf { it.isJsonObject }?.asJsonObject?.get("userId")?.asInt ?: 0

    @Test
    fun floatWindowKeepsTheSeatAndClosingItLeaves() {
        val name = "悬浮窗语聊房"
        val hostToken = createRoom("13907000091", name)
        val room = takeSeat("13907000092", name)
        val roomId = roomId(room)
        val userId = Backend.byMobile("13907000092")!!.id
        var float = toFloat(room)
        // While the room is in the float, the server still has the user on the first seat.
        assertEquals(userId, seatedUser(roomId, hostToken))
        click(float)
        // Tapping the float starts the room again with show_enter false, and that screen becomes
        // entered.
        val back = Robolectric.buildActivity(VoiceChatRoomActivity::class.java, TestSupport.waitForStart(VoiceChatRoomActivity::class.java).also {
            assertEquals(false, it.getBooleanExtra("show_enter", true))
        }).setup()
        entered = back
        TestSupport.waitUntil { seatNames(back.get()).getOrNull(1) == Backend.byMobile("13907000092")!!.name && back.get().findViewById<View>(R.id.mike_view).isShown }

        float = toFloat(back.get())
        // The float's close button leaves the room: the server frees the seat, and the float is
        // detached from its window.
        click(float.findViewById(R.id.iv_close))
        TestSupport.waitUntil { seatedUser(roomId, hostToken) == 0 }
        assertTrue(float.parent == null)
    }

    @Test
    fun hostRenamesAndClosesRoomAndUsersAreTurnedAway() {
        val name = "改名语聊房"
        val hostToken = createRoom("13907000101", name)
        val host = enter("13907000101", name)
        click(settings(host).getChildAt(0))
        val edit = Robolectric.buildActivity(EditFamilyVoiceChatRoomActivity::class.java, TestSupport.waitForStart(EditFamilyVoiceChatRoomActivity::class.java)).setup().get()
        // The new name is typed straight into the room_name field before saving.
        edit.findViewById<TextView>(R.id.room_name).text = "新名字语聊房"
        // a new room picture, handed back by the picker
        val avatar = { TestSupport.post("api/app/wangsheng-voicechat/voiceChatRoom/roomInfo", """{"roomId":${roomId(host)}}""", hostToken)["data"].asJsonObject["avatar"].asString }
        val before = avatar()
        shadowOf(edit.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        click(edit.findViewById(R.id.rl_choose_avatar))
        // Writes the PNG bytes that FamilyTest holds into a temporary file and hands it to the
        // picker's result listener, as if it had been picked.
        val picture = java.io.File.createTempFile("room", ".png").apply { writeBytes(com.fenlavia.moyan.family.FamilyTest.PNG) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { compressPath = picture.path; realPath = picture.path }))
        // The open switch is turned off before saving, and later the room turns a new user away.
        edit.findViewById<android.widget.CompoundButton>(R.id.open_switch).isChecked = false
        click(edit.findViewById<com.fenlavia.moyan.widget.TitleBarLayout>(R.id.title_bar).rightView)
        TestSupport.waitUntil { edit.isFinishing }
        // The host's room picks up the new name after the edit screen finishes.
        TestSupport.waitUntil { host.findViewById<TextView>(R.id.tv_room_name).text.toString() == "新名字语聊房" }
        // The avatar on the server changed from the one read before the edit.
        assertTrue(before != avatar())

        phone("13907000102")
        // The user launches the room by id. The screen finishes on its own, and its seats are
        // never shown.
        VoiceChatRoomActivity.launch(host, roomId = roomId(host))
        val room = Robolectric.buildActivity(VoiceChatRoomActivity::class.java, TestSupport.waitForStart(VoiceChatRoomActivity::class.java)).setup().get()
        TestSupport.waitUntil { room.isFinishing }
        assertTrue(!room.findViewById<View>(R.id.seat_view).isShown)
    }

    @Test
    fun roomSharedToAFriendOpensFromTheFriendsChat() {
        val name = "分享语聊房"
        createRoom("13907000111", name)
        TestSupport.loginWithIm("13907000112")
        var sent = false
        // The user sends 在吗 to the host, and the callback's value must come back true before the
        // test goes on.
        com.fenlavia.moyan.kt.sendChatMessage(1, Backend.byMobile("13907000111")!!.id.toString(), "在吗") { sent = it }
        TestSupport.waitUntil { sent }
        // the host has joined the square: its group chat (no face picture) is listed too, newest first
        TestSupport.loginWithIm("13907000111")
        // The host enters and leaves the square, which puts its group chat in the share list.
        Square.enter()
        Square.close()
        val host = enter("13907000111", name)
        // Item 4 of the settings is 分享.
        click(settings(host).getChildAt(4))
        var friends: RecyclerView? = null
        TestSupport.waitUntil {
            friends = host.window.decorView.find(com.fenlavia.moyan.ui.popup.ShareCommonPopup::class.java)?.findViewById(R.id.recycler_share_friends)
            // Two friends rows are shown: the square's group chat and the user.
            friends?.childCount == 2
        }
        assertTrue(friends!!.getChildAt(0).findViewById<View>(R.id.group_chat_tag).isShown)
        assertTrue(friends!!.getChildAt(1).right <= friends!!.width) // side by side, the friend on screen too
        // Reads the on-screen top of each row's avatar; equal tops mean the two pictures line up.
        val (square, friend) = (0..1).map { IntArray(2).also { y -> friends!!.getChildAt(it).findViewById<View>(R.id.iv_share_friend_avatar).getLocationOnScreen(y) }[1] }
        assertEquals(friend, square) // the group tag lies on the square's picture: the pictures line up
        click(friends!!.getChildAt(1))
        TestSupport.waitUntil { TestSupport.toast() == "分享成功" }

        TestSupport.loginWithIm("13907000112")
        val chat = TestSupport.openChat(Backend.byMobile("13907000111")!!.id)
        var bubble: TextView? = null
        TestSupport.waitUntil {
            // The shared room arrives as a shown left-side bubble whose text contains the room's
            // name.
            bubble = chat.findViewById<View>(R.id.recycler_chat_single).find { it.id == R.id.chat_msg_content_left && it.isShown } as TextView?
            bubble?.text?.contains(name) == true
        }
        // the bubble's 我要加入 is a link that opens the room
        val text = bubble!!.text as android.text.Spanned
        // The bubble text holds exactly one ClickableSpan.
        val link = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).single()
        // and reads at 3:1 or more on the bubble's picture
        val paper = ImageIO.read(bubble!!.resources.openRawResource(shadowOf((bubble!!.parent as View).background).createdFromResId)).getRGB(16, 16)
        assertTrue(ColorUtils.calculateContrast(android.text.TextPaint().also { link.updateDrawState(it) }.color, paper) >= 3.0)
        link.onClick(bubble!!)
        // Clicking the span starts the room screen with the host's room id.
        assertEquals(roomId(host), TestSupport.waitForStart(VoiceChatRoomActivity::class.java).getIntExtra("room_id", 0))
    }

    @Test
    fun hostSealsTheSeatPickedInTheSheet() {
        val name = "盖章语聊房"
        createRoom("13907000151", name)
        phone("13907000152")
        Backend.byMobile("13907000152")!!.name = "大熊"
        // 大熊 is seated at position 0, which is 1麦.
        takeSeat("13907000152", name)
        Backend.byMobile("13907000151")!!.goldCoin = 1000
        val host = enter("13907000151", name)
        TestSupport.waitUntil { "大熊" in seatNames(host) }
        click(host.findViewById(R.id.iv_gift))
        // 1麦, 大熊, is picked at the start; the 盖章 page's 闺蜜 is stamped on them
        var seals: RecyclerView? = null
        TestSupport.waitUntil {
            // Returns false until the fm fragment is a VCRGiftDialogFragment.
            val sheet = host.supportFragmentManager.findFragmentByTag("fm") as? VCRGiftDialogFragment ?: return@waitUntil false
            // Tab 2 opens the seal page, and is selected again on each poll until that page's list
            // shows 闺蜜.
            sheet.view?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout_gift)?.getTabAt(2)?.select()?.also {
                // the page slides in: time passes and the pager scrolls as a frame draws it
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
                sheet.requireView().findViewById<View>(R.id.view_pager_gift).computeScroll()
            }
            seals = sheet.childFragmentManager.fragments.firstOrNull { it is com.fenlavia.moyan.ui.fragment.SealListFragment }?.view?.findViewById(R.id.recycler_gift_list)
            seals?.findText("闺蜜") != null
        }
        click((0 until seals!!.childCount).map { seals!!.getChildAt(it) }.first { it.findText("闺蜜") != null })
        click(host.supportFragmentManager.findFragmentByTag("fm")!!.requireView().findViewById(R.id.fl_send_gift))
        // Sending a seal opens a confirm in the top window, and its action_seal finishes the
        // stamp.
        TestSupport.waitUntil { TestSupport.topWindow().findViewById<View>(R.id.action_seal) != null }
        click(TestSupport.topWindow().findViewById(R.id.action_seal))
        // The room shows a message ending in 给大熊盖了闺蜜勋章.
        TestSupport.waitUntil { messages(host).any { it.endsWith("给大熊盖了闺蜜勋章") } }
    }
}
