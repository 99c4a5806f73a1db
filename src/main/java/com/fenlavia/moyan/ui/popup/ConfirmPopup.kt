/*
 * Centered dialog that shows a GoldCoin exchange, with its gold amount and diamond count.
 * Confirming passes the item's id to the callback and then closes the dialog; the close icon only
 * dismisses it. onCreate reads mData, which is set only by the three-argument constructor.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.charge.GoldCoin

class ConfirmPopup : CenterPopupView {

    constructor(context: Context) : super(context)

    private lateinit var mData: GoldCoin

    /**
     * Defaults to a no-op until the three-argument constructor replaces it.
     */
    private var mCallBack: (id: Int) -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.layout_confirm_popup

    constructor(context: Context, data: GoldCoin, callBack: (id: Int) -> Unit) : this(context) {
        mData = data
        mCallBack = callBack
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_exchange_coin).text = "${mData.goldCoin}金币"
        findViewById<TextView>(R.id.tv_diamonds_num).text = mData.diamonds.toString()
        findViewById<ImageView>(R.id.action_close_confirm).setOnClickListener {
            dismiss()
        }

        findViewById<Button>(R.id.action_confirm_exchange).setOnClickListener {
            // The callback runs before dismiss, with the id of the GoldCoin that was shown.
            mCallBack.invoke(mData.id)
            dismiss()
        }
    }
}
