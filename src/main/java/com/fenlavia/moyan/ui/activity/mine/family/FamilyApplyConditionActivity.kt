/*
 * Shows whether new members join a family at once or must wait for a manager's approval, and
 * changes that setting. The config is fetched on start. Every change of the radio group is sent to
 * the server immediately, so the screen has no save button.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.databinding.ActivityFamilyApplyConditionBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.FamilyModel

/**
 * 入族方式：申请即加入，或需管理审核
 */
class FamilyApplyConditionActivity : BaseActivity<FamilyModel>() {

    companion object {
        private const val EXTRA_FAMILY_ID = "extra_family_id"

        fun actionStart(context: Context, familyId: Int) {
            context.startActivity(Intent(context, FamilyApplyConditionActivity::class.java).putExtra(EXTRA_FAMILY_ID, familyId))
        }
    }

    private val binding: ActivityFamilyApplyConditionBinding by binding()
    private var mFamilyId = 0

    override fun getLayoutId() = R.layout.activity_family_apply_condition

    override fun getPageName() = "入族方式"

    override fun viewModelClass() = FamilyModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mFamilyId = intent.getIntExtra(EXTRA_FAMILY_ID, 0)
        // The radio group stays unset until familyApplyConfigData delivers the current setting.
        mViewModel.getFamilyApplyConfig(mFamilyId)
    }

    override fun initObserver() {
        mViewModel.familyApplyConfigData.observe(this) {
            // The listener is detached while the server value is applied. Otherwise checking the
            // button in code would send an update straight back to the server.
            binding.rgJoinCondition.setOnCheckedChangeListener(null)
            (if (it.freeJoin) binding.actionAutoJoin else binding.actionVerifyJoin).isChecked = true
            // Checking the auto-join button sends true; any other button sends false.
            binding.rgJoinCondition.setOnCheckedChangeListener { _, checkedId ->
                mViewModel.updateFamilyApplyConfig(mFamilyId, checkedId == R.id.action_auto_join)
            }
        }
        // Only a toast; the checked state already shows the new value.
        mViewModel.updateApplyConfigData.observe(this) { showCenterToast("设置成功") }
    }
}
