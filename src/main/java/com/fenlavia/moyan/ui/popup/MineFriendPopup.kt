/*
 * A bottom-sheet popup that lists the user's friends page by page from FriendViewModel and passes
 * a chosen friend's user id to a callback before closing. onCreate binds the layout, creates the
 * view model, sets up the list, requests page 1, then starts observing results. Each load-more
 * raises the page number and requests the next page; the observer replaces the list for page 1 and
 * appends later pages.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.MineFriendsAdapter
import com.fenlavia.moyan.databinding.LayoutBaseBottomPopupBinding
import com.fenlavia.moyan.ui.viewmodel.FriendViewModel
import com.lxj.xpopup.XPopup
import com.blankj.utilcode.util.ScreenUtils

class MineFriendPopup : BottomPopupView {
    private lateinit var binding: LayoutBaseBottomPopupBinding
    private lateinit var mViewModel: FriendViewModel
    private lateinit var mAdapter: MineFriendsAdapter
    /**
     * Page sent with each request; starts at 1 and only ever increases.
     */
    private var mPage: Int = 1
    private var mCallBack: (Int) -> Unit = {}

    constructor(context: Context) : super(context)
    constructor(context: Context, callback: (Int) -> Unit) : this(context) {
        this.mCallBack = callback
    }

    private fun initObserver() {
        // The popup's context is cast to FragmentActivity to serve as lifecycle owner, so it must
        // be one.
        mViewModel.friendData.observe(context as FragmentActivity) {
            // A null or empty page ends load-more, but the list is still set or appended below.
            if (it.records.isNullOrEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
            if (mPage == 1) {
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun initRecycler() {
        mAdapter = MineFriendsAdapter()
        binding.recyclerBottom.apply {
            // Half the app screen height, e.g. a 1920 px screen gives 960 px.
            layoutParams.height = ScreenUtils.getAppScreenHeight() / 2
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            loadData()
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val data = mAdapter.data[position]
            if (view.id == R.id.action_goto_detail) {
                mCallBack.invoke(data.userBasic.userId)
                dismiss()
            }
        }
    }

    private fun loadData() {
        mViewModel.loadFriendsData(mPage)
    }

    override fun getImplLayoutId() = R.layout.layout_base_bottom_popup

    override fun onCreate() {
        super.onCreate()
        binding = LayoutBaseBottomPopupBinding.bind(popupImplView)
        // Creating through the factory gives a new view model for each popup rather than one
        // shared through the activity.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance)
            .create(FriendViewModel::class.java)
        initRecycler()
        loadData()
        initObserver()
        binding.tvBottomCancel.setOnClickListener { dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.friendData.removeObservers(context as FragmentActivity)
    }
}

/**
 * Destroy-on-dismiss makes onDestroy run after closing, which removes the observer.
 */
fun MineFriendPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
