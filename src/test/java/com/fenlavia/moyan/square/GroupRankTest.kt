package com.fenlavia.moyan.square

import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.tap
import backend.Backend
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenlavia.moyan.bean.chat.group.GroupRankData
import androidx.viewpager.widget.ViewPager
import com.fenlavia.moyan.find
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.ui.activity.chat.GroupRankActivity
import org.junit.After
import android.widget.TextView
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import java.time.Duration
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupRankTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() {
        Square.close()
        TestSupport.closeScreens()
    }

    @Test
    fun rankShowsEntriesInOrder() {
        Square.signIn("13905000051", "阿南")
        // 阿南 gives 阿北 two 皇冠 (5200 coins each): 阿南 leads the 财富 rank with 10400, 阿北 the 魅力 rank
        val receiver = Backend.newUser("13905000052").apply { name = "阿北" }
        TestSupport.post("api/app/group/joinGroup", """{"imId":"1001"}""", Backend.issueToken(receiver))
        Backend.byMobile("13905000051")!!.goldCoin = 10400
        TestSupport.post("api/app/group/giveGiftV2", """{"giftId":10,"qty":2,"toUserIds":"${receiver.id}","have":false}""", MMKVUtils.userToken)
        fun entries(secondary: Int) = TestSupport.post("api/app/family/getFamilyAndGroupTopTen", """{"type":0,"secondary":$secondary,"familyId":"1001","page":1,"size":10}""", MMKVUtils.userToken)
            .getAsJsonObject("data").getAsJsonArray("rankingDetails").map { it.asJsonObject }
        // 阿南 writes 阿北 one message more than the closest pair's intimacy: their pair leads the 亲密 rank with that many
        val lead = entries(2)[0].get("intimacy").asInt + 1
        repeat(lead) { TestSupport.post("api/app/pm/sendMsg", """{"receivers":"${receiver.id}","type":300,"msg":"hi"}""", MMKVUtils.userToken) }
        val square = Square.enter()
        // the title bar shows the top member's avatar once the rank has loaded: the way to the rank
        TestSupport.waitUntil { Square.frame(); square.binding.titleBarGroupChat.rankContainer.width > 0 }
        // 排行榜 names the way: a touch on the word opens the rank
        square.binding.titleBarGroupChat.rankContainer.findText("排行榜")!!.touch()
        val rank = Square.start(GroupRankActivity::class.java)
        val list = rank.window.decorView.find { it.id == R.id.rv_list } as RecyclerView
        TestSupport.waitUntil { list.adapter!!.itemCount > 1 }
        val entries = entries(0)
        // a member without a nickname shows as 神秘人
        fun name(e: com.google.gson.JsonObject) = e.get("nickName").asString.ifEmpty { "神秘人" }
        // what the list's first screen shows: the three at the top and the rows below them, each with name and value
        fun shown(screen: String): List<String> {
            TestSupport.screenshot(rank, screen) // drawing the window also moves the pager on to the page picked
            val pager = rank.findViewById<View>(R.id.view_pager_rank)
            val frame = Rect().also { pager.getGlobalVisibleRect(it) }
            return Square.findAll(pager) { v -> val r = Rect(); v is TextView && v.isShown && v.getGlobalVisibleRect(r) && r.width() == v.width && r.height() == v.height && frame.contains(r) }
                .map { (it as TextView).text.toString() }
        }
        fun field(e: com.google.gson.JsonObject, key: String) = e.get(key).asString
        TestSupport.waitUntil { shown("group-rank").containsAll(entries.take(3).map(::name) + entries.take(3).map { field(it, "contribution") } + listOf(name(entries[3]), "财富指数:${field(entries[3], "contribution")}")) }
        // the first of a page's three at the top: name and value
        fun head(page: Int) = Square.row((rank.findViewById<ViewPager>(R.id.view_pager_rank).adapter as BaseFragmentPagerAdapter).getItem(page).requireView()
            .find { it.id == R.id.rv_list } as RecyclerView, 0)
        fun top(page: Int) = head(page).let { h -> listOf(R.id.tv_rank_name_one, R.id.tv_rank_vale_one).map { h.findViewById<TextView>(it).text.toString() } }
        assertEquals(listOf("阿南", "10400"), top(0))
        val head = Square.row(list, 0)
        fun text(id: Int) = head.findViewById<TextView>(id).text.toString()
        assertEquals(entries.take(3).map(::name), listOf(R.id.tv_rank_name_one, R.id.tv_rank_name_two, R.id.tv_rank_name_three).map(::text))
        assertEquals(entries.take(3).map { it.get("contribution").asString }, listOf(R.id.tv_rank_vale_one, R.id.tv_rank_vale_two, R.id.tv_rank_vale_three).map(::text))
        // the podium's marks tell first, second and third apart by colour, the same over each place and at its avatar
        fun colours(vararg ids: Int, row: View = head) = ids.map { (row.findViewById<View>(it).background as? BitmapDrawable)?.bitmap?.getPixel(0, 0) }
        val marks = colours(R.id.iv_rank_1, R.id.iv_rank_2, R.id.iv_rank_3)
        assertEquals(3, marks.filterNotNull().distinct().size)
        assertEquals(marks, colours(R.id.iv_number_one, R.id.iv_number_two, R.id.iv_number_three))
        entries.drop(3).forEachIndexed { i, e ->
            val row = Square.texts(Square.row(list, i + 1))
            assertTrue(row.toString(), row.containsAll(listOf("${i + 4}", name(e), "财富指数:${e.get("contribution").asString}", "${Backend.users[e.get("userId").asInt]!!.age}")))
        }
        // the tabs switch the list: 魅力 values, then the 亲密 pairs
        rank.findViewById<RadioButton>(R.id.rb_charm_rank).tap()
        val charm = entries(1)
        TestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); "魅力指数:${field(charm[3], "glamour")}" in shown("group-rank-charm") }
        assertEquals(listOf("阿北", "10400"), top(1))
        assertFalse(rank.findViewById<RadioButton>(R.id.rb_rich_rank).isChecked)
        rank.findViewById<RadioButton>(R.id.rb_affectionate_rank).tap()
        val love = entries(2)
        TestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shown("group-rank-love").containsAll(listOf(field(love[0], "friendName"), field(love[0], "intimacy"), field(love[3], "friendName"), "亲密度:${field(love[3], "intimacy")}")) }
        assertEquals(listOf("阿南", "$lead"), top(2))
        // the 亲密 podium marks its places in the same colours: over each place, at the member and at the friend
        listOf(intArrayOf(R.id.iv_rank_1, R.id.iv_rank_2, R.id.iv_rank_3), intArrayOf(R.id.iv_number_one, R.id.iv_number_two, R.id.iv_number_three),
            intArrayOf(R.id.iv_friend_rank_1, R.id.iv_friend_rank_2, R.id.iv_friend_rank_3)).forEach { assertEquals(marks, colours(*it, row = head(2))) }
        // back on 财富, its page built again: the top three on top again, the list from rank 4 once
        rank.findViewById<RadioButton>(R.id.rb_rich_rank).tap()
        TestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); "财富指数:${field(entries[3], "contribution")}" in shown("group-rank") }
        assertEquals(listOf("阿南", "10400"), top(0))
        val rich = (rank.findViewById<ViewPager>(R.id.view_pager_rank).adapter as BaseFragmentPagerAdapter).getItem(0).requireView().find { it.id == R.id.rv_list } as RecyclerView
        val ids = (rich.adapter as BaseQuickAdapter<*, *>).data.map { (it as GroupRankData).userId }
        assertEquals(entries.drop(3).map { it.get("userId").asInt }, ids.take(entries.size - 3))
        assertEquals(ids.distinct(), ids)
        // 返回 lies over its square: a touch on the word leaves the rank
        rank.window.decorView.findText("返回")!!.touch()
        assertTrue(rank.isFinishing)
    }

    @Test
    fun fewPairsShowWordsUnderTheTop() {
        Square.signIn("13905000053", "阿西")
        // 同城交友 has no one else: its 亲密 rank has no pair, its three at the top stand empty
        val square = Square.enter(position = 1)
        TestSupport.waitUntil { Square.frame(); square.binding.titleBarGroupChat.rankContainer.width > 0 }
        square.binding.titleBarGroupChat.rankContainer.findText("排行榜")!!.touch()
        val rank = Square.start(GroupRankActivity::class.java)
        rank.findViewById<RadioButton>(R.id.rb_affectionate_rank).tap()
        val love = (rank.findViewById<ViewPager>(R.id.view_pager_rank).adapter as BaseFragmentPagerAdapter).getItem(2)
        // the empty list below says so in words
        TestSupport.waitUntil { Square.frame(); love.view?.findText("暂无数据") != null }
    }
}
