/*
 * Robolectric tests that drive MainActivity's home tab against the in-process Backend that
 * TestSupport starts before each test and whose screens it closes after. Each test signs a user in
 * through TestSupport, builds MainActivity, finds the home fragments with a recursive fragment
 * search and reads their RecyclerView rows. TestSupport.waitUntil polls for network results and
 * for UI state that arrives asynchronously. The tests cover three things: the recommended list
 * loading page by page, whether the 电视墙 band's text is readable on its backdrop, and the
 * location-based 附近 and 同城 lists.
 */
package com.fenlavia.moyan.home

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.fenlavia.moyan.widget.IndexTvWallView
import javax.imageio.ImageIO
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.adapter.RecommendAdapter
import com.fenlavia.moyan.bean.index.IndexRecommendInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.ui.activity.live.LiveAudienceActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.fragment.home.HotFragment
import com.fenlavia.moyan.ui.fragment.home.NearByFragment
import com.fenlavia.moyan.ui.fragment.home.SameCityFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    /**
     * Searches depth-first: each fragment, then its child fragments, before moving to the next
     * sibling. It returns the first instance of cls, or null when no level holds one.
     */
    private fun <T : Fragment> List<Fragment>.find(cls: Class<T>): T? =
        firstNotNullOfOrNull { if (cls.isInstance(it)) cls.cast(it) else it.childFragmentManager.fragments.find(cls) }

    /**
     * requireView throws if the fragment's view is not created yet, so call this only after the
     * activity is set up.
     */
    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.recycler_list)

    /**
     * Casts every row to IndexRecommendInfo; a row of any other type throws ClassCastException.
     */
    private fun RecyclerView.names() = (adapter as BaseQuickAdapter<*, *>).data.map { (it as IndexRecommendInfo).userBasic.name }

    @Test
    fun homeTabShowsRecommendedUsersPageByPage() {
        // The signed-in user's id is kept so the expected list below can leave that user out.
        val me = TestSupport.login("13914000001").user.id
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.supportFragmentManager.fragments.find(HotFragment::class.java)!!.list()
        val adapter = list.adapter as RecommendAdapter
        // Waits for the first page of recommendations before checking rows.
        TestSupport.waitUntil { adapter.data.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame: the list lays out its rows
        // findViewByPosition returns null until a layout pass, which is why the looper idles on
        // the line above.
        assertEquals("小鹿", list.layoutManager!!.findViewByPosition(0)!!.findViewById<TextView>(R.id.tv_accost_name).text)
        // scrolling to the end loads the next pages until an empty one
        TestSupport.waitUntil {
            // Each poll scrolls to the last row, which starts the adapter's load-more; the status
            // becomes End only after a page comes back empty.
            list.scrollToPosition(adapter.itemCount - 1)
            adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
        }
        // The expected names follow Backend.users' iteration order, so this also asserts the order
        // in which pages arrive.
        val others = Backend.users.values.filter { it.id != me && it.profileCompleted }.map { it.name }
        assertEquals(others, adapter.data.map { it.userBasic.name })
    }

    @Test
    fun tvWallWordsReadOnItsBand() {
        val me = TestSupport.login("13914000003").user.id
        // a gift given: the home tab's 电视墙 band shows it
        Backend.users[me]!!.goldCoin = 5200
        // The giver's coins are set before the gift request, which carries the token stored by the
        // login above.
        TestSupport.post("api/app/group/giveGiftV2", """{"giftId":10,"qty":1,"toUserIds":"${Backend.users.keys.first { it != me }}","have":false}""", MMKVUtils.userToken)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val wall = main.findViewById<IndexTvWallView>(R.id.index_tv_wall)
        TestSupport.waitUntil { wall.isShown }
        // the giver has no avatar: the band still tells the gift
        TestSupport.waitUntil { wall.findViewById<TextView>(R.id.tv_wall_content).text.contains("1个[皇冠]") }
        // Reads only the pixel at (0,0) of the raw image, so the contrast check treats that colour
        // as the whole backdrop.
        fun backdrop(id: Int) = ImageIO.read(main.resources.openRawResource(id)).getRGB(0, 0)
        // the band's words and its 电视墙 button's word read on their backdrops
        assertTrue(ColorUtils.calculateContrast(wall.findViewById<TextView>(R.id.tv_wall_content).currentTextColor, backdrop(R.mipmap.img_tv_wall_default_bg)) >= 4.5)
        assertTrue(ColorUtils.calculateContrast(wall.findViewById<TextView>(R.id.action_tv_wall).currentTextColor, backdrop(R.drawable.shape_tv_wall_bg_x10)) >= 4.5)
    }

    @Test
    fun nearbyAndSameCityFollowTheLocation() {
        // 溪边晚照 is made an anchor and goes live (her phone's requests)
        val anchor = TestSupport.login("13914000031")
        Backend.users[anchor.user.id]!!.apply { name = "溪边晚照"; profileCompleted = true }
        // The audit is submitted before the room is started, both with the anchor's own key.
        TestSupport.post("wangsheng-live/liveRoom/submitLiveRoomAudit", "{}", anchor.authorizedKey)
        TestSupport.post("wangsheng-live/liveRoom/startLiveRoom", "{}", anchor.authorizedKey)
        // Signing in again makes the second phone the current user for the screens built below.
        TestSupport.login("13914000002")
        // the user allows location; the device finds none, so the app looks its IP up (北京)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val near = main.supportFragmentManager.fragments.find(NearByFragment::class.java)!!.list()
        TestSupport.waitUntil { near.names().isNotEmpty() }
        // The stored adCode is the one the IP lookup produced.
        assertEquals("110000", MMKVUtils.adCode)
        assertTrue(near.names().containsAll(listOf("小鹿", "晚风")))
        val sameCity = main.supportFragmentManager.fragments.find(SameCityFragment::class.java)!!
        sameCity.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_list).autoRefresh()
        // Idling 50 ms on each poll lets the refresh's posted callbacks and animation run.
        TestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); sameCity.list().names().isNotEmpty() }
        assertTrue("小鹿" in sameCity.list().names())
        assertFalse("晚风" in sameCity.list().names()) // lives in 上海
        // on 附近, her card shows her live; a finger on it enters her live room
        main.findViewById<View>(R.id.home_magic_indicator).findText("附近")!!.touch()
        val pager = main.findViewById<ViewPager>(R.id.home_view_pager)
        // With no frames drawn, computeScroll advances the pager by hand; scrollX equal to the
        // width means the second page sits fully in view (a width of 320 gives a scrollX of 320).
        TestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); pager.computeScroll(); pager.scrollX == pager.width }
        // Her card may be on a later page, so each poll scrolls to the end to load more.
        TestSupport.waitUntil { near.scrollToPosition(near.adapter!!.itemCount - 1); "溪边晚照" in near.names() }
        val at = near.names().indexOf("溪边晚照")
        near.scrollToPosition(at)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The holder exists only after the scroll and the idle have laid the row out; otherwise
        // this !! fails.
        val card = near.findViewHolderForAdapterPosition(at)!!.itemView
        assertTrue(card.findViewById<View>(R.id.svg_partying_state).isShown)
        card.touch()
        // The room id extra is checked against the anchor's user id.
        assertEquals(anchor.user.id, TestSupport.waitForStart(LiveAudienceActivity::class.java).getIntExtra("extra_room_id", 0))
    }
}
