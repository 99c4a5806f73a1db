/*
 * Drives the party-room screens end to end under Robolectric, against a backend started before
 * each test, with the screens closed after it. The helpers switch the acting user by writing an id
 * and token into MMKVUtils. They open rooms through PartyRoomActivity.actionStart and build the
 * started activity from the intent TestSupport.waitForStart hands back. They poll with
 * TestSupport.waitUntil for lists, popups and texts. When two users share one process, the
 * MMKVUtils identity must be set to whoever acts next before each step. Several steps also check
 * results on the backend with TestSupport.post or Backend.users.
 */
package com.fenlavia.moyan.party

import android.Manifest
import backend.Backend
import android.app.Activity
import android.content.ClipboardManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.find
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.touch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenlavia.moyan.adapter.GiftAdapter
import com.fenlavia.moyan.adapter.RoomContributeAdapter
import com.fenlavia.moyan.adapter.party.PartyBroadcasterAdapter
import com.fenlavia.moyan.adapter.party.PartySenderAdapter
import com.fenlavia.moyan.adapter.party.RoomBarrageAdapter
import com.fenlavia.moyan.adapter.party.RoomTodayContributionListAdapter
import com.fenlavia.moyan.bean.gift.GiftInfo
import com.fenlavia.moyan.adapter.party.RoomAudienceListAdapter
import com.fenlavia.moyan.adapter.party.RoomBlacklistAdapter
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.room.RoomAuthorityInfo
import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.bean.room.RoomLiveInfo
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.listener.CustomRtmClientListener
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.ui.activity.room.PartyEndActivity
import com.fenlavia.moyan.ui.activity.room.PartyRoomActivity
import com.fenlavia.moyan.ui.activity.room.RoomBlacklistActivity
import com.fenlavia.moyan.ui.activity.room.RoomSettingActivity
import com.fenlavia.moyan.ui.activity.room.RoomSearchActivity
import com.fenlavia.moyan.ui.popup.CenterTipLeftRightPopup
import com.fenlavia.moyan.ui.popup.PartyEndPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.popup.PartyGiftPopup
import com.fenlavia.moyan.ui.popup.RoomContributionPopup
import com.fenlavia.moyan.ui.popup.RoomPersonalInfoPopup
import com.fenlavia.moyan.ui.viewmodel.RoomModel
import com.fenlavia.moyan.widget.SearchEditTextView
import com.google.gson.Gson
import java.time.Duration
import javax.imageio.ImageIO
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
import org.robolectric.android.controller.ActivityController

/**
 * Robolectric supplies the Android framework, so every screen, the main looper, the clipboard and
 * the notification service here run inside the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class PartyRoomTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    /** Logs [mobile] in, creates its party room through RoomModel and returns it. */
    /** Taps the owner's seat in [room] and waits for the owner's card, showing their ID. */
    private fun ownerCard(room: Activity, info: RoomInfo): View {
        // The wait checks the card's id text, not just that the popup exists, so the card is only
        // returned once it holds this user's data, shown as "ID：" followed by the id. Each pass
        // looks the popup up again, so the view returned is the one that passed the check.
        room.findViewById<View>(R.id.rl_room_owner_container).tap()
        var card: View? = null
        TestSupport.waitUntil {
            card = room.window.decorView.find { it is RoomPersonalInfoPopup }
            card?.findViewById<TextView>(R.id.tv_user_id)?.text == "ID：${info.userId}"
        }
        return card!!
    }

    /**
     * Logging in here makes the given mobile's user the room's owner. It also leaves that user's
     * token in MMKVUtils, which callers read right after this returns.
     */
    private fun createRoom(mobile: String, name: String): RoomInfo {
        TestSupport.login(mobile)
        val model = RoomModel()
        model.createRoom(hashMapOf("name" to name, "notice" to "hello"))
        // createRoom answers asynchronously, so the room is only read once createRoomData has been
        // given a value.
        TestSupport.waitUntil { model.createRoomData.value != null }
        return model.createRoomData.value!!
    }

    /** Opens the room the way the app does and waits until its live page is built. */
    private fun openRoom(roomNumber: Int): ActivityController<PartyRoomActivity> {
        // actionStart needs an Activity to start from, so a plain one is built. Robolectric does
        // not launch the started screen itself, so its intent is taken from waitForStart and built
        // by hand.
        PartyRoomActivity.actionStart(Robolectric.buildActivity(Activity::class.java).setup().get(), roomNumber)
        val room = Robolectric.buildActivity(PartyRoomActivity::class.java, TestSupport.waitForStart(PartyRoomActivity::class.java)).setup()
        // The room name is filled from the backend's answer, so a non-empty name marks the room's
        // data as loaded.
        TestSupport.waitUntil { room.get().findViewById<TextView>(R.id.tv_room_name).text.isNotEmpty() }
        return room
    }

    /** Logs the current user in to RTM as the main screen does, so the backend's room notices reach the app. */
    private fun rtmLogin() {
        // Any earlier session is ended first, so the login that follows runs with the token and
        // uid of the user now stored in MMKVUtils.
        ChatManager.getInstance().logout()
        ChatManager.getInstance().init(CustomRtmClientListener())!!.login(MMKVUtils.rtmToken, MMKVUtils.rtmUid, null)
    }

    /**
     * Switches the acting user without a new login. All screens and backend calls read the same
     * MMKVUtils, so whoever is stored here is who the next step acts as.
     */
    private fun useAs(userId: Int, token: String) {
        MMKVUtils.userId = userId
        MMKVUtils.userToken = token
    }

    /** Waits for a list with rows on [activity]'s window (its screen or a popup) whose adapter passes [p]. */
    private fun list(activity: Activity, p: (BaseQuickAdapter<*, *>) -> Boolean): BaseQuickAdapter<*, *> {
        // Searches the whole window, popups included. Lists with no rows are skipped, so a
        // predicate may read data[0] safely, as several callers do.
        var found: BaseQuickAdapter<*, *>? = null
        TestSupport.waitUntil {
            found = activity.window.decorView.find { v -> ((v as? RecyclerView)?.adapter as? BaseQuickAdapter<*, *>)?.let { it.data.isNotEmpty() && p(it) } == true }
                ?.let { (it as RecyclerView).adapter as BaseQuickAdapter<*, *> }
            found != null
        }
        return found!!
    }

    /** The row at [position] of this adapter's list, scrolled into view. */
    private fun BaseQuickAdapter<*, *>.row(position: Int): View {
        // Data positions are shifted by the header count to get adapter positions. For example,
        // with one header, data row 0 is adapter position 1.
        recyclerView.scrollToPosition(position + headerLayoutCount)
        // Scrolling is laid out later, so the row's view holder only exists after a pass of the
        // looper.
        TestSupport.waitUntil { recyclerView.findViewHolderForAdapterPosition(position + headerLayoutCount) != null }
        return recyclerView.findViewHolderForAdapterPosition(position + headerLayoutCount)!!.itemView
    }

    /**
     * Taps the whole row, for lists whose click handler sits on the row itself.
     */
    private fun BaseQuickAdapter<*, *>.click(position: Int) = row(position).tap()

    /**
     * Taps one view inside the row, for rows whose action sits on a child such as a 详情 or remove
     * button.
     */
    private fun BaseQuickAdapter<*, *>.clickChild(position: Int, id: Int) = row(position).findViewById<View>(id).tap()

    /** The current user opens the room; returns the screen once it has entered or closed. */
    private fun tryEnter(roomNumber: Int): PartyRoomActivity {
        // Unlike openRoom, this also returns when the screen finishes without loading. That lets
        // tests see a user being turned away from the room.
        PartyRoomActivity.actionStart(Robolectric.buildActivity(Activity::class.java).setup().get(), roomNumber)
        val room = Robolectric.buildActivity(PartyRoomActivity::class.java, TestSupport.waitForStart(PartyRoomActivity::class.java)).setup().get()
        TestSupport.waitUntil { room.isFinishing || room.findViewById<TextView>(R.id.tv_room_name).text.isNotEmpty() }
        return room
    }

    /**
     * The seat list's rows as the screen holds them; the tests read seat 0.
     */
    private fun seats(room: Activity) =
        (room.findViewById<RecyclerView>(R.id.recycler_other_broadcaster).adapter as PartyBroadcasterAdapter).data

    @Test
    fun createdRoomIsFoundBySearchAndEntered() {
        val info = createRoom("13908080001", "Sky party")
        val owner = openRoom(info.roomNumber).get()
        assertEquals("Sky party", owner.findViewById<TextView>(R.id.tv_room_name).text.toString())
        // the buttons show art or a word; the notice button opens the room's notice
        assertNotNull(owner.findViewById<View>(R.id.action_room_gift).background)
        owner.findViewById<TextView>(R.id.action_room_notice).apply { assertEquals("公告", text.toString()) }.tap()
        TestSupport.waitUntil { owner.window.decorView.findText("hello") != null }

        // Logs in as a second user, so the search and the room are seen by someone other than the
        // owner.
        TestSupport.login("13908080002")
        val search = Robolectric.buildActivity(RoomSearchActivity::class.java).setup().get()
        search.findViewById<SearchEditTextView>(R.id.action_ed_search_room).setText(info.roomNumber.toString())
        // The search screen starts PartyRoomActivity itself, which is then built from the intent
        // it sent.
        search.findViewById<TextView>(R.id.action_search_room).tap()
        val room = Robolectric.buildActivity(PartyRoomActivity::class.java, TestSupport.waitForStart(PartyRoomActivity::class.java)).setup().get()
        TestSupport.waitUntil { room.findViewById<TextView>(R.id.tv_room_name).text.isNotEmpty() }
        assertEquals("Sky party", room.findViewById<TextView>(R.id.tv_room_name).text.toString())
        // The owner name shown to the visitor must match the name of the user who created the
        // room.
        assertEquals(info.userName, room.findViewById<TextView>(R.id.tv_room_owner_name).text.toString())
    }

    @Test
    fun ownerSeatsQueuedMemberFromMikeManagement() {
        val info = createRoom("13908080011", "Mike party")
        // The owner's token is kept before the member logs in, because login overwrites MMKVUtils.
        val ownerToken = MMKVUtils.userToken
        val owner = openRoom(info.roomNumber)
        val memberId = TestSupport.login("13908080012").user.id
        val memberToken = MMKVUtils.userToken
        // The member logs in to RTM, so the owner's later grant can reach the member's screen as a
        // notice.
        rtmLogin()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val member = openRoom(info.roomNumber).get()
        member.findViewById<TextView>(R.id.action_talk_manager).tap()
        // The mike button's text turns to start with 等待麦序 once the member's request has been
        // queued.
        TestSupport.waitUntil { member.findViewById<TextView>(R.id.action_talk_manager).text.startsWith("等待麦序") }

        // Switches back to the owner, whose screen is still alive, to open mike management.
        useAs(info.userId, ownerToken)
        owner.get().findViewById<TextView>(R.id.action_talk_manager).tap()
        var list: RecyclerView? = null
        TestSupport.waitUntil {
            list = owner.get().window.decorView.findViewById(R.id.rv_mike_list)
            (list?.childCount ?: 0) > 0
        }
        // Only the member has asked for the mike, so the list holds exactly one row.
        assertEquals(1, list!!.adapter!!.itemCount)
        // the row's 同意上麦 seats the member: a touch on the word reaches the row
        val row = list!!.getChildAt(0)
        val word = row.findViewById<TextView>(R.id.action_open_mike)
        assertEquals("同意上麦", word.text.toString())
        // The word must be shown and lie inside the row's width, so a touch at its centre falls
        // within the row.
        assertTrue(word.isShown && word.width > 0 && word.right <= row.width)
        // Pending layout and posted work run before the touch, so the row's positions are final.
        shadowOf(Looper.getMainLooper()).idle()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Sends DOWN then UP at the word's centre, in the row's own coordinates, with both
            // event times at 0, so the row sees a full tap.
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, word.left + word.width / 2f, word.top + word.height / 2f, 0))
        // the click the touch posted runs (it closes the popup), and nothing after it
        repeat(5) { if (row.isAttachedToWindow) shadowOf(Looper.getMainLooper()).runOneTask() }
        // The grant reaches the member as an RTM notice on the main looper: it must run as the member, with the
        // owner's screen gone, so the looper is not run until the backend has taken the owner's request.
        val end = System.currentTimeMillis() + 10_000
        // Polls the mike list with the owner's token every 20 ms until it is empty; check fails
        // the test after 10 s.
        while (TestSupport.post("party/mike/list", """{"roomNumber":${info.roomNumber}}""", ownerToken)["data"].asJsonArray.size() > 0) {
            check(System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        // Becomes the member again and destroys the owner's screen before the looper runs the
        // notice.
        useAs(memberId, memberToken)
        owner.destroy()
        // Waits until seat 0 holds the member. The seat's mikeStatus must then be 3.
        TestSupport.waitUntil { seats(member)[0].partyUserBasic?.userId == memberId }
        assertEquals(3, seats(member)[0].mikeStatus)
    }

    @Test
    fun blacklistKeepsUserOutUntilRemoved() {
        val info = createRoom("13908080021", "Black party")
        // The owner's token is kept before the guest logs in, for the owner's later steps.
        val ownerToken = MMKVUtils.userToken
        val owner = openRoom(info.roomNumber).get()
        val guestId = TestSupport.login("13908080022").user.id
        val guestToken = MMKVUtils.userToken
        // Before being black-listed, the guest's screen loads the room and does not finish.
        assertEquals(false, tryEnter(info.roomNumber).isFinishing)

        useAs(info.userId, ownerToken)
        // The user-number button opens the audience list, where the guest's row is found.
        owner.findViewById<View>(R.id.action_room_user_number).tap()
        val audience = list(owner) { it is RoomAudienceListAdapter }
        // the row reads picture, name, then 详情 on its line
        audience.row(0).apply { assertTrue(findViewById<View>(R.id.tv_user_name).left >= findViewById<View>(R.id.civ_user_avatar).right && findViewById<View>(R.id.action_goto_detail).top < findViewById<View>(R.id.civ_user_avatar).bottom) }
        // 详情 opens a list of actions whose rows are RoomAuthorityInfo. The action with functionId
        // 20 is tapped.
        audience.clickChild(0, R.id.action_goto_detail)
        val actions = list(owner) { it.data[0] is RoomAuthorityInfo }
        actions.click(actions.data.indexOfFirst { (it as RoomAuthorityInfo).functionId == 20 })
        val blacklist = """{"roomNumber":${info.roomNumber},"page":1,"size":20}"""
        // The backend's black list for the room must come to hold one record.
        TestSupport.waitUntil { TestSupport.post("party/black/list", blacklist, ownerToken)["data"].asJsonObject["records"].asJsonArray.size() == 1 }
        // the screen puts the black-listed guest out of the room with the owner's token
        val visitors = """{"params":{"roomNumber":${info.roomNumber}},"page":1,"size":20}"""
        TestSupport.waitUntil { TestSupport.post("party/pUser/visitor/list", visitors, ownerToken)["data"].asJsonObject["records"].asJsonArray.none { it.asJsonObject["partyUserBasic"].asJsonObject["userId"].asInt == guestId } }

        useAs(guestId, guestToken)
        // Once black-listed, the guest's attempt ends with the room screen finishing.
        assertEquals(true, tryEnter(info.roomNumber).isFinishing)

        useAs(info.userId, ownerToken)
        // The more menu's ItemBean with id 1 opens RoomSettingActivity, whose black-list button
        // opens RoomBlacklistActivity.
        owner.findViewById<View>(R.id.action_room_more).tap()
        val more = list(owner) { it.data[0] is ItemBean }
        more.click(more.data.indexOfFirst { (it as ItemBean).id == 1 })
        val setting = Robolectric.buildActivity(RoomSettingActivity::class.java, TestSupport.waitForStart(RoomSettingActivity::class.java)).setup().get()
        setting.findViewById<View>(R.id.action_room_black_list).tap()
        val black = Robolectric.buildActivity(RoomBlacklistActivity::class.java, TestSupport.waitForStart(RoomBlacklistActivity::class.java)).setup().get()
        val rows = list(black) { it is RoomBlacklistAdapter }
        // The guest is the first row of the black list.
        assertEquals(guestId, (rows.data[0] as com.fenlavia.moyan.bean.room.RoomMemberInfo).partyUserBasic!!.userId)
        rows.clickChild(0, R.id.action_remove_blacklist)
        // The row leaves the adapter's own data once the removal is done.
        TestSupport.waitUntil { rows.data.isEmpty() }

        useAs(guestId, guestToken)
        // After the removal, the guest can enter again.
        assertEquals(false, tryEnter(info.roomNumber).isFinishing)
    }

    @Test
    fun contributionListShowsGiftsGiven() {
        val info = createRoom("13908080031", "Gift party")
        // The backend's user records are set before the screens load, so the cards and banners
        // show this name, gender and age.
        Backend.users[info.userId]!!.apply { name = "房主"; gender = 0; age = 23 }
        val owner = openRoom(info.roomNumber).get()
        val giverId = TestSupport.loginWithIm("13908080032")
        // 30 coins pay for exactly the 10 and 20 gifts; the third gift costs nothing.
        Backend.users[giverId]!!.apply { name = "阿宝"; goldCoin = 30; vipLevel = 1 }
        rtmLogin()
        val room = tryEnter(info.roomNumber)
        // 玫瑰 (10), 棒棒糖 (20) and 小心心 (free) from the owner's card
        for (amount in listOf(10, 20, 0)) {
            // Each round reopens the owner's card, since sending a gift leaves it.
            ownerCard(room, info).findViewById<View>(R.id.action_send_gift).tap()
            // Lists with a single row are skipped, so the full gift list is picked.
            val gifts = list(room) { it is GiftAdapter && it.data.size > 1 }
            gifts.click(gifts.data.indexOfFirst { (it as GiftInfo).amount == amount })
            val popup = room.window.decorView.find { it is PartyGiftPopup }!!
            TestSupport.waitUntil { popup.findViewById<TextView>(R.id.tv_account_balance).text.isNotEmpty() }
            popup.findViewById<View>(R.id.fl_send_gift).tap()
            // The balance after each gift: 30 - 10 = 20, then 20 - 20 = 0, and it stays 0 after
            // the free gift.
            TestSupport.waitUntil { Backend.users[giverId]!!.goldCoin == if (amount == 10) 20L else 0L }
        }
        // the owner's charm under the picture, on the giver's screen and the owner's
        for (screen in listOf(room, owner)) TestSupport.waitUntil { screen.findViewById<TextView>(R.id.tv_room_rose_num).text == "30" }
        // each gift's banner on the owner's screen: the giver's name, 送 房主, the gift's picture and its count x1 (digit pictures)
        val banners = owner.findViewById<ViewGroup>(R.id.reward_party_layout)
        // One banner for each of the three gifts.
        TestSupport.waitUntil { banners.childCount == 3 }
        // the newest banner shows whole in the strip once its scroll has run its course
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        owner.findViewById<View>(R.id.reward_party_scroll).computeScroll()
        // The newest banner's visible part must be its full height.
        assertTrue(Rect().let { banners.getChildAt(2).getLocalVisibleRect(it) && it.height() == banners.getChildAt(2).height })
        for (banner in (0 until 3).map { banners.getChildAt(it) }) {
            assertEquals("阿宝", banner.findViewById<TextView>(R.id.tv_user_name).text.toString())
            assertEquals("送 房主", banner.findViewById<TextView>(R.id.tv_present_name).text.toString())
            // its words read on the VIP giver's backing
            val backing = ImageIO.read(owner.resources.openRawResource(shadowOf(banner.findViewById<View>(R.id.cl_barrage_bg).background).createdFromResId)).getRGB(0, 0)
            // Both texts need a contrast of at least 4.5 to 1 against that colour.
            for (id in listOf(R.id.tv_user_name, R.id.tv_present_name)) assertTrue(ColorUtils.calculateContrast(banner.findViewById<TextView>(id).currentTextColor, backing) >= 4.5)
            val count = banner.findViewById<ViewGroup>(R.id.tv_present_num)
            val digits = (0 until count.childCount).map { shadowOf((count.getChildAt(it) as ImageView).drawable).createdFromResId }
            // The count is drawn as images: an x followed by a 1.
            assertEquals(listOf(R.mipmap.icon_x, R.mipmap.icon_1), digits)
            // each digit's strokes read on the banner's backdrop, with no backdrop of the count's own between them
            val under = (banner.findViewById<View>(R.id.iv_barrage_bg).background as GradientDrawable).color!!.defaultColor
            assertEquals(null, count.background)
            for (digit in digits) ImageIO.read(owner.resources.openRawResource(digit)).run {
                // Pixels whose alpha is above 128 count as strokes; ushr 24 takes the alpha byte.
                val strokes = (0 until width * height).map { getRGB(it % width, it / width) }.filter { it ushr 24 > 128 }
                // Each stroke colour is made fully opaque before its contrast with the backdrop is
                // measured.
                assertTrue(strokes.isNotEmpty() && strokes.all { ColorUtils.calculateContrast(it or (0xFF shl 24), under) >= 4.5 })
            }
        }
        // the giver heads the room's row of top contributors on the owner's screen
        val top4 = list(owner) { it is RoomContributeAdapter && it.data[0].run { partyUserBasic?.userId == giverId && contributionValue == 30 } }
        assertEquals("30", top4.row(0).findViewById<TextView>(R.id.tv_user_contribution).text.toString())
        // each gift's line in the room's message list
        val lines = list(room) { it is RoomBarrageAdapter && it.data.size == 3 }
        assertEquals(listOf("为房主送出了玫瑰x1", "为房主送出了棒棒糖x1", "为房主送出了小心心x1"),
            lines.data.indices.map { lines.row(it).findViewById<TextView>(R.id.tv_barrage_content).text.toString() })
        // every line of the list, the room's tip above them too, lies clear of the gift banners shown on the giver's screen
        val strip = room.findViewById<ViewGroup>(R.id.reward_party_layout)
        TestSupport.waitUntil { strip.childCount == 3 }
        // For each line: scroll it into view, take its rect on screen, and require that at least
        // one banner is visible and that none of the visible banners overlaps the line.
        for (position in 0 until lines.itemCount) {
            lines.recyclerView.scrollToPosition(position)
            TestSupport.waitUntil { lines.recyclerView.findViewHolderForAdapterPosition(position) != null }
            val line = Rect().also { lines.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.getGlobalVisibleRect(it) }
            val shown = (0 until 3).mapNotNull { i -> Rect().takeIf { strip.getChildAt(i).getGlobalVisibleRect(it) } }
            assertTrue(shown.isNotEmpty() && shown.none { Rect.intersects(it, line) })
        }

        // a touch on the word 贡献榜 opens the list
        room.window.decorView.findText("贡献榜")!!.touch()
        val rows = list(room) { it is RoomTodayContributionListAdapter }
        val top = rows.data[0] as com.fenlavia.moyan.bean.room.RoomMemberInfo
        assertEquals(giverId, top.partyUserBasic!!.userId)
        assertEquals(30, top.contributionValue)
        // the giver's card from the list reads 财富值 30, the owner's card (a tap on the picture) 魅力值 30
        rows.clickChild(0, R.id.action_goto_detail)
        owner.findViewById<View>(R.id.rl_room_owner_container).tap()
        // Reads a text from the personal card on a given screen, or null while the card is not
        // shown.
        val score = { a: Activity, id: Int -> a.window.decorView.find { it is RoomPersonalInfoPopup }?.findViewById<TextView>(id)?.text }
        TestSupport.waitUntil { score(room, R.id.tv_wealth_value) == "30" && score(owner, R.id.tv_anchor_value) == "30" }
        assertEquals("魅力值", score(owner, R.id.tv_charm))
        // the giver's age (a man, 18) and the owner's (a woman, 23): each on its own backdrop, the icon within the line
        val age = { a: Activity -> a.window.decorView.find { it is RoomPersonalInfoPopup }!!.findViewById<TextView>(R.id.tv_user_age) }
        val (man, woman) = age(room) to age(owner)
        assertEquals(listOf("18", "23"), listOf(man.text.toString(), woman.text.toString()))
        // The background's current drawable is read as a GradientDrawable's colour. The man's must
        // exist and differ from the woman's.
        val backdrop = { v: TextView -> (v.background?.current as? GradientDrawable)?.color?.defaultColor }
        assertTrue(backdrop(man) != null && backdrop(man) != backdrop(woman))
        // The left icon's height must not exceed one line of the age text.
        for (v in listOf(man, woman)) assertTrue(v.compoundDrawables[0].bounds.height() <= v.lineHeight)
    }

    @Test
    fun cardCopiesTheBareUserId() {
        val info = createRoom("13908080071", "Copy party")
        val owner = openRoom(info.roomNumber).get()
        ownerCard(owner, info).findViewById<View>(R.id.action_copy_id).tap()
        val clipboard = owner.getSystemService(ClipboardManager::class.java)
        // The card shows the id after "ID：", but the clipboard must hold the number alone.
        assertEquals(info.userId.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun contributionSheetLeavesTheRoomAboveWhereATouchClosesIt() {
        TestSupport.login("13908080061")
        // Enters room 100002 from the backend's data, not a room created here.
        val room = tryEnter(100002)
        room.window.decorView.findText("贡献榜")!!.touch()
        TestSupport.waitUntil { room.window.decorView.find { it is RoomContributionPopup } != null }
        val sheet = room.findViewById<View>(R.id.share_viewpager).parent as View
        val name = room.findViewById<View>(R.id.tv_room_name)
        // The sheet's top and the room name's bottom are compared in window coordinates.
        val top = IntArray(2).also { sheet.getLocationInWindow(it) }[1]
        assertTrue(top >= IntArray(2).also { name.getLocationInWindow(it) }[1] + name.height)
        name.touch()
        // The popup must be gone as soon as the touch returns, with no wait.
        assertEquals(null, room.window.decorView.find { it is RoomContributionPopup })
    }

    @Test
    fun memberGivesTheOwnerAGiftFromTheGiftButton() {
        // the seeded party (room 100002) is on, its owner on air
        TestSupport.login("13908080051")
        TestSupport.post("api/app/signed/log/add", "{}", MMKVUtils.userToken)
        val room = tryEnter(100002)
        // a user touches the word 礼物 once the owner's picture is up
        TestSupport.waitUntil { room.findViewById<ViewGroup>(R.id.fl_owner_container).childCount > 0 }
        room.window.decorView.findText("礼物")!!.touch()
        val owner = list(room) { it is PartySenderAdapter }
        // The first sender row is the owner, user 100002.
        assertEquals(100002, (owner.data[0] as com.fenlavia.moyan.bean.room.RoomMemberInfo).partyUserBasic!!.userId)
        owner.click(0)
        val gifts = list(room) { it is GiftAdapter && it.data.size > 1 }
        val rose = gifts.data.indexOfFirst { (it as GiftInfo).amount == 10 }
        // a shop gift shows its price
        assertEquals("10", gifts.row(rose).findViewById<TextView>(R.id.tv_gift_amount).text.toString())
        gifts.click(rose)
        val popup = room.window.decorView.find { it is PartyGiftPopup }!!
        TestSupport.waitUntil { popup.findViewById<TextView>(R.id.tv_account_balance).text.isNotEmpty() }
        popup.findViewById<View>(R.id.fl_send_gift).tap()
        // Waits until the backend's balance for this user reaches 0 after the gift priced 10.
        TestSupport.waitUntil { TestSupport.post("api/app/personal/generic/queryBalance", "{}", MMKVUtils.userToken)["data"].asJsonObject["goldCoin"].asLong == 0L }
    }

    @Test
    fun endingThePartyShowsItsEndScreen() {
        val info = createRoom("13908080041", "End party")
        val ownerToken = MMKVUtils.userToken
        val owner = openRoom(info.roomNumber).get()
        TestSupport.login("13908080042")
        tryEnter(info.roomNumber)
        // the guest's rose to another guest counts in the party's diamonds, not in the owner's charm
        Backend.byMobile("13908080042")!!.goldCoin = 10
        // Looks up the live session's id, which the gift request needs.
        val liveId = TestSupport.post("party/room/find", """{"roomNumber":${info.roomNumber}}""", MMKVUtils.userToken)["data"].asJsonObject["roomLiveId"].asInt
        // The guest sends one gift with id 2 to a newly made user who is not the owner.
        TestSupport.post("party/room/live/gift/records/send/gifts", """{"roomLiveId":$liveId,"giftId":2,"qty":1,"toUserIds":"${Backend.newUser("13908080043").id}"}""", MMKVUtils.userToken)

        useAs(info.userId, ownerToken)
        // Back prompts for confirmation; the left button of that popup ends the party.
        owner.onBackPressed()
        var confirm: View? = null
        TestSupport.waitUntil {
            confirm = owner.window.decorView.find { it is CenterTipLeftRightPopup }?.findViewById(R.id.action_left)
            confirm != null
        }
        confirm!!.tap()
        val end = Robolectric.buildActivity(PartyEndActivity::class.java, TestSupport.waitForStart(PartyEndActivity::class.java)).setup().get()
        TestSupport.waitUntil { end.findViewById<TextView>(R.id.tv_user_name).text.isNotEmpty() }
        assertEquals("End party", end.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("ID：${info.roomNumber}", end.findViewById<TextView>(R.id.tv_user_id).text.toString())
        // One audience member, no charm for the owner, and 10 diamonds from the guest's gift.
        assertEquals("1", end.findViewById<TextView>(R.id.tv_audience_value).text.toString())
        assertEquals("0", end.findViewById<TextView>(R.id.tv_charm_value).text.toString())
        assertEquals("10", end.findViewById<TextView>(R.id.tv_diamonds_value).text.toString())
        assertEquals(View.VISIBLE, end.findViewById<View>(R.id.cl_room_data).visibility)
        assertEquals("返回", end.findViewById<TextView>(R.id.action_back_home).text.toString())
        // the title bar's 返回 reads on its back icon
        val back = (end.findViewById<ImageView>(R.id.toolbar_left_back).drawable as BitmapDrawable).bitmap
        // The back word must contrast at least 4.5 to 1 with the centre pixel of the back icon.
        assertTrue(ColorUtils.calculateContrast(end.findViewById<TextView>(R.id.toolbar_left_word).currentTextColor, back.getPixel(back.width / 2, back.height / 2)) >= 4.5)
        // Ending the party also finishes the owner's room screen.
        assertEquals(true, owner.isFinishing)
    }

    @Test
    fun partyEndPopupShowsTheHostsCharmAndDiamonds() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the party's record as the backend sends it: 50 charm, and 30 diamonds of income
        val live = Gson().fromJson("""{"roomLive":{"roomNumber":100002,"income":30,"popularity":2,"duration":"00:10:00"},"totalCharmValue":50}""", RoomLiveInfo::class.java)
        // The popup is shown on a plain Activity, with the record parsed above.
        PartyEndPopup(host, true, live).showPopup(host)
        var popup: View? = null
        // Waits until the popup has filled in its charm value.
        TestSupport.waitUntil { popup = host.window.decorView.find { it is PartyEndPopup }; popup?.findViewById<TextView>(R.id.tv_charm_value)?.text?.isNotEmpty() == true }
        assertEquals("50", popup!!.findViewById<TextView>(R.id.tv_charm_value).text.toString())
        assertEquals("30", popup!!.findViewById<TextView>(R.id.tv_diamonds_value).text.toString())
    }
}
