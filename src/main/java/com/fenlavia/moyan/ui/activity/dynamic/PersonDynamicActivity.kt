/*
 * Shows one user's posts by placing a CommonDynamicFragment, built with 4 and the user id, into
 * this page's container. The fragment does the loading.
 */
package com.fenlavia.moyan.ui.activity.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.NoViewModel
import com.fenlavia.moyan.kt.replaceFragment
import com.fenlavia.moyan.ui.fragment.dynamic.CommonDynamicFragment
import com.fenlavia.moyan.widget.TitleBarLayout

/**
 * 某个用户的动态(聊天页进入)
 */
class PersonDynamicActivity : BaseActivity<NoViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TitleBarLayout>(R.id.title_bar_person_dynamic).setTitle("TA的动态")
        // A missing user id extra gives 0, which is passed to the fragment as it is.
        replaceFragment(R.id.fl_person_dynamic_container, CommonDynamicFragment.newInstance(4, intent.getIntExtra(EXTRA_USER_ID, 0)), supportFragmentManager)
    }

    override fun darkMode(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_person_dynamic

    override fun getPageName(): String = "TA的动态"

    override fun viewModelClass(): Class<NoViewModel> = NoViewModel::class.java

    companion object {
        private const val EXTRA_USER_ID = "extra_user_id"

        /**
         * The id is stored as an Int extra, and initView reads it back the same way.
         */
        fun actionStart(context: Context, userId: Int) {
            context.startActivity(Intent(context, PersonDynamicActivity::class.java).putExtra(EXTRA_USER_ID, userId))
        }
    }
}
