/*
 * Shows the main screen's popups and moves the floating voice-room window in response to posted
 * RefreshPageEvents. Each popup hands the user's choice back through a callback, which this class
 * forwards to mViewModel to record promotion results, send greetings or reload sign-in data.
 * Sign-in leads on to the welfare popup or the greeting dialog. The welfare popup can itself lead
 * to the greeting dialog, so one sign-in can open several popups in turn.
 */
package com.fenlavia.moyan.ui.activity.main

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.TaskDoneInfo
import com.fenlavia.moyan.bean.TreasureBoxInfo
import com.fenlavia.moyan.bean.sign.SignInfo
import com.fenlavia.moyan.bean.sign.SignItem
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isBoy
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.videodating.VideoDatingListActivity
import com.fenlavia.moyan.ui.popup.GuidePopup
import com.fenlavia.moyan.ui.popup.OneKeyHelloDialog
import com.fenlavia.moyan.ui.popup.SignDialog
import com.fenlavia.moyan.ui.popup.TaskRedPtPopup
import com.fenlavia.moyan.ui.popup.TelephoneChargePopup
import com.fenlavia.moyan.ui.popup.TreasureBoxPopup
import com.fenlavia.moyan.ui.popup.VideoDatingWelfarePopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.utils.VCRFloatManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class MainDialogActivity : MainChatActivity() {
    /**
     * Runs on the main thread, so the float-window calls touch views from the UI thread; event
     * types not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshPageEvent) {
        when (event.type) {
            416, 418 -> VCRFloatManager.closeFloatWindow()
            // 被禁言
            403 -> VCRFloatManager.setMuteByAdmin(true)
            404 -> VCRFloatManager.setMuteByAdmin(false)
            // 下麦自己
            402, 411 -> VCRFloatManager.leaveMike()
            // 禁言所有人
            410 -> VCRFloatManager.setMuteAll(event.data as Boolean)
        }
    }

    open fun rewardPopup(treasureInfo: TreasureBoxInfo) {
        // When the box popup fires its callback, the first-charge flag is cleared and a 1003
        // refresh event is posted for other subscribers.
        TreasureBoxPopup(this, treasureInfo) {
            MMKVUtils.firstChargeShow = false
            EventBus.getDefault().post(RefreshPageEvent(1003))
        }.showPopup(this)
    }

    /**
     * 视频多人交友福利弹窗
     */
    open fun showVideoDatingWelfarePopup(datingTime: Int = 1) {
        // A true result from the popup goes to the greeting flow; false opens the video dating
        // list instead.
        VideoDatingWelfarePopup(this, datingTime) {
            if (it) {
                showAccostPopup()
            } else {
                VideoDatingListActivity.actionStart(this)
            }
        }.showPopup(this)
    }

    open fun showFirstRechargePopup() {
        showFirstChargeDialog { bean, isClose ->
            if (bean != null) {
                mViewModel.recordPromote(bean.userPromoteActiveTypeId, isClose)
            }
        }
    }

    open fun showGuideDialog(dialogInfo: PromoteBannerInfo) {
        GuidePopup(this, dialogInfo) {
            mViewModel.recordPromote(dialogInfo.userPromoteActiveTypeId, it)
        }.showPopup(this)
    }

    open fun showAccostPopup() {
        // Only a user whose stored gender passes isBoy() gets the batch greeting; the !! throws if
        // no user record is stored.
        if (LitePalUtils.getUserDao()!!.gender.isBoy()) {
            mViewModel.loadBatchChat {
                // A null or empty batch list shows no dialog.
                if (it?.isNotEmpty() == true) {
                    OneKeyHelloDialog.show(supportFragmentManager, this
                    ) { requestKey, bundle ->
                        val accostIds = "accostIds"
                        // The same "accostIds" string is both the result key and the bundle key;
                        // if the value is missing, receivers falls back to "0".
                        if (requestKey == accostIds) {
                            val params = hashMapOf<String, Any>()
                            params["receivers"] = bundle.getString(accostIds) ?: "0"
                            params["type"] = 301
                            params["msg"] = "你好~☺️"
                            mViewModel.sendMsg(params)
                        }
                    }
                }
            }
        }
    }

    open fun showTelChargeDialog(dialogInfo: PromoteBannerInfo) {
        TelephoneChargePopup(this, dialogInfo) {
            mViewModel.recordPromote(dialogInfo.userPromoteActiveTypeId, it)
        }.showPopup(this)
    }

    open fun showRedTaskPopup(taskDoneInfo: TaskDoneInfo) {
        // The callback reloads sign data, so the sign-in state refreshes after the task reward.
        TaskRedPtPopup(this, taskDoneInfo) { mViewModel.loadSignData() }.showPopup(this)
    }

    open fun showSignPopup(signInfo: SignInfo) {
        SignDialog.show(
            supportFragmentManager, signInfo, this, object : FragmentResultListener {
                override fun onFragmentResult(requestKey: String, result: Bundle) {
                    val itemKey = "signItem"
                    // Results with any other key, or without a SignItem under "signItem", are
                    // ignored.
                    if (requestKey == itemKey) {
                        val item = result.getSerializable(itemKey)
                        if (item is SignItem) {
                            showCenterToast("签到成功,恭喜获得${item.name}")
                            // For example, an item card with itemCardTime 3 opens the welfare
                            // popup with datingTime 3; without an item card, the greeting flow
                            // runs.
                            if (signInfo.isItemCard) {
                                showVideoDatingWelfarePopup(signInfo.itemCardTime)
                            } else {
                                showAccostPopup()
                            }
                        }
                    }
                }
            })
    }
}
