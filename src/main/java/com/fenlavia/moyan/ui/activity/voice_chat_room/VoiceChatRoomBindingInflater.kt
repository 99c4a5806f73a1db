/*
 * Builds the activity's view binding by reflection and sets its root as the content view.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.view.LayoutInflater

import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

import com.fenlavia.moyan.databinding.ActivityVoiceChatRoomBinding

class VoiceChatRoomBindingInflater(
    private val thisBinding: ComponentActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Looks up the static inflate(LayoutInflater) method and calls it with a null receiver, so
        // it fails at runtime if that signature is missing.
        val inflate = ActivityVoiceChatRoomBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        val binding = inflate.invoke(null, thisBinding.layoutInflater) as ActivityVoiceChatRoomBinding
        // The root is attached before the binding is returned.
        thisBinding.setContentView(binding.root)
        if ((thisBinding as Any) is ViewDataBinding) {
            (thisBinding as Any as ViewDataBinding).lifecycleOwner = thisBinding
        }
        return binding
    }
}
