/*
 * Builds the family members screen's binding, installs its root as the activity's content view and
 * returns it, so callers get an already attached layout.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.fenlavia.moyan.databinding.ActivityFamilyMembersBinding

class FamilyMembersViewBindingFactory constructor(private val activity: ComponentActivity) :
    () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        // Inflate through the generated binding's static inflate method, looked up by reflection
        val inflate = ActivityFamilyMembersBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityFamilyMembersBinding
        activity.setContentView(inflate.root)
        val owner: Any = inflate
        // Only data-binding layouts take a lifecycle owner; setting it lets LiveData expressions
        // in the layout follow the activity, while a plain view binding skips this step.
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = activity
        }
        return inflate
    }
}
