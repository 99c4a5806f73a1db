/*
 * today() packs month and day as month*100+day; each check tests a range.
 */
package com.fenlavia.moyan.kt

import java.util.Calendar

/**
 * 节日底部导航：圣诞节(12月24日-26日)、春节(1月20日-2月20日)
 */
private fun today(): Int = Calendar.getInstance().let { (it.get(Calendar.MONTH) + 1) * 100 + it.get(Calendar.DAY_OF_MONTH) }

/**
 * December 24 gives 1224, so Dec 24–26 inclusive.
 */
fun showChristmasTab(): Boolean = today() in 1224..1226

fun showSpring(): Boolean = today() in 120..131

fun showSpringTab(): Boolean = today() in 201..220
