/*
 * A bottom-sheet dialog that shows a paged user list for one room, fetched through LiveModel and
 * displayed by LiveBlackAdapter. show() commits the fragment and stores the room id and item-click
 * callback. onViewCreated then registers with EventBus, builds the view model and calls setPage,
 * which sets the title, builds the list and loads page 1. Each load-more raises mPage and fetches
 * the next page, and setData replaces the rows on page 1 and appends them otherwise. A
 * RefreshPageEvent of the matching type reloads from page 1, and onDestroyView unregisters and
 * drops the binding.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.live.LiveBlackAdapter
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.databinding.FragmentLiveTitleListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.widget.EmptyView
import com.blankj.utilcode.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveBlackListFragment : DialogFragment() {

    companion object {
        fun newInstance() = LiveBlackListFragment()
    }

    private lateinit var mActivity: Activity
    private var _binding: FragmentLiveTitleListBinding? = null
    /**
     * Non-null access to the binding, valid only between onCreateView and onDestroyView; it throws
     * once _binding is cleared.
     */
    private val binding get() = _binding!!
    private lateinit var mViewModel: LiveModel
    private lateinit var mBlackListAdapter: LiveBlackAdapter
    /**
     * Defaults to a no-op, so item clicks do nothing when show() receives no callback.
     */
    private var mCallBack: ((LiveUserBasic) -> Unit) = {}
    /**
     * Set by show() before the view exists and passed to every load request.
     */
    private var mRoomId = 0
    /**
     * One-based page number: 1 means replace the list, and higher values append to it.
     */
    private var mPage = 1

    private fun loadBlacklistList() {
        mViewModel.loadLiveBlacklist(mRoomId, mPage) {
            setData(it)
        }
    }

    private fun setData(list: List<LiveUserBasic>?) {
        // Ends the loading state first, so the load-more footer resets whatever the result.
        mBlackListAdapter.loadMoreModule.loadMoreComplete()
        // Only a non-null empty page ends load-more; a null list fails this check.
        if (list?.isEmpty() == true) {
            mBlackListAdapter.loadMoreModule.loadMoreEnd(true)
        }
        // After a refresh event sets mPage to 1, the result replaces the rows; after two load-more
        // calls mPage is 3 and its rows go to the end.
        if (mPage == 1) {
            mBlackListAdapter.setList(list)
        } else {
            mBlackListAdapter.addData(list as Collection<LiveUserBasic>)
        }
    }

    private fun setPage() {
        binding.tvTitle.text = "黑名单"
        initRecycler()
        loadBlacklistList()
    }

    fun initRecycler() {
        mBlackListAdapter = LiveBlackAdapter()
        binding.rvList.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = mBlackListAdapter
        }

        mBlackListAdapter.setEmptyView(EmptyView(mActivity))
        // The page is incremented before fetching, so the first scroll to the end requests page 2.
        mBlackListAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            loadBlacklistList()
        }
        mBlackListAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mBlackListAdapter.getItem(position)
            // Hands the tapped user to the callback given to show().
            mCallBack(data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for building the empty view; the cast requires the host context to be an Activity.
        mActivity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveTitleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so events stop arriving once the view and
        // binding are gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        _binding = null
    }

    /**
     *
     * 刷新页面
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshPageEvent) {
        // Only this event type triggers a reload, and every other type is ignored. Resetting mPage
        // to 1 makes setData replace the list.
        if (event.type == 71000001) {
            mPage = 1
            loadBlacklistList()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is available by onStart; if there is no dialog, the layout changes are
        // skipped.
        dialog?.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //设置弹窗位置
            it.setGravity(Gravity.BOTTOM)

            val params = it.attributes
            //设置动画
            params.windowAnimations = R.style.BottomDialogAnimation
            // A zero dim amount leaves the content behind the sheet undimmed.
            params.dimAmount = 0f
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // The multiply runs before the integer division, so the height scales with the screen:
            // a value of 1400 gives 1400 * 447 = 625800, then 625800 / 668 = 936.
            params.height = ScreenUtils.getScreenHeight() * 447 / 668
            it.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check prevents a second registration when the view is created again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // create() builds a new LiveModel each time the view is created, rather than one kept in a
        // ViewModelStore.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance).create(
            LiveModel::class.java
        )
        setPage()
    }

    fun show(
        manager: FragmentManager,
        roomId: Int = 0,
        callBack: ((LiveUserBasic) -> Unit) = {}
    ) {
        // The commit is scheduled rather than run at once, so mRoomId and mCallBack, set after it,
        // are in place before onViewCreated starts the first load.
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
        mRoomId = roomId
        mCallBack = callBack
    }
}
