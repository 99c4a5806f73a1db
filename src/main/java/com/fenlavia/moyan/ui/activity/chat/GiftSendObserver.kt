/*
 * Sends pending gifts whenever the observed value changes. The single current gift goes out as a
 * group present message, and ClearCurrentGiftAction clears it afterwards. Any queued list is then
 * replayed item by item through GiftDataEmitter and GiftDataSendConsumer.
 */
package com.fenlavia.moyan.ui.activity.chat

import androidx.lifecycle.Observer
import com.fenlavia.moyan.tencent.TencentManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class GiftSendObserver(val activity: BaseGroupActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        if (activity.mCurrentGiftData != null)
            TencentManager.sendGroupPresentMessage(activity.mCurrentGiftData!!, ClearCurrentGiftAction(this))
        if (activity.mGiftDataList.isNotEmpty()) {
            // The list is read and cleared on an io thread, while each send runs on the main
            // thread.
            Observable.create(GiftDataEmitter(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GiftDataSendConsumer)
        }
    }
}
