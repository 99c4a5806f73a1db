/*
 * Binds the hot-party list item as a nested vertical RecyclerView over the item's partyHotList,
 * and passes a tapped row's roomNumber to callBack, which does nothing by default.
 */
package com.fenlavia.moyan.adapter.provider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.PartyHotAdapter
import com.fenlavia.moyan.bean.room.PartyHotMulti
import com.fenlavia.moyan.widget.CommonItemDecoration

class HotItemBinder(var callBack: (Int) -> Unit = {}) : QuickItemBinder<PartyHotMulti>() {
    override fun convert(holder: BaseViewHolder, data: PartyHotMulti) {


        holder.getView<RecyclerView>(R.id.recycler_hot_party).apply {
            // Checking the count first stops a recycled holder from stacking one more decoration
            // on every bind.
            if (itemDecorationCount == 0) {
                addItemDecoration(CommonItemDecoration(0, 40, 40, 40))
            }
            // Nested scrolling is switched off, leaving scroll gestures to the enclosing list.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            val adapter = PartyHotAdapter(data.partyHotList)
            this.adapter = adapter
            // The position comes from this inner adapter, so getItem resolves it against this
            // item's partyHotList.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.getItem(position).let {
                    callBack.invoke(it.roomNumber)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.item_provider_party_hot
}
