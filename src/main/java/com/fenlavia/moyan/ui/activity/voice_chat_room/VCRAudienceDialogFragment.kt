/*
 * Shows a bottom dialog with two pages of room audience lists, built by VCRAudienceListFragment
 * with list index 0 and 1, switched through a CommonNavigator indicator bound to a ViewPager. The
 * static show replaces any earlier dialog under the same tag, registers the caller's "click_user"
 * listener on the given manager and passes the room id as an argument. Child pages report counts
 * and clicks through fragment results: counts fill the two header labels, while a click is passed
 * up to the caller and closes the dialog. Selecting a page restyles the headers and toggles the
 * noble tip.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.NavigationAdapter
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.FragmentVoiceChatRoomAudienceBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.listener.BasePageChangeListener
import com.fenlavia.moyan.ui.activity.mine.VipCenterActivity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class VCRAudienceDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, roomId: Int, listener: FragmentResultListener) {
            // Any exception is printed and swallowed, so a failed show leaves no dialog and the
            // caller is not told.
            try {
                if (fragmentManager.isDestroyed) return
                // Only an instance of this class under the tag is removed; some other fragment
                // type under the same tag is left in place.
                val fragment = fragmentManager.findFragmentByTag(TAG).let {
                    return@let if (it is VCRAudienceDialogFragment) it else null
                }
                if (fragment != null) fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                val targetFragment = VCRAudienceDialogFragment().apply {
                    arguments = Bundle().also {
                        it.putInt("room_id", roomId)
                    }
                }
                if (!targetFragment.isAdded) {
                    // The listener is bound to lifecycleOwner on this manager, which receives what
                    // the dialog forwards from its pages through setFragmentResult.
                    fragmentManager.setFragmentResultListener("click_user", lifecycleOwner, listener)
                    targetFragment.show(fragmentManager, TAG)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private const val TAG = "VCRAudienceDialogFragment"
    }

    private var _binding: FragmentVoiceChatRoomAudienceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding: FragmentVoiceChatRoomAudienceBinding
        get() = _binding!!

    private var roomId: Int = 0
    /**
     * The two entries give two tabs, and the offscreen page limit below is derived from this size.
     */
    private var mTitleList: MutableList<String> = mutableListOf("", "")
    private lateinit var mCommonNavigator: CommonNavigator

    private fun initPager() {
        mCommonNavigator = CommonNavigator(context)
        mCommonNavigator.setAdjustMode(true)
        val mNavigationAdapter = NavigationAdapter(
                mTitleList,
                bold = false,
                indicatorColor = R.color.colorAccent,
                normalColor = R.color.color_999,
                selectColor = R.color.colorAccent,
                selectSize = 15f,
                normalSize = 15f
        ) {
            // Tapping a tab moves the pager to the same index.
            binding.viewPager.currentItem = it
        }
        mCommonNavigator.adapter = mNavigationAdapter
        binding.magicIndicator.navigator = mCommonNavigator

        val fragments = listOf<Fragment>(
                VCRAudienceListFragment.newInstance(0, roomId),
                VCRAudienceListFragment.newInstance(1, roomId)
        )
        // The child result bundle is sent unchanged to the manager that showed this dialog, and
        // the dialog is then dismissed.
        childFragmentManager.setFragmentResultListener("click_user", this) { _, result ->
            setFragmentResult("click_user", result)
            dismissAllowingStateLoss()
        }
        // A missing key reads as 0; a total of 12 shows as "观众(12人)".
        childFragmentManager.setFragmentResultListener("audience_number", this) { _, result ->
            val totalAudience = result.getInt("audience_total_num")
            binding.tvTotalAudience.text = String.format("观众(%d人)", totalAudience)
        }
        childFragmentManager.setFragmentResultListener("noble_number", this) { _, result ->
            val totalNoble = result.getInt("noble_total_num")
            binding.tvTotalVip.text = String.format("贵族(%d人)", totalNoble)
        }
        binding.viewPager.adapter = BaseFragmentPagerAdapter(fragments.toMutableList(), mTitleList, childFragmentManager)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // With a limit of 2 both pages stay created, so both can report their totals without being
        // visited.
        binding.viewPager.offscreenPageLimit = mTitleList.size
        // Fires only when the page changes, which is why onViewCreated applies the style for page
        // 0 itself.
        binding.viewPager.addOnPageChangeListener(object : BasePageChangeListener() {
            override fun onPageSelected(position: Int) {
                setTotalStyle(position)
            }
        })
    }

    private fun setTotalStyle(position: Int) {
        // Elvis binds before the comparison, so a missing user counts as level 0; the argument is
        // false only on page 1 with a level of 0 or less.
        binding.llNobleTip.setGone(position != 1 || LitePalUtils.getUserDao()?.vipLevel ?: 0 > 0)
        with(binding.tvTotalAudience) {
            // The header of the selected page is bold and accent-colored, the other one regular
            // and gray.
            typeface = if (position == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextColor(Color.parseColor(if (position == 0) "#6256f1" else "#999999"))
        }
        with(binding.tvTotalVip) {
            typeface = if (position == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextColor(Color.parseColor(if (position == 1) "#6256f1" else "#999999"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentVoiceChatRoomAudienceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, reapplying the transparent background, full screen width, zero dim
        // and a bottom position.
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.attributes = window.attributes.apply {
                windowAnimations = R.style.BottomDialogAnimation
                gravity = Gravity.BOTTOM
                width = resources.displayMetrics.widthPixels
                dimAmount = 0f
                // Multiplication runs first: with heightPixels 2000, 2000 * 480 / 668 gives
                // 1437 pixels.
                height = resources.displayMetrics.heightPixels * 480 / 668
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to room id 0.
        roomId = arguments?.getInt("room_id") ?: 0
        initPager()
        setTotalStyle(0)
        binding.actionGotoVip.setOnClickListener {
            // The user's current vipLevel is passed as the page index to open in the VIP center.
            VipCenterActivity.actionStart(requireContext(), selectIndex = LitePalUtils.getUserDao().vipLevel)
        }
    }
}
