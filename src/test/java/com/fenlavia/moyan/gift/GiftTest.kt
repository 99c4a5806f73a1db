/*
 * Robolectric UI tests of the gift and seal flows in a one-to-one chat and in the group square,
 * run against the in-process Backend. The private helpers drive the gift panel. openPanel opens
 * the panel, moves to the wanted page and taps the named cell. chooseGift goes on from there to
 * set a count, either preset or typed. The tests then check coin balances held in Backend.users,
 * the chat messages shown, on-screen geometry and text contrast ratios, where 4.5:1 is required
 * for words. The last test sends three RTM gift notices at once and checks that their animations
 * play one at a time.
 */
package com.fenlavia.moyan.gift

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import backend.Backend
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.find
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.square.Square
import com.fenlavia.moyan.ui.activity.chat.group.SelectMemberActivity
import com.blankj.utilcode.util.GsonUtils
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.push.RtmGiftNotice
import com.fenlavia.moyan.listener.CustomRtmClientListener
import com.fenlavia.moyan.rtmtutorial.RtmEngineClientListener
import io.agora.rtm.RtmClient
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.mine.row
import com.fenlavia.moyan.ui.activity.chat.ChatSingleActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.fragment.GiftListFragment
import com.fenlavia.moyan.ui.fragment.SealListFragment
import com.fenlavia.moyan.ui.fragment.gift.GiftDialogFragment
import com.fenlavia.moyan.ui.popup.RechargePopup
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

/**
 * Each test signs in with its own phone numbers, so the Backend.users records that one test
 * changes are not shared with another.
 */
@RunWith(RobolectricTestRunner::class)
class GiftTest {

    /**
     * Every test needs the backend running, because login, the gift list, balances and sending all
     * go through it.
     */
    @Before
    fun setUp() = TestSupport.startBackend()

    /**
     * JUnit runs this after every test, a failing one included.
     */
    @After
    fun tearDown() = TestSupport.closeScreens()

    /**
     * Walks the subtree depth-first and gathers the text of every TextView, EditText included.
     * Other leaves and null texts add nothing. A gift cell holding a name view and a price view
     * gives, for example, ["玫瑰", "10"].
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * The boolean that getGlobalVisibleRect returns is ignored, so the rect is used whatever
     * visibility was reported.
     */
    private fun View.rect() = Rect().also { getGlobalVisibleRect(it) }

    /**
     * This is a substring match over any gathered text, so "玫瑰" also matches "玫瑰 x10".
     */
    private fun shown(view: View, text: String) = texts(view).any { it.contains(text) }

    /** Opens the gift panel from the chat's bottom bar and clicks the item [name] on the page [page]. */
    private fun openPanel(chat: ChatSingleActivity, page: Class<out Fragment>, name: String): GiftDialogFragment {
        // This taps the fourth laid-out child of the bottom bar, so it depends on the order of
        // that bar's items.
        chat.findViewById<RecyclerView>(R.id.recycler_chat_bottom).getChildAt(3).tap()
        // Both are lateinit because they are assigned inside the waitUntil lambda. They hold the
        // values from the pass that returned true.
        lateinit var panel: GiftDialogFragment
        lateinit var list: RecyclerView
        // A pass returns false until the panel exists and the wanted page's list shows [name].
        TestSupport.waitUntil {
            // Until the dialog fragment tagged "fm" is added, the pass reports not ready.
            panel = chat.supportFragmentManager.findFragmentByTag("fm") as? GiftDialogFragment ?: return@waitUntil false
            // Only pages other than the gift list need a tab switch, to the third tab. This runs
            // on every pass that reaches it, and each time it idles the main looper for one
            // second.
            if (page != GiftListFragment::class.java) panel.view?.findViewById<TabLayout>(R.id.tab_layout_gift)?.getTabAt(2)?.select()?.also {
                // the page slides in: time passes and the pager scrolls as a frame draws it
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                panel.requireView().findViewById<View>(R.id.view_pager_gift).computeScroll()
            }
            // The page is found by type among the panel's child fragments. The trailing == true
            // turns a missing fragment, view or list into false.
            panel.childFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view
                ?.findViewById<RecyclerView>(R.id.recycler_gift_list)?.also { list = it }?.let { shown(it, name) } == true
        }
        (0 until list.childCount).map { list.getChildAt(it) }.first { shown(it, name) }.tap()
        return panel
    }

    /** Opens the gift panel from the chat's bottom bar, picks the ordinary gift [name] and the count [num] (preset or typed). */
    private fun chooseGift(chat: ChatSingleActivity, name: String, num: Int): GiftDialogFragment {
        val panel = openPanel(chat, GiftListFragment::class.java, name)
        // Tapping the count box opens the count chooser, which is read from the top window rather
        // than from the panel.
        panel.requireView().findViewById<View>(R.id.fl_gift_num).tap()
        lateinit var numList: RecyclerView
        // Elvis binds tighter than >, so a list that is not there yet counts as 0 children and the
        // wait goes on.
        TestSupport.waitUntil { TestSupport.topWindow().findViewById<RecyclerView>(R.id.recycler_gift_num)?.also { numList = it }?.childCount ?: 0 > 0 }
        // The match is on a whole text element, so for 10 the text "10" matches but "100" does
        // not. When no preset matches, the count is typed.
        val preset = (0 until numList.childCount).map { numList.getChildAt(it) }.firstOrNull { texts(it).contains("$num") }
        // each count and its name on one line
        if (preset != null) preset.apply { assertEquals(findViewById<View>(R.id.tv_gift_num).top, findViewById<View>(R.id.tv_gift_content).top) }.tap() else {
            TestSupport.topWindow().findViewById<View>(R.id.tv_gift_other_num).tap()
            TestSupport.waitUntil { TestSupport.topWindow().findViewById<EditText>(R.id.ed_input_gift_num) != null }
            // the field comes first, 确定 after it: below it or beside it
            val field = TestSupport.topWindow().findViewById<View>(R.id.ed_input_gift_num).also { it.tap() }.rect()
            val confirm = TestSupport.topWindow().findViewById<View>(R.id.action_send_gift_num).rect()
            // The confirm button passes if its top is at or below the field's bottom, or if its
            // left is at or past the field's right.
            assertTrue(confirm.top >= field.bottom || confirm.left >= field.right)
            TestSupport.topWindow().findViewById<EditText>(R.id.ed_input_gift_num).setText("$num")
            TestSupport.topWindow().findViewById<View>(R.id.action_send_gift_num).tap()
        }
        // Each path ends only when the panel's count label shows, for example, "10个".
        TestSupport.waitUntil { shown(panel.requireView().findViewById(R.id.tv_gift_num), "${num}个") }
        return panel
    }

    @Test
    fun giftOfCountInChatIsPaidAndShownToReceiver() {
        // a signs in last, so a is the signed-in sender, and b is the one who receives.
        val b = TestSupport.loginWithIm("13913000002")
        val a = TestSupport.loginWithIm("13913000001")
        Backend.users[a]!!.apply { goldCoin = 1000; name = "阿甲"; avatar = "${Backend.url()}static/avatar/$a.png" }
        Backend.users[b]!!.apply { name = "阿乙"; avatar = "${Backend.url()}static/avatar/$b.png" }
        val chat = TestSupport.openChat(b)
        // Ten 玫瑰 make the total "共100" checked below, so each costs 10. Sending takes 1000 − 100 =
        // 900.
        val panel = chooseGift(chat, "玫瑰", 10)
        // the picked 玫瑰 stands apart from the other gifts, and its name and price read on it over the white sheet
        val gifts = panel.childFragmentManager.fragments.first { it is GiftListFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_gift_list)
        val cells = (0 until gifts.childCount).map { gifts.getChildAt(it).findViewById<View>(R.id.ll_gift_container) }
        // single() requires exactly one cell with a background, the picked one. The check
        // cells.size > 1 makes sure there is something it stands apart from.
        val picked = cells.single { it.background != null }.also { assertTrue(shown(it, "玫瑰") && cells.size > 1) }
        // The fill may be translucent, so it is composited over white. A null color becomes
        // transparent and leaves plain white.
        val under = ColorUtils.compositeColors((picked.background as GradientDrawable).color?.defaultColor ?: Color.TRANSPARENT, Color.WHITE)
        assertTrue(listOf(R.id.tv_gift_name, R.id.tv_gift_amount).all { ColorUtils.calculateContrast(picked.findViewById<TextView>(it).currentTextColor, under) >= 4.5 })
        // The balance is loaded through the backend, so the test waits for "1000" before it sends.
        TestSupport.waitUntil { panel.view?.findViewById<TextView>(R.id.tv_account_balance)?.text == "1000" }
        assertTrue(shown(panel.requireView().findViewById(R.id.rl_gift_bottom_container), "共100"))
        panel.requireView().findViewById<View>(R.id.fl_send_gift).tap()
        val list = chat.findViewById<RecyclerView>(R.id.recycler_chat_single)
        TestSupport.waitUntil { shown(list, "送出礼物") }
        // The coins are checked on the backend's record, not in the UI.
        assertEquals(900L, Backend.users[a]!!.goldCoin)
        chat.finish()
        // The home TV wall shows the newest gift given.
        val wall = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<TextView>(R.id.tv_wall_content)
        TestSupport.waitUntil { wall.text.contains("阿甲赠送了[头像1]阿乙10个[玫瑰]") }

        // Signing in as b switches the app to the receiver, and a's chat is then opened.
        TestSupport.loginWithIm("13913000002")
        val received = TestSupport.openChat(a).findViewById<RecyclerView>(R.id.recycler_chat_single)
        TestSupport.waitUntil { shown(received, "收到礼物") && shown(received, "玫瑰 x10") }
        // Tapping the received gift shows its details with "回赠" (give back), which opens the gift panel.
        received.findViewById<View>(R.id.rl_presenter_container).tap()
        TestSupport.waitUntil { received.rootView.findViewById<TextView>(R.id.action_send_present)?.text == "回赠" }
        // The details show the unit price of 10, not the total of 100.
        assertEquals("10金币", received.rootView.findViewById<TextView>(R.id.tv_present_amount).text)
        received.rootView.findViewById<View>(R.id.action_send_present).tap()
        TestSupport.waitUntil { (received.context as ChatSingleActivity).supportFragmentManager.findFragmentByTag("fm") is GiftDialogFragment }
    }

    @Test
    fun giftAboveBalanceOpensRechargeAndSendsNothing() {
        val b = TestSupport.loginWithIm("13913000004")
        val a = TestSupport.loginWithIm("13913000003")
        // With 50 coins, seven 玫瑰 at 10 each cost 70, which is more than a has, so the recharge
        // popup is expected.
        Backend.users[a]!!.goldCoin = 50
        val chat = TestSupport.openChat(b)
        chooseGift(chat, "玫瑰", 7).requireView().findViewById<View>(R.id.fl_send_gift).tap()
        TestSupport.waitUntil { chat.window.decorView.find(RechargePopup::class.java) != null }
        // each plan reads coin icon, then its number beside it, and the price apart from both
        val plan = chat.window.decorView.find(RechargePopup::class.java)!!.findViewById<RecyclerView>(R.id.recycler_recharge).row(0)
        // These are the global rectangles of the coin icon, the coin number and the price in the
        // first plan row.
        val (coin, number, price) = listOf(R.id.iv_coin_icon, R.id.tv_recharge_coin, R.id.tv_recharge_money).map { plan.findViewById<View>(it).rect() }
        // The icon must end before the number begins, and their vertical ranges must overlap, so
        // they sit on one line.
        assertTrue(coin.right <= number.left && coin.top < number.bottom && number.top < coin.bottom)
        assertTrue(price.width() > 0 && !Rect.intersects(price, number) && !Rect.intersects(price, coin))
        assertFalse(shown(chat.findViewById(R.id.recycler_chat_single), "送出礼物"))
        assertEquals(50L, Backend.users[a]!!.goldCoin)
        // b's list of gifts on the backend must be empty, which shows that nothing was recorded as
        // sent.
        val gifts = TestSupport.post("api/app/personal/self/myGift", """{"userId":$b}""", MMKVUtils.userToken)
        assertEquals(0, gifts.getAsJsonArray("data").size())
    }

    @Test
    fun sealInChatIsPaidAndShownAsTip() {
        val b = TestSupport.loginWithIm("13913000007")
        val a = TestSupport.loginWithIm("13913000006")
        Backend.users[a]!!.goldCoin = 1000
        val chat = TestSupport.openChat(b)
        // The seal page is reached through the third tab inside openPanel.
        val panel = openPanel(chat, SealListFragment::class.java, "闺蜜")
        // the picked 闺蜜 stands apart from the other seals, and its name and price read on it over the white sheet
        val seals = panel.childFragmentManager.fragments.first { it is SealListFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_gift_list)
        val cells = (0 until seals.childCount).map { seals.getChildAt(it).findViewById<View>(R.id.ll_gift_container) }
        val picked = cells.single { it.background != null }.also { assertTrue(shown(it, "闺蜜") && cells.size > 1) }
        // For a bitmap background the top-left pixel stands for the fill. Otherwise the gradient's
        // color is used, and null counts as transparent.
        val fill = (picked.background as? BitmapDrawable)?.bitmap?.getPixel(0, 0) ?: (picked.background as GradientDrawable).color?.defaultColor ?: Color.TRANSPARENT
        assertTrue(listOf(R.id.tv_gift_name, R.id.tv_gift_amount).all { ColorUtils.calculateContrast(picked.findViewById<TextView>(it).currentTextColor, ColorUtils.compositeColors(fill, Color.WHITE)) >= 4.5 })
        panel.requireView().findViewById<View>(R.id.fl_send_gift).tap()
        // The seal popup is ready once it shows the price of 520.
        TestSupport.waitUntil { TestSupport.topWindow().findViewById<TextView>(R.id.tv_coin)?.text == "520金币" }
        // the popup's name 闺蜜 reads at 4.5:1 on its tag over the popup's white, and its words would read on 自定义's tag too
        val tag = TestSupport.topWindow().findViewById<TextView>(R.id.tv_seal_name)
        // Samples the centre pixel of the tag bitmap. The cast throws if the background is not a
        // BitmapDrawable.
        fun onTag(bg: Drawable) = (bg as BitmapDrawable).bitmap.let { ColorUtils.calculateContrast(tag.currentTextColor, ColorUtils.compositeColors(it.getPixel(it.width / 2, it.height / 2), Color.WHITE)) }
        assertTrue(tag.text == "闺蜜" && onTag(tag.background) >= 4.5)
        assertTrue(onTag(tag.context.getDrawable(R.drawable.shape_define_seal_tag_bg)!!) >= 4.5)
        TestSupport.topWindow().findViewById<View>(R.id.action_seal).tap()
        TestSupport.waitUntil { shown(chat.findViewById(R.id.recycler_chat_single), "盖了闺蜜勋章") }
        // Sealing takes 1000 − 520 = 480.
        assertEquals(480L, Backend.users[a]!!.goldCoin)
        // the tip's words read at 4.5:1 and the gold seal name at 3:1 on its backing over the chat's white
        val tip = chat.findViewById<View>(R.id.recycler_chat_single).find { it is TextView && it.text.contains("盖了闺蜜勋章") } as TextView
        val under = ColorUtils.compositeColors((tip.background as? GradientDrawable)?.color?.defaultColor ?: Color.TRANSPARENT, Color.WHITE)
        // The tip text must be Spanned and carry exactly one ForegroundColorSpan, the gold seal
        // name. Large or bold-like text is held to 3:1, while the other words need 4.5:1.
        val gold = (tip.text as Spanned).getSpans(0, tip.length(), ForegroundColorSpan::class.java).single().foregroundColor
        assertTrue(ColorUtils.calculateContrast(tip.currentTextColor, under) >= 4.5 && ColorUtils.calculateContrast(gold, under) >= 3.0)
    }

    @Test
    fun groupGiftReceiverPickerReadsItsWordAndOpensTheMembers() {
        Square.signIn("13913000011", "小东")
        val square = Square.enter()
        // The square's bottom bar is clicked at the same position, 3, that the chat helpers use.
        Square.click(square.binding.containerChatGroupInput.recyclerChatBottom, 3)
        lateinit var word: TextView
        TestSupport.waitUntil { (square.supportFragmentManager.findFragmentByTag("fm") as? GiftDialogFragment)?.view?.findViewById<TextView>(R.id.tv_presenter)?.also { word = it }?.isShown == true }
        // no receiver picked yet: the picker reads its word, and a touch on the word opens the members to pick from
        assertEquals("选择收礼人", word.text.ifEmpty { word.hint ?: "" }.toString())
        word.touch()
        TestSupport.waitForStart(SelectMemberActivity::class.java)
        Square.close()
    }

    @Test
    fun giftsArrivingTogetherPlayOneAfterTheOther() {
        // A bare Activity's decor is watched, because the gift animations are added to and removed
        // from this window as children.
        val decor = Robolectric.buildActivity(Activity::class.java).setup().get().window.decorView as ViewGroup
        val playing = mutableListOf<Long>()
        val played = mutableListOf<Long>()
        var together = 0
        decor.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                // Only children holding gift_svgaImage count as playing. Each entry is the time at
                // which an animation started.
                if (child.findViewById<View>(R.id.gift_svgaImage) != null) playing.add(SystemClock.uptimeMillis())
                // together records the largest number of animations ever playing at the same time.
                together = maxOf(together, playing.size)
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                // Durations are matched first in, first out against the oldest start time, which
                // holds only when animations end in the order they began.
                if (child.findViewById<View>(R.id.gift_svgaImage) != null) played.add(SystemClock.uptimeMillis() - playing.removeAt(0))
            }
        })
        // The receiver's RTM client with the app's own listener (as the chat screens wire it); three gift notices (47) at once.
        val app = RuntimeEnvironment.getApplication()
        // The receiver is logged in with the app's listener, so notices go through the app's own
        // handling.
        RtmClient.createInstance(app, "", RtmEngineClientListener()).login(null, "gift-rx-13913000005", null)
        val sender = RtmClient.createInstance(app, "", CustomRtmClientListener()).apply { login(null, "gift-tx-13913000005", null) }
        listOf(6, 7, 8).forEach {
            // Each notice has message type 47 and wraps an RtmGiftNotice that points to gift
            // animations 6, 7 and 8 on the backend.
            val notice = GsonUtils.toJson(CustomMessageInfo(47, GsonUtils.toJson(RtmGiftNotice("${Backend.url()}static/gift/$it.svga"))))
            sender.sendMessageToPeer("gift-rx-13913000005", sender.createMessage(notice), null, null)
        }
        TestSupport.waitUntil {
            // Each pass moves the clock on by 100 ms, so the animations can run and end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            played.size == 3
        }
        // A maximum of 1 means no two animations were ever shown at once, and each one lasted at
        // least 1000 ms.
        assertEquals(1, together)
        assertTrue(played.all { it >= 1000 })
    }
}
