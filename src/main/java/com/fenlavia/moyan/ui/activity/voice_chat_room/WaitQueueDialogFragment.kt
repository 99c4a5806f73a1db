/*
 * Lists a room's mike application queue in a bottom sheet, paged through the adapter's load-more
 * module. loadData(true) fetches the first page and shows either the apply or the cancel button,
 * depending on whether the current user is on that page; loadData(false) appends later pages. Both
 * buttons call the view model's applyMike, the cancel button with the flag set. Each successful
 * result reloads from the first page, so the buttons swap once the queue reflects the change. A
 * failure shows its message, or a default text, as a toast.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.voiceroom.WaitQueueListAdapter
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentWaitQueueBinding
import com.fenlavia.moyan.databinding.LayoutWaitQueueEmptyBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.VoiceChatRoomViewModel

/**
 * The queue of users waiting for a mike in apply mode: the caller applies, or takes the application back
 * while in the queue.
 */
class WaitQueueDialogFragment : DialogFragment() {

    private val viewModel: VoiceChatRoomViewModel by viewModels()
    private var _binding: FragmentWaitQueueBinding? = null
    private val binding get() = _binding!!
    /**
     * Created with the fragment, not the view, so one adapter instance serves every view this
     * fragment creates.
     */
    private val adapter = WaitQueueListAdapter()
    private var roomId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWaitQueueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give room 0.
        roomId = arguments?.getInt("room_id") ?: 0
        // Shown by the adapter whenever its list is empty.
        adapter.setEmptyView(LayoutWaitQueueEmptyBinding.inflate(layoutInflater).root)
        // Fires near the end of the list and appends the next page.
        adapter.loadMoreModule.setOnLoadMoreListener { loadData(false) }
        binding.queueList.layoutManager = LinearLayoutManager(context)
        binding.queueList.adapter = adapter
        binding.applyMike.setOnClickListener { viewModel.applyMike(roomId) }
        binding.cancelApply.setOnClickListener { viewModel.applyMike(roomId, true) }
        // Tied to the view's lifecycle, so no result reaches the binding after onDestroyView.
        viewModel.applyMikeResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess { loadData(true) }.onFailure { showCenterToast(it.message ?: "操作失败") }
        }
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        // The second argument is the current time plus MMKVUtils.serviceTimeDice, both in
        // milliseconds, converted to seconds: 10,000 ms plus 2,500 gives 12. The first lambda
        // takes a refreshed page, the second a later page.
        viewModel.getApplyMikeList(roomId, ((System.currentTimeMillis() + MMKVUtils.serviceTimeDice) / 1000).toInt(), isRefresh, {
            adapter.setList(it)
            // Only the refreshed page decides the buttons: if the user appears there, apply is
            // hidden and cancel shown, otherwise the reverse.
            val queued = it.any { item -> item.userId == MMKVUtils.userId }
            binding.applyMike.setGone(queued)
            binding.cancelApply.setGone(!queued)
        }, {
            if (it.isNotEmpty()) adapter.addData(it)
            // A page with fewer than 10 items, an empty one included, ends paging with the end
            // footer hidden; a page of 10 completes the load so another can be requested.
            if (it.size < 10) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
        })
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // Only animation, position and width are set; the height is left as the layout gives
            // it.
            window.attributes = window.attributes.apply {
                windowAnimations = R.style.BottomDialogAnimation
                gravity = Gravity.BOTTOM
                width = resources.displayMetrics.widthPixels
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val TAG = "WaitQueueDialogFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, roomId: Int) {
            // Returns without showing when the manager is destroyed or this tag is already
            // present.
            if (fragmentManager.isDestroyed || fragmentManager.findFragmentByTag(TAG) != null) return
            WaitQueueDialogFragment().apply { arguments = Bundle().apply { putInt("room_id", roomId) } }.show(fragmentManager, TAG)
        }
    }
}
