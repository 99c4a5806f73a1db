/*
 * Checks the main screen's bottom tabs against data served by the fake backend, and the one-key
 * greeting sent from that screen over IM. The first test sets up two users and a follow through
 * the backend API, and reads the first hottest dynamic and live room from it. It then taps each
 * tab and waits until the fragment's visible texts contain the expected value. It also opens the
 * message tab's family and square halls, closes the screen while a delayed refresh is pending, and
 * reopens it. The second test unpicks all but two users in the greeting dialog and checks the
 * greeting from both sides of each IM conversation.
 */
package com.fenlavia.moyan.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.find
import com.fenlavia.moyan.square.Square
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.chat.group.SquareHallActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyHallActivity
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.fragment.HomeFragment
import com.fenlavia.moyan.ui.fragment.MineFragment
import com.fenlavia.moyan.ui.fragment.conversation.MessageFragment
import com.fenlavia.moyan.ui.fragment.dynamic.DynamicFragment
import com.fenlavia.moyan.ui.fragment.live.LiveFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    /** The texts the user can see under [v]: shown and laid out with a size. */
    private fun texts(v: View): List<String> = when {
        // Hidden or unlaid-out views count as empty, so texts on pages that are not on screen,
        // such as other tabs, cannot satisfy a wait.
        !v.isShown || v.width == 0 || v.height == 0 -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachTabShowsWhatTheBackendServed() {
        val fan = TestSupport.login("13930320002")
        val me = TestSupport.login("13930320001")
        // Gives me the nickname 星河 that the mine tab must show later.
        TestSupport.post("api/app/login/v2/info/init", """{"nickName":"星河","gender":1,"age":"20"}""", me.authorizedKey)
        // The fan following me is what puts 关注了你 on the messages tab.
        TestSupport.post("api/app/personal/other/follow", """{"targetId":${me.user.id}}""", fan.authorizedKey)
        // Read from the API so the expected first dynamic is whatever the backend serves now, not
        // a fixed string.
        val firstDynamic = TestSupport.post("api/app/post/hottest/v2", "{}", me.authorizedKey)
            .getAsJsonArray("data")[0].asJsonObject["content"].asString
        val firstLive = TestSupport.post("wangsheng-live/liveRoom/homeLives", "{}", me.authorizedKey)
            .getAsJsonArray("data")[0].asJsonObject["room"].asJsonObject["title"].asString

        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        val tabs = main.findViewById<RecyclerView>(R.id.recycler_bottom_tab)
        fun showsOnTab(index: Int, tab: Class<*>, text: String) {
            tabs.getChildAt(index).tap()
            // first throws if the tab's fragment is missing, which fails the test at once.
            val page = main.supportFragmentManager.fragments.first { tab.isInstance(it) }.requireView()
            TestSupport.waitUntil { texts(page).any { it.contains(text) } }
        }
        // The home tab is expected to list user 100001 by name.
        showsOnTab(0, HomeFragment::class.java, Backend.users[100001]!!.name)
        showsOnTab(1, DynamicFragment::class.java, firstDynamic)
        showsOnTab(2, LiveFragment::class.java, firstLive)
        showsOnTab(3, MessageFragment::class.java, "关注了你")
        // the messages tab's header: 家族 opens the family hall, 广场 the square hall, whose first square's chat opens
        val header = main.supportFragmentManager.fragments.first { it is MessageFragment }.requireView()
        header.find { it.id == R.id.cl_family_container }!!.tap()
        TestSupport.waitForStart(FamilyHallActivity::class.java)
        header.find { it.id == R.id.cl_interest_container }!!.tap()
        Square.enter(TestSupport.waitForStart(SquareHallActivity::class.java))
        Square.close()
        showsOnTab(4, MineFragment::class.java, "星河")
        // The mine tab is checked twice, once for the nickname and once for the id.
        showsOnTab(4, MineFragment::class.java, "${me.user.id}")

        // a remark change reloads the list a second later; the main screen closes before that
        EventBus.getDefault().post(RefreshPageEvent(11000003))
        screen.pause().stop().destroy()
        // Running two seconds of main-looper time lets the delayed reload fire after the screen is
        // destroyed, still within this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // opened again in the same process (its RTM channel still joined), it lists the conversations again
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 3 is the messages tab, as in showsOnTab above.
        again.findViewById<RecyclerView>(R.id.recycler_bottom_tab).getChildAt(3).tap()
        val messages = again.supportFragmentManager.fragments.first { it is MessageFragment }.requireView()
        TestSupport.waitUntil { texts(messages).any { it.contains("关注了你") } }
        // the square entered above is listed by its name
        TestSupport.waitUntil { "脱单广场" in texts(messages) }
    }

    @Test
    fun oneKeyGreetingReachesEachPickedUser() {
        val token = TestSupport.login("13930320011").authorizedKey
        TestSupport.post("api/app/login/v2/info/init", """{"nickName":"远山","gender":1,"age":"22"}""", token)
        TestSupport.post("api/app/signed/log/add", "{}", token) // signed in today: the main screen offers the greeting
        // Logging in with the same number again returns the same user, whose id is used to check
        // the replies.
        val me = TestSupport.login("13930320011").user.id
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var dialog: View? = null
        // Waits until the dialog, found by its tag, lists more than two users, so there are rows
        // left to unpick.
        TestSupport.waitUntil {
            dialog = main.supportFragmentManager.findFragmentByTag("OneKeyHelloDialog")?.view
            (dialog?.findViewById<RecyclerView>(R.id.recycler_accost_user)?.childCount ?: 0) > 2
        }
        // all are picked at first; the user leaves the first two picked
        val users = dialog!!.findViewById<RecyclerView>(R.id.recycler_accost_user)
        (2 until users.childCount).forEach { users.getChildAt(it).tap() }
        dialog!!.findViewById<View>(R.id.action_onekey_accost).tap()
        // Takes the adapter's first two entries as the two rows left picked.
        val picked = (users.adapter as com.fenlavia.moyan.adapter.BatchUpAdapter).data.take(2)
        /** Whether the IM user signed in now has the greeting last in the chat with [peer], its row named [name]. */
        fun greetedWith(peer: Int, name: String): Boolean {
            var greeted = false
            // The callback only sets greeted, and the looper idle below lets it run before the
            // result is returned. A match needs the peer's id as text, the row's shown name, and
            // last-message custom data that, read as a string, contains the greeting.
            TencentManager.loadConversationList { list ->
                greeted = list.orEmpty().any { it.userID == "$peer" && it.showName == name && String(it.lastMessage?.customElem?.data ?: ByteArray(0)).contains("你好~☺️") }
            }
            shadowOf(Looper.getMainLooper()).idle()
            return greeted
        }
        // The sender's conversation list must first show the greeting with each picked user.
        TestSupport.waitUntil { picked.all { greetedWith(it.userId, it.nickName) } }
        for (user in picked) {
            // Each picked user then signs in to IM and must see the greeting from me under the
            // name 远山.
            TestSupport.loginWithIm(Backend.users[user.userId]!!.mobile)
            TestSupport.waitUntil { greetedWith(me, "远山") }
        }
    }
}
