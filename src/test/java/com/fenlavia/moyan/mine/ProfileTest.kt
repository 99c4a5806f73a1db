package com.fenlavia.moyan.mine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.ui.activity.mine.ChooseProfessionActivity
import com.fenlavia.moyan.ui.activity.mine.EditProfileActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    @Test
    fun nicknameAndProfessionShowInMineTab() {
        TestSupport.login("13911000101")
        val (main, mine) = openMineTab()
        mine.requireView().findViewById<View>(R.id.civ_avatar).performClick()
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, TestSupport.waitForStart(EditProfileActivity::class.java)).setup().get()
        TestSupport.waitUntil { edit.findViewById<TextView>(R.id.tv_emotion).text.isNotEmpty() }

        edit.findViewById<View>(R.id.action_edit_nike_name).performClick()
        edit.findViewById<EditText>(R.id.et_input).setText("晨光")
        edit.findViewById<View>(R.id.action_confirm).performClick()
        TestSupport.waitUntil { lastToast() == "资料修改成功(*^▽^*)" }

        edit.findViewById<View>(R.id.action_choose_profession).performClick()
        val request = TestSupport.waitForStart(ChooseProfessionActivity::class.java)
        val chooser = Robolectric.buildActivity(ChooseProfessionActivity::class.java, request).setup().get()
        val list = chooser.findViewById<RecyclerView>(R.id.rv_profession_list)
        TestSupport.waitUntil { list.childCount > 2 }
        val row = list.getChildAt(2)
        val profession = row.findViewById<TextView>(R.id.tv_profession_name).text.toString()
        row.performClick()
        assertTrue(chooser.isFinishing)
        shadowOf(edit).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        TestSupport.waitUntil { edit.findViewById<TextView>(R.id.tv_profession).text == profession }

        main.pause().resume()
        TestSupport.waitUntil { mine.requireView().findViewById<TextView>(R.id.tv_name).text == "晨光" }
        mine.requireView().findViewById<View>(R.id.action_goto_personal_center).performClick()
        val center = Robolectric.buildActivity(PersonalCenterActivity::class.java, TestSupport.waitForStart(PersonalCenterActivity::class.java)).setup().get()
        TestSupport.waitUntil { texts(center.findViewById(R.id.recycler_basic_info)).contains(profession) }
        assertEquals("晨光", center.findViewById<TextView>(R.id.tv_home_page_user_name).text)
    }
}
