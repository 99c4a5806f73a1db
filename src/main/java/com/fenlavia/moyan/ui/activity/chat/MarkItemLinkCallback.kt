/*
 * Opens the personal center page for the mark item's user, whatever link text is passed in.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.chat.group.MarkItem
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity

class MarkItemLinkCallback(
    private val markItem: MarkItem,
    private val activity: BaseGroupActivity,
    private val linkList: List<String>
) : (String) -> Unit {
    override fun invoke(link: String) {
        PersonalCenterActivity.actionStart(activity, markItem.userId.toInt())
    }
}
