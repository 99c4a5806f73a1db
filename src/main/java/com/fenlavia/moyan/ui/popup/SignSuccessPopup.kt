/*
 * Shows a centered popup with the name, type name and image of a claimed sign-in item, closed by
 * its confirm button. A null item leaves the texts null and passes a null image URL to the loader.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.sign.SignItem
import com.fenlavia.moyan.databinding.LayoutSignSuccessPopupBinding
import com.fenlavia.moyan.utils.ImageLoaderUtil

/** 签到成功: the prize of the day. */
class SignSuccessPopup(context: Context, private val signItem: SignItem?) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_sign_success_popup

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutSignSuccessPopupBinding.bind(popupImplView)
        binding.tvSignAmount.text = signItem?.name
        binding.tvSignAmountDes.text = signItem?.typeName
        ImageLoaderUtil.loadImgNoPlace(binding.ivSignIcon, signItem?.imgUrl)
        binding.actionConfirmSign.setOnClickListener { dismiss() }
    }
}

/**
 * Unlike SignPopup.showPopup, this leaves the outside-touch behavior at the XPopup default; the
 * popup is destroyed on dismiss.
 */
fun SignSuccessPopup.showPopup(context: Context){
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
