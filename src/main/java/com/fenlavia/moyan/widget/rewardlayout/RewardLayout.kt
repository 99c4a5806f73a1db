/*
 * Keeps up to MAX_ROWS gift rows stacked vertically, each with an end time on the uptime clock.
 * put either refreshes a matching row through the adapter, queues the gift when all rows are
 * taken, or, for a local gift, evicts the oldest row. show inflates a row from the adapter's
 * generated copy and starts a 200 ms ticker. Each tick removes expired rows with the out animation
 * and refills freed rows from the wait list. The ticker stops when no rows remain and while
 * paused. setGiftAdapter must be called first, because put and show do nothing without an adapter.
 */
package com.fenlavia.moyan.widget.rewardlayout

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationSet
import android.widget.LinearLayout
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.hit.SendGiftBean
import java.util.LinkedList

/**
 * The gift barrage strip: each gift sent shows as a row (item_present_barrage) for its stay time.
 * A gift of the same sender and gift (GiftAdapter.checkUnique) updates the row already shown; when
 * all rows are used, new gifts wait for a free row.
 */
class RewardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface GiftAdapter {
        fun onInit(view: View, bean: SendGiftBean): View
        fun onUpdate(view: View, lastBean: SendGiftBean, newBean: SendGiftBean): View
        fun generateBean(bean: SendGiftBean): SendGiftBean?
        fun checkUnique(lastBean: SendGiftBean, newBean: SendGiftBean): Boolean
        fun outAnim(): AnimationSet
        fun addAnim(view: View)
        fun onComboEnd(bean: SendGiftBean)
        fun onKickEnd(bean: SendGiftBean)
    }

    /**
     * bean is the adapter's generated copy, and later matches compare against it rather than
     * against the gift passed to put.
     */
    private class Row(val view: View, val bean: SendGiftBean, var endTime: Long)

    private var adapter: GiftAdapter? = null
    private val rows = mutableListOf<Row>()
    private val waitList = LinkedList<SendGiftBean>()
    private var paused = false
    private val ticker = object : Runnable {
        override fun run() {
            removeExpired()
            // The ticker reposts only while rows remain, so an empty strip has no pending tick
            // until the next show.
            if (rows.isNotEmpty() && !paused) postDelayed(this, TICK)
        }
    }

    init {
        orientation = VERTICAL
    }

    fun setGiftAdapter(adapter: GiftAdapter) {
        this.adapter = adapter
    }

    /** Shows the gift; the local user's own gift (addLocal) takes the oldest row when all are used. */
    fun put(bean: SendGiftBean, addLocal: Boolean = false) {
        val adapter = adapter ?: return
        val row = rows.firstOrNull { adapter.checkUnique(it.bean, bean) }
        if (row != null) {
            adapter.onUpdate(row.view, row.bean, bean)
            // The refreshed stay counts from now and uses the new gift's stay time.
            row.endTime = SystemClock.uptimeMillis() + bean.theGiftStay
            return
        }
        if (rows.size >= MAX_ROWS) {
            if (!addLocal) {
                waitList.add(bean)
                return
            }
            // Index 0 is the oldest row, because show always appends.
            val oldest = rows.removeAt(0)
            removeView(oldest.view)
            // An evicted row leaves at once, without the out animation, and gets onKickEnd instead
            // of onComboEnd.
            adapter.onKickEnd(oldest.bean)
        }
        show(bean)
    }

    /** Starts the stay time of the row showing this gift again. */
    fun updateRefreshTime(bean: SendGiftBean) {
        // Does nothing when there is no adapter or no row matches.
        rows.firstOrNull { adapter?.checkUnique(it.bean, bean) == true }?.endTime =
            SystemClock.uptimeMillis() + bean.theGiftStay
    }

    fun onPause() {
        paused = true
        removeCallbacks(ticker)
    }

    fun onResume() {
        paused = false
        // Removing first means that repeated onResume calls never leave two tickers running.
        removeCallbacks(ticker)
        post(ticker)
    }

    fun onDestroy() {
        removeCallbacks(ticker)
        rows.clear()
        // Dropped rows and waiting gifts get neither onComboEnd nor onKickEnd.
        waitList.clear()
        removeAllViews()
    }

    private fun show(bean: SendGiftBean) {
        val adapter = adapter ?: return
        // When generateBean returns null, the gift is not shown; a gift taken from the wait list
        // is then gone.
        val copy = adapter.generateBean(bean) ?: return
        val view = adapter.onInit(LayoutInflater.from(context).inflate(R.layout.item_present_barrage, this, false), copy)
        rows.add(Row(view, copy, SystemClock.uptimeMillis() + copy.theGiftStay))
        addView(view)
        adapter.addAnim(view)
        // While paused, the row still appears, but nothing expires until onResume restarts the
        // ticker.
        if (!paused) {
            removeCallbacks(ticker)
            postDelayed(ticker, TICK)
        }
    }

    private fun removeExpired() {
        val adapter = adapter ?: return
        val now = SystemClock.uptimeMillis()
        // Filtering into a new list first lets rows be changed inside the loop.
        rows.filter { it.endTime <= now }.forEach { row ->
            rows.remove(row)
            val out = adapter.outAnim()
            row.view.startAnimation(out)
            // The view leaves rows at once but stays on screen until the animation's duration hint
            // has passed, so a waiting gift can take the freed row while the old view is still
            // fading out.
            postDelayed({ removeView(row.view) }, out.computeDurationHint())
            adapter.onComboEnd(row.bean)
        }
        // Waiting gifts go through put in arrival order, and one may update a matching row instead
        // of taking a free one.
        while (rows.size < MAX_ROWS && waitList.isNotEmpty()) put(waitList.poll()!!)
    }

    companion object {
        private const val MAX_ROWS = 3
        private const val TICK = 200L
    }
}
