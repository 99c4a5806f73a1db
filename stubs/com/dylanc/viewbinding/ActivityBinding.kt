// Stand-in for ViewBindingKTX (com.dylanc.viewbinding), not served on Maven Central (JitPack only).
package com.dylanc.viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

/**
 * Binds the content view the activity has already set; with none set yet, inflates the binding
 * and makes its root the content view.
 */
inline fun <reified VB : ViewBinding> ComponentActivity.binding(): Lazy<VB> = lazy {
    val root = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
    if (root != null) VB::class.java.getMethod("bind", View::class.java).invoke(null, root) as VB
    else (VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB)
        .also { setContentView(it.root) }
}
