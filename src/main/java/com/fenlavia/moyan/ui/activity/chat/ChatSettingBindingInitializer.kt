/*
 * Inflates the chat settings layout binding by reflection, sets its root as the activity's content
 * view and returns it. Each call to invoke inflates a new binding, so calling it twice replaces
 * the content view.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.view.LayoutInflater

import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

import com.fenlavia.moyan.databinding.ActivityChatSettingBinding

class ChatSettingBindingInitializer(private val activity: ComponentActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val inflater = activity.layoutInflater
        // Passing null as the receiver works because inflate is a static method; getMethod throws
        // if no inflate(LayoutInflater) exists.
        val binding = ActivityChatSettingBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as ActivityChatSettingBinding

        activity.setContentView(binding.root)
        if ((activity as Any) is ViewDataBinding) (activity as ViewDataBinding).lifecycleOwner = activity
        return binding
    }
}
