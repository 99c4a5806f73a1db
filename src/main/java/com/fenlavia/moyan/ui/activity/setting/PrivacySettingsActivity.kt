/*
 * Shows a list of privacy switches loaded through SettingViewModel. Tapping a row asks the view
 * model to store the flipped value. Only when that call succeeds does the row's item change and
 * the row get rebound. The adapter is set up before the data is requested, so the load callback
 * can fill it.
 */
package com.fenlavia.moyan.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.setting.PrivacySettingsInfo
import com.fenlavia.moyan.databinding.ActivityPrivacySettingsBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.SettingViewModel

class PrivacySettingsActivity : BaseActivity<SettingViewModel>() {

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, PrivacySettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityPrivacySettingsBinding by binding()

    private lateinit var mAdapter: PrivacySettingsAdapter

    /**
     * initRecycler must run first: mAdapter is lateinit, and the load callback calls setList on
     * it, which would throw if the adapter were not yet assigned.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
        initData()
    }

    /**
     * 加载列表数据
     */
    private fun initData() {
        // Each load replaces the adapter's whole list with the returned settings.
        mViewModel.loadPrivacySettings {
            mAdapter.setList(it)
        }
    }

    /**
     * Besides attaching the adapter, this turns off change animations, so notifyItemChanged
     * rebinds a flipped row without a cross-fade. The cast assumes the RecyclerView's item
     * animator is a SimpleItemAnimator.
     */
    private fun initRecycler() {
        mAdapter = PrivacySettingsAdapter()

        (binding.recyclerPrivacySettings.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        binding.recyclerPrivacySettings.layoutManager = LinearLayoutManager(this)
        binding.recyclerPrivacySettings.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // The flipped value is sent; the row takes it and the switch is redrawn only in the
            // success callback, so a failed request leaves the row as the server holds it.
            val changed = item.copy(value = !item.value)
            mOperatePosition = position
            mViewModel.updatePrivacySettings(changed) {
                // Mutates the item held in mAdapter.data, so the rebind below reads the new value
                // through convert.
                item.value = changed.value
                showCenterToast("修改成功(*^▽^*)")
                // This uses the position captured for this click, so it refreshes the row that
                // sent this request.
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    private var mOperatePosition = 0

    override fun getLayoutId(): Int = R.layout.activity_privacy_settings

    override fun viewModelClass(): Class<SettingViewModel> = SettingViewModel::class.java

    override fun getPageName(): String = "隐私设置"

    private inner class PrivacySettingsAdapter :
        BaseQuickAdapter<PrivacySettingsInfo, BaseViewHolder>(R.layout.item_privacy_settings) {
        /**
         * The switch's checked state is set only from item.value, so a rebind puts the switch back
         * in line with the stored data.
         */
        override fun convert(holder: BaseViewHolder, item: PrivacySettingsInfo) {
            holder.setText(R.id.tv_setting_title, item.name)
            holder.getView<SwitchMaterial>(R.id.switch_hiding).isChecked = item.value
        }
    }

}
