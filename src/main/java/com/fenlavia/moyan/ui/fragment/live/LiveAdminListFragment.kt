/*
 * Shows a bottom-anchored dialog that lists a live room's administrators and hands a tapped entry
 * to the caller's callback. The caller calls show, which records the room id and callback. When
 * the view is created, the fragment registers with EventBus, builds the list, and loads the
 * administrators through LiveModel. A matching refresh event loads the list again. The window's
 * size, gravity and transparency are set in onStart, once the dialog window exists.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.app.Activity
import android.content.Context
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
import com.fenlavia.moyan.adapter.live.LiveManagerAdapter
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.databinding.FragmentLiveTitleListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.widget.EmptyView
import com.blankj.utilcode.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveAdminListFragment : DialogFragment() {

    private var _binding: FragmentLiveTitleListBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that span _binding is null and
     * this accessor throws.
     */
    private val binding get() = _binding!!

    private lateinit var mActivity: Activity
    private lateinit var mViewModel: LiveModel
    private lateinit var mAdminAdapter: LiveManagerAdapter
    /**
     * Stays 0 unless show supplies a room id, and 0 is then what loadLiveAdminList receives.
     */
    private var mRoomId: Int = 0
    private var mCallBack: (LiveUserBasic) -> Unit = {}

    companion object {
        fun newInstance(): LiveAdminListFragment {
            return LiveAdminListFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity; the activity is later
        // needed to build the list's empty view.
        mActivity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveTitleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering only when registered keeps this paired with the conditional register in
        // onViewCreated, so repeated view creation and destruction never double-register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            // 去掉默认内边距
            window.decorView.setPadding(0, 0, 0, 0)
            // 背景透明，也可以设置透明度。
            window.setBackgroundDrawable(ColorDrawable(0))
            // Bottom显示
            window.setGravity(Gravity.BOTTOM)
            val params = window.attributes
            params.apply {
                // 底部动画
                windowAnimations = R.style.BottomDialogAnimation
                // 弹窗背景透明
                dimAmount = 0f
                width = WindowManager.LayoutParams.MATCH_PARENT
                // Multiplication runs first so the 447/668 ratio is not truncated by integer division.
                height = ScreenUtils.getScreenHeight() * 447 / 668
            }
            // Writing the attributes back is what makes the window apply the edited parameters;
            // changing the copy alone is not enough.
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Calling create on the factory builds a fresh LiveModel each time the view is created,
        // rather than reusing one held by a ViewModelStore.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance)
            .create(LiveModel::class.java)

        setPage()
    }

    // 管理员列表变动时刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshPageEvent) {
        when (event.type) {
            // Only this event type reloads the list; every other type is ignored.
            71000000 -> loadAdminList()
            else -> {}
        }
    }

    /**
     * 页面展示
     */
    private fun setPage() {
        binding.tvTitle?.text = "房间管理员"

        initRecycler()

        // Must follow initRecycler, because the load callback writes into mAdminAdapter, which is
        // a lateinit property.
        loadAdminList()
    }

    private fun loadAdminList() {
        mViewModel.loadLiveAdminList(mRoomId) { list ->
            mAdminAdapter.setList(list)
        }
    }

    fun initRecycler() {
        mAdminAdapter = LiveManagerAdapter()

        binding.rvList?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = mAdminAdapter
        }
        // The empty view is shown whenever the loaded list has no entries.
        mAdminAdapter.setEmptyView(EmptyView(mActivity))

        mAdminAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdminAdapter.getItem(i)
            mCallBack.invoke(item)
        }
    }

    fun show(
        manager: FragmentManager,
        roomId: Int = 0,
        callBack: (LiveUserBasic) -> Unit = {}
    ) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        // commitAllowingStateLoss only schedules the add, so the two assignments below still run
        // before onViewCreated reads mRoomId and before any tap uses mCallBack.
        transaction.commitAllowingStateLoss()
        mRoomId = roomId
        mCallBack = callBack
    }
}
