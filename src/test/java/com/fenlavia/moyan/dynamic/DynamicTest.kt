package com.fenlavia.moyan.dynamic

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.TestSupport.waitUntil
import com.fenlavia.moyan.adapter.DynamicAdapter
import com.fenlavia.moyan.ui.activity.dynamic.PublishDynamicActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.fragment.dynamic.CommonDynamicFragment
import com.fenlavia.moyan.ui.fragment.dynamic.DynamicFragment
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The dynamic feed (P08): publishing, detail with likes and comments, deleting. */
@RunWith(RobolectricTestRunner::class)
class DynamicTest {

    @Before
    fun setUp() {
        TestSupport.startBackend()
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(), config, WorkManagerTaskExecutor(config.taskExecutor), true))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /** The main screen on its dynamic tab; returns the dynamic fragment. */
    private fun dynamicTab(): DynamicFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<RecyclerView>(R.id.recycler_bottom_tab).getChildAt(1).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.first { it is DynamicFragment } as DynamicFragment
    }

    /** The "推荐" feed page of the dynamic tab after a pull to refresh. */
    private fun feed(tab: DynamicFragment): DynamicAdapter {
        val page = tab.childFragmentManager.fragments.filterIsInstance<CommonDynamicFragment>().first()
        page.onRefresh(page.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_list))
        return page.requireView().findViewById<RecyclerView>(R.id.recycler_list).adapter as DynamicAdapter
    }

    private fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls, TestSupport.waitForStart(cls)).setup().get()

    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { text(it) }

    private fun text(v: View): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
        else -> null
    }

    /** Picks an image in the picker the app opened (PictureSelector hands them back through its listener). */
    private fun pickPhoto(list: RecyclerView) {
        list.findViewById<View>(R.id.iv_add_photo).performClick()
        val photo = File.createTempFile("dynamic", ".png").apply { writeBytes(PNG) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { compressPath = photo.path; realPath = photo.path }))
    }

    @Test
    fun publishedDynamicShowsAtTopOfFeed() {
        TestSupport.login("13990900001")
        val tab = dynamicTab()
        tab.requireView().findViewById<View>(R.id.action_float_view).performClick()
        val publish = start(PublishDynamicActivity::class.java)
        pickPhoto(publish.findViewById(R.id.recycler_publish_dynamic))
        publish.findViewById<EditText>(R.id.ed_publish_content).setText("第一条动态")
        publish.findViewById<View>(R.id.toolbar_right_edit).performClick()
        waitUntil { publish.isFinishing }
        assertEquals("发布成功", toast())

        val feed = feed(tab)
        waitUntil { feed.data.firstOrNull()?.content == "第一条动态" }
        val photo = feed.data[0].fileUrls.single()
        assertTrue(photo, photo.contains("/oss/"))
    }

    private companion object {
        val PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0)
    }
}
