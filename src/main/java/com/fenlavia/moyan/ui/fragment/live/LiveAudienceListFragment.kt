/*
 * Shows a bottom dialog with two tabs for a live room, one for its audience and one for its VIP
 * members. `show` adds the dialog and stores the live info and a callback. `onViewCreated` then
 * builds the pager, and each child fragment writes its member count into a header label. Page
 * changes restyle those labels and toggle a VIP prompt row. `onStart` sizes the window to the
 * bottom part of the screen.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.BindingLifecycleOwner
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.NavigationAdapter
import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.FragmentLiveAudienceListBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.listener.BasePageChangeListener
import com.fenlavia.moyan.ui.activity.mine.VipCenterActivity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 直播间--观众列表界面
 */
class LiveAudienceListFragment : DialogFragment(), View.OnClickListener, BindingLifecycleOwner {

    /**
     * Only holds a value between `onCreateView` and `onDestroyView`; reading `binding` outside
     * that span throws on the `!!`.
     */
    private var _binding: FragmentLiveAudienceListBinding? = null
    private val binding get() = _binding!!
    private lateinit var mActivity: Activity
    /**
     * Read again on every access, and `requireArguments` throws unless `show` has set the
     * arguments, since `newInstance` sets none.
     */
    private val mLiveInfo get() = requireArguments().getSerializable("live_info") as LiveInfo
    /**
     * Handed unchanged to both child fragments; the default does nothing.
     */
    private var mCallBack: (data: LiveUserBasic) -> Unit = {}
    /**
     * The two entries give the tab count and the offscreen page limit.
     */
    private var mTitleList: MutableList<String> = mutableListOf("", "")
    private lateinit var mCommonNavigator: CommonNavigator

    companion object {
        fun newInstance() = LiveAudienceListFragment()
    }

    @SuppressLint("SetTextI18n")
    private fun initPager() {
        mCommonNavigator = CommonNavigator(context)
        mCommonNavigator.isAdjustMode = true // 自适应
        mCommonNavigator.adapter = NavigationAdapter(mTitleList, selectSize = 15f,
                normalSize = 15f, indicatorColor = R.color.colorAccent,
                normalColor = R.color.colorAccent,
                callBack = {
                    binding.vpLive.currentItem = it
                })
        binding.miLive.navigator = mCommonNavigator

        // Order matters: index 0 is the audience page and index 1 the VIP page, matching the
        // positions checked in `setTotalStyle`. Each trailing lambda receives a count and writes
        // it into its header label.
        val fragments = mutableListOf<Fragment>(
                LiveAudienceFragment.newInstance(mLiveInfo.liveRoom.roomId, mCallBack) {
                    binding.tvTotalAudience.text = "观众(${it}人)"
                },
                LiveVipFragment.newInstance(mLiveInfo.liveRoom.roomId, mCallBack) {
                    binding.tvTotalVip.text = "贵族(${it}人)"
                })
        binding.vpLive.adapter = BaseFragmentPagerAdapter(fragments, mTitleList, childFragmentManager)
        ViewPagerHelper.bind(binding.miLive, binding.vpLive)
        // With two pages and a limit of 2, both child fragments stay alive when switching tabs.
        binding.vpLive.offscreenPageLimit = mTitleList.size
        binding.vpLive.addOnPageChangeListener(object : BasePageChangeListener() {
            override fun onPageSelected(position: Int) {
                setTotalStyle(position)
            }
        })
    }

    private fun setTotalStyle(position: Int) {
        // The VIP prompt row only shows on page 1 when the stored user's `vipLevel` is 0 or less;
        // on page 0, or for any VIP user, it is gone.
        binding.llLiveVip.setGone(position != 1 || LitePalUtils.getUserDao().vipLevel > 0)
        // The label of the selected page is bold in the accent colour, and the other label is
        // plain grey.
        binding.tvTotalAudience.typeface = if (position == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.tvTotalAudience.setTextColor(Color.parseColor(if (position == 0) "#6256f1" else "#999999"))
        binding.tvTotalVip.typeface = if (position == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.tvTotalVip.setTextColor(Color.parseColor(if (position == 1) "#6256f1" else "#999999"))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host context is not an `Activity`; the VIP click needs it.
        mActivity = context as Activity
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the VIP center, preselecting the user's current VIP level.
            R.id.action_goto_vip -> VipCenterActivity.actionStart(mActivity, selectIndex = LitePalUtils.getUserDao().vipLevel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom-sheet theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLiveAudienceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPager()
        // The page listener only fires on changes, so the first page is styled here.
        setTotalStyle(0)
        binding.actionGotoVip.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by `onStart`, so window size and gravity are set here.
        dialog?.window?.apply {
            // 设置背景
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawableResource(android.R.color.transparent)
            // 设置宽高
            attributes = attributes.apply {
                windowAnimations = R.style.BottomDialogAnimation
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                // The area behind the dialog is not dimmed.
                dimAmount = 0.0f
                // Multiplication runs first, so the height scales with the screen: 480/668 of its
                // height, e.g. 2000 px tall gives 2000 * 480 / 668 = 1437 px.
                height = resources.displayMetrics.heightPixels * 480 / 668
            }
        }

    }

    fun show(manager: FragmentManager, liveInfo: LiveInfo, callBack: (data: LiveUserBasic) -> Unit = {}) {
        manager.beginTransaction().apply {
            // `tag` is the fragment's own current tag.
            add(this@LiveAudienceListFragment, tag)
            commitAllowingStateLoss()
        }
        // The commit only schedules the add, so the live info and the callback are set before
        // onViewCreated calls initPager, which reads both.
        arguments = bundleOf("live_info" to liveInfo)
        mCallBack = callBack
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy.
        _binding = null
    }

    override fun onDestroyViewBinding(destroyingBinding: ViewBinding) {
        if (destroyingBinding is FragmentLiveAudienceListBinding)
            // Removes the page listener added in `initPager`, so it does not outlive the view.
            destroyingBinding.vpLive.clearOnPageChangeListeners()
    }

}
