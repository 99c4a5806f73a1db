/*
 * Shows a mixed party list in which each item's class picks its binder, so banner, recommend and
 * hot items each draw differently; the index callback reaches only the hot binder.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenlavia.moyan.adapter.provider.BannerItemBinder
import com.fenlavia.moyan.adapter.provider.HotItemBinder
import com.fenlavia.moyan.adapter.provider.RecommendItemBinder
import com.fenlavia.moyan.bean.room.PartyBannerMulti
import com.fenlavia.moyan.bean.room.PartyHotMulti
import com.fenlavia.moyan.bean.room.PartyRecommendMulti

/**
 * callBack defaults to a no-op, so the adapter can be built without passing one.
 */
class PartyMultiAdapter(private val callBack: (index: Int) -> Unit = {}) : BaseBinderAdapter() {

    init {
        addItemBinder(PartyBannerMulti::class.java, BannerItemBinder())
        addItemBinder(PartyRecommendMulti::class.java, RecommendItemBinder())
        addItemBinder(PartyHotMulti::class.java, HotItemBinder(callBack))
    }
}
