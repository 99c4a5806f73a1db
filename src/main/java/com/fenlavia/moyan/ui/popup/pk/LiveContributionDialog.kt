/*
 * Shows a bottom-anchored dialog with three tabs of room contribution rankings. Each tab is a
 * LiveContributionListFragment for the room id passed in arguments. The companion show() replaces
 * any dialog already registered under TAG. onCreateView inflates the binding, and onStart sizes
 * the window once it exists. onViewCreated then wires the pager to a MagicIndicator tab strip, so
 * tapping a tab and swiping the pager stay in sync.
 */
package com.fenlavia.moyan.ui.popup.pk

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.databinding.FragmentVoiceChatRoomContributionBinding
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.ui.fragment.LiveContributionListFragment
import com.fenlavia.moyan.widget.CustomPagerTitleTextView
import com.blankj.utilcode.util.SizeUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class LiveContributionDialog : DialogFragment() {
    private var _binding: FragmentVoiceChatRoomContributionBinding? = null
    /**
     * Non-null accessor for _binding; it throws if read before onCreateView or after onDestroy
     * clears it.
     */
    private val binding get() = _binding!!
    /**
     * Filled from the "room_id" argument in onViewCreated and passed to every list fragment; it
     * stays 0 when no argument was given.
     */
    private var roomId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVoiceChatRoomContributionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is built, so sizing is done in onStart;
        // with no window nothing is changed.
        val window = this.dialog?.window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window.attributes
        params.windowAnimations = R.style.BottomDialogAnimation
        params.gravity = Gravity.BOTTOM
        // Full screen width, taken from the current display metrics.
        params.width = resources.displayMetrics.widthPixels
        params.dimAmount = 0f
        // Multiplying before dividing keeps the 480/664 ratio; in integer math 480 / 664 alone
        // would be 0. For example, 1328 px of screen height gives 480 * 1328 / 664 = 960 px.
        params.height = 480 * resources.displayMetrics.heightPixels / 664
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt with no default returns 0 for a missing key, and a null Bundle also falls back to
        // 0.
        roomId = arguments?.getInt("room_id") ?: 0
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        // Titles and fragments are paired by index, and the adapter and the navigator both read
        // titleList, so the two lists must stay the same length and order.
        val titleList = listOf("日榜", "周榜", "总榜")
        val fragmentList = listOf(
            LiveContributionListFragment.newInstance(2, roomId),
            LiveContributionListFragment.newInstance(3, roomId),
            LiveContributionListFragment.newInstance(1, roomId)
        )
        binding.viewPager.adapter =
            BaseFragmentPagerAdapter(fragmentList, titleList, childFragmentManager)
        val commonNavigator = CommonNavigator(requireContext())
        // Adjust mode spreads the three titles across the full indicator width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white
                    )
                )
                // The indicator is a 30dp-tall line whose corner radius is half its height. This
                // draws a pill-shaped highlight behind the selected title, inset 2dp on each side.
                val height = SizeUtils.dp2px(30f).toFloat()
                indicator.lineHeight = height
                indicator.roundRadius = height / 2
                indicator.yOffset = SizeUtils.dp2px(2f).toFloat()
                indicator.xOffset = SizeUtils.dp2px(2f).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = CustomPagerTitleTextView(requireContext())
                titleView.minWidth = SizeUtils.dp2px(70f)
                titleView.text = titleList[index]
                // Normal and selected colours and sizes are identical, so the indicator pill is
                // the only visual sign of the selected tab.
                titleView.normalColor = getColor(R.color.color_333)
                titleView.selectedColor = getColor(R.color.color_333)
                titleView.setSelectSize(16f)
                titleView.setNormalSize(16f)
                // Tapping a title moves the pager, and the binding below carries pager scrolls
                // back to the indicator.
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                return titleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so the pill follows
        // swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    companion object {
        private const val TAG = "LiveContributionDialog"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, roomId: Int) {
            try {
                // A destroyed manager cannot commit transactions, so the call returns without
                // showing anything.
                if (fragmentManager.isDestroyed) return
                val fragment =
                    fragmentManager.findFragmentByTag(TAG) as? LiveContributionDialog
                if (fragment != null) {
                    fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss()
                }
                // A dialog already found under TAG is removed above and a new instance is shown
                // with the current room id.
                val contributionDialog: LiveContributionDialog = LiveContributionDialog()
                    .apply {
                        arguments = Bundle().apply {
                            putInt("room_id", roomId)
                        }
                    }
                if (contributionDialog.isAdded) return
                // Any exception thrown while removing or showing is printed and swallowed, so a
                // failed show never reaches the caller.
                contributionDialog.show(fragmentManager, TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
