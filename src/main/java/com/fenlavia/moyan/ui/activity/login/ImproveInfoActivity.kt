/*
 * Hosts the info steps in a NavHostFragment and sets their navigation graph at runtime. The
 * fragments do all the work.
 */
package com.fenlavia.moyan.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.ui.viewmodel.ImproveInfoViewModel

/**
 * 完善基本信息：性别 -> 年龄 -> 头像昵称(ImproveSexFragment/ImproveAgeFragment/ImproveAvatarFragment)，
 * 提交成功后进入主页；各步骤共用 ImproveInfoViewModel
 */
class ImproveInfoActivity : BaseActivity<ImproveInfoViewModel>() {

    /**
     * The graph is set without arguments, so the first step starts with nothing taken from the
     * intent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.setGraph(R.xml.nav_improve_info)
    }

    override fun getLayoutId(): Int = R.layout.activity_nav_host

    override fun getPageName(): String = "完善基本信息"

    override fun viewModelClass(): Class<ImproveInfoViewModel> = ImproveInfoViewModel::class.java

    companion object {
        /**
         * Takes an Activity rather than any Context, so the page is always started from another
         * activity.
         */
        fun actionStart(context: Activity) {
            context.startActivity(Intent(context, ImproveInfoActivity::class.java))
        }
    }
}
