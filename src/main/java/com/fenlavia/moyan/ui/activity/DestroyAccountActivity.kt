/*
 * Account deletion screen. The destroy button stays disabled until the agreement checkbox is
 * ticked, and a tap asks DestroyAccountViewModel to delete the account. Any emission of
 * destroyAccountLiveData then opens the login screen.
 */
package com.fenlavia.moyan.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import androidx.lifecycle.Observer
import com.tendcloud.dot.DotOnCheckedChangeListener
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.ui.activity.login.LoginActivity
import com.fenlavia.moyan.ui.viewmodel.DestroyAccountViewModel

class DestroyAccountActivity : BaseActivity<DestroyAccountViewModel>() {


    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, DestroyAccountActivity::class.java))
        }
    }

    override fun viewModelClass(): Class<DestroyAccountViewModel> = DestroyAccountViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_destroy_account

    override fun getPageName() = "销毁账号"

    override fun initView(savedInstanceState: Bundle?) {
        // Starts disabled and unclickable so nothing fires before the user agrees; in this screen,
        // only the checkbox listener turns it back on.
        findViewById<Button>(R.id.action_destroy_account).isEnabled = false
        findViewById<Button>(R.id.action_destroy_account).isClickable = false
        findViewById<CheckBox>(R.id.action_check_agree).setOnCheckedChangeListener(
            DotOnCheckedChangeListener.getOnCheckChangeListener { _, isChecked ->
                findViewById<Button>(R.id.action_destroy_account).isEnabled = isChecked
                findViewById<Button>(R.id.action_destroy_account).isClickable = isChecked
                // Swaps the background together with the enabled state, so the button looks
                // disabled while unchecked.
                findViewById<Button>(R.id.action_destroy_account).setBackgroundResource(
                    if (isChecked) R.drawable.shape_btn_click else R.drawable.shape_btn_disable)
        })
        findViewById<Button>(R.id.action_destroy_account).setOnClickListener(
            DotOnclickListener.getDotOnclickListener {
                mViewModel.destroyAccount()
        })
    }

    override fun initObserver() {
        // Any value posted here is treated as success; the value itself is not read.
        mViewModel.destroyAccountLiveData.observe(this, Observer {
            LoginActivity.actionStart(this)
        })
    }

}
