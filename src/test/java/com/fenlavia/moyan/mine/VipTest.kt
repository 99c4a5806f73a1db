/*
 * Exercises the member screens against the test backend, with vipLevel set directly on the backend
 * user. The first test checks the layout of the six privilege rows, the refusal tips with the
 * level index each one opens, and a plan on the 帝皇 page opening payment. The second test taps two
 * rows at once and checks that both are stored. The others check the level names on the tabs, and
 * the member page for a non-member and for levels 3 and 5. That includes the name's contrast on
 * the card.
 */
package com.fenlavia.moyan.mine

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import backend.Backend
import com.fenlavia.moyan.find
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.ui.activity.mine.MineVipActivity
import com.fenlavia.moyan.ui.activity.mine.SettingActivity
import com.fenlavia.moyan.ui.activity.mine.VipCenterActivity
import com.fenlavia.moyan.ui.activity.mine.VipSpecialActivity
import com.fenlavia.moyan.ui.popup.PaymentPopup
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    @Test
    fun privilegeSwitchIsRefusedBelowEarl() {
        val token = TestSupport.login("13911000401").authorizedKey
        val (_, mine) = openMineTab()
        mine.requireView().findViewById<View>(R.id.action_goto_setting).tap()
        next(SettingActivity::class.java).findViewById<RecyclerView>(R.id.recycler_setting).row(2).tap()
        val special = next(VipSpecialActivity::class.java)
        val list = special.findViewById<RecyclerView>(R.id.recycler_vip_special)
        // A user of the default level sees all six privilege rows together with the recharge
        // button checked next.
        TestSupport.waitUntil { list.adapter!!.itemCount == 6 }
        assertEquals(View.VISIBLE, special.findViewById<View>(R.id.action_recharge_vip).visibility)
        // each row reads its title, then its description, with its switch beside them at the row's end
        val onScreen = { v: View -> IntArray(2).also(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        for (i in 0 until 6) {
            val row = list.row(i).let(onScreen)
            val (title, des, switch) = listOf(R.id.tv_hiding_title, R.id.tv_hiding_des, R.id.switch_hiding_visit).map { onScreen(list.row(i).findViewById(it)) }
            // The message prints all four rectangles, so a failing row shows its actual geometry.
            assertTrue("row $i: $title $des $switch in $row", title.bottom <= des.top && switch.left >= maxOf(title.right, des.right)
                && switch.right == row.right && switch.top < des.bottom && switch.bottom > title.top && row.contains(switch))
        }

        // a finger on the switch reaches its row
        list.row(0).findViewById<View>(R.id.switch_hiding_visit).touch()
        // Touching row 0's switch must bring up the 伯爵 tip and leave the switch off.
        assertTrue(texts(special.window.decorView).contains("伯爵及以上才能设置"))
        assertFalse(list.row(0).findViewById<SwitchMaterial>(R.id.switch_hiding_visit).isChecked)
        val held = TestSupport.post("api/app/setting/getMyVipPrivilege", "{}", token).getAsJsonArray("data")
        // Every privilege stays at status 0 on the backend after the refused touch.
        assertTrue(held.all { it.asJsonObject.get("status").asInt == 0 })
        special.findViewById<View>(R.id.tv_tip_confirm).tap()
        // The tip's confirm opens the member center at index 2, the level the first row needs.
        assertEquals(2, TestSupport.waitForStart(VipCenterActivity::class.java).getIntExtra("extra_select_index", -1))

        // Row 5 needs 帝皇, and its tip sends the member center to index 6.
        list.row(5).tap()
        assertTrue(texts(special.window.decorView).contains("帝皇才能设置"))
        special.findViewById<View>(R.id.tv_tip_confirm).tap()
        val request = TestSupport.waitForStart(VipCenterActivity::class.java)
        assertEquals(6, request.getIntExtra("extra_select_index", -1))

        // the 帝皇 page under the indicator shows its plans, and a plan tapped opens the payment
        val center = Robolectric.buildActivity(VipCenterActivity::class.java, request).setup().get()
        // This is the tag a FragmentPagerAdapter gives its pages, android:switcher with the pager
        // id and position. The page exists only once the pager has made position 6.
        val page = { center.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vip_center_viewpager}:6")?.view }
        TestSupport.waitUntil { (page()?.findViewById<RecyclerView>(R.id.recycler_vip_recharge)?.adapter?.itemCount ?: 0) > 0 }
        val plan = page()!!.findViewById<RecyclerView>(R.id.recycler_vip_recharge).row(0)
        // The plan must actually be on screen with a height, not only bound, before it is tapped.
        assertTrue(plan.isShown && plan.height > 0)
        plan.tap()
        TestSupport.waitUntil { center.window.decorView.find(PaymentPopup::class.java) != null }
    }

    @Test
    fun privilegeRowsTappedTogetherEachShowTheirOwnReply() {
        val token = TestSupport.login("13911000404").authorizedKey
        // The vipLevel is raised to 3 on the backend before the screen opens, so the first two
        // privileges are allowed.
        Backend.byMobile("13911000404")!!.vipLevel = 3
        val (_, mine) = openMineTab()
        mine.requireView().findViewById<View>(R.id.action_goto_setting).tap()
        next(SettingActivity::class.java).findViewById<RecyclerView>(R.id.recycler_setting).row(2).tap()
        val list = next(VipSpecialActivity::class.java).findViewById<RecyclerView>(R.id.recycler_vip_special)
        TestSupport.waitUntil { list.adapter!!.itemCount == 6 }
        // the second row is tapped in the same frame as the first, before the first reply is back
        val second = list.row(1)
        list.row(0).tap()
        // performClick runs the click at once, without waiting for the main looper, so both
        // requests are outstanding together.
        second.performClick()
        val on = { i: Int -> list.row(i).findViewById<SwitchMaterial>(R.id.switch_hiding_visit).isChecked }
        TestSupport.waitUntil { on(0) && on(1) }
        val held = TestSupport.post("api/app/setting/getMyVipPrivilege", "{}", token).getAsJsonArray("data")
        // Only the two tapped privileges are on, in row order, so neither reply overwrote the
        // other's row.
        assertEquals(listOf(1, 1, 0, 0, 0, 0), held.map { it.asJsonObject.get("status").asInt })
    }

    @Test
    fun levelsAreNamedOnceAsTheAppNamesThem() {
        TestSupport.login("13911000403")
        Backend.byMobile("13911000403")!!.vipLevel = 2
        val (_, mine) = openMineTab()
        mine.requireView().findViewById<View>(R.id.action_goto_vip_center).tap()
        val center = next(VipCenterActivity::class.java)
        // the tabs read the app's own list (the search filter's too): each level once, in order
        val indicator = center.findViewById<View>(R.id.vip_center_indicator)
        // Seven tab labels are awaited, and they must equal vipNameArray in content and order,
        // with no level repeated or missing.
        TestSupport.waitUntil { texts(indicator).size == 7 }
        assertEquals(center.resources.getStringArray(R.array.vipNameArray).toList(), texts(indicator))
        // a member of level 2 reads 男爵 in 我的贵族
        center.findViewById<View>(R.id.toolbar_right_edit).tap()
        val scroll = next(MineVipActivity::class.java).findViewById<View>(R.id.scroll_vip_container)
        // A level-2 member's page must name the level 男爵 somewhere in its scroll content.
        TestSupport.waitUntil { scroll.findText("男爵") != null }
    }

    @Test
    fun mineVipShowsMemberDetailsAndNonMemberText() {
        TestSupport.login("13911000402")
        // Each call builds a new member center and opens its member page. Each page therefore
        // loads the vipLevel the backend holds at that moment.
        val open = {
            Robolectric.buildActivity(VipCenterActivity::class.java).setup().get().findViewById<View>(R.id.toolbar_right_edit).tap()
            next(MineVipActivity::class.java)
        }
        val none = open()
        TestSupport.waitUntil { none.window.decorView.findText("您还不是贵族，快去开通，享受贵族特权吧") != null }
        // With no level, the page shows the non-member text and hides the details scroll.
        assertFalse(none.findViewById<View>(R.id.scroll_vip_container).isShown)

        Backend.byMobile("13911000402")!!.vipLevel = 3
        val scroll = open().findViewById<View>(R.id.scroll_vip_container)
        TestSupport.waitUntil { scroll.findText("子爵") != null }
        // Level 3 shows 3 of 6 privileges held, yet all six benefit rows are listed, the last one
        // included.
        assertNotNull(scroll.findText("专属特权(3/6)"))
        assertTrue(scroll.findViewById<RecyclerView>(R.id.recycler_mine_benefit).row(5).isShown)
        val benefit = scroll.findViewById<RecyclerView>(R.id.recycler_mine_benefit).row(0)
        // In each benefit row the title sits above its subtitle.
        assertTrue(benefit.findViewById<View>(R.id.tv_benefit_title).top < benefit.findViewById<View>(R.id.tv_benefit_subtitle).top)

        // a level-5 member's name is red: it reads on the card as the white name of level 3 does
        Backend.byMobile("13911000402")!!.vipLevel = 5
        val red = open().findViewById<View>(R.id.scroll_vip_container)
        TestSupport.waitUntil { red.findText("侯爵") != null }
        // The color is taken from the level-5 card, so the level-3 name is measured against that
        // same card color.
        val card = (red.findViewById<View>(R.id.iv_vip_bg).background as GradientDrawable).color!!.defaultColor
        // Both name colors must reach a contrast ratio of at least 4.5 against the card.
        assertTrue(listOf(scroll, red).all { ColorUtils.calculateContrast(it.findViewById<TextView>(R.id.tv_vip_name).currentTextColor, card) >= 4.5 })
    }
}
