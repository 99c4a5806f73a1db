/*
 * Tests the user search flow under Robolectric against the in-process backend that is started
 * before each test. Each test logs in with its own mobile number and opens the search screen from
 * the main screen. It then types a keyword or confirms the filters, and reads the names on the
 * result screen. Each next screen is built from the intent the previous tap started, so the tap
 * must come before the request for that screen.
 */
package com.fenlavia.moyan.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.find
import com.fenlavia.moyan.bean.index.IndexRecommendInfo
import com.fenlavia.moyan.bean.search.SearchHistoryInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.search.SearchActivity
import com.fenlavia.moyan.ui.activity.search.SearchResultActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.widget.SearchEditTextView
import backend.Backend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    /** Logs in, opens the main screen and its search entry on the home tab. */
    private fun openSearch(mobile: String, ready: (() -> Boolean)? = null): SearchActivity {
        TestSupport.login(mobile)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A ready check sends the test to the fifth bottom tab (index 4) until the check holds,
        // then back to the first tab (index 0), where the search entry is.
        if (ready != null) {
            // the user's VIP level is stored when the mine tab loads the profile
            val tabs = main.findViewById<RecyclerView>(R.id.recycler_bottom_tab)
            tabs.getChildAt(4).tap()
            TestSupport.waitUntil(done = ready)
            tabs.getChildAt(0).tap()
        }
        main.findViewById<View>(R.id.action_index_search).tap()
        // waitForStart returns the intent the tap started, so the search screen gets the extras
        // the app passed.
        return Robolectric.buildActivity(SearchActivity::class.java, TestSupport.waitForStart(SearchActivity::class.java)).setup().get()
    }

    /** Starts the result screen the search opened and waits for its first page. */
    private fun results(): RecyclerView {
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, TestSupport.waitForStart(SearchResultActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_base)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as BaseQuickAdapter<IndexRecommendInfo, *>
        // Results arrive asynchronously, and a search that returns nothing keeps this waiting.
        TestSupport.waitUntil { adapter.data.isNotEmpty() }
        // Runs main-looper work due within the next 100 ms before callers look up rows by adapter
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list
    }

    /**
     * Names come from the adapter's data rather than from views, so rows that are not laid out
     * still count.
     */
    private fun RecyclerView.names() = (adapter as BaseQuickAdapter<*, *>).data.map { (it as IndexRecommendInfo).userBasic.name }

    @Test
    fun searchByNameFindsUserAndOpensPersonalCentre() {
        val search = openSearch("13914000011")
        search.findViewById<SearchEditTextView>(R.id.action_ed_search).setText("柚子")
        search.findViewById<View>(R.id.action_do_search).tap()
        val list = results()
        assertEquals(listOf("柚子"), list.names())
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val centre = Robolectric.buildActivity(PersonalCenterActivity::class.java, TestSupport.waitForStart(PersonalCenterActivity::class.java)).setup().get()
        val name = centre.findViewById<TextView>(R.id.tv_home_page_user_name)
        TestSupport.waitUntil { name.text == "柚子" }
    }

    @Test
    fun searchIsKeptInHistory() {
        val search = openSearch("13914000012")
        val box = search.findViewById<SearchEditTextView>(R.id.action_ed_search)
        box.setText("晚风")
        // 3 is EditorInfo.IME_ACTION_SEARCH, so this search goes through the keyboard's search key
        // instead of the search button.
        box.getEdTextView().onEditorAction(3)
        assertEquals(listOf("晚风"), results().names())
        // One history row for the keyword; the same search stored twice would give 2.
        assertEquals(1, LitePal.where("content = ?", "晚风").find(SearchHistoryInfo::class.java).size)
    }

    @Test
    fun confirmWithoutFiltersListsEveryonePageByPage() {
        val search = openSearch("13914000013")
        search.findViewById<View>(R.id.action_filter_confirm).tap()
        val list = results()
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Each poll scrolls to the last item so the load-more module asks for the next page, and
        // the loop ends once it reports End.
        TestSupport.waitUntil {
            list.scrollToPosition(adapter.itemCount - 1)
            adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
        }
        // With no keyword and no filters, the list equals every backend user except the signed-in
        // one and those without a completed profile, in the backend map's order.
        assertEquals(Backend.users.values.filter { it.id != MMKVUtils.userId && it.profileCompleted }.map { it.name }, list.names())
    }

    @Test
    fun confirmSendsTheTypedKeyword() {
        val search = openSearch("13914000017")
        search.findViewById<SearchEditTextView>(R.id.action_ed_search).setText("柚子")
        // Confirming the filters still carries the typed text: only 柚子 comes back, not the full
        // list.
        search.findViewById<View>(R.id.action_filter_confirm).tap()
        assertEquals(listOf("柚子"), results().names())
    }

    @Test
    fun filterBelowVipLevelIsRefused() {
        // 13800000002 is a VIP of level 1, below the level the advanced filters need
        val search = openSearch("13800000002") { LitePalUtils.getUserDao().vipLevel == 1 }
        search.findViewById<View>(R.id.action_filter_marriage).tap()
        // The refusal appears as a CenterTipPopup in the window's decor view, and the !! fails the
        // test if none was added.
        val tip = (search.window.decorView as ViewGroup).find(CenterTipPopup::class.java)!!
        assertTrue(tip.findViewById<TextView>(R.id.tv_tip_content).text.endsWith("及以上贵族可享受高级筛选"))
    }

}
