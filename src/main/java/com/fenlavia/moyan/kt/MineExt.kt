package com.fenlavia.moyan.kt

/** A real name with all but its first character masked, e.g. 张三丰 → 张**. */
fun String.handleName(): String = if (length < 2) this else take(1) + "*".repeat(length - 1)

/** Whether this is a valid 18-digit resident ID number (17 digits, then the check digit or X). */
fun String.isIDCard18(): Boolean {
    if (!matches(Regex("\\d{17}[\\dXx]"))) return false
    val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    val sum = (0 until 17).sumOf { (this[it] - '0') * weights[it] }
    return "10X98765432"[sum % 11] == this[17].uppercaseChar()
}
