/*
 * Centered popup holding a web view that is sized from the screen and loads mUrl once in onCreate.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ScreenUtils
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutWebViewPopupBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Shows [mUrl] in a web view inside a centered popup with a close button.
 */
class WebViewPopup(context: Context, private val mUrl: String) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.layout_web_view_popup

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate() {
        super.onCreate()
        val binding = LayoutWebViewPopupBinding.bind(popupImplView)
        binding.webViewPopup.apply {
            // Width is four fifths and height three fifths of the app screen; for example, 1080 x
            // 2340 gives 864 x 1404.
            layoutParams.width = ScreenUtils.getAppScreenWidth() * 4 / 5
            layoutParams.height = ScreenUtils.getAppScreenHeight() * 3 / 5
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps navigation inside this view instead of handing links to
            // another app.
            webViewClient = WebViewClient()
            loadUrl(mUrl)
        }
        binding.actionCloseWinPrize.setOnClickListener { dismiss() }
    }
}
