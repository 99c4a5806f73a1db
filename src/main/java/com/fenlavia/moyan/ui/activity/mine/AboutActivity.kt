package com.fenlavia.moyan.ui.activity.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.common.Constants
import com.fenlavia.moyan.databinding.ActivityAboutBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.WebViewActivity
import com.fenlavia.moyan.ui.popup.UpdateAppDialog
import com.fenlavia.moyan.ui.viewmodel.SettingViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils

/**
 * 功能描述：关于
 */
class AboutActivity : BaseActivity<SettingViewModel>() {

    private val binding: ActivityAboutBinding by binding()

    companion object {
        fun actionStart(context: Activity) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun getPageName(): String = "关于"

    private inner class AboutAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_setting_normal) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_setting_title, item)
        }

    }

    /**
     * Accessing this before initRecycler runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: AboutAdapter

    override fun viewModelClass() = SettingViewModel::class.java

    private fun initRecycler() {
        mAdapter = AboutAdapter()
        binding.recyclerAbout.layoutManager = LinearLayoutManager(this)
        binding.recyclerAbout.adapter = mAdapter
        // Actions depend only on row index, so they follow the order of aboutTitleArray; any row
        // past index 2 does nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if(position == 0) {
                WebViewActivity.actionStart(this, Constants.URL_USER_AGREEMENT)
            }else if(position == 1) {
                WebViewActivity.actionStart(this, Constants.URL_PRIVACY_POLICY)
            } else if(position == 2) {
                mViewModel.updateApp()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        super.initObserver()
        binding.tvAppVersion.text = "安卓版\t${AppUtils.getAppVersionName()}"
        // The array order defines which title sits at each clickable position.
        val array = applicationContext.resources.getStringArray(R.array.aboutTitleArray)
        val list = array.toList()
        mAdapter.setList(list)

        // Runs on each emission, so each update check gives one dialog or one toast.
        mViewModel.launchConfigData.observe(this, {
            val versionCode = it.version.code
            // Only a strictly higher remote code shows the dialog: remote 12 against installed 11
            // shows it, while 11 against 11 shows the toast.
            if (versionCode > AppUtils.getAppVersionCode()) {
                UpdateAppDialog.show(supportFragmentManager, it.version, this) { _, _ ->

                }
            } else {
                showCenterToast("当前已经是最新版本(*^▽^*)")
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvCopyright.text = String.format(applicationContext.resources.getString(R.string.txt_copyright_year), TimeUtils.millis2String(System.currentTimeMillis(), "yyyy"))
        initRecycler()
    }

}
