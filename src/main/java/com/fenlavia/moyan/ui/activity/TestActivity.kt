/*
 * A test page with no view setup of its own; it only provides its title, the activity_test layout
 * and the base view model.
 */
package com.fenlavia.moyan.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.BaseViewModel

class TestActivity : BaseActivity<BaseViewModel>() {
    override fun viewModelClass() = BaseViewModel::class.java

    override fun getPageName(): String = "测试"

    override fun getLayoutId(): Int = R.layout.activity_test

    override fun initView(savedInstanceState: Bundle?) {}

    override fun translateStatus(): Boolean = true

    companion object {
        /**
         * Starts the page with a plain explicit Intent that carries no extras, so callers pass
         * only a Context.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, TestActivity::class.java))
        }
    }

}
