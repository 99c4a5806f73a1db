/*
 * Builds the personal centre view binding by calling its static inflate(LayoutInflater) through
 * reflection. It then sets the binding's root as the activity's content view and makes the
 * activity the binding's lifecycle owner.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.view.LayoutInflater

import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding

import com.fenlavia.moyan.databinding.ActivityPersonalCenterBinding

class ActivityBindingInitializer(private val activity: ComponentActivity) :
    () -> ActivityPersonalCenterBinding {

    override fun invoke(): ActivityPersonalCenterBinding {
        // getMethod throws NoSuchMethodException if the binding class has no such inflate method.
        return (ActivityPersonalCenterBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityPersonalCenterBinding)
            .also { binding ->
                activity.setContentView(binding.root)
                (binding as? ViewDataBinding)?.lifecycleOwner = activity
            }
    }
}
