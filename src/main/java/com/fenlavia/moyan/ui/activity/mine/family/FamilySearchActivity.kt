/*
 * Looks up a family by the ID typed into the search field and opens its detail page. A search
 * starts from the search button or the keyboard's search action, and both paths run doSearch,
 * which sends the trimmed text to FamilyModel.getFamilyDetail. A successful result arrives through
 * familyDetailData, whose observer launches FamilyDetailActivity. A failure comes back through the
 * callback and is shown as a toast.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.databinding.ActivityFamilySearchBinding
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.FamilyModel

class FamilySearchActivity : BaseActivity<FamilyModel>(), View.OnClickListener {

    // Inflates the layout and sets it as the content view on first access
    private val binding by lazy { ActivityFamilySearchBinding.inflate(layoutInflater).apply {
        setContentView(root)
    } }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, FamilySearchActivity::class.java))
        }
    }

    override fun initObserver() {
        observerFamilyDetail()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initSearchListener()
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.action_search_family -> {
                doSearch()
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_family_search

    override fun viewModelClass() = FamilyModel::class.java

    override fun getPageName() = "搜索家族"

    private fun initSearchListener(){
        binding.actionSearchFamily.setOnClickListener(this)
        // An empty field consumes the search action and does nothing; otherwise the search runs
        // and false lets the keyboard's default handling continue.
        binding.actionEdSearchFamily.getEdTextView().setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The check runs on the untrimmed text, so input made only of spaces passes here,
                // and doSearch then shows the enter-an-ID toast.
                if (TextUtils.isEmpty(binding.actionEdSearchFamily.getText())) {
                    return@setOnEditorActionListener true
                }
                doSearch()
            }
            false
        }
    }

    private fun observerFamilyDetail(){
        mViewModel.familyDetailData.observe(this){
            // The family ID comes from the response, not from the typed text.
            FamilyDetailActivity.actionStart(this, it.familyDetail.familyId)
        }
    }

    private fun doSearch(){
        val familyId = binding.actionEdSearchFamily.getText().trim()
        if (TextUtils.isEmpty(familyId)) {
            showCenterToast("请输入家族ID")
            return
        }
        mViewModel.getFamilyDetail(familyId) {
            // Falls back to the no-such-family message when the error carries no message.
            showCenterToast(it.getMsg() ?: "查无此家族")
        }
    }
}
