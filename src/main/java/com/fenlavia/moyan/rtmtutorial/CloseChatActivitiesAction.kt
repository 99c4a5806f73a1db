/*
 * Closes any open ChatFamilyActivity and ChatSquareActivity through ActivityUtils, packaged as a
 * no-argument function object that can be passed as an action.
 */
package com.fenlavia.moyan.rtmtutorial

import com.fenlavia.moyan.ui.activity.chat.family.ChatFamilyActivity
import com.fenlavia.moyan.ui.activity.chat.group.ChatSquareActivity

object CloseChatActivitiesAction : () -> Unit {
    override fun invoke() {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(ChatFamilyActivity::class.java)
        com.blankj.utilcode.util.ActivityUtils.finishActivity(ChatSquareActivity::class.java)
    }
}
