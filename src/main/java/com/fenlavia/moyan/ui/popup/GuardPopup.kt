/*
 * Shows a centred dialog about a Minder's guard status and reports the user's choice through a
 * callback. The four-argument constructor stores the minder, the viewer flag and the callback.
 * onCreate works out whether a guard exists, picks one of four layouts and sets mGuardType.
 * onClick reads both values later, so they depend on onCreate having run. The callback gets 0 for
 * guard, replace or upgrade, and mGuardType for removal.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.mine.Minder
import com.fenlavia.moyan.databinding.LayoutGuardPopupBinding
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.handleLink
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.klinker.android.link_builder.applyLinks

/**
 * 守护人popup
 */
class GuardPopup : CenterPopupView, View.OnClickListener {
    private lateinit var binding: LayoutGuardPopupBinding
    private lateinit var mMinder: Minder
    /**
     * Set to 1 when the current user is the guard, and to 2 when another user guards and mIsSelf
     * is true. Otherwise it stays 0 and the remove button is hidden.
     */
    private var mGuardType = 0
    private var mIsGuard = false
    private var mCallBack: (Int) -> Unit = {}
    private var mIsSelf = false

    constructor(
        context: Context,
        isSelf: Boolean,
        minder: Minder,
        callBack: (Int) -> Unit
    ) : this(context) {
        mMinder = minder
        mCallBack = callBack
        mIsSelf = isSelf
    }

    constructor(context: Context) : super(context)

    override fun getImplLayoutId(): Int {
        return R.layout.layout_guard_popup
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.action_close_confirm -> {
                dismiss()
            }
            R.id.action_confirm_guard -> {
                // mIsGuard, set in onCreate, decides which analytics event is logged. Both paths
                // then pass 0 to the callback.
                if (mIsGuard) {
                    AnalyticsHelper.clickPersonalOthersGuard()
                } else {
                    AnalyticsHelper.clickPersonalOthersReplace()
                }
                mCallBack(0)
                dismiss()
            }
            R.id.action_remove_guard -> {
                // Sends the type chosen in onCreate, so the caller can tell removing one's own
                // guard (1) from kicking out another guard (2).
                mCallBack(mGuardType)
                dismiss()
            }
            R.id.civ_guard_avatar -> {
                // Only positive ids open a profile. A negative id still counts as a guard in
                // onCreate, which tests != 0, but its avatar does nothing, as it does for the name
                // 神秘人.
                if (mMinder.id > 0 && mMinder.name != "神秘人") {
                    PersonalCenterActivity.actionStart(context, mMinder.id, mMinder.avatar)
                }
            }

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Must run before the listeners and texts below touch any view.
        binding = LayoutGuardPopupBinding.bind(popupImplView)
        binding.actionCloseConfirm.setOnClickListener(this)
        binding.actionConfirmGuard.setOnClickListener(this)
        binding.actionRemoveGuard.setOnClickListener(this)
        binding.civGuardAvatar.setOnClickListener(this)
        // Any nonzero id means a guard exists. Id 0 falls to the else branch, which shows the
        // no-guard icon.
        mIsGuard = mMinder.id != 0
        binding.tvGuardName.text = mMinder.name
        if (!TextUtils.isEmpty(mMinder.avatar)) {
            ImageLoaderUtil.loadAvatar(binding.civGuardAvatar, mMinder.avatar)
        }
        when {
            // Branches are tried in order. When mIsSelf is true, the remove button is shown even
            // for someone else's guard. The later branches only let the guard remove themselves.
            mIsGuard && mIsSelf -> {
                // 守护人是否为当前用户
                if (mIsGuard && isSelf(mMinder.id)) {
                    // 当前用户是守护人，可以解除守护,可以升级
                    setGone(binding.actionRemoveGuard, false)
                    binding.ivGuardStatus.setImageResource(R.mipmap.icon_guard_ta)
                    binding.actionConfirmGuard.text = "升级守护"
                    binding.tvBreakContent.text = "解除守护"
                    binding.tvGuardTitle.text =
                        "继续送${mMinder.expense}金币礼物\n可以提升守护等级哦"
                    mGuardType = 1
                } else {
                    // 守护人是别人,可以取代,也可以踢除守护
                    setGone(binding.actionRemoveGuard, false)
                    binding.ivGuardStatus.setImageResource(R.mipmap.icon_guard_ta)
                    binding.actionConfirmGuard.text = "取代TA"
                    binding.tvBreakContent.text = "踢除守护"
                    binding.tvGuardTitle.text =
                        "赠送${mMinder.expense}金币礼物\n就能取代TA成为守护天使"
                    mGuardType = 2
                }
            }
            mIsGuard && isSelf(mMinder.id) -> {
                setGone(binding.actionRemoveGuard, false)
                binding.ivGuardStatus.setImageResource(R.mipmap.icon_guard_ta)
                binding.actionConfirmGuard.text = "升级守护"
                binding.tvBreakContent.text = "解除守护"
                binding.tvGuardTitle.text =
                    "继续送${mMinder.expense}金币礼物\n可以提升守护等级哦"
                mGuardType = 1
            }
            // mGuardType stays 0 here, but the remove button is hidden, so that value is never
            // sent.
            mIsGuard && !isSelf(mMinder.id) -> {
                setGone(binding.actionRemoveGuard, true)
                binding.ivGuardStatus.setImageResource(R.mipmap.icon_guard_ta)
                binding.actionConfirmGuard.text = "取代TA"
                binding.tvGuardTitle.text =
                    "赠送${mMinder.expense}金币礼物\n就能取代TA成为守护天使"
            }
            else -> {
                setGone(binding.actionRemoveGuard, true)
                binding.actionConfirmGuard.text = "守护TA"
                binding.tvGuardTitle.text =
                    "赠送${mMinder.expense}金币礼物\n就能成为TA的守护天使"
                binding.ivGuardStatus.setImageResource(R.mipmap.icon_no_guard)
            }
        }
        // An expense of -1 replaces the button and title texts from any branch above, but leaves
        // the icon and mGuardType unchanged.
        if (mMinder.expense == -1) {
            binding.actionConfirmGuard.text = "提升亲密度"
            binding.tvGuardTitle.text =
                "送礼物可以继续提升亲密度哦~\n亲密度越高守护时间越长"
        }
        // Applies links built by handleLink from the expense text and colour. With expense 520
        // that text is "520", which appears in the title set above.
        binding.tvGuardTitle.applyLinks(handleLink(mMinder.expense.toString(), R.color.color_FCCA42))

    }
}
