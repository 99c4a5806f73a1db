/*
 * Collects search filter choices on one screen and returns them to the activity that started it.
 * Each filter row opens a picker from BaseSearchFilterActivity, and the matching handle callback
 * writes the chosen value into the shared mSearchFilterInfo and updates that row's label.
 * Marriage, income and cohabitation filters are gated by mVip, which initView computes from the
 * stored user and the configured minimum level; non-VIP taps open an upgrade popup instead.
 * Confirm copies the radio-button states into the filter, puts it in a result intent and finishes.
 */
package com.fenlavia.moyan.ui.activity.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.NoViewModel
import com.fenlavia.moyan.bean.picker.PickerData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.ui.activity.mine.VipCenterActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.showPopup

class SearchFilterActivity : BaseSearchFilterActivity<NoViewModel>(),
    View.OnClickListener {

    companion object {
        /**
         * Result code sent with setResult on confirm; a caller that used actionStart reads the
         * filter extra in onActivityResult when it sees this code.
         */
        const val RESULT_CODE = 6532

        @JvmStatic
        fun actionStart(context: Activity, requestCode: Int) {
            context.startActivityForResult(
                Intent(
                    context,
                    SearchFilterActivity::class.java
                ), requestCode
            )
        }
    }

    /**
     * True only when the stored user is VIP and their vipLevel is at least searchMin.
     */
    private var mVip = false

    /**
     * Minimum VIP level for advanced filters. The default 2 is replaced by the config in initView,
     * and it also serves as a 1-based index into vipNameArray.
     */
    private var searchMin = 2

    override fun viewModelClass(): Class<NoViewModel> {
        return NoViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        handleListener()
        val userDao = LitePalUtils.getUserDao()
        val numberConfig = LitePalUtils.getNumberConfig()
        searchMin = numberConfig.searchMin
        // Example: vip true, vipLevel 1, searchMin 2 gives mVip false.
        mVip = userDao.vip && userDao.vipLevel >= searchMin
    }

    private fun handleListener() {
        findViewById<View>(R.id.action_filter_confirm).setOnClickListener(this)
        findViewById<View>(R.id.action_filter_locality).setOnClickListener(this)
        findViewById<View>(R.id.action_filter_age).setOnClickListener(this)
        findViewById<View>(R.id.action_filter_marriage).setOnClickListener(this)
        findViewById<View>(R.id.action_filter_income).setOnClickListener(this)
        findViewById<View>(R.id.action_filter_gender).setOnClickListener(this)
        // For non-VIP users any change in this group opens the upgrade popup, but the new check
        // stays; it has no effect because confirm writes isCohabit only when mVip.
        findViewById<RadioGroup>(R.id.action_rg_cohabitation).setOnCheckedChangeListener { group, checkedId ->
            if (!mVip) {
                showRechargeVip()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_filter_confirm -> {
                AnalyticsHelper.clickSearchConfirm()
                // For non-VIP users isCohabit keeps whatever value mSearchFilterInfo already
                // holds, while verified is written every time.
                if (mVip)
                    mSearchFilterInfo.isCohabit = if (findViewById<RadioButton>(R.id.rb_cohabitation_is).isChecked) 1 else 0
                mSearchFilterInfo.verified = if (findViewById<RadioButton>(R.id.rb_certificate_is).isChecked) 1 else 0
                val intent = Intent(this, SearchActivity::class.java)
                // The caller has to read the filter under this exact key.
                intent.putExtra("extra_search_filter", mSearchFilterInfo)
                setResult(RESULT_CODE, intent)
                finish()
            }
            R.id.action_filter_locality -> {
                initLocationOptionPicker()
            }
            R.id.action_filter_age -> {
                initAgeOptionPicker()
            }
            R.id.action_filter_marriage -> {
                if (mVip)
                    initMarriageOptionPicker()
                else showRechargeVip()
            }
            R.id.action_filter_income -> {
                if (mVip)
                    initIncomeOptionPicker()
                else showRechargeVip()
            }
            R.id.action_filter_gender -> {
                initGenderOptionPicker()
            }
            else -> {

            }
        }
    }

    /**
     * The popup names the lowest qualifying level: with searchMin 2 it shows vipNameArray[1]. OK
     * opens VipCenterActivity with selectIndex 1.
     */
    private fun showRechargeVip() {
        AnalyticsHelper.clickSearchFilterBuyVip()
        CenterTipPopup(
            this,
            content = "<font color='#6256f1'>${
                resources.getStringArray(R.array.vipNameArray)[searchMin - 1]
            }</font>" + "及以上贵族可享受高级筛选",
            okText = "成为贵族",
            onOkBlock = {
                VipCenterActivity.actionStart(this, selectIndex = 1)
            }
        ).showPopup(this)
    }

    override fun handleIncome(income: PickerData) {
        // The picker value is a string converted with toInt, which throws NumberFormatException if
        // it is not numeric.
        mSearchFilterInfo.income = income.value.toInt()
        findViewById<TextView>(R.id.tv_filter_income).text = income.title
    }

    override fun handleEmotional(emotional: PickerData) {
        mSearchFilterInfo.emotional = emotional.value.toInt()
        findViewById<TextView>(R.id.tv_filter_marriage).text = emotional.title
    }

    override fun handleAge(ageMin: PickerData, ageMax: PickerData) {
        // Unlike the other handlers, the age bounds are stored without conversion, and the label
        // reads "min-max".
        mSearchFilterInfo.ageMin = ageMin.value
        mSearchFilterInfo.ageMax = ageMax.value
        findViewById<TextView>(R.id.tv_filter_age).text = ageMin.title + "-" + ageMax.title
    }

    override fun handleArea(option1: Int, option2: Int, option3: Int) {
        // The three indexes walk the nested lists: a province, a city within it, and a district
        // within that city.
        val province = optionsProvinceList[option1].name
        val city = optionsCityList[option1][option2].name
        val area = optionsDistrictList[option1][option2][option3].name
        findViewById<TextView>(R.id.tv_filter_locality).text = province + city + area
        // adCode takes the most specific nonzero agency code: the district's, else the city's,
        // else the province's, even if that one is 0. Example: district 0 and city 12 give "12".
        if (optionsDistrictList[option1][option2][option3].agencyCode != 0) {
            mSearchFilterInfo.adCode =
                optionsDistrictList[option1][option2][option3].agencyCode.toString()
        } else {
            if (optionsCityList[option1][option2].agencyCode != 0)
                mSearchFilterInfo.adCode =
                    optionsCityList[option1][option2].agencyCode.toString()
            else
                mSearchFilterInfo.adCode =
                    optionsProvinceList[option1].agencyCode.toString()
        }
    }

    override fun handleGender(gender: PickerData) {
        mSearchFilterInfo.gender = gender.value.toInt()
        findViewById<TextView>(R.id.tv_filter_gender).text = gender.title
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_search_filter
    }

    override fun getPageName(): String {
        return "筛选"
    }
}
