/*
 * Robolectric tests that drive the dynamic feed, dynamic detail, notices and love story screens
 * against a backend that setUp starts anew for each test. Each test logs in the users it needs
 * through TestSupport, and the user logged in last is the one the app acts as. Most tests seed
 * posts or likes straight through backend calls (addDynamic, TestSupport.post), then open
 * MainActivity's dynamic tab and go on from there. Each following screen is built from the intent
 * the app tried to start (start), so its extras arrive as the app sent them. Loads finish
 * asynchronously, so results are polled with waitUntil rather than asserted at once, and pickPhoto
 * feeds the picker's static result listener directly.
 */
package com.fenlavia.moyan.dynamic

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.mine.row
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.TestSupport.toast
import com.fenlavia.moyan.TestSupport.waitUntil
import com.fenlavia.moyan.adapter.DynamicAdapter
import com.fenlavia.moyan.adapter.DynamicCommentAdapter
import com.fenlavia.moyan.adapter.DynamicLikeAdapter
import com.fenlavia.moyan.adapter.DynamicMessageAdapter
import com.fenlavia.moyan.adapter.lovestory.LoveStoryAdapter
import com.fenlavia.moyan.bean.lovestory.LoveProgress
import com.fenlavia.moyan.common.TUIKitConstants
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.dynamic.DynamicDetailActivity
import com.fenlavia.moyan.ui.activity.dynamic.DynamicMessageActivity
import com.fenlavia.moyan.ui.activity.dynamic.MyDynamicActivity
import com.fenlavia.moyan.ui.activity.dynamic.PublishDynamicActivity
import com.fenlavia.moyan.ui.activity.lovestory.LoveStoryActivity
import com.fenlavia.moyan.ui.activity.lovestory.LoveStoryContributionActivity
import com.fenlavia.moyan.ui.activity.lovestory.LoveStoryDetailActivity
import com.fenlavia.moyan.ui.activity.lovestory.LoveStoryPublishActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.fragment.dynamic.CommonDynamicFragment
import com.fenlavia.moyan.ui.fragment.dynamic.DynamicCommentFragment
import com.fenlavia.moyan.ui.fragment.dynamic.DynamicFragment
import com.fenlavia.moyan.ui.fragment.dynamic.DynamicLikeFragment
import com.fenlavia.moyan.ui.popup.DeleteDynamicDialog
import com.fenlavia.moyan.widget.TitleBarLayout
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Dynamics and love stories: publishing, the feed, detail with likes and comments, notices, deleting. */
@RunWith(RobolectricTestRunner::class)
class DynamicTest {

    /**
     * The permissions are granted on the application's shadow before any screen is built, so the
     * publish and picker flows find storage and camera already allowed.
     */
    @Before
    fun setUp() {
        TestSupport.startBackend()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = TestSupport.closeScreens()

    /** The main screen on its dynamic tab; returns the dynamic fragment. */
    private fun dynamicTab(): DynamicFragment {
        // setup() takes the activity through create, start, resume and visible, so its tab bar is
        // laid out and can be tapped.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The second child of the bottom tab list is the dynamic tab; idling the main looper lets
        // the fragment transaction the tap posts run before the fragment manager is searched.
        main.findViewById<RecyclerView>(R.id.recycler_bottom_tab).getChildAt(1).tap()
        shadowOf(Looper.getMainLooper()).idle()
        // first throws NoSuchElementException if the tab did not add a DynamicFragment.
        return main.supportFragmentManager.fragments.first { it is DynamicFragment } as DynamicFragment
    }

    /** The "推荐" feed page of the dynamic tab after a pull to refresh. */
    private fun feed(tab: DynamicFragment): DynamicAdapter {
        // The first CommonDynamicFragment in the tab's child fragments is the page refreshed here;
        // onRefresh is called directly with the page's own SmartRefreshLayout instead of a pull
        // gesture.
        val page = tab.childFragmentManager.fragments.filterIsInstance<CommonDynamicFragment>().first()
        page.onRefresh(page.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_list))
        // The adapter is returned at once, before the refreshed data arrives, so callers poll its
        // data with waitUntil.
        return page.requireView().findViewById<RecyclerView>(R.id.recycler_list).adapter as DynamicAdapter
    }

    /**
     * waitForStart(cls) yields the Intent the app asked to start for cls (it is passed to
     * resolveActivity below), and building the activity from it keeps the extras the app put in.
     */
    private fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls, TestSupport.waitForStart(cls)).setup().get()

    /** Picks an image in the picker the app opened (PictureSelector hands it back through its listener). */
    private fun pickPhoto(list: RecyclerView) {
        // findText returns null when the word is absent, and the !! then fails the test.
        list.findText("添加")!!.touch()
        // the picker is declared in the manifest: a phone would refuse to start it otherwise
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(TestSupport.waitForStart(PictureSelectorActivity::class.java), 0))
        // The temp file holds the PNG bytes; the listener gets one LocalMedia whose compressed and
        // real paths both point at it, as the picker would report one chosen image.
        val photo = File.createTempFile("dynamic", ".png").apply { writeBytes(PNG) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { compressPath = photo.path; realPath = photo.path }))
    }

    /**
     * One user publishes with a photo through the UI and finds the post at the top of the
     * refreshed feed, next to an older post from a woman.
     */
    @Test
    fun publishedDynamicShowsAtTopOfFeed() {
        // The other user's post is added and her gender set to 0 before user 01 logs in, so the
        // feed holds a post whose gender mark can be compared with the new one.
        addDynamic(TestSupport.login("13990900014").authorizedKey, "她的动态")
        Backend.byMobile("13990900014")!!.gender = 0
        TestSupport.login("13990900001")
        val tab = dynamicTab()
        tab.requireView().findViewById<View>(R.id.action_float_view).tap()
        // The float button only asks for PublishDynamicActivity; start builds it from that
        // request.
        val publish = start(PublishDynamicActivity::class.java)
        pickPhoto(publish.findViewById(R.id.recycler_publish_dynamic))
        publish.findViewById<EditText>(R.id.ed_publish_content).setText("第一条动态")
        publish.findViewById<View>(R.id.toolbar_right_edit).tap()
        // The screen finishes only after the post is accepted, so the success toast is checked
        // after that.
        waitUntil { publish.isFinishing }
        assertEquals("发布成功", toast())

        val feed = feed(tab)
        // The feed is refreshed after publishing; polling covers the request still running.
        waitUntil { feed.data.firstOrNull()?.content == "第一条动态" }
        val photo = feed.data[0].fileUrls.single()
        // The URL is passed as the assertion message so a failure shows it.
        assertTrue(photo, photo.contains("/oss/"))
        // my gender mark (a man's) and that of a woman's dynamic below differ in colour
        val marks = listOf(0, feed.data.indexOfFirst { it.content == "她的动态" })
            .map { (feed.recyclerView.row(it).findViewById<View>(R.id.iv_user_gender).background.current as GradientDrawable).color!!.defaultColor }
        // Only checks the two colours differ; neither colour is fixed by the test.
        assertTrue(marks[0] != marks[1])
    }

    /**
     * A text-only post is refused: the toast asks for a picture or video, the screen stays open
     * and the commit button is usable again.
     */
    @Test
    fun dynamicWithoutPhotoIsRefused() {
        TestSupport.login("13990900002")
        val publish = Robolectric.buildActivity(PublishDynamicActivity::class.java).setup().get()
        assertEquals("发布动态", publish.findViewById<TitleBarLayout>(R.id.title_bar_publish).title.toString())
        publish.findViewById<EditText>(R.id.ed_publish_content).setText("只有文字")
        val commit = publish.findViewById<View>(R.id.toolbar_right_edit)
        commit.tap()
        waitUntil { toast() == "请选择您要发布的文件，动态必须包含图片或视频~" }
        // isEnabled shows the refusal does not leave the button disabled.
        assertTrue(!publish.isFinishing && commit.isEnabled)
    }

    /**
     * Two paths with index 1 open on the second image, so the counter reads 2/2 (index plus one
     * over the count).
     */
    @Test
    fun photoPreviewShowsPhotoAndGoesBack() {
        val photo = File.createTempFile("preview", ".png").apply { writeBytes(PNG) }
        PicturePreviewActivity.actionStart(Robolectric.buildActivity(Activity::class.java).setup().get(), arrayListOf(photo.path, photo.path), 1)
        val preview = start(PicturePreviewActivity::class.java)
        assertEquals("2/2", preview.findViewById<TextView>(R.id.tv_desc).text.toString())
        // The !! fails the test if no view in the window reads 返回.
        preview.window.decorView.findText("返回")!!
        preview.findViewById<View>(R.id.action_back).tap()
        assertTrue(preview.isFinishing)
    }

    /**
     * Opens the chat-image preview with a JSON message whose uuid names a file in
     * IMAGE_DOWNLOAD_DIR, covering the case where that file is already there and the case where it
     * must be fetched.
     */
    @Test
    fun chatPhotoPreviewShowsTheOriginalInPlaceOfTheThumbnails() {
        val thumb = File.createTempFile("thumb", ".png").apply { writeBytes(PNG) }
        val origin = File.createTempFile("origin", ".png").apply { writeBytes(PNG) }
        fun open(uuid: String, thumbs: Int): PicturePreviewActivity {
            PicturePreviewActivity.actionStart(Robolectric.buildActivity(Activity::class.java).setup().get(), ArrayList(List(thumbs) { thumb.path }), 0,
                """{"url":"${origin.path}","uuid":"$uuid","type":0}""", false)
            return start(PicturePreviewActivity::class.java)
        }
        // an original already downloaded takes the place of the two thumbnails
        origin.copyTo(File(TUIKitConstants.IMAGE_DOWNLOAD_DIR + "preview-local").apply { parentFile!!.mkdirs() }, true)
        // With the original present, two thumbnail paths still give a pager of one page.
        assertEquals(1, open("preview-local", 2).findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        // 查看原图 fetches the original, and the page is drawn anew from it
        File(TUIKitConstants.IMAGE_DOWNLOAD_DIR + "preview-fetched").delete()
        val preview = open("preview-fetched", 1)
        val pager = preview.findViewById<ViewPager>(R.id.viewPager)
        // The first page view is kept so a new page can be told apart by identity below.
        val page = pager.getChildAt(0)
        preview.findViewById<View>(R.id.view_original_btn).tap()
        // The wait ends only when a different view object holds the single page.
        waitUntil { pager.childCount == 1 && pager.getChildAt(0) !== page }
    }

    /** Publishes a dynamic for [token] through the backend and returns its id. */
    private fun addDynamic(token: String, content: String): Int =
        TestSupport.post("api/app/post/add", """{"content":"$content","kind":1,"postType":1}""", token)["data"].asInt

    /**
     * Waits until the row at that position is bound, since layout happens asynchronously; the
     * default 0 taps the whole row, any other id taps that child.
     */
    private fun click(list: RecyclerView, position: Int, id: Int = 0) {
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) row else row.findViewById(id)).tap()
    }

    /**
     * A second user likes and comments in the detail screen; both counters reach 1 and the
     * detail's comment and like tabs list that user.
     */
    @Test
    fun otherUsersLikeAndCommentShowInDetail() {
        val author = TestSupport.login("13990900003")
        val postId = addDynamic(author.authorizedKey, "等你来评论")
        val reader = TestSupport.login("13990900004")
        val tab = dynamicTab()
        val feed = feed(tab)
        // Waits until the seeded post is the feed's first row, since the row tapped next is
        // position 0.
        waitUntil { feed.data.firstOrNull()?.postId == postId }
        click(feed.recyclerView, 0)
        val detail = start(DynamicDetailActivity::class.java)
        detail.findViewById<View>(R.id.ll_like_container).tap()
        waitUntil { detail.findViewById<TextView>(R.id.tv_dynamic_like).text == "1" }
        detail.findViewById<EditText>(R.id.et_comment).setText("写得真好")
        detail.findViewById<View>(R.id.action_publish).tap()
        waitUntil { detail.findViewById<TextView>(R.id.tv_dynamic_comment).text == "1" }

        // Both tabs use rv_list, so each list is looked up inside its own fragment's view.
        val pages = detail.supportFragmentManager.fragments
        val comments = pages.first { it is DynamicCommentFragment }.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter as DynamicCommentAdapter
        val likes = pages.first { it is DynamicLikeFragment }.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter as DynamicLikeAdapter
        // Both lists reload after the actions, so they are polled together before the comment's
        // author is checked.
        waitUntil { comments.data.map { it.content } == listOf("写得真好") && likes.data.map { it.userBasic.userId } == listOf(reader.user.id) }
        assertEquals(reader.user.id, comments.data[0].userBasic.userId)
    }

    /**
     * The author deletes the post from MyDynamicActivity and it is gone from there and from a
     * refreshed feed.
     */
    @Test
    fun deletedDynamicLeavesFeed() {
        val author = TestSupport.login("13990900005")
        val postId = addDynamic(author.authorizedKey, "马上删除")
        val tab = dynamicTab()
        val feed = feed(tab)
        waitUntil { feed.data.firstOrNull()?.postId == postId }
        // iv_dynamic on the tab opens the user's own dynamics screen.
        tab.requireView().findViewById<View>(R.id.iv_dynamic).tap()
        val mine = start(MyDynamicActivity::class.java)
        val list = mine.findViewById<RecyclerView>(R.id.recycler_list)
        waitUntil { (list.adapter as DynamicAdapter).data.map { it.postId } == listOf(postId) }
        click(list, 0, R.id.tv_delete_dynamic)
        // The delete dialog is added as the decor view's last child, so that child is polled for
        // its type.
        val decor = mine.window.decorView as ViewGroup
        waitUntil { decor.getChildAt(decor.childCount - 1) is DeleteDynamicDialog }
        // The local tap climbs from the 删除 text to the nearest parent that takes clicks.
        tap(decor.getChildAt(decor.childCount - 1).findText("删除")!!)
        waitUntil { (list.adapter as DynamicAdapter).data.isEmpty() }

        // Refreshing again updates the same adapter held in feed, so the returned value is not
        // needed.
        feed(tab)
        // Requiring a non-empty feed keeps a list that has not loaded yet from passing.
        waitUntil { feed.data.isNotEmpty() && feed.data.none { it.postId == postId } }
    }

    /**
     * A fan's like and comment, made through the backend, show as a badge of 2 on the author's tab
     * and as two notices; reading them clears the badge.
     */
    @Test
    fun authorSeesNoticesAndBadgeClearsOnceRead() {
        val author = TestSupport.login("13990900007")
        val postId = addDynamic(author.authorizedKey, "看看谁来了")
        val fan = TestSupport.login("13990900008")
        TestSupport.post("api/app/post/like", """{"postId":$postId}""", fan.authorizedKey)
        TestSupport.post("api/app/post/comment", """{"postId":$postId,"content":"来啦"}""", fan.authorizedKey)
        // Logging in again makes the author the app's user after the fan's calls.
        TestSupport.login("13990900007")
        val tab = dynamicTab().requireView()
        val badge = tab.findViewById<TextView>(R.id.tv_dynamic_point)
        waitUntil { badge.isShown && badge.text == "2" }
        // with the badge showing, a finger on 关注 (like 最新, once under 消息) opens its page, not 动态消息
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the next frame lays the badge out
        // Touching 关注 must select page 2, not open the notice page.
        tab.findViewById<View>(R.id.dynamic_magic_indicator).findText("关注")!!.touch()
        assertEquals(2, tab.findViewById<ViewPager>(R.id.dynamic_view_pager).currentItem)
        tab.findViewById<View>(R.id.rl_dynamic_message).tap()
        val messages = start(DynamicMessageActivity::class.java)
        val list = messages.findViewById<RecyclerView>(R.id.recycler_list)
        // The comment notice comes before the like notice.
        waitUntil { (list.adapter as DynamicMessageAdapter).data.map { it.content } == listOf("来啦", "赞了你的动态") }
        waitUntil { !badge.isShown }
        // The first notice's go-to-detail button opens the post it refers to.
        click(list, 0, R.id.action_goto_detail)
        val detail = start(DynamicDetailActivity::class.java)
        assertEquals("看看谁来了", detail.findViewById<TextView>(R.id.tv_dynamic_content).text.toString())
    }

    /**
     * Following the author from a feed row's menu makes the author's post show in the 关注 feed
     * page, marked as followed.
     */
    @Test
    fun followedAuthorsDynamicShowsInFollowingFeed() {
        val author = TestSupport.login("13990900012")
        val postId = addDynamic(author.authorizedKey, "关注我的动态")
        TestSupport.login("13990900013")
        val tab = dynamicTab()
        val feed = feed(tab)
        waitUntil { feed.data.firstOrNull()?.postId == postId }
        click(feed.recyclerView, 0, R.id.iv_dynamic_more)
        // the menu opens over the daily sign-in, in a window of its own
        waitUntil { TestSupport.topWindow().findText("关注") != null }
        tap(TestSupport.topWindow().findText("关注")!!)
        waitUntil { toast() == "关注成功" }
        // This 关注 is the tab indicator's, not the menu entry tapped above.
        tap(tab.requireView().findViewById<View>(R.id.dynamic_magic_indicator).findText("关注")!!)
        // The third CommonDynamicFragment is the 关注 page, page 2 of the tab's pager.
        val following = tab.childFragmentManager.fragments.filterIsInstance<CommonDynamicFragment>()[2]
            .requireView().findViewById<RecyclerView>(R.id.recycler_list).adapter as DynamicAdapter
        waitUntil { following.data.map { it.postId } == listOf(postId) }
        assertTrue(following.data[0].selfFollowed)
    }

    /**
     * A second like and a blank comment are both refused with toasts; the server's own counts,
     * read with the author's token, stay at one like and no comments.
     */
    @Test
    fun detailRefusesSecondLikeAndEmptyComment() {
        val author = TestSupport.login("13990900009")
        val postId = addDynamic(author.authorizedKey, "只能赞一次")
        TestSupport.login("13990900010")
        val feed = feed(dynamicTab())
        waitUntil { feed.data.firstOrNull()?.postId == postId }
        click(feed.recyclerView, 0)
        val detail = start(DynamicDetailActivity::class.java)
        val like = detail.findViewById<View>(R.id.ll_like_container)
        like.tap()
        waitUntil { detail.findViewById<TextView>(R.id.tv_dynamic_like).text == "1" }
        like.tap()
        waitUntil { toast() == "你已经赞过啦(*╹▽╹*)" }
        // Three spaces count as no text for the 1 to 100 length rule.
        detail.findViewById<EditText>(R.id.et_comment).setText("   ")
        detail.findViewById<View>(R.id.action_publish).tap()
        waitUntil { toast() == "字数不能小于1或大于100" }
        // Asking the server directly shows the refusals never reached it.
        val served = TestSupport.post("api/app/post/info", """{"postId":$postId}""", author.authorizedKey)["data"].asJsonObject
        assertEquals(1, served["totalLikes"].asInt)
        assertEquals(0, served["totalComments"].asInt)
    }

    /**
     * The publish screen refuses in order: empty text, text lacking the word 陌颜, then no picture
     * or video; it stays open after all three.
     */
    @Test
    fun loveStoryNeedsMoyanAndPhoto() {
        TestSupport.login("13990900011")
        val progress = LoveProgress(id = 1, name = "初识")
        // The progress is passed under the extra key "data", as the app's own launch would.
        val publish = Robolectric.buildActivity(LoveStoryPublishActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoveStoryPublishActivity::class.java).putExtra("data", progress)).setup().get()
        val text = publish.findViewById<EditText>(R.id.et_love_story)
        val commit = publish.findViewById<View>(R.id.action_commit)
        commit.tap()
        waitUntil { toast() == "爱情故事不能为空(ಥ﹏ಥ)" }
        text.setText("我们在别处相识")
        commit.tap()
        waitUntil { toast() == "爱情故事需包含陌颜相关词" }
        text.setText("我们在陌颜相识")
        commit.tap()
        waitUntil { toast() == "请选择视频或图片" }
        assertTrue(!publish.isFinishing)
    }

    /** Clicks [view] or, as a finger would, the nearest parent that takes clicks. */
    private fun tap(view: View) {
        var v = view
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.tap()
    }

    /**
     * A love story is published through the contribution steps with a photo, appears first in the
     * story list, and a blessing posted in its detail makes the count read 1.
     */
    @Test
    fun publishedLoveStoryShowsInListAndTakesBlessings() {
        TestSupport.login("13990900006")
        dynamicTab().requireView().findViewById<View>(R.id.action_goto_love_story).tap()
        val stories = start(LoveStoryActivity::class.java)
        stories.findViewById<View>(R.id.action_publish_story).tap()
        val contribution = start(LoveStoryContributionActivity::class.java)
        // The title is loaded asynchronously; next is tapped only once it shows.
        waitUntil { contribution.findViewById<TextView>(R.id.tv_love_story_title).text.isNotEmpty() }
        contribution.findViewById<View>(R.id.action_love_story_next).tap()
        val rates = contribution.findViewById<RecyclerView>(R.id.rv_love_progress)
        // The first progress row opens the publish screen.
        click(rates, 0)
        val publish = start(LoveStoryPublishActivity::class.java)
        pickPhoto(publish.findViewById(R.id.rv_photos))
        publish.findViewById<EditText>(R.id.et_love_story).setText("我们在陌颜相识相爱")
        publish.findViewById<View>(R.id.action_commit).tap()
        waitUntil { publish.isFinishing }
        assertEquals("投稿成功", toast())
        // Publishing also closes the contribution screen under it.
        assertTrue(contribution.isFinishing)

        val list = stories.findViewById<RecyclerView>(R.id.rv_love_story).adapter as LoveStoryAdapter
        waitUntil { list.data.firstOrNull()?.content == "我们在陌颜相识相爱" }
        click(list.recyclerView, 0)
        val detail = start(LoveStoryDetailActivity::class.java)
        waitUntil { detail.findViewById<TextView>(R.id.tv_content).text == "我们在陌颜相识相爱" }
        detail.findViewById<EditText>(R.id.et_comment).setText("祝福你们")
        detail.findViewById<View>(R.id.action_publish).tap()
        // The count text uses full-width parentheses.
        waitUntil { detail.findViewById<TextView>(R.id.tv_comment).text == "所有祝福（1）" }
    }

    companion object {
        /**
         * Decoded with flags 0 (Base64.DEFAULT); these bytes are what the temp image files hold.
         */
        val PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0)
    }
}
