/*
 * Edits who may apply to join a family. joinType 0 lets anyone apply. joinType 1 lets a man apply
 * only at a wealth level and a woman only at a charm level the family sets. The stored config is
 * loaded into the form. The title's save button sends every field, and the screen closes once the
 * server confirms.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.databinding.ActivityJoinConditionBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.FamilyModel

/**
 * 入族条件：所有人可申请，或男性财富等级、女性魅力等级达到所设值才可申请
 */
class JoinConditionActivity : BaseActivity<FamilyModel>() {

    companion object {
        private const val EXTRA_FAMILY_ID = "extra_family_id"

        fun actionStart(context: Context, familyId: Int) {
            context.startActivity(Intent(context, JoinConditionActivity::class.java).putExtra(EXTRA_FAMILY_ID, familyId))
        }
    }

    private val binding: ActivityJoinConditionBinding by binding()
    private var mFamilyId = 0

    override fun getLayoutId() = R.layout.activity_join_condition

    override fun getPageName() = "申请条件"

    override fun viewModelClass() = FamilyModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mFamilyId = intent.getIntExtra(EXTRA_FAMILY_ID, 0)
        // The listener is attached before any button is checked. That way both the default below
        // and the later server value show or hide the level inputs.
        binding.rgJoinCondition.setOnCheckedChangeListener { _, checkedId ->
            binding.rlDefineJoinContainer.setGone(checkedId != R.id.rb_allow_define_join)
        }
        // Default until the config arrives, so the level inputs start hidden.
        binding.rbAllowEveryoneJoin.isChecked = true
        binding.titleBarJoinCondition.setRightTitle("保存")
        binding.titleBarJoinCondition.rightView.setOnClickListener { save() }
        // The response goes to familyJoinConfigData, which overwrites the default choice.
        mViewModel.getFamilyJoinConfig(mFamilyId)
    }

    override fun initObserver() {
        mViewModel.familyJoinConfigData.observe(this) {
            (if (it.joinType == 1) binding.rbAllowDefineJoin else binding.rbAllowEveryoneJoin).isChecked = true
            binding.edMaleRichLevel.setText(it.maleRichLevel.toString())
            binding.edFemaleCharmLevel.setText(it.femaleCharmLevel.toString())
        }
        mViewModel.updateJoinConfigData.observe(this) {
            showCenterToast("保存成功")
            finish()
        }
    }

    /**
     * Both levels are always sent, even when "everyone" is chosen. A blank or non-numeric entry
     * such as "abc" is sent as 0.
     */
    private fun save() {
        val define = binding.rbAllowDefineJoin.isChecked
        mViewModel.updateFamilyJoinConfig(hashMapOf(
            "familyId" to mFamilyId, "joinType" to if (define) 1 else 0,
            "maleRichLevel" to (binding.edMaleRichLevel.text.toString().toIntOrNull() ?: 0),
            "femaleCharmLevel" to (binding.edFemaleCharmLevel.text.toString().toIntOrNull() ?: 0)
        ))
    }
}
