/*
 * Builds the binding for the one-to-one chat screen when invoked. It looks up the static
 * inflate(LayoutInflater) method on ActivityChatSingleBinding by reflection and calls it with the
 * activity's inflater. It then installs the binding's root as the activity content and returns the
 * binding.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.view.LayoutInflater

import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

import com.fenlavia.moyan.databinding.ActivityChatSingleBinding

/**
 * 通过反射调用 inflate 创建页面绑定，并设为页面内容
 */
class ChatBindingInitializer(private val activity: ComponentActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // getMethod throws NoSuchMethodException if the binding class has no public inflate method
        // taking only a LayoutInflater.
        val method = ActivityChatSingleBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        val layoutInflater = activity.layoutInflater
        // A null receiver is passed because inflate is static.
        val invoke: ViewBinding =
            method.invoke(null, layoutInflater) as ActivityChatSingleBinding
        // Each call inflates a new hierarchy and replaces the activity's whole content view with
        // it.
        activity.setContentView(invoke.root)
        if (activity is ViewDataBinding) {
            (activity as ViewDataBinding).lifecycleOwner = activity
        }
        return invoke
    }
}
