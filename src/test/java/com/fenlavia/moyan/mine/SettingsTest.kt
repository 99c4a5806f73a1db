package com.fenlavia.moyan.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.ui.activity.mine.SettingActivity
import com.fenlavia.moyan.ui.activity.setting.PrivacySettingsActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    private fun openPrivacy(setting: SettingActivity): PrivacySettingsActivity {
        setting.findViewById<RecyclerView>(R.id.recycler_setting).row(3).performClick()
        val privacy = next(PrivacySettingsActivity::class.java)
        TestSupport.waitUntil { privacy.findViewById<RecyclerView>(R.id.recycler_privacy_settings).adapter!!.itemCount == 3 }
        return privacy
    }

    private fun PrivacySettingsActivity.switch(position: Int) =
        findViewById<RecyclerView>(R.id.recycler_privacy_settings).row(position).findViewById<SwitchMaterial>(R.id.switch_hiding)

    @Test
    fun privacySwitchIsSavedAndReadBack() {
        TestSupport.login("13911000201")
        val (_, mine) = openMineTab()
        mine.requireView().findViewById<View>(R.id.action_goto_setting).performClick()
        val setting = next(SettingActivity::class.java)
        val privacy = openPrivacy(setting)
        assertFalse(privacy.switch(1).isChecked)
        privacy.findViewById<RecyclerView>(R.id.recycler_privacy_settings).row(1).performClick()
        TestSupport.waitUntil { lastToast() == "修改成功(*^▽^*)" && privacy.switch(1).isChecked }

        val again = openPrivacy(setting)
        assertEquals(listOf(false, true, false), (0..2).map { again.switch(it).isChecked })
    }
}
