/*
 * Shows a bottom sheet with two tabs whose pages depend on the type argument; any value other than
 * 0, or no arguments at all, gives the mike pages. The static show stores type and room id as
 * arguments, and onViewCreated reads them back. It then builds a pager of child fragments and
 * binds the tab indicator to it in both directions. onStart sizes and places the window each time
 * the dialog starts.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.NavigationAdapter
import com.fenlavia.moyan.databinding.FragmentMikeManageDialogBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The managers' sheet: type 0 member management (managers, muted users), type 1 mike management (the
 * seats, the mike applications).
 */
class VCRManageDialogFragment : DialogFragment() {

    private var _binding: FragmentMikeManageDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMikeManageDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle gives room 0, and getInt also returns 0 for a missing key.
        val roomId = arguments?.getInt("room_id") ?: 0
        val titles: MutableList<String>
        val fragments: List<Fragment>
        // With no arguments the comparison is null == 0, which is false, so the else branch runs.
        if (arguments?.getInt("type") == 0) {
            titles = mutableListOf("管理员", "禁言列表")
            fragments = listOf(VCRMemberManageListFragment.newInstance(0, roomId), VCRMemberManageListFragment.newInstance(1, roomId))
        } else {
            titles = mutableListOf("麦位管理", "上麦申请")
            fragments = listOf(VCRMikeManageListFragment.newInstance(roomId), VCRApplyMikeListFragment.newInstance(roomId))
        }
        // The pages are child fragments of this dialog, so they are managed through its own
        // fragment manager.
        binding.viewPager.adapter = BaseFragmentPagerAdapter(fragments, titles, childFragmentManager)
        binding.magicIndicator.navigator = CommonNavigator(context).apply {
            // Adjust mode spreads the tabs evenly across the indicator width.
            isAdjustMode = true
            // Tapping a tab moves the pager to that index.
            adapter = NavigationAdapter(titles, selectSize = 16f, normalColor = R.color.color_999) { binding.viewPager.currentItem = it }
        }
        // Pager scrolls and page changes drive the indicator, covering the direction the tap
        // callback does not.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.attributes = window.attributes.apply {
                windowAnimations = R.style.BottomDialogAnimation
                gravity = Gravity.BOTTOM
                width = resources.displayMetrics.widthPixels
                // Height is 480/668 of the screen, multiplied before dividing so integer division
                // loses less: a 2340 px screen gives 2340 * 480 / 668 = 1681 px.
                height = resources.displayMetrics.heightPixels * 480 / 668
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment itself lives on.
        _binding = null
    }

    companion object {
        private const val TAG = "VCRManageDialogFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, type: Int, roomId: Int) {
            // Returns without showing when the manager is destroyed or a sheet with this tag is
            // already present, so an open sheet is not stacked twice.
            if (fragmentManager.isDestroyed || fragmentManager.findFragmentByTag(TAG) != null) return
            VCRManageDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("room_id", roomId)
                }
            }.show(fragmentManager, TAG)
        }
    }
}
