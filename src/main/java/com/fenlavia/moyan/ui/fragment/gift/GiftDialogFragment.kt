/*
 * Shows a bottom dialog where the user picks a gift or a relationship seal, a quantity and
 * recipients, and then sends them. show() stores the settings and callbacks in fields and adds the
 * fragment. onViewCreated styles the views, wires the clicks, and builds four tabs that stay in
 * step with a ViewPager of child list pages. Each page reports its pick as a fragment result,
 * which sets mCurrentIndex, the current item and giftAmount, and then refreshes the total. The
 * send button goes to sealUser when the seal tab (index 2) is active and to sendGift otherwise;
 * recipients live in memberData and the seal target in currentSealUserInfo.
 */
package com.fenlavia.moyan.ui.fragment.gift

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.bean.SelectPresenterInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.gift.GiftInfo
import com.fenlavia.moyan.bean.gift.SealInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.FragmentGiftDialogBinding
import com.fenlavia.moyan.kt.copyText
import com.fenlavia.moyan.kt.formatCoin
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.kt.isInt
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BasePageChangeListener
import com.fenlavia.moyan.listener.BaseTabSelectedListener
import com.fenlavia.moyan.ui.activity.chat.group.SelectMemberActivityContract
import com.fenlavia.moyan.ui.activity.chat.group.SelectMemberArg
import com.fenlavia.moyan.ui.activity.mine.VipCenterActivity
import com.fenlavia.moyan.ui.activity.wallet.RechargeActivity
import com.fenlavia.moyan.ui.fragment.GiftListFragment
import com.fenlavia.moyan.ui.fragment.SealListFragment
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.GiftNumPopup
import com.fenlavia.moyan.ui.popup.InputGiftNumPopup
import com.fenlavia.moyan.ui.popup.RelationshipSealPopup
import com.fenlavia.moyan.ui.popup.SealData
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.GiftViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.SizeUtils

/**
 * Open so that subclasses can add a header through createHeaderView and react to tab changes
 * through onTabSelected. The fragment is also the click listener for the five views wired in
 * onViewCreated.
 */
open class GiftDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Scoped to this fragment by viewModels(); it supplies the balance query and the three seal
     * requests.
     */
    val mViewModel: GiftViewModel by viewModels()

    // 礼物弹窗的种类
    var mKind = 1

    // 默认选中的tab
    private var mSelectIndex = 0

    // 是否可选择送礼对象
    private var mSelectMore = false

    // 直播间、语音房或家族的id
    var mHandlerId = "0"

    // 当前选中的tab
    var mCurrentIndex = 0

    /**
     * Set in onCreateView and cleared in onDestroyView, so public methods that touch views can
     * only run while a view exists.
     */
    private var _binding: FragmentGiftDialogBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding: FragmentGiftDialogBinding get() = _binding!!

    // 黑暗模式
    private var mDark = false

    // 当前选中的礼物
    private var mCurrentGiftInfo: GiftInfo? = null

    /**
     * Set only by setSealGiftResult; onClick reads it instead of mCurrentGiftInfo when isSeal() is
     * true.
     */
    private var mCurrentSealInfo: SealInfo? = null

    // 礼物单价 盖章单价
    private var giftAmount = 0

    // 盖章的目标用户
    var currentSealUserInfo: SelectPresenterInfo? = null

    // 需要发送礼物的目标用户
    private val memberData = mutableListOf<SelectPresenterInfo>()

    // 赠送的礼物数量
    private var giftNum = 1

    // 是否需要顶部圆角
    var needRound = true

    // 盖章回调
    private var mSealCallBack: (SealInfo) -> Unit = {}
    /**
     * groupCallBack gets one GiftData per recipient; singleCallBack is used only when multi-select
     * is off and there is exactly one recipient.
     */
    private var groupCallBack: (List<GiftData>) -> Unit = {}
    private var singleCallBack: (GiftData) -> Unit = {}

    /**
     * Replaces the whole recipient list with the picked members and redraws the avatars; a null or
     * empty result keeps the current list.
     */
    private val selectMemberLauncher = registerForActivityResult(SelectMemberActivityContract()) {
        if (!it.isNullOrEmpty()) {
            memberData.clear()
            memberData.addAll(it)
            handleMemberList()
        }
    }

    /**
     * The picker is launched with a limit of 1, so only the first returned member becomes the seal
     * target.
     */
    private val selectSealMemberLauncher = registerForActivityResult(SelectMemberActivityContract()) {
        if (!it.isNullOrEmpty()) {
            handleSealMember(it[0])
        }
    }

    /**
     * Must run before the view is created, because onViewCreated, the tab setup and the send paths
     * read these fields. commitAllowingStateLoss lets the add go through even after the manager
     * has saved its state.
     */
    open fun show(
            manager: FragmentManager,
            kind: Int = 1,
            handleId: String = "0",
            currentSealUserInfo: SelectPresenterInfo? = null,
            selectIndex: Int = 0,
            dark: Boolean = false,
            selectMore: Boolean = false,
            callBack: (GiftData) -> Unit = {},
            groupCallBack: (List<GiftData>) -> Unit = {},
            sealCallBack: (SealInfo) -> Unit = {},
            tag: String? = "fm"
    ) {
        this.mKind = kind
        mSelectMore = selectMore
        mHandlerId = handleId
        mDark = dark
        mSelectIndex = selectIndex
        mSealCallBack = sealCallBack
        singleCallBack = callBack
        this.groupCallBack = groupCallBack
        // A preset seal target also becomes the first gift recipient, so the seal tab and the gift
        // tabs both start with this user.
        if (currentSealUserInfo != null) {
            memberData.add(currentSealUserInfo)
            this.currentSealUserInfo = currentSealUserInfo
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Subclass hook, called by the tab listener after the page and the picker views have switched
     * to the new index.
     */
    open fun onTabSelected(position: Int) {
    }

    /**
     * On the seal tab the intimacy gain is count × unit price / 10 for one target; for example 3 ×
     * 50 / 10.0f gives 15.0. The backpack tab also multiplies by the number of recipients, so 2
     * recipients give 30.0. Other tabs show a coin total: 2 recipients × 3 × 100 gives 600, with
     * the coin icon. The product is Int arithmetic before the float division.
     */
    fun handleGiftNumAndAmount() {
        binding.tvGiftNum.text = String.format("%d个", giftNum)
        when (mCurrentIndex) {
            2 -> {
                binding.tvGiftAmount.apply {
                    setTextColor(if (mDark) R.color.color_white.getColor() else R.color.color_333.getColor())
                    text = String.format(
                            "亲密度+%s℃",
                            (giftNum * giftAmount / 10.0f).toString()
                    )
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            3 -> {
                binding.tvGiftAmount.apply {
                    text = String.format(
                            "亲密度+%s℃",
                            (memberData.size * giftNum * giftAmount / 10.0f).toString()
                    )
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            else -> {
                binding.tvGiftAmount.apply {
                    setTextColor(if (mDark) R.color.color_white.getColor() else R.color.colorAccent.getColor())
                    text = String.format(
                            "共%s",
                            (memberData.size * giftNum * giftAmount).toString()
                    )
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_coin, 0)
                }
            }
        }
    }

    /**
     * The page order must match the tab order in initTab: gift lists of types 1 and 2, the seal
     * list at index 2, then gift list type 3. The result listeners use this fragment as lifecycle
     * owner, so picks arrive only while it is at least started.
     */
    private fun initViewPager() {
        val fs = mutableListOf<Fragment>()
        fs.add(GiftListFragment.newInstance(1, mKind, mDark))
        fs.add(GiftListFragment.newInstance(2, mKind, mDark))
        fs.add(SealListFragment.newInstance(mKind, mDark))
        fs.add(GiftListFragment.newInstance(3, mKind, mDark))
        childFragmentManager.setFragmentResultListener("ordinary_gift_result", this) { requestKey, bundle ->
            if (requestKey == "ordinary_gift_result") {
                setOrdinaryGiftResult(bundle.getSerializable("gift_info") as GiftInfo?)
            }
        }
        childFragmentManager.setFragmentResultListener("exclusive_gift_result", this) { requestKey, bundle ->
            if (requestKey == "exclusive_gift_result") {
                setExclusiveGiftResult(bundle.getSerializable("gift_info") as GiftInfo?)
            }
        }
        childFragmentManager.setFragmentResultListener("seal_gift_result", this) { requestKey, bundle ->
            if (requestKey == "seal_gift_result") {
                // Unlike the gift keys, this result is cast to a non-null SealInfo, so a bundle
                // without a seal throws; the seal page has to send one every time.
                setSealGiftResult(bundle.getSerializable("seal_gift_info") as SealInfo)
            }
        }
        childFragmentManager.setFragmentResultListener("packet_gift_result", this) { requestKey, bundle ->
            if (requestKey == "packet_gift_result") {
                setPacketGiftResult(bundle.getSerializable("gift_info") as GiftInfo?)
            }
        }
        // currentItem is set before the page listener is added, so the first page does not echo
        // back into the tabs; initTab has already selected that tab.
        binding.viewPagerGift.apply {
            adapter = BaseFragmentPagerAdapter(fs, childFragmentManager)
            currentItem = mSelectIndex
            // Swiping selects the matching tab, and the tab listener then updates mCurrentIndex
            // and the picker views.
            addOnPageChangeListener(object : BasePageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.tabLayoutGift.getTabAt(position)?.select()
                }
            })
        }
    }

    /**
     * Runs before initViewPager, so the tabs exist when the page listener selects them.
     */
    private fun initTab() {
        binding.tabLayoutGift.apply {
            setBackgroundResource(0)
            setBackgroundColor(0)
            addTab(newTab().setText("普通"))
            addTab(newTab().setText("专属"))
            addTab(newTab().setText("盖章"))
            addTab(newTab().setText("背包"))
            setTabTextColors(
                    R.color.color_999.getColor(),
                    if (mDark) R.color.color_white.getColor() else R.color.color_333.getColor()
            )
            // The tab is selected before the listener is attached, so switchTab and the subclass
            // hook do not run for the first tab. The initial picker visibility comes from
            // onViewCreated instead.
            selectTab(getTabAt(mSelectIndex))
            mCurrentIndex = mSelectIndex
            addOnTabSelectedListener(object : BaseTabSelectedListener() {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)
                    // Selecting an already-selected tab fires onTabReselected, not onTabSelected,
                    // so the loop with the page listener in initViewPager stops after one round.
                    // The shown page hands back its own pick; an empty page leaves none.
                    mCurrentGiftInfo = null
                    binding.viewPagerGift.currentItem = tab.position
                    mCurrentIndex = tab.position
                    // Switches between the seal-target picker and the recipient picker for the new
                    // tab.
                    switchTab(mCurrentIndex)
                    this@GiftDialogFragment.onTabSelected(mCurrentIndex)
                }
            })
        }
    }

    /**
     * Uses the fragment itself, not the view, as lifecycle owner; each balance reply rewrites the
     * balance text in coin format.
     */
    private fun initObserver() {
        mViewModel.apply {
            queryBalanceLiveData.observe(this@GiftDialogFragment) {
                binding.tvAccountBalance.text = it.goldCoinAmount.formatCoin()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGiftDialogBinding.inflate(inflater, container, false)
        // The header is inserted at child index 0 so that it sits above the layout's own content.
        // binding.root is a ViewGroup, so it can take the view.
        val header = createHeaderView(inflater, binding.root)
        header?.let {
            binding.root.addView(it, 0)
        }
        return binding.root
    }

    // 子类可重写，在弹窗顶部添加头部视图
    open fun createHeaderView(inflater: LayoutInflater, container: ViewGroup): View? = null

    /**
     * needRound must be set before this runs: it chooses between the rounded-top drawable and a
     * flat color for the container in each theme.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mDark) {
            binding.tvAccountBalance.setTextColor(R.color.color_white.getColor())
            binding.tvGiftNum.setTextColor(R.color.color_white.getColor())
            binding.tvGiftNum.setBackgroundResource(R.drawable.shape_gift_dark_num_bg)
            binding.clGiftContainer.setBackgroundResource(if (needRound) R.drawable.shape_top_black_bg_x10 else R.color.color_gift_dialog)
        } else {
            binding.tvAccountBalance.setTextColor(R.color.color_666.getColor())
            binding.tvGiftNum.setTextColor(R.color.color_333.getColor())
            binding.tvGiftNum.setBackgroundResource(R.drawable.shape_gift_num_bg)
            binding.clGiftContainer.setBackgroundResource(if (needRound) R.drawable.shape_top_white_bg_x10 else R.color.color_white)
        }
        // The total and the recipient picker get opposite visibility from mSelectMore.
        binding.tvGiftAmount.apply {
            setGone(mSelectMore)
            setTextColor(if (mDark) R.color.color_white.getColor() else R.color.colorAccent.getColor())
        }
        binding.actionSelectSender.setGone(!mSelectMore)
        binding.llChargeAmount.setOnClickListener(this)
        binding.flSendGift.setOnClickListener(this)
        binding.flGiftNum.setOnClickListener(this)
        binding.actionSelectSender.setOnClickListener(this)
        binding.selectSealUserContainer.setOnClickListener(this)
        // The observer is attached before queryBalance so the reply is caught. The tabs are built
        // before the pager because the page listener selects tabs.
        initObserver()
        initTab()
        initViewPager()
        mViewModel.queryBalance()
    }

    /**
     * Gives the window a transparent background, no dim, the bottom gravity, full width (-1) and
     * content height (-2). Assigning attributes back to the window is what makes it apply the
     * changed values.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.attributes.windowAnimations = R.style.BottomDialogAnimation
            it.attributes.dimAmount = 0f
            it.attributes.apply {
                gravity = Gravity.BOTTOM
                width = -1
                height = -2
            }
            it.attributes = it.attributes
        }
    }

    /**
     * Removes the page listener, which touches binding, before _binding is set to null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.viewPagerGift.clearOnPageChangeListeners()
        _binding = null
    }

    // 合并礼物逻辑，只有两个回调 单个和多个
    private fun sendGift(info: GiftInfo) {
        // In multi-select mode with no recipients, the picker (up to 20 members) opens instead.
        // Its result only fills the list, so the user has to press send again.
        if (memberData.isEmpty() && mSelectMore) {
            selectMemberLauncher.launch(SelectMemberArg(mHandlerId, mHandlerId.isInt(), 20))
            return
        }
        if (memberData.isEmpty()) {
            "请先选择送礼对象".showCenterToast()
            return
        }
        // Multi-select always uses the group callback, even for one member. Single mode uses it
        // only when more than one recipient was added through setGiftUser or addGiftUser.
        if (mSelectMore) {
            val giftList = mutableListOf<GiftData>()
            memberData.forEach {
                giftList.add(getGiftData(info, it))
            }
            groupCallBack(giftList)
        } else {
            if (memberData.size == 1) {
                val giftData = memberData[0].let {
                    getGiftData(info, it)
                }
                singleCallBack(giftData)
            } else {
                val giftList = mutableListOf<GiftData>()
                memberData.forEach {
                    giftList.add(getGiftData(info, it))
                }
                groupCallBack(giftList)
            }
        }
        // The dialog closes after any send that reached a callback.
        dismissAllowingStateLoss()
    }

    /**
     * Each entry carries the same giftNum and the unit price, not a total. A missing userId
     * becomes "0", and packRain is true only while the backpack tab (index 3) is current.
     */
    private fun getGiftData(info: GiftInfo, member: SelectPresenterInfo) = GiftData(
            info.giftId, info.name, giftNum,
            giftAmount, info.icon, info.anim, member.name.orEmpty(), member.userId ?: "0", member.avatar.orEmpty(), combo = info.combo, warehouseId = info.warehouseId, packRain = mCurrentIndex == 3
    )

    // 盖章
    private fun sealUser(info: SealInfo) {
        // The target comes only from currentSealUserInfo. In multi-select mode a missing target
        // opens a one-person picker, and the user has to press send again.
        val sealUserInfo = this.currentSealUserInfo
        if (sealUserInfo == null && mSelectMore) {
            selectSealMemberLauncher.launch(SelectMemberArg(mHandlerId, mHandlerId.isInt(), 1))
            return
        }
        if (sealUserInfo == null) {
            "请选择一个人盖章哟".showCenterToast()
            return
        }
        // custom is true only when the seal's name equals that exact literal.
        val custom = "自定义" == info.sealName
        RelationshipSealPopup(
                requireContext(),
                custom,
                SealData(info.id, sealUserInfo.userId ?: "0", giftNum)
        ) {
            // The popup hands over its request map, which gets one id key chosen by kind: 6 uses
            // roomId, 5 uses liveId and every other kind uses familyId. givePersonSeal uses the
            // same mapping to choose the endpoint.
            when (mKind) {
                6 -> {
                    it["roomId"] = mHandlerId
                }
                5 -> {
                    it["liveId"] = mHandlerId
                }
                else -> {
                    it["familyId"] = mHandlerId
                }
            }
            // Inside this lambda, it still refers to the popup's map, so sealName is read from its
            // "name" entry; a missing entry becomes the text "null". The dialog closes before
            // mSealCallBack receives the updated info.
            givePersonSeal(it, mKind) { _ ->
                info.apply {
                    sealedName = sealUserInfo.name.toString()
                    sealName = it["name"].toString()
                    this.custom = custom
                }
                dismiss()
                mSealCallBack(info)
            }
        }.showPopup(requireContext())
    }

    /**
     * Sends the request to the room, live or default seal call by kind; callBack runs with
     * whatever result the view model passes.
     */
    private fun givePersonSeal(params: HashMap<String, Any>, kind: Int, callBack: (Any?) -> Unit) {
        when (kind) {
            6 -> {
                mViewModel.voiceChatRoomSeal(params, callBack)
            }
            5 -> {
                mViewModel.liveSeal(params, callBack)
            }
            else -> {
                mViewModel.seal(params, callBack)
            }
        }
    }

    // 盖章tab显示盖章对象选择，其余tab显示送礼对象选择
    private fun switchTab(index: Int) {
        // Has an effect only in multi-select mode. On the seal tab, the first recipient becomes
        // the seal target if none is set yet; other tabs bring back the recipient picker.
        if (mSelectMore) {
            if (index == 2) {
                binding.selectSealUserContainer.setGone(false)
                binding.actionSelectSender.setGone(true)
                if (currentSealUserInfo == null) {
                    if (memberData.isNotEmpty()) {
                        handleSealMember(memberData[0])
                    }
                }
                return
            }
            binding.actionSelectSender.setGone(false)
            binding.selectSealUserContainer.setGone(true)
        }
    }

    /**
     * A pick forces the index to 0 and takes the gift's amount as the unit price. A null pick
     * resets the price to 0, and the total is then recomputed.
     */
    private fun setOrdinaryGiftResult(info: GiftInfo?) {
        if (info != null) {
            mCurrentIndex = 0
            mCurrentGiftInfo = info
            giftAmount = info.amount
        } else {
            giftAmount = 0
            binding.tvGiftAmount.apply {
                text = null
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        handleGiftNumAndAmount()
    }

    private fun setExclusiveGiftResult(info: GiftInfo?) {
        if (info != null) {
            // A positive warehouseId marks a real exclusive gift. Otherwise giftId 0 and -1 are
            // prompt entries that open a tip popup and close this dialog; other ids leave the
            // selection unchanged.
            if (info.warehouseId.toInt() > 0) {
                mCurrentIndex = 1
                mCurrentGiftInfo = info
                giftAmount = info.amount
            } else {
                when (info.giftId) {
                    0 -> {
                        CenterTipPopup(
                                requireActivity(),
                                "开通国王及以上贵族可享受定制私人礼物的权利",
                                "去开通"
                        ) {
                            // The popup's button opens the VIP center from the app's top activity,
                            // if there is one.
                            App.instance.topActivity?.let { a ->
                                VipCenterActivity.actionStart(a, 0, 5)
                            }
                            dismiss()
                        }.showPopup(context as Activity)
                        dismiss()
                    }
                    -1 -> {
                        // A non-empty customWeixin takes precedence over weixin, and the button
                        // copies the shown id.
                        val contactConfig = LitePalUtils.getContactConfig()
                        val weixin =
                                if (!TextUtils.isEmpty(contactConfig.customWeixin)) contactConfig.customWeixin else contactConfig.weixin
                        CenterTipPopup(
                                context as Activity,
                                "定制私人礼物，请联系客服 微信：$weixin",
                                "复制微信号"
                        ) {
                            copyText(weixin)
                            dismiss()
                        }.showPopup(context as Activity)
                        dismiss()
                    }
                }
            }
        } else {
            giftAmount = 0
            binding.tvGiftAmount.apply {
                text = null
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        handleGiftNumAndAmount()
    }

    /**
     * The seal price shares giftAmount with the gifts, so the total logic in
     * handleGiftNumAndAmount applies to both.
     */
    private fun setSealGiftResult(info: SealInfo) {
        mCurrentIndex = 2
        mCurrentSealInfo = info
        giftAmount = info.price
        handleGiftNumAndAmount()
    }

    private fun setPacketGiftResult(info: GiftInfo?) {
        if (info != null) {
            mCurrentIndex = 3
            mCurrentGiftInfo = info
            // Backpack gifts use price as the unit, while ordinary and exclusive gifts use amount.
            giftAmount = info.price
        } else {
            giftAmount = 0
            binding.tvGiftAmount.apply {
                text = null
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        handleGiftNumAndAmount()
    }

    /**
     * Replaces the seal-target avatar with a single 20dp circle: the corner radius is half the
     * size, with a white 2px stroke. The target's text is cleared.
     */
    private fun handleSealMember(info: SelectPresenterInfo) {
        currentSealUserInfo = info
        binding.flSealUserAvatar.removeAllViews()
        binding.tvSelectSealUser.text = null
        val size = SizeUtils.dp2px(20f)
        ShapeableImageView(context).apply {
            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(size / 2f)
            ImageLoaderUtil.loadAvatar(this, info.avatar)
            strokeColor = ColorStateList.valueOf(Color.WHITE)
            strokeWidth = 2f
            setPadding(1, 1, 1, 1)
        }.also {
            val params = FrameLayout.LayoutParams(size, size)
            binding.flSealUserAvatar.addView(it, params)
        }
    }

    fun addSealUser(user: SelectPresenterInfo) {
        handleSealMember(user)
    }

    private fun handleMemberList() {
        // With more than 9 recipients, only the first 8 avatars are drawn plus a count label. For
        // example, 12 members give 8 avatars and a label with 12; with 9 or fewer, all are drawn
        // with no label.
        val showList = if (memberData.size > 9) {
            memberData.subList(0, 8)
        } else memberData
        binding.tvPresenter.text = if (memberData.size > 9) {
            String.format("等%s人", memberData.size.toString())
        } else {
            null
        }
        val size = SizeUtils.dp2px(20f)
        binding.flAvatarContainer.removeAllViews()
        showList.forEachIndexed { i, info ->
            ShapeableImageView(context).apply {
                shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(size / 2f)
                ImageLoaderUtil.loadAvatar(this, info.avatar)
                strokeColor = ColorStateList.valueOf(Color.WHITE)
                strokeWidth = 2f
                setPadding(1, 1, 1, 1)
                // Each avatar is offset by half its width, and its z drops by 100 per index, so
                // earlier avatars overlap later ones. i=1 gets margin size/2 and z -100.
                z = -i * 100f
            }.also {
                val params = FrameLayout.LayoutParams(size, size)
                params.marginStart = (size / 2) * i
                binding.flAvatarContainer.addView(it, params)
            }
        }
    }

    fun removeGiftUser(userId: Int) {
        // The loop walks a copy so that removing from memberData inside it cannot throw
        // ConcurrentModificationException. userId is compared as text, and the avatar row is
        // redrawn while the view exists.
        memberData.toMutableList().let {
            it.forEach { u ->
                if (u.userId == userId.toString()) {
                    memberData.remove(u)
                }
            }
        }
        if (_binding != null) {
            handleMemberList()
        }
    }

    /**
     * Unlike removeGiftUser, this redraws without checking _binding, so it needs the view to
     * exist.
     */
    fun setGiftUser(users: MutableList<SelectPresenterInfo>) {
        memberData.clear()
        memberData.addAll(users)
        handleMemberList()
    }

    fun addGiftUser(userInfo: SelectPresenterInfo) {
        // Duplicates are detected with the class's equals; a repeated user leaves the list and the
        // avatars unchanged.
        if (memberData.contains(userInfo)) return
        memberData.add(userInfo)
        handleMemberList()
    }

    /**
     * Index 2 is the seal page. The tab listener and setSealGiftResult both set it.
     */
    fun isSeal(): Boolean {
        return mCurrentIndex == 2
    }

    /**
     * Returns memberData itself, so changes made by the caller alter the recipient list without
     * redrawing the avatars.
     */
    fun getGiftUsers(): MutableList<SelectPresenterInfo> {
        return memberData
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens recharge and closes the dialog.
            R.id.ll_charge_amount -> {
                context?.let { RechargeActivity.actionStart(it) }
                dismiss()
            }
            R.id.fl_gift_num -> {
                GiftNumPopup(requireContext()) {
                    // A preset count of 0 stands for custom entry and opens the number input; any
                    // other count is used directly. Both paths recompute the total.
                    if (it.num == 0) {
                        InputGiftNumPopup(requireContext()) { s ->
                            giftNum = s
                            handleGiftNumAndAmount()
                        }.showPopup(requireContext())
                    } else {
                        giftNum = it.num
                        handleGiftNumAndAmount()
                    }
                }.showPopup(requireContext(), v)
            }
            R.id.fl_send_gift -> {
                // Nothing happens until a page has reported a pick for the current mode.
                if (isSeal()) {
                    mCurrentSealInfo?.let { sealUser(it) }
                } else {
                    mCurrentGiftInfo?.let { sendGift(it) }
                }
            }
            R.id.action_select_sender -> {
                // The second argument passes whether the handler id is numeric; recipients are
                // limited to 20 and seal targets to 1.
                selectMemberLauncher.launch(SelectMemberArg(mHandlerId, mHandlerId.isInt(), 20))
            }
            R.id.select_seal_user_container -> {
                selectSealMemberLauncher.launch(SelectMemberArg(mHandlerId, mHandlerId.isInt(), 1))
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Returns a bare instance; all settings come later through show().
         */
        fun newInstance(): GiftDialogFragment = GiftDialogFragment()
    }
}
