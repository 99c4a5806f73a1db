/*
 * Checks profile editing and the mine tab's social lists against the fake backend in Robolectric.
 * One test renames the user and picks a profession, passing the chooser's result back by hand,
 * then expects both on the mine tab and in the personal centre. Another sets up follows and a
 * visit through the API, makes the user a VIP, and checks counts, follow states, gender mark
 * colours and the visitor list. The voice tests fix recording lengths through ShadowMediaPlayer,
 * save and play a signature, and like another user's signature. Helpers from MineScreens open the
 * mine tab, read texts and toasts, and build the screens the app asks for.
 */
package com.fenlavia.moyan.mine

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.find
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.kt.lastClick
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.ui.activity.chat.ChatFriendsActivity
import com.fenlavia.moyan.ui.activity.chat.InterestMeActivity
import com.fenlavia.moyan.ui.activity.mine.ChooseProfessionActivity
import com.fenlavia.moyan.ui.activity.mine.EditProfileActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.mine.VoiceSignatureActivity
import com.fenlavia.moyan.utils.AudioPlayer
import com.fenlavia.moyan.utils.MediaPlayerHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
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
        mine.requireView().findViewById<View>(R.id.civ_avatar).tap()
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, TestSupport.waitForStart(EditProfileActivity::class.java)).setup().get()
        // A filled emotion text shows the profile data has loaded before editing starts.
        TestSupport.waitUntil { edit.findViewById<TextView>(R.id.tv_emotion).text.isNotEmpty() }

        edit.findViewById<View>(R.id.action_edit_nike_name).tap()
        edit.findViewById<EditText>(R.id.et_input).setText("晨光")
        edit.findViewById<View>(R.id.action_confirm).tap()
        TestSupport.waitUntil { lastToast() == "资料修改成功(*^▽^*)" }

        edit.findViewById<View>(R.id.action_choose_profession).tap()
        // The start request is kept because the chooser's result must be delivered against that
        // same request.
        val request = TestSupport.waitForStart(ChooseProfessionActivity::class.java)
        val chooser = Robolectric.buildActivity(ChooseProfessionActivity::class.java, request).setup().get()
        val list = chooser.findViewById<RecyclerView>(R.id.rv_profession_list)
        // Waits for more than two rows so the third one can be picked.
        TestSupport.waitUntil { list.childCount > 2 }
        val row = list.getChildAt(2)
        val profession = row.findViewById<TextView>(R.id.tv_profession_name).text.toString()
        row.tap()
        assertTrue(chooser.isFinishing)
        // Robolectric does not route activity results by itself, so the chooser's result code and
        // intent are handed to the edit screen here.
        shadowOf(edit).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        TestSupport.waitUntil { edit.findViewById<TextView>(R.id.tv_profession).text == profession }

        // Pausing and resuming the main screen lets the mine tab load the changed name.
        main.pause().resume()
        TestSupport.waitUntil { mine.requireView().findViewById<TextView>(R.id.tv_name).text == "晨光" }
        mine.requireView().findViewById<View>(R.id.action_goto_personal_center).tap()
        val center = Robolectric.buildActivity(PersonalCenterActivity::class.java, TestSupport.waitForStart(PersonalCenterActivity::class.java)).setup().get()
        TestSupport.waitUntil { texts(center.findViewById(R.id.recycler_basic_info)).contains(profession) }
        assertEquals("晨光", center.findViewById<TextView>(R.id.tv_home_page_user_name).text)
    }

    @Test
    fun fansAndVisitorsShowTheirRows() {
        // Each fan logs in, is renamed in the backend, and leaves its key for the follow calls
        // below.
        val fans = listOf("13911000111" to "阿甲", "13911000112" to "阿乙").map { (mobile, name) ->
            TestSupport.login(mobile).authorizedKey.also { Backend.byMobile(mobile)!!.name = name }
        }
        Backend.byMobile("13911000111")!!.gender = 0 // 阿甲 a woman, 阿乙 a man
        // This user logs in last, so the MMKVUtils.userToken used for the follows below belongs to
        // me.
        val me = TestSupport.login("13911000110").user.id
        fans.forEach { TestSupport.post("api/app/personal/other/follow", """{"targetId":$me}""", it) }
        // I follow 阿甲 back and 小鹿 one way
        listOf("13911000111", "13800000001").forEach { TestSupport.post("api/app/personal/other/follow", """{"targetId":${Backend.byMobile(it)!!.id}}""", MMKVUtils.userToken) }
        // 阿甲 opens my personal centre; as a VIP I see visitors by name, not as 神秘人
        TestSupport.post("api/app/index/personal/profile/other/v5", """{"userId":$me}""", fans[0])
        // Set directly on the backend record after the visit and before the mine tab loads.
        Backend.byMobile("13911000110")!!.vipLevel = 1
        val (_, mine) = openMineTab()
        // the counts are of the follows recorded: 密友 阿甲, 关注 阿甲 and 小鹿, 粉丝 阿甲 and 阿乙
        assertEquals(listOf("密友：1", "关注：2", "粉丝：2"), listOf(R.id.action_goto_close_friends, R.id.action_goto_followers, R.id.action_goto_fans)
            .map { mine.requireView().findViewById<TextView>(it).text.toString() })
        mine.requireView().findViewById<View>(R.id.action_goto_fans).tap()
        val friends = next(ChatFriendsActivity::class.java)
        // the 粉丝 page under the indicator is laid out with a fan's row
        TestSupport.waitUntil { friends.window.decorView.find { it is RecyclerView && it.height > 0 && texts(it).any { name -> name == "阿甲" || name == "阿乙" } } != null }
        // each row's button tells whether the follow is mutual: on the 粉丝 page, then on the 关注 page
        TestSupport.waitUntil { followStates(friends) == mapOf("阿甲" to "互相关注", "阿乙" to "关注") }
        // their gender marks differ in colour
        val marks = (friends.window.decorView.find { it is RecyclerView && it.height > 0 && it.getGlobalVisibleRect(Rect()) } as RecyclerView).let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.iv_friends_gender) }.map { (it.background.current as GradientDrawable).color!!.defaultColor }
        }
        // Both rows carry a mark, and the two colours differ, one for each gender.
        assertTrue(marks.size == 2 && marks[0] != marks[1])
        // lastClick is set back to 0 before each further tap in this test, so the value left by
        // the earlier tap does not carry into this one.
        lastClick = 0
        mine.requireView().findViewById<View>(R.id.action_goto_followers).tap()
        val follows = next(ChatFriendsActivity::class.java)
        // The 关注 list shows mutual for 阿甲 and 已关注 for the one-way follow of 小鹿.
        TestSupport.waitUntil { followStates(follows) == mapOf("阿甲" to "互相关注", "小鹿" to "已关注") }
        // its 返回 closes it
        follows.window.decorView.findText("返回")!!.touch()
        assertTrue(follows.isFinishing)

        lastClick = 0
        mine.requireView().findViewById<View>(R.id.action_mine_interest_me).tap()
        val visitors = next(InterestMeActivity::class.java)
        val list = visitors.findViewById<RecyclerView>(R.id.recycler_interest_me)
        // Waits until the visitor list has rows before checking the first one.
        TestSupport.waitUntil { list.adapter!!.itemCount > 0 }
        // the visitors' rows are the content of the pull-to-refresh, not beside it under its "content view is empty" notice
        assertTrue(list.row(0).isShown && visitors.window.decorView.findText(visitors.getString(R.string.srl_content_empty)) == null)
        // The first visitor row names 阿甲, whose key made the visit.
        assertEquals("阿甲", list.row(0).findViewById<TextView>(R.id.tv_interest_name).text.toString())
    }

    @Test
    fun voiceSignatureIsSavedAndPlaysInTheProfile() {
        // Granted before the profile opens so recording starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        TestSupport.login("13911000120")
        openMineTab().second.requireView().findViewById<View>(R.id.civ_avatar).tap()
        val edit = next(EditProfileActivity::class.java)
        // 录制 shows that no signature is saved yet.
        TestSupport.waitUntil { edit.findViewById<TextView>(R.id.tv_voice_status).text == "录制" }
        edit.findViewById<View>(R.id.action_voice_recording).tap()
        val voice = next(VoiceSignatureActivity::class.java)
        val record = voice.findViewById<View>(R.id.action_record)
        // record (tap to start, tap to stop), then tap to save: 3 s is refused, 8 s (re-recorded) is saved
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // Three taps: start, stop, then save.
        repeat(3) { record.tap() }
        assertEquals("录音不能短于5秒或长于30秒", lastToast())
        voice.findViewById<View>(R.id.action_next).tap()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(8000, 0) }
        // Starts and stops an 8000 ms take; the save tap comes only after the file is written.
        repeat(2) { record.tap() }
        File(AudioPlayer.getInstance().path).writeBytes(ByteArray(100)) // what the microphone recorded: Robolectric's recorder writes no file
        record.tap()
        // The voice screen finishes once the save is accepted.
        TestSupport.waitUntil { voice.isFinishing }
        // the profile shows the signature and plays it
        TestSupport.waitUntil { edit.findViewById<View>(R.id.action_play_voice).run { isShown && isEnabled } }
        // The 8000 ms length is shown as 8s.
        assertEquals("8s", edit.findViewById<TextView>(R.id.tv_voice_time).text.toString())
        lastClick = 0
        edit.findViewById<View>(R.id.action_play_voice).tap()
        assertTrue(MediaPlayerHelper.getInstance().isPlaying)
    }

    @Test
    fun likedVoiceSignatureChangesItsMark() {
        // Her id is taken first; the later login makes me the current user.
        val her = TestSupport.login("13911000131").user.id
        TestSupport.login("13911000130")
        val center = Robolectric.buildActivity(PersonalCenterActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity::class.java).putExtra("extra_user_id", her)).setup().get()
        // Reads the colour of the mark's GradientDrawable, so a change of background state shows
        // as a different colour.
        val mark = { (center.findViewById<View>(R.id.iv_voice_like_state).background.current as GradientDrawable).color!!.defaultColor }
        TestSupport.waitUntil { center.findViewById<TextView>(R.id.tv_voice_like).text == "0" }
        val before = mark()
        center.findViewById<View>(R.id.action_voice_like).tap()
        TestSupport.waitUntil { center.findViewById<TextView>(R.id.tv_voice_like).text == "1" }
        // Liking the signature must change the mark's colour.
        assertTrue(mark() != before)
    }

    /** Name → follow button of each row of the follow list on the screen. */
    private fun followStates(screen: ChatFriendsActivity): Map<String, String> =
        (screen.window.decorView.find { it is RecyclerView && it.height > 0 && it.getGlobalVisibleRect(Rect()) } as RecyclerView?)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_follow_state) != null }
                .associate { it.findViewById<TextView>(R.id.tv_friends_name).text.toString() to it.findViewById<TextView>(R.id.tv_follow_state).text.toString() }
        } ?: emptyMap()
}
