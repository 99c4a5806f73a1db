/*
 * Shows a bottom dialog listing the users in a live room's connect queue, with one button whose
 * action depends on where the current user stands in that list. show() stores the room id and adds
 * the fragment. onViewCreated then gets the activity-scoped LiveModel, builds the list and loads
 * it. Each load result sets mHasSelf and mSelfConnecting, which restyle the button and pick which
 * of three actions a click runs. A matching EventBus event re-runs the load, so the list and
 * button follow queue changes while the view exists.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.databinding.FragmentConnectWaitBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.EmptyView
import com.blankj.utilcode.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveConnectWaitFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentConnectWaitBinding? = null
    private val binding get() = _binding!!

    private lateinit var mActivity: Activity
    private lateinit var mAdapter: LiveConnectListAdapter
    private lateinit var mViewModel: LiveModel
    /**
     * Passed to every view model call; it stays 0 when show is called without a roomId.
     */
    private var mRoomId = 0
    /**
     * True when the loaded list contains the current user, whether connected or still waiting.
     */
    private var mHasSelf = false
    /**
     * True only when the current user's entry also has connect set, so it implies mHasSelf.
     */
    private var mSelfConnecting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Lets onConnectApplyChange receive events on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectWaitBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this dialog shares one LiveModel instance with the activity's
        // other screens.
        mViewModel = ViewModelProvider(requireActivity()).get(LiveModel::class.java)
        initRecycler()
        loadData()
        binding.actionConnectCancel.setOnClickListener {
            // A connected user gets the end signal posted and the dialog closes at once. A queued
            // user sends a cancel request and an absent user sends an apply request. In both of
            // those cases the dialog closes only from the callback passed to the view model.
            if (mSelfConnecting) {
                mViewModel.liveEndConnectLiveData.postValue(true)
                dismiss()
            } else {
                if (mHasSelf) {
                    mViewModel.audienceCancelConnect(mRoomId) { dismiss() }
                } else {
                    mViewModel.audienceApplyConnect(mRoomId) { dismiss() }
                }
            }
        }
    }

    // Reload the apply list when the connect applications change
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectApplyChange(event: RefreshPageEvent) {
        // Only this event type reloads; every other RefreshPageEvent is ignored.
        if (event.type == 710000011) {
            loadData()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assumes the host context is an Activity; it is later used for the empty view, the layout
        // manager and the colors.
        mActivity = context as Activity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its attributes are changed here; dimAmount 0
        // leaves the content behind undimmed.
        dialog?.window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            val params: WindowManager.LayoutParams = window.attributes
            params.windowAnimations = R.style.BottomDialogAnimation
            params.dimAmount = 0f
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Dialog takes 447/668 of the screen height
            params.height = ScreenUtils.getScreenHeight() * 447 / 668
            window.attributes = params
        }
    }

    private fun initRecycler() {
        mAdapter = LiveConnectListAdapter()
        // The adapter shows this view whenever the list it holds is empty.
        mAdapter.setEmptyView(EmptyView(mActivity).apply {
            setEmptyTextColor(R.color.color_white)
            setEmptyText("暂时无人申请连麦")
            setEmptyImg(R.mipmap.img_dark_empty_placeholder)
        })
        binding.recyclerConnectWait.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerConnectWait.adapter = mAdapter
    }

    private fun loadData() {
        mViewModel.loadLiveConnectApplyList(mRoomId) {
            // The result can arrive after the view is destroyed; without this return, binding
            // would throw.
            if (_binding == null) return@loadLiveConnectApplyList
            // Example: a self entry with connect false gives mHasSelf true and mSelfConnecting
            // false, so the button shows the cancel text in gold and a click cancels.
            mHasSelf = it.any { it.userId.isSelf() }
            mSelfConnecting = it.any { it.userId.isSelf() && it.connect }
            if (!mHasSelf) {
                binding.actionConnectCancel.text = "申请连麦"
                binding.actionConnectCancel.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_white
                    )
                )
                binding.actionConnectCancel.setBackgroundResource(R.drawable.shape_gradient_accent_x25)
            } else {
                binding.actionConnectCancel.text = if (mSelfConnecting) "结束连麦" else "取消连麦"
                binding.actionConnectCancel.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FFF145
                    )
                )
                binding.actionConnectCancel.setBackgroundResource(R.drawable.shape_border_gold_x25)
            }
            // Replaces the whole list on each load.
            mAdapter.setList(it)
        }
    }

    inner class LiveConnectListAdapter :
        BaseQuickAdapter<LiveUserBasic, BaseViewHolder>(R.layout.item_connect_wait) {

        override fun convert(holder: BaseViewHolder, item: LiveUserBasic) {
            // The connecting badge appears only for entries with connect true.
            holder.setGone(R.id.tv_connect_ing, !item.connect)
            ImageLoaderUtil.loadImgNoPlace(
                holder.getView(R.id.civ_user_avatar),
                item.avatar
            )
            // Hidden when the URL is empty, though the load below still runs.
            holder.setGone(R.id.iv_user_vip_icon, TextUtils.isEmpty(item.vipIcon))
            ImageLoaderUtil.loadImgNoPlace(
                holder.getView(R.id.iv_user_vip_icon),
                item.vipIcon
            )
            // A non-empty glamour icon takes precedence over the rich level icon.
            ImageLoaderUtil.loadImgNoPlace(
                holder.getView(R.id.iv_user_rich_icon),
                if (!TextUtils.isEmpty(item.glamourIcon)) item.glamourIcon else item.richLevelIcon
            )
            holder.setText(R.id.tv_user_name, item.name)
            holder.setGone(R.id.tv_is_self, !item.userId.isSelf())
        }
    }

    fun show(manager: FragmentManager, roomId: Int = 0) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Allows the add even after state is saved. The commit runs later, so onViewCreated still
        // sees mRoomId assigned on the next line.
        ft.commitAllowingStateLoss()
        mRoomId = roomId
    }

    companion object {
        /**
         * Takes no arguments; the room id reaches the fragment only through show.
         */
        fun newInstance() = LiveConnectWaitFragment()
    }
}
