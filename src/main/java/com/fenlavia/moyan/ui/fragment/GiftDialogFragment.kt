/*
 * A bottom-anchored dialog lets the user pick an item from four tab pages (two gift lists,
 * relationship seals and a backpack), choose a quantity, and hands the result back through
 * callbacks. show() must be called first: it stores the kind, group/user ids, starting tab and
 * callbacks, which onViewCreated and onActivityCreated then use to build the view model, tabs and
 * pager. Each child page reports its pick through a lambda that sets mCurrentIndex, the current
 * gift or seal and the unit price, and then calls handleGiftNumAndAmount to redraw the count and
 * total. In group chats the recipients arrive from the member picker as an EventBus event and fill
 * mMemberData. The send button routes to sealUser or sendGift depending on the tab index.
 */
package com.fenlavia.moyan.ui.fragment

import android.annotation.SuppressLint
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
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.tendcloud.dot.DotFragmentManager
import com.tendcloud.dot.DotOnclickListener
import com.tendcloud.dot.DotXOnPageChangeListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.bean.SelectPresenterInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.gift.GiftInfo
import com.fenlavia.moyan.bean.gift.SealInfo
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.formatCoin
import com.fenlavia.moyan.kt.isInt
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setSelectedTabIndicatorFixWidth
import com.fenlavia.moyan.listener.BasePageChangeListener
import com.fenlavia.moyan.listener.BaseTabSelectedListener
import com.fenlavia.moyan.ui.activity.chat.group.SelectMemberActivity
import com.fenlavia.moyan.ui.activity.wallet.RechargeActivity
import com.fenlavia.moyan.ui.popup.GiftNumPopup
import com.fenlavia.moyan.ui.popup.InputGiftNumPopup
import com.fenlavia.moyan.ui.popup.RelationshipSealPopup
import com.fenlavia.moyan.ui.popup.SealData
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.GiftViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.NoScrollViewPager
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The four clickable views registered in onActivityCreated are wrapped by DotOnclickListener and
 * end up in onClick, which switches on the view id.
 */
class GiftDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Assigned in onAttach by casting the context, so a host that is not an Activity throws
     * ClassCastException there.
     */
    private lateinit var mActivity: Activity

    /**
     * Assigned in onViewCreated; onActivityCreated and the click paths run after that, so they see
     * it initialised.
     */
    private lateinit var mViewModel: GiftViewModel

    // 当前tab位置
    private var mCurrentIndex = 0

    // 记录送礼和印章参数
    private var mSelectIndex = 0
    /**
     * The four callbacks default to no-ops and are replaced only by show().
     */
    private var mCallBack: (giftData: GiftData) -> Unit = {}
    private var mSealCallBack: (sealInfo: SealInfo) -> Unit = {}
    private var mGroupCallBack: (giftData: List<GiftData>) -> Unit = {}
    /**
     * Runs when the recharge row is tapped; show()'s default opens RechargeActivity when a context
     * is attached.
     */
    private var mHandlerCallBack: () -> Unit = {}

    /**
     * An empty string means a one-to-one chat, and mIsGroup is derived from it in onViewCreated;
     * otherwise it is passed to SelectMemberActivity along with whether it parses as an Int.
     */
    private var mGroupId = ""
    private var mUserId = ""
    /**
     * Forwarded unchanged to every child page in initViewPager.
     */
    private var mKind = 1

    // 是否是群聊
    private var mIsGroup = false

    // 礼物数量
    private var mGiftNum = 1

    // 礼物或印章单价
    private var mGiftAmount = 0

    // 将要操作的礼物
    private var mCurrentGiftInfo: GiftInfo? = null

    // 将要使用的印章
    private var mCurrentSealInfo: SealInfo? = null

    // 群聊赠送礼物用户信息
    private val mMemberData = mutableListOf<SelectPresenterInfo>()

    /**
     * Reads mGiftNum, mGiftAmount and mCurrentIndex, so callers set those first. Seal and backpack
     * tabs show intimacy as count × price / 10 with a fractional part, e.g. 3 × 25 = 75 gives
     * "亲密度+7.5℃". Other tabs show a coin total, e.g. 3 × 10 gives "共30". The backpack branch does
     * not set a text colour, so it keeps whichever colour was set last.
     */
    @SuppressLint("SetTextI18n")
    fun handleGiftNumAndAmount() {
        view?.findViewById<TextView>(R.id.tv_gift_num)?.text = "${mGiftNum}个"

        when (mCurrentIndex) {
            2 -> { // 亲密度印章
                view?.findViewById<TextView>(R.id.tv_gift_amount)?.apply {
                    text = "亲密度+${mGiftNum * mGiftAmount / 10f}℃"
                    setTextColor(resources.getColor(R.color.color_333))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            3 -> { // 背包
                view?.findViewById<TextView>(R.id.tv_gift_amount)?.apply {
                    text = "亲密度+${mGiftNum * mGiftAmount / 10f}℃"
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            else -> { // 普通、专属
                view?.findViewById<TextView>(R.id.tv_gift_amount)?.apply {
                    text = "共${mGiftNum * mGiftAmount}"
                    setTextColor(resources.getColor(R.color.colorAccent))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_coin, 0)
                }
            }
        }
    }

    private fun initObserver() {
        mViewModel.apply {
            // Observing with the fragment as lifecycle owner means balance updates stop once the
            // fragment is destroyed.
            queryBalanceLiveData.observe(this@GiftDialogFragment, Observer {
                view?.findViewById<TextView>(R.id.tv_account_balance)?.text = it.goldCoinAmount.formatCoin()
            })
        }
    }

    private fun initTab() {
        view?.findViewById<TabLayout>(R.id.tab_layout_gift)?.let {
            it.addTab(it.newTab().setText("普通"))
            it.addTab(it.newTab().setText("专属"))
            it.addTab(it.newTab().setText("盖章"))
            it.addTab(it.newTab().setText("背包"))

            // 设置选中指示器宽度
            it.setSelectedTabIndicatorFixWidth(13f)
            // The starting tab is selected before the listener is attached, so this first
            // selection does not clear the pick or the price.
            it.selectTab(it.getTabAt(mSelectIndex))

            mCurrentIndex = mSelectIndex

            it.addOnTabSelectedListener(object : BaseTabSelectedListener() {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)
                    // Cleared before the page switch, so a page that hands back its pick as it
                    // shows sets them again.
                    mCurrentGiftInfo = null
                    mCurrentSealInfo = null
                    // With the price at 0, the total reads 0 until the new page reports a pick.
                    mGiftAmount = 0
                    // Moving the pager fires its onPageSelected, which selects this same tab
                    // again. TabLayout treats that as a reselect and does not call onTabSelected,
                    // so the two listeners do not loop.
                    view?.findViewById<NoScrollViewPager>(R.id.view_pager_gift)?.setCurrentItem(tab.position)
                    mCurrentIndex = tab.position
                    handleGiftNumAndAmount()
                }
            })
        }
    }

    /**
     * The list order must match the tab order (0 normal, 1 exclusive, 2 seal, 3 backpack), because
     * tab positions are used directly as page indices and as mCurrentIndex.
     */
    private fun initViewPager() {
        val fragmentList = mutableListOf<Fragment>().apply {
            add(GiftListFragment.newInstance(1, mKind) {
                // Each lambda writes its own index, so a pick always matches the page it came from
                // even if the tab listener has not run yet.
                mCurrentIndex = 0
                mCurrentGiftInfo = it
                mGiftAmount = it.amount
                handleGiftNumAndAmount()
            })
            add(GiftListFragment.newInstance(2, mKind) {
                mCurrentIndex = 1
                mCurrentGiftInfo = it
                mGiftAmount = it.amount
                handleGiftNumAndAmount()
            })
            add(SealListFragment.newInstance(mKind) {
                mCurrentIndex = 2
                mCurrentSealInfo = it
                // Seals and backpack items are priced from their price field, while the two gift
                // lists use amount.
                mGiftAmount = it.price
                handleGiftNumAndAmount()
            })
            add(GiftListFragment.newInstance(3, mKind) {
                mCurrentIndex = 3
                mCurrentGiftInfo = it
                mGiftAmount = it.price
                handleGiftNumAndAmount()
            })
        }

        view?.findViewById<NoScrollViewPager>(R.id.view_pager_gift)?.apply {
            // childFragmentManager is used because the pages are nested inside this dialog
            // fragment.
            this.adapter = BaseFragmentPagerAdapter(fragmentList, childFragmentManager)
            this.setCurrentItem(mSelectIndex)
            // This keeps the tab strip in step when the page changes from the pager side; the Dot
            // wrapper receives the same events.
            this.addOnPageChangeListener(DotXOnPageChangeListener.getDotOnPageChangeListener(this, object : BasePageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    view?.findViewById<TabLayout>(R.id.tab_layout_gift)?.let { tabLayout ->
                        tabLayout.getTabAt(position)?.let { tab ->
                            tab.select()
                        }
                    }
                }
            }))
        }
    }

    /**
     * 盖章
     */
    private fun sealUser(sealInfo: SealInfo) {
        // 群聊判断是否选中赠送对象
        if (mIsGroup && mMemberData.isEmpty()) {
            // The extra argument 1 matches the seal case in onClick. After returning here, the
            // user must press send again once members have been chosen.
            SelectMemberActivity.actionStart(mActivity, mGroupId, mGroupId.isInt(), 1)
            return
        }

        // A seal named "自定义" is treated as custom, and the popup is opened in custom mode.
        val custom = "自定义" == sealInfo.sealName

        if (mIsGroup) {
            // Only the first selected member is sealed, even if several were chosen.
            val presenterInfo = mMemberData[0]
            val data = SealData(sealInfo.id, presenterInfo.userId, mGiftNum)
            // The popup collects the parameters. mViewModel.seal submits them, and only its
            // completion lambda calls the callback and closes the dialog.
            RelationshipSealPopup(mActivity, custom, data) { param ->
                mViewModel.seal(param) {
                    // sealedName is filled only in group chats; in a one-to-one chat it is left as
                    // the page supplied it.
                    sealInfo.sealedName = presenterInfo.name
                    // A missing "name" key yields the string "null", because toString is called on
                    // a nullable value.
                    sealInfo.sealName = param["name"].toString()
                    sealInfo.custom = custom
                    mSealCallBack(sealInfo)
                    dismiss()
                }
            }.showPopup(mActivity)
        } else {
            val data = SealData(sealInfo.id, mUserId, mGiftNum)
            RelationshipSealPopup(mActivity, custom, data) { param ->
                mViewModel.seal(param) {
                    sealInfo.sealName = param["name"].toString()
                    sealInfo.custom = custom
                    mSealCallBack(sealInfo)
                    dismiss()
                }
            }.showPopup(mActivity)
        }
    }

    /**
     * 送礼物
     */
    private fun sendGift(giftInfo: GiftInfo) {
        // 群聊判断是否选中赠送对象
        if (mIsGroup && mMemberData.isEmpty()) {
            SelectMemberActivity.actionStart(mActivity, mGroupId, mGroupId.isInt())
            return
        }

        // mMemberData is non-empty only after a member-selection event, which in practice means a
        // group chat.
        if (!mMemberData.isNullOrEmpty()) {
            val giftData = mutableListOf<GiftData>().apply {
                mMemberData.forEach {
                    // Each member gets its own GiftData with the same count and unit price. For
                    // example, three members produce three entries for mGroupCallBack. The flag
                    // mCurrentIndex == 3 marks a backpack item.
                    this.add(GiftData(giftInfo.giftId,giftInfo.name, mGiftNum, mGiftAmount, giftInfo.icon, giftInfo.anim, it.name, it.userId,
                        it.avatar, null, giftInfo.combo, mCurrentIndex == 3, giftInfo.warehouseId))
                }
            }
            mGroupCallBack(giftData)
        } else {
            // In a one-to-one chat the recipient name, id and avatar are null, so the callback
            // supplies the recipient.
            mCallBack(GiftData(giftInfo.giftId,giftInfo.name, mGiftNum, mGiftAmount, giftInfo.icon, giftInfo.anim, null, null, null, null, giftInfo.combo, mCurrentIndex == 3, giftInfo.warehouseId))
        }

        // The dialog closes right after handing off the data, without waiting on any result.
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hides the recipient selector when there is no group id.
        view?.findViewById<LinearLayout>(R.id.action_select_sender)?.setGone(TextUtils.isEmpty(mGroupId))
        requireView().findViewById<LinearLayout>(R.id.ll_charge_amount).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        requireView().findViewById<FrameLayout>(R.id.fl_send_gift).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        requireView().findViewById<FrameLayout>(R.id.fl_gift_num).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        requireView().findViewById<LinearLayout>(R.id.action_select_sender).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))

        // Tabs are built before the pager, and both read mSelectIndex, so they start on the same
        // position.
        initTab()
        initViewPager()

        // The result arrives through the observer set in initObserver.
        mViewModel.queryBalance()
    }

    /**
     * The fields must be assigned before the fragment is added, because view creation reads them.
     * commitAllowingStateLoss lets show() run after state is saved without throwing.
     */
    fun show(manager: FragmentManager, kind: Int = 1, groupId: String = "", userId: String = "", selectIndex: Int = 0, callBack: (giftData: GiftData) -> Unit = {}, groupCallBack: (giftData: List<GiftData>) -> Unit = {}, sealCallBack: (sealInfo: SealInfo) -> Unit = {}, handleCallBack: () -> Unit = { context?.let { RechargeActivity.actionStart(it) } }, tag: String? = "fm") {
        mKind = kind
        mGroupId = groupId
        mUserId = userId
        mSelectIndex = selectIndex
        mCallBack = callBack
        mSealCallBack = sealCallBack
        mGroupCallBack = groupCallBack
        mHandlerCallBack = handleCallBack
        manager.beginTransaction().let {
            it.add(this@GiftDialogFragment, tag)
            it.commitAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_gift_num -> { // 选择礼物数量
                GiftNumPopup(mActivity) {
                    // A choice with num 0 opens the free-input popup, whose value becomes the
                    // count.
                    if (it.num == 0) {
                        InputGiftNumPopup(mActivity) {
                            mGiftNum = it
                            handleGiftNumAndAmount()
                        }.showPopup(mActivity)
                    } else {
                        mGiftNum = it.num
                        handleGiftNumAndAmount()
                    }
                }.showPopup(mActivity, v)
            }
            R.id.ll_charge_amount -> { // 去充值
                // The dialog is dismissed after the recharge handler runs.
                mHandlerCallBack()
                dismiss()
            }
            R.id.action_select_sender -> { // 选择赠送对象
                // The seal tab passes the extra argument 1, as sealUser does.
                if (mCurrentIndex == 2) {
                    SelectMemberActivity.actionStart(mActivity, mGroupId, mGroupId.isInt(), 1)
                } else {
                    SelectMemberActivity.actionStart(mActivity, mGroupId, mGroupId.isInt())
                }
            }
            R.id.fl_send_gift -> {
                // Nothing happens until the current page has reported a pick, because the current
                // seal or gift is null.
                if (mCurrentIndex == 2) { // 盖章
                    mCurrentSealInfo?.let {
                        sealUser(it)
                    }
                } else { // 送礼物
                    mCurrentGiftInfo?.let {
                        sendGift(it)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 赠送对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftMember(event: RefreshPageEvent) {
        // 1027: 选中赠送对象
        if (event.type == 1027) {
            mMemberData.clear()
            // The new list replaces any earlier selection rather than adding to it.
            mMemberData.addAll(event.data as MutableList<SelectPresenterInfo>)

            view?.findViewById<FrameLayout>(R.id.fl_avatar_container)?.removeAllViews()
            // With more than 9 members, the first 8 avatars plus a count label are shown, e.g. 12
            // gives 8 avatars and "等12人". With 9 or fewer, all avatars are shown and the label is
            // cleared.
            val sizeMin = if (mMemberData.size > 9) mMemberData.subList(0, 8) else mMemberData
            view?.findViewById<TextView>(R.id.tv_presenter)?.text = if (mMemberData.size > 9) "等${mMemberData.size}人" else null
            sizeMin.forEachIndexed { index, info ->
                val image = CircleImageView(context)
                ImageLoaderUtil.newInstance.loadAvatar(mActivity, image, info.avatar)
                image.borderColor = Color.WHITE
                image.borderWidth = SizeUtils.dp2px(1f)
                // A decreasing z draws earlier avatars above later ones where they overlap.
                image.z = index * -100f

                val params = FrameLayout.LayoutParams(SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
                image.layoutParams = params
                // Each 20dp avatar is offset by half its width, e.g. index 3 starts 30dp in, so
                // they overlap by half.
                params.marginStart = index * (SizeUtils.dp2px(20f) / 2)

                view?.findViewById<FrameLayout>(R.id.fl_avatar_container)?.addView(image)
            }
        }
    }

    /**
     * The window is set up before inflating: no title, transparent background, full width, bottom
     * gravity and no dimming.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Assigning flags replaces all existing window flags with FLAG_FULLSCREEN alone.
            it.attributes?.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
            it.setGravity(Gravity.BOTTOM)
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
        return inflater.inflate(R.layout.fragment_gift_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so member events are handled only while
        // the view exists.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DotFragmentManager.onViewCreated(this,view,savedInstanceState)
        EventBus.getDefault().register(this)

        // Derived here from the id stored by show(), so show() must run before the view is
        // created.
        mIsGroup = !TextUtils.isEmpty(mGroupId)

        // Hides the total label in group chats.
        view.findViewById<TextView>(R.id.tv_gift_amount)?.setGone(mIsGroup)

        // The factory's create builds a new GiftViewModel each time the view is created, rather
        // than one retained by a ViewModelStore.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance).create(GiftViewModel::class.java)
        initObserver()
    }

    companion object {

        @JvmStatic
        fun newInstance() = GiftDialogFragment()
    }


    override fun onPause() {
        super.onPause()
        // Visibility is reported to the Dot helper only while the fragment is marked visible to
        // the user.
        if (userVisibleHint) {
            DotFragmentManager.onVisibilityChangedToUser(this,false,false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            DotFragmentManager.onVisibilityChangedToUser(this,true,false)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hint changes are reported only while resumed, with the last argument true; onPause and
        // onResume pass false.
        if (isResumed) {
            DotFragmentManager.onVisibilityChangedToUser(this,isVisibleToUser,true)
        }
    }

}
