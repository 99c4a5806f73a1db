/*
 * A settings screen that shows nine rows, pairing each icon in resList with the title at the same
 * index of a string array, in a RecyclerView with a logout footer. initRecycler creates the
 * adapter and sends each row tap to another screen by its position. The clear-cache row is the one
 * exception: it asks for confirmation first. initObserver fills the list, then works out the cache
 * size in a lifecycle-bound coroutine and writes it into row 7. initObserver uses the lateinit
 * mAdapter, so initRecycler must have run before it.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.MultiSettingInfo
import com.fenlavia.moyan.databinding.ActivitySettingBinding
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.exitApp
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.setting.MsgNotifyActivity
import com.fenlavia.moyan.ui.activity.setting.PrivacySettingsActivity
import com.fenlavia.moyan.ui.popup.CenterTipLeftRightPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.SettingViewModel
import com.fenlavia.moyan.utils.CacheUtil
import com.fenlavia.moyan.widget.CommonItemDecoration

/**
 * 设置
 */
class SettingActivity : BaseActivity<SettingViewModel>(), View.OnClickListener {

    companion object {
        /**
         * Starts the screen with no extras, so the screen needs no input from its caller.
         */
        fun actionStart(context: Activity) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding: ActivitySettingBinding by binding()

    /**
     * 图标
     */
    private val resList = mutableListOf(
        R.mipmap.icon_setting_charge,
        R.mipmap.icon_setting_beauty,
        R.mipmap.icon_setting_vip,
        R.mipmap.icon_setting_privacy_settings,
        R.mipmap.icon_setting_message,
        R.mipmap.icon_setting_privacy,
        R.mipmap.icon_setting_black,
        R.mipmap.icon_setting_rubbish,
        R.mipmap.icon_setting,
    )

    /**
     * 适配器
     */
    private lateinit var mAdapter: SettingAdapter

    /**
     * 缓存大小
     */
    private var mTotalCacheSize = "0M"

    private inner class SettingAdapter : BaseMultiItemQuickAdapter<MultiSettingInfo, BaseViewHolder>() {

        /**
         * Only item type 25682 is given a layout here, and every item built in initObserver uses
         * that type.
         */
        init {
            addItemType(25682, R.layout.item_setting_normal)
        }

        /**
         * Every row gets its icon and title. Rows of type 25682 also show their cacheSize text.
         */
        override fun convert(holder: BaseViewHolder, item: MultiSettingInfo) {
            holder.setImageResource(R.id.iv_setting_icon, item.res)
            holder.setText(R.id.tv_setting_title, item.title)
            when (holder.itemViewType) {
                // 开关项
                25681 -> {
                    holder.getView<SwitchMaterial>(R.id.switch_setting).isChecked = item.checkState
                }
                // 普通项
                25682 -> {
                    holder.setText(R.id.tv_cache_size, item.cacheSize)
                }
            }
        }
    }

    private fun initRecycler() {
        mAdapter = SettingAdapter()
        binding.recyclerSetting.run {
            addItemDecoration(CommonItemDecoration(2))
            layoutManager = LinearLayoutManager(this@SettingActivity)
            adapter = mAdapter
        }
        // The footer is inflated with no parent. Its logout button sends clicks to this activity's
        // onClick.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_exit_login, null, false)
        view.findViewById<TextView>(R.id.action_exit_login)?.setOnClickListener(this)
        mAdapter.setFooterView(view)
        // The positions are tied to the order of resList and the title array. If you reorder or
        // insert a row, update these branches and the hard-coded index 7 in initObserver.
        mAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {//收费设置
                    AnalyticsHelper.clickSettingCharge()
                    ChargingSettingActivity.actionStart(this)
                }
                1 -> {//美颜设置
                    BeautySettingActivity.actionStart(this)
                }
                2 -> {//VIP
                    VipSpecialActivity.actionStart(this)
                }
                3 -> {//隐私设置
                    PrivacySettingsActivity.actionStart(this)
                }
                4 -> {//消息设置
                    MsgNotifyActivity.actionStart(this)
                }
                5 -> {//账号安全
                    AccountSafetyActivity.actionStart(this)
                }
                6 -> {//黑名单
                    BlackListActivity.actionStart(this)
                }
                7 -> {//清除缓存
                    // The cache is cleared only when the popup callback reports false.
                    CenterTipLeftRightPopup(this, "清除缓存会影响礼物展示速度,确定要清除吗") { state ->
                        if (!state){
                            CacheUtil.clearAllCache(this)
                            showCenterToast("缓存清除成功")
                            // Reads the size again after clearing and stores it in the tapped row
                            // before redrawing the list.
                            mAdapter.data[position].cacheSize = CacheUtil.getTotalCacheSize(this)
                            mAdapter.notifyDataSetChanged()
                        }
                    }.showPopup(this)
                }
                8 -> {//关于
                    AboutActivity.actionStart(this)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
    }

    override fun initObserver() {
        // Builds one item per icon and reads the title at the same index. The title array needs at
        // least nine entries, or titles[index] throws.
        val resTitleList: MutableList<MultiSettingInfo> = mutableListOf()
        val titles = applicationContext.resources.getStringArray(R.array.settingTitleArray)
        resList.forEachIndexed { index, res ->
            if (index == 7) {
                // Index 7 is the clear-cache row. It starts with the "0M" placeholder until the
                // coroutine below replaces it.
                resTitleList.add(MultiSettingInfo(25682, res, titles[index], mTotalCacheSize))
            } else {
                resTitleList.add(MultiSettingInfo(25682, res, titles[index]))
            }
        }
        mAdapter.setList(resTitleList)
        // Because the size is computed after setList, the list shows at once. Only row 7 is
        // redrawn when the value arrives, and rxLifeScope ties the work to this activity's
        // lifecycle.
        rxLifeScope.launch {
            mTotalCacheSize = CacheUtil.getTotalCacheSize(this@SettingActivity)
            mAdapter.getItem(7).cacheSize = mTotalCacheSize
            mAdapter.notifyItemChanged(7)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.action_exit_login) {
            AnalyticsHelper.clickSettingLogout()
            // Calls exitApp only from the logout callback, so the app exits after the view model's
            // logout step.
            mViewModel.logout {
                exitApp()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_setting

    /**
     * A Chinese page name meaning "Settings", returned to the base activity.
     */
    override fun getPageName(): String = "设置"

    override fun viewModelClass(): Class<SettingViewModel> = SettingViewModel::class.java

}
