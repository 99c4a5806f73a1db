/*
 * A first-recharge offer popup. It loads the treasure boxes from FirstChargeViewModel, shows one
 * radio button for each box, up to three, and fills a three-column grid with what the selected box
 * gives. The radio listener, the data observer and the charge button all share mBoxes and mIndex
 * to track the chosen box. Closing reports (true, null), and charging reports (false, box) only
 * when a box exists at mIndex.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.BoxItem
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.TreasureBoxInfo
import com.fenlavia.moyan.databinding.LayoutFirstRechargeBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.viewmodel.FirstChargeViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 首充礼包: up to three treasure boxes to pick from and what each gives. callBack gets (true, null)
 * when closed, (false, box) when "charge now" is tapped with a box picked.
 */
class FirstRechargePopup(
    context: Context,
    dialogInfo: PromoteBannerInfo? = null,
    private val callBack: (isClose: Boolean, box: TreasureBoxInfo?) -> Unit
) : CenterPopupView(context) {

    /**
     * Constructor for callers that only care about charging. The close event carries a null box,
     * so it never reaches onCharge.
     */
    constructor(context: Context, onCharge: (TreasureBoxInfo) -> Unit) :
        this(context, null, { _, box -> box?.let(onCharge) })

    private lateinit var binding: LayoutFirstRechargeBinding
    private var mBoxes: List<TreasureBoxInfo> = emptyList()
    private var mIndex = 0
    private val mAdapter = object : BaseQuickAdapter<BoxItem, BaseViewHolder>(R.layout.item_treasure_box) {
        override fun convert(holder: BaseViewHolder, item: BoxItem) {
            holder.setText(R.id.tv_box_amount, item.title)
            ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_box_icon), item.icon)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_first_recharge

    override fun onCreate() {
        super.onCreate()
        binding = LayoutFirstRechargeBinding.bind(popupImplView)
        binding.recyclerRechargeGift.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerRechargeGift.adapter = mAdapter
        val radios = listOf(binding.rbFirstRecharge, binding.rbSecondRecharge, binding.rbThirdRecharge)
        // indexOfFirst maps the checked id back to 0..2. An id not in the list gives -1, which
        // select ignores.
        binding.rgRecharge.setOnCheckedChangeListener { _, id -> select(radios.indexOfFirst { it.id == id }) }
        binding.ivCloseFirstRecharge.setOnClickListener {
            callBack(true, null)
            dismiss()
        }
        binding.actionChargeNow.setOnClickListener {
            // If no boxes have arrived yet, getOrNull returns null and the popup just closes
            // without a callback.
            mBoxes.getOrNull(mIndex)?.let { callBack(false, it) }
            dismiss()
        }
        val viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance).create(FirstChargeViewModel::class.java)
        (context as? FragmentActivity)?.let { activity ->
            viewModel.firstChargeLiveData.observe(activity) { boxes ->
                mBoxes = boxes
                // With two boxes, the third radio is hidden and the first two stay visible, and
                // select(0) then shows the first box's gifts.
                radios.forEachIndexed { i, radio: RadioButton -> radio.setGone(i >= boxes.size) }
                select(0)
            }
        }
        // Without a FragmentActivity context the data is still requested but never observed, so
        // the grid stays empty.
        viewModel.getFirstChargeData()
    }

    private fun select(index: Int) {
        if (index < 0) return
        mIndex = index
        val box = mBoxes.getOrNull(index)
        // A missing box or gift list leaves the grid empty, and the headline then gets no text.
        // Otherwise the headline shows the first gift's title.
        mAdapter.setList(box?.chargedShowList)
        binding.tvRechargeCoin.text = box?.chargedShowList?.firstOrNull()?.title
    }
}
