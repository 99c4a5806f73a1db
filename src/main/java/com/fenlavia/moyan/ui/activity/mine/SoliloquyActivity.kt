/*
 * Collects a short text entry from the user, checks it, and hands it back to the launching screen.
 * actionStart opens this screen for a result under REQUEST_CODE. On confirm, the trimmed text must
 * be non-empty and pass the sensitive-word check, then returns under EXTRA_SOLILOQUY with
 * RESULT_CODE.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.databinding.ActivitySoliloquyBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.utils.SensitiveWordUtil

class SoliloquyActivity : BaseActivity<BaseViewModel>() {

    companion object {
        const val EXTRA_SOLILOQUY = "extra_soliloquy"

        const val REQUEST_CODE = 8541
        const val RESULT_CODE = 8542

        /**
         * The caller must match REQUEST_CODE in onActivityResult and check for RESULT_CODE, not
         * RESULT_OK.
         */
        fun actionStart(activity: Activity) {
            activity.startActivityForResult(Intent(activity, SoliloquyActivity::class.java), REQUEST_CODE)
        }
    }

    // Inflates the layout and sets it as the content view on first access
    private val binding: ActivitySoliloquyBinding by binding()

    override fun viewModelClass() = BaseViewModel::class.java

    override fun getLayoutId() = R.layout.activity_soliloquy

    override fun getPageName() = "内心独白"

    override fun initView(savedInstanceState: Bundle?) {
        binding.edSoliloquyContent.addTextChangedListener(object : BaseTextWatcher() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                // Shows the raw length, spaces included, against 30, e.g. "12/30"; a null editable
                // shows "0/30". Nothing here blocks input past 30.
                binding.tvInputNum.text = "${editable?.length ?: 0}/30"
            }
        })

        binding.actionConfirmSoliloquy.setOnClickListener {
            // Trimming makes whitespace-only input count as empty.
            val content = binding.edSoliloquyContent.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                showCenterToast("内心独白不能为空o(╥﹏╥)o")
                return@setOnClickListener
            }

            // Rejected input stays on screen; no toast is shown here.
            if (SensitiveWordUtil.isContainSensitiveWords(content)) {
                return@setOnClickListener
            }

            // Only the extra reaches the caller; the target class does not affect setResult.
            val intent = Intent(this, EditProfileActivity::class.java).apply {
                putExtra(EXTRA_SOLILOQUY, content)
            }

            setResult(RESULT_CODE, intent)

            finish()
        }
    }
}
