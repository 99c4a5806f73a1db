/*
 * Provides the live-barrage view binding as a no-argument function, looking up and calling the
 * binding class's bind method by reflection on each call.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.fenlavia.moyan.databinding.FragmentLiveBarrageBinding

class FragmentBindingLambda(private val fragment: Fragment) : () -> ViewBinding{

    // Binds the fragment's root view through the generated static bind(View)
    override fun invoke(): ViewBinding {
        val methodBind = FragmentLiveBarrageBinding::class.java.getMethod("bind", View::class.java)
        // The receiver is null because bind is static, and requireView throws if the fragment has
        // no view.
        val bindObject = methodBind.invoke(null, fragment.requireView())
        return bindObject as FragmentLiveBarrageBinding
    }

}
