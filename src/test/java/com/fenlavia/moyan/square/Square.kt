package com.fenlavia.moyan.square

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.find
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.adapter.ChatAdapter
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.common.IMLogin
import com.fenlavia.moyan.kt.lastClick
import com.fenlavia.moyan.ui.activity.chat.group.ChatSquareActivity
import com.fenlavia.moyan.ui.activity.chat.group.SquareHallActivity
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the square tests share: signing in as a member, entering the square, reading rows and popups. */
object Square {

    private val open = mutableListOf<ActivityController<out Activity>>()

    /** Logs [mobile] in under [name]; the open screens close and the IM signs in again as that user, as after an account switch. */
    fun signIn(mobile: String, name: String) {
        close()
        IMLogin.logoutIm()
        TestSupport.login(mobile)
        Backend.byMobile(mobile)!!.name = name
    }

    /** Closes the screens this test opened (call it after each test too: this object outlives the test). */
    fun close() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        open.reversed().filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        open.clear()
    }

    /** Enters the first (or [position]'s) square from the square hall (opened by the messages tab's 广场 entry: [intent]) and waits for its chat. */
    fun enter(intent: Intent = Intent(), position: Int = 0): ChatSquareActivity {
        val hall = Robolectric.buildActivity(SquareHallActivity::class.java, intent).setup().also { open.add(it) }.get()
        val list = hall.findViewById<RecyclerView>(com.fenlavia.moyan.R.id.recycler_base)
        TestSupport.waitUntil { (list.adapter?.itemCount ?: 0) > 1 }
        click(list, position)
        val square = start(ChatSquareActivity::class.java)
        TestSupport.waitUntil { square.binding.recyclerChatGroup.adapter != null && square.binding.containerChatGroupInput.recyclerChatBottom.adapter != null }
        return square
    }

    fun <T : Activity> start(cls: Class<T>): T = build(cls, TestSupport.waitForStart(cls))

    fun <T : Activity> build(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().also { open.add(it) }.get()

    /** The texts each row shows (a row's view is reused for the next, so read it at once). */
    fun rows(list: RecyclerView): List<List<String>> = (0 until list.adapter!!.itemCount).map { texts(row(list, it)) }

    /** Taps the row at [position] as a user would, once the list has scrolled to it, a while after the last tap (the app drops taps closer than a second). */
    fun click(list: RecyclerView, position: Int) {
        lastClick = 0
        list.scrollToPosition(position)
        TestSupport.waitUntil { frame(); list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.tap()
    }

    /** Lets the screen draw its next frame, as a user sees a change before tapping. */
    fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The bound row at [position], laid out at the list's size on the screen (a list not laid out yet: as on a large screen). */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        val (w, h) = if (list.width > 0 && list.height > 0) list.width to list.height else 1080 to 1920
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.left + w, list.top + h)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() }?.text?.toString())

    fun messages(square: ChatSquareActivity) = (square.binding.recyclerChatGroup.adapter as ChatAdapter).data

    /** The custom messages of [type] in the chat, as parsed JSON. */
    fun custom(square: ChatSquareActivity, type: Int) = messages(square).filter { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM }
        .map { Gson().fromJson(String(it.customElem.data), CustomMessageInfo::class.java) }.filter { it.type == type }

    inline fun <reified T : View> popup(activity: Activity): T = activity.window.decorView.find { it is T } as T

    fun findAll(v: View, match: (View) -> Boolean): List<View> =
        (if (match(v)) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it), match) } } ?: emptyList())
}
