/*
 * Handles taps on the family detail "more" popup: a throttled tap's item id, not its position,
 * picks an action on the given FamilyDetailActivity. Actions open another screen with the
 * activity's mFamilyId, start editing on the activity, or set mIsTouristMode before passing it to
 * the view model. Dismissing and quitting ask for confirmation in a two-button popup first.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.popup.CenterTipLeftRightPopup
import com.fenlavia.moyan.ui.popup.showPopup

/**
 *@描述: 更多弹窗item 点击监听
 */
class DoMoreClickListener(private val itemList: List<ItemBean>, private val activity: FamilyDetailActivity) : Function1<Int, Unit> {
    override fun invoke(pos: Int) {
        // A rapid repeat tap shows a toast and returns before any item is read.
        if (isFastClick()) {
            showCenterToast("您的操作过于频繁，请稍后尝试")
            return
        }
        // Dispatch uses ItemBean.id, so the list order doesn't matter; an id with no branch does
        // nothing, and pos must be a valid index.
        val id = itemList[pos].id
        when (id) {
            1 -> {//申请列表
                ApplyListActivity.actionStart(activity, activity.mFamilyId)
            }
            2,
            3,
            22 -> {//编辑家族资料
                activity.updateFamilyInfo()
            }
            4 -> {//申请条件
                JoinConditionActivity.actionStart(activity, activity.mFamilyId)
            }
            5 -> {//开启游客模式
                // The field is set before the call so the view model gets the new value and the
                // activity keeps it for later reads.
                activity.mIsTouristMode = true
                activity.mViewModel.updateTouristMode(activity.mFamilyId, activity.mIsTouristMode)
            }
            6 -> {//关闭游客模式
                activity.mIsTouristMode = false
                activity.mViewModel.updateTouristMode(activity.mFamilyId, activity.mIsTouristMode)
            }
            7 -> {//解散家族
                val createFamilyPop = CenterTipLeftRightPopup(
                    activity,
                    "确定要解散家族吗？", "确定", "我再想想", true
                ) {
                    // The view model is called only when the confirm side is chosen; cancelling
                    // does nothing.
                    if (it) {
                        activity.mViewModel.dismissFamily(activity.mFamilyId)
                    }
                }
                createFamilyPop.showPopup(activity)
            }
            17 -> {//家族投诉
                ComplaintActivity.actionStart(activity, ComplaintActivity.Companion.ComplaintSource.FAMILY.source, activity.mFamilyId)
            }
            18 -> {
                val createFamilyPop = CenterTipLeftRightPopup(activity, "确定要退出家族吗？", "确定", "我再想想", true) {
                    if (it) {
                        activity.mViewModel.quitFamily(activity.mFamilyId)
                    }
                }
                createFamilyPop.showPopup(activity)
            }
            23 -> {
                FamilyApplyConditionActivity.actionStart(activity, activity.mFamilyId)
            }
        }
    }

}
