package com.fenlavia.moyan.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that gets a fresh configuration context on Android 5.0/5.1, where inflating a WebView
 * with the AppCompat context crashes.
 */
class LollipopFixedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(
        if (Build.VERSION.SDK_INT in 21..22) context.createConfigurationContext(Configuration()) else context,
        attrs
    )
