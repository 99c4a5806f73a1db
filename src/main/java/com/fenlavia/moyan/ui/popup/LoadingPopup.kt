/*
 * Shows a centered loading indicator whose Lottie animation starts each time the popup is shown
 * and is cancelled when the popup is destroyed.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutLoadingPopupBinding

class LoadingPopup(context: Context) : CenterPopupView(context) {

    private var binding: LayoutLoadingPopupBinding? = null

    override fun getImplLayoutId(): Int = R.layout.layout_loading_popup

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = LayoutLoadingPopupBinding.bind(popupImplView)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.loadingLottieView?.cancelAnimation()
        // The binding is cleared after destroy, so the view is no longer held and a later onShow
        // finds no binding and plays nothing.
        binding = null
    }

    override fun onShow() {
        super.onShow()
        binding?.loadingLottieView?.playAnimation()
    }
}
