package com.fenlavia.moyan.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {

    /** ms as "mm:ss", or "HH:mm:ss" from one hour on. */
    fun getTimeSmartFormat(ms: Long): String {
        val s = ms / 1000
        return if (s >= 3600) String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        else String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60)
    }

    fun getTimeSmartFormat(ms: Int) = getTimeSmartFormat(ms.toLong())

    /** A duration in seconds in words, e.g. 3725 -> "1小时2分钟5秒". */
    fun formatSeconds(seconds: Long): String {
        val parts = listOf(seconds / 86400 to "天", seconds / 3600 % 24 to "小时", seconds / 60 % 60 to "分钟", seconds % 60 to "秒")
        return parts.filter { it.first > 0 }.joinToString("") { "${it.first}${it.second}" }.ifEmpty { "0秒" }
    }

    /** A message time: "HH:mm" today, "昨天 HH:mm", "M月d日 HH:mm" this year, else with the year. */
    fun getTimeFormatText(date: Date): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { time = date }
        val sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
        val days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)
        val pattern = when {
            sameYear && days == 0 -> "HH:mm"
            sameYear && days == 1 -> "昨天 HH:mm"
            sameYear -> "M月d日 HH:mm"
            else -> "yyyy年M月d日 HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.CHINA).format(date)
    }
}
