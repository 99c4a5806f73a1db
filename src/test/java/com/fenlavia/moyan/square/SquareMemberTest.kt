/*
 * Exercises the square's member screens: the member lists by gender and their search, a member
 * with vipLevel 6 muting or kicking another through a row's bottom-sheet menu, and gift receivers
 * picked in SelectMemberActivity directly or through SearchMemberActivity. Each test signs in
 * through Square, enters square 1001 and reaches the member screen by openMembers. Expected names
 * come from the backend's groupMemberPage, so the lists are checked against what the backend holds
 * rather than fixed values. Tests that need two users sign in twice: signIn closes the first
 * user's screens and logs the IM out before the second.
 */
package com.fenlavia.moyan.square

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.find
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.tencent.TencentManager
import backend.Backend
import com.fenlavia.moyan.ui.activity.chat.group.SquareMemberActivity
import com.fenlavia.moyan.ui.popup.BaseBottomPopup
import com.fenlavia.moyan.widget.SearchEditTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import com.fenlavia.moyan.ui.activity.chat.group.SearchMemberActivity
import com.fenlavia.moyan.ui.activity.chat.group.SelectMemberActivity
import com.fenlavia.moyan.ui.activity.chat.group.SelectMemberActivityContract
import com.fenlavia.moyan.ui.activity.chat.group.SelectMemberArg

@RunWith(RobolectricTestRunner::class)
class SquareMemberTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() {
        Square.close()
        TestSupport.closeScreens()
    }

    /** The names on the backend's member page of the first square for [gender] (1 boys, 0 girls), newest first. */
    private fun backendNames(gender: Int) = TestSupport.post("api/app/group/groupMemberPage", """{"groupId":"1001","gender":$gender,"page":1,"size":20}""", MMKVUtils.userToken)
        .getAsJsonObject("data").getAsJsonArray("records").map { it.asJsonObject.get("name").asString }

    /** The name on each member row (the list may end with a footer). */
    private fun names(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.indices.map { Square.row(list, it).findViewById<TextView>(R.id.tv_member_name).text.toString() }

    @Test
    fun memberListAndSearchShowTheMembersTheBackendHolds() {
        Square.signIn("13905000041", "阿西")
        val square = Square.enter()
        val members = openMembers(square)
        // Two recycler_list views are expected in view order, boys' page first and girls' second;
        // with fewer the destructuring throws.
        val (boys, girls) = Square.findAll(members.window.decorView) { it.id == R.id.recycler_list }.map { it as RecyclerView }
        TestSupport.waitUntil { boys.adapter!!.itemCount > 0 }
        // the page under the indicator is laid out, not squeezed to nothing
        assertTrue(boys.isShown && boys.height > 0)
        // The whole list is compared, order included, with the backend's first page for gender 1.
        assertEquals(backendNames(1), names(boys))
        assertEquals("阿西", names(boys).first())
        // Switching the pager to page 1 shows the girls' list; its adapter is only read after the
        // wait below sees items.
        members.findViewById<ViewPager>(R.id.view_pager_member).currentItem = 1
        TestSupport.waitUntil { girls.adapter!!.itemCount > 0 }
        assertEquals(backendNames(0), names(girls))
        // containsAll lets other members share the list without failing the check.
        assertTrue(names(girls).containsAll(listOf("小鹿", "柚子", "星星", "木木")))

        // getEdTextView gives the inner text field; onEditorAction with IME_ACTION_SEARCH runs the
        // search as the keyboard's search key would.
        val search = members.findViewById<SearchEditTextView>(R.id.action_member_ed_search).getEdTextView()
        val results = members.findViewById<RecyclerView>(R.id.container_presenter)
        search.setText("阿哲")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestSupport.waitUntil { results.visibility == View.VISIBLE }
        assertEquals(listOf("阿哲"), names(results))

        // A name with no match hides the results (GONE) and the member lists behind them show
        // again.
        search.setText("没有这个人")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestSupport.waitUntil { results.visibility == View.GONE }
        assertTrue(members.findViewById<View>(R.id.rl_member_container).visibility == View.VISIBLE)
    }

    /**
     * The title bar's right icon opens a bottom popup; its first row starts SquareMemberActivity,
     * which start() builds from the started intent.
     */
    private fun openMembers(square: com.fenlavia.moyan.ui.activity.chat.group.ChatSquareActivity): SquareMemberActivity {
        square.binding.titleBarGroupChat.rightIcon.tap()
        TestSupport.waitUntil { square.window.decorView.find { it is BaseBottomPopup } != null }
        Square.click(Square.popup<BaseBottomPopup>(square).find { it is RecyclerView } as RecyclerView, 0)
        return Square.start(SquareMemberActivity::class.java)
    }

    @Test
    fun kingMutesAMemberWhoThenCannotSend() {
        // 小林 enters the square first so he is among its members when the second user opens the
        // list.
        Square.signIn("13905000081", "小林")
        val member = Backend.byMobile("13905000081")!!.id.toString()
        Square.enter()
        Square.signIn("13905000082", "国王")
        // The level is set before entering, so the member screen is opened as that level.
        Backend.byMobile("13905000082")!!.vipLevel = 6
        val members = openMembers(Square.enter())
        val boys = members.window.decorView.find { it.id == R.id.recycler_list } as RecyclerView
        TestSupport.waitUntil { Square.rows(boys).any { "小林" in it } }
        // Rows are read again at once to find 小林's index, as a row view is reused for other
        // positions.
        Square.click(boys, Square.rows(boys).indexOfFirst { "小林" in it })
        TestSupport.waitUntil { members.window.decorView.find { it is BaseBottomPopup } != null }
        val menu = Square.popup<BaseBottomPopup>(members).find { it is RecyclerView } as RecyclerView
        Square.click(menu, Square.rows(menu).indexOfFirst { "禁言" in it })
        var muteUntil = 0L
        // TencentManager reports the mute's end in seconds, so the wait passes only once it lies
        // past the current time in seconds.
        TestSupport.waitUntil { TencentManager.loadGroupMembersInfo("1001", member) { muteUntil = it }; muteUntil > System.currentTimeMillis() / 1000 }

        // Signed in again as 小林, the square's input and send button are disabled and a chat row
        // tells of the mute.
        Square.signIn("13905000081", "小林")
        val square = Square.enter()
        TestSupport.waitUntil { !square.binding.containerChatGroupInput.chatMessageInput.isEnabled }
        assertTrue(!square.binding.containerChatGroupInput.actionSendMsg.isEnabled)
        assertTrue(Square.rows(square.binding.recyclerChatGroup).any { row -> row.any { "被禁言" in it } })
    }

    @Test
    fun kingKicksAMemberFoundBySearch() {
        Square.signIn("13905008301", "柳岸")
        Square.enter()
        Square.signIn("13905008302", "国王")
        Backend.byMobile("13905008302")!!.vipLevel = 6
        val members = openMembers(Square.enter())
        val search = members.findViewById<SearchEditTextView>(R.id.action_member_ed_search).getEdTextView()
        val results = members.findViewById<RecyclerView>(R.id.container_presenter)
        search.setText("柳岸")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestSupport.waitUntil { results.visibility == View.VISIBLE }
        Square.click(results, 0)
        TestSupport.waitUntil { members.window.decorView.find { it is BaseBottomPopup } != null }
        val menu = Square.popup<BaseBottomPopup>(members).find { it is RecyclerView } as RecyclerView
        // The menu row is found by its 踢出房间 text, not by a fixed position.
        Square.click(menu, Square.rows(menu).indexOfFirst { "踢出房间" in it })
        // the kicked member's row leaves the results
        TestSupport.waitUntil { names(results).isEmpty() }
    }

    @Test
    fun giftReceiversArePickedFromTheMembersAndFromASearch() {
        Square.signIn("13905000101", "阿秋")
        val contract = SelectMemberActivityContract()
        // Each call builds a fresh SelectMemberActivity from the contract's intent for group 1001,
        // as the gift panel would launch it.
        fun select() = Square.build(SelectMemberActivity::class.java, contract.createIntent(RuntimeEnvironment.getApplication(), SelectMemberArg("1001", true, 20)))
        // parseResult reads the screen's result code and intent; !! fails the test if no pick came
        // back.
        fun picked(screen: android.app.Activity) = contract.parseResult(shadowOf(screen).resultCode, shadowOf(screen).resultIntent)!!.map { it.name }
        val first = select()
        val boys = first.window.decorView.find { it.id == R.id.recycler_list } as RecyclerView
        // height > 0 makes sure the list is laid out before its rows are read and tapped.
        TestSupport.waitUntil { boys.height > 0 && Square.rows(boys).any { "晚风" in it } }
        Square.click(boys, Square.rows(boys).indexOfFirst { "晚风" in it })
        val confirm = first.findViewById<TextView>(R.id.action_select_num)
        assertEquals("确认（1）", confirm.text.toString())
        confirm.tap()
        assertEquals(listOf("晚风"), picked(first))

        val second = select()
        val search = second.findViewById<SearchEditTextView>(R.id.action_member_ed_search).getEdTextView()
        search.setText("阿哲")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A search here starts SearchMemberActivity instead of filtering in place; waitForStart
        // returns its intent so it can be built.
        val searchIntent = TestSupport.waitForStart(SearchMemberActivity::class.java)
        val found = Square.build(SearchMemberActivity::class.java, searchIntent)
        val results = found.findViewById<RecyclerView>(R.id.recycler_search_member)
        TestSupport.waitUntil { (results.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        Square.click(results, 0)
        // 确认（1） reads at the top, in the title bar's row, over the results; a finger's touch on it hands the pick back
        val bar = found.findViewById<View>(R.id.title_bar_search_member)
        val done = found.findViewById<TextView>(R.id.action_select_num)
        assertEquals("确认（1）", done.text.toString())
        // The title bar sits at the top, the button within it and the results below it.
        assertTrue(bar.top == 0 && done.top >= bar.top && done.bottom <= bar.bottom && results.top >= bar.bottom)
        done.touch()
        // The search screen's result is handed back to the picker as the framework would, and the
        // picker then finishes with that pick.
        shadowOf(second).receiveResult(searchIntent, shadowOf(found).resultCode, shadowOf(found).resultIntent)
        assertTrue(second.isFinishing)
        assertEquals(listOf("阿哲"), picked(second))
    }
}
