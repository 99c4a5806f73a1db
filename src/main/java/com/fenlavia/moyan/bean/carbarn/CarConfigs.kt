package com.fenlavia.moyan.bean.carbarn

import java.io.Serializable

/** A price plan of a car: value periods of unit (0 day, 1 week, 2 month, 3 year) for amount yuan. */
data class CarConfigs(var code: String = "", var unit: Int = 2, var value: Int = 1, var amount: String = "") : Serializable
