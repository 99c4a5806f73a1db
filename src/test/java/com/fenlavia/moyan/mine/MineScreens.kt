package com.fenlavia.moyan.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.fragment.MineFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The mine tab of the main screen, with the user's data loaded. */
fun openMineTab(): Pair<ActivityController<MainActivity>, MineFragment> {
    val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("EXTRA_SELECT_INDEX", 4)
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val mine = main.get().supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
    TestSupport.waitUntil { mine.view?.findViewById<TextView>(R.id.tv_id)?.text?.startsWith("陌颜ID") == true }
    return main to mine
}

/** Every text shown under [view], in layout order. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The text of the last toast the app showed. */
fun lastToast(): String? = ShadowToast.getLatestToast()?.let { texts(it.view).joinToString() }

/** The row at [position], scrolled into view, once the list has laid it out. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    TestSupport.waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Builds and starts the activity of [cls] the app asked to start. */
fun <T : Activity> next(cls: Class<T>): T = Robolectric.buildActivity(cls, TestSupport.waitForStart(cls)).setup().get()
