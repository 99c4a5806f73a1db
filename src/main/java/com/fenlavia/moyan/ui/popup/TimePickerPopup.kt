/*
 * Shows a bottom-sheet 24-hour time picker, optionally preset to a given hour and minute. On
 * confirm it hands the chosen time to the callback as a zero-padded "HH:mm" string; cancel
 * dismisses without calling back. onCreate binds the layout, presets the picker and records each
 * change in two local variables through the change listener, then reads them back when confirm is
 * pressed.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.os.Build
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutTimePickerBinding

class TimePickerPopup(
    context: Context,
    private val mHour: Int = -1,
    private val mMinute: Int = -1,
    private val callback: ((String) -> Unit)
) : BottomPopupView(context) {

    private lateinit var binding: LayoutTimePickerBinding

    override fun onCreate() {
        super.onCreate()
        binding = LayoutTimePickerBinding.bind(popupImplView)
        // 初始化选择的时间（-1 表示用户尚未调整时间）
        var startTime = -1
        var endTime = -1


        binding.timePicker.run {
            setIs24HourView(true)
            // The preset applies only when both values are given; otherwise the picker keeps its
            // own default time.
            if (mHour != -1 && mMinute != -1) {
                // The hour and minute setters exist from API 23; older releases use currentHour
                // and currentMinute instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hour = mHour
                    minute = mMinute
                } else {
                    currentHour = mHour
                    currentMinute = mMinute
                }
            }
            setOnTimeChangedListener { _, i, i2 ->
                startTime = i
                endTime = i2
            }
        }

        binding.actionCancelPicker.setOnClickListener { dismiss() }
        binding.actionConfirmPicker.setOnClickListener {
            // An unchanged picker never fired the listener, so the shown time, including any
            // preset, is read straight from the picker.
            if (startTime == -1 && endTime == -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    startTime = binding.timePicker.hour
                    endTime = binding.timePicker.minute
                } else {
                    startTime = binding.timePicker.currentHour
                    endTime = binding.timePicker.currentMinute
                }
            }
            // Values under 10 get a leading zero, e.g. hour 7 and minute 5 give "07:05".
            callback(
                "${
                    if (startTime < 10) {
                        "0$startTime"
                    } else {
                        startTime
                    }
                }:${
                    if (endTime < 10) {
                        "0$endTime"
                    } else {
                        endTime
                    }
                }"
            )
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_time_picker
}
