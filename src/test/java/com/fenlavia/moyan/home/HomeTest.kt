package com.fenlavia.moyan.home

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.adapter.RecommendAdapter
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.fragment.home.HotFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    private fun List<Fragment>.hot(): HotFragment? =
        firstNotNullOfOrNull { it as? HotFragment ?: it.childFragmentManager.fragments.hot() }

    @Test
    fun homeTabShowsRecommendedUsersPageByPage() {
        val me = TestSupport.login("13914000001").user.id
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.supportFragmentManager.fragments.hot()!!.requireView().findViewById<RecyclerView>(R.id.recycler_list)
        val adapter = list.adapter as RecommendAdapter
        TestSupport.waitUntil { adapter.data.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame: the list lays out its rows
        assertEquals("小鹿", list.layoutManager!!.findViewByPosition(0)!!.findViewById<TextView>(R.id.tv_accost_name).text)
        // scrolling to the end loads the next pages until an empty one
        TestSupport.waitUntil {
            list.scrollToPosition(adapter.itemCount - 1)
            adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
        }
        val others = Backend.users.values.filter { it.id != me && it.profileCompleted }.map { it.name }
        assertEquals(others, adapter.data.map { it.userBasic.name })
    }
}
