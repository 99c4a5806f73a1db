/*
 * The search home screen: it builds one SearchFilterInfo from a typed keyword and the filter
 * pickers, then opens SearchResultActivity with it. A keyword search, started by the IME search
 * key or the search button, replaces the filter object so that only the keyword is sent. The
 * confirm button keeps every picker choice made so far and adds the current keyword. The picker
 * callbacks inherited from the base class write each choice into mSearchFilterInfo and show its
 * title in the matching label. initView must run first, because it wires the listeners and
 * computes mVip, which gates the cohabitation, marriage and income pickers behind a VIP prompt.
 */
package com.fenlavia.moyan.ui.activity.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.picker.PickerData
import com.fenlavia.moyan.bean.search.SearchFilterInfo
import com.fenlavia.moyan.bean.search.SearchHistoryInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.ActivitySearchBinding
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.mine.VipCenterActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.SearchViewModel

/**
 * describe 搜索主页
 */
class SearchActivity : BaseSearchFilterActivity<SearchViewModel>(), View.OnClickListener{

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    /**
     * Stays false until initView runs, and becomes true only when the stored user is VIP and its
     * vipLevel is at least searchMin.
     */
    private var mVip = false
    /**
     * The default of 2 holds until initView overwrites it from the number config. It also selects
     * the VIP name at index searchMin - 1, so a value below 1 or past the array's size would
     * throw.
     */
    private var searchMin = 2

    /**
     * A history row is saved only when keyword is non-null. A confirm with an empty box sets
     * keyword to null, so it searches without adding history.
     */
    private fun doSearch() {
        // 搜索历史：关键字搜索记入 LitePal
        mSearchFilterInfo.keyword?.let { SearchHistoryInfo(it, System.currentTimeMillis()).save() }
        SearchResultActivity.actionStart(this, mSearchFilterInfo)
    }

    private fun handleListener() {
        binding.titleBarSearch.rightView.setOnClickListener(this)
        binding.includeSearchFilter.actionFilterConfirm.setOnClickListener(this)
        binding.includeSearchFilter.actionFilterReset.setOnClickListener(this)
        binding.actionDoSearch.setOnClickListener(this)
        binding.includeSearchFilter.actionFilterLocality.setOnClickListener(this)
        binding.includeSearchFilter.actionFilterAge.setOnClickListener(this)
        binding.includeSearchFilter.actionFilterMarriage.setOnClickListener(this)
        binding.includeSearchFilter.actionFilterIncome.setOnClickListener(this)
        binding.includeSearchFilter.actionFilterGender.setOnClickListener(this)
        binding.includeSearchFilter.actionFilterCohabitation.setOnClickListener(this)
        binding.includeSearchFilter.actionFilterCertify.setOnClickListener(this)
    }

    private fun initEdSearch() {
        binding.actionEdSearch.getEdTextView()
            .setOnEditorActionListener { v, actionId, event ->
                // 3: IME search action
                if (actionId == 3) {
                    // Both the empty and non-empty paths return false, so the editor's default
                    // action handling still runs after this listener.
                    val text = binding.actionEdSearch.getText()
                    KeyboardUtils.hideSoftInput(binding.actionEdSearch)
                    if (TextUtils.isEmpty(text)) {
                        showCenterToast("请输入你想要搜索的关键字")
                        return@setOnEditorActionListener false
                    }
                    // A fresh object drops any earlier picker choices, although their labels stay
                    // on screen until the filters are reset.
                    mSearchFilterInfo = SearchFilterInfo()
                    mSearchFilterInfo.keyword = text
                    doSearch()
                }
                false
            }
    }

    private fun resetSearchFilter() {
        binding.includeSearchFilter.tvFilterIncome.text = "未选择"
        binding.includeSearchFilter.tvFilterMarriage.text = "未选择"
        binding.includeSearchFilter.tvFilterAge.text = "未选择"
        binding.includeSearchFilter.tvFilterLocality.text = "未选择"
        binding.includeSearchFilter.tvFilterGender.text = "未选择"
        binding.includeSearchFilter.actionFilterCohabitation.text = "未选择"
        binding.includeSearchFilter.actionFilterCertify.text = "未选择"
        // Clearing the box as well means a confirm right after a reset sends keyword null.
        binding.actionEdSearch.setText(null)
    }

    private fun showRechargeVip() {
        AnalyticsHelper.clickSearchFilterBuyVip()
        // Example: with searchMin = 3 the prompt names the third entry of vipNameArray, shown in
        // colour inside HTML font tags.
        val vipName = resources.getStringArray(R.array.vipNameArray)[searchMin - 1]
        val centerTipPopup = CenterTipPopup(
            this, "<font color='#6256f1'>$vipName</font>及以上贵族可享受高级筛选", "成为贵族"
        ) {
            // Tapping the popup's button opens the VIP center with selectIndex 1.
            VipCenterActivity.actionStart(this, selectIndex = 1)
        }
        centerTipPopup.showPopup(this)
    }

    @SuppressLint("SetTextI18n")
    override fun handleAge(ageMin: PickerData, ageMax: PickerData) {
        mSearchFilterInfo.ageMin = ageMin.value
        mSearchFilterInfo.ageMax = ageMax.value
        // The label shows both titles joined by a dash, while the filter stores the raw values.
        binding.includeSearchFilter.tvFilterAge.text = ageMin.title + "-" + ageMax.title
    }

    @SuppressLint("SetTextI18n")
    override fun handleArea(option1: Int, option2: Int, option3: Int) {
        // The three picker indexes walk the nested province, city and district lists, and the
        // label joins the three names with no separator.
        val district = optionsDistrictList[option1][option2][option3]
        val province = optionsProvinceList[option1].name
        val city = optionsCityList[option1][option2].name
        val locality = district.name
        binding.includeSearchFilter.tvFilterLocality.text = "$province$city$locality"

        // The most specific non-zero agencyCode wins. Example: district code 0 and city code 5
        // give adCode "5". The province code is used as a last resort, even when it is 0.
        when {
            district.agencyCode != 0 -> {
                mSearchFilterInfo.adCode = district.agencyCode.toString()
            }
            optionsCityList[option1][option2].agencyCode != 0 -> {
                mSearchFilterInfo.adCode = optionsCityList[option1][option2].agencyCode.toString()
            }
            else -> {
                mSearchFilterInfo.adCode = optionsProvinceList[option1].agencyCode.toString()
            }
        }
    }

    override fun handleCohabitation(verified: PickerData) {
        // The picker value is a string parsed with toInt, so a non-numeric value throws
        // NumberFormatException. The same holds in the emotional, gender, income and verified
        // handlers.
        mSearchFilterInfo.isCohabit = verified.value.toInt()
        binding.includeSearchFilter.actionFilterCohabitation.text = verified.title
    }

    override fun handleEmotional(emotional: PickerData) {
        mSearchFilterInfo.emotional = emotional.value.toInt()
        binding.includeSearchFilter.tvFilterMarriage.text = emotional.title
    }

    override fun handleGender(gender: PickerData) {
        mSearchFilterInfo.gender = gender.value.toInt()
        binding.includeSearchFilter.tvFilterGender.text = gender.title
    }

    override fun handleIncome(income: PickerData) {
        mSearchFilterInfo.income = income.value.toInt()
        binding.includeSearchFilter.tvFilterIncome.text = income.title
    }

    override fun handleVerified(verified: PickerData) {
        mSearchFilterInfo.verified = verified.value.toInt()
        binding.includeSearchFilter.actionFilterCertify.text = verified.title
    }

    override fun initView(savedInstanceState: Bundle?) {
        initEdSearch()
        handleListener()
        val user = LitePalUtils.getUserDao()
        // searchMin must be read before mVip is computed, because the VIP check compares vipLevel
        // against it.
        searchMin = LitePalUtils.getNumberConfig().searchMin
        mVip = user.vip && (user.vipLevel >= searchMin)
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden for every click before the branch on the view id.
        KeyboardUtils.hideSoftInput(this)
        when (v?.id) {
            R.id.action_do_search -> {
                val text = binding.actionEdSearch.getText()
                if (!TextUtils.isEmpty(text)) {
                    KeyboardUtils.hideSoftInput(binding.actionEdSearch)
                    mSearchFilterInfo = SearchFilterInfo()
                    mSearchFilterInfo.keyword = text
                    doSearch()
                } else {
                    showCenterToast("请输入你想要搜索的关键字")
                }
            }
            // Unlike the search button, confirm keeps the accumulated picker choices and refreshes
            // only the keyword, turning an empty box into null.
            R.id.action_filter_confirm -> {
                AnalyticsHelper.clickSearchConfirm()
                if (TextUtils.isEmpty(binding.actionEdSearch.getText())) {
                    mSearchFilterInfo.keyword = null
                } else {
                    mSearchFilterInfo.keyword = binding.actionEdSearch.getText()
                }
                doSearch()
            }
            // The locality, age, certify and gender pickers open for every user, while the other
            // three pickers check mVip first.
            R.id.action_filter_locality -> initLocationOptionPicker()
            R.id.action_filter_age -> initAgeOptionPicker()
            R.id.action_filter_cohabitation -> {
                if (mVip) {
                    initCohabitationPicker()
                } else {
                    showRechargeVip()
                }
            }
            R.id.action_filter_certify -> initVerifiedPicker()
            R.id.action_filter_marriage -> {
                if (mVip) {
                    initMarriageOptionPicker()
                } else {
                    showRechargeVip()
                }
            }
            R.id.action_filter_income -> {
                if (mVip) {
                    initIncomeOptionPicker()
                } else {
                    showRechargeVip()
                }
            }
            R.id.action_filter_gender -> initGenderOptionPicker()
            R.id.action_filter_reset -> {
                // Reset swaps in a new filter object and then restores the labels and the keyword
                // box, so the stored state and the screen match again.
                mSearchFilterInfo = SearchFilterInfo()
                resetSearchFilter()
            }
        }
    }

    override fun darkMode(): Boolean {
        return true
    }

    /**
     * The layout is inflated and set as the content view on first access. initView touches it
     * first through initEdSearch.
     */
    private val binding: ActivitySearchBinding by lazy {
        ActivitySearchBinding.inflate(layoutInflater).apply {
            setContentView(root)
            val activity: Any = this@SearchActivity
            if (activity is ViewDataBinding) {
                activity.lifecycleOwner = this@SearchActivity
            }
        }
    }

    override fun getPageName(): String {
        return "搜索"
    }

    override fun getLayoutId() = R.layout.activity_search

    override fun viewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }
}
