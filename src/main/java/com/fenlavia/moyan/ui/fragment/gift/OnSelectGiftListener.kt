/*
 * Routes fragment results to typed callbacks by request key, reading a GiftData, a GiftData list
 * or a SealInfo from the result bundle; implementers supply only the three callbacks.
 */
package com.fenlavia.moyan.ui.fragment.gift

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.gift.SealInfo

/**
 * 礼物选择回调
 */
interface OnSelectGiftListener : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Request keys other than these three trigger no callback.
        when (requestKey) {
            "select_single_user" -> {
                // A missing gift_data entry casts to null, so onSelectSingleUser is skipped; the
                // seal_info branch behaves the same way.
                val giftData = result.getSerializable("gift_data") as GiftData?
                giftData?.let { onSelectSingleUser(it) }
            }
            "select_multi_user" -> {
                // A missing or null "gift_data" entry skips onSelectMultiUser.
                val giftData = result.get("gift_data") as List<GiftData>?
                giftData?.let { onSelectMultiUser(it) }
            }
            "select_seal_user" -> {
                val sealInfo = result.get("seal_info") as SealInfo?
                sealInfo?.let { onSelectSealUser(it) }
            }
        }
    }

    fun onSelectMultiUser(data: List<GiftData>)
    fun onSelectSealUser(data: SealInfo)
    fun onSelectSingleUser(data: GiftData)
}
