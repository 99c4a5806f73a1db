// Stand-in for ViewBindingKTX (com.dylanc.viewbinding), not served on Maven Central (JitPack only).
package com.dylanc.viewbinding

import androidx.viewbinding.ViewBinding

/** Implemented by a fragment that must release things held by its binding before the binding is dropped. */
interface BindingLifecycleOwner {
    fun onDestroyViewBinding(destroyingBinding: ViewBinding)
}
