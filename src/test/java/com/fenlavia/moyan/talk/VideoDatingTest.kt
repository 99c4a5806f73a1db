/*
 * Robolectric tests drive the video dating screens end to end against a backend whose user records
 * the tests edit directly through Backend.users. Each test logs in by phone number and grants
 * permissions through the shadow application where a picker is involved. It launches screens by
 * taking the intent returned by TestSupport.waitForStart and building that activity with
 * Robolectric. Picker results are fed straight into PictureSelectionConfig.listener, and server
 * state is read back with TestSupport.post and the current user token. ShadowMediaPlayer only
 * plays sources it has been told about, so every file or URL a test expects to play is first
 * registered with a 60-second MediaInfo.
 */
package com.fenlavia.moyan.talk

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.find
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.adapter.VideoDatingAdapter
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.mine.next
import com.fenlavia.moyan.mine.openMineTab
import com.fenlavia.moyan.ui.popup.LoadingPopup
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.activity.videodating.ApplyHostActivity
import com.fenlavia.moyan.ui.activity.videodating.HostedSettingActivity
import com.fenlavia.moyan.ui.activity.videodating.ImageVideoPlayActivity
import com.fenlavia.moyan.ui.activity.videodating.VideoDatingListActivity
import com.fenlavia.moyan.ui.activity.videodating.VideoDatingPlayActivity
import com.fenlavia.moyan.ui.activity.videodating.PrankSettingActivity
import com.fenlavia.moyan.ui.activity.videodatingtalk.VideoDatingSysTalkActivity
import com.fenlavia.moyan.ui.activity.videodatingtalk.VideoDatingTalkActivity
import android.Manifest
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView

/**
 * The runner supplies Android framework classes on the JVM, so activities, dialogs and toasts can
 * be built and inspected without a device.
 */
@RunWith(RobolectricTestRunner::class)
class VideoDatingTest {

    /**
     * Login, Backend.users and TestSupport.post in every test depend on the backend being started
     * here first.
     */
    @Before
    fun setUp() = TestSupport.startBackend()

    /**
     * Closes whatever screens the test opened; the first test also calls this midway, before it
     * switches users.
     */
    @After
    fun tearDown() = TestSupport.closeScreens()

    @Test
    fun datingListShowsTheHostsAndPlaysOnesVideo() {
        // 柚子 uploads her image video with 更换形象视频 on 聊主设置; 小鹿 has none
        TestSupport.login("13800000003")
        // Granting these through the shadow application makes the app's permission checks pass, so
        // the picker step is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        openMineTab().second.requireView().findViewById<View>(R.id.action_mine_host_setting).tap()
        // The tap waits until the status text has loaded as "上传形象视频"; touching earlier could act
        // on a row whose state is not yet known.
        next(HostedSettingActivity::class.java).findViewById<TextView>(R.id.tv_image_video_status).apply { TestSupport.waitUntil { text == "上传形象视频" } }.touch()
        changeImageVideo(next(ImageVideoPlayActivity::class.java), "柚子的视频")
        // Reads the stored image video URL back from the server and checks that it serves exactly
        // the uploaded bytes.
        val url = TestSupport.post("wangsheng-callauth/callAuth/getVisualizeVideo", "{}", MMKVUtils.userToken).getAsJsonObject("data").get("url").asString
        assertEquals("柚子的视频", java.net.URL(url).readText())
        // The device's decoder plays only that address (and her file), for a minute.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // Screens opened by the host are closed before the viewer logs in, so the list flow below
        // starts from a fresh main screen.
        TestSupport.closeScreens()
        val me = TestSupport.login("13912120007")
        // Expected host order is every backend user with callAuth set, excluding the viewer, in
        // map iteration order.
        val hosts = Backend.users.values.filter { it.callAuth && it.id != me.user.id }
        // The balance is set on the backend before any screen is built, so the screens load it at
        // 1000.
        Backend.users[me.user.id]!!.goldCoin = 1000
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        VideoDatingListActivity.actionStart(main)
        // actionStart only records the intent under Robolectric; waitForStart hands it back and
        // buildActivity(...).setup() runs the activity through its lifecycle.
        val list = Robolectric.buildActivity(VideoDatingListActivity::class.java, TestSupport.waitForStart(VideoDatingListActivity::class.java)).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_list)
        // The wait needs at least two bound rows because rows 0 and 1 are read directly below.
        TestSupport.waitUntil { recycler.childCount > 1 }
        // The adapter's first page must equal the first 20 expected hosts, with names matched
        // against nicknames in the same order.
        assertEquals(hosts.take(20).map { it.name }, (recycler.adapter as VideoDatingAdapter).data.map { it.nickname })
        assertEquals(listOf("小鹿", "柚子"), (0..1).map { recycler.getChildAt(it).findViewById<TextView>(R.id.tv_host_name).text.toString() })

        // 小鹿's page shows her cover and plays nothing
        recycler.getChildAt(0).tap()
        val none = Robolectric.buildActivity(VideoDatingPlayActivity::class.java, TestSupport.waitForStart(VideoDatingPlayActivity::class.java)).setup().get()
        val cover = none.window.decorView.find(VideoView::class.java)!!.let { (it.parent.parent as View).findViewById<ImageView>(R.id.iv_video_dating_thumb) }
        TestSupport.waitUntil { cover.isShown && cover.drawable != null }
        // A host without an image video gets a cover image and a VideoView that never starts
        // playing.
        assertFalse(none.window.decorView.find(VideoView::class.java)!!.isPlaying)
        // her name, 私聊 and 和她视频约会 read on the dark layer over her cover, even over a white one
        val shaded = ColorUtils.compositeColors((cover.foreground as? ColorDrawable)?.color ?: Color.TRANSPARENT, Color.WHITE)
        val words = (cover.parent as View).run { listOf(findText("小鹿"), findText("私聊"), findText("和她视频约会")) }
        // 4.5:1 is the WCAG AA minimum for normal text, checked for each of the three labels
        // against that backdrop.
        words.forEach { assertTrue(ColorUtils.calculateContrast((it as TextView).currentTextColor, shaded) >= 4.5) }
        // The first play page is finished before the second row is tapped, so waitForStart below
        // picks up the new launch.
        none.finish()
        recycler.getChildAt(1).tap()
        // Row 1 is a host who has an image video, so its page must actually start playback.
        val play = Robolectric.buildActivity(VideoDatingPlayActivity::class.java, TestSupport.waitForStart(VideoDatingPlayActivity::class.java)).setup().get()
        TestSupport.waitUntil { play.window.decorView.find(VideoView::class.java)?.isPlaying == true }
        // The VideoView's grandparent is the page view that holds that host's name, price and
        // buttons.
        val page = play.window.decorView.find(VideoView::class.java)!!.parent.parent as View
        // The second row's page shows the name of hosts[1], which ties list position to backend
        // order.
        assertEquals(hosts[1].name, page.findViewById<TextView>(R.id.tv_video_dating_name).text.toString())
        // the white words read on the page over the video, even over a white frame
        val backdrop = ColorUtils.compositeColors((page.findViewById<ViewGroup>(R.id.tiktok_View).getChildAt(0).background as ColorDrawable).color, Color.WHITE)
        assertTrue(ColorUtils.calculateContrast(Color.WHITE, backdrop) >= 4.5)
        // The price must be visible and non-empty alongside the "私聊" button.
        assertTrue(page.findText("私聊") != null && page.findViewById<TextView>(R.id.tv_video_dating_price).run { isShown && text.isNotEmpty() })
        // Touching "和她视频约会" must launch the talk screen; the test ends once that start is seen.
        page.findText("和她视频约会")!!.touch()
        TestSupport.waitForStart(VideoDatingTalkActivity::class.java)
    }

    @Test
    fun deleteWordOnTheApplicationsVideoRemovesIt() {
        // This user has not passed real-name or real-person checks, so both rows below read "去认证".
        TestSupport.login("13912120008")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ApplyHostActivity.actionStart(main)
        val apply = Robolectric.buildActivity(ApplyHostActivity::class.java, TestSupport.waitForStart(ApplyHostActivity::class.java)).setup().get()
        // each row names its check, then its action; the add-photo tile shows its + reading on its backing
        val rows = listOf(R.id.ll_real_name, R.id.ll_real_personal).map { apply.findViewById<ViewGroup>(it) }
        // Both rows must be shown with "去认证" before their children are compared.
        TestSupport.waitUntil { rows.all { row -> row.isShown && row.findText("去认证") != null } }
        // Each row's TextView children, in layout order, are the check's name followed by its
        // action.
        assertEquals(listOf(listOf("实名认证", "去认证"), listOf("真人认证", "去认证")), rows.map { row -> row.children.filterIsInstance<TextView>().map { it.text.toString() }.toList() })
        val add = apply.findViewById<RecyclerView>(R.id.recycler_image_photo).findViewById<ImageView>(R.id.iv_add_photo)
        // createdFromResId confirms the tile shows the add icon resource itself.
        assertEquals(R.drawable.icon_photo_add, shadowOf(add.drawable).createdFromResId)
        // One pixel of the icon's raw image, at (16, 16), is compared against the solid colour of
        // the tile's current GradientDrawable background.
        assertTrue(ColorUtils.calculateContrast(ImageIO.read(apply.resources.openRawResource(R.drawable.icon_photo_add)).getRGB(16, 16), (add.background.current as GradientDrawable).color!!.defaultColor) >= 4.5)
        // two pictures picked lie whole, each with its 删除, side by side before the + tile
        val photos = apply.findViewById<RecyclerView>(R.id.recycler_image_photo)
        pick(add, 2)
        // Children are sorted by left edge because the RecyclerView's child order need not match
        // their on-screen order.
        val tiles = photos.children.sortedBy { it.left }.toList()
        // After two picks there are two picture tiles, and the add tile comes last.
        assertEquals(listOf(false, false, true), tiles.map { it.id == R.id.iv_add_photo })
        // Adjacent tiles must not overlap horizontally.
        tiles.zipWithNext { a, b -> assertTrue(a.right <= b.left) }
        val list = Rect().also { photos.getGlobalVisibleRect(it) }
        // For each picture tile, the tile, its thumbnail and its delete button must be visible at
        // full size and inside the list's visible rect. A visible rect smaller than the view means
        // it is clipped.
        tiles.take(2).flatMap { listOf(it, it.findViewById(R.id.iv_photo_thumb), it.findViewById<View>(R.id.iv_delete_photo)) }
            .forEach { v -> val r = Rect(); assertTrue(v.getGlobalVisibleRect(r) && r.width() == v.width && r.height() == v.height && list.contains(r)) }
        // include_add opens the video picker, whose result is delivered through the listener
        // below.
        apply.findViewById<View>(R.id.include_add).tap()
        val video = File.createTempFile("apply", ".mp4")
        // The picked video is an empty temporary file; only its path is passed.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { realPath = video.path }))
        // The loading popup disappearing marks the end of the video upload.
        TestSupport.waitUntil { apply.window.decorView.find(LoadingPopup::class.java) == null }
        val thumb = apply.findViewById<View>(R.id.rl_video_thumb)
        thumb.findText("删除")!!.touch()
        // After "删除" the video thumbnail row is no longer shown.
        assertFalse(thumb.isShown)
    }

    /** Picks [n] pictures through the + tile [add] and waits for their upload. */
    private fun pick(add: View, n: Int) {
        // Clearing toasts first ensures the wait below matches this upload's toast and not an
        // earlier one.
        ShadowToast.reset()
        add.tap()
        // Each file holds its own index ("0", "1", ...), so the picked files differ in content.
        PictureSelectionConfig.listener.onResult(MutableList(n) { LocalMedia().apply { realPath = File.createTempFile("photo", ".png").apply { writeText("$it") }.path } })
        TestSupport.waitUntil { TestSupport.toast() == "文件提交成功,等待审核中" }
        Thread.sleep(800) // the picker opens again only after its 800 ms double-tap guard, as a user's next pick comes
    }

    /** The host picks a video of [bytes] with 更换形象视频 on her image video [page], and it is uploaded and shown. */
    private fun changeImageVideo(page: ImageVideoPlayActivity, bytes: String) {
        // Touching "更换形象视频" opens the picker and sets the listener that the result is delivered
        // to.
        page.window.decorView.findText("更换形象视频")!!.touch()
        val video = File.createTempFile("image", ".mp4").apply { writeText(bytes) }
        // The local file is registered so the page can play it once it is shown.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { realPath = video.path }))
        // The thumbnail hides once the uploaded video has replaced it.
        TestSupport.waitUntil { !page.findViewById<View>(R.id.iv_video_thumb).isShown }
        Thread.sleep(800) // as in pick: the next picker opens only after the 800 ms double-tap guard
    }

    @Test
    fun fullApplicationSendsEachPicturesOwnIdAndTheVideosOwn() {
        val me = TestSupport.login("13912120009")
        // Marking the user verified on the backend makes the real-name row read "已认证", which the
        // wait below depends on.
        Backend.users[me.user.id]!!.verified = true
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        ApplyHostActivity.actionStart(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val apply = Robolectric.buildActivity(ApplyHostActivity::class.java, TestSupport.waitForStart(ApplyHostActivity::class.java)).setup().get()
        TestSupport.waitUntil { apply.findViewById<View>(R.id.ll_real_name).findText("已认证") != null }
        // Five pictures are picked in a single pick, one upload toast for all.
        pick(apply.findViewById(R.id.iv_add_photo), 5)
        // Cleared again, because the photo upload's toast is still current and would satisfy the
        // wait after the video upload at once.
        ShadowToast.reset()
        apply.findViewById<View>(R.id.include_add).tap()
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { realPath = File.createTempFile("apply", ".mp4").apply { writeText("video") }.path }))
        TestSupport.waitUntil { TestSupport.toast() == "文件提交成功,等待审核中" }
        apply.window.decorView.findText("提交申请")!!.touch()
        // A successful submission finishes the apply screen.
        TestSupport.waitUntil { apply.isFinishing }
        // Reads back the application the server stored for this user.
        val sent = TestSupport.post("wangsheng-callauth/callAuth/conditionAndInfo", "{}", MMKVUtils.userToken).getAsJsonObject("data")
        val ids = sent.getAsJsonObject("photos").getAsJsonArray("urlList").map { it.asJsonObject.get("id").asString }
        // Five distinct ids means each picture was sent with its own id rather than one id
        // repeated.
        assertEquals(5, ids.toSet().size)
        // The video's id must be its own and not reuse any picture's.
        assertFalse(sent.getAsJsonObject("video").get("id").asString in ids)
    }

    @Test
    fun hostSettingsImageVideoStatusLiesInItsRowAndOpensTheVideo() {
        TestSupport.login("13800000005") // 星星, a seeded host, has no image video yet
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val (_, mine) = openMineTab()
        // The host setting entry must read "约会设置" before it is tapped.
        mine.requireView().findViewById<TextView>(R.id.action_mine_host_setting).apply { assertEquals("约会设置", text.toString()) }.tap()
        // The controller is kept so the screen can be paused and resumed after the upload.
        val hostScreen = Robolectric.buildActivity(HostedSettingActivity::class.java, TestSupport.waitForStart(HostedSettingActivity::class.java)).setup()
        val host = hostScreen.get()
        val status = host.findViewById<TextView>(R.id.tv_image_video_status)
        TestSupport.waitUntil { status.text == "上传形象视频" }
        // the thumbnail and its status lie in the 形象视频 row; the text rows are as tall as 接听时间设置
        val row = Rect().also { host.findViewById<View>(R.id.action_image_video_setting).getGlobalVisibleRect(it) }
        listOf(status, host.findViewById<View>(R.id.riv_image_video_thumb)).forEach { v -> val r = Rect(); assertTrue(v.getGlobalVisibleRect(r) && row.contains(r)) }
        val time = host.findViewById<View>(R.id.action_accept_video_time_setting).height
        // The beauty, recharge and prank rows must each match the height of the answer-time row.
        assertEquals(listOf(time, time, time), listOf(R.id.action_image_beauty_setting, R.id.action_image_recharge_setting, R.id.action_prank_setting).map { host.findViewById<View>(it).height })
        status.touch()
        // she uploads one with 更换形象视频; back on 聊主设置 it has passed, and the page, reopened, plays it as the storage stand-in serves it
        val page = next(ImageVideoPlayActivity::class.java)
        changeImageVideo(page, "video")
        page.finish()
        // The status assertion below relies on a pause and resume to make the host screen show the
        // new review status.
        hostScreen.pause().resume()
        TestSupport.waitUntil { status.text == "审核通过" }
        val url = TestSupport.post("wangsheng-callauth/callAuth/getVisualizeVideo", "{}", MMKVUtils.userToken).getAsJsonObject("data").get("url").asString
        assertEquals("video", java.net.URL(url).readText())
        // The served URL is registered so the reopened page can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        status.touch()
        val again = next(ImageVideoPlayActivity::class.java)
        // The play button is touched only once the thumbnail drawable has loaded.
        TestSupport.waitUntil { again.findViewById<ImageView>(R.id.iv_video_thumb).drawable != null }
        again.window.decorView.findText("播放")!!.touch()
        TestSupport.waitUntil { again.findViewById<VideoView>(R.id.image_video_view).isPlaying }
    }

    @Test
    fun prankAddedWithItsCountAndPickedContentTopsTheList() {
        // The prank settings screen is built directly, with no login or intent.
        val screen = Robolectric.buildActivity(PrankSettingActivity::class.java).setup().get()
        val form = screen.findViewById<View>(R.id.include_prank_container)
        form.findViewById<View>(R.id.action_save_prank).tap()
        // Saving with no count set shows the empty-count toast.
        assertEquals("整蛊礼物数量不能为空", TestSupport.toast())
        form.findViewById<View>(R.id.action_sub_num).tap()
        // One sub tap followed by two add taps ends on the count that the saved row's title shows
        // as x3.
        repeat(2) { form.findViewById<View>(R.id.action_add_num).tap() }
        form.findViewById<View>(R.id.action_prank_content).tap()
        // Confirming the latest dialog sets the content text that the saved row must repeat.
        ShadowDialog.getLatestDialog().window!!.decorView.findText("确定")!!.tap()
        val content = form.findViewById<TextView>(R.id.action_prank_content).text.toString()
        form.findViewById<View>(R.id.action_save_prank).tap()
        // The list is scrolled to the top and polled for rows, because the new prank must be the
        // first one.
        val row = screen.findViewById<RecyclerView>(R.id.recycler_prank_list).also { it.scrollToPosition(0); TestSupport.waitUntil { it.childCount > 0 } }.getChildAt(0)
        assertEquals("恋爱符x3", row.findViewById<TextView>(R.id.tv_prank_title).text.toString())
        assertEquals(content, row.findViewById<TextView>(R.id.action_prank_content).text.toString())
    }

    @Test
    fun systemRecommendOpensAHostWithAVideoAfterTheCountdown() {
        // a new host uploads her image video with 更换形象视频
        Backend.users[TestSupport.login("13912127701").user.id]!!.apply { gender = 0; callAuth = true }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The image video page is built directly, with no intent.
        changeImageVideo(Robolectric.buildActivity(ImageVideoPlayActivity::class.java).setup().get(), "her video")
        // a male user stays on 视频约会 until its countdown ends (RxJava's clock is run here)
        TestSupport.login("13912127702")
        val clock = TestScheduler()
        // Swapping RxJava's computation scheduler for a TestScheduler freezes the countdown until
        // the test advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The try/finally restores the default scheduler even if the wait fails, so later tests
        // are not left on the frozen clock.
        try {
            VideoDatingListActivity.actionStart(Robolectric.buildActivity(MainActivity::class.java).setup().get())
            Robolectric.buildActivity(VideoDatingListActivity::class.java, TestSupport.waitForStart(VideoDatingListActivity::class.java)).setup()
            // Each poll moves the clock one second and peeks, without consuming, until the
            // system-recommend screen has been started.
            TestSupport.waitUntil { clock.advanceTimeBy(1, TimeUnit.SECONDS); app.peekNextStartedActivity()?.component?.className == VideoDatingSysTalkActivity::class.java.name }
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        // the recommended host has a video: the page plays her own image video, at an address that serves its bytes
        val intent = app.nextStartedActivity
        val url = intent.getStringExtra(VideoDatingSysTalkActivity.EXTRA_VIDEO_URL)!!
        // The recommended host is looked up by the id extra; a missing extra reads as 0.
        val host = Backend.users[intent.getIntExtra(VideoDatingSysTalkActivity.EXTRA_CALL_USER_ID, 0)]!!
        // A token issued for that host fetches her own image video URL, which must equal the URL
        // the intent carries.
        assertEquals(TestSupport.post("wangsheng-callauth/callAuth/getVisualizeVideo", "{}", Backend.issueToken(host)).getAsJsonObject("data").get("url").asString, url)
        assertFalse(URL(url).readText().startsWith("{\"code\"")) // a file, not the backend's error envelope
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // The recommend screen is built from that exact intent and must start playing the
        // registered URL.
        val talk = Robolectric.buildActivity(VideoDatingSysTalkActivity::class.java, intent).setup().get()
        TestSupport.waitUntil { talk.findViewById<VideoView>(R.id.video_view_dating).isPlaying }
    }
}
