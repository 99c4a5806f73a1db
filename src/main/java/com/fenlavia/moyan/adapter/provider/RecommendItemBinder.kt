/*
 * Binds the recommended-party list item as a horizontal RecyclerView over the item's
 * partyRecommendList, building a fresh layout manager and adapter on every bind and setting no
 * click handling.
 */
package com.fenlavia.moyan.adapter.provider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.PartyRecommendAdapter
import com.fenlavia.moyan.bean.room.PartyRecommendMulti
import com.fenlavia.moyan.widget.CommonItemDecoration

class RecommendItemBinder() : QuickItemBinder<PartyRecommendMulti>() {
    override fun convert(holder: BaseViewHolder, data: PartyRecommendMulti) {

        holder.getView<RecyclerView>(R.id.recycler_recommend_party).apply {
            // The decoration is added only when none exists, so rebinding a recycled holder never
            // adds a second one.
            if (itemDecorationCount == 0) {
                addItemDecoration(CommonItemDecoration(40, 38966))
            }
            isNestedScrollingEnabled = false
            // The list is horizontal and not reversed, so items run from the start edge.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = PartyRecommendAdapter(data.partyRecommendList)
        }
    }

    override fun getLayoutId(): Int = R.layout.item_provider_party_recommend
}
