/*
 * Animates a gift barrage view out through AnimationUtil, and in its completion callback detaches
 * it from reward_layout; if that layout isn't found, nothing is removed.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.view.View
import android.widget.LinearLayout
import com.fenlavia.moyan.R
import com.fenlavia.moyan.utils.AnimationUtil

internal class PresentBarrageRemoval(
    private val activity: BaseGroupActivity,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        AnimationUtil.removeFromWindow(view) {
            activity.findViewById<LinearLayout>(R.id.reward_layout)?.removeView(view)
        }
    }
}
