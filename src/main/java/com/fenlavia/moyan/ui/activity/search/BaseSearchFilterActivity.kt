/*
 * Builds the option lists for the search-filter criteria and shows a bottom option picker for
 * whichever criterion a subclass asks for. Each init…Picker method fills its list through a load…
 * helper, creates a picker with createOptionsPickerView, binds the lists with setPicker and shows
 * it. On submit the picker calls returnData before dismissing, so the chosen positions reach
 * onOptionsSelect. That callback turns the positions back into PickerData entries and passes them
 * to an open handle… hook, which subclasses override. All pickers share the one mOptionsPickerView
 * field, so opening a picker replaces the reference to the previous one.
 */
package com.fenlavia.moyan.ui.activity.search

import android.annotation.SuppressLint
import com.bigkoo.pickerview.view.OptionsPickerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.picker.AddressInfo
import com.fenlavia.moyan.bean.picker.City
import com.fenlavia.moyan.bean.picker.District
import com.fenlavia.moyan.bean.picker.PickerData
import com.fenlavia.moyan.bean.picker.Province
import com.fenlavia.moyan.bean.search.SearchFilterInfo
import com.fenlavia.moyan.kt.createOptionsPickerView
import com.fenlavia.moyan.kt.getFromAssets
import com.blankj.utilcode.util.GsonUtils

/**
 * @description 搜索筛选
 */
abstract class BaseSearchFilterActivity<VM : BaseViewModel> : BaseActivity<VM>() {

    /**
     * 地区列表
     */
    val optionsProvinceList = mutableListOf<Province>() // 省份数据
    /**
     * Parallel to optionsProvinceList: entry p holds the cities of province p.
     */
    val optionsCityList = mutableListOf<List<City>>() // 城市数据
    /**
     * Indexed as [province][city]. Every inner list has at least one district, because
     * loadLocationData puts a placeholder in place of an empty list.
     */
    val optionsDistrictList = mutableListOf<List<List<District>>>() // 地区数据

    /**
     * 年龄列表
     */
    private var optionAgeStartList = mutableListOf<PickerData>()
    /**
     * Indexed by the position in optionAgeStartList. Entry i holds the ages from that start age
     * plus one up to 100, so the chosen end age always exceeds the start age.
     */
    private var optionAgeEndList = mutableListOf<MutableList<PickerData>>()

    /**
     * 婚姻列表
     */
    private var optionMarriageList = mutableListOf<PickerData>()

    /**
     * 收入列表
     */
    private var optionIncomeList = mutableListOf<PickerData>()

    /**
     * 身高列表
     */
    private var optionHeightList = mutableListOf<PickerData>()

    /**
     * 体重列表
     */
    private var optionWeightList = mutableListOf<PickerData>()

    /**
     * 性别列表
     */
    private var optionGenderList = mutableListOf<PickerData>()

    /**
     * 认证列表
     */
    private var optionVerifiedList = mutableListOf<PickerData>()

    /**
     * 选择器
     */
    private var mOptionsPickerView: OptionsPickerView<Any>? = null

    /**
     * 搜索条件
     */
    internal var mSearchFilterInfo = SearchFilterInfo()

    /**
     * 加载地区data
     */
    private fun loadLocationData() {
        // All three lists are cleared together because this loader re-parses on every call.
        // Without this, reopening the picker would append duplicates and break the index alignment
        // between the lists.
        optionsProvinceList.clear()
        optionsCityList.clear()
        optionsDistrictList.clear()
        // Reads the bundled address.json asset and parses it with Gson into the province → city →
        // district tree.
        val dataStr = getFromAssets("address.json")
        val areaInfo = GsonUtils.fromJson(dataStr, AddressInfo::class.java)
        areaInfo.provinces.forEach {
            optionsProvinceList.add(it)
            val cities = mutableListOf<City>()
            val districts = mutableListOf<List<District>>()
            it.cities.forEach { city ->
                cities.add(city)
                // A city with no districts gets one placeholder district labelled 不限 with zero
                // ids, so the third picker column is never empty for that city.
                val list = if (city.districts.isEmpty()) {
                    listOf(District(0, 0, 3, "不限", 0))
                } else {
                    city.districts
                }
                districts.add(list)
            }
            // City and district lists are added once per province, which keeps index p in all
            // three lists pointing at the same province.
            optionsCityList.add(cities)
            optionsDistrictList.add(districts)
        }
    }

    /**
     * 加载年龄data
     */
    private fun loadAgeData() {
        // Both age lists are rebuilt on every call because loadSingleAgeData refills
        // optionAgeStartList with a different range. Rebuilding keeps the start list matching the
        // current mode.
        optionAgeStartList.clear()
        optionAgeEndList.clear()
        // The start ages stop at 99 so every end list has at least one entry. For example, start
        // 18 gives ends 19..100 (82 items), and start 99 gives only 100.
        for (i in 18..99) {
            optionAgeStartList.add(PickerData("${i}岁", i.toString()))
            val list = mutableListOf<PickerData>()
            for (j in i + 1..100) {
                list.add(PickerData("${j}岁", j.toString()))
            }
            optionAgeEndList.add(list)
        }
    }

    /**
     * 加载单个年龄data
     */
    private fun loadSingleAgeData() {
        // Single mode covers 18..100 inclusive (83 entries). optionAgeEndList is not touched here,
        // and it is not bound in single mode.
        optionAgeStartList.clear()
        for (i in 18..100) {
            optionAgeStartList.add(PickerData("${i}岁", i.toString()))
        }
    }

    /**
     * 加载婚姻data
     */
    private fun loadMarriageData() {
        // The list is built only on the first call and reused afterwards. Each value is the array
        // index as a string, so the third resource entry gets "2".
        if (optionMarriageList.isNotEmpty()) return
        val resArr = resources.getStringArray(R.array.marriageArray)
        resArr.forEachIndexed { index, item ->
            optionMarriageList.add(PickerData(item, index.toString()))
        }
    }

    /**
     * 加载收入data
     */
    private fun loadIncomeData() {
        // Same caching and index-as-value scheme as marriage, using the income string array.
        if (optionIncomeList.isNotEmpty()) return
        val resArr = resources.getStringArray(R.array.incomeArray)
        resArr.forEachIndexed { index, item ->
            optionIncomeList.add(PickerData(item, index.toString()))
        }
    }

    /**
     * 加载身高data
     */
    private fun loadHeightData() {
        // Built once: 145..200 gives 56 entries, each labelled with "cm" and valued with the bare
        // number.
        if (optionHeightList.isNotEmpty()) return
        for (i in 145..200) {
            optionHeightList.add(PickerData("${i}cm", i.toString()))
        }
    }

    /**
     * 加载体重data
     */
    private fun loadWeightData() {
        // Built once: 35..100 gives 66 entries, each labelled with "kg" and valued with the bare
        // number.
        if (optionWeightList.isNotEmpty()) return
        for (i in 35..100) {
            optionWeightList.add(PickerData("${i}kg", i.toString()))
        }
    }

    /**
     * 加载性别data
     */
    private fun loadGenderData() {
        // Values follow list position: 女 is "0", 男 is "1" and 不限 is "2".
        if (optionGenderList.isNotEmpty()) return
        val resArr = listOf("女", "男", "不限")
        resArr.forEachIndexed { index, item ->
            optionGenderList.add(PickerData(item, index.toString()))
        }
    }

    /**
     * 加载验证data
     */
    private fun loadVerifiedData() {
        // Rebuilt on every call. The list is shared by the verified, appointment and cohabitation
        // pickers, always with 否 as "0" and 是 as "1".
        optionVerifiedList.clear()
        val resArr = listOf("否", "是")
        resArr.forEachIndexed { index, item ->
            optionVerifiedList.add(PickerData(item, index.toString()))
        }
    }

    /**
     * 年龄选择器
     */
    @SuppressLint("SetTextI18n")
    fun initAgeOptionPicker(single: Boolean = false) {
        // The same single flag later chooses both the indexing in onOptionsSelect and the columns
        // passed to setPicker, so these three branches must stay consistent.
        if (single) {
            loadSingleAgeData()
        } else {
            loadAgeData()
        }
        // 条件选择器
        mOptionsPickerView = createOptionsPickerView(this,
            getString(R.string.txt_age),
            onCancel = {
                mOptionsPickerView?.dismiss()
            },
            onSubmit = {
                mOptionsPickerView?.returnData()
                mOptionsPickerView?.dismiss()
            },
            onOptionsSelect = { options1, option2, _ ->
                //返回的分别是三个级别的选中位置
                val ageMin = optionAgeStartList[options1]
                if (single) {
                    // In single mode only the first column exists, so only the single-argument
                    // handleAge overload is called.
                    handleAge(ageMin)
                } else {
                    // option2 indexes the end list belonging to the chosen start. For example,
                    // options1 = 0 (18岁) with option2 = 0 selects 19岁.
                    val ageMax = optionAgeEndList[options1][option2]
                    handleAge(ageMin, ageMax)
                }
            })
        if (single) {
            // One column of 18..100.
            mOptionsPickerView?.setPicker(optionAgeStartList)
        } else {
            // Two linked columns, where the second column's items change with the first column's
            // position.
            mOptionsPickerView?.setPicker(optionAgeStartList, optionAgeEndList)
        }
        mOptionsPickerView?.show()
    }

    /**
     * 婚姻选择器
     */
    fun initMarriageOptionPicker() {
        // Fills the list only on the first use, then builds a fresh picker with the marriage
        // title.
        loadMarriageData()
        // 条件选择器
        mOptionsPickerView = createOptionsPickerView(this,
            getString(R.string.txt_marriage),
            onCancel = {
                mOptionsPickerView?.dismiss()
            },
            onSubmit = {
                mOptionsPickerView?.returnData()
                mOptionsPickerView?.dismiss()
            },
            onOptionsSelect = { options1, _, _ ->
                //返回的分别是三个级别的选中位置
                val emotional = optionMarriageList[options1]
                handleEmotional(emotional)
            })
        // The selected position maps straight back into optionMarriageList, so the list must not
        // change while the picker is open.
        mOptionsPickerView?.setPicker(optionMarriageList)
        mOptionsPickerView?.show()
    }

    /**
     * 收入选择器
     */
    fun initIncomeOptionPicker() {
        // Uses the cached income list and the same single-column flow as the marriage picker.
        loadIncomeData()
        // 条件选择器
        mOptionsPickerView = createOptionsPickerView(this,
            getString(R.string.txt_income),
            onCancel = {
                mOptionsPickerView?.dismiss()
            },
            onSubmit = {
                mOptionsPickerView?.returnData()
                mOptionsPickerView?.dismiss()
            },
            onOptionsSelect = { options1, _, _ ->
                //返回的分别是三个级别的选中位置
                val income = optionIncomeList[options1]
                handleIncome(income)
            })
        // Binds the income list as the only column.
        mOptionsPickerView?.setPicker(optionIncomeList)
        mOptionsPickerView?.show()
    }

    /**
     * 身高选择器
     */
    @SuppressLint("SetTextI18n")
    fun initHeightOptionPicker() {
        // The title is a literal string here rather than a string resource.
        loadHeightData()
        // 条件选择器
        mOptionsPickerView = createOptionsPickerView(this,
            "身高",
            onCancel = {
                mOptionsPickerView?.dismiss()
            },
            onSubmit = {
                mOptionsPickerView?.returnData()
                mOptionsPickerView?.dismiss()
            },
            onOptionsSelect = { options1, _, _ ->
                //返回的分别是三个级别的选中位置
                val height = optionHeightList[options1]
                handleHeight(height)
            })
        // Binds the height list as the only column.
        mOptionsPickerView?.setPicker(optionHeightList)
        mOptionsPickerView?.show()
    }

    /**
     * 体重选择器
     */
    @SuppressLint("SetTextI18n")
    fun initWeightOptionPicker() {
        // Same single-column flow as height, over the weight list.
        loadWeightData()
        mOptionsPickerView = createOptionsPickerView(this,
            "体重",
            onCancel = {
                mOptionsPickerView?.dismiss()
            },
            onSubmit = {
                mOptionsPickerView?.returnData()
                mOptionsPickerView?.dismiss()
            },
            onOptionsSelect = { options1, _, _ ->
                //返回的分别是三个级别的选中位置
                val weight = optionWeightList[options1]
                handleWeight(weight)
            })
        // Binds the weight list as the only column.
        mOptionsPickerView?.setPicker(optionWeightList)
        mOptionsPickerView?.show()
    }

    /**
     * 性别选择器
     */
    fun initGenderOptionPicker() {
        // Uses the cached gender list.
        loadGenderData()
        // No title argument is passed, so createOptionsPickerView's default title parameter
        // applies.
        mOptionsPickerView = createOptionsPickerView(
            this,
            onCancel = {
                mOptionsPickerView?.dismiss()
            },
            onSubmit = {
                mOptionsPickerView?.returnData()
                mOptionsPickerView?.dismiss()
            },
            onOptionsSelect = { options1, _, _ ->
                //返回的分别是三个级别的选中位置
                val gender = optionGenderList[options1]
                handleGender(gender)
            }
        )
        // Binds the gender list as the only column.
        mOptionsPickerView?.setPicker(optionGenderList)
        mOptionsPickerView?.show()
    }

    /**
     * 认证选择器
     */
    fun initVerifiedPicker() {
        // Rebuilds the shared yes/no list before showing it.
        loadVerifiedData()
        // No title argument is passed here either.
        mOptionsPickerView = createOptionsPickerView(this,
            onCancel = {
                mOptionsPickerView?.dismiss()
            },
            onSubmit = {
                mOptionsPickerView?.returnData()
                mOptionsPickerView?.dismiss()
            },
            onOptionsSelect = { options1, _, _ ->
                //返回的分别是三个级别的选中位置
                val verified = optionVerifiedList[options1]
                handleVerified(verified)
            })
        // Binds the yes/no list as the only column.
        mOptionsPickerView?.setPicker(optionVerifiedList)
        mOptionsPickerView?.show()
    }

    /**
     * 接受约会选择器
     */
    fun initAppointmentPicker() {
        // Reuses the yes/no list, but the selection goes to handleAppointment instead of
        // handleVerified.
        loadVerifiedData()
        // 条件选择器
        mOptionsPickerView = createOptionsPickerView(this,
            "接受约会",
            onCancel = {
                mOptionsPickerView?.dismiss()
            },
            onSubmit = {
                mOptionsPickerView?.returnData()
                mOptionsPickerView?.dismiss()
            },
            onOptionsSelect = { options1, _, _ ->
                //返回的分别是三个级别的选中位置
                val appointment = optionVerifiedList[options1]
                handleAppointment(appointment)
            })
        // Binds the yes/no list as the only column.
        mOptionsPickerView?.setPicker(optionVerifiedList)
        mOptionsPickerView?.show()
    }

    /**
     * 婚前同居选择器
     */
    fun initCohabitationPicker() {
        // Reuses the yes/no list. The selection is delivered to handleCohabitation.
        loadVerifiedData()
        // 条件选择器
        mOptionsPickerView = createOptionsPickerView(this,
            "婚前同居",
            onCancel = {
                mOptionsPickerView?.dismiss()
            },
            onSubmit = {
                mOptionsPickerView?.returnData()
                mOptionsPickerView?.dismiss()
            },
            onOptionsSelect = { options1, _, _ ->
                //返回的分别是三个级别的选中位置
                val verified = optionVerifiedList[options1]
                handleCohabitation(verified)
            })
        // Binds the yes/no list as the only column.
        mOptionsPickerView?.setPicker(optionVerifiedList)
        mOptionsPickerView?.show()
    }

    /**
     * 地区选择器
     */
    @SuppressLint("SetTextI18n")
    fun initLocationOptionPicker() {
        // Re-parses the address asset every time the area picker opens.
        loadLocationData()
        // 条件选择器
        mOptionsPickerView = createOptionsPickerView(
            this,
            getString(R.string.txt_select_area),
            onCancel = {
                mOptionsPickerView?.dismiss()
            },
            onSubmit = {
                mOptionsPickerView?.returnData()
                mOptionsPickerView?.dismiss()
            },
            onOptionsSelect = { options1, option2, options3 ->
                //返回的分别是三个级别的选中位置
                handleArea(options1, option2, options3)
            }
        )
        // Three linked columns over the parallel lists. handleArea receives only the raw
        // positions, so overrides look the values up in optionsProvinceList, optionsCityList and
        // optionsDistrictList.
        mOptionsPickerView?.setPicker(optionsProvinceList, optionsCityList, optionsDistrictList)
        mOptionsPickerView?.show()
    }

    /**
     * 处理年龄选择
     */
    open fun handleAge(ageMin: PickerData, ageMax: PickerData) {}
    /**
     * Overload used only by the single-column age picker. Both age hooks do nothing unless a
     * subclass overrides them.
     */
    open fun handleAge(ageMin: PickerData) {}

    /**
     * 处理婚姻数据
     */
    open fun handleEmotional(emotional: PickerData) {}

    /**
     * 处理收入数据
     */
    open fun handleIncome(income: PickerData) {}

    /**
     * 处理身高数据
     */
    open fun handleHeight(height: PickerData) {}

    /**
     * 处理体重数据
     */
    open fun handleWeight(weight: PickerData) {}

    /**
     * 处理认证数据
     */
    open fun handleVerified(verified: PickerData) {}

    /**
     * 处理性别数据
     */
    open fun handleGender(gender: PickerData) {}

    /**
     * 处理地区数据
     */
    open fun handleArea(option1: Int, option2: Int, option3: Int) {}

    /**
     * 处理接受约会数据
     */
    open fun handleAppointment(appointment: PickerData) {}

    /**
     * 处理婚前同居数据
     */
    open fun handleCohabitation(verified: PickerData) {}

}
