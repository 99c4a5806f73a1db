// Stand-in for ViewBindingKTX (com.dylanc.viewbinding), not served on Maven Central (JitPack only).
package com.dylanc.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds the fragment's view on first use; dropped (after onDestroyViewBinding) when that view is destroyed. */
inline fun <reified VB : ViewBinding> Fragment.binding() = FragmentBindingDelegate(VB::class.java)

class FragmentBindingDelegate<VB : ViewBinding>(private val clazz: Class<VB>) : ReadOnlyProperty<Fragment, VB> {
    private var binding: VB? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB = binding
        ?: (clazz.getMethod("bind", View::class.java).invoke(null, thisRef.requireView()) as VB).also { b ->
            binding = b
            thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (thisRef as? BindingLifecycleOwner)?.onDestroyViewBinding(b)
                    binding = null
                }
            })
        }
}
