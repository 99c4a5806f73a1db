package com.fenlavia.moyan.chat

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerInitializer
import backend.Backend
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.kt.lastClick
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.find
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.ui.activity.chat.ChatSettingActivity
import com.fenlavia.moyan.ui.activity.mine.BlackListActivity
import com.fenlavia.moyan.ui.activity.chat.ChatSingleActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.activity.redpacket.ChatPacketDetailActivity
import com.fenlavia.moyan.ui.popup.ChatPacketPopup
import com.fenlavia.moyan.ui.popup.ChatSingleRedEnvelopePopup
import com.fenlavia.moyan.ui.popup.RechargePopup
import com.fenlavia.moyan.utils.FaceEmojiManager
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ChatSingleTest {

    /**
     * Runs before each test: signs out, makes sure WorkManager exists and grants the permissions
     * that the album and voice paths ask for.
     */
    @Before
    fun setUp() {
        TestSupport.startBackend()
        val app = RuntimeEnvironment.getApplication()
        // the manifest's WorkManager provider, which Robolectric does not start (MainActivity enqueues work)
        runCatching { WorkManager.getInstance(app) }.onFailure { Robolectric.setupContentProvider(WorkManagerInitializer::class.java) }
        // Granted up front so the photo and voice recording paths run without a permission
        // request.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Closes the screens left open, which would otherwise keep receiving the next test's IM and
     * EventBus events.
     */
    @After
    fun tearDown() = TestSupport.closeScreens()

    /**
     * Recurses through groups and keeps only shown TextViews, so hidden text never counts;
     * EditTexts are TextViews and are included.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /**
     * A substring match, so a long message is found by its start, such as "你好，B".
     */
    private fun shown(view: View, text: String) = texts(view).any { it.contains(text) }

    /**
     * Only the rows the RecyclerView has laid out, not every adapter item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /** The words of a chat row read at 4.5:1 or more on the bubble picture under them. */
    private fun readsOnBubble(words: TextView) = ColorUtils.calculateContrast(words.currentTextColor,
        ImageIO.read(words.resources.openRawResource(shadowOf((words.parent as View).background).createdFromResId)).getRGB(16, 16)) >= 4.5

    /** [avatar] lies whole on the screen. */
    private fun wholeOnScreen(avatar: View) = Rect().let { avatar.getGlobalVisibleRect(it) && it.width() == avatar.width
        && it.height() == avatar.height && it.right <= avatar.resources.displayMetrics.widthPixels }

    /**
     * Asks the SDK for up to 50 messages with peer; if it answers with an error, out stays null
     * and the wait fails after 15 s.
     */
    private fun history(peer: Int): List<V2TIMMessage> {
        var out: List<V2TIMMessage>? = null
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer.toString(), 50, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { out = t }
            override fun onError(code: Int, desc: String?) {}
        })
        TestSupport.waitUntil { out != null }
        return out!!
    }

    /** Taps the chat's bottom bar item whose [word] shows on it (相册, 红包). */
    private fun bottomItem(chat: ChatSingleActivity, word: String) =
        (chat.findViewById<RecyclerView>(R.id.recycler_chat_bottom).findText(word)!!.parent as View).tap()

    /**
     * Opens the red packet panel from the bottom bar, checks its layout, fills in the amount and
     * greeting and presses give; the outcome is checked by the caller.
     */
    private fun sendRedPacket(chat: ChatSingleActivity, amount: Int, greeting: String) {
        bottomItem(chat, "红包")
        val popup = chat.window.decorView.find(ChatSingleRedEnvelopePopup::class.java)!!
        val amountField = popup.findViewById<EditText>(R.id.ed_red_envelope_amount)
        val give = popup.findViewById<View>(R.id.action_give_red_envelope)
        // the amount is asked first, the 发红包 button comes under it
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        // The amount field's bottom edge must be at or above the button's top edge on screen.
        assertTrue(top(amountField) + amountField.height <= top(give))
        amountField.setText(amount.toString())
        popup.findViewById<EditText>(R.id.ed_red_envelope_greeting).setText(greeting)
        give.tap()
    }

    @Test
    fun textReachesConversationListAndChat() {
        // The receiver logs in first, so the second login leaves the sender as the signed-in IM
        // user.
        val b = TestSupport.loginWithIm("13904000002")
        val a = TestSupport.loginWithIm("13904000001")
        Backend.users[a]!!.name = "阿甲"
        // the emoji the main screen loads after its IM login
        FaceEmojiManager.loadEmoji(RuntimeEnvironment.getApplication().resources.getStringArray(R.array.emoji_filter), FaceEmojiManager.TYPE_NORMAL)
        // The face panel lists these emoji, so it must not be opened before they load.
        TestSupport.waitUntil { FaceEmojiManager.loadEmojiList(FaceEmojiManager.TYPE_NORMAL).isNotEmpty() }
        val chat = TestSupport.openChat(b)
        // a line long enough to wrap (text measures narrow here)
        chat.findViewById<EditText>(R.id.chat_message_input).setText("你好，B" + "，今天的天气很好".repeat(50))
        // an emoji picked from the face panel goes with the text and shows as a picture
        chat.findViewById<View>(R.id.action_face_btn).tap()
        TestSupport.waitUntil { chat.findViewById<RecyclerView>(R.id.recycler_chat_emoji)?.getChildAt(0) != null }
        // Picking the first emoji appends it to the typed text.
        chat.findViewById<RecyclerView>(R.id.recycler_chat_emoji).getChildAt(0).tap()
        chat.findViewById<View>(R.id.action_face_btn).tap() // the panel closes 50 ms later
        // 100 ms covers the panel's 50 ms close, so the send button is reachable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        chat.findViewById<View>(R.id.action_send_msg).tap()
        TestSupport.waitUntil { shown(chat.findViewById(R.id.recycler_chat_single), "你好，B") }
        val sent = chat.findViewById<View>(R.id.recycler_chat_single).find { it is TextView && it.isShown && it.text.contains("你好，B") } as TextView
        // The emoji shows as an ImageSpan inside the same text, not as a separate message.
        assertTrue((sent.text as Spanned).getSpans(0, sent.text.length, ImageSpan::class.java).isNotEmpty())
        assertTrue(readsOnBubble(sent)) // my words on my bubble
        // Own messages use the right-hand avatar; it must fit whole on the screen.
        assertTrue(wholeOnScreen(rows(chat.findViewById(R.id.recycler_chat_single)).first { shown(it, "你好，B") }.findViewById(R.id.right_user_avatar_iv)))
        chat.finish()

        // Switches IM to the receiver, whose side now gets the message.
        TestSupport.loginWithIm("13904000002")
        // Index 3 in EXTRA_SELECT_INDEX opens the main screen on its 消息 page.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("EXTRA_SELECT_INDEX", 3)).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_chat_conversation)
        // the bar marks 消息, the page it opened on
        assertTrue(main.findViewById<RecyclerView>(R.id.recycler_bottom_tab).getChildAt(3).findViewById<View>(R.id.tv_dynamic_title).isSelected)
        TestSupport.waitUntil { shown(list, "你好，B") }
        // from another tab, the bar's 消息 cell counts it: the badge on its icon's corner, above its word, both centred in the cell
        val bar = main.findViewById<RecyclerView>(R.id.recycler_bottom_tab)
        // Moving to the first tab makes the bar's 消息 cell show the unread badge.
        bar.getChildAt(0).tap()
        val cell = bar.getChildAt(3)
        val (icon, word, badge) = listOf(R.id.img_dynamic, R.id.tv_dynamic_title, R.id.tv_dynamic_badge).map { cell.findViewById<View>(it) }
        // One message was sent, text and emoji together, so the badge reads 1.
        TestSupport.waitUntil { badge.isShown && (badge as TextView).text == "1" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        fun box(v: View) = Rect().also { v.getGlobalVisibleRect(it) }
        // The badge must overlap the icon, with its centre above the top of the word.
        assertTrue(Rect.intersects(box(badge), box(icon)) && box(badge).exactCenterY() < box(word).top)
        // Icon and word each centred within 3 px of the cell's centre.
        listOf(icon, word).forEach { assertEquals(box(cell).exactCenterX(), box(it).exactCenterX(), 3f) }
        bar.getChildAt(3).tap()
        val row = rows(list).first { shown(it, "你好，B") }
        // the row reads as one: the peer's name over the last message, both beside the picture
        val (avatar, title, content) = listOf(R.id.iv_chat_avatar, R.id.tv_chat_title, R.id.tv_chat_content).map { row.findViewById<View>(it) }
        assertTrue(title.bottom <= content.top && title.left >= avatar.right && content.left >= avatar.right)
        val unread = row.findViewById<TextView>(R.id.tv_chat_unread_number)
        assertEquals(View.VISIBLE, unread.visibility)
        // The row counts the same single unread message.
        assertEquals("1", unread.text.toString())
        row.tap()
        // Built from the intent the row started, so the chat gets the row's own extras.
        val opened = Robolectric.buildActivity(ChatSingleActivity::class.java, TestSupport.waitForStart(ChatSingleActivity::class.java)).setup().get()
        TestSupport.waitUntil { shown(opened.findViewById(R.id.recycler_chat_single), "你好，B") }
        // the received words read on the peer's bubble
        assertTrue(readsOnBubble(opened.findViewById<View>(R.id.recycler_chat_single).find { it is TextView && it.isShown && it.text.contains("你好，B") } as TextView))
        // Received messages use the left-hand avatar.
        assertTrue(wholeOnScreen(rows(opened.findViewById(R.id.recycler_chat_single)).first { shown(it, "你好，B") }.findViewById(R.id.left_user_avatar_iv)))
        // The count clears only after the chat opens, and it may take a while, so this waits
        // rather than asserts.
        TestSupport.waitUntil { unread.visibility == View.GONE }

        // clearing the chat's history from its settings empties the row; the list goes on
        opened.findViewById<View>(R.id.toolbar_right_word).touch() // 更多, touched at its word
        // The intent started by touching 更多, so the settings screen opens for this peer.
        val settings = Robolectric.buildActivity(ChatSettingActivity::class.java, TestSupport.waitForStart(ChatSettingActivity::class.java))
            .setup().get()
        settings.findViewById<View>(R.id.action_clean_cache).tap()
        // The main screen is still alive, so its conversation list updates in place.
        TestSupport.waitUntil { !shown(list, "你好，B") }
        // and the open chat no longer shows the deleted messages
        TestSupport.waitUntil { !shown(opened.findViewById(R.id.recycler_chat_single), "你好，B") }

        // blocking the peer there puts them on the blacklist that the settings screen lists
        settings.findViewById<View>(R.id.action_update_blacklist).tap()
        // 已拉黑 is the state text once blocking succeeds.
        TestSupport.waitUntil { settings.findViewById<TextView>(R.id.tv_blacklist_state).text == "已拉黑" }
        val blacklist = Robolectric.buildActivity(BlackListActivity::class.java).setup().get()
        TestSupport.waitUntil { shown(blacklist.findViewById(R.id.recycler_base), "阿甲") }
        // its row reads as a row: the name beside the picture, 移出黑名单 on the same line
        val blocked = rows(blacklist.findViewById(R.id.recycler_base)).first { shown(it, "阿甲") }
        val picture = blocked.findViewById<View>(R.id.civ_user_avatar)
        // The name starts right of the picture, and 移出黑名单 starts above the picture's bottom, so it
        // stays on the same line.
        assertTrue(blocked.findViewById<View>(R.id.tv_black_name).left >= picture.right && blocked.findViewById<View>(R.id.tv_remove_black).top < picture.bottom)
        // the title bar's 返回 closes the chat, touched at its word
        opened.findViewById<View>(R.id.toolbar_left_word).touch()
        // A touch on 返回 finishes the chat.
        assertTrue(opened.isFinishing)
    }

    @Test
    fun inputWordsReachTheirSquares() {
        val b = TestSupport.loginWithIm("13904000052")
        TestSupport.loginWithIm("13904000051")
        val chat = TestSupport.openChat(b)
        // the red packet panel's 关闭 closes it, touched at its word
        bottomItem(chat, "红包")
        // touch sends the events to the root view at the word's centre, so whichever view the
        // window places there takes them.
        chat.window.decorView.find(ChatSingleRedEnvelopePopup::class.java)!!.findText("关闭")!!.touch()
        TestSupport.waitUntil { chat.window.decorView.find(ChatSingleRedEnvelopePopup::class.java) == null }
        // The 语音 item switches the input to the hold-to-talk button.
        chat.window.decorView.findText("语音")!!.touch()
        assertTrue(chat.findViewById<View>(R.id.action_voice_btn).isShown)
        // The 表情 item opens the panel container.
        chat.window.decorView.findText("表情")!!.touch()
        assertTrue(chat.findViewById<View>(R.id.fl_chat_container).isShown)
    }

    @Test
    fun blankMessageIsNotSent() {
        val b = TestSupport.loginWithIm("13904000012")
        TestSupport.loginWithIm("13904000011")
        val chat = TestSupport.openChat(b)
        val input = chat.findViewById<EditText>(R.id.chat_message_input)
        val send = chat.findViewById<View>(R.id.action_send_msg)
        input.setText("   ")
        // Input of only spaces hides the send button.
        assertEquals(View.GONE, send.visibility)
        // performClick skips tap's visibility check, so the hidden button is pressed anyway.
        send.performClick()
        input.setText("在吗")
        assertEquals(View.VISIBLE, send.visibility)
        send.tap()
        TestSupport.waitUntil { history(b).isNotEmpty() }
        // Exactly one message: the blank press sent nothing and 在吗 was sent once.
        assertEquals(1, history(b).size)
    }

    @Test
    fun chatMessagePushNamesThePeerAsUser() {
        val b = TestSupport.loginWithIm("13904000072")
        TestSupport.loginWithIm("13904000071")
        // Goes through the app's own send function to the receiver's id.
        sendChatMessage(1, b.toString(), "在吗")
        TestSupport.waitUntil { history(b).isNotEmpty() }
        // The offline push's ext is JSON whose userId names the receiver the message went to.
        assertEquals(b.toString(), JsonParser.parseString(String(history(b)[0].offlinePushInfo.ext)).asJsonObject["userId"]?.asString)
    }

    @Test
    fun emptyCustomMessageShowsAsUnknown() {
        val b = TestSupport.loginWithIm("13904000082")
        val a = TestSupport.loginWithIm("13904000081")
        // An empty custom payload sent straight through the SDK, with no app data in it.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(ByteArray(0)), b.toString(), null, 0, false, null, null)
        TestSupport.waitUntil { history(b).isNotEmpty() }
        TestSupport.loginWithIm("13904000082")
        val chat = TestSupport.openChat(a)
        // The receiver's chat shows the fallback text for a message it cannot read.
        TestSupport.waitUntil { shown(chat.findViewById(R.id.recycler_chat_single), "[当前版本暂不支持查看此消息]") }
    }

    @Test
    fun imageAndVoiceShowThroughTheirProviders() {
        val b = TestSupport.loginWithIm("13904000022")
        val a = TestSupport.login("13904000021")
        // pictures need an intimacy of 20: twenty earlier messages
        repeat(20) { TestSupport.post("api/app/pm/sendMsg", """{"receivers":"$b","type":300,"msg":"hi"}""", a.authorizedKey) }
        // IM is logged in now, after the HTTP messages, so the chat opens with the intimacy
        // already raised.
        TestSupport.loginWithIm("13904000021")
        val chat = TestSupport.openChat(b)
        TestSupport.waitUntil { chat.findViewById<View>(R.id.ll_intimacy_container).visibility == View.VISIBLE }

        // A MediaStore row with no pixel data, enough for the album to list a photo.
        chat.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        })
        bottomItem(chat, "相册")
        val photos = chat.findViewById<RecyclerView>(R.id.recycler_chat_photo)
        // Waits for two cells and picks the one at index 1.
        TestSupport.waitUntil { photos.childCount == 2 }
        photos.getChildAt(1).tap()
        chat.findViewById<View>(R.id.action_send_photo).tap()

        // Every player reports 3000 ms, so the recording reads as three seconds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        chat.findViewById<View>(R.id.chat_voice_switch).tap()
        val voice = chat.findViewById<View>(R.id.action_voice_btn)
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // The up event's time is 3000 ms after the down, a hold long enough to send.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Two messages: the photo and the voice clip.
        TestSupport.waitUntil { history(b).size == 2 }

        TestSupport.loginWithIm("13904000022")
        val list = TestSupport.openChat(a.user.id).findViewById<RecyclerView>(R.id.recycler_chat_single)
        val adapter = list.adapter!!
        TestSupport.waitUntil { adapter.itemCount == 2 }
        // sent in the same second: still in sending order (3 image, 4 sound)
        assertEquals(listOf(3, 4), (0 until 2).map { adapter.getItemViewType(it) })
        // Scrolls a message of the given view type into view and waits until its row is bound,
        // since rows off screen have no holder.
        fun row(type: Int): View {
            val i = (0 until adapter.itemCount).first { adapter.getItemViewType(it) == type }
            list.scrollToPosition(i)
            TestSupport.waitUntil { list.findViewHolderForAdapterPosition(i) != null }
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        assertEquals(View.VISIBLE, row(3).findViewById<View>(R.id.chat_thumb_left).visibility)
        // 3000 ms shows as 3''.
        assertEquals("3''", row(4).findViewById<TextView>(R.id.chat_msg_content_left).text.toString())
    }

    @Test
    fun redPacketReachesChatAndOpensOnce() {
        val b = TestSupport.loginWithIm("13904000032")
        val a = TestSupport.loginWithIm("13904000031")
        // The sender's balance is set before the 200-coin packet is sent.
        Backend.users[a]!!.goldCoin = 500
        val chat = TestSupport.openChat(b)
        sendRedPacket(chat, 200, "给你的")
        TestSupport.waitUntil { history(b).isNotEmpty() }
        assertEquals(300L, Backend.users[a]!!.goldCoin)

        TestSupport.loginWithIm("13904000032")
        val receiver = TestSupport.openChat(a)
        val list = receiver.findViewById<RecyclerView>(R.id.recycler_chat_single)
        TestSupport.waitUntil { shown(list, "给你的") }
        // The first row is the packet, shown on the left because it was received.
        list.getChildAt(0).findViewById<View>(R.id.rl_red_packet_container_left).tap()
        TestSupport.waitUntil { receiver.window.decorView.find(ChatPacketPopup::class.java) != null }
        val popup = receiver.window.decorView.find(ChatPacketPopup::class.java)!!
        popup.findViewById<View>(R.id.iv_open_red_packet).tap()
        // The receiver's balance reaches 200 once the packet opens.
        TestSupport.waitUntil { Backend.users[b]!!.goldCoin == 200L }
        // Opening also starts the details screen.
        TestSupport.waitForStart(ChatPacketDetailActivity::class.java)
        popup.dismiss()

        // opened already: the tap shows the details, no second popup, no second credit
        Thread.sleep(600) // past the app-wide 500 ms double-tap guard (isFastClick)
        // A tap on the opened packet goes to the details screen.
        list.getChildAt(0).findViewById<View>(R.id.rl_red_packet_container_left).tap()
        TestSupport.waitForStart(ChatPacketDetailActivity::class.java)
        assertNull(receiver.window.decorView.find(ChatPacketPopup::class.java))
        // The balance stays at 200, so the packet paid out once.
        assertEquals(200L, Backend.users[b]!!.goldCoin)
    }

    @Test
    fun sendRefusedForBalanceOpensRecharge() {
        val b = TestSupport.loginWithIm("13904000042")
        TestSupport.loginWithIm("13904000041")
        val chat = TestSupport.openChat(b)
        // The sender's balance is never set here, so a 100-coin packet is refused.
        sendRedPacket(chat, 100, "")
        TestSupport.waitUntil { chat.window.decorView.find(RechargePopup::class.java) != null }
        // The refused packet never reached IM.
        assertEquals(0, history(b).size)
    }

    /** Each dice (1000) and 猜拳 (1001) result in [chat] shows its value's picture: dice_point_N / guess_point_N once read, dice_N / guess_N before. */
    private fun gamesShowTheirValues(chat: ChatSingleActivity, read: Boolean) {
        // Looks up each dice or 猜拳 message in the adapter's data, scrolls it into view and waits
        // for Glide to load the picture its value names.
        val list = chat.findViewById<RecyclerView>(R.id.recycler_chat_single)
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<V2TIMMessage, *>
        // Messages that are not JSON, or have no data object, give null through runCatching, as do
        // types other than 1000 and 1001.
        fun game(m: V2TIMMessage) = runCatching { JsonParser.parseString(String(m.customElem.data)).asJsonObject["data"].asJsonObject }
            .getOrNull()?.takeIf { it["type"].asInt in 1000..1001 }
        // The test sends four games, so this waits until all four are in the adapter.
        TestSupport.waitUntil { adapter.data.count { game(it) != null } == 4 }
        adapter.data.forEachIndexed { i, m ->
            val data = game(m) ?: return@forEachIndexed
            // For example, a dice with msg 3 maps to dice_point_3 when read and dice_3 before.
            val name = (if (data["type"].asInt == 1000) "dice_" else "guess_") + (if (read) "point_" else "") + data["msg"].asString
            list.scrollToPosition(i)
            TestSupport.waitUntil { list.findViewHolderForAdapterPosition(i) != null }
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            // Own messages show on the right; read pictures come from mipmap, unread ones from
            // drawable.
            TestSupport.waitForPicture(row.findViewById<ImageView>(if (m.isSelf) R.id.iv_game_thumb_right else R.id.iv_game_thumb_left), if (read) "mipmap" else "drawable", name)
        }
    }

    @Test
    fun diceAndGuessShowTheirValuesPictures() {
        val b = TestSupport.loginWithIm("13904000062")
        val a = TestSupport.loginWithIm("13904000061")
        val chat = TestSupport.openChat(b)
        bottomItem(chat, "更多")
        // Lets the 更多 panel open before its items are tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        listOf("骰子", "猜拳", "骰子", "猜拳").forEachIndexed { n, word ->
            lastClick = 0
            bottomItem(chat, word)
            // Each tap sends one message, so the history grows by one per item.
            TestSupport.waitUntil { history(b).size == n + 1 }
        }
        // The sender sees all four as read.
        gamesShowTheirValues(chat, true)

        TestSupport.loginWithIm("13904000062")
        // Opened plainly, so the games still show their unread pictures.
        val unread = TestSupport.openChat(a)
        gamesShowTheirValues(unread, false)
        // opened from its unread conversation row (needRed): marked read
        val opened = Robolectric.buildActivity(ChatSingleActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChatSingleActivity::class.java)
            .putExtra(ChatSingleActivity.EXTRA_CHAT_INFO, ChatInfo(a.toString(), "peer").apply { needRed = true })).setup().get()
        // needRed marks the chat as read on opening, so the read pictures show.
        gamesShowTheirValues(opened, true)
    }
}
