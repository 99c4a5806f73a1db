/*
 * A screen for picking a place, listing a "不显示位置" row, the position stored in MMKVUtils, and then
 * AMap POI search results. On start it shows a dialog and asks LocationUtil for a fix. When the
 * fix succeeds, it runs a nearby search around that point in the reported city. Typing in the
 * search box clears the list and runs a keyword search instead. onPoiSearched drops any response
 * whose query string no longer matches mKeyWord, then rebuilds the list and preselects the first
 * POI. Tapping a row updates mLocation, and the complete button hands it back to the caller.
 */
package com.fenlavia.moyan.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.LocationAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.dynamic.Location
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityLocationMapBinding
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.ui.activity.dynamic.PublishDynamicActivity
import com.fenlavia.moyan.utils.LocationUtil
import com.fenlavia.moyan.widget.EmptyView

/**
 * @desc 高德地图
 */
class LocationMapActivity : BaseActivity<BaseViewModel>(), View.OnClickListener,
    PoiSearch.OnPoiSearchListener {

    private val binding: ActivityLocationMapBinding by binding()
    private lateinit var mLocationAdapter: LocationAdapter
    /**
     * Stays null until initLocation's success callback sets it, and it is the centre for the
     * nearby search.
     */
    private var mCenterPoint: LatLonPoint? = null
    private var mCity: String? = null
    /**
     * Assigned in initView before any click listener can read it, so it always holds at least the
     * no-location default.
     */
    private lateinit var mLocation: Location

    companion object {
        /**
         * A caller started through actionLocation receives the chosen Location under
         * KEY_LOCATION_ENTITY, with RESULT_CODE rather than Activity.RESULT_OK as the result code.
         */
        const val REQUEST_CODE = 6580
        const val RESULT_CODE = 6731
        const val KEY_LOCATION_ENTITY = "key_location_entity"

        /**
         * 启动定位
         */
        fun actionLocation(activity: Activity) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    LocationMapActivity::class.java
                ), REQUEST_CODE
            )
        }
    }

    /**
     * 添加不显示位置和当前位置
     */
    private fun addFirstAddSecond() {
        // These two rows always sit at index 0 and 1, and selectLocation treats those indexes
        // specially.
        mLocationAdapter.addData(PoiItem("", null, "不显示位置", ""))
        mLocationAdapter.addData(
            PoiItem(
                "",
                LatLonPoint(MMKVUtils.latitude, MMKVUtils.longitude),
                MMKVUtils.city,
                MMKVUtils.address
            )
        )
    }

    /**
     * Holds the latest search text; onPoiSearched compares each response's query against it so
     * late replies to older queries are ignored.
     */
    private var mKeyWord = ""

    /**
     * 开始进行poi搜索
     */
    private fun doSearchQuery(keyWord: String = mKeyWord) {
        val query = PoiSearch.Query(keyWord, "", mCity)
        query.pageSize = 50// 设置每页最多返回多少条poiItem
        query.pageNum = 0//设置查询页码

        val poiSearch = PoiSearch(this, query)
        poiSearch.setOnPoiSearchListener(this)
        // An empty keyword gives a nearby search within a 10000 radius around mCenterPoint. Any
        // other text gives an unbounded keyword search within mCity.
        if (keyWord.isEmpty()) {
            poiSearch.bound = PoiSearch.SearchBound(mCenterPoint, 10000, true)//设置周边搜索的中心点以及半径
        }
        poiSearch.searchPOIAsyn()//异步搜索
    }


    private fun initLocation() {
        mViewModel.defUI.showDialog.call()
        LocationUtil.Instance.startLocate(object : LocationUtil.ILocationCallBack {
            override fun onFailed(code: Int, info: String?) {
                loge("定位失败")
                mViewModel.defUI.dismissDialog.call()
            }

            override fun onSuccess(
                province: String?,
                lat: Double,
                lng: Double,
                location: AMapLocation?
            ) {
                mViewModel.defUI.dismissDialog.call()
                mCenterPoint = LatLonPoint(lat, lng)
                mCity = location?.city
                doSearchQuery()
            }
        })
    }

    /**
     * 选择位置
     */
    private fun selectLocation(position: Int) {
        // Positions 0 and 1 are the fixed rows added by addFirstAddSecond, and positions from 2
        // onward are POIs.
        val poiItem: PoiItem = mLocationAdapter.data[position]
        mLocationAdapter.selectPosition(position)
        mLocation = when (position) {
            0 -> {
                // The no-location row keeps zero coordinates and uses its title as both the city
                // and the address.
                Location(0.0, 0.0, poiItem.title, poiItem.title)
            }
            1 -> {
                Location(
                    poiItem.latLonPoint?.latitude ?: 0.0,
                    poiItem.latLonPoint.longitude,
                    MMKVUtils.city,
                    MMKVUtils.address
                )
            }
            else -> {
                // Builds the full address text. When snippet equals cityName it is left out to
                // avoid repeating the city, so "A" for both gives cityName + adName + title.
                val cityName: String =
                    if (poiItem.snippet == poiItem.cityName) "${poiItem.cityName}${poiItem.adName}${poiItem.title}"
                    else "${poiItem.snippet}${poiItem.cityName}${poiItem.adName}${poiItem.title}"
                Location(
                    poiItem.latLonPoint?.latitude ?: 0.0,
                    poiItem.latLonPoint.longitude,
                    poiItem.cityName, cityName
                )
            }
        }
    }

    override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
        // A reply for an older keyword returns here unchanged; a null result skips this check and
        // falls through to the code test.
        if (poiResult != null && poiResult.query?.queryString != mKeyWord) return
        // Only code 1000 with a non-empty POI list rebuilds the rows; every other case shows the
        // empty view.
        if (code == 1000) {
            if (poiResult != null && poiResult.pois.size > 0) {
                mLocationAdapter.setList(mutableListOf())
                addFirstAddSecond()
                mLocationAdapter.addData(poiResult.pois)
                // Index 2 is the first POI after the two fixed rows, so mLocation becomes the
                // nearest or first matching place.
                selectLocation(2)
            } else {
                mLocationAdapter.setEmptyView(EmptyView(this))
            }
        } else {
            mLocationAdapter.setEmptyView(EmptyView(this))
        }
    }

    override fun onPoiItemSearched(item: PoiItem?, code: Int) {}

    override fun destroy() {
        super.destroy()
        // Stops the locate request started in initLocation when the screen goes away.
        LocationUtil.Instance.stopLocation()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivLocationBack.setOnClickListener(this)
        binding.tvLocationComplete.setOnClickListener(this)
        mLocation = Location(0.0, 0.0, "不显示位置", "不显示位置")
        /*搜索定位*/
        binding.edSearchLocation.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                // The list is reset and mKeyWord is stored before the search starts, so the
                // response check in onPoiSearched compares against this text.
                mLocationAdapter.setList(mutableListOf())
                addFirstAddSecond()
                mKeyWord = editable.toString()
                doSearchQuery(mKeyWord)
            }
        })

        mLocationAdapter = LocationAdapter()
        binding.recyclerLocation.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mLocationAdapter
        }
        // The two fixed rows are visible before any location fix or search result arrives.
        addFirstAddSecond()
        /*选中位置*/
        mLocationAdapter.setOnItemClickListener { _, _, position -> selectLocation(position) }
        /*获取定位列表*/
        initLocation()
    }

    override fun getPageName(): String {
        return "添加位置"
    }


    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_location_map
    }

    override fun darkMode(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_location_back -> finish()
            // Returns mLocation as it stands. With no tap and no results, that is the no-location
            // default set in initView.
            R.id.tv_location_complete -> {
                val intent = Intent(this, PublishDynamicActivity::class.java)
                intent.putExtra(KEY_LOCATION_ENTITY, mLocation)
                setResult(RESULT_CODE, intent)
                finish()
            }
        }
    }
}
