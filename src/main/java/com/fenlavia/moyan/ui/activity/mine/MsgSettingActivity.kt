/*
 * A settings screen for new-message notifications that uses the plain BaseViewModel, inflates
 * activity_msg_setting and sets its page title.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.BaseViewModel

/**
 * 新消息通知
 */
class MsgSettingActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {
    /**
     * Must match the BaseViewModel type argument given to BaseActivity.
     */
    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId() = R.layout.activity_msg_setting

    override fun getPageName() = "新消息通知"

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onClick(v: View) {
    }

    companion object {
        /**
         * Opens this screen with an explicit Intent from the given Context.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, MsgSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
