/*
 * Emits every queued gift from the activity's list in order, completes after the last one, then
 * empties the list.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.chat.GiftData
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class GiftDataEmitter(
    private val observer: GiftSendObserver
) : ObservableOnSubscribe<GiftData> {
    override fun subscribe(emitter: ObservableEmitter<GiftData>) {
        observer.activity.mGiftDataList.forEachIndexed { index, giftData ->
            emitter.onNext(giftData)
            // An empty list emits nothing and never completes, because onComplete is reached only
            // inside the loop.
            if (index == observer.activity.mGiftDataList.size - 1) {
                emitter.onComplete()
            }
        }
        observer.activity.mGiftDataList.clear()
    }
}
