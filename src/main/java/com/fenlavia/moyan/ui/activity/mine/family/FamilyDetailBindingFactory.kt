/*
 * Inflates the family detail layout, makes it the activity's content view and returns the binding;
 * if the binding is a data binding, the activity becomes its lifecycle owner so LiveData in the
 * layout updates.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.fenlavia.moyan.databinding.ActivityFamilyDetailBinding

/**
 * @描述: 创建VIewBinding
 */
class FamilyDetailBindingFactory(private val activity: ComponentActivity) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        val binding = ActivityFamilyDetailBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val target: Any = binding
        if (target is ViewDataBinding) {
            target.lifecycleOwner = activity
        }
        return binding
    }
}
