/*
 * Plays notice items from AffairManager as window animations or popups, and sends a repeating
 * heartbeat request. onCreate registers this service as AffairManager's listener, clears the task
 * status, and starts countDownRequest with 0 and 60, which calls MainViewModel.heartBeatRequest.
 * AffairManager passes each item to doAffair, which picks a display by the item's type on the main
 * thread. Each display's callback sets the task status back to false when it is done. onDestroy
 * disposes the heartbeat and stops AffairManager.
 */
package com.fenlavia.moyan.service

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks
import com.fenlavia.moyan.App
import com.fenlavia.moyan.bean.chat.AccostPresentInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.VipChangeData
import com.fenlavia.moyan.bean.chat.group.NoticeGroup
import com.fenlavia.moyan.bean.push.GuardPushData
import com.fenlavia.moyan.bean.push.LevelUpNotice
import com.fenlavia.moyan.bean.push.PresentNotice
import com.fenlavia.moyan.kt.countDownRequest
import com.fenlavia.moyan.kt.showAccostAnimationInWindow
import com.fenlavia.moyan.kt.showEnterGroupInWindow
import com.fenlavia.moyan.kt.showGiftAnimationInWindow
import com.fenlavia.moyan.kt.showGuardAnim
import com.fenlavia.moyan.kt.showPresentViewInWindow
import com.fenlavia.moyan.kt.showVipViewInWindow
import com.fenlavia.moyan.ui.popup.CharmUpdatePopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.MainViewModel
import com.fenlavia.moyan.utils.AffairManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class HandleWorker : Service(), AffairManager.OnAffairListener {

    /**
     * Holds the heartbeat subscription so onDestroy can dispose it. It stays null until onCreate
     * assigns it.
     */
    private var mCountDownRequest: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        AffairManager.INSTANCE.setOnAffairListener(this)
        // Clears the task status before any item arrives, the same reset that every handler below
        // performs.
        AffairManager.INSTANCE.setTaskStatus(false)
        // A Service has no ViewModelStoreOwner, so the application-scoped factory is used. Its
        // create() builds a new MainViewModel that no store keeps.
        val viewModelProvider =
            ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance as Application)
        val model = viewModelProvider.create(MainViewModel::class.java)
        mCountDownRequest = countDownRequest(
            0L,
            60L,
        ) {
            model.heartBeatRequest()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops further heartbeat calls. The safe call covers the case where onCreate
        // never assigned the subscription.
        mCountDownRequest?.dispose()
        AffairManager.INSTANCE.stopAffair()
    }

    /**
     * Binding is not supported, so clients can only start this service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun doAffair(obj: Any) {
        // Wraps the item in a one-element Observable that subscribes on the io scheduler and
        // delivers on the main thread, where window views can be shown.
        Observable.just(obj)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Branches on obj rather than the emitted value. Both are the same object.
                when (obj) {
                    is PresentNotice -> showPresentViewInWindow(obj) {
                        AffairManager.INSTANCE.setTaskStatus(false)
                    }
                    is GiftData -> showGiftAnimationInWindow(obj.giftAnim) {
                        AffairManager.INSTANCE.setTaskStatus(false)
                    }
                    is NoticeGroup -> showEnterGroupInWindow(obj) {
                        AffairManager.INSTANCE.setTaskStatus(false)
                    }
                    is VipChangeData -> showVipViewInWindow(obj) {
                        AffairManager.INSTANCE.setTaskStatus(false)
                    }
                    is GuardPushData -> obj.showGuardAnim {
                        AffairManager.INSTANCE.setTaskStatus(false)
                    }
                    is AccostPresentInfo -> showAccostAnimationInWindow(obj) {
                        AffairManager.INSTANCE.setTaskStatus(false)
                    }
                    is LevelUpNotice -> {
                        // Posts to the UI thread again through BackgroundTasks. If there is no top
                        // activity, no popup appears, but the status is still cleared.
                        BackgroundTasks.getInstance().runOnUiThread {
                            val context: Context? = ActivityUtils.getTopActivity()
                            if (context != null) CharmUpdatePopup(context, obj).showPopup(context)
                            AffairManager.INSTANCE.setTaskStatus(false)
                        }
                    }
                    is String -> showGiftAnimationInWindow(obj){
                        AffairManager.INSTANCE.setTaskStatus(false)
                    }
                    else -> {
                        // An item of unrecognised type clears the status at once, so it does not
                        // stay set.
                        AffairManager.INSTANCE.setTaskStatus(false)
                    }
                }
            }
            .doOnError {
                // If dispatch throws, the status is cleared so a failure does not leave it set.
                AffairManager.INSTANCE.setTaskStatus(false)
            }.doFinally {
                // Reset the task status again 8 seconds after the event was handled
                BackgroundTasks.getInstance().postDelayed(
                    {
                        AffairManager.INSTANCE.setTaskStatus(false)
                    },
                    8000L
                )
            }.subscribe()
    }

    override fun affairDestroy() {
        // AffairManager invokes this callback, and it only clears the task status.
        AffairManager.INSTANCE.setTaskStatus(false)
    }

}
