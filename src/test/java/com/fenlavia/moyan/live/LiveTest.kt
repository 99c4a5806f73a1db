package com.fenlavia.moyan.live

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.fenlavia.moyan.adapter.live.LiveBlackAdapter
import com.fenlavia.moyan.ui.fragment.live.LiveBlackListFragment
import com.fenlavia.moyan.widget.TitleBarLayout
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import com.fenlavia.moyan.ui.fragment.live.LiveContributeFragment
import com.fenlavia.moyan.ui.fragment.live.LiveVipFragment
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.find
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.bean.gift.GiftInfo
import com.fenlavia.moyan.ui.fragment.GiftListFragment
import com.fenlavia.moyan.ui.fragment.gift.GiftDialogFragment
import com.fenlavia.moyan.ui.popup.RechargePopup
import backend.Backend
import com.fenlavia.moyan.adapter.party.RoomBarrageAdapter
import com.fenlavia.moyan.bean.live.LiveIndexData
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.bean.live.LiveMsgInfo
import com.fenlavia.moyan.bean.live.UserAuthority
import com.fenlavia.moyan.bean.pk.PkInviteAnchorData
import com.fenlavia.moyan.bean.pk.PkLivingAnchorData
import com.fenlavia.moyan.common.IMLogin
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.lastClick
import com.fenlavia.moyan.ui.activity.live.LiveEndActivity
import com.fenlavia.moyan.ui.fragment.PersonalInfoDialogFragment
import com.fenlavia.moyan.ui.fragment.live.LiveAudienceFragment
import com.fenlavia.moyan.ui.fragment.live.LiveBarrageFragment
import com.fenlavia.moyan.ui.fragment.live.LiveConnectApplyFragment
import com.fenlavia.moyan.ui.fragment.live.LiveConnectWaitFragment
import com.fenlavia.moyan.ui.fragment.live.LivePKApplyFragment
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.ui.activity.live.ApplyAnchorActivity
import com.fenlavia.moyan.ui.activity.live.LiveActivity
import com.fenlavia.moyan.ui.activity.live.LiveAudienceActivity
import com.fenlavia.moyan.ui.activity.live.StartLiveActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.activity.chat.family.ChatFamilyActivity
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.msg.GroupWelComeInfo
import com.google.gson.Gson
import com.fenlavia.moyan.ui.viewmodel.VideoDatingListLiveData
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerInitializer
import com.tencent.imsdk.v2.IMServer
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.greenrobot.eventbus.EventBus
import com.fenlavia.moyan.listener.IMEventListener
import com.fenlavia.moyan.tencent.TencentManager
import org.robolectric.Shadows.shadowOf
import javax.imageio.ImageIO
import java.time.Duration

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

    @After
    fun tearDown() = TestSupport.closeScreens()

    private fun <T : Activity> build(cls: Class<T>, intent: Intent = TestSupport.waitForStart(cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Takes the live page of another phone off this process's EventBus and IM listeners: its own phone would not hear what the phone in hand receives. */
    private fun putAway(live: LiveActivity) {
        val barrage = fragment<LiveBarrageFragment>(live)!!
        EventBus.getDefault().unregister(live)
        EventBus.getDefault().unregister(barrage)
        TencentManager.removeIMEventListener(LiveBarrageFragment::class.java.getDeclaredField("mIMEventListener").apply { isAccessible = true }.get(barrage) as IMEventListener)
    }

    private fun startLive(mobile: String): LiveActivity = goLive(mobile).get()

    /** The anchor's phone: signs up, is made an anchor and opens a live from the start screen. */
    private fun goLive(mobile: String): ActivityController<LiveActivity> {
        otherPhone()
        val info = TestSupport.login(mobile)
        TestSupport.post("wangsheng-live/liveRoom/submitLiveRoomAudit", "{}", info.authorizedKey)
        val main = build(MainActivity::class.java, Intent().putExtra("EXTRA_SELECT_INDEX", 2))
        StartLiveActivity.actionStart(main)
        val start = build(StartLiveActivity::class.java)
        start.findViewById<CompoundButton>(R.id.action_check_agree).isChecked = true
        start.findViewById<View>(R.id.action_start_live).tap()
        return Robolectric.buildActivity(LiveActivity::class.java, TestSupport.waitForStart(LiveActivity::class.java)).setup()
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
        val main = build(MainActivity::class.java, Intent().putExtra("EXTRA_SELECT_INDEX", 2))
        var entry: View? = null
        TestSupport.waitUntil {
            entry = fragments(main.supportFragmentManager).firstNotNullOfOrNull { f -> item<LiveIndexData>(f.view?.findViewById(R.id.recycler_list)) { it.room.roomId == anchorId } }
            entry != null
        }
        // the card's white city reads on a white cover, its title on the white page
        for (words in listOf(R.id.tv_city, R.id.tv_name).map { entry!!.findViewById<TextView>(it) })
            assertTrue(ColorUtils.calculateContrast(words.currentTextColor, ColorUtils.compositeColors((words.background as? ColorDrawable)?.color ?: Color.TRANSPARENT, Color.WHITE)) >= 4.5)
        clickable(1500)
        entry!!.tap()
        val audience = build(LiveAudienceActivity::class.java)
        TestSupport.waitUntil { audience.isFinishing || page(audience)?.findViewById<View>(R.id.action_send_barrage) != null }
        return audience
    }

    /** Back to the phone of [mobile]: its token makes the requests and it is the user signed in to IM. */
    private fun backTo(mobile: String) {
        val info = TestSupport.login(mobile)
        V2TIMManager.getInstance().login(info.user.id.toString(), "", null)
    }

    /** Waits until the app's isFastClick takes a click again, [ms] after the last one it took. */
    private fun clickable(ms: Long) = Thread.sleep((lastClick + ms - System.currentTimeMillis() - MMKVUtils.serviceTimeDice).coerceIn(0, ms))

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T? =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }

    /** The item view of the first entry of [list] that matches, laid out on the screen, or null while there is none. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> item(list: RecyclerView?, match: (T) -> Boolean): View? {
        // each tab's page has a recycler_list: only rows of type T count
        val position = (list?.adapter as? BaseQuickAdapter<*, *>)?.data?.indexOfFirst { it is T && match(it) }?.takeIf { it >= 0 } ?: return null
        list.scrollToPosition(position)
        return list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.width > 0 }
    }

    /** Taps [id] under [root] (a popup's button shows once the popup is open). */
    private fun click(root: View, id: Int) {
        TestSupport.waitUntil { root.findViewById<View>(id)?.run { isShown && width > 0 } == true }
        root.findViewById<View>(id).tap()
    }

    /**
     * The anchor opens the room's audience list, picks [userId] and does [what] on the user's card.
     */
    private fun manage(live: LiveActivity, userId: Int, what: String) {
        fragment<LiveBarrageFragment>(live)!!.requireView().findViewById<View>(R.id.action_live_user_number).tap()
        var user: View? = null
        TestSupport.waitUntil {
            user = item<LiveUserBasic>(fragment<LiveAudienceFragment>(live)?.requireView()?.findViewById(R.id.rv_list)) { it.userId == userId }
            user != null
        }
        user!!.tap()
        var action: View? = null
        TestSupport.waitUntil {
            val card = fragment<PersonalInfoDialogFragment>(live)?.view?.takeIf { it.findViewById<TextView>(R.id.tv_user_info).text.startsWith("ID：$userId") }
            action = item<UserAuthority>(card?.findViewById(R.id.rv_user_permission)) { it.name == what }
            action != null
        }
        clickable(500)
        action!!.tap()
        // gone from the fragment manager: the card's show() would take a card still there back with its old user
        TestSupport.waitUntil { fragments(live.supportFragmentManager).none { it is PersonalInfoDialogFragment } }
    }

    /** The words of [texts] that don't read (under 4.5:1) on [sheet], the anchor's list sheet. */
    private fun unreadable(sheet: View, vararg texts: View?): List<String> = texts.map { it as TextView }
        .filter { ColorUtils.calculateContrast(it.currentTextColor, (sheet.background as ColorDrawable).color) < 4.5 }.map { it.text.toString() }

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
        // B, then C enter (their phones' request): the room's IM notice plays each entrance over A's room, one after the other
        putAway(live)
        val entered = mutableListOf<CharSequence>()
        audience.findViewById<FrameLayout>(R.id.fl_user_enter_container).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {}
            override fun onChildViewRemoved(parent: View, child: View) { entered += child.findViewById<TextView>(R.id.tv_user_name).text }
        })
        val names = listOf("13906000018" to "阿乙", "13906000019" to "阿丙").map { (mobile, name) ->
            val key = TestSupport.login(mobile).authorizedKey
            Backend.byMobile(mobile)!!.name = name
            TestSupport.post("wangsheng-live/liveRoom/joinLiveRoom", """{"liveId":${live.mLiveInfo.liveRoom.liveId}}""", key)
            "$name 进来了"
        }
        TestSupport.login("13906000002")
        // (each earlier test's app left its IM listener in this process: a notice may play more than once here)
        TestSupport.waitUntil { entered.map { it.toString() }.distinct().takeLast(2) == names }
        TestSupport.screenshot(audience, "live-audience")
        // a gift above the balance opens the recharge popup
        Backend.users[MMKVUtils.userId]!!.goldCoin = 0
        page(audience)!!.findViewById<View>(R.id.action_live_gift).tap()
        var gift: View? = null
        TestSupport.waitUntil { gift = item<GiftInfo>(fragment<GiftListFragment>(audience)?.view?.findViewById(R.id.recycler_gift_list)) { it.name == "玫瑰" }; gift != null }
        gift!!.tap()
        fragment<GiftDialogFragment>(audience)!!.requireView().findViewById<View>(R.id.fl_send_gift).tap()
        TestSupport.waitUntil { TestSupport.topWindow().find(RechargePopup::class.java) != null }
    }

    @Test
    fun anchorSeesViewersComeIn() {
        val live = startLive("13906000020")
        // no one has entered yet: no entrance line (nor its backing) lies on her video
        val line = fragment<LiveBarrageFragment>(live)!!.requireView().findViewById<TextView>(R.id.tv_user_join_leave_status)
        assertFalse(line.isShown)
        // A watches, then B and C enter (their phones' requests): the IM server's notice reaches the anchor too
        val entered = mutableListOf<CharSequence>()
        live.findViewById<FrameLayout>(R.id.fl_user_enter_container).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {}
            override fun onChildViewRemoved(parent: View, child: View) { entered += child.findViewById<TextView>(R.id.tv_user_name).text }
        })
        val names = listOf("13906000021" to "阿甲", "13906000022" to "阿乙", "13906000023" to "阿丙").map { (mobile, name) ->
            val key = TestSupport.login(mobile).authorizedKey
            Backend.byMobile(mobile)!!.name = name
            TestSupport.post("wangsheng-live/liveRoom/joinLiveRoom", """{"liveId":${live.mLiveInfo.liveRoom.liveId}}""", key)
            "$name 进来了"
        }
        TestSupport.login("13906000020")
        TestSupport.waitUntil { entered.map { it.toString() }.distinct().takeLast(2) == names.takeLast(2) }
        // the entrance line lies on her video (white at worst): its words read on their backing
        assertTrue(line.isShown && line.text.endsWith(" 进入了直播间"))
        val backing = line.background?.let { ImageIO.read(live.resources.openRawResource(shadowOf(it).createdFromResId)).getRGB(0, 0) } ?: Color.TRANSPARENT
        assertTrue(ColorUtils.calculateContrast(line.currentTextColor, ColorUtils.compositeColors(backing, Color.WHITE)) >= 4.5)
    }

    /** The texts of the barrage list under [root]. */
    private fun barrage(root: View): List<String> {
        val list = root.findViewById<RecyclerView>(R.id.recycler_live_barrage)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView?>(R.id.tv_barrage_content)?.text?.toString() }
    }

    @Test
    fun audienceBarrageShowsOnBothSides() {
        val live = startLive("13906000003")
        val anchorId = live.mLiveInfo.user.userId
        val audience = enterFromList("13906000004", anchorId)
        TestSupport.waitUntil { page(audience)?.findViewById<View>(R.id.action_send_barrage) != null }
        val room = page(audience)!!
        room.findViewById<View>(R.id.action_talk_edit).tap()
        room.findViewById<EditText>(R.id.ed_input_barrage).setText("主播晚上好")
        click(room, R.id.action_send_barrage)
        TestSupport.waitUntil { barrage(room).any { it.contains("主播晚上好") } }
        // the room's group is a live-broadcast group: the message tab lists no row for it
        val main = build(MainActivity::class.java, Intent().putExtra("EXTRA_SELECT_INDEX", 3))
        TestSupport.waitUntil { main.window.decorView.findText("家族") != null }
        assertNull(main.window.decorView.find { it is TextView && it.text.startsWith("live_im_") })
        // the anchor's phone is the one signed in to IM now; the IM server hands it what the audience sent to the room
        val sent = room.findViewById<RecyclerView>(R.id.recycler_live_barrage).let { (it.adapter as RoomBarrageAdapter).data.last() }
        V2TIMManager.getInstance().login(anchorId.toString(), "", null)
        IMServer.send(sent.sender, V2TIMManager.getMessageManager().createCustomMessage(sent.customElem.data), null, sent.groupID, false, null, null)
        TestSupport.waitUntil { barrage(live.window.decorView).any { it.contains("主播晚上好") } }
    }

    @Test
    fun atLineNamingAViewerTwiceShows() {
        val live = startLive("13906000090")
        val audience = enterFromList("13906000091", live.mLiveInfo.user.userId)
        // the viewer @-ed 阿乙 twice and took one out of the words again: the list names 阿乙 twice, the words once
        val line = LiveMsgInfo("@阿乙 晚上好", LiveUserBasic(name = "阿甲"), atNameList = mutableListOf("@阿乙", "@阿乙"))
        IMServer.send(IMServer.ADMIN, V2TIMManager.getMessageManager().createCustomMessage(Gson().toJson(CustomMessageInfo(906, line)).toByteArray()), null, live.mLiveInfo.liveRoom.imId, false, null, null)
        TestSupport.waitUntil { barrage(page(audience)!!).any { it.contains("@阿乙 晚上好") } }
    }

    @Test
    fun viewersShareSendsAFriendAnInvitationIntoTheLive() {
        TestSupport.login("13906000070")
        Backend.byMobile("13906000070")!!.name = "阿甲"
        val viewerId = TestSupport.login("13906000071").user.id
        // the friend has written to the viewer: the viewer's recent chats list the friend
        val friendId = TestSupport.loginWithIm("13906000072")
        var sent = false
        com.fenlavia.moyan.kt.sendChatMessage(1, viewerId.toString(), "在吗") { sent = it }
        TestSupport.waitUntil { sent }
        val live = startLive("13906000070")
        val audience = enterFromList("13906000071", live.mLiveInfo.user.userId)
        page(audience)!!.findViewById<View>(R.id.action_live_share).tap()
        var friend: View? = null
        TestSupport.waitUntil {
            friend = item<com.fenlavia.moyan.bean.UserBasic>(TestSupport.topWindow().find(com.fenlavia.moyan.ui.popup.ShareCommonPopup::class.java)?.findViewById(R.id.recycler_share_friends)) { it.userId == friendId }
            friend != null
        }
        friend!!.tap()
        TestSupport.waitUntil { TestSupport.toast() == "邀请成功" }
        // the friend's phone, which never opened the 直播 list: the chat with the viewer shows the invitation, its room link opens the live
        otherPhone()
        VideoDatingListLiveData.liveListLiveData.value = null
        TestSupport.loginWithIm("13906000072")
        val chat = TestSupport.openChat(viewerId)
        var bubble: TextView? = null
        TestSupport.waitUntil {
            bubble = chat.findViewById<View>(R.id.recycler_chat_single).find { it.id == R.id.chat_msg_content_left && it.isShown } as TextView?
            bubble?.text?.contains("阿甲正在直播，邀请你进入直播间阿甲的直播间(ID:") == true
        }
        val text = bubble!!.text as Spanned
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).single().onClick(bubble!!)
        val link = TestSupport.waitForStart(LiveAudienceActivity::class.java)
        assertEquals(live.mLiveInfo.user.userId, link.getIntExtra("extra_room_id", 0))
        // the room's page: the anchor's video and the barrage page with its 分享
        val watching = build(LiveAudienceActivity::class.java, link)
        TestSupport.waitUntil { page(watching)?.run { findViewById<FrameLayout>(R.id.fl_live_anchor_container).getChildAt(0) is SurfaceView && findViewById<View>(R.id.action_live_share)?.isShown == true } == true }
    }

    @Test
    fun kickedOrBlacklistedUserCannotEnterAgain() {
        val live = startLive("13906000005")
        val anchorId = live.mLiveInfo.user.userId
        enterFromList("13906000006", anchorId)
        val kicked = MMKVUtils.userId
        enterFromList("13906000007", anchorId)
        val blocked = MMKVUtils.userId
        backTo("13906000005")
        manage(live, kicked, "踢出")
        manage(live, blocked, "拉黑")
        // the room's 黑名单 (setting sheet) lists the blocked user once, however many pages it loads
        fragment<LiveBarrageFragment>(live)!!.requireView().findViewById<View>(R.id.action_live_setting).tap()
        TestSupport.waitUntil { live.window.decorView.findText("黑名单") != null }
        (live.window.decorView.findText("黑名单")!!.parent as View).tap()
        var list: LiveBlackAdapter? = null
        TestSupport.waitUntil {
            list = fragment<LiveBlackListFragment>(live)?.view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter as LiveBlackAdapter?
            list?.loadMoreModule?.loadMoreStatus == LoadMoreStatus.End
        }
        assertEquals(listOf(blocked), list!!.data.map { it.userId })
        for (mobile in listOf("13906000006", "13906000007")) {
            val again = enterFromList(mobile, anchorId)
            assertTrue(again.isFinishing)
            assertFalse(again.isInitializedLiveInfo())
        }
    }

    @Test
    fun liveSheetsSurviveTurningTheScreen() {
        val screen = goLive("13906000100")
        // 贡献榜 is open when the screen turns: the live comes back with the sheet, whose list loads again
        fragment<LiveBarrageFragment>(screen.get())!!.requireView().findViewById<View>(R.id.tv_star_light).tap()
        TestSupport.waitUntil { fragment<LiveContributeFragment>(screen.get())?.view?.findText("暂无数据") != null }
        screen.recreate()
        TestSupport.waitUntil { fragment<LiveContributeFragment>(screen.get())?.view?.findText("暂无数据") != null }
        // so with the audience list open (the live shows its new barrage page over the one it had)
        fragments(screen.get().supportFragmentManager).single { it is LiveBarrageFragment && it.isVisible }.requireView().findViewById<View>(R.id.action_live_user_number).tap()
        TestSupport.waitUntil { fragment<LiveVipFragment>(screen.get())?.view?.findText("暂无数据") != null }
        screen.recreate()
        TestSupport.waitUntil { fragment<LiveVipFragment>(screen.get())?.view?.findText("暂无数据") != null }
    }

    /** The anchor of [inviter] picks the PK's options and invites the live anchor [inviteeId]. */
    private fun invitePk(inviter: LiveActivity, inviteeId: Int) {
        val screen = inviter.window.decorView
        fragment<LiveBarrageFragment>(inviter)!!.requireView().findViewById<View>(R.id.action_live_authority).tap()
        for (option in listOf(R.id.rl_select_pk_theme, R.id.rl_select_pk_time, R.id.rl_select_pk_punishment_content, R.id.rl_select_pk_punishment_time)) {
            // a picker opens once the popup has loaded its options
            TestSupport.waitUntil { screen.findViewById<View>(R.id.action_confirm_dialog)?.isShown == true || run { screen.findViewById<View>(option).tap(); false } }
            screen.findViewById<View>(R.id.action_confirm_dialog).tap()
        }
        assertLabelled(screen)
        screen.findViewById<View>(R.id.civ_pk_other).tap()
        var anchor: View? = null
        TestSupport.waitUntil { anchor = item<PkLivingAnchorData>(screen.findViewById(R.id.recycler_living_anchor)) { it.roomId == inviteeId }; anchor != null }
        anchor!!.findViewById<View>(R.id.action_invite_pk).tap()
        click(screen, R.id.action_go_pk)
        TestSupport.waitUntil { screen.findViewById<View>(R.id.action_go_pk) == null }
    }

    /** Each row of a PK popup shows its label, then its content. */
    private fun assertLabelled(popup: View) {
        for ((row, label) in listOf(R.id.rl_select_pk_theme to "选择主题", R.id.rl_select_pk_time to "PK时限",
                R.id.rl_select_pk_punishment_content to "惩罚内容", R.id.rl_select_pk_punishment_time to "惩罚时间")) {
            val texts = popup.findViewById<ViewGroup>(row).children.map { (it as TextView).text.toString() }.toList()
            assertTrue("$texts", texts.size == 2 && texts[0] == label && texts[1].isNotEmpty())
        }
    }

    @Test
    fun pkInvitationIsAcceptedAndScoresShow() {
        val inviter = startLive("13906000008")
        val invitee = startLive("13906000009")
        backTo("13906000008")
        invitePk(inviter, invitee.mLiveInfo.user.userId)
        // the inviter's phone is put away: the invitee's phone hears the acceptance
        putAway(inviter)
        backTo("13906000009")
        fragment<LiveBarrageFragment>(invitee)!!.requireView().findViewById<View>(R.id.tv_mike_manager).tap()
        // the anchor's list opens on the mike applications; PK invitations are on the next page
        TestSupport.waitUntil { fragment<LiveBarrageFragment.LiveListDialog>(invitee)?.requireView()?.findText("暂时无人申请连麦") != null }
        val sheet = fragment<LiveBarrageFragment.LiveListDialog>(invitee)!!.requireView()
        assertEquals(emptyList<String>(), unreadable(sheet, sheet.findText("暂时无人申请连麦")))
        sheet.findText("PK申请")!!.tap()
        var invitation: View? = null
        TestSupport.waitUntil { invitation = item<PkInviteAnchorData>(fragment<LivePKApplyFragment>(invitee)?.requireView()?.findViewById(R.id.recycler_presenter)) { true }; invitation != null }
        assertEquals(emptyList<String>(), unreadable(sheet, invitation!!.findViewById(R.id.tv_user_name)))
        invitation!!.findViewById<View>(R.id.action_check_apply).tap()
        // the invitation opens over the list, in a window of its own
        TestSupport.waitUntil { TestSupport.topWindow().findViewById<View>(R.id.action_accept_pk) != null }
        assertLabelled(TestSupport.topWindow())
        click(TestSupport.topWindow(), R.id.action_accept_pk)
        // the invitee relays its video into the inviter's channel: the inviter's room turns to PK with both scores
        val panel = fragment<LiveBarrageFragment>(inviter)!!.requireView()
        TestSupport.waitUntil { panel.findViewById<View>(R.id.pk_score_progress_bar).visibility == View.VISIBLE }
        assertEquals(invitee.mLiveInfo.user.name, panel.findViewById<TextView>(R.id.tv_pk_anchor_name).text.toString())
        assertEquals("0", panel.findViewById<TextView>(R.id.tv_red_popular_value).text.toString())
        assertEquals("0", panel.findViewById<TextView>(R.id.tv_blue_popular_value).text.toString())
        assertTrue(inviter.findViewById<FrameLayout>(R.id.fl_live_other_container).childCount > 0)
        // a viewer of the inviter's room gives 棒棒糖 (20): the giver's own PK bar takes the score
        val audience = enterFromList("13906000048", inviter.mLiveInfo.user.userId)
        val viewer = page(audience)!!
        Backend.users[MMKVUtils.userId]!!.goldCoin = 100
        Backend.users[MMKVUtils.userId]!!.name = "阿丁"
        TestSupport.waitUntil { viewer.findViewById<View>(R.id.pk_score_progress_bar).isShown }
        viewer.findViewById<View>(R.id.action_live_gift).tap()
        var gift: View? = null
        TestSupport.waitUntil { gift = item<GiftInfo>(fragment<GiftListFragment>(audience)?.view?.findViewById(R.id.recycler_gift_list)) { it.name == "棒棒糖" }; gift != null }
        gift!!.tap()
        fragment<GiftDialogFragment>(audience)!!.requireView().findViewById<View>(R.id.fl_send_gift).tap()
        TestSupport.waitUntil { viewer.findViewById<TextView>(R.id.tv_red_popular_value).text.toString() == "20" }
        // the gift's line: the giver's name, the gift's name and the words read on the line's backing
        var line: TextView? = null
        TestSupport.waitUntil { line = viewer.findViewById<RecyclerView>(R.id.recycler_live_barrage).children.map { it.findViewById<TextView>(R.id.tv_barrage_content) }.firstOrNull { it.text.startsWith("阿丁 送给主播 棒棒糖") }; line != null }
        val backing = ImageIO.read(audience.resources.openRawResource(shadowOf(line!!.background).createdFromResId)).getRGB(0, 0)
        val colours = (line!!.text as Spanned).run { getSpans(0, length, ForegroundColorSpan::class.java).map { it.foregroundColor } } + line!!.currentTextColor
        assertTrue(colours.size == 3 && colours.all { ColorUtils.calculateContrast(it, backing) >= 4.5 })
    }

    @Test
    fun viewersComboGiftShowsItsBannerAndComboBar() {
        val live = startLive("13906000060")
        Backend.users[live.mLiveInfo.user.userId]!!.apply { name = "阿丙"; avatar = "${Backend.url()}static/avatar/$id.png" }
        TestSupport.login("13906000061")
        val giver = Backend.byMobile("13906000061")!!.apply { name = "阿丁"; goldCoin = 100; avatar = "${Backend.url()}static/avatar/$id.png" }
        val audience = enterFromList("13906000061", live.mLiveInfo.user.userId)
        val room = page(audience)!!
        room.findViewById<View>(R.id.action_live_gift).tap()
        var gift: View? = null
        TestSupport.waitUntil { gift = item<GiftInfo>(fragment<GiftListFragment>(audience)?.view?.findViewById(R.id.recycler_gift_list)) { it.name == "玫瑰" }; gift != null }
        gift!!.tap()
        fragment<GiftDialogFragment>(audience)!!.requireView().findViewById<View>(R.id.fl_send_gift).tap()
        // the giver's banner row: name, 送 玫瑰 and the count in digit pictures; 玫瑰 is a combo gift, so the combo bar shows
        val banners = room.findViewById<ViewGroup>(R.id.reward_live_layout)
        fun count(root: View, id: Int) = root.find { it.id == id && it.isShown }?.let { it as ViewGroup }?.children?.map { shadowOf((it as ImageView).drawable).createdFromResId }?.toList()
        TestSupport.waitUntil { banners.findText("阿丁") != null && banners.findText("送 玫瑰") != null && count(banners, R.id.tv_present_num) == listOf(R.mipmap.icon_x, R.mipmap.icon_1) }
        assertTrue(room.findViewById<View>(R.id.cl_double_hit).isShown)
        assertEquals(90, giver.goldCoin)
        // a tap on the combo bar gives 玫瑰 again: the coins go and the banner counts up
        room.findViewById<View>(R.id.progress_double_hit).tap()
        TestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); count(banners, R.id.tv_present_num) == listOf(R.mipmap.icon_x, R.mipmap.icon_2) }
        assertEquals(80, giver.goldCoin)
        // the bar's own count reads x2 on the video, with no placeholder under its white digits
        assertEquals(listOf(R.mipmap.icon_x, R.mipmap.icon_2), count(room, R.id.tv_double_hit_num))
        assertNull(room.findViewById<View>(R.id.tv_double_hit_num).background)
        // the bar hides when its time runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertFalse(room.findViewById<View>(R.id.cl_double_hit).isShown)
        // the home tab's 电视墙 names the live the gift was given in, and the live's name is a link into that room
        val place = "阿丙的直播间"
        val wall = build(MainActivity::class.java, Intent()).findViewById<TextView>(R.id.tv_wall_content)
        TestSupport.waitUntil { wall.text.contains("阿丁在${place}赠送了") }
        val text = wall.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == place }.onClick(wall)
        assertEquals(live.mLiveInfo.user.userId, TestSupport.waitForStart(LiveAudienceActivity::class.java).getIntExtra("extra_room_id", 0))
    }

    /** The anchor opens 连麦/PK申请 on its PK申请 page. */
    private fun pkApplications(live: LiveActivity): LivePKApplyFragment {
        fragment<LiveBarrageFragment>(live)!!.requireView().findViewById<View>(R.id.tv_mike_manager).tap()
        TestSupport.waitUntil { fragment<LiveBarrageFragment.LiveListDialog>(live)?.view?.findText("PK申请")?.apply { tap() } != null }
        TestSupport.waitUntil { fragment<LivePKApplyFragment>(live) != null }
        return fragment<LivePKApplyFragment>(live)!!
    }

    @Test
    fun refusedPkInvitationClosesTheSheet() {
        val inviter = startLive("13906000046")
        val invitee = startLive("13906000047")
        backTo("13906000046")
        invitePk(inviter, invitee.mLiveInfo.user.userId)
        putAway(inviter)
        backTo("13906000047")
        val page = pkApplications(invitee)
        var invitation: View? = null
        TestSupport.waitUntil { invitation = item<PkInviteAnchorData>(page.view?.findViewById(R.id.recycler_presenter)) { true }; invitation != null }
        invitation!!.findViewById<View>(R.id.action_check_apply).tap()
        TestSupport.waitUntil { TestSupport.topWindow().findViewById<View>(R.id.action_refuse_pk) != null }
        click(TestSupport.topWindow(), R.id.action_refuse_pk)
        // 拒绝 closes the sheet; opened again, PK申请 lists no invitation
        TestSupport.waitUntil { fragment<LiveBarrageFragment.LiveListDialog>(invitee) == null }
        val again = pkApplications(invitee)
        TestSupport.waitUntil { again.view?.findText("暂无数据") != null }
    }

    /** The guest applies for the mike from the room's 连麦 sheet; the sheet closes once the application is in. */
    private fun applyForMike(guest: LiveAudienceActivity) {
        page(guest)!!.findViewById<View>(R.id.tv_mike_manager).tap()
        TestSupport.waitUntil { fragment<LiveConnectWaitFragment>(guest)?.view?.findViewById<TextView>(R.id.action_connect_cancel)?.text == "申请连麦" }
        fragment<LiveConnectWaitFragment>(guest)!!.requireView().findViewById<View>(R.id.action_connect_cancel).tap()
        TestSupport.waitUntil { fragment<LiveConnectWaitFragment>(guest) == null }
    }

    /** The anchor opens 连麦/PK申请 and waits for [userId]'s row on the 连麦申请 page. */
    private fun applicant(live: LiveActivity, userId: Int): View {
        fragment<LiveBarrageFragment>(live)!!.requireView().findViewById<View>(R.id.tv_mike_manager).tap()
        var row: View? = null
        TestSupport.waitUntil { row = item<LiveUserBasic>(fragment<LiveConnectApplyFragment>(live)?.view?.findViewById(R.id.recycler_presenter)) { it.userId == userId }; row != null }
        return row!!
    }

    @Test
    fun anchorTakesAGuestOnTheMikeAndEndsIt() {
        val live = startLive("13906000012")
        val anchorToken = MMKVUtils.userToken
        val guest = enterFromList("13906000013", live.mLiveInfo.user.userId)
        val guestId = MMKVUtils.userId
        applyForMike(guest)
        // the anchor finds the guest on the 连麦申请 page of 连麦/PK申请
        backTo("13906000012")
        val row = applicant(live, guestId)
        // the guest's phone hears what the anchor's phone, sending with its own token, does
        backTo("13906000013")
        MMKVUtils.userToken = anchorToken
        row.findViewById<View>(R.id.action_agree_apply).tap()
        TestSupport.waitUntil { guest.findViewById<View>(R.id.fl_audience_mike_container).isShown }
        TestSupport.waitUntil { live.findViewById<ViewGroup>(R.id.fl_live_audience_container).run { isShown && childCount == 1 } }
        // the anchor closes the list and ends the guest's mike: the guest comes off it
        fragment<LiveBarrageFragment.LiveListDialog>(live)!!.dismiss()
        live.findViewById<View>(R.id.action_close_mike).tap()
        click(live.window.decorView, R.id.action_left)
        TestSupport.waitUntil { !guest.findViewById<View>(R.id.fl_audience_mike_container).isShown }
        assertFalse(live.findViewById<View>(R.id.fl_audience_mike_container).isShown)
    }

    @Test
    fun guestWhoLeftTheRoomIsNoLongerAnApplicant() {
        val live = startLive("13906000014")
        val left = enterFromList("13906000015", live.mLiveInfo.user.userId)
        applyForMike(left)
        // the first guest leaves the room before the anchor answers
        left.findViewById<View>(R.id.action_close_live).tap()
        assertTrue(left.isFinishing)
        val stays = enterFromList("13906000016", live.mLiveInfo.user.userId)
        val staysId = MMKVUtils.userId
        applyForMike(stays)
        // the anchor's 连麦申请 lists only the guest still in the room
        backTo("13906000014")
        val row = applicant(live, staysId)
        val list = row.parent as RecyclerView
        assertEquals(listOf(staysId), (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as LiveUserBasic).userId })
        // the sheet is dark: its titles, the row and the empty PK申请 page's answer read on it
        val sheet = fragment<LiveBarrageFragment.LiveListDialog>(live)!!.requireView()
        sheet.findText("PK申请")!!.tap()
        TestSupport.waitUntil { fragment<LivePKApplyFragment>(live)?.view?.findText("暂无数据") != null }
        assertEquals(emptyList<String>(), unreadable(sheet, sheet.findText("连麦申请"), sheet.findText("PK申请"), row.findViewById(R.id.tv_user_name),
            fragment<LivePKApplyFragment>(live)!!.requireView().findText("暂无数据")))
        // 贡献榜 opens this live's 本场贡献, none yet: its title and empty answer read on its sheet
        fragment<LiveBarrageFragment.LiveListDialog>(live)!!.dismiss()
        fragment<LiveBarrageFragment>(live)!!.requireView().findViewById<View>(R.id.tv_star_light).tap()
        TestSupport.waitUntil { fragment<LiveContributeFragment>(live)?.view?.findText("暂无数据") != null }
        val ranking = fragment<LiveContributeFragment>(live)!!.requireParentFragment().requireView()
        assertEquals(emptyList<String>(), unreadable(ranking, ranking.findText("本场贡献"), ranking.findText("暂无数据")))
    }

    @Test
    fun goLiveScreenShowsTheRoomAndGoesBack() {
        val info = TestSupport.login("13906000017")
        TestSupport.post("wangsheng-live/liveRoom/submitLiveRoomAudit", "{}", info.authorizedKey)
        val start = Robolectric.buildActivity(StartLiveActivity::class.java).setup().get()
        // the room's name, city and type show on the screen, with 开始直播
        TestSupport.waitUntil {
            listOf(R.id.tv_name, R.id.tv_city, R.id.tv_live_type, R.id.action_start_live)
                .all { start.findViewById<TextView>(it).run { text.isNotEmpty() && isShown && getGlobalVisibleRect(Rect()) } }
        }
        assertEquals("${Backend.users[info.user.id]!!.name}的直播间", start.findViewById<TextView>(R.id.tv_name).text.toString())
        start.findViewById<TitleBarLayout>(R.id.title_bar_live).leftIcon.tap()
        assertTrue(start.isFinishing)
    }

    @Test
    fun endedLiveShowsTheEndScreen() {
        val live = startLive("13906000010")
        val anchor = Backend.byMobile("13906000010")!!.apply { name = "阿甲" }
        val audience = enterFromList("13906000011", anchor.id)
        // the anchor's phone (put away: the room's notices reach the audience's own page) ends the live; the audience's phone stays signed in to IM
        putAway(live)
        TestSupport.login("13906000010")
        live.findViewById<View>(R.id.action_close_live).tap()
        TestSupport.waitUntil { live.window.decorView.findViewById<TextView>(R.id.tv_tip_content) != null }
        assertTrue(live.window.decorView.findViewById<TextView>(R.id.tv_tip_content).text.endsWith("确定要结束直播吗？"))
        click(live.window.decorView, R.id.action_left)
        // the anchor's end screen has the live's numbers; the viewer's, opened in any order, the anchor watched
        val ends = mutableListOf<Intent>()
        while (listOf("extra_close_info", "extra_live_info").any { key -> ends.none { it.hasExtra(key) } }) ends += TestSupport.waitForStart(LiveEndActivity::class.java)
        val end = build(LiveEndActivity::class.java, ends.first { it.hasExtra("extra_close_info") })
        assertEquals(anchor.name, end.findViewById<TextView>(R.id.tv_user_name).text.toString())
        // the title, the anchor's name and ID read on the picture behind them
        assertEquals(R.mipmap.img_room_bg, shadowOf(end.findViewById<ImageView>(R.id.iv_room_bg).drawable).createdFromResId)
        val back = ImageIO.read(end.resources.openRawResource(R.mipmap.img_room_bg)).getRGB(0, 0)
        assertTrue(listOf(R.id.toolbar_center_title, R.id.tv_user_name, R.id.tv_user_id).all { ColorUtils.calculateContrast(end.findViewById<TextView>(it).currentTextColor, back) >= 4.5 })
        assertEquals("1", end.findViewById<TextView>(R.id.tv_audience_value).text.toString())
        assertTrue(end.findViewById<TextView>(R.id.tv_time_value).text.startsWith("00:00:"))
        assertTrue(live.isFinishing)
        TestSupport.waitUntil { audience.isFinishing }
        TestSupport.screenshot(end, "live-end")
        val seen = build(LiveEndActivity::class.java, ends.first { it.hasExtra("extra_live_info") })
        assertEquals(listOf(anchor.name, "ID：${anchor.id}"), listOf(R.id.tv_user_name, R.id.tv_user_id).map { seen.findViewById<TextView>(it).text.toString() })
        // 返回 reads on its backing, the 推荐直播 cards' titles on the screen's picture
        val home = seen.findViewById<TextView>(R.id.action_back_home)
        assertTrue(ColorUtils.calculateContrast(home.currentTextColor, (home.background.current as GradientDrawable).color!!.defaultColor) >= 4.5)
        val cards = seen.findViewById<RecyclerView>(R.id.rv_recommend_lives)
        TestSupport.waitUntil { cards.childCount > 0 }
        assertTrue(cards.children.map { it.findViewById<TextView>(R.id.tv_name) }.all { ColorUtils.calculateContrast(it.currentTextColor, ColorUtils.compositeColors((it.background as? ColorDrawable)?.color ?: Color.TRANSPARENT, back)) >= 4.5 })
    }

    @Test
    fun anchorsGoingLiveIsNoticedInHerFamilyChatAndItsLinkEntersHerLive() {
        // 星河电台 and a member of her family 萤火虫之家 have each been in the family's chat
        val anchor = TestSupport.login("13906000080")
        Backend.byMobile("13906000080")!!.name = "星河电台"
        val familyId = TestSupport.post("api/app/family/createFamily", """{"name":"萤火虫之家","avatar":"","notice":"公告"}""", anchor.authorizedKey).getAsJsonObject("data").get("familyId").asInt
        TestSupport.post("api/app/family/setFamilyApplyFreeJoin", """{"familyId":$familyId,"freeJoin":true}""", anchor.authorizedKey)
        val member = TestSupport.login("13906000081")
        TestSupport.post("api/app/family/addFamilyApply", """{"familyId":$familyId}""", member.authorizedKey)
        for (mobile in listOf("13906000080", "13906000081")) {
            TestSupport.loginWithIm(mobile)
            val chat = build(ChatFamilyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChatFamilyActivity::class.java).putExtra("extra_group_id", "$familyId"))
            TestSupport.waitUntil { chat.binding.recyclerChatGroup.find { it is TextView && it.text.endsWith("加入群组") } != null }
        }
        // the server welcomes her new member in the family's chat, where she has come
        IMServer.send(IMServer.ADMIN, V2TIMManager.getMessageManager().createCustomMessage(Gson().toJson(CustomMessageInfo(350, GroupWelComeInfo("${member.user.id}", "萤萤"))).toByteArray()), null, "family_im_$familyId", false, null, null)
        // she goes live: the engine's answer to her join reaches the live page
        val live = startLive("13906000080")
        val uid = LiveActivity::class.java.getDeclaredField("mRtcMyUid").apply { isAccessible = true }
        TestSupport.waitUntil { uid.getInt(live) != 0 }
        // the member's phone: 消息 → 萤火虫之家 shows the notice; 点击传送 enters her live
        otherPhone()
        TestSupport.loginWithIm("13906000081")
        val main = build(MainActivity::class.java, Intent().putExtra("EXTRA_SELECT_INDEX", 3))
        TestSupport.waitUntil { main.window.decorView.findText("萤火虫之家") != null }
        main.window.decorView.findText("萤火虫之家")!!.touch()
        val family = build(ChatFamilyActivity::class.java)
        var notice: TextView? = null
        TestSupport.waitUntil { (family.binding.recyclerChatGroup.findText("星河电台 开直播啦，赶紧去围观吧！点击传送") as TextView?)?.also { notice = it } != null }
        val words = notice!!
        // the notice and the welcome: words at 4.5:1, the gold name and the link at 3:1 on their own backing over the chat's picture
        val welcome = family.binding.recyclerChatGroup.find { it is TextView && it.text.startsWith("欢迎我们的新成员萤萤") } as TextView
        for (tip in listOf(words, welcome)) {
            val under = ColorUtils.compositeColors((tip.background as? GradientDrawable)?.color?.defaultColor ?: Color.TRANSPARENT, (family.binding.imgSquareBg.background as GradientDrawable).color!!.defaultColor)
            val links = (tip.text as Spanned).getSpans(0, tip.length(), ClickableSpan::class.java).map { TextPaint().also(it::updateDrawState).color }
            assertTrue(ColorUtils.calculateContrast(tip.currentTextColor, under) >= 4.5 && links.size == 2 && links.all { ColorUtils.calculateContrast(it, under) >= 3.0 })
        }
        // (default graphics can't place the words for a finger: the link's span takes the tap, as in the other chat tests)
        val text = words.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "点击传送" }.onClick(words)
        val link = TestSupport.waitForStart(LiveAudienceActivity::class.java)
        assertEquals(live.mLiveInfo.liveRoom.roomId, link.getIntExtra("extra_room_id", 0))
        val watching = build(LiveAudienceActivity::class.java, link)
        TestSupport.waitUntil { page(watching)?.findViewById<FrameLayout>(R.id.fl_live_anchor_container)?.getChildAt(0) is SurfaceView }
    }

    @Test
    fun anchorApplicationNamesEachCheckBesideItsAction() {
        TestSupport.login("13906000050")
        val main = build(MainActivity::class.java, Intent().putExtra("EXTRA_SELECT_INDEX", 2))
        main.window.decorView.findText("关注")!!.touch()
        // the 关注 page slides in (time passes and the pager scrolls as a frame draws it): no live, it offers 前往申请
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<ViewPager>(R.id.vp_live).computeScroll()
        TestSupport.waitUntil { main.window.decorView.findText("前往申请")?.getGlobalVisibleRect(Rect()) == true }
        main.window.decorView.findText("前往申请")!!.tap()
        val apply = build(ApplyAnchorActivity::class.java)
        // each row names its check, then its action
        val rows = listOf(R.id.ll_name_certification, R.id.ll_real_certification).map { apply.findViewById<ViewGroup>(it) }
        TestSupport.waitUntil { rows.all { row -> row.isShown && row.findText("去认证") != null } }
        assertEquals(listOf(listOf("实名认证", "去认证"), listOf("真人认证", "去认证")), rows.map { row -> row.children.filterIsInstance<TextView>().map { it.text.toString() }.toList() })
    }
}
