/*
 * Bottom list of call options whose lock icons depend on the intimacy with the other user. When
 * any option has enable set, onCreate starts loading that user's info and observes it. Each update
 * stores the intimacy and redraws the list. Observation is re-attached in onShow and dropped in
 * onDismiss.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.ItemTalkBean
import com.fenlavia.moyan.databinding.LayoutBaseBottomPopupBinding
import com.fenlavia.moyan.ui.viewmodel.TalkInfoViewModel
import com.lxj.xpopup.core.BottomPopupView

/**
 * Picks video or voice call with user [type]. Items with enable true unlock at an intimacy of 6 with that
 * user; a tap reports the row and whether the call may start.
 */
class TalkBottomPopup(
    context: Context,
    private val type: Int,
    private val talkList: List<ItemTalkBean>,
    private val callBack: (position: Int, talk: Boolean) -> Unit
) : BottomPopupView(context) {

    /**
     * Starts at 0.0, so enabled options show as locked until the first update arrives.
     */
    private var mIntimacy = 0.0

    private var observeTalkInfo: (() -> Unit)? = null

    private var stopTalkInfo: (() -> Unit)? = null

    override fun getImplLayoutId() = R.layout.layout_base_bottom_popup

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutBaseBottomPopupBinding.bind(popupImplView)
        val adapter = object : BaseQuickAdapter<ItemTalkBean, BaseViewHolder>(R.layout.item_talk_popup, talkList.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: ItemTalkBean) {
                holder.setText(R.id.tv_talk_content, item.title)
                    .setText(R.id.tv_talk_price, if (item.price > 0) "${item.price}金币/分钟" else "")
                    .setGone(R.id.iv_talk_lock, !locked(item))
                    .setGone(R.id.tv_talk_guard_together, true)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // Items without enable never lock. With enable set, an intimacy of 5.9 reports false
            // and 6.0 reports true.
            callBack(position, !locked(talkList[position]))
        }
        binding.recyclerBottom.layoutManager = LinearLayoutManager(context)
        binding.recyclerBottom.adapter = adapter
        binding.tvBottomCancel.setOnClickListener { dismiss() }
        if (talkList.any { it.enable }) {
            val viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance).create(TalkInfoViewModel::class.java)
            // Removes every observer the activity has on this LiveData, not only the one added
            // here.
            stopTalkInfo = { viewModel.userBasicLiveData.removeObservers(context as FragmentActivity) }
            observeTalkInfo = {
                stopTalkInfo?.invoke()
                viewModel.userBasicLiveData.observe(context as FragmentActivity) {
                    mIntimacy = it.intimacy
                    adapter.notifyDataSetChanged()
                }
            }
            observeTalkInfo?.invoke()
            // type is sent as the user whose info is loaded.
            viewModel.loadTalkUserInfo(type)
        }
    }

    override fun onShow() {
        super.onShow()
        observeTalkInfo?.invoke()
    }

    override fun onDismiss() {
        super.onDismiss()
        stopTalkInfo?.invoke()
    }

    private fun locked(item: ItemTalkBean) = item.enable && mIntimacy < 6
}
