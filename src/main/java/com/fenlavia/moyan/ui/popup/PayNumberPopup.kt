/*
 * Shows a bottom sheet with a user's avatar and name above a list of two payment choices, then
 * hands the chosen PayWayInfo to the caller. onCreate binds the views, creates the adapter, fills
 * it and wires the pay and close buttons. The pay button reads the adapter's current selection
 * position.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.PayWayAdapter
import com.fenlavia.moyan.bean.PayWayInfo
import com.fenlavia.moyan.databinding.LayoutPaymentPopupBinding
import com.fenlavia.moyan.utils.ImageLoaderUtil

class PayNumberPopup(context: Context) : BottomPopupView(context) {
    private lateinit var binding: LayoutPaymentPopupBinding
    /**
     * With the one-argument constructor this default stays, and the label reads 名称:0.
     */
    private var mName: String = "0"
    private var mAvatar: String = ""
    private lateinit var mAdapter: PayWayAdapter
    /**
     * This stays null under the one-argument constructor, in which case the pay button only
     * dismisses.
     */
    private var mCallback: ((PayWayInfo) -> Unit)? = null
    constructor(
        context: Context,
        avatar: String,
        name: String,
        callBack: (PayWayInfo) -> Unit
    ) : this(context) {
        mCallback = callBack
        mName = name
        mAvatar = avatar
    }

    private fun loadData() {
        val arrayList = ArrayList<PayWayInfo>()
        //只放2个选择
        for (index in 0..1) {
            // The range 0..1 is inclusive, giving PayWayInfo(0) and PayWayInfo(1).
            arrayList.add(PayWayInfo(index))
        }
        mAdapter.setList(arrayList)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_payment_popup
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = LayoutPaymentPopupBinding.bind(popupImplView)
        ImageLoaderUtil.loadAvatar(binding.civUserAvatar, mAvatar)
        binding.tvPaymentId.text = "名称:${mName}"
        mAdapter = PayWayAdapter()
        binding.recyclerPaymentWay.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.selectPayWay(position)
        }
        // loadData must run after mAdapter is assigned, since it calls setList on it.
        loadData()
        binding.actionPaymentNow.setOnClickListener {
            // The item is looked up at mAdapter.selectPay, and the callback runs before dismiss.
            val payWayInfo = mAdapter.getItem(mAdapter.selectPay)
            mCallback?.invoke(payWayInfo)
            dismiss()
        }
        binding.actionCloseRecharge.setOnClickListener {
            dismiss()
        }
    }

}
