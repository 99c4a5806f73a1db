/*
 * Shows search results for a filter passed in the launching Intent, as a two-column grid that
 * pages through load-more and has no pull-to-refresh. initView turns the SearchFilterInfo into the
 * request map mParams and triggers the first loadData. Each loadData asks SearchViewModel for the
 * next page, and the searchResultData observer either replaces or appends adapter rows depending
 * on whether mPage is 1. Tapping a result opens that user's personal center.
 */
package com.fenlavia.moyan.ui.activity.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.adapter.AccostAdapter
import com.fenlavia.moyan.base.BaseListActivity
import com.fenlavia.moyan.bean.index.IndexRecommendInfo
import com.fenlavia.moyan.bean.search.SearchFilterInfo
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.SearchViewModel
import com.fenlavia.moyan.widget.CommonItemDecoration

class SearchResultActivity : BaseListActivity<IndexRecommendInfo, SearchViewModel>() {

    /**
     * Request parameters are built once in initView. The map stays empty when no SearchFilterInfo
     * extra arrived, and then loadData never sends a request.
     */
    private var mParams: HashMap<String, Any> = hashMapOf()


    override fun initObserver() {
        super.initObserver()
        mViewModel.searchResultData.observe(this) {
            // A null or empty page ends paging. On page 1 the list is still replaced, so rows from
            // an earlier result set do not linger.
            if (it.isNullOrEmpty()) {
                if (mPage == 1) {
                    mAdapter.setList(it)
                }
                mAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                // Page 1 replaces the rows and later pages append them. For example, the response
                // for mPage 2 adds its users below the first page.
                if (mPage == 1) {
                    mAdapter.setList(it)
                } else {
                    mAdapter.addData(it)
                }
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        intent.getSerializableExtra(EXTRA_SEARCH_FILTER).apply {
            // A blank string or an int of -1 means the field is not set, and that field is left
            // out of the request.
            if (this != null && this is SearchFilterInfo) {
                if (!TextUtils.isEmpty(this.adCode))
                    mParams["adCode"] = this.adCode!!
                if (!TextUtils.isEmpty(this.ageMax))
                    mParams["ageMax"] = this.ageMax!!
                if (!TextUtils.isEmpty(this.ageMin))
                    mParams["ageMin"] = this.ageMin!!
                if (!TextUtils.isEmpty(this.keyword))
                    mParams["keyword"] = this.keyword!!
                if (this.emotional != -1)
                    mParams["emotional"] = this.emotional
                if (this.gender != -1)
                    mParams["gender"] = this.gender
                if (this.income != -1)
                    mParams["income"] = this.income
                if (this.isCohabit != -1)
                    mParams["isCohabit"] = this.isCohabit
                if (this.verified != -1)
                    mParams["verified"] = this.verified
                // This is added whenever a filter was read, so mParams is never empty once a
                // SearchFilterInfo arrived.
                mParams["searchType"] = 4
            }
        }
        mAdapter.apply {
            // Scrolling to the end calls loadData, which advances mPage before each request.
            loadMoreModule.setOnLoadMoreListener {
                loadData()
            }
            setOnItemClickListener { _, _, position ->
                val userBasic = data[position].userBasic
                PersonalCenterActivity.actionStart(
                    this@SearchResultActivity,
                    userBasic.userId,
                    userBasic.avatar
                )
            }
        }
        loadData()
    }

    override fun itemDecoration(): RecyclerView.ItemDecoration {
        return CommonItemDecoration(20, 38963)
    }

    /**
     * With refresh off, pages only move forward through load-more.
     */
    override fun enableRefresh(): Boolean {
        return false
    }

    override fun layoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2)
    }

    override fun loadAdapter(): BaseQuickAdapter<IndexRecommendInfo, BaseViewHolder> {
        return AccostAdapter()
    }

    override fun loadData() {
        // Nothing to search for without any filter parameters
        if (mParams.isNotEmpty())
            // The pre-increment makes the page number sent equal to the mPage value the observer
            // later compares with 1.
            mViewModel.search(++mPage, mParams)
    }

    override fun viewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    override fun getPageName(): String {
        return "搜索结果"
    }

    companion object {
        private const val EXTRA_SEARCH_FILTER = "extra_search_filter"
        /**
         * SearchFilterInfo travels as a Serializable extra and is read back with
         * getSerializableExtra in initView.
         */
        fun actionStart(activity: Activity, searchInfo: SearchFilterInfo) {
            val intent = Intent(activity, SearchResultActivity::class.java)
            intent.putExtra(EXTRA_SEARCH_FILTER, searchInfo)
            activity.startActivity(intent)
        }
    }
}
