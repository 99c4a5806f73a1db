package com.fenlavia.moyan.rtmtutorial

import com.fenlavia.moyan.ui.activity.chat.family.ChatFamilyActivity
import com.fenlavia.moyan.ui.activity.chat.group.ChatSquareActivity

/**
 * Stateless object, so one shared instance fits any () -> Unit parameter.
 */
object CloseChatActivitiesAction : () -> Unit {
    override fun invoke() {
        f.g.a.d.a.f(ChatFamilyActivity::class.java)
        f.g.a.d.a.f(ChatSquareActivity::class.java)
    }
}
