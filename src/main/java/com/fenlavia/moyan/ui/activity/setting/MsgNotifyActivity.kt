/*
 * Two switches for message notifications and for keeping group chats pinned, each written to MMKV
 * as soon as it changes, with no save step.
 */
package com.fenlavia.moyan.ui.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityMsgNotifyBinding

/** 消息设置: message notifications on or off, and whether group chats stay on top; kept in MMKV. */
class MsgNotifyActivity : BaseActivity<BaseViewModel>() {

    companion object {
        fun actionStart(context: Activity) {
            context.startActivity(Intent(context, MsgNotifyActivity::class.java))
        }
    }

    private val binding by binding<ActivityMsgNotifyBinding>()

    override fun getLayoutId() = R.layout.activity_msg_notify

    override fun getPageName() = "消息设置"

    override fun viewModelClass() = BaseViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // The switches take the stored values before their listeners are attached, so showing the
        // current state writes nothing back.
        binding.switchAcceptMsg.isChecked = MMKVUtils.openMsgNotify
        binding.switchGroupTop.isChecked = MMKVUtils.groupConversationTop
        binding.switchAcceptMsg.setOnCheckedChangeListener { _, checked -> MMKVUtils.openMsgNotify = checked }
        binding.switchGroupTop.setOnCheckedChangeListener { _, checked -> MMKVUtils.groupConversationTop = checked }
    }
}
