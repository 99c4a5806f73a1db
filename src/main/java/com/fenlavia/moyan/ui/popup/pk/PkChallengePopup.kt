/*
 * Builds the parameters of a PK challenge in a bottom popup and passes them to a caller-supplied
 * callback. onCreate binds the layout, fills in the current user's avatar and name, and asks the
 * activity's LiveModel for four option lists. Each row opens a PkThemePopup or PkLiveAnchorPopup,
 * and the chosen item's id is written into the shared sendPkData while its label is shown. The go
 * button checks every field in a fixed order, toasts the first one that is missing, and only when
 * all are set invokes the callback and dismisses.
 */
package com.fenlavia.moyan.ui.popup.pk

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.pk.OptionItemData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.LayoutPkChallengeBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.lxj.xpopup.core.BasePopupView
import com.fenlavia.moyan.listener.BaseXPopupCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.KeyboardUtils

class PkChallengePopup : BottomPopupView, View.OnClickListener {

    private lateinit var binding: LayoutPkChallengeBinding
    /**
     * The cast runs while the popup is constructed, so the context must be a ComponentActivity or
     * construction throws. The model is activity-scoped and is shared with other activity-level
     * users of LiveModel.
     */
    private val viewModel by (context as ComponentActivity).viewModels<LiveModel>()
    /**
     * The four option lists start empty and are appended to only by the loadPkOptions callback.
     */
    private val mPkThemeList = ArrayList<OptionItemData>()
    private val mPkTimeList = ArrayList<OptionItemData>()
    private val mPkPunishmentContentList = ArrayList<OptionItemData>()
    private val mPkPunishmentTimeList = ArrayList<OptionItemData>()
    /**
     * Collects the selections as they are made and is handed as-is to the callback after
     * validation.
     */
    private val sendPkData = SendPkData()
    /**
     * This stays null when the single-argument constructor is used; the go button then still
     * validates and dismisses but sends nothing.
     */
    private var mCallback: ((SendPkData) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, callback: (SendPkData) -> Unit) : this(context) {
        mCallback = callback
    }

    private fun bindData() {
        val userDao = LitePalUtils.getUserDao()

        ImageLoaderUtil.loadAvatar(binding.civPkSelf, userDao.avatar)
        binding.tvPkSelfName.text = userDao.name
    }

    private fun handlePkPunishment(data: OptionItemData) {
        // Only the option id is stored for sending; the content text is used just for display.
        sendPkData.fineContent = data.id
        binding.tvPkPunishmentContent.text = data.content
    }

    private fun handlePkPunishmentTime(data: OptionItemData) {
        sendPkData.fineTime = data.id
        // The stored id and the shown text differ: the picked content is shown with a minutes
        // suffix.
        binding.tvPkPunishmentTimeContent.text = String.format("%s分钟", data.content)
    }

    private fun handlePkTheme(data: OptionItemData) {
        sendPkData.subject = data.id
        binding.tvPkThemeContent.text = data.content
    }

    private fun handlePkTime(data: OptionItemData) {
        sendPkData.limitTime = data.id
        binding.tvPkTimeContent.text = String.format("%s分钟", data.content)
    }

    private fun initPkPunishmentOptionPicker() {
        // Until the options request returns, the list is empty and tapping the row silently does
        // nothing; the other three pickers behave the same.
        if (mPkPunishmentContentList.isEmpty()) {
            return
        }
        PkThemePopup(
            context,
            "惩罚内容",
            mPkPunishmentContentList
        ) {
            handlePkPunishment(it)
        }.showPopup(context)
    }

    private fun initPkPunishmentTimeOptionPicker() {
        if (mPkPunishmentTimeList.isEmpty()) {
            return
        }
        PkThemePopup(
            context,
            "惩罚时间",
            mPkPunishmentTimeList
        ) {
            handlePkPunishmentTime(it)
        }.showPopup(context)
    }

    private fun initPkThemeOptionPicker() {
        if (mPkThemeList.isEmpty()) {
            return
        }
        PkThemePopup(
            context,
            "选择主题",
            mPkThemeList
        ) {
            handlePkTheme(it)
        }.showPopup(context)
    }

    private fun initPkTimeOptionPicker() {
        if (mPkTimeList.isEmpty()) {
            return
        }
        PkThemePopup(
            context,
            "PK时限",
            mPkTimeList
        ) {
            handlePkTime(it)
        }.showPopup(context)
    }

    private fun loadPkOptions() {
        // Results are appended, not replacing the lists. Because showPopup destroys the popup on
        // dismiss, each new instance loads its own lists once in onCreate.
        viewModel.loadPkOptions {
            mPkTimeList.addAll(it.pkTime)
            mPkThemeList.addAll(it.pkTheme)
            mPkPunishmentContentList.addAll(it.pkContent)
            mPkPunishmentTimeList.addAll(it.pkPunishTime)
        }
    }

    private fun setClickListener() {
        binding.civPkOther.setOnClickListener(this)
        binding.rlSelectPkTheme.setOnClickListener(this)
        binding.rlSelectPkTime.setOnClickListener(this)
        binding.rlSelectPkPunishmentContent.setOnClickListener(this)
        binding.rlSelectPkPunishmentTime.setOnClickListener(this)
        binding.actionGoPk.setOnClickListener(this)
        binding.actionClosePk.setOnClickListener(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pk_challenge
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.civ_pk_other -> {
                PkLiveAnchorPopup(
                    context
                ) {
                    // Both the room id and the user id of the chosen anchor are needed; the go
                    // check rejects the selection if either is below 1.
                    sendPkData.roomId = it.roomId
                    sendPkData.userId = it.user.userId
                    ImageLoaderUtil.loadAvatar(binding.civPkOther, it.user.avatar)
                    binding.tvPkOtherName.text = it.user.name
                }.showPopup(context)
            }
            R.id.rl_select_pk_theme -> {
                initPkThemeOptionPicker()
            }
            R.id.rl_select_pk_time -> {
                initPkTimeOptionPicker()
            }
            R.id.rl_select_pk_punishment_content -> {
                initPkPunishmentOptionPicker()
            }
            R.id.rl_select_pk_punishment_time -> {
                initPkPunishmentTimeOptionPicker()
            }
            R.id.action_go_pk -> {
                // Values below 1 count as not chosen. Checks run theme, time, punishment content,
                // punishment time, then anchor, and only the first failure is toasted.
                if (sendPkData.subject < 1) {
                    "请选择PK主题".showCenterToast()
                    return
                }
                if (sendPkData.limitTime < 1) {
                    "请选择PK时限".showCenterToast()
                    return
                }
                if (sendPkData.fineContent < 1) {
                    "请选择PK惩罚内容".showCenterToast()
                    return
                }
                if (sendPkData.fineTime < 1) {
                    "请选择PK惩罚时间".showCenterToast()
                    return
                }
                if (sendPkData.roomId < 1 || sendPkData.userId < 1) {
                    "请选择PK主播".showCenterToast()
                    return
                }
                // The same sendPkData instance is passed, not a copy, and the popup is dismissed
                // straight after.
                mCallback?.invoke(this.sendPkData)
                dismiss()
            }
            R.id.action_close_pk -> {
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Binding must be set first because the next calls read the lateinit binding and would
        // throw without it.
        binding = LayoutPkChallengeBinding.bind(popupImplView)
        setClickListener()
        bindData()
        // Loading starts after the views are wired, so a picker tapped before data arrives simply
        // returns.
        loadPkOptions()
    }

}

fun PkChallengePopup.showPopup(context: Context) {
    // isDestroyOnDismiss(true) tears the popup down after it closes, so each challenge flow starts
    // from a fresh instance with empty selections.
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .setPopupCallback(object : BaseXPopupCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                super.onDismiss(popupView)
                // Runs on every dismissal, however the popup is closed, hiding the soft keyboard for this popup.
                KeyboardUtils.hideSoftInput(this@showPopup)
            }
        })
        .asCustom(this)
        .show()
}
