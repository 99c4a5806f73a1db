/*
 * Account deletion screen whose delete button stays disabled until the agreement checkbox is
 * checked. Each toggle updates the tip text, enabled state and background together through
 * setCheckStyle. A click calls DestroyAccountViewModel.destroyAccount, and any value later posted
 * to destroyAccountLiveData exits the app.
 */
package com.fenlavia.moyan.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.databinding.ActivityDestroyAccountBinding
import com.fenlavia.moyan.kt.exitApp
import com.fenlavia.moyan.ui.viewmodel.DestroyAccountViewModel

class DestroyAccountActivity : BaseActivity<DestroyAccountViewModel>() {

    private val binding by binding<ActivityDestroyAccountBinding>()

    /**
     * Keeps the tip text, the enabled and clickable flags and the button background in step with
     * the checkbox, so unchecking disables the button again.
     */
    private fun setCheckStyle(isCheck: Boolean) {
        binding.tvDestroyTips.text =
            if (isCheck) resources.getString(R.string.txt_unregister_agree_checked) else resources.getString(
                R.string.txt_unregister_agree
            )
        binding.actionDestroyAccount.apply {
            isEnabled = isCheck
            isClickable = isCheck
            if (isCheck)
                setBackgroundResource(R.drawable.shape_btn_click)
            else
                setBackgroundResource(R.drawable.shape_btn_disable)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_destroy_account
    }

    override fun initObserver() {
        // Any emission, whatever its content, is treated as completion and exits the app.
        mViewModel.destroyAccountLiveData.observe(this) {
            exitApp()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The button starts disabled, so deletion needs an explicit check of the agreement box
        // first.
        binding.actionDestroyAccount.apply {
            isEnabled = false
            isClickable = false
            setOnClickListener {
                mViewModel.destroyAccount()
            }
        }
        // Every toggle, on or off, goes through setCheckStyle.
        binding.actionCheckAgree.setOnCheckedChangeListener { _, isChecked ->
            setCheckStyle(isChecked)
        }
    }

    override fun viewModelClass(): Class<DestroyAccountViewModel> {
        return DestroyAccountViewModel::class.java
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, DestroyAccountActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getPageName(): String {
        return "注销账号"
    }
}
