/*
 * Shows a live room's watch-time red packet as a DialogFragment. show puts the room id and
 * interval into arguments, registers the listener for the "canGet" result on the given manager,
 * and shows the dialog. onCreateView reads the arguments back, binds the layout through
 * bindRedPacket with the activity-scoped LiveModel, and sets the result once a packet is opened.
 */
package com.fenlavia.moyan.ui.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.fenlavia.moyan.databinding.LayoutLiveRedPacketBinding
import com.fenlavia.moyan.ui.viewmodel.LiveModel

/**
 * The watch-time red packet of a live room as a dialog; after opening, the result "canGet" tells
 * the room whether more packets can be got.
 */
class LiveRedPacketDialog : DialogFragment() {

    /**
     * activityViewModels shares the hosting activity's LiveModel instead of creating a separate
     * one for the dialog.
     */
    private val viewModel: LiveModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutLiveRedPacketBinding.inflate(inflater, container, false)
        val args = requireArguments()
        binding.bindRedPacket(viewModel, args.getInt(EXTRA_ROOM_ID), args.getLong(EXTRA_INTERVAL), {
            // The dialog is added to the manager given to show, so parentFragmentManager is that
            // manager and the listener registered in show receives this result.
            parentFragmentManager.setFragmentResult("canGet", bundleOf("canGet" to it.canGet))
        }) { dismissAllowingStateLoss() }
        return binding.root
    }

    companion object {
        private const val EXTRA_ROOM_ID = "room_id"
        private const val EXTRA_INTERVAL = "interval"

        fun show(
            manager: FragmentManager, roomId: Int, interval: Long, owner: LifecycleOwner,
            listener: (requestKey: String, result: Bundle) -> Unit
        ) = LiveRedPacketDialog().apply {
            arguments = bundleOf(EXTRA_ROOM_ID to roomId, EXTRA_INTERVAL to interval)
            // The listener is bound to owner's lifecycle, so results are delivered to it only
            // while owner is at least started.
            manager.setFragmentResultListener("canGet", owner, FragmentResultListener(listener))
            show(manager, "live_red_packet")
        }
    }
}
