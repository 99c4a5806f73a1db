/*
 * Checks the backpack, car barn, car preview and mall screens against the fake backend's items.
 * Tests reach the screens through the mine tab or build them directly. They then wait until lists
 * are laid out and show the expected names, dates or numbers. The backpack test selects each tab
 * in turn, asks the backpack API for the matching item type, and requires the page to list exactly
 * those items by name.
 */
package com.fenlavia.moyan.mine

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.bean.carbarn.CarBarnInfo
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.ui.activity.carbarn.CarBarnDetailActivity
import com.fenlavia.moyan.ui.activity.carbarn.MineCarBarnActivity
import com.fenlavia.moyan.ui.activity.mine.MinePackageActivity
import com.fenlavia.moyan.ui.activity.mine.ShopMallActivity
import com.fenlavia.moyan.ui.fragment.PackageBubbleFragment
import com.fenlavia.moyan.ui.fragment.PackageCarFragment
import com.fenlavia.moyan.ui.fragment.PackageGiftFragment
import com.fenlavia.moyan.ui.fragment.PackageHeadFragment
import com.fenlavia.moyan.ui.fragment.PackagePropFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PackageTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    @Test
    fun packageListsWhatTheBackendHolds() {
        val token = TestSupport.login("13911000501").authorizedKey
        val (_, mine) = openMineTab()
        mine.requireView().findViewById<View>(R.id.action_mine_backpack).tap()
        val pack = next(MinePackageActivity::class.java)
        val tabs = pack.findViewById<TabLayout>(R.id.tab_layout_package)
        val pager = pack.findViewById<ViewPager>(R.id.view_pager_package)
        // Pairs each page fragment with the item type its backpack query uses; the position in
        // this list is the tab index.
        val pages = listOf(PackageCarFragment::class.java to 2, PackageHeadFragment::class.java to 4, PackageBubbleFragment::class.java to 3,
            PackageGiftFragment::class.java to 7, PackagePropFragment::class.java to 8)
        pages.forEachIndexed { tab, (page, itemType) ->
            tabs.getTabAt(tab)!!.select()
            // An item's label is its name, or its title where it has no name.
            val held = TestSupport.post("api/app/backpack/myBackpack", """{"itemType":$itemType}""", token).getAsJsonArray("data")
                .map { it.asJsonObject.let { x -> (x.get("name") ?: x.get("title")).asString } }
            // With an empty backpack, the check below would pass without testing anything.
            assertTrue(held.isNotEmpty())
            TestSupport.waitUntil {
                val list = pack.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view as? RecyclerView
                // The page must be laid out, hold as many rows as the backend returned, and show
                // every returned label.
                list != null && list.height > 0 && list.adapter!!.itemCount == held.size && held.all { name -> texts(list).any { it.contains(name) } }
            }
        }
        // Selecting the last of the five tabs leaves the pager on index 4.
        assertEquals(4, pager.currentItem)
    }

    @Test
    fun myCarsShowTheCarHeld() {
        TestSupport.login("13911000502")
        val cars = Robolectric.buildActivity(MineCarBarnActivity::class.java).setup().get()
        val list = cars.findViewById<RecyclerView>(R.id.recycler_car_barn)
        // the adapter counts its empty view as a row until the list arrives
        TestSupport.waitUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        // the car is the content of the pull-to-refresh, not beside it under its "content view is empty" notice
        assertTrue(texts(list.row(0)).contains("小黄鸭") && cars.window.decorView.findText(cars.getString(R.string.srl_content_empty)) == null)
        // its expiry is a real date from today on, as the app formats it (yyyy-MM-dd到期)
        val expiry = list.row(0).findViewById<TextView>(R.id.tv_car_content).text.toString()
        // Both strings use the ISO yyyy-MM-dd form, so comparing the first ten characters as text
        // orders them by date; an expiry falling today passes.
        assertTrue(expiry, Regex("\\d{4}-\\d{2}-\\d{2}到期").matches(expiry) && expiry.take(10) >= LocalDate.now().toString())
        // the backpack (mine tab → 背包) shows the same car with the same expiry, the one recorded when the car was got
        openMineTab().second.requireView().findViewById<View>(R.id.action_mine_backpack).tap()
        val pack = next(MinePackageActivity::class.java)
        // The lookup uses the exact expiry text, so the backpack must show the same date.
        TestSupport.waitUntil { pack.window.decorView.findText(expiry) != null }
    }

    @Test
    fun carPreviewEndsForAUserWithoutAvatar() {
        TestSupport.login("13911000504")
        // Opens, from the car barn screen, the detail of a level-20 car with an SVGA animation,
        // for a user who has set no avatar.
        CarBarnDetailActivity.actionStart(Robolectric.buildActivity(MineCarBarnActivity::class.java).setup().get(), CarBarnInfo(CarBarnInfo.CarType("小黄鸭", dynamicIcon = "svg_guard.svga", level = 20)))
        val preview = next(CarBarnDetailActivity::class.java).findViewById<View>(R.id.action_preview_car_barn).apply { tap() }
        // the car plays with no portrait and the preview can be tapped again
        TestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); preview.isEnabled }
    }

    @Test
    fun mallListsEachKindOfRareNumberUnderItsTab() {
        TestSupport.login("13911000503")
        val (_, mine) = openMineTab()
        mine.requireView().findViewById<View>(R.id.action_goto_mall).tap()
        val mall = next(ShopMallActivity::class.java)
        // A number counts as shown when some view under the mall window displays it.
        val shown = { number: String -> mall.window.decorView.findText(number) != null }
        TestSupport.waitUntil { shown("123456") }
        // Tapping the tab label switches the list, where 888888 must then show up.
        mall.window.decorView.findText("炸弹号")!!.tap()
        TestSupport.waitUntil { shown("888888") }
    }
}
