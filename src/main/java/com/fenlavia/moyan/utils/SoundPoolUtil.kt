/*
 * Starts and stops a repeating, alarm-style vibration through the system vibrator, shared through
 * a lazily created singleton. vibrate loops its pattern until cancel is called. It uses
 * VibrationEffect with alarm audio attributes on Android O and later, and the older pattern call
 * below that.
 */
package com.fenlavia.moyan.utils

import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.fenlavia.moyan.App

class SoundPoolUtil {

    private var vibrator: Vibrator? =
        App.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    /**
     * Durations in milliseconds, starting with a pause: wait 1 s, vibrate 1 s, wait 1 s, vibrate 1
     * s.
     */
    private val vibratePattern = longArrayOf(1000, 1000, 1000, 1000)

    companion object {
        val Instance: SoundPoolUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SoundPoolUtil()
        }
    }

    fun cancel() {
        vibrator?.cancel()
    }

    fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect =
                VibrationEffect.createWaveform(vibratePattern, 0)
            val audioAttributes =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
            vibrator?.vibrate(vibrationEffect, audioAttributes)
        } else {
            vibrator?.vibrate(vibratePattern, 0)
        }
    }
}
