/*
 * Shows a user-enter notice from the notice group in the given layout of the audience activity,
 * handing FinishOrderAction to the display helper.
 */
package com.fenlavia.moyan.ui.activity.live

import android.widget.FrameLayout
import com.fenlavia.moyan.bean.chat.group.NoticeGroup
import com.fenlavia.moyan.kt.showOriginEnterInActivity

internal class ShowUserEnterAction(
    private val noticeGroup: NoticeGroup,
    private val activity: LiveAudienceActivity,
    private val layout: FrameLayout
) : () -> Unit {

    override fun invoke() {
        showOriginEnterInActivity(noticeGroup, activity, layout, FinishOrderAction)
    }
}
