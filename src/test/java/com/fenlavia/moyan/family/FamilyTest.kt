/*
 * Robolectric tests for families: creating one, searching and applying, invitations through chat,
 * members' rights, leaving, the family chat and its ranks, run against a backend started anew for
 * each test. Families and memberships are mostly set up through backend calls (createFamily,
 * join), and the user logged in last is the one the screens act as, so tests log in again before
 * opening another user's screens. Screens are built from the intents the app tried to start
 * (start), rows are reached through row, which scrolls and waits for a bound holder, and click
 * resets the app's global click throttle lastClick before each tap. Results are polled with
 * waitUntil, and readability is checked as ColorUtils contrast of text over composited
 * backgrounds.
 */
package com.fenlavia.moyan.family

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.find
import com.fenlavia.moyan.ui.activity.chat.group.SelectMemberActivity
import com.fenlavia.moyan.ui.fragment.gift.GiftDialogFragment
import com.fenlavia.moyan.TestSupport.waitUntil
import com.fenlavia.moyan.adapter.ApplyListAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.fenlavia.moyan.adapter.FamilyMemberListAdapter
import com.fenlavia.moyan.adapter.FamilySearchAdapter
import com.fenlavia.moyan.adapter.MineFamilyAdapter
import com.fenlavia.moyan.adapter.SquareMemberAdapter
import com.fenlavia.moyan.kt.lastClick
import backend.Backend
import com.fenlavia.moyan.ui.activity.chat.family.ChatFamilyActivity
import com.fenlavia.moyan.ui.activity.chat.GroupRankActivity
import com.fenlavia.moyan.ui.fragment.GroupRankFragment
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.touch
import androidx.viewpager.widget.ViewPager
import com.fenlavia.moyan.ui.activity.chat.group.GroupMemberActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.activity.mine.family.ApplyListActivity
import com.fenlavia.moyan.ui.activity.mine.family.CreateFamilyVoiceChatRoomActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyDetailActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyHallActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyInvitationSearchActivity
import com.fenlavia.moyan.ui.activity.mine.family.InvitationListActivity
import com.fenlavia.moyan.ui.fragment.family.InvitationFragment
import com.fenlavia.moyan.adapter.FamilyInvitationAdapter
import com.tencent.imsdk.v2.IMServer
import com.tencent.imsdk.v2.V2TIMManager
import com.fenlavia.moyan.ui.activity.mine.family.FamilyMembersActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilySearchActivity
import com.fenlavia.moyan.widget.SearchEditTextView
import com.fenlavia.moyan.widget.TitleBarLayout
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import java.time.Duration
import kotlinx.coroutines.Job
import org.robolectric.shadows.ShadowToast

/**
 * Families. The screen listing "my families" is FamilyHallActivity's pager (MineFamilyAdapter);
 * MineFamilyActivity is an earlier copy nothing opens.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyTest {

    /**
     * No permissions are granted here; the one test that picks an image grants its own.
     */
    @Before
    fun setUp() = TestSupport.startBackend()

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = TestSupport.closeScreens()

    /**
     * A user without a family creates one from the hall's pager, whose card then shows it; with
     * six families about, a fresh hall shows no toast, the day ranking marks the first three rows,
     * and the search icon opens FamilySearchActivity.
     */
    @Test
    fun createdFamilyShowsInHall() {
        TestSupport.login("13910100001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val hall = Robolectric.buildActivity(FamilyHallActivity::class.java).setup().get()
        val pager = hall.findViewById<ViewPager2>(R.id.view_pager_join_family)
        val adapter = pager.adapter as MineFamilyAdapter
        // Waits both for the single card with familyId 0 and for its create button to be bound in
        // the pager.
        waitUntil { adapter.data.singleOrNull()?.familyId == 0 && pager.findViewById<View>(R.id.action_create_family) != null }
        pager.findViewById<View>(R.id.action_create_family).tap()
        waitUntil { hall.window.decorView.findViewById<EditText>(R.id.ed_family_name) != null }
        // The popup is reached through its name field's parent, so the following lookups stay
        // inside the popup.
        val popup = hall.window.decorView.findViewById<EditText>(R.id.ed_family_name).parent as View
        popup.findViewById<EditText>(R.id.ed_family_name).setText("测试家族一")
        popup.findViewById<EditText>(R.id.ed_family_notice).setText("欢迎加入")
        popup.findViewById<View>(R.id.layout_avatar_container).tap()
        // the picker PictureSelector opened hands back the chosen image through its result listener
        val avatar = File.createTempFile("family", ".png").apply { writeBytes(PNG) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { compressPath = avatar.path; realPath = avatar.path }))
        lastClick = 0 // the app's click throttle is one global shared with the earlier tests
        popup.findViewById<View>(R.id.action_create_family).tap()
        waitUntil { pager.findViewById<TextView>(R.id.tv_family_name)?.text == "测试家族一" }
        // Still exactly one card after creating, now naming the new family.
        assertEquals(1, adapter.data.size)
        // the own family's card: its white words lie on the blurred family picture (#B191F2) and read
        // at 4.5:1 or more through the dim layer over it
        wordsReadOnPicture(pager, Color.parseColor("#B191F2"), R.id.tv_family_name, R.id.tv_family_notice, R.id.tv_family_member_num, R.id.tv_family_prestige)
        (1..5).forEach { createFamily(Backend.issueToken(Backend.newUser("1391010009$it")), "大厅家族$it") }
        // In a family now, the hall has no family to recommend (data null): it shows nothing, no toast.
        ShadowToast.reset()
        val again = Robolectric.buildActivity(FamilyHallActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        // Every child job of the view model's scope being inactive means its loads have ended, so
        // any toast they would show is already out.
        waitUntil { again.mViewModel.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } }
        waitUntil { true }
        assertEquals(null, TestSupport.toast())
        // 日榜 of the six families marks the first three rows, and nothing shows where a fourth row's mark would be
        val ranks = (again.findViewById<ViewPager>(R.id.family_view_pager).adapter as BaseFragmentPagerAdapter).getItem(0).requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { (ranks.adapter as FamilySearchAdapter).data.size >= 6 }
        // A row counts as marked if its rank image has either a drawable or a background; rows 0
        // to 3 must give true, true, true, false.
        assertEquals(listOf(true, true, true, false), (0..3).map { row(ranks, it).findViewById<ImageView>(R.id.iv_family_rank).run { (drawable ?: background) != null } })
        // another family's 加入: its red words read on its light fill as on white
        val join = (0..3).map { row(ranks, it).findViewById<TextView>(R.id.action_join_family) }.first { it.text == "加入" }
        // The button's text colour against its own GradientDrawable fill must reach 3.8:1.
        assertTrue(ColorUtils.calculateContrast(join.currentTextColor, (join.background as GradientDrawable).color!!.defaultColor) >= 3.8)
        // its title bar names the screen, and its right icon, worded 搜索, searches
        assertEquals("家族大厅", again.findViewById<TitleBarLayout>(R.id.title_bar_family).title.toString())
        again.window.decorView.findText("搜索")!!
        again.findViewById<View>(R.id.toolbar_right_icon).tap()
        // Only checks that the tap asked for FamilySearchActivity.
        TestSupport.waitForStart(FamilySearchActivity::class.java)
    }

    /**
     * An applicant searches by the family's ID from the keyboard, applies from the detail, and the
     * owner's approval puts both in the member list, owner first.
     */
    @Test
    fun foundFamilyApplyApprovedMembersShowBoth() {
        val owner = TestSupport.login("13910100002")
        val familyId = createFamily(owner.authorizedKey, "申请家族", "dingxiang")
        val applicant = TestSupport.login("13910100003")
        val search = Robolectric.buildActivity(FamilySearchActivity::class.java).setup().get()
        // the keyboard's search key searches: an unknown ID is answered, the family's ID opens it
        val field = search.findViewById<SearchEditTextView>(R.id.action_ed_search_family).getEdTextView()
        // An ID with no family gives the 查无此家族 toast and opens nothing.
        keyboardSearch(field, "99999")
        waitUntil { TestSupport.toast() == "查无此家族" }
        keyboardSearch(field, familyId.toString())
        // The detail is built from the intent the search screen asked for, carrying the family ID.
        val detail = start(TestSupport.waitForStart(FamilyDetailActivity::class.java))
        waitUntil { detail.findViewById<TextView>(R.id.tv_family_name).text == "申请家族" }
        // the header's white name and 家族ID lie on the family's pale picture and read at 4.5:1 on its dim layer over white
        wordsReadOnPicture(detail.window.decorView, Color.WHITE, R.id.tv_family_name, R.id.tv_family_id_tips, R.id.tv_family_id)
        click(detail.findViewById(R.id.action_apply_join))
        waitUntil { TestSupport.toast() == "申请成功" }

        TestSupport.login("13910100002")
        // The owner's apply list needs the family ID extra.
        val applies = start(Intent(RuntimeEnvironment.getApplication(), ApplyListActivity::class.java).putExtra("extra_apply_list_family_id", familyId))
        assertEquals("申请列表", applies.findViewById<TitleBarLayout>(R.id.title_bar_apply).title.toString())
        val list = applies.findViewById<RecyclerView>(R.id.recycler_apply)
        waitUntil { (list.adapter as ApplyListAdapter).data.any { it.userId == applicant.user.id } }
        // Waits out the page-2 load before tapping, as the helper explains.
        settled(list)
        row(list, 0).findViewById<View>(R.id.tv_item_agree).tap()
        // Status 1 follows an approval; the refused case further on ends with status 3.
        waitUntil { (list.adapter as ApplyListAdapter).data[0].status == 1 }

        // Role 1 opens the member screen as the owner.
        assertEquals(listOf(owner.user.id, applicant.user.id), members(familyId, 1).map { it.userId })
    }

    /**
     * The owner invites a fan from the family detail's 粉丝 tab; the invitation arrives in the fan's
     * chat, whose 点击申请加入 files an application naming the owner as inviter, and the owner's apply
     * list shows the fan.
     */
    @Test
    fun invitedFanAppliesFromTheInvitationInTheChat() {
        val owner = TestSupport.login("13910100051")
        val familyId = createFamily(owner.authorizedKey, "邀请家族")
        val fan = TestSupport.login("13910100052")
        // The fan follows the owner through the backend so the fan appears under the owner's 粉丝.
        TestSupport.post("api/app/personal/other/follow", """{"targetId":${owner.user.id}}""", fan.authorizedKey)
        Backend.users[fan.user.id]!!.name = "粉丝甲"
        // 家族详情 → 邀请加入 → 邀请好友 → 粉丝 → the fan
        TestSupport.loginWithIm("13910100051")
        val detail = start(Intent(RuntimeEnvironment.getApplication(), FamilyDetailActivity::class.java).putExtra("extra_family_detail_family_id", familyId))
        waitUntil { detail.findViewById<TextView>(R.id.tv_family_name).text == "邀请家族" }
        click(detail.findViewById(R.id.action_invite_join))
        waitUntil { detail.window.decorView.findViewById<View>(R.id.action_more_friends) != null }
        click(detail.window.decorView.findViewById(R.id.action_more_friends))
        // The friends page asks for InvitationListActivity, which is built from that intent.
        val invite = start(TestSupport.waitForStart(InvitationListActivity::class.java))
        val pager = invite.findViewById<ViewPager>(R.id.family_view_pager)
        // Pager item 3 is the 粉丝 page.
        val page = (pager.adapter as BaseFragmentPagerAdapter).getItem(3) as InvitationFragment
        // Taps the tab by its word, then each poll idles 100 ms and calls computeScroll to advance
        // the pager's scroll, until scrollX equals index times the pager width; the 粉丝 page must
        // have a view exactly when index is 3.
        val show = { tab: String, index: Int -> invite.window.decorView.findText(tab)!!.tap()
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); pager.computeScroll(); pager.scrollX == index * pager.width && (page.view != null) == (index == 3) } }
        // 粉丝, then 密友 two tabs away (the pager lets 粉丝's view go) and 粉丝 again
        show("粉丝", 3); show("密友", 1); show("粉丝", 3)
        val fans = page.requireView().findViewById<RecyclerView>(R.id.recycler_list)
        waitUntil { (fans.adapter as FamilyInvitationAdapter).data.any { it.userBasic.userId == fan.user.id } }
        click(row(fans, 0).findViewById(R.id.action_goto_detail))
        // sendMsgLiveData being set means the invitation was sent.
        waitUntil { page.mViewModel.sendMsgLiveData.value != null }
        // Switching away and back after sending must still work.
        show("密友", 1); show("粉丝", 3)

        // the fan's chat: the invitation's 点击申请加入 sends the application, with the owner as its inviter
        TestSupport.loginWithIm("13910100052")
        val chat = TestSupport.openChat(owner.user.id)
        var bubble: TextView? = null
        waitUntil {
            // The visible left-side message text is searched for; the cast to TextView? gives null
            // while none is found.
            bubble = chat.findViewById<View>(R.id.recycler_chat_single).find { it.id == R.id.chat_msg_content_left && it.isShown } as TextView?
            bubble?.text?.contains("点击申请加入") == true
        }
        // one tap, one invitation
        assertEquals(1, chat.findViewById<RecyclerView>(R.id.recycler_chat_single).adapter!!.itemCount)
        val text = bubble!!.text as Spanned
        // single fails unless exactly one clickable span covers the words 点击申请加入; its onClick acts
        // as the fan's tap.
        text.getSpans(0, text.length, ClickableSpan::class.java).single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "点击申请加入" }.onClick(bubble!!)
        // Re-reads the family's applications with the owner's token each time it is called.
        val applied = { TestSupport.post("api/app/family/getFamilyApplyInfo", """{"familyId":$familyId}""", owner.authorizedKey)
            .getAsJsonObject("data").getAsJsonArray("records").map { it.asJsonObject } }
        waitUntil { applied().any { it.get("userId").asInt == fan.user.id } }
        // single also proves there is only one application.
        assertEquals(owner.user.id, applied().single().get("inviteUserId").asInt)

        // the owner's 申请列表 lists the fan
        TestSupport.login("13910100051")
        val applies = start(Intent(RuntimeEnvironment.getApplication(), ApplyListActivity::class.java).putExtra("extra_apply_list_family_id", familyId))
        val list = applies.findViewById<RecyclerView>(R.id.recycler_apply)
        waitUntil { (list.adapter as ApplyListAdapter).data.any { it.userId == fan.user.id } }
        // The row shows the fan's name as set in the backend.
        assertEquals("粉丝甲", row(list, 0).findViewById<TextView>(R.id.tv_user_name).text.toString())
    }

    /**
     * With a chat from a user and a notice from IMServer.ADMIN, whose id is not a number, the
     * invitation screen's first tab lists only the user.
     */
    @Test
    fun recentTabListsChatsBesideANoticeFromTheSystemAccount() {
        val friend = TestSupport.login("13910183002").user.id
        val me = TestSupport.loginWithIm("13910183001")
        // a chat with a user, and a one-to-one notice from the IM server's own account, whose id is no number
        IMServer.send(friend.toString(), V2TIMManager.getMessageManager().createTextMessage("你好"), me.toString(), null, false, null, null)
        IMServer.send(IMServer.ADMIN, V2TIMManager.getMessageManager().createTextMessage("通知"), me.toString(), null, false, null, null)
        // Share type 351 with "{}" as share info, the same pair the invitation search test passes.
        val invite = start(Intent(RuntimeEnvironment.getApplication(), InvitationListActivity::class.java)
            .putExtra("extra_share_type", 351).putExtra("extra_share_info", "{}"))
        val recent = (invite.findViewById<ViewPager>(R.id.family_view_pager).adapter as BaseFragmentPagerAdapter).getItem(0) as InvitationFragment
        // The safe calls give null while the page's view or adapter is missing, which never equals
        // the expected list, so polling continues.
        waitUntil { (recent.view?.findViewById<RecyclerView>(R.id.recycler_list)?.adapter as FamilyInvitationAdapter?)?.data?.map { it.userBasic.userId } == listOf(friend) }
    }

    /**
     * A plain member sees no kick or mute entries and a direct kick call is refused by the server;
     * the owner, opening with role 1, kicks the member.
     */
    @Test
    fun memberWithoutAuthorityIsRefusedManagersAction() {
        val owner = TestSupport.login("13910100004")
        val familyId = createFamily(owner.authorizedKey, "权限家族")
        // join leaves the member logged in, so the screen acts as the member; role 20 marks a
        // plain member.
        val member = join(owner.authorizedKey, "13910100005", familyId)
        val screen = start(membersIntent(familyId, 20))
        val list = screen.findViewById<RecyclerView>(R.id.recycler_member)
        waitUntil { (list.adapter as FamilyMemberListAdapter).data.size == 2 }
        // the rows are the content of the pull-to-refresh, not beside it under its "content view is empty" notice
        assertTrue(row(list, 0).isShown && screen.window.decorView.findText(screen.getString(R.string.srl_content_empty)) == null)
        // The member's title bar has no right-hand text.
        assertEquals("", screen.findViewById<TextView>(R.id.toolbar_right_edit).text.toString())
        assertEquals("家族成员", screen.findViewById<TitleBarLayout>(R.id.title_bar_member).title.toString())
        row(list, 0).tap()
        waitUntil { screen.window.decorView.findText("查看资料") != null }
        // Only 查看资料 is offered; both manager entries are absent.
        assertTrue(screen.window.decorView.findText("踢出家族") == null && screen.window.decorView.findText("禁言") == null)

        (screen as FamilyMembersActivity).mViewModel.kickOutFamily(familyId, owner.user.id)
        waitUntil { TestSupport.toast() == "您没有该权限" }
        // The member list, still read as the member, is unchanged.
        assertEquals(listOf(owner.user.id, member.user.id), members(familyId, 20).map { it.userId })

        TestSupport.login("13910100004")
        val managed = start(membersIntent(familyId, 1))
        val rows = managed.findViewById<RecyclerView>(R.id.recycler_member)
        waitUntil { (rows.adapter as FamilyMemberListAdapter).data.size == 2 }
        // Row 1 is the member, row 0 the owner.
        row(rows, 1).tap()
        waitUntil { managed.window.decorView.findText("踢出家族") != null }
        click(managed.window.decorView.findText("踢出家族")!!)
        waitUntil { managed.window.decorView.findViewById<View>(R.id.action_left) != null }
        // action_left confirms the kick in the dialog that follows.
        managed.window.decorView.findViewById<View>(R.id.action_left).tap()
        waitUntil { (rows.adapter as FamilyMemberListAdapter).data.map { it.userId } == listOf(owner.user.id) }
    }

    /**
     * A joined member leaves from the detail's menu; the detail closes with a toast and the owner
     * is again the only member.
     */
    @Test
    fun memberLeavesAndIsGoneFromList() {
        val owner = TestSupport.login("13910100006")
        val familyId = createFamily(owner.authorizedKey, "退出家族测试")
        join(owner.authorizedKey, "13910100007", familyId)
        // The member is still logged in from join, so the detail is the member's.
        val detail = start(Intent(RuntimeEnvironment.getApplication(), FamilyDetailActivity::class.java).putExtra("extra_family_detail_family_id", familyId))
        waitUntil { detail.findViewById<TextView>(R.id.tv_family_name).text == "退出家族测试" }
        click(detail.findViewById(R.id.toolbar_right_icon))
        waitUntil { detail.window.decorView.findText("退出家族") != null }
        click(detail.window.decorView.findText("退出家族")!!)
        waitUntil { detail.window.decorView.findViewById<View>(R.id.action_left) != null }
        detail.window.decorView.findViewById<View>(R.id.action_left).tap()
        waitUntil { detail.isFinishing }
        assertEquals("您已退出该家族", TestSupport.toast())

        TestSupport.login("13910100006")
        assertEquals(listOf(owner.user.id), members(familyId, 1).map { it.userId })
    }

    /**
     * With three members besides the owner, the detail's member row shows three whole avatars, and
     * 创建家族语聊房 opens a create screen with a title, its field labels and a working back button.
     */
    @Test
    fun ownerOpensCreateVoiceRoomFromDetail() {
        val owner = TestSupport.login("13910100011")
        val familyId = createFamily(owner.authorizedKey, "语聊家族")
        listOf("13910100014", "13910100015", "13910100016").forEach { join(owner.authorizedKey, it, familyId) }
        TestSupport.login("13910100011")
        val detail = start(Intent(RuntimeEnvironment.getApplication(), FamilyDetailActivity::class.java).putExtra("extra_family_detail_family_id", familyId))
        waitUntil { detail.window.decorView.findText("创建家族语聊房") != null }
        // the member row shows the three members besides the owner, each picture whole on the screen
        val members = detail.findViewById<RecyclerView>(R.id.recycler_family_list)
        waitUntil { members.adapter!!.itemCount == 3 }
        val width = detail.window.decorView.width
        // An avatar counts as whole when getGlobalVisibleRect reports it visible with its full
        // width and its right edge inside the window; a missing holder or avatar gives false
        // through == true.
        assertTrue((0 until 3).all { i -> members.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<View>(R.id.civ_user_avatar)
            ?.let { val r = android.graphics.Rect(); it.getGlobalVisibleRect(r) && r.width() == it.width && r.right <= width } == true })
        click(detail.window.decorView.findText("创建家族语聊房")!!)
        val create = start(TestSupport.waitForStart(CreateFamilyVoiceChatRoomActivity::class.java))
        // the create screen shows its name in a title bar, labels its fields, and 返回 leaves it
        assertEquals("创建语聊房", create.findViewById<TextView>(R.id.toolbar_center_title).text.toString())
        listOf("房间头像", "房间名称", "房间背景").forEach { assertTrue(it, create.window.decorView.findText(it) != null) }
        create.findViewById<View>(R.id.toolbar_left_back).tap()
        assertTrue(create.isFinishing)
    }

    /**
     * A user who already belongs to a family is refused when applying to another, and the other
     * family's owner is refused when approving that user's earlier application.
     */
    @Test
    fun applyingOrApprovingWhileInFamilyShows1049() {
        val other = createFamily(TestSupport.login("13910100008").authorizedKey, "另一个家族")
        val ownFamilyOwner = TestSupport.login("13910100009")
        val own = createFamily(ownFamilyOwner.authorizedKey, "已有家族")
        // User 10 applies to the other family before joining the owner's own, so the application
        // is there to approve later.
        TestSupport.post("api/app/family/addFamilyApply", """{"familyId":$other}""", TestSupport.login("13910100010").authorizedKey)
        // This free join makes user 10 a member and the logged-in user, so the detail below is
        // opened as user 10.
        join(ownFamilyOwner.authorizedKey, "13910100010", own)
        val detail = start(Intent(RuntimeEnvironment.getApplication(), FamilyDetailActivity::class.java).putExtra("extra_family_detail_family_id", other))
        waitUntil { detail.findViewById<TextView>(R.id.tv_family_name).text == "另一个家族" }
        click(detail.findViewById(R.id.action_apply_join))
        waitUntil { detail.window.decorView.findText("您当前已经拥有了一个家族了哟~") != null }

        // The other family's owner logs in to see the pending application.
        TestSupport.login("13910100008")
        val applies = start(Intent(RuntimeEnvironment.getApplication(), ApplyListActivity::class.java).putExtra("extra_apply_list_family_id", other))
        val list = applies.findViewById<RecyclerView>(R.id.recycler_apply)
        waitUntil { (list.adapter as ApplyListAdapter).data.isNotEmpty() }
        settled(list)
        row(list, 0).findViewById<View>(R.id.tv_item_agree).tap()
        waitUntil { TestSupport.toast() == "该用户已经加入了其他家族" }
        waitUntil { (list.adapter as ApplyListAdapter).data.firstOrNull()?.status == 3 }
        // The refusal shows only as a toast, never as text left in the window.
        assertTrue(applies.window.decorView.findText("该用户已经加入了其他家族") == null)
    }

    /**
     * A member opens the family chat, whose join notice and rule tip read on their backgrounds,
     * then reopens it from the message tab; the exclusive red packet lists both members, and the
     * keyboard search finds one by name or answers an unknown one.
     */
    @Test
    fun familyRowInMessageTabOpensFamilyChatAndItsMembers() {
        val owner = TestSupport.login("13910100012")
        val familyId = createFamily(owner.authorizedKey, "消息家族", "xiaoxi")
        val member = join(owner.authorizedKey, "13910100013", familyId)
        TestSupport.loginWithIm("13910100013")
        // Names are set in the backend after the logins so the chat and the member picker show
        // them.
        Backend.users[owner.user.id]!!.name = "老大"
        Backend.users[member.user.id]!!.name = "小妹"
        val app = RuntimeEnvironment.getApplication()
        // The group id is passed as a string.
        val chat = start(Intent(app, ChatFamilyActivity::class.java).putExtra("extra_group_id", "$familyId")) as ChatFamilyActivity
        waitUntil { chat.binding.titleBarGroupChat.title.toString() == "消息家族" }
        // the join notice: the joiner's name and the other words read on the notice's backing over the chat's backdrop
        lateinit var tip: TextView
        waitUntil { (chat.binding.recyclerChatGroup.find { it is TextView && it.text.endsWith("加入群组") } as? TextView)?.also { tip = it } != null }
        // single fails unless exactly one coloured span is in the notice; its colour is the
        // joiner's name.
        val name = (tip.text as Spanned).getSpans(0, tip.length(), ForegroundColorSpan::class.java).single().foregroundColor
        // A notice without a GradientDrawable background counts as transparent, leaving the chat
        // backdrop's colour as what lies under the words.
        val under = ColorUtils.compositeColors((tip.background as? GradientDrawable)?.color?.defaultColor ?: Color.TRANSPARENT, (chat.binding.imgSquareBg.background as GradientDrawable).color!!.defaultColor)
        assertTrue(listOf(name, tip.currentTextColor).all { ColorUtils.calculateContrast(it, under) >= 4.5 })
        chat.binding.containerChatGroupInput.chatMessageInput.text!!.append("家人们好")
        click(chat.binding.containerChatGroupInput.actionSendMsg)
        // EXTRA_SELECT_INDEX 3 opens the main screen on the tab that lists the family row.
        val main = start(Intent(app, MainActivity::class.java).putExtra("EXTRA_SELECT_INDEX", 3))
        waitUntil { main.window.decorView.findText("消息家族") != null }
        click(main.window.decorView.findText("消息家族")!!)
        val family = start(TestSupport.waitForStart(ChatFamilyActivity::class.java)) as ChatFamilyActivity
        // More than one bottom item must be bound before item 1 is tapped below.
        waitUntil { family.binding.titleBarGroupChat.title.toString() == "消息家族" && family.binding.containerChatGroupInput.recyclerChatBottom.childCount > 1 }
        // the rule tip the chat added on its first opening: its white words read on its backing over the family's picture,
        // which the chat loads (blurred, one colour) from the family's avatar with the size suffix
        lateinit var rule: TextView
        waitUntil { (family.binding.recyclerChatGroup.find { it is TextView && it.text.startsWith("陌颜提倡绿色健康文明交友") } as? TextView)?.also { rule = it } != null }
        // The avatar URL from the chat's intent with the !360x360 suffix is read and its top-left
        // pixel taken as the picture's colour.
        val picture = ImageIO.read(URL("${family.intent.getStringExtra("extra_avatar")}!360x360")).getRGB(0, 0)
        assertTrue(ColorUtils.calculateContrast(rule.currentTextColor, ColorUtils.compositeColors((rule.background as? GradientDrawable)?.color?.defaultColor ?: Color.TRANSPARENT, picture)) >= 4.5)
        // the exclusive red packet's receiver is picked from the family's members
        click(family.binding.containerChatGroupInput.recyclerChatBottom.getChildAt(1))
        waitUntil { family.window.decorView.findText("专属红包") != null }
        click(family.window.decorView.findText("专属红包")!!)
        waitUntil { family.window.decorView.findViewById<View>(R.id.action_select_give_envelope_receiver) != null }
        click(family.window.decorView.findViewById(R.id.action_select_give_envelope_receiver))
        val pick = start(TestSupport.waitForStart(GroupMemberActivity::class.java))
        waitUntil { listOf("老大", "小妹").all { pick.window.decorView.findText(it) != null } }
        // the keyboard's search key finds a member by name; an unknown name is answered
        val found = pick.findViewById<RecyclerView>(R.id.container_presenter)
        // The search field's keyboard action searches by name and the result list shows only the
        // matching member.
        keyboardSearch(pick.findViewById<SearchEditTextView>(R.id.action_member_ed_search).getEdTextView(), "小妹")
        waitUntil { found.isShown && (found.adapter as SquareMemberAdapter).data.map { it.userId } == listOf(member.user.id) }
        keyboardSearch(pick.findViewById<SearchEditTextView>(R.id.action_member_ed_search).getEdTextView(), "无此人")
        // An unknown name gives a toast and hides the result list.
        waitUntil { TestSupport.toast() == "没有找到该成员" && !found.isShown }
    }

    /**
     * A member gives a rose to two others at once from the family chat's gift panel; coins drop
     * for both, a 送给 line appears for each, and the home screen's 电视墙 names the family.
     */
    @Test
    fun familyChatGiftToTwoMembersPostsALineForEach() {
        val owner = TestSupport.login("13910100041")
        val familyId = createFamily(owner.authorizedKey, "礼物家族")
        val other = join(owner.authorizedKey, "13910100042", familyId)
        val giver = join(owner.authorizedKey, "13910100043", familyId)
        // Both receivers get gender 1; the picker list below is named boys after that.
        Backend.users[owner.user.id]!!.apply { name = "族长"; gender = 1 }
        Backend.users[other.user.id]!!.apply { name = "族人"; gender = 1; avatar = "${Backend.url()}static/avatar/$id.png" }
        // 100 coins let the giver pay for two roses.
        Backend.users[giver.user.id]!!.apply { goldCoin = 100; avatar = "${Backend.url()}static/avatar/$id.png" }
        TestSupport.loginWithIm("13910100043")
        val chat = start(Intent(RuntimeEnvironment.getApplication(), ChatFamilyActivity::class.java).putExtra("extra_group_id", "$familyId")) as ChatFamilyActivity
        // Bottom item 2, the gift entry, needs to be bound first.
        waitUntil { chat.binding.containerChatGroupInput.recyclerChatBottom.childCount > 2 }
        // 礼物 → pick 族长 and 族人 → 玫瑰 → 赠送
        click(chat.binding.containerChatGroupInput.recyclerChatBottom.getChildAt(2))
        lateinit var panel: GiftDialogFragment
        // The gift panel is the GiftDialogFragment added under the tag "fm"; polling waits until
        // its view exists.
        waitUntil { (chat.supportFragmentManager.findFragmentByTag("fm") as? GiftDialogFragment)?.also { panel = it }?.view != null }
        click(panel.requireView().findViewById(R.id.action_select_sender))
        val pickIntent = TestSupport.waitForStart(SelectMemberActivity::class.java)
        val pick = start(pickIntent)
        // The picker's list is found by id anywhere in its window.
        val boys = pick.window.decorView.find { it.id == R.id.recycler_list } as RecyclerView
        waitUntil { listOf("族长", "族人").all { boys.findText(it) != null } }
        listOf("族长", "族人").forEach { click(boys.findText(it)!!) }
        click(pick.findViewById(R.id.action_select_num))
        // The chat gets the picker's result code and intent as the answer to the intent it
        // started, since the two activities were built apart.
        shadowOf(chat).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        lateinit var gifts: RecyclerView
        waitUntil { panel.childFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recycler_gift_list) }?.also { gifts = it }?.findText("玫瑰") != null }
        click(gifts.findText("玫瑰")!!)
        click(panel.requireView().findViewById(R.id.fl_send_gift))
        // coins go for both, and the chat posts a 送给 line for each
        waitUntil { Backend.users[giver.user.id]!!.goldCoin == 80L }
        val lines = chat.binding.recyclerChatGroup
        // Each poll idles 100 ms; a tab separates 送给 from the name in each line's text.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); listOf("送给\t族长", "送给\t族人").all { lines.findText(it) != null } }
        // the lines' words read on their backing over the chat's backdrop
        val backdrop = (chat.binding.imgSquareBg.background as GradientDrawable).color!!.defaultColor
        // The gift line 玫瑰x1 is checked together with the two 送给 lines.
        val words = listOf("送给\t族长", "送给\t族人", "玫瑰x1").map { lines.findText(it) as TextView }
        assertTrue(words.all { ColorUtils.calculateContrast(it.currentTextColor, ColorUtils.compositeColors((it.background as? GradientDrawable)?.color?.defaultColor ?: Color.TRANSPARENT, backdrop)) >= 4.5 })
        // the home tab's 电视墙 names the family the gift was given in
        val wall = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<TextView>(R.id.tv_wall_content)
        waitUntil { wall.text.contains("在礼物家族赠送了") }
    }

    /** Types [text] and sends the action the field's imeOptions name, as the keyboard's action key does. */
    /** Each of the words lies on the family's picture (iv_family_bg) and reads at 4.5:1 on its dim layer over [picture]. */
    private fun wordsReadOnPicture(page: View, picture: Int, vararg ids: Int) {
        // The dim layer is the picture view's foreground ColorDrawable; composited over the given
        // picture colour, or the bare picture colour if there is none, it gives the colour behind
        // the words.
        val backdrop = page.findViewById<ImageView>(R.id.iv_family_bg)
        val behind = ColorUtils.compositeColors((backdrop.foreground as? ColorDrawable)?.color ?: Color.TRANSPARENT, picture)
        val area = Rect().also { backdrop.getGlobalVisibleRect(it) }
        for (words in ids.map { page.findViewById<TextView>(it) }) {
            // Each text must be non-empty and its visible area must lie inside the picture's
            // visible area.
            assertTrue(words.text.isNotEmpty() && area.contains(Rect().also { words.getGlobalVisibleRect(it) }))
            assertTrue(ColorUtils.calculateContrast(words.currentTextColor, behind) >= 4.5)
        }
    }

    /**
     * Masking imeOptions with IME_MASK_ACTION drops flag bits and keeps the action id; for example
     * actionSearch (3) with flagNoExtractUi (0x10000000) masks to 3, which onEditorAction passes
     * to the field's listener as the keyboard key would.
     */
    private fun keyboardSearch(field: EditText, text: String) {
        field.setText(text)
        field.onEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION)
    }

    /**
     * Searching for an unknown name shows 暂无数据, and the clear mark, to the field's right and on
     * its line, empties the field when touched.
     */
    @Test
    fun invitationSearchAnswersAnUnknownNameInWordsAndClearsItsField() {
        TestSupport.login("13910100031")
        val search = start(Intent(RuntimeEnvironment.getApplication(), FamilyInvitationSearchActivity::class.java)
            .putExtra("extra_invitation_share_info", "{}").putExtra("extra_invitation_share_type", 351))
        val field = search.findViewById<SearchEditTextView>(R.id.action_ed_search_user).getEdTextView()
        keyboardSearch(field, "无此人")
        waitUntil { search.findViewById<TextView>(R.id.tv_empty)?.isShown == true }
        assertEquals("暂无数据", search.findViewById<TextView>(R.id.tv_empty).text.toString())
        // the clear mark lies at the field's end, on its line; a touch there empties the field
        val clear = search.findViewById<View>(R.id.iv_clean_content)
        val (at, box) = listOf(clear, field).map { Rect().also { r -> it.getGlobalVisibleRect(r) } }
        // The clear mark starts at or after the field's right edge, and their vertical spans
        // overlap.
        assertTrue(at.left >= box.right && at.top < box.bottom && box.top < at.bottom)
        clear.touch()
        assertEquals("", field.text.toString())
    }

    /**
     * After one member gives the owner a 5200-coin gift, the chat's ranking opens with two pages,
     * each listing only the two members with the right values, genders and ages.
     */
    @Test
    fun familyRankListsJustItsMembers() {
        val owner = TestSupport.login("13910100021")
        val familyId = createFamily(owner.authorizedKey, "榜单家族")
        val member = join(owner.authorizedKey, "13910100022", familyId)
        Backend.users[owner.user.id]!!.apply { name = "族长"; gender = 1; age = 30 }
        Backend.users[member.user.id]!!.apply { name = "族人"; gender = 0; age = 21; goldCoin = 5200 }
        // 族人 gives 族长 a 皇冠 (5200 coins)
        TestSupport.post("api/app/group/giveGiftV2", """{"giftId":10,"qty":1,"toUserIds":"${owner.user.id}","have":false}""", member.authorizedKey)
        TestSupport.loginWithIm("13910100022")
        val chat = start(Intent(RuntimeEnvironment.getApplication(), ChatFamilyActivity::class.java).putExtra("extra_group_id", "$familyId")) as ChatFamilyActivity
        // The rank container is touched only once it has a width, after idling 100 ms per poll.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); chat.binding.titleBarGroupChat.rankContainer.width > 0 }
        chat.binding.titleBarGroupChat.rankContainer.findText("排行榜")!!.touch()
        val rank = start(TestSupport.waitForStart(GroupRankActivity::class.java))
        val pages = rank.findViewById<ViewPager>(R.id.view_pager_rank).adapter as BaseFragmentPagerAdapter
        // 财富 and 魅力: just the two members, each with its value, gender and age
        listOf(listOf("族人", "5200", "族长", "0"), listOf("族长", "5200", "族人", "0")).forEachIndexed { i, expected ->
            val page = pages.getItem(i) as GroupRankFragment
            waitUntil { page.mViewModel.rankLiveData.value != null }
            val head = page.requireView().findViewById<RecyclerView>(R.id.rv_list).let { row(it, 0) }
            // The appended element pairs with the third place's name view, which has nobody to
            // show with two members.
            assertEquals(expected + "", listOf(R.id.tv_rank_name_one, R.id.tv_rank_vale_one, R.id.tv_rank_name_two, R.id.tv_rank_vale_two, R.id.tv_rank_name_three)
                .map { head.findViewById<TextView>(it).text.toString() })
            // Each expected name maps to the name, gender and age set in the backend: 族长 1 30 and
            // 族人 0 21.
            assertEquals(listOf(expected[0], expected[2]).map { if (it == "族长") "族长 1 30" else "族人 0 21" },
                page.mViewModel.rankLiveData.value!!.rankingDetails.map { "${it.nickName} ${it.gender} ${it.age}" })
        }
    }

    /** Waits for the list's load-more of page 2 to end, whose answer would otherwise land on the reload that a tap starts. */
    private fun settled(list: RecyclerView) =
        waitUntil { (list.adapter as ApplyListAdapter).loadMoreModule.loadMoreStatus == LoadMoreStatus.End }

    /**
     * Creates the family with the notice 公告 and returns the familyId from the answer's data
     * object.
     */
    private fun createFamily(token: String, name: String, avatar: String = ""): Int =
        TestSupport.post("api/app/family/createFamily", """{"name":"$name","avatar":"$avatar","notice":"公告"}""", token)
            .getAsJsonObject("data").get("familyId").asInt

    /** [mobile] joins the family through the family's free-join setting; it ends up the app's user. */
    private fun join(ownerToken: String, mobile: String, familyId: Int) = TestSupport.login(mobile).also {
        // Free join is switched on before the application, so the application makes the user a
        // member at once; it is switched on again at each call.
        TestSupport.post("api/app/family/setFamilyApplyFreeJoin", """{"familyId":$familyId,"freeJoin":true}""", ownerToken)
        TestSupport.post("api/app/family/addFamilyApply", """{"familyId":$familyId}""", it.authorizedKey)
    }

    /**
     * Tests pass role 1 when the owner looks and 20 for a plain member.
     */
    private fun membersIntent(familyId: Int, role: Int) =
        Intent(RuntimeEnvironment.getApplication(), FamilyMembersActivity::class.java).putExtra("extra_family_id", familyId).putExtra("extra_my_role", role)

    /** The members FamilyMembersActivity lists for the app's user. */
    private fun members(familyId: Int, role: Int): List<com.fenlavia.moyan.bean.family.FamilyMemberInfo> {
        // Opens the member screen as the app's current user with the given role.
        val screen = start(membersIntent(familyId, role))
        val adapter = screen.findViewById<RecyclerView>(R.id.recycler_member).adapter as FamilyMemberListAdapter
        // Waits until at least one member is loaded; it does not wait for a second page.
        waitUntil { adapter.data.isNotEmpty() }
        return adapter.data
    }

    /**
     * The class comes from the intent's component, so the intent must name its activity;
     * asSubclass throws if the class is not an Activity.
     */
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling first lets a row beyond the visible ones get a bound holder.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun click(view: View) {
        // Resets the app's global click throttle before every tap, so taps in quick succession are
        // not dropped.
        lastClick = 0
        var v = view
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.tap()
    }

    companion object {
        /**
         * Decoded with flags 0 (Base64.DEFAULT); these bytes are what the avatar temp file holds.
         */
        val PNG: ByteArray = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0)
    }
}
