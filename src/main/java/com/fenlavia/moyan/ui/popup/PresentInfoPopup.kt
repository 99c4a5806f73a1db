/*
 * Shows a centred popup with a gift's icon, name, coin price and intimacy bonus, plus a confirm
 * button whose label comes from the caller. Build it with the four-argument constructor, because
 * initData reads the lateinit gift and label, and only that constructor sets them. onCreate binds
 * the layout, wires both buttons and then fills the views. Tapping confirm passes the gift's
 * giftId to the callback and then dismisses; tapping close only dismisses.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.mine.ReceiveGift
import com.fenlavia.moyan.databinding.LayoutPresentDetailBinding
import com.fenlavia.moyan.utils.ImageLoaderUtil

import com.blankj.utilcode.util.ScreenUtils

/**
 * @description 礼物详情弹出框
 */
class PresentInfoPopup : CenterPopupView,View.OnClickListener{
    private lateinit var binding : LayoutPresentDetailBinding
    private lateinit var mPresentInfo : ReceiveGift
    /**
     * The default empty lambda makes confirm a no-op when no callback was given.
     */
    private var mCallBack : (giftId : Int)-> Unit = {}
    private lateinit var mConfirmTxt : String
    constructor(context: Context, presentInfo : ReceiveGift,confirmText : String, callBack: (giftId : Int)-> Unit):this(context){
        this.mPresentInfo = presentInfo
        this.mCallBack = callBack
        this.mConfirmTxt = confirmText
    }
    constructor(context: Context):super(context)

    override fun getImplLayoutId(): Int  = R.layout.layout_present_detail

    override fun onCreate() {
        super.onCreate()
        binding = LayoutPresentDetailBinding.bind(popupImplView)
        binding.actionCloseDialog.setOnClickListener(this)
        binding.actionSendPresent.setOnClickListener(this)
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initData(){
        ImageLoaderUtil.loadImgWithPlaceholder(binding.ivPresentThumb,mPresentInfo.icon,R.mipmap.icon_gift_placeholder)
        binding.tvPresentName.text = mPresentInfo.name
        binding.tvPresentAmount.text = "${mPresentInfo.price}金币"
        // The intimacy bonus is the price divided by 10 as a Float; for example, a price of 520
        // shows "亲密度+52.0℃".
        binding.tvPresentLevel.text = "（亲密度+${mPresentInfo.price.div(10f)}℃）"
        binding.actionSendPresent.text = mConfirmTxt
    }

    /**
     * Multiplying before the integer division keeps precision: a 1080 px screen gives 17280 / 25 =
     * 691 px, about 64% of the width.
     */
    override fun getMaxWidth(): Int  = ScreenUtils.getScreenWidth().times(16).div(25)

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.action_close_dialog->{//关闭
                dismiss()
            }
            R.id.action_send_present->{//赠送
                binding.actionSendPresent.apply {
                    // The button is disabled first, so another tap during the dismiss cannot
                    // invoke the callback a second time.
                    isEnabled = false
                    isClickable = false
                }
                mCallBack.invoke(mPresentInfo.giftId)
                dismiss()
            }
        }
    }
}
