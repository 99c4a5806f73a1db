/*
 * Inflates the live audience screen's generated binding by reflection, installs its root as the
 * activity's content view, and returns it as a plain ViewBinding.
 */
package com.fenlavia.moyan.ui.activity.live

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.fenlavia.moyan.databinding.ActivityLiveAudienceBinding

internal class InflateLiveAudienceBindingAction(private val activity: ComponentActivity) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val clazz = ActivityLiveAudienceBinding::class.java

        // The generated binding is inflated through its static inflate(LayoutInflater) method
        val method = clazz.getMethod("inflate", LayoutInflater::class.java)

        // Passing null as the receiver works because inflate is static; the cast throws if the
        // call returns any other type.
        val binding = method.invoke(null, activity.layoutInflater) as ActivityLiveAudienceBinding

        activity.setContentView(binding.root)

        if ((activity as Any) is ViewDataBinding) {
            (activity as Any as ViewDataBinding).lifecycleOwner = activity
        }
        return binding
    }
}
